package unnamed;

import android.view.View;

/** Plays the change of page when a pager jumps without scrolling: the page shown fades in. */
public final class ViewTransitionHelper {
    public static final ViewTransitionHelper helper = new ViewTransitionHelper();

    private static final long DURATION_MS = 200;

    public void transitionFrom(View fromView, View toView) {
        // The page left stays whole for when it is shown again.
        fromView.animate().cancel();
        fromView.setAlpha(1f);
        toView.setAlpha(0f);
        toView.animate().alpha(1f).setDuration(DURATION_MS).start();
    }
}
