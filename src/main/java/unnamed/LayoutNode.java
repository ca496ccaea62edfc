/*
 * LayoutNode is a mutable record of layout settings with public fields and a few getters. Only
 * width and marginLeft (0) and selectedIndex (-1) have explicit starting values. colors stays null
 * until it is assigned.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class LayoutNode {
    public LayoutContainer parent;
    public int spacing;
    public int height;
    public boolean visible;
    public int marginTop;
    public int gravity;
    public int weight;
    @ColorInt
    public int color;
    public int marginLeft = 0;
    /**
     * Final, so the list itself is never replaced; only its contents change.
     */
    public final List<LayoutContainer> children = new ArrayList<>();
    @ColorInt
    public int[] colors = null;
    public int width = 0;
    public int selectedIndex = -1;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getSpacing() {
        return spacing;
    }
}
