/*
 * Maps a color to a palette. A color of 0 yields the theme's primary and secondary colors. A color
 * found in the light background array is paired with the dark array entry at the same index, and
 * any other color goes to super.a.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.sh.smart.caller.R;
import com.torsario.base.common.util.MaterialColorMapUtils;

public class ThemeColorMap extends MaterialColorMapUtils {
    public final Resources resources;
    public final Context context;

    /**
     * lightColors and darkColors are read as parallel arrays with a shared index.
     */
    public final TypedArray lightColors;
    public final TypedArray darkColors;

    public ThemeColorMap(Context context) {
        super(context.getResources());
        this.resources = context.getResources();
        this.context = context;
        this.lightColors = this.resources.obtainTypedArray(R.array.background_colors);
        this.darkColors = this.resources.obtainTypedArray(R.array.background_colors_dark);
    }

    public static MaterialPalette createDefaultPalette(Context context) {
        int primaryColor = AppSubcomponent.fromContext(context).getTheme().getPrimaryColor();
        int secondaryColor = AppSubcomponent.fromContext(context).getTheme().getSecondaryColor();
        return new MaterialPalette(primaryColor, secondaryColor);
    }

    @Override
    public MaterialColorMapUtils.MaterialPalette a(int color) {
        if (color == 0) {
            return createDefaultPalette(this.context);
        }
        // Pair a known light background color with its dark counterpart
        for (int i = 0; i < this.lightColors.length(); i++) {
            // getColor with default 0 reads entries that are not colors as 0, which never matches
            // because color 0 returned earlier. Example: a match at index 2 gives the palette
            // (light[2], dark[2]).
            if (this.lightColors.getColor(i, 0) == color) {
                return new MaterialColorMapUtils.MaterialPalette(this.lightColors.getColor(i, 0), this.darkColors.getColor(i, 0));
            }
        }
        return super.a(color);
    }
}
