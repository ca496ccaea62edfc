/*
 * Builds a linear layout whose horizontal padding, background and side margins follow
 * ThemeManager's card style setting. The constructor reads a shape code and an optional
 * clickDrawable from the ThemeLayout attributes. applyPadding then sets start and end padding and
 * installs that drawable, or one built by createBackground. When the layout is attached in card
 * style, zero left and right margins become the item margin. setBgDrawable rebuilds the background
 * from a new shape code and replaces any drawable taken from XML.
 */
package com.torsario.base.widget.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torsario.base.R;

import unnamed.ThemeAware;
import unnamed.ThemeManager;

public class ThemeLinearLayout extends LinearLayout implements ThemeAware {

    /**
     * Shape code handed to createBackground. When the XML omits it, it defaults to
     * ThemeManager.getDrawableType(0).
     */
    public int drawableType;
    /**
     * The clickDrawable from XML, or the drawable built by createBackground when that attribute is
     * absent.
     */
    public Drawable backgroundDrawable;

    public ThemeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    /**
     * The TypedArray is read into both fields and recycled before applyPadding runs, because
     * applyPadding depends on drawableType and backgroundDrawable already holding their XML
     * values.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ThemeLayout, defStyleAttr, 0);
        drawableType = array.getInteger(R.styleable.ThemeLayout_drawableType, ThemeManager.getInstance().getDrawableType(0));
        backgroundDrawable = array.getDrawable(R.styleable.ThemeLayout_clickDrawable);
        array.recycle();
        applyPadding();
    }

    /**
     * In card style, start and end padding always become the item padding. Otherwise a positive
     * padding already on the view is kept and only zero sides fall back. For example, with item
     * padding 16 and XML paddingStart 24 outside card style, start stays 24 and end becomes 16.
     * Top and bottom padding are never changed.
     */
    public final void applyPadding() {
        int paddingDef = ThemeManager.getInstance().getItemPadding();
        int paddingStart = paddingDef;
        int paddingEnd = paddingDef;

        if(!ThemeManager.getInstance().isCardStyle()){
            if (getPaddingStart() > 0) {
                paddingStart = getPaddingStart();
            }
            if (getPaddingEnd() > 0) {
                paddingEnd = getPaddingEnd();
            }
        }

        setPaddingRelative(paddingStart, getPaddingTop(), paddingEnd, getPaddingBottom());
        // A clickDrawable from XML wins; only when none was given is a background built from
        // drawableType.
        if (backgroundDrawable == null) {
            backgroundDrawable = createBackground(drawableType);
        }
        setBackground(backgroundDrawable);

    }

    // 1: all corners rounded, 2: top corners, 3: bottom corners, otherwise a plain rectangle
    public final Drawable createBackground(int backgroundType) {

        // The shape code matters only in card style. There, 0 or any value above 3 falls through
        // to the rectangle drawable. Outside card style the code is ignored and ThemeManager's
        // default background is returned.
        if( ThemeManager.getInstance().isCardStyle()){
            switch (backgroundType) {
                default:
                    return getContext().getDrawable(R.drawable.os_list_item_view_bg_rectangle);
                case 1:
                    return getContext().getDrawable(R.drawable.os_list_item_view_bg_corners);
                case 2:
                    return getContext().getDrawable(R.drawable.os_list_item_view_bg_top_corners);
                case 3:
                    return getContext().getDrawable(R.drawable.os_list_item_view_bg_bottom_corners);
            }
        }else {
            return ThemeManager.getDefaultBackground(getContext());
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only sides whose margin is exactly zero get the item margin, so nonzero margins set in
        // XML are kept. Layout params that are not MarginLayoutParams are left untouched, and
        // nothing changes outside card style.
        if( ThemeManager.getInstance().isCardStyle()){
            if (this.getLayoutParams() instanceof MarginLayoutParams)
                if (((MarginLayoutParams) this.getLayoutParams()).leftMargin == 0) {
                    ((MarginLayoutParams) this.getLayoutParams()).leftMargin = ThemeManager.getInstance().getItemMargin();
                }
            if (this.getLayoutParams() instanceof MarginLayoutParams)
                if (((MarginLayoutParams) this.getLayoutParams()).rightMargin == 0) {
                    ((MarginLayoutParams) this.getLayoutParams()).rightMargin = ThemeManager.getInstance().getItemMargin();
                }

        }

    }

    @Override
    public void setBgDrawable(int drawableType) {
        // The requested code is first mapped through ThemeManager.getDrawableType. The rebuilt
        // background then replaces whatever was installed, including a clickDrawable from XML.
        this.drawableType = ThemeManager.getInstance().getDrawableType(drawableType);
        backgroundDrawable = createBackground(this.drawableType);
        setBackground(backgroundDrawable);
    }
}
