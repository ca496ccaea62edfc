/*
 * A MaterialShapeDrawable whose state also carries a clip rectangle; while that rectangle is
 * non-empty, the shape is drawn with the rectangle cut out of it. Every instance built through
 * newInstanceFromState, createFromShape or ClipState.newDrawable is a ClipOutShapeDrawable, which
 * does the clipping in drawShape. Callers set the hole with setClipBounds or setClipBoundsRect and
 * remove it with resetClipBounds.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ClipShapeDrawable extends MaterialShapeDrawable {

    @NonNull
    public ClipState state;

    @NonNull
    public static ClipShapeDrawable newInstanceFromState(@NonNull ClipState state) {
        return new ClipOutShapeDrawable(state);
    }

    @NonNull
    public static ClipShapeDrawable createFromShape(@Nullable ShapeAppearanceModel shapeAppearanceModel) {
        // A null model falls back to a default ShapeAppearanceModel, and the clip starts as an
        // empty RectF, so nothing is cut out until bounds are set.
        if (shapeAppearanceModel == null) {
            shapeAppearanceModel = new ShapeAppearanceModel();
        }
        return newInstanceFromState(new ClipState(shapeAppearanceModel, new RectF()));
    }

    @Override
    @NonNull
    public Drawable mutate() {
        // Replaces this drawable's state reference with a copy made by the ClipState copy
        // constructor.
        state = new ClipState(state);
        return this;
    }


    public boolean hasClipBounds() {
        // RectF.isEmpty is true whenever left >= right or top >= bottom, so zero-width or inverted
        // bounds count as no clip.
        return !ClipState.getClipBounds(state).isEmpty();
    }

    public void resetClipBounds() {
        // All-zero bounds are empty, which turns clipping off.
        setClipBounds(0, 0, 0, 0);
    }

  
    public void setClipBounds(float left, float top, float right, float bottom) {
        // The rectangle is written and invalidateSelf called only when some edge changes, so
        // repeating the same bounds causes no redraw.
        if (left != ClipState.getClipBounds(state).left
                || top != ClipState.getClipBounds(state).top
                || right != ClipState.getClipBounds(state).right
                || bottom != ClipState.getClipBounds(state).bottom) {
            ClipState.getClipBounds(state).set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void setClipBoundsRect(@NonNull RectF clipBounds) {
        setClipBounds(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom);
    }

    public ClipShapeDrawable(@NonNull ClipState state) {
        super(state);
        this.state = state;
    }

    public static final class ClipState extends MaterialShapeDrawable.MaterialShapeDrawableState {

        @NonNull
        public final RectF clipBounds;

        @NonNull
        public static RectF getClipBounds(ClipState clipState) {
            return clipState.clipBounds;
        }

        public ClipState(@NonNull ShapeAppearanceModel shapeAppearanceModel,
                @NonNull RectF clipBounds) {
            super(shapeAppearanceModel, null);
            this.clipBounds = clipBounds;
        }

        public ClipState(@NonNull ClipState copy) {
            super(copy);
            this.clipBounds = copy.clipBounds;
        }

        @Override
        @NonNull
        public Drawable newDrawable() {
            ClipShapeDrawable clipShapeDrawable = ClipShapeDrawable.newInstanceFromState(this);
            clipShapeDrawable.invalidateSelf();
            return clipShapeDrawable;
        }
    }

    @TargetApi(18)
    public static class ClipOutShapeDrawable extends ClipShapeDrawable {

        public ClipOutShapeDrawable(@NonNull ClipState state) {
            super(state);
        }

        @Override
        public void drawShape(@NonNull Canvas canvas) {
            if (ClipState.getClipBounds(state).isEmpty()) {
                super.drawShape(canvas);
            } else {
                // save and restore bracket the clip so it does not affect anything drawn on the
                // canvas afterwards.
                canvas.save();
                canvas.clipOutRect(ClipState.getClipBounds(state));
                super.drawShape(canvas);
                canvas.restore();
            }
        }
    }
}
