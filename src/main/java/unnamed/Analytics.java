/*
 * Sends analytics events along two routes: directly, by building TrackData for AthenaEventManager
 * or a TrackEvent, or indirectly, by posting a Message to AthenaLogger.logHandler, which decodes
 * it by its what code and bundle keys. Every sending method first checks that logHandler exists
 * and treats null as "not initialized", logging an error and dropping the event. The bundle and
 * list variants attach the cached osVersion under os_v next to the payload under d. The message
 * variants use codes 1001, 1002 and 1003 with the keys tid, eventId, logkvfirst and logkvsecond.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.torsario.base.BaseApplication;
import com.transsion.athena.data.TrackData;

import java.util.List;

public class Analytics {

    /**
     * Computed once, when the class is first loaded, by calling getOsVersion with
     * BaseApplication.instance, so later property changes are not seen; it is never null because
     * getOsVersion falls back to an empty string.
     */
    public static final String osVersion = getOsVersion(BaseApplication.instance);

    /**
     * Tries the first system property, then the second, then falls back to an empty string;
     * TextUtils.isEmpty treats null and an empty string alike, so an unset or blank property moves
     * on to the next source.
     */
    public static String getOsVersion(Context context) {
        String os_version = SystemPropertyUtil.getString(context, "ro.tranos.version");
        if (TextUtils.isEmpty(os_version)) {
            os_version = SystemPropertyUtil.getString(context, "ro.os_product.version");
        }
        if (TextUtils.isEmpty(os_version)) {
            os_version = "";
        }
        return os_version;
    }

    public static void logBundleEvent(Long tid, String event_id, Bundle bundle) {

        // A null logHandler is taken to mean tracking is not initialized, so the event is logged
        // as an error and dropped; every sender in this class uses the same guard.
        if (AthenaLogger.logHandler == null) {

            AppLogger.error(AthenaLogger.logTag, "logBundleEvent error：  Athena not init");
            return;
        }

        TrackData trackData = new TrackData();
        trackData.add("os_v", osVersion); // os_version
        // The whole bundle goes in as one nested value under d, beside os_v, rather than as flat
        // keys.
        trackData.add("d", bundle);
        // The tid selects the manager instance and is also passed again with the event itself.
        AthenaEventManager.getInstance(tid).track(event_id, trackData, tid);
    }

    public static void sendEvent(Long tid, String event_id, Pair<String, String> pair) {

        if (AthenaLogger.logHandler == null) {

            AppLogger.error(AthenaLogger.logTag, "error：  Athena not init");
            return;
        }

        // Message.obtain takes a message from the pool; the handler tells the kinds apart by the
        // what code and reads the bundle keys set below.
        Message message = Message.obtain();
        message.what = 1001;
        Bundle bundle = new Bundle();
        bundle.putLong("tid", tid);
        bundle.putString("eventId", event_id);

        // The pair is attached only if it exists and both strings are non-empty; otherwise the
        // message carries just tid and eventId.
        if (pair != null && !TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {

            bundle.putString("logkvfirst", pair.first);
            bundle.putString("logkvsecond", pair.second);
        }

        message.setData(bundle);
        // The static handler is read once into a local, so the null check and the send use the
        // same reference.
        Handler handler = AthenaLogger.logHandler;
        if (handler != null) {

            handler.sendMessage(message);
        }
    }

    public static void logPalmEvent(String event_id, Bundle bundle) {

        if (AthenaLogger.logHandler == null) {

            AppLogger.error(AthenaLogger.logTag, "error：  Athena not init");
            return;
        }
        AppLogger.error(AthenaLogger.logTag, "logEventForPalmID:" + event_id);
        // os_v is written into the caller's own bundle, so the caller sees that extra key
        // afterwards.
        bundle.putString("os_v", osVersion);
        new TrackEvent(event_id, AthenaLogger.appId)
                .withParams(bundle, null)
                .send();
    }

    public static void logPairEvent(Long tid, String event_id, Pair<String, String> pair) {

        if (AthenaLogger.logHandler == null) {

            AppLogger.error(AthenaLogger.logTag, "error：  Athena not init");
            return;
        }

        TrackData trackData = new TrackData();
        // A present pair becomes one key/value entry; without it the event is still tracked, with
        // empty TrackData, and this path never adds os_v.
        if (pair != null && !pair.first.isEmpty() && !pair.second.isEmpty()) {

            trackData.add(pair.first, pair.second);
        }

        AthenaEventManager.getInstance(tid).track(event_id, trackData, tid);
    }

    public static void logListBundleEvent(Long tid, String event_id, List<Bundle> bundleList) {

        if (AthenaLogger.logHandler == null) {

            AppLogger.error(AthenaLogger.logTag, "logListBundleEvent error：  Athena not init");
            return;
        }

        TrackData trackData = new TrackData();
        trackData.add("os_v", osVersion); // os_version
        // Unlike logBundleEvent, d here holds the whole list of bundles.
        trackData.add("d", bundleList);
        AthenaEventManager.getInstance(tid).track(event_id, trackData, tid);
    }

    public static void sendBundleMessage(String event_id, Bundle bundle) {

        if (AthenaLogger.logHandler == null) {

            AppLogger.error(AthenaLogger.logTag, "error：  Athena not init");
            return;
        }

        Message message = Message.obtain();
        // Same handler route as sendEvent but under code 1003, and the caller's bundle itself
        // becomes the message data.
        message.what = 1003;
        // eventId is stored only when a bundle is given; with null, the message is sent with null
        // data.
        if (bundle != null) {

            bundle.putString("eventId", event_id);
        }

        message.setData(bundle);
        Handler handler = AthenaLogger.logHandler;
        if (handler != null) {

            handler.sendMessage(message);
        }
    }

    public static void sendPairMessage(String event_id, Pair<String, String> pair) {

        if (AthenaLogger.logHandler == null) {

            AppLogger.error(AthenaLogger.logTag, "error：  Athena not init");
            return;
        }

        Message message = Message.obtain();
        // Works like sendEvent without a tid, under code 1002.
        message.what = 1002;
        Bundle bundle = new Bundle();
        bundle.putString("eventId", event_id);
        if (pair != null && !TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {

            bundle.putString("logkvfirst", pair.first);
            bundle.putString("logkvsecond", pair.second);
        }

        message.setData(bundle);
        Handler handler = AthenaLogger.logHandler;
        if (handler != null) {

            handler.sendMessage(message);
        }
    }

    /**
     * Skips the logHandler guard, so enabling or disabling is forwarded even before
     * initialization.
     */
    public static void setIsEnableAthena(boolean enable) {

        AppLogger.error(AthenaLogger.logTag, "setIsEnableAthena:" + enable);
        AthenaEventManager.setEnable(enable);
    }
}
