package unnamed;

import android.view.animation.PathInterpolator;

/**
 * A cubic bezier timing curve from (0,0) to (1,1) through the two control points (x1,y1) and
 * (x2,y2), as CSS's cubic-bezier().
 */
public class CubicBezierInterpolator extends PathInterpolator {

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
