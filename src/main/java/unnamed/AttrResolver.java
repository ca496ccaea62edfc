/*
 * Reads colors, drawables and dimensions out of styled attribute arrays, and reads font-scale
 * thresholds from the current configuration. The three resource getters share one pattern. If the
 * index holds a resource id, they load it through AppCompatResources and return it when non-null.
 * Otherwise they return whatever the TypedArray itself resolves for that index. getVectorHelper
 * follows the same check but only wraps the id. The font checks compare Configuration.fontScale
 * against fixed thresholds.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class AttrResolver {

    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context, @NonNull TypedArray t, @StyleableRes int index) {
        // An index holding an inline color rather than a reference has no resource id, so it skips
        // AppCompatResources and goes straight to the TypedArray's own getter. The same happens
        // when AppCompatResources returns null.
        if (t.hasValue(index)) {
            int resid = t.getResourceId(index, Resources.ID_NULL);
            if (resid != Resources.ID_NULL) {
                ColorStateList c = AppCompatResources.getColorStateList(context, resid);
                if (c != null) {
                    return c;
                }
            }
        }

        return t.getColorStateList(index);
    }

    @Nullable
    public static ColorStateList getTintColorStateList(@NonNull Context context, @NonNull TintTypedArray t, @StyleableRes int index) {
        // Same steps as getColorStateList, but the values come from a TintTypedArray.
        if (t.hasValue(index)) {
            int resid = t.getResourceId(index, Resources.ID_NULL);
            if (resid != Resources.ID_NULL) {
                ColorStateList c = AppCompatResources.getColorStateList(context, resid);
                if (c != null) {
                    return c;
                }
            }
        }

        return t.getColorStateList(index);
    }

    public static boolean isLargeFont(@NonNull Context context) {
        Configuration scale = context.getResources().getConfiguration();
        // For example, a fontScale of 1.3 counts as large and 1.15 does not.
        return scale.fontScale >= 1.3f;
    }

    // Needs a fontScale of 2.0 or more, so 1.5 is large but not extra large.
    public static boolean isExtraLargeFont(@NonNull Context context) {
        Configuration scale = context.getResources().getConfiguration();
        return scale.fontScale >= 2f;
    }

    public static int getDimensionPixelSize(@NonNull Context context, @NonNull TypedArray t, @StyleableRes int index, int defValue) {
        final TypedValue tv = new TypedValue();
        // When the entry is a theme attribute reference rather than a dimension, tv.data holds
        // that attribute id and it is resolved against the context's theme. If the theme does not
        // define it, defValue is returned.
        if (t.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray a =
                    context.getTheme().obtainStyledAttributes(new int[]{tv.data});
            int resId = a.getDimensionPixelSize(0, defValue);
            // Recycling releases the temporary array only after its value has been read into
            // resId.
            a.recycle();
            return resId;
        }
        return t.getDimensionPixelSize(index, defValue);
    }

    public static float getFontScale(@NonNull Context context) {
        Configuration scale = context.getResources().getConfiguration();
        return scale.fontScale;
    }

    @StyleableRes
    public static int getFirstDefinedAttr(@NonNull TypedArray a, @StyleableRes int attr1, @StyleableRes int attr2) {
        // attr2 is returned whenever attr1 is unset, even if attr2 is unset too.
        return a.hasValue(attr1) ? attr1 : attr2;
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @NonNull TypedArray t, @StyleableRes int index) {
        if (t.hasValue(index)) {
            int resid = t.getResourceId(index, Resources.ID_NULL);
            if (resid != Resources.ID_NULL) {
                Drawable d = AppCompatResources.getDrawable(context, resid);
                if (d != null) {
                    return d;
                }
            }
        }

        return t.getDrawable(index);
    }

    @Nullable
    public static TintedDrawableHelper getVectorHelper(@NonNull Context context, @NonNull TypedArray t, @StyleableRes int index) {
        // Returns null when the index is unset or holds no resource id; otherwise a new helper is
        // built from the id.
        if (t.hasValue(index)) {
            int resid = t.getResourceId(index, Resources.ID_NULL);
            if (resid != Resources.ID_NULL) {
                return new TintedDrawableHelper(context, resid);
            }
        }

        return null;
    }
}
