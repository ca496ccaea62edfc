package unnamed;

import android.content.Context;
import android.os.UserManager;
import android.provider.Settings;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * User and call-setting checks that gate the pop-up tips and features (most are offered to the
 * phone's primary user only), and the tip window shown at the moment.
 */
public final class PopTipUtils {
    private static WeakReference<PopupWindow> shownTip = new WeakReference<>(null);

    private PopTipUtils() {}

    /** The primary (system) user, who alone gets the call features and tips. */
    public static boolean isPrimaryUser(Context context) {
        if (context == null) {
            return false;
        }
        UserManager um = context.getSystemService(UserManager.class);
        return um != null && um.isSystemUser();
    }

    /** A user that is neither a managed (work) profile nor a secondary user. */
    public static boolean isPersonalMode(Context context) {
        UserManager um = context.getSystemService(UserManager.class);
        return um != null && um.isSystemUser() && !um.isManagedProfile();
    }

    /** The in-call screen keeps the name it shows while a call lasts, rather than re-reading it. */
    public static boolean isKeepNameEnabled() {
        return true;
    }

    /** The VoLTE switch in the phone's settings. */
    public static boolean isVolteSettingOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "volte_vt_enabled", 0) == 1;
    }

    /** The video-calling switch in the phone's settings (on unless turned off). */
    public static boolean isVideoSupported(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "vt_ims_enabled", 1) == 1;
    }

    /** Video calls are barred for users other than the primary user. */
    public static boolean isVideoRestricted(Context context) {
        return !isPrimaryUser(context);
    }

    /** AI translation during a call is offered to the primary user with mobile data allowed. */
    public static boolean isAiTranslateAvailable(Context context) {
        return isPrimaryUser(context)
                && Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 0;
    }

    /** Remembers the tip window on screen so that it can be dismissed when the call state changes. */
    public static void setShownTip(PopupWindow tip) {
        shownTip = new WeakReference<>(tip);
    }

    public static void dismissPopTip() {
        PopupWindow tip = shownTip.get();
        if (tip != null && tip.isShowing()) {
            tip.dismiss();
        }
        shownTip = new WeakReference<>(null);
    }
}
