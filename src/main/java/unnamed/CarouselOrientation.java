/*
 * Lets a CarouselLayoutManager measure, mask and place items along either axis through one
 * interface. create maps 0 to the horizontal variant and 1 to the vertical one, and throws for any
 * other value. Each variant is an anonymous subclass that keeps the layout manager and reads its
 * current width, height and padding on every call, so results follow the live layout. The mask
 * methods take a mask rectangle, the item bounds and the focus bounds and change the first two in
 * place. offsetItem and layoutItem then position the child view along the scrolling axis.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Allows CarouselLayoutManager to support multiple orientations of carousel.
 */
public abstract class CarouselOrientation {

  /**
   * Set to 0 by createHorizontal and to 1 by createVertical.
   */
  public final int orientation;

  public static CarouselOrientation create(CarouselLayoutManager layoutManager, int orientation) {
    switch (orientation) {
      case 0:
        return createHorizontal(layoutManager);
      case 1:
        return createVertical(layoutManager);
      default:
        throw new IllegalArgumentException("invalid orientation");
    }
  }

  public CarouselOrientation(int orientation) {
    this.orientation = orientation;
  }

  public abstract int getContainerStart();

  public abstract int getMainStart();

  public abstract int getContainerEnd();

  public abstract int getMainEnd();

  public abstract int getContainerEndPadding();

  public abstract int getContainerStartPadding();

  public abstract RectF createMaskRect(float containerSize, float mainSize, float topOffset, float startOffset);

  public abstract float getItemMargin(@NonNull RecyclerView.LayoutParams layoutParams);

  public abstract void adjustMaskBounds(@NonNull RectF maskRect, @NonNull RectF itemBounds, @NonNull RectF focusBoundsWithMask);

  public abstract void clampToKeyline(@NonNull RectF maskRect, @NonNull RectF itemBounds, @NonNull RectF focusBoundsWithMask);

  public abstract void layoutItem(View child, int start, int end);

  public abstract void offsetItem(View child, @NonNull Rect childBounds, float mask, float childOffset);

  /**
   * Items run along x from 0 to the width, while top and bottom padding bound them across y.
   */
  public static CarouselOrientation createHorizontal(final CarouselLayoutManager layoutManager) {

    return new CarouselOrientation(0) {

      @Override
      public int getMainStart() {
        return 0;
      }

      @Override
      public int getMainEnd() {
        return layoutManager.getWidth();
      }

      @Override
      public int getContainerEnd() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
      }

      @Override
      public int getContainerStartPadding() {
        return layoutManager.getPaddingTop();
      }

      @Override
      public int getContainerEndPadding() {
        // Picks getMainStart when W() returns true and getMainEnd otherwise, and getContainerStart
        // makes the opposite choice.
        return layoutManager.W() ? getMainStart() : getMainEnd();
      }

      @Override
      public int getContainerStart() {
        return layoutManager.W() ? getMainEnd() : getMainStart();
      }

      @Override
      public RectF createMaskRect(float itemHeight, float contentWidth, float maskTop, float maskStart) {
        // Insets maskStart from both the left and the right over the full item height. With
        // itemHeight 100, contentWidth 200 and maskStart 30 the mask is (30, 0, 170, 100).
        return new RectF(maskStart, 0, contentWidth - maskStart, itemHeight);
      }

      @Override
      public float getItemMargin(@NonNull RecyclerView.LayoutParams layoutParams) {
        return layoutParams.leftMargin + layoutParams.rightMargin;
      }

      @Override
      public void adjustMaskBounds(
          @NonNull RectF maskRect, @NonNull RectF itemBounds, @NonNull RectF focusBounds) {
        // When the item straddles the focus start, its left and the mask's left move right by the
        // overlap. Item left 10 and focus left 25 give extraSpace 15, so the item left becomes 25.
        if (itemBounds.left < focusBounds.left && itemBounds.right > focusBounds.left) {
          float extraSpace = focusBounds.left - itemBounds.left;
          maskRect.left += extraSpace;
          itemBounds.left += extraSpace;
        }

        // The item's right is beyond the keyline.
        if (itemBounds.right > focusBounds.right && itemBounds.left < focusBounds.right) {
          float extraSpace = itemBounds.right - focusBounds.right;
          // masks will scoot to the left by this amount
          // We need to keep the mask from the left boundary, nowhere left
          maskRect.right = Math.max(maskRect.right - extraSpace, maskRect.left);
          // the item bounds will scoot to the left by this amount
          // We need to keep the item right boundary from left, nowhere left
          itemBounds.right = Math.max(itemBounds.right - extraSpace, itemBounds.left);
        }
      }

      @Override
      public void clampToKeyline(
          @NonNull RectF maskRect, @NonNull RectF itemBounds, @NonNull RectF focusBounds) {
        // An item wholly before the focus start gets its mask right floored and pulled in by one,
        // with the left clamped to it. A mask right of 40.6 becomes 39, leaving an empty mask when
        // the left was larger.
        if (itemBounds.right <= focusBounds.left) {
          maskRect.right = (float) Math.floor(maskRect.right) - 1f;
          maskRect.left = Math.min(maskRect.left, maskRect.right);
        }

        // The item's left is beyond the keyline.
        if (itemBounds.left >= focusBounds.right) {
          // the mask's left moves to the right, and its right is kept no smaller than its left
          maskRect.left = (float) Math.ceil(maskRect.left) + 1f;
          // A mask left of 12.2 becomes 14, and the right is raised to it if smaller.
          maskRect.right = Math.max(maskRect.left, maskRect.right);
        }
      }

      @Override
      public void offsetItem(View child, @NonNull Rect childBounds, float mask, float childOffset) {
        // Moves the child by the gap between the wanted offset and its current left plus mask, cut
        // to an int. childOffset 120, left 100 and mask 5.5 give 14.
        int childAdjustment = (int) (childOffset - (childBounds.left + mask));
        child.offsetLeftAndRight(childAdjustment);
      }

      @Override
      public void layoutItem(View child, int start, int end) {
        // Lays the child out from start to end along x, and from the top padding to height minus
        // bottom padding along y.
        layoutManager.layoutDecoratedWithMargins(
            child,
                start,
                getContainerStartPadding(),
            end,
            getContainerEnd());
      }
    };
  }

  /**
   * Items run along y over the full height, while left and right padding bound them across x.
   */
  public static CarouselOrientation createVertical(final CarouselLayoutManager layoutManager) {

    return new CarouselOrientation(1) {

      @Override
      public int getMainStart() {
        return layoutManager.getPaddingLeft();
      }

      @Override
      public int getMainEnd() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
      }

      @Override
      public int getContainerEnd() {
        return layoutManager.getHeight();
      }

      @Override
      public int getContainerStartPadding() {
        return 0;
      }

      @Override
      public int getContainerEndPadding() {
        return getContainerEnd();
      }

      @Override
      public int getContainerStart() {
        return getContainerStartPadding();
      }

      @Override
      public RectF createMaskRect(float itemHeight, float contentWidth, float maskTop, float maskStart) {
        // Insets maskTop from both the top and the bottom over the full content width. With
        // itemHeight 100, contentWidth 200 and maskTop 20 the mask is (0, 20, 200, 80).
        return new RectF(0, maskTop, contentWidth, itemHeight - maskTop);
      }

      @Override
      public float getItemMargin(@NonNull RecyclerView.LayoutParams layoutParams) {
        return layoutParams.topMargin + layoutParams.bottomMargin;
      }

      @Override
      public void adjustMaskBounds(
          @NonNull RectF maskRect, @NonNull RectF itemBounds, @NonNull RectF focusBounds) {
        // The item's top is before the keyline and its bottom is past it.
        if (itemBounds.top < focusBounds.top && itemBounds.bottom > focusBounds.top) {
          float extraSpace = focusBounds.top - itemBounds.top;
          maskRect.top += extraSpace;
          itemBounds.top += extraSpace;
        }

        // The item's bottom is beyond the keyline.
        if (itemBounds.bottom > focusBounds.bottom && itemBounds.top < focusBounds.bottom) {
          float extraSpace = itemBounds.bottom - focusBounds.bottom;
          // Pulls the bottoms up by the overhang but never above their tops, so the mask and the
          // item keep a height of zero or more.
          maskRect.bottom = Math.max(maskRect.bottom - extraSpace, maskRect.top);
          itemBounds.bottom = Math.max(itemBounds.bottom - extraSpace, itemBounds.top);
        }
      }

      @Override
      public void clampToKeyline(
          @NonNull RectF maskRect, @NonNull RectF itemBounds, @NonNull RectF focusBounds) {
        // The item's bottom is before the keyline
        if (itemBounds.bottom <= focusBounds.top) {
          // Works like the horizontal clamp on the y axis: a mask bottom of 40.6 becomes 39, and
          // the top is kept no lower than it.
          maskRect.bottom = (float) Math.floor(maskRect.bottom) - 1f;
          maskRect.top = Math.min(maskRect.top, maskRect.bottom);
        }

        // The item's top is beyond the keyline.
        if (itemBounds.top >= focusBounds.bottom) {
          maskRect.top = (float) Math.ceil(maskRect.top) + 1f;
          maskRect.bottom = Math.max(maskRect.top, maskRect.bottom);
        }
      }

      @Override
      public void offsetItem(View child, @NonNull Rect childBounds, float mask, float childOffset) {
        // Uses the same gap as the horizontal case, measured from the child's top.
        child.offsetTopAndBottom((int) (childOffset - (childBounds.top + mask)));
      }

      @Override
      public void layoutItem(View child, int start, int end) {
        // Spans the padded width across x and runs from start to end along y.
        layoutManager.layoutDecoratedWithMargins(child, getMainStart(), start, getMainEnd(), end);
      }
    };
  }
}
