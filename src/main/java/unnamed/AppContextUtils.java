/*
 * Keeps the application Context in a static field, set by init, which also runs the startup tasks
 * and module setup once; getAppContext throws before init has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

public class AppContextUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = null;

    public static boolean debugEnabled;

    public static void init(@NonNull Context context) {
        // Once a context is stored, later calls return before the startup steps, so they do not
        // run again.
        if (appContext != null) {
            return;
        }

        appContext = context.getApplicationContext();

        StartupTasks.run();

        ModuleInitializer.init(getAppContext());
    }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
