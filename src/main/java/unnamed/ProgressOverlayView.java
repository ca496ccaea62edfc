package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Abstract base whose progress methods do nothing, so a subclass overrides only the ones it needs.
 */
public abstract class ProgressOverlayView extends FrameLayout implements ProgressView, LayoutParamsProvider {

    /**
     * See {@link FrameLayout#FrameLayout(Context, AttributeSet, int)}.
     */
    public ProgressOverlayView(
            final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyle
    ) {
        super(context, attrs, defStyle);
    }

    @Override
    public void show() {
        // Nothing to do here
    }

    @Override
    public void hide() {
        // Nothing to do here
    }

    @Override
    public void reset() {
        // Nothing to do here
    }

    @Override
    public void setProgress(final int progress) {
        // Nothing to do here
    }
}
