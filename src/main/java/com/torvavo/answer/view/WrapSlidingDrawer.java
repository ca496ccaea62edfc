/*
 * A SlidingDrawer that sizes itself to fit its handle and content instead of filling the space it
 * is offered. Each constructor reads orientation and topOffset from the android attribute
 * namespace as plain integers, with defaults of vertical and 0. onMeasure uses those two values to
 * split the space between handle and content.
 */
package com.torvavo.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class WrapSlidingDrawer extends SlidingDrawer {

    private boolean mVertical;
    private int mTopOffset;

    public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int orientation = attrs
                .getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_VERTICAL);
        mTopOffset = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "topOffset", 0);
        mVertical = (orientation == ORIENTATION_VERTICAL);
    }

    public WrapSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int orientation = attrs
                .getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_VERTICAL);
        mTopOffset = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "topOffset", 0);
        mVertical = (orientation == ORIENTATION_VERTICAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        final View handle = getHandle();
        final View content = getContent();
        // The handle is measured first with the full parent specs. The content then gets what is
        // left along the sliding axis, in the parent's spec mode.
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        if (mVertical) {
            // Vertical example: a height spec of 1000 with an 80 pixel handle and a topOffset of
            // 20 leaves 900 for the content. If the content measures 500, the drawer's height is
            // 80 + 20 + 500 = 600, and its width is the larger of the handle and content widths.
            int contentHeightSpec =
                    MeasureSpec.makeMeasureSpec(
                            heightSpecSize - handle.getMeasuredHeight() - mTopOffset,
                            heightSpecMode);
            content.measure(widthMeasureSpec, contentHeightSpec);
            width = content.getMeasuredWidth();
            if (handle.getMeasuredWidth() > width) {
                width = handle.getMeasuredWidth();
            }
            height = handle.getMeasuredHeight() + mTopOffset + content.getMeasuredHeight();
        } else {
            // The horizontal case mirrors the vertical one: widths add up along the axis, and the
            // height is the larger of the content and handle heights.
            int contentWidthSpec =
                    MeasureSpec.makeMeasureSpec(
                            widthSpecSize - handle.getMeasuredWidth() - mTopOffset, widthSpecMode);
            getContent().measure(contentWidthSpec, heightMeasureSpec);
            width = handle.getMeasuredWidth() + mTopOffset + content.getMeasuredWidth();
            height = content.getMeasuredHeight();
            if (handle.getMeasuredHeight() > height) {
                height = handle.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }
}
