/*
 * Wraps a platform jank monitor so that only one interaction measurement is open at a time.
 * getInstance lazily creates the singleton and the monitor together under a class lock. begin and
 * end are synchronized and share the volatile isStarted flag, so a second begin before end is
 * ignored and end forwards only after a successful begin. Exceptions from the monitor are caught
 * and passed to log, which does nothing.
 */
package unnamed;

import android.view.View;

import com.transsion.hubsdk.api.internal.jank.TranInteractionJankMonitor;

public class JankMonitorHelper {
    public static JankMonitorHelper instance;
    public static TranInteractionJankMonitor jankMonitor;
    public static volatile boolean isStarted;

    /**
     * Double-checked creation: jankMonitor is assigned before instance, both inside the class
     * lock.
     */
    public static JankMonitorHelper getInstance() {
        if (instance == null) {
            synchronized (JankMonitorHelper.class) {
                if (instance == null) {
                    jankMonitor = new TranInteractionJankMonitor();
                    instance = new JankMonitorHelper();
                }
            }
        }
        return instance;
    }

    // Logging is disabled
    public final void log(String msg) {
    }

    /**
     * Maps known interaction codes to labels used only in log messages. Any other code returns
     * null, which string concatenation prints as "null".
     */
    public final String describeType(int cuj) {
        switch (cuj) {
            case 10901:
                return "call log slide";
            case 10902:
                return "contact slide";
            case 10903:
                return "pad show";
            case 10904:
                return "pad hide";
            case 10913:
                return "detail slide";
            case 10905:
                return "edit";
        }
        return null;
    }

    public synchronized void begin(View view, int cuj) {
        if (isStarted) {
            log("already start");
            return;
        }

        if (jankMonitor != null) {
            try {
                jankMonitor.begin(view, cuj);
                log("now start + " + describeType(cuj));
                // Set only after the monitor's begin returns, so after a failed start end does
                // nothing.
                isStarted = true;
            } catch (Exception e) {
                log("start exception + " + e.getMessage());
                isStarted = false;
            }

        }
    }

    public synchronized void end(int cuj) {
        if (!isStarted) {
            log("no need to end");
            return;
        }

        if (jankMonitor != null) {
            try {
                jankMonitor.end(cuj);
                log("now end + " + describeType(cuj));
            } catch (Exception e) {
                log("end exception + " + e.getMessage());
            }
            // Cleared even when the monitor's end throws, so a later begin can start again.
            isStarted = false;
        }
    }
}
