/*
 * Static helpers that write to Android's Log under tags prefixed with "ContactsApp/", plus
 * maskNumber for hiding digits in logged values. The plain debug, info, verbose, warn and error
 * methods log when the build type is eng or forceLogging is set; since forceLogging is fixed to
 * true, they always log.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public final class ContactsLogger {
    /**
     * True on eng builds, read once from Build.TYPE when the class loads.
     */
    public static final boolean isEngBuild = TextUtils.equals(Build.TYPE, "eng");

    public static final boolean forceLogging;

    static {
        forceLogging = true;
    }

    /**
     * Turns any value into a string and stars every second character from index 1 onward, keeping
     * the length; e.g. "12345" becomes "1*3*5". An empty string and "null", which is also what
     * String.valueOf gives for null, come back unchanged, and a single character becomes "*".
     */
    public static String maskNumber(Object o) {
        String s = String.valueOf(o);
        if (s.isEmpty() || "null".equals(s)) {
            return s;
        }
        if (s.length() == 1) {
            return "*";
        }
        StringBuilder sb = new StringBuilder(s);
        for (int i = 1; i < s.length(); i += 2) {
            sb.replace(i, i + 1, "*");
        }
        return sb.toString();
    }

    public static void logDebug(String tag, String msg) {
        if (isEngBuild || forceLogging) {
            Log.d("ContactsApp/" + tag, msg);
        }
    }

    public static void logDebugThrowable(String tag, String msg, Throwable tr) {
        new StringBuilder().append("ContactsApp/").append(tag);
    }

    public static void logError(String tag, String msg) {
        if (isEngBuild || forceLogging) {
            Log.e("ContactsApp/" + tag, msg);
        }
    }

    /**
     * Logs the throwable with its stack trace, with no build-type or forceLogging check.
     */
    public static void logErrorThrowable(String tag, String msg, Throwable tr) {
        Log.e("ContactsApp/" + tag, msg, tr);
    }

    public static void logInfo(String tag, String msg) {
        if (isEngBuild || forceLogging) {
            Log.i("ContactsApp/" + tag, msg);
        }
    }

    public static void logInfoThrowable(String tag, String msg, Throwable tr) {
        new StringBuilder().append("ContactsApp/").append(tag);
    }

    /**
     * Checks the tag exactly as given, without the "ContactsApp/" prefix that the log methods add.
     */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void logVerbose(String tag, String msg) {
        if (isEngBuild || forceLogging) {
            Log.v("ContactsApp/" + tag, msg);
        }
    }

    public static void logVerboseThrowable(String tag, String msg, Throwable tr) {
        new StringBuilder().append("ContactsApp/").append(tag);
    }

    public static void logWarn(String tag, String msg) {
        if (isEngBuild || forceLogging) {
            Log.w("ContactsApp/" + tag, msg);
        }
    }

    public static void logWarnThrowable(String tag, String msg, Throwable tr) {
        new StringBuilder().append("ContactsApp/").append(tag);
    }

    /**
     * Always reported, with no build-type or forceLogging check.
     */
    public static void logWtf(String tag, String msg) {
        Log.wtf("ContactsApp/" + tag, msg);
    }

    public static void logNoop(String tag, String msg) {
    }
}
