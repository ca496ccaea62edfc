package unnamed;

import android.os.Build;

/** Platform version checks. */
public final class SdkChecks {
    private SdkChecks() {
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
