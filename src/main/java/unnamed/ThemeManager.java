package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.android.contacts.util.ThemeUtils;

/** The list-row look of the OS skin that ThemeLinearLayout/ThemeRelativeLayout take on. */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /** Rows are rounded cards inset from the screen edge (the skin's new list theme). */
    public boolean isCardStyle() {
        return ThemeUtils.isNewListTheme();
    }

    /** The background shape a row asks for; every skin draws the shape it is given. */
    public int getDrawableType(int drawableType) {
        return drawableType;
    }

    /** Start and end padding of a row, in pixels. */
    public int getItemPadding() {
        return DensityUtil.dpToPx(16f);
    }

    /** Start and end margin of a card row, in pixels. */
    public int getItemMargin() {
        return DensityUtil.dpToPx(16f);
    }

    /** The theme's pressable row background, used outside card style. */
    public static Drawable getDefaultBackground(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.selectableItemBackground});
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }
}
