/*
 * Runs a task once, at the next global layout pass of the given view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewLayoutUtils {
    public static void runOnGlobalLayout(View postBlurView, Runnable onPreDraw) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener before running keeps later layout passes from running the
                // task again.
                postBlurView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onPreDraw.run();
            }
        };
        postBlurView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
