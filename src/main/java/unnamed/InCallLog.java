package unnamed;

import android.util.Log;

/** Logging of the in-call screens, under their own tag prefix. */
public final class InCallLog {
    private InCallLog() {}

    public static void e(String tag, String msg) { Log.e("InCall_" + tag, String.valueOf(msg)); }
}
