/*
 * Holds one process-wide application Context. init stores the first caller's application context
 * and ignores later calls, and getAppContext throws NullPointerException until init has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

public class StrictAppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void init(@NonNull Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        if (appContext == null){
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }
}
