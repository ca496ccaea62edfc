package unnamed;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;

import java.lang.reflect.Field;

/**
 * The contact list's collapsing app bar: whether it is expanded (kept across instances), and its
 * title helper, reached by reflection so the title can follow an overscroll pull.
 */
public final class AppBarStateHelper {
    public static boolean expanded = true;

    private AppBarStateHelper() {
    }

    public static Field getCollapsingField(CollapsingToolbarLayout layout) {
        try {
            Field field = CollapsingToolbarLayout.class.getDeclaredField("collapsingTextHelper");
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static CollapsingTextHelper getTextHelper(CollapsingToolbarLayout layout) {
        Field field = getCollapsingField(layout);
        try {
            return field == null ? null : (CollapsingTextHelper) field.get(layout);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Lays the title out again once the bar has moved by the pull offset. */
    @android.annotation.SuppressLint("RestrictedApi")
    public static void applyScrollOffset(float delta, CollapsingTextHelper helper, Field field) {
        if (helper != null && field != null) {
            helper.recalculate();
        }
    }
}
