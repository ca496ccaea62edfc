package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** Accessibility state of the device. */
public final class AccessibilityUtils {

    private AccessibilityUtils() {}

    /** True while a screen reader (touch exploration, e.g. TalkBack) is on. */
    public static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
