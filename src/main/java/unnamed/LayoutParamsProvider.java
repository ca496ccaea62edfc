/*
 * Supplies FrameLayout.LayoutParams of subtype T through createParams.
 */
package unnamed;

import android.widget.FrameLayout;

public interface LayoutParamsProvider<T extends FrameLayout.LayoutParams> {
    T createParams();
}
