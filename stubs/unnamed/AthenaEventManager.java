// Stand-in for the vendor analytics SDK (Athena's tracker, named AthenaEventManager by the
// callers): an analytics service, not rebuilt. Events go to logcat only while logging is on;
// nothing is uploaded. getIdentifier gives a random id kept per install.
// Other names in callers: getTracker() = getInstance(); trackEvent() = track();
// setEnabled() = setEnable(); configure(context, enable) = setEnable(enable).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.transsion.athena.data.TrackData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AthenaEventManager {
    private static final String TAG = "AthenaEventManager";
    private static final Map<Long, AthenaEventManager> TRACKERS = new HashMap<>();
    private static volatile boolean enabled = true;
    private static volatile boolean logEnabled;

    private final long tid;

    private AthenaEventManager(long tid) {
        this.tid = tid;
    }

    public static void init(Context context, String channel, long tid, boolean test, boolean debug) {
        getInstance(tid);
    }

    public static synchronized AthenaEventManager getInstance(long tid) {
        AthenaEventManager tracker = TRACKERS.get(tid);
        if (tracker == null) {
            tracker = new AthenaEventManager(tid);
            TRACKERS.put(tid, tracker);
        }
        return tracker;
    }

    public void track(String event, TrackData data, long tid) {
        if (enabled && logEnabled) {
            Log.d(TAG, "track " + this.tid + "/" + tid + " " + event + " " + data);
        }
    }

    public static void setEnable(boolean enable) {
        enabled = enable;
    }

    public static void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    /** Debug and test modes change where the real SDK uploads; nothing is uploaded here. */
    public static void setDebugMode(boolean debug) {
    }

    public static void setTest(boolean isTest) {
    }

    public static String getIdentifier(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("athena_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
