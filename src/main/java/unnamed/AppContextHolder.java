package unnamed;

import android.content.Context;

/**
 * The application context for code that has no Context at hand. Set by the Application and by
 * the caller-ID provider in its own process.
 */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }

    public static Context get() {
        return context;
    }

    public static void setContext(Context value) {
        Context app = value.getApplicationContext();
        context = app != null ? app : value;
    }
}
