// Stand-in for androidx.window's ActivityEmbeddingController (window 1.1+, not served; the build has
// window 1.0.0, whose SplitController has no per-activity query). An activity counts as embedded
// when the device supports splits and the activity shares the screen.
package androidx.window.embedding;

import android.app.Activity;
import android.content.Context;

public class ActivityEmbeddingController {
    private static final ActivityEmbeddingController INSTANCE = new ActivityEmbeddingController();

    public static ActivityEmbeddingController getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isActivityEmbedded(Activity activity) {
        return SplitController.getInstance().isSplitSupported() && activity.isInMultiWindowMode();
    }
}
