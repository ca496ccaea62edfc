// Stand-in for androidx.window:window-java's SplitControllerCallbackAdapter (window 1.1+, not served;
// the build has window 1.0.0). It hands the split listener on to the 1.0.0 SplitController.
package androidx.window.java.embedding;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitInfo;

import java.util.List;
import java.util.concurrent.Executor;

public class SplitControllerCallbackAdapter {
    private final SplitController controller;

    public SplitControllerCallbackAdapter(SplitController controller) {
        this.controller = controller;
    }

    public void addSplitListener(Activity activity, Executor executor, Consumer<List<SplitInfo>> consumer) {
        controller.addSplitListener(activity, executor, consumer);
    }

    public void removeSplitListener(Consumer<List<SplitInfo>> consumer) {
        controller.removeSplitListener(consumer);
    }
}
