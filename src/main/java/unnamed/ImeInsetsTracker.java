/*
 * Tracks the soft keyboard for one optional view on Android 11 and later. The constructor records
 * the orientation and, after layout, the view's measured height, from which computeOffset derives
 * offset. setImeVisibilityListener installs two hooks on the view. An insets-animation callback
 * sets isSoftInputStatusInChanging while an IME-only animation is below fraction 1, and an
 * apply-insets listener passes IME visibility to the caller's block. With a null view, offset
 * stays 0 and neither hook is installed.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 输入法使用效果追踪-类
 * 仅仅Android11及以上版本才支持该类中使用的API
 */
@RequiresApi(Build.VERSION_CODES.R)
public final class ImeInsetsTracker {
    @Nullable
    public final View view;
    /**
     * Measured height of the view; it stays 0 until the constructor's post runs.
     */
    public int windowHeight;
    public int offset;
    /**
     * True while an IME animation is in progress; it is set only by the animation callback and by
     * its setter.
     */
    public boolean isSoftInputStatusInChanging;
    /**
     * Orientation captured at construction and never updated afterward; it decides whether the
     * visibility block is called.
     */
    public int orientation;

    /**
     * The height is read in a post because measured height is 0 before layout. computeOffset below
     * runs first, so it sees windowHeight 0. With a view, offset is half the screen height, e.g.
     * 1200 for 2400px, until the post recomputes it from the measured height.
     */
    public ImeInsetsTracker(@Nullable View view) {
        this.view = view;
        this.orientation = Configuration.ORIENTATION_PORTRAIT;
        if (view!=null){
            view.post(() -> {
                updateWindowHeight(this, view);
                computeOffset();
            });
            orientation = view.getContext().getResources().getConfiguration().orientation;
        }
        computeOffset();
    }

    /**
     * 监听输入法的可见性变化
     * @param block 输入法可见性回调
     */
    public final void setImeVisibilityListener(@NotNull Function1<? super Boolean, Unit> block) {
        if (view != null) {
            // Dispatch mode 1 continues dispatch into the subtree, so child views also receive the
            // animation.
            ViewCompat.setWindowInsetsAnimationCallback(view, new WindowInsetsAnimationCompat.Callback(1) {
                @Override
                @NotNull
                public WindowInsetsCompat onProgress(@NotNull WindowInsetsCompat insets, @NotNull List<WindowInsetsAnimationCompat> runningAnimations) {
                    for (WindowInsetsAnimationCompat animation : runningAnimations) {
                        // Exact mask equality means an animation that combines the IME with other
                        // inset types is skipped.
                        if (animation.getTypeMask() == WindowInsetsCompat.Type.ime()) {
                            boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
                            androidx.core.graphics.Insets imeInset = insets.getInsets(WindowInsetsCompat.Type.ime());
                            // Only a fraction of exactly 1.0 counts as finished, so the flag
                            // clears on the final progress frame.
                            isSoftInputStatusInChanging = !(animation.getFraction() == 1.0F);
                            LogUtil.log("setOnApplyWindowInsetsListener ime progress = " + animation.getFraction() + " visible = " + imeVisible + " imeInset.bottom = " + imeInset.bottom + " mOffset = " + offset + "  windowHeight = " + windowHeight);
                        }
                    }

                    return insets;
                }
            });
            // Replaces any listener installed before, and returns the insets unchanged through
            // onApplyImeInsets.
            view.setOnApplyWindowInsetsListener((target, insets) -> onApplyImeInsets(this, block, view, target, insets));
        }
    }

    public final void computeOffset() {
        this.offset=0;
        // Example: on a 2400px screen the threshold is 1200, so a measured height of 1000 gives
        // offset 1200 and a height of 2000 leaves it at 0. Resetting to 0 first clears any earlier
        // value.
        if (this.view != null && this.windowHeight <=  ScreenUtils.getScreenHeight(this.view.getContext()) / 2) {
            this.offset =  ScreenUtils.getScreenHeight(this.view.getContext()) / 2;
        }

    }

    public final boolean getMIsSoftInputStatusInChanging() {
        return this.isSoftInputStatusInChanging;
    }

    public final int getMOffset() {
        return this.offset;
    }

    public final int getMWindowHeight() {
        return this.windowHeight;
    }

    @Nullable
    public final View getView() {
        return this.view;
    }

    public final void setMIsSoftInputStatusInChanging(boolean changing) {
        this.isSoftInputStatusInChanging = changing;
    }

    public final void setMOffset(int offset) {
        this.offset = offset;
    }

    public final void setMWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public static final void updateWindowHeight(ImeInsetsTracker tracker, View view) {
        // Reads the measured height, so it is meaningful only after a layout pass, which is why
        // the constructor calls it from a post.
        tracker.windowHeight = view.getMeasuredHeight();
    }

    public static final WindowInsets onApplyImeInsets(ImeInsetsTracker tracker, Function1<? super Boolean, Unit> block, View view, View target, WindowInsets insets) {
        Insets imeInset = insets.getInsets(WindowInsets.Type.ime());
        boolean imeVisible = insets.isVisible(WindowInsets.Type.ime());
        // Checks the orientation stored at construction, so the block is never called if the
        // tracker was built in landscape, even after rotating back to portrait.
        if (tracker.orientation == Configuration.ORIENTATION_PORTRAIT) {
            block.invoke(imeVisible);
        }

        boolean portrait = view.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        LogUtil.log("setOnApplyWindowInsetsListener: ime visible = " + imeVisible + " ime = " + imeInset + ' ' + portrait + " windowHeight = " + tracker.windowHeight);
        return insets;
    }
}
