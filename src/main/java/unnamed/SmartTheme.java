/*
 * Supplies app colors and theme styles chosen from the OS type in ThemeResolver. The constructor
 * switches the application context to the matching no-action-bar style. It then reads thirteen
 * color attributes from that style once into fields, using -1 when an attribute is absent. The
 * primary, accent and text getters assert that their value was found, while getColor resolves an
 * attribute against the current theme on every call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;

import com.android.dialer.theme.base.Theme;
import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;

import javax.inject.Singleton;

@Singleton
public class SmartTheme implements Theme {
    /**
     * Every color field holds -1 until the constructor fills it, and -1 is also the default stored
     * when the style lacks the attribute.
     */
    public int iconColor = -1;
    public int iconSecondaryColor = -1;

    public int primaryColor = -1;

    public int primaryDarkColor = -1;

    public int accentColor = -1;
    public int textPrimaryColor = -1;
    public int textSecondaryColor = -1;
    public int textPrimaryInverseColor = -1;
    public int textHintColor = -1;
    public int backgroundColor = -1;
    public int backgroundFloatingColor = -1;

    public int textOnUnthemedDarkColor = -1;

    public int iconOnUnthemedDarkColor = -1;

    public Context context;

    public TypedValue typedValue;

    public SmartTheme(Context mContext) {
        Context context2 = mContext.getApplicationContext();
        // The theme is set on the shared application context, so later lookups through
        // context.getTheme resolve against this style.
        context2.setTheme(getNoActionBarThemeResId());
        this.context = context2;
        this.typedValue = new TypedValue();

        // The order of this attribute array fixes the indices read below, from 0 for colorPrimary
        // to 12 for the icon-on-dark color. Adding or reordering attributes means updating both
        // the array and the indices.
        TypedArray typedArray = context2.getTheme()
                .obtainStyledAttributes(getNoActionBarThemeResId(),
                        new int[]{android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark,
                                android.R.attr.colorAccent, android.R.attr.textColorPrimary,
                                android.R.attr.textColorSecondary,
                                android.R.attr.textColorPrimaryInverse,
                                android.R.attr.textColorHint, android.R.attr.colorBackground,
                                android.R.attr.colorBackgroundFloating, R.attr.colorIcon,
                                R.attr.colorIconSecondary,
                                R.attr.colorTextOnUnthemedDarkBackground,
                                R.attr.colorIconOnUnthemedDarkBackground});
        primaryColor = typedArray.getColor(0, -1);
        primaryDarkColor = typedArray.getColor(1, -1);
        accentColor = typedArray.getColor(2, -1);
        textPrimaryColor = typedArray.getColor(3, -1);
        textSecondaryColor = typedArray.getColor(4, -1);
        textPrimaryInverseColor = typedArray.getColor(5, -1);
        textHintColor = typedArray.getColor(6, -1);
        backgroundColor = typedArray.getColor(7, -1);
        backgroundFloatingColor = typedArray.getColor(8, -1);
        iconColor = typedArray.getColor(9, -1);
        iconSecondaryColor = typedArray.getColor(10, -1);
        textOnUnthemedDarkColor = typedArray.getColor(11, -1);
        iconOnUnthemedDarkColor = typedArray.getColor(12, -1);
        // Returns the TypedArray to the system pool, so it must not be read after this.
        typedArray.recycle();
    }


    /**
     * Resolves with reference following turned on. A failure is printed and an empty TypedValue is
     * still returned. Null comes back only when the context has no theme.
     */
    public final TypedValue resolveThemeAttribute(int i) {
        Resources.Theme theme = context.getTheme();
        if (theme == null) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        try {
            theme.resolveAttribute(i, typedValue, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typedValue;
    }

    @Override
    public int getColor(int i) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(i);
        // Returns the resolved value's resourceId, not a color value. This is 0 when the attribute
        // holds a literal color instead of a resource reference, and 0 when there is no theme.
        return resolveThemeAttribute == null ? 0 : resolveThemeAttribute.resourceId;
    }

    @Override
    public int getPrimaryColor() {
        // Fails through Assert when the style gave no colorPrimary.
        Assert.checkArgument(primaryColor != -1);
        return primaryColor;
    }

    @Override
    @ColorInt
    public int getAccentColor() {
        Assert.checkArgument(accentColor != -1);
        return accentColor;
    }

    @Override
    @ColorInt
    public int getTextColor() {
        Assert.checkArgument(textPrimaryColor != -1);
        return textPrimaryColor;
    }

    /**
     * Return Theme style by brand string
     *
     * @return Theme style int
     */
    @Override
    public int getThemeStyle() {
        // osType must be non-null, since switching on a null String throws NullPointerException.
        // Any value other than the three listed gets the default style.
        String str = ThemeResolver.osType;
        switch (str) {
            case "itel":
                return R.style.OS_Theme_ITEL_AppCompat;
            case "xos":
                return R.style.OS_Theme_XOS_AppCompat;
            case "hios":
                return R.style.OS_Theme_HIOS_AppCompat;
            default:
                return R.style.AppTheme3Rd;
        }
    }


    @StyleRes
    public int getNoActionBarThemeResId() {
        // Uses the same OS mapping as getThemeStyle but returns no-action-bar styles. The
        // constructor reads its colors from the style returned here.
        String str = ThemeResolver.osType;
        switch (str) {
            case "xos":
                return R.style.APP_OS_THEME_XOS_NoActionBar;
            case "itel":
                return R.style.APP_OS_THEME_ITEL_NoActionBar;
            case "hios":
                return R.style.APP_OS_THEME_HIOS_NoActionBar;
            default:
                return R.style.APP_AppTheme3Rd_NoActionBar;
        }
    }
}
