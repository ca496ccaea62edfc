/*
 * Extends the island service callback with placement at a rect and a loading state.
 */
package unnamed;

import android.graphics.Rect;

public interface CardView extends IslandServiceCallback {
    void showPosition(Rect rect, int x, boolean animation);
    void showLoading();
}
