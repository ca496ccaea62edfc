package unnamed;

import android.content.Context;

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
public class DpConverter {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dpToPx(Context context, float value) {
        // With no context, the value is returned unscaled, as if density were 1.
        if (context == null) {
            return value;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return value * scale;
    }
}
