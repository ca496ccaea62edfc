/*
 * Builds and clips list-item backgrounds according to a row's place in a group. clipRoundedCorners
 * clips a canvas to the view's bounds with rounded corners chosen by a position code, reusing one
 * Path, RectF and radius array across calls. createBackgroundDrawable picks a normal and a pressed
 * drawable and passes both to the base class. Under the first theme name these are shape drawables
 * with an inset rounded press highlight; otherwise they are plain colors. It returns the base
 * class's combined background, or a selected-state wrapper for position 2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.transsion.widgetslistitemlayout.R;

import java.util.Arrays;

public class ListItemBackgroundDrawable extends BaseItemBackground {

    public Path clipPath;
    public RectF clipRect;
    public float[] cornerRadii;

    public ListItemBackgroundDrawable(Context context, View view) {
        super(context, view);
    }

    public void drawBackground(Canvas canvas, View view, int position) {
        clipRoundedCorners(canvas, view, position,
                context.getResources().getDimension(R.dimen.os_list_item_corners_radius));
    }

    public void clipRoundedCorners(
            Canvas canvas, View view, int position, float radius) {
        // All three are allocated together on first use and reused afterwards, so repeated draws
        // do not allocate.
        if (clipPath == null) {
            clipPath = new Path();
            clipRect = new RectF();
            cornerRadii = new float[8];
        }
        // 1：四角圆角；2：仅顶部圆角；3：仅底部圆角；其他：无圆角
        if (position == 1) {
            Arrays.fill(cornerRadii, radius);
        } else if (position == 2) {
            // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so indexes 0–3 are the top corners. Position 2 with radius 8 gives
            // {8,8,8,8,0,0,0,0}.
            Arrays.fill(cornerRadii, 0, 4, radius);
            Arrays.fill(cornerRadii, 4, cornerRadii.length, 0f);
        } else if (position == 3) {
            Arrays.fill(cornerRadii, 0, 4, 0f);
            Arrays.fill(cornerRadii, 4, cornerRadii.length, radius);
        } else {
            Arrays.fill(cornerRadii, 0f);
        }
        // Without the reset, the new rectangle would be added to the previous call's path.
        clipPath.reset();
        clipRect.set(0, 0, view.getWidth(), view.getHeight());
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW);
        canvas.clipPath(clipPath);
    }

    public Drawable getBackgroundDrawable(int position) {
        // Passes posIndex 0, so under the first theme the normal drawable is the square-cornered
        // rectangle.
        return createBackgroundDrawable(position, 0);
    }

    public Drawable createBackgroundDrawable(int position, int posIndex) {
        int pressColor =
                ContextCompat.getColor(context, R.color.os_press_primary_color);
        // position picks the press color and the selection wrapper, while posIndex picks the
        // corner shape. Position 0 makes the pressed state invisible.
        if (position == 0) {
            pressColor = Color.TRANSPARENT;
        }
        Drawable bgDrawable;
        Drawable pressDrawable;

        if (ThemeNames.NAMES[0].equalsIgnoreCase(ThemeNames.getCurrentTheme())) {
            float[] outerRadius = new float[8];
            Arrays.fill(outerRadius,
                    context.getResources().getDimension(R.dimen.os_list_item_corners_radius_inset));
            int padding = (int) context.getResources()
                    .getDimension(R.dimen.os_list_item_bg_inset_padding);

            RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setColor(pressColor);
            // The press shape is inset by padding on all sides, so the highlight sits inside the
            // row's edges.
            pressDrawable = new InsetDrawable(shapeDrawable, padding);

            if (posIndex == 1) {
                bgDrawable = ContextCompat.getDrawable(
                        context, R.drawable.os_list_item_view_bg_corners_normal);
            } else if (posIndex == 2) {
                bgDrawable = ContextCompat.getDrawable(
                        context, R.drawable.os_list_item_view_bg_top_corners_normal);
            } else if (posIndex == 3) {
                bgDrawable = ContextCompat.getDrawable(
                        context, R.drawable.os_list_item_view_bg_bottom_corners_normal);
            } else {
                bgDrawable = ContextCompat.getDrawable(
                        context, R.drawable.os_list_item_view_bg_rectangle_normal);
            }
            setDrawableNormal(bgDrawable);
            setDrawablePress(pressDrawable);
        } else {
            int backgroundColor = OsSkinUtils.getBackgroundColor(context);
            bgDrawable = new ColorDrawable(backgroundColor);
            setDrawableNormal(bgDrawable);
            setDrawablePress(new ColorDrawable(pressColor));
        }

        // For position 2, a new StateListDrawable shows the selected color when selected and
        // bgDrawable otherwise, leaving out the pressed drawable even though it was already passed
        // to the base class.
        if (position == 2) {
            StateListDrawable selectedDrawable = new StateListDrawable();
            selectedDrawable.addState(new int[] {android.R.attr.state_selected},
                    new ColorDrawable(ContextCompat.getColor(
                            context, R.color.os_liv_selected)));
            selectedDrawable.addState(new int[] {}, bgDrawable);
            return selectedDrawable;
        } else {
            return getBackground();
        }
    }
}
