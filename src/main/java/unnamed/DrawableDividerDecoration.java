package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider inside the bottom of each child, in the space getItemOffsets reserves.
 */
public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int headerCount;
    public final Rect bounds = new Rect();

    public void setHeaderCount(int i) {
        this.headerCount = i;
    }

    public final void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int right;
        // Paired with restore below so the clip does not affect later drawing.
        canvas.save();
        int paddingLeft = 0;
        // With clipToPadding, dividers run only between the paddings and are clipped to the padded
        // area.
        if (recyclerView.getClipToPadding()) {
            paddingLeft = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            right = recyclerView.getWidth();
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
            // Adding translationY keeps dividers on rows that are animating. With bounds.bottom
            // 200, translationY 10.4 and height 2, the divider spans 208 to 210.
            int bottom = Math.round(childAt.getTranslationY()) + this.bounds.bottom;
            int top = bottom - this.divider.getIntrinsicHeight();
            this.divider.setBounds(paddingLeft, top, right, bottom);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        // Rows below headerCount leave the rect unchanged. This includes NO_POSITION (-1).
        if (this.divider == null) {
            rect.set(0, 0, 0, 0);
        } else if (recyclerView.getChildAdapterPosition(view) < this.headerCount) {
        } else {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }
        drawVertical(canvas, recyclerView);
    }

    public void setDrawable(@NonNull Drawable drawable) {
        this.divider = drawable;
    }
}
