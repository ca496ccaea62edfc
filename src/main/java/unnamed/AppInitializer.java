package unnamed;

import android.content.Context;

import com.android.dialer.binary.common.DialerApplication;

/**
 * Last step of the Application's onCreate. Marks the start as finished, which the background
 * start-up work waits for (DialerApplication.initFinished, at most 300 ms).
 */
public final class AppInitializer {
    private AppInitializer() {}

    public static void init(Context appContext, DialerApplication application) {
        if (AppContextHolder.context == null) {
            AppContextHolder.context = appContext;
        }
        DialerApplication.initFinished = true;
    }
}
