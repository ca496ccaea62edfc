package unnamed;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;

/** Gives a screen's toolbar the theme's control colour on its back arrow, mirrored for RTL. */
public final class ToolbarStyler {
    private ToolbarStyler() {}

    public static void apply(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        Drawable icon = toolbar.getNavigationIcon();
        if (icon == null) {
            return;
        }
        icon = icon.mutate();
        icon.setAutoMirrored(true);
        TypedValue value = new TypedValue();
        if (toolbar.getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorControlNormal, value, true)) {
            icon.setTint(value.resourceId != 0 ? toolbar.getContext().getColor(value.resourceId) : value.data);
        }
        toolbar.setNavigationIcon(icon);
    }
}
