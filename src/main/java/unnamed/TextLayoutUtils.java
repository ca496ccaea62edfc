/*
 * Tests whether text fits within a maximum number of lines at a given pixel width, by laying it
 * out with StaticLayout. fitsWithTrailingSpaces pads or trims the text before the test, and
 * fitsWithinLinesScaled converts an sp size to a text size first. Both then delegate to
 * fitsWithinLines, which does the layout.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextLayoutUtils {
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Size is a raw text size in pixels. One "a" is appended before measuring, so the answer means
     * "fits with room for one more character": text that exactly fills a single line wraps, and
     * maxLines 1 gives false. Null text is measured as "a" alone.
     */
    public static boolean fitsWithinLines(Context context, CharSequence text, float size, float letterSpacing, int maxLines, int targetWidth) {
        boolean isValid = false;

        // Skip if width or context is invalid
        if (targetWidth <= 0 || context == null) {
            return isValid;
        }

        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        paint.setLetterSpacing(letterSpacing);

        // Append a trailing character before measuring
        CharSequence newText = "a";
        if (text != null) {
            newText = text + "a";
        }

        // Line spacing multiplier 1, extra 0, no font padding, so line count depends only on width
        // and paint.
        StaticLayout layout = new StaticLayout(newText, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        if (layout.getLineCount() <= maxLines) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * A positive count appends that many 'a' characters, and zero leaves the text as is. A
     * negative count trims from the end: "hello" with -2 becomes "hel". If the trim would remove
     * everything, only the first character is kept: "hi" with -2 or -5 becomes "h".
     */
    public static boolean fitsWithTrailingSpaces(Context context, CharSequence text, int spaceCount, float size, float letterSpacing, int maxLines, int targetWidth) {
        StringBuilder spaceText = new StringBuilder();
        for (int i = spaceCount; i > 0; i--) {
            spaceText.append('a');
        }

        // If removing characters, create a substring
        if (spaceCount < 0) {
            text = text.toString().substring(0, text.length() > -spaceCount ? text.length() + spaceCount: Math.min(1, text.length()));
        }

        // Create new string
        CharSequence newText = spaceText.length() > 0 ? text + spaceText.toString() : text;
        return fitsWithinLines(context, newText, size, letterSpacing, maxLines, targetWidth);
    }

    /**
     * In fixed-scale mode the size is taken as 3 × sp pixels, ignoring display metrics; otherwise
     * sp is converted with the display's metrics.
     */
    public static boolean fitsWithinLinesScaled(Context context, CharSequence text, float sp, float letterSpacing, int maxLines, int targetWidth) {
        if (OsSkinUtils.isFixedScaleMode(context)) {
            return fitsWithinLines(context, text, 3 * sp, letterSpacing, maxLines, targetWidth);
        } else {
            return fitsWithinLines(context, text, spToPx(context, sp), letterSpacing, maxLines, targetWidth);
        }
    }
}
