/*
 * Decides from screen size, orientation, multi-window state and a flip-screen system property how
 * dialogs should be laid out, and applies those decisions. adjustDialogWidth combines the screen
 * and window checks to widen a dialog's window to a resource-defined fraction of the physical
 * screen width. adjustButtonLayout restyles an inflated dialog view and stacks its buttons
 * vertically in flip-screen mode. System properties are read reflectively through
 * SystemProperties.get, and flipScreenSupported is read once when the class loads and gates every
 * flip-screen check.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.window.embedding.ActivityEmbeddingController;

import com.transsion.transsion_gdpr.R;

import java.lang.reflect.Method;

/**
 * Description: 判断大于600dp的大屏设备, 判断当前设备是否是横屏
 */
public class OsDialogUtils {
    /**
     * Read once at class load; it stays false when the property is missing or the reflective read
     * fails, because "1".equals tolerates null and empty values.
     */
    public static boolean flipScreenSupported = "1".equals(getSystemProperty("ro.os_flip_screen_support"));

    public static void adjustDialogWidth(Context context, Dialog dialog) {
        // The dialog is widened in two cases: a large screen that is either outside multi-window
        // mode or an embedded activity, or a landscape, non-flip-screen window outside
        // multi-window mode. In every other case the dialog keeps its existing width.
        // dialog.getWindow() must be non-null here.
        if (isLargeScreen(context) && (!isInMultiWindow(context) || isActivityEmbedded2(context)) || !isFlipScreenMode(context) && !isPortrait(context) && !isInMultiWindow(context)) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            float widthScale = getFloatResource(context, R.dimen.os_dialog_large_screen_width_weight);
            // Uses the real display width, not the window width; e.g. 2400 px with a weight of 0.5
            // gives a 1200 px dialog.
            layoutParams.width = (int) (getScreenWidth(context) * widthScale);
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Unwraps up to two ContextThemeWrapper layers to reach the Activity. It returns false for any
     * other context, and a failed cast is logged rather than thrown.
     */
    public static boolean isActivityEmbedded2(@NonNull Context context) {
        boolean isActivityEmbedded = false;
        try {
            if (context instanceof Activity) {
                isActivityEmbedded = ActivityEmbeddingController.getInstance(context).isActivityEmbedded((Activity) context);;
            } else if (context instanceof ContextThemeWrapper) {
                Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    isActivityEmbedded = ActivityEmbeddingController.getInstance(context).isActivityEmbedded((Activity) baseContext);
                } else if(context instanceof ContextThemeWrapper) {
                    isActivityEmbedded = ActivityEmbeddingController.getInstance(context).isActivityEmbedded((Activity) ((ContextThemeWrapper) baseContext).getBaseContext());
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            //unknown type.
        }
        return isActivityEmbedded;
    }

    /**
     * Uses the same two-layer unwrapping as isActivityEmbedded2, so any context that does not lead
     * to an Activity yields false.
     */
    public static boolean isInMultiWindow(Context context) {
        boolean isInMultiWindow = false;
        try {
            if (context instanceof Activity) {
                isInMultiWindow = ((Activity) context).isInMultiWindowMode();;
            } else if (context instanceof ContextThemeWrapper) {
                Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    isInMultiWindow = ((Activity) baseContext).isInMultiWindowMode();
                } else if(context instanceof ContextThemeWrapper) {
                    isInMultiWindow = ((Activity) ((ContextThemeWrapper) baseContext).getBaseContext()).isInMultiWindowMode();
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            //unknown type.
        }
        return isInMultiWindow;
    }

    /**
     * Returns true only when the system property is set and the context's display carries the
     * 0x200000 flag bit; a context with no display counts as not flip-screen.
     */
    public static boolean isFlipScreenMode(@NonNull Context context) {
        if (!flipScreenSupported) {
            return false;
        }
        if (context.getDisplay() == null) {
            return false;
        }
        return (context.getDisplay().getFlags() & 0x200000) != 0;
    }

    /**
     * Restyles an inflated dialog view in place: button-row padding, button arrangement,
     * background corner radius, split-line visibility and title margins. Optional views are looked
     * up by id and skipped when absent. The exceptions are mbtnOk, mbtnCancel and tv_announcement,
     * which the LinearLayout branch uses directly.
     */
    public static void adjustButtonLayout(@NonNull View view) {
        Context context = view.getContext();
        View rlButton = view.findViewById(R.id.rl_button);
        View rlTitle = view.findViewById(R.id.rl_title);
        if (rlButton != null) {
            rlButton.setPadding(rlButton.getPaddingLeft(), view.getContext().getResources().getDimensionPixelOffset(R.dimen.os_dimen_rl_button_padding_top), rlButton.getPaddingRight(), view.getContext().getResources().getDimensionPixelOffset(R.dimen.os_dimen_rl_button_padding_bottom));
        }
        boolean isFlipScreenMode = isFlipScreenMode(view.getContext());
        if (rlButton instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) rlButton;
            View btnCancel = view.findViewById(R.id.mbtnCancel);
            View btnOk = view.findViewById(R.id.mbtnOk);
            // Rebuilds the row vertically with OK above Cancel, both full width, and gives OK a
            // bottom margin as spacing. Removing all children first is what makes the new order
            // take effect.
            if (isFlipScreenMode) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.removeAllViews();
                linearLayout.addView(btnOk);
                linearLayout.addView(btnCancel);
                LinearLayout.LayoutParams layoutParamsCancel = (LinearLayout.LayoutParams) btnCancel.getLayoutParams();
                LinearLayout.LayoutParams layoutParamsOk = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
                layoutParamsCancel.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParamsOk.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParamsOk.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.os_dimen_small_dialog_button_space);
                TextView announcement = (TextView) view.findViewById(R.id.tv_announcement);
                announcement.setPadding(announcement.getPaddingLeft(), announcement.getPaddingTop(), announcement.getPaddingRight(), context.getResources().getDimensionPixelOffset(R.dimen.os_dimen_dialog_announcement_bottom_sh));
            } else {
                if (btnOk.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) btnOk.getLayoutParams()).setMarginStart(context.getResources().getDimensionPixelOffset(R.dimen.os_gdpr_btn_space));
                }
            }
        }
        // The corner radius changes only when the background is an InsetDrawable wrapping a
        // GradientDrawable; other backgrounds are left untouched.
        Drawable originDrawable = view.getBackground();
        if (originDrawable instanceof InsetDrawable) {
            Drawable drawable = ((InsetDrawable) originDrawable).getDrawable();
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setCornerRadius(view.getContext().getResources().getDimensionPixelOffset(R.dimen.os_gdpr_dialog_bg_radius_os14));
            }
        }
        View spiltLine = view.findViewById(R.id.ll_spilt_line);
        if (spiltLine != null) {
            spiltLine.setVisibility(View.GONE);
        }
        if (rlTitle != null) {
            // The cast requires the title's parent to supply margin-capable layout params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
            layoutParams.bottomMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.os_dimen_rl_title_margin_bottom);
            layoutParams.topMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.os_dimen_rl_title_margin_top);
        }
    }

    /**
     * Resolves the resource, following references, and reads it as a float, so it is meaningful
     * only for resources stored as float values.
     */
    public static float getFloatResource(Context context, int resourcesId) {
        TypedValue outValue = new TypedValue();
        context.getResources().getValue(resourcesId, outValue, true);
        return outValue.getFloat();
    }

    /**
     * Unlike getSystemProperty, this returns null when the reflective call fails; hasOsVersion
     * treats null and empty alike.
     */
    public static String getOsVersion() {
        String version = null;
        try {
            Class systemProperties = SystemProperties.class;
            Method get = systemProperties.getMethod("get", String.class);
            version = (String) get.invoke(systemProperties, "ro.tranos.version");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * getRealMetrics gives the full physical width, including system bars, in the current
     * rotation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Starts from an empty string so callers get "" rather than null when reflection throws.
     */
    public static String getSystemProperty(String key) {
        String value = "";
        try {
            Class os = SystemProperties.class;
            Method method = os.getMethod("get", String.class);
            value = (String) method.invoke(os, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean hasOsVersion() {
        return !TextUtils.isEmpty(getOsVersion());
    }

    /**
     * Converts the shorter real-display side to dp as pixels / (densityDpi / 160) and compares the
     * result with 600, so the answer does not depend on rotation. For example, 1080x2400 at 440
     * dpi gives 1080 / 2.75 ≈ 393 dp, which is not large; 1600x2560 at 240 dpi gives 1600 / 1.5 ≈
     * 1067 dp, which is large.
     */
    public static boolean isLargeScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
        int smallestDimension = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        float dpi = displayMetrics.densityDpi / 160f;
        float result = smallestDimension / dpi;
        return result >= 600;
    }

    /**
     * Any configuration orientation other than portrait, including undefined, counts as not
     * portrait.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
