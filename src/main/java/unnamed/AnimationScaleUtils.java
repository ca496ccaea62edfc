package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class AnimationScaleUtils {
    public static boolean areAnimationsEnabled(Context context) {
        // With no context, or when reading any of the three settings throws, the method falls back
        // to true.
        if (context == null) {
            return true;
        } else {
            ContentResolver cr = context.getContentResolver();
            try {
                float animator = Settings.Global.getFloat(cr, "animator_duration_scale");
                float transition = Settings.Global.getFloat(cr, "transition_animation_scale");
                float window = Settings.Global.getFloat(cr, "window_animation_scale");
                // All three scales must be non-zero: scales 1, 0.5 and 1 give true, while 1, 0 and
                // 1 give false.
                if (animator != 0f && transition != 0f && window != 0f) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
