package unnamed;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;

import java.lang.reflect.Field;

/**
 * The collapsing app bar of the call log: whether it was left expanded, and the title's draw
 * position, which the layout keeps private (reached by reflection).
 */
public final class AppBarHelper {
  private AppBarHelper() {}

  /** Whether the app bar was last fully expanded; the call log restores it when shown again. */
  public static boolean expanded = true;

  /** The layout's title drawer, or null when it can't be reached. */
  public static CollapsingTextHelper getTextHelper(CollapsingToolbarLayout layout) {
    try {
      Field field = CollapsingToolbarLayout.class.getDeclaredField("collapsingTextHelper");
      field.setAccessible(true);
      return (CollapsingTextHelper) field.get(layout);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  /** The title drawer's current vertical draw position, or null. */
  public static Field getTextField(CollapsingToolbarLayout layout) {
    try {
      Field field = CollapsingTextHelper.class.getDeclaredField("currentDrawY");
      field.setAccessible(true);
      return field;
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  /** Keeps the title in place while the app bar is pulled down by offset pixels. */
  public static void applyTranslation(float offset, CollapsingTextHelper helper, Field drawY) {
    if (helper == null || drawY == null) {
      return;
    }
    try {
      helper.recalculate();
      drawY.setFloat(helper, drawY.getFloat(helper) - offset);
    } catch (IllegalAccessException e) {
      // The title then moves with the bar.
    }
  }
}
