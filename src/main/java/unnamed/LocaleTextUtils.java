package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Paint;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.regex.Pattern;

public class LocaleTextUtils {
    public static boolean isAnimationDisabled(Context context) {
        ContentResolver resolver = context.getContentResolver();
        PowerManager powerManager = context.getSystemService(PowerManager.class);

        float durationScale = Settings.Global.getFloat(resolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);

        // A missing animator scale setting counts as 1.0, so animations count as off only when the
        // scale is zero or battery saver is on.
        return durationScale == 0.0f || powerManager.isPowerSaveMode();
    }

    /**
     * Ensures the specified {@code action} is executed before any draw() of the specified {@code
     * view} is executed.
     */
    public static void runWhenPreDraw(@NonNull final View view, boolean drawFrame, final Runnable action) {
        view.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removed before the action runs, so the action runs once, on the
                                // first pre-draw only. Returning false cancels that frame.
                                view.getViewTreeObserver().removeOnPreDrawListener(this);
                                action.run();
                                // if true, the current frame will be drawn.
                                // if false, the current frame will be cancelled
                                return drawFrame;
                            }
                        });
    }

    /**
     * Wraps {@code text} in U+200E left-to-right marks unless it contains Arabic, Hebrew or
     * Myanmar characters.
     */
    public static String wrapLtr(String text) {
        if (text != null
                && !containsArabic(text)
                && !containsMyanmar(text))
            return "\u200e" + text + "\u200e";
        return text;
    }

    /**
     * Wraps in U+200E marks only when the text has an ASCII digit and none of the ranges checked
     * by containsArabic or containsMyanmar. Null is returned unchanged.
     */
    public static String wrapIfDigits(String text) {
        if (text != null && containsDigit(text)) {
            if (containsArabic(text) || containsMyanmar(text)) {
                return text;
            } else return "\u200e" + text + "\u200e";
        }
        return text;
    }

    public static boolean containsMyanmar(String text) {
        return Pattern.compile("[\u1000-\u109f\uaa60-\uaa7f\ua9e0-\ua9ff]+").matcher(text).find();
    }

    public static boolean containsDigit(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only ASCII 0-9 count here; digits from other scripts do not.
            if ('0' <= c && c <= '9') {
                return true;
            }
        }
        return false;
    }

    public static boolean containsArabic(String text) {
        final Pattern arabicPattern =
                Pattern.compile("[\u0600-\u06ff\ufb50-\ufdff\u0750-\u077f\ufe70-\ufeff\u0590-\u05ff\ufb00-\ufb4f]+");
        return arabicPattern.matcher(text).find();
    }

    public static boolean isRTL() {
        int directionality = TextUtils
                .getLayoutDirectionFromLocale(Locale.getDefault());
        return directionality == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * If the size of a displayed name text is larger than the width of a list item, this method can
     * be used to resize the text to ensure that it can be fully displayed.
     */
    public static void shrinkTextToFit(TextView name, int maxTextSize, int minTextSize) {
        Paint namePaint = name.getPaint();
        int nameWidth = name.getWidth();
        if (nameWidth == 0) return; // TextView not yet laid out

        // Set to the maximum first so the paint measures the text at that size.
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        float textWidth = namePaint.measureText(name.getText().toString());
        // For example, a width of 300 px and text measuring 400 px at max 40 give 0.75, so 30 px,
        // but never below minTextSize. Text that fits keeps maxTextSize. Empty text measures 0, so
        // the factor is infinite and the size stays at the maximum.
        float shrinkFactor = nameWidth / textWidth;

        if (shrinkFactor <= 1) {
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    Math.max(minTextSize, maxTextSize * shrinkFactor));
        }
    }

    /** Copying or cutting dialled digits is reported to the field's listener. */
    public static boolean shouldReportCopy() {
        return true;
    }
}
