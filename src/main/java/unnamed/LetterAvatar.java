package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * A round avatar with the contact's first letter, its colour picked from the contact's key; with
 * no name it is a plain grey circle.
 */
public class LetterAvatar extends Drawable {
    private static final int[] COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF6C00, 0xFF8E24AA, 0xFF43A047};
    private static final int DEFAULT_COLOR = 0xFF9E9E9E;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String letter;

    public LetterAvatar(Context context) {
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        reset();
    }

    public void setDisplayName(String name, String key) {
        letter = TextUtils.isEmpty(name) ? null : name.substring(0, name.offsetByCodePoints(0, 1))
                .toUpperCase();
        String colorKey = TextUtils.isEmpty(key) ? name : key;
        circlePaint.setColor(TextUtils.isEmpty(colorKey) ? DEFAULT_COLOR
                : COLORS[Math.abs(colorKey.hashCode() % COLORS.length)]);
        invalidateSelf();
    }

    public void reset() {
        letter = null;
        circlePaint.setColor(DEFAULT_COLOR);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        if (letter != null) {
            textPaint.setTextSize(radius);
            textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
            canvas.drawText(letter, bounds.exactCenterX(),
                    bounds.exactCenterY() + textBounds.height() / 2f, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
