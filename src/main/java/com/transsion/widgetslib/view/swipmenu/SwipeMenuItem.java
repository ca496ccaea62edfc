/*
 * Describes one action item of a swipe menu, either text or icon, through chained setters that
 * return the item. Icons are drawn from drawable resources into bitmaps. The bitmaps sit in a
 * static cache keyed by resource id, which every instance shares. Whether an icon bitmap is set
 * decides the item's type, and the type picks which of two widths getWidth reports. The static
 * release and resetCacheIcon calls act on that shared cache for every item at once.
 */
package com.transsion.widgetslib.view.swipmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.R;

import java.util.HashMap;

public class SwipeMenuItem {
    private Context mContext;
    private int position;
    private Drawable mBackground;
    private Drawable mCircleBackground;
    private Bitmap mIcon;
    private String title;
    private int titleSize = 12;
    private int titleColor;
    private String mContentDescription;
    private Typeface textTypeface;
    private int textAppearance;
    // item widths
    private int iconItemWidth = 64;
    /**
     * The defaults 64 and 82 apply only until a constructor, setIsHios or setWidth overwrites
     * them. The two-argument constructor sets textItemWidth to a pixel dimension but leaves
     * iconItemWidth at 64.
     */
    private int textItemWidth = 82;
    //hios
    private boolean isHios;
    /**
     * Holds only the alpha channel of a colour, from 0 to 255, not a whole colour.
     */
    private int mAlpha;
    private int height = -1;
    private int weight = 0;
    public static final int MENUITEMTYPE_TEXT = 0x00000000;
    public static final int MENUITEMTYPE_ICON = 0x00000001;
    private int mResId;

    /**
     * Shared across all items and contexts, so a bitmap built once for a resource id is reused by
     * later items with the same id.
     */
    private static HashMap<Integer, Bitmap> cacheIcon = new HashMap<>();

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    /**
     * Unlike the one-argument constructor, this one fills in a white title colour, pixel sizes for
     * text width and text size, and the icon alpha. The one-argument constructor leaves these at 0
     * or their field defaults.
     */
    public SwipeMenuItem(Context context, int position) {
        mContext = context;
        this.position = position;
        titleColor = Color.parseColor("#FFFFFF");
        textItemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.os_dimen_sm_text_item_width);
        titleSize = mContext.getResources().getDimensionPixelSize(R.dimen.os_dimen_sm_text_item_text_size);

        mAlpha = Color.alpha(mContext.getColor(R.color.os_fill_icon_toggle_color));
    }

    /**
     * Rasterises the drawable at its intrinsic size and overwrites any cached bitmap for src. The
     * drawable needs a positive intrinsic width and height, because Bitmap.createBitmap rejects
     * sizes of zero or less, as a ColorDrawable would report.
     */
    private static Bitmap getBitmap(Context context, int src){
        Drawable drawable = context.getDrawable(src);
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into an empty rectangle and the bitmap would stay
        // blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        cacheIcon.put(src, bitmap);
        return bitmap;
    }

    /**
     * Recycles every cached bitmap and empties the cache, so getImage then returns null for every
     * item until setImage(int) runs again.
     */
    public static void release(){
        if(cacheIcon == null) return;
        for(Bitmap b : cacheIcon.values()){
            if(!b.isRecycled()){
                b.recycle();
            }
        }
        cacheIcon.clear();
    }

    /**
     * Re-renders each cached id with the given context. put on an existing key replaces a value
     * without changing the key set, so the loop does not hit a concurrent modification.
     */
    public static void resetCacheIcon(Context context){
        if(cacheIcon == null) return;
        for(int key : cacheIcon.keySet()){
            getBitmap(context, key);
        }
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public Drawable getCircleBackground() {
        return mCircleBackground;
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public int getHeight() {
        return height;
    }

    public int getIconAlpha(){
        return mAlpha;
    }

    /**
     * Reads the shared cache by mResId rather than returning mIcon, so it sees bitmaps rebuilt by
     * resetCacheIcon but returns null after release.
     */
    public Bitmap getImage() {
        if(cacheIcon == null || cacheIcon.isEmpty()) return null;
        return cacheIcon.get(mResId);
    }

    public int getPosition() {
        return position;
    }

    public int getResId() {
        return mResId;
    }

    public String getText() {
        return title;
    }

    public int getTextAppearance() {
        return textAppearance;
    }

    public int getTextSize() {
        return titleSize;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Depends only on mIcon, so setResId alone never makes an item an icon item.
     */
    public int getType() {
        return null == mIcon ? MENUITEMTYPE_TEXT : MENUITEMTYPE_ICON;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Example: after the two-argument constructor, a text item reports the text-width dimension
     * and an icon item reports 64 until setIsHios runs.
     */
    public int getWidth() {
        int w = getType() == MENUITEMTYPE_TEXT ? textItemWidth : iconItemWidth;
        return w;
    }

    public SwipeMenuItem setBackground(@DrawableRes int resourceId) {
        return setBackground(ContextCompat.getDrawable(mContext, resourceId));
    }

    public SwipeMenuItem setBackground(Drawable background) {
        mBackground = background;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(@ColorInt int color){
        mBackground = new ColorDrawable(color);
        return this;
    }

    public SwipeMenuItem setBackgroundColorResource(@ColorRes int resId) {
        return setBackgroundColor(ContextCompat.getColor(mContext, resId));
    }

    public SwipeMenuItem setCircleBackground(Drawable circleBackground) {
        mCircleBackground = circleBackground;
        return this;
    }

    public SwipeMenuItem setCircleBackgroundColor(@ColorInt int color){
        mCircleBackground = new ColorDrawable(color);
        return this;
    }

    public SwipeMenuItem setCircleBackgroundColorResource(@ColorRes int resId) {
        return setCircleBackgroundColor(ContextCompat.getColor(mContext, resId));
    }

    public void setContentDescription(String contentDescription) {
        this.mContentDescription = contentDescription;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Example: a colour of 0x80FFFFFF stores 128.
     */
    public void setIconColorResForAlpha(@ColorRes int resId) {
        mAlpha = Color.alpha(mContext.getColor(resId));
    }

    /**
     * mResId is set first so getImage can find this entry, and a cached bitmap is reused instead
     * of being drawn again.
     */
    public SwipeMenuItem setImage(@DrawableRes int resId) {
        mResId = resId;
        return cacheIcon.containsKey(resId)
                ? setImage(cacheIcon.get(resId))
                : setImage(getBitmap(mContext, resId));
    }

    public SwipeMenuItem setImage(Bitmap icon) {
        mIcon = icon;
        return this;
    }

    /**
     * Overwrites iconItemWidth, so calling it after setWidth discards the icon width that setWidth
     * stored.
     */
    public void setIsHios(boolean isHios) {
        this.isHios = isHios;
        this.iconItemWidth = mContext.getResources().getDimensionPixelSize(isHios
                ? R.dimen.os_dimen_sm_icon_item_width_hios
                : R.dimen.os_dimen_sm_icon_item_width_xos);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResId(int resId) {
        mResId = resId;
    }

    public SwipeMenuItem setTextAppearance(@StyleRes int textAppearance) {
        this.textAppearance = textAppearance;
        return this;
    }

    public SwipeMenuItem setTextColor(@ColorInt int textColor) {
        titleColor = textColor;
        return this;
    }

    public SwipeMenuItem setTextColorResource(@ColorRes int resId) {
        return setTextColor(ContextCompat.getColor(mContext, resId));
    }

    public SwipeMenuItem setTextSize(int size) {
        titleSize = size;
        return this;
    }

    public SwipeMenuItem setTextTypeface(Typeface textTypeface) {
        this.textTypeface = textTypeface;
        return this;
    }

    public SwipeMenuItem setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    /**
     * Sets both widths, so getWidth returns this value whatever the type, until setIsHios changes
     * the icon width.
     */
    public SwipeMenuItem setWidth(int width) {
        iconItemWidth = width;
        textItemWidth = width;
        return this;
    }
}
