/*
 * Runs one background HandlerThread that turns queued messages into analytics events.
 * startLogThread must be called before anything posts to logHandler, because logHandler stays null
 * until then. The handler reads an event id and optional key/value strings from each message's
 * bundle, then chooses a path by message code. Code 1001 sends a TrackData through
 * AthenaEventManager. Code 1002 sends a TrackEvent under appId, and for both of these codes the
 * os_v value from Analytics.osVersion is added.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.transsion.athena.data.TrackData;

public class AthenaLogger {
    public static String logTag = "AthenaLog";
    public static boolean logEnabled = false;
    public static boolean debugMode = false;
    public static int appId = 1014;
    public static HandlerThread logThread;
    public static Handler logHandler;

    public static void startLogThread() {
        // Creates the thread and handler only on the first call. Later calls keep the existing
        // pair, so starting again does not spawn another thread.
        if (logThread == null) {
            logThread = new HandlerThread("athena_log_thread");
            logThread.start();
            logHandler = new Handler(logThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // Code 1001 also carries a tid, which picks the AthenaEventManager instance
                    // and is passed again to track.
                    if (msg.what == 1001) {
                        BaseBundle data = msg.getData();
                        if (data != null) {
                            long tid = data.getLong("tid");
                            String eventId = data.getString("eventId");
                            String logkvfirst = data.getString("logkvfirst");
                            String logkvsecond = data.getString("logkvsecond");
                            TrackData trackData = new TrackData();
                            trackData.add("os_v", Analytics.osVersion);
                            // The extra pair is added only when both key and value are non-empty.
                            // For example, logkvfirst "a" with logkvsecond "" yields only os_v.
                            if (!TextUtils.isEmpty(logkvfirst) && !TextUtils.isEmpty(logkvsecond)) {
                                trackData.add(logkvfirst, logkvsecond);
                            }
                            AthenaEventManager.getInstance(tid).track(eventId, trackData, tid);
                        }
                    } else if (msg.what == 1002) {
                        BaseBundle data = msg.getData();
                        if (data != null) {
                            String eventId = data.getString("eventId");
                            String logkvfirst = data.getString("logkvfirst");
                            String logkvsecond = data.getString("logkvsecond");
                            Bundle bundle = new Bundle();
                            bundle.putString("os_v", Analytics.osVersion);
                            if (!TextUtils.isEmpty(logkvfirst) && !TextUtils.isEmpty(logkvsecond)) {
                                bundle.putString(logkvfirst, logkvsecond);
                            }
                            new TrackEvent(eventId, appId).withParams(bundle,null).send();
                        }
                    } else if (msg.what == 1003) {
                        Bundle data = msg.getData();
                        if (data != null) {
                            String eventId = data.getString("eventId");
                            // Code 1003 passes the whole message bundle on as event parameters, so
                            // eventId is removed first to keep it out of them. This path adds no
                            // os_v.
                            data.remove("eventId");
                            new TrackEvent(eventId, appId).withParams(data,null).send();
                        }
                    }
                }
            };
        }
    }
}
