package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * A contact photo stand-in: a circle in a colour picked from the lookup key (the same contact
 * always gets the same colour) with the name's first letter.
 */
public class LetterTile extends Drawable {
    private static final int[] COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF6C00, 0xFF8D6E63,
            0xFFAB47BC, 0xFF42A5F5, 0xFF66BB6A, 0xFFEC407A};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letter;
    private int color = COLORS[0];
    private int alpha = 255;

    public LetterTile(Context context) {
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setContactDetails(String name, String lookupKey) {
        letter = TextUtils.isEmpty(name) ? null
                : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(Locale.getDefault());
        String key = TextUtils.isEmpty(lookupKey) ? name : lookupKey;
        color = COLORS[key == null ? 0 : Math.abs(key.hashCode() % COLORS.length)];
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        if (letter != null) {
            paint.setColor(Color.WHITE);
            paint.setAlpha(alpha);
            paint.setTextSize(radius);
            canvas.drawText(letter, bounds.exactCenterX(),
                    bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
