package unnamed;

import android.os.Build;

/** Theme facts of the platform that the contacts screens ask about. */
public final class SystemBarThemeUtils {
    private SystemBarThemeUtils() {
    }

    /** Light status and navigation bars (dark icons) exist from Android 8.0 on. */
    public static boolean isLightSystemUiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
