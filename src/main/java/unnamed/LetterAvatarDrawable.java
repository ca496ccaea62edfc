/*
 * Draws a circular avatar: a filled background circle plus an icon chosen by the current text,
 * clipped to a circle and fitted to the drawable's bounds. The constructor builds the name-to-icon
 * map from the paired operator name and logo arrays and sets up the paint. setText picks the icon
 * that the next draw will use.
 */
package unnamed;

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

import com.sh.smart.caller.R;

import java.util.Map;

public class LetterAvatarDrawable extends Drawable {
    public final Paint paint = new Paint();
    public int backgroundColor;
    public String text;
    public Map<String, Integer> iconMap = new ArrayMap<>();
    public Context context;

    public LetterAvatarDrawable(Context context) {
        this.context = context;
        // Names past the end of the logo array are skipped, so the map holds at most min(names,
        // logos) entries.
        int maxIndex = UssdConstants.operatorNames.length;
        for (int i = 0; i < maxIndex; i++) {
            if (i < UssdConstants.operatorLogos.length) {
                iconMap.put(UssdConstants.operatorNames[i], UssdConstants.operatorLogos[i]);
            }
        }
        backgroundColor = context.getColor(R.color.ussd_icon_color);

        paint.setTypeface(Typeface.create("sans-serif-medium", 0));

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final Drawable getLetterDrawable(String letter) {
        // Unknown text, null text, or a mapped id of 0 all fall back to the placeholder drawable.
        if (iconMap.containsKey(letter)) {
            int id = iconMap.get(letter);
            if (id != 0) {
                return context.getDrawable(id);
            }
        }
        return context.getDrawable(R.drawable.photo_list_nomal_linear);
    }

    /**
     * Returns a square centered on the bounds with half-side scale*min(width,height)/2, moved down
     * by offset*height. For example, 100x80 bounds at the origin with scale 1 and offset 0 give
     * (10,0,90,80). copyBounds works on a copy, so the drawable's own bounds stay unchanged.
     */
    public final Rect computeInsetBounds(final float scale, final float offset) {
        Rect bounds = copyBounds();

        int size = (int) (scale * Math.min(bounds.width(), bounds.height()) / 2f);

        bounds.set(bounds.centerX() - size,
                (int) (bounds.centerY() - size + (offset * bounds.height())),
                bounds.centerX() + size,
                (int) (bounds.centerY() + size + (offset * bounds.height())));

        return bounds;
    }

    public void setText(String letter) {
        this.text = letter;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        if (!isVisible() || bounds.isEmpty()) {
            return;
        }
        // The smaller side sets the diameter so the circle fits bounds that are not square. size /
        // 2 uses integer division.
        final int size = Math.min(bounds.width(), bounds.height());

        paint.setColor(backgroundColor);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), size / 2, paint);

        Drawable letterIcon = getLetterDrawable(text);
        // The icon is turned into a bitmap and wrapped again on every draw call.
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                DrawableBitmaps.toBitmap(letterIcon));

        roundedBitmapDrawable.setAntiAlias(true);
        // A corner radius of half the bitmap height turns a square bitmap into a circle.
        roundedBitmapDrawable.setCornerRadius(roundedBitmapDrawable.getIntrinsicHeight() / 2);
        // Scale 1 and offset 0 make the icon fill the same square that the background circle
        // spans.
        roundedBitmapDrawable.setBounds(computeInsetBounds(1f, 0f));
        roundedBitmapDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
