/*
 * Callback that receives an enabled flag and a packed ARGB color value.
 */
package unnamed;

import androidx.annotation.ColorInt;

public interface ColorChangeListener {
    void onColorChanged(boolean enabled, @ColorInt int color);
}
