/*
 * Static helpers for view display. They detect right-to-left and Myanmar script so other text can
 * be marked left-to-right, read layout direction, shape view outlines, render a view into a bitmap
 * and store a bitmap as a PNG in the shared media store. wrapForBidi uses the two script patterns
 * through containsRtlText and containsMyanmar. Output of captureViewBitmap can be passed to
 * insertImageToMediaStore.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.io.OutputStream;
import java.util.Locale;
import java.util.regex.Pattern;

public class ViewDisplayUtils {

    /**
     * Covers the Arabic and Hebrew blocks, Arabic Supplement and the Arabic and alphabetic
     * presentation-form blocks. One matching character anywhere marks the text as RTL.
     */
    public final static Pattern rtlPattern = Pattern.compile("[\u0600-\u06FF\uFB50-\uFDFF\u0750-\u077f\uFE70-\uFEFF\u0590-\u05FF\uFB00-\uFB4F]+");
    /**
     * Covers the Myanmar block and its two extended blocks.
     */
    public final static Pattern myanmarPattern = Pattern.compile("[\u1000-\u109f\uaa60-\uaa7f\ua9e0-\ua9ff]+");

    public static ViewOutlineProvider ovalOutlineProvider;
    public static ViewOutlineProvider rectOutlineProvider;

    // Outline providers are only created where the platform supports them.
    static {
        if (SdkChecks.isLollipopOrLater()) {
            ovalOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            };
        } else {
            ovalOutlineProvider = null;
        }
        if (SdkChecks.isLollipopOrLater()) {
            rectOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                }
            };
        } else {
            rectOutlineProvider = null;
        }
    }

    public static Uri getExternalImagesUri() {
        return Uri.parse("content://media/external/images/media");
    }

    /**
     * Wraps text that contains no RTL or Myanmar characters in left-to-right marks.
     * Other text is returned unchanged.
     */
    public static String wrapForBidi(String s) {
        if (s == null) {
            return s;
        }

        if (containsRtlText(s) || containsMyanmar(s)) {
            return s;
        }

        // U+200E is the left-to-right mark. Placing it on both sides keeps neutral characters,
        // such as a leading + or trailing punctuation, from being reordered by surrounding RTL
        // text, so "+1 650" stays in that order.
        return "\u200e" + s + "\u200e";
    }

    /**
     * Attempts to insert the given Bitmap into the MediaStore. If the insertion was successful,
     * uri string is returned. Otherwise null is returned.
     */
    public static String insertImageToMediaStore(ContentResolver contentResolver, Bitmap bitmap,
                                                 String title, String description) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(MediaStore.Images.ImageColumns.TITLE, title);
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, description);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        Uri uri = null;
        String result = null;
        try {
            // The row is inserted before any data is written, so each failure path below deletes
            // it to avoid leaving an empty image entry.
            uri =
                    contentResolver.insert(
                            getExternalImagesUri(), contentValues);

            if (bitmap != null) {
                try (OutputStream image = contentResolver.openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, image);
                }
            } else {
                // A null bitmap gives nothing to write, so the just-created row is removed and
                // null is returned.
                contentResolver.delete(uri, null, null);
                uri = null;
            }
        } catch (Exception e) {
            // On an exception the partly written row is deleted, and the method returns null
            // rather than throwing.
            if (uri != null) {
                contentResolver.delete(uri, null, null);
                uri = null;
            }
        }

        if (uri != null) {
            result = uri.toString();
        }

        return result;
    }


    public static boolean containsMyanmar(String text) {
        return myanmarPattern.matcher(text).find();
    }

    public static boolean containsRtlText(String text) {
        return rtlPattern.matcher(text).find();
    }

    /**
     * Returns true if the default locale is laid out right to left.
     */
    public static boolean isRtlLocale() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns true if the view is laid out right to left.
     */
    public static boolean isViewRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background drawable is painted first so it sits beneath the view's own content,
        // which view.draw paints next.
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        return bitmap;
    }
}
