/*
 * Draws the icon for one operation, chosen by name, inside a centred square that fills the shorter
 * side of the drawable's bounds, with slightly rounded corners. The constructor builds a map from
 * operation name to icon resource out of two parallel arrays in ULifeCopyFromAppConstants, and it
 * also prepares a paint. setOperationName and setBounds must be called before drawing. Each draw
 * looks up the icon, converts it to a bitmap and wraps it in a rounded drawable. Names with no
 * mapped icon fall back to a close icon.
 */
package com.torsario.ULife.OS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.torsario.ulife.R;

import java.util.Map;

import unnamed.DrawableBitmaps;

public class ULifeOperationIconDrawable extends Drawable {

    private Context mContext;

    private String mOperationName;
    private int iconColor;

    private final Paint paint = new Paint();

    /**
     * Filled only in the constructor; each key is an operation name and each value a drawable
     * resource ID.
     */
    private Map<String, Integer> mDrawableIdMap = new ArrayMap<>();

    public ULifeOperationIconDrawable(Context context) {

        this.mContext = context;

        // Pairs names with icons by index; names past the end of the icon array are skipped rather
        // than causing an error, so 5 names and 4 icons give 4 entries.
        for (int i = 0; i < ULifeCopyFromAppConstants.ALL_OPERATION_NAME.length; i++) {
            if (i < ULifeCopyFromAppConstants.ALL_OPERATION_ICON.length) {
                mDrawableIdMap.put(ULifeCopyFromAppConstants.ALL_OPERATION_NAME[i], ULifeCopyFromAppConstants.ALL_OPERATION_ICON[i]);
            }

        }

        iconColor = context.getColor(R.color.ussd_icon_color);

        paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getOperationDrawable(String name) {

        // A name absent from the map leaves the ID at 0, which routes to the close icon.
        int iconId = 0;

        if (mDrawableIdMap.containsKey(name)) {
            iconId = mDrawableIdMap.get(name);
        }

        if (iconId != 0) {
            return mContext.getDrawable(iconId);
        } else {
            return mContext.getDrawable(R.drawable.close_icon);
        }
    }

    /**
     * 返回一个可用于绘制图形的区域
     */
    private Rect getScaledBounds(float proportionalSize, float offsetPercentage) {

        Rect bounds = copyBounds();    //返回图形区域副本
        // For bounds of 100x60, half the shorter side is 30, so with proportionalSize 1.0 the
        // result is a 60x60 square centred in the bounds; offsetPercentage then shifts it down by
        // that fraction of the height.
        int size = (int) ((Math.min(bounds.width(), bounds.height()) / 2f) * proportionalSize); //计算图形的大小，小于长和宽的取值范围
        bounds.set(
                bounds.centerX() - size,        //l
                (int) (bounds.centerY() - size + (bounds.height() * offsetPercentage)),    //t
                bounds.centerX() + size,    // r
                (int) (bounds.centerY() + size + (bounds.height() * offsetPercentage))); //b

        return bounds;

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The icon, the bitmap and the rounded wrapper are rebuilt on every draw, and nothing is
        // cached between calls.
        Drawable drawable = getOperationDrawable(mOperationName);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), DrawableBitmaps.toBitmap(drawable));
        roundedBitmapDrawable.setAntiAlias(true);
        roundedBitmapDrawable.setCornerRadius(3);
        roundedBitmapDrawable.setBounds(getScaledBounds(1.0f, 0f));
        roundedBitmapDrawable.draw(canvas);
    }

    public void setOperationName(String operationName) {
        mOperationName = operationName;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Alpha and colour filter calls have no effect; the drawable always reports itself as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }

}
