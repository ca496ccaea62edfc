package unnamed;

import android.util.Log;

/** Warning and error logging by tag. */
public final class AppLog {
    private AppLog() {}

    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
