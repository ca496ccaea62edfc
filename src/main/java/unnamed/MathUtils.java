/*
 * Numeric helpers (floor division and modulo, clamping, range tests and linear interpolation),
 * conversion of vertex-and-curve data into an Android Path, and a helper for matching key paths.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class MathUtils {

    /** Integer division rounded toward negative infinity. */
    public static int floorDivInt(int a, int b) {
        // Java division truncates toward zero, so a negative quotient with a remainder is stepped
        // down. For a = -7 and b = 2: q = -3, r = -1, and the signs differ, giving -4. If b is 0,
        // an ArithmeticException is thrown.
        int q = a / b;
        int r = a - b * q;
        int qSign = ((a ^ b) >= 0) ? 1 : -1;
        return r != 0 && qSign < 0 ? q + qSign : q;
    }

    /**
     * Both arguments are truncated to int first, so (5.9, 2.5) becomes floorModInt(5, 2), which is
     * 1.
     */
    public static int floorModFloat(float a, float b) {
        return floorModInt((int) a, (int) b);
    }

    public static int floorModInt(int a, int b) {
        return a - b * (floorDivInt(a, b));
    }

    /**
     * When min exceeds max, min wins, so clampInt(5, 10, 0) returns 10.
     */
    public static float clampFloat(float a, float min, float max) {
        return Math.max(min, Math.min(max, a));
    }

    public static int clampInt(int a, int min, int max) {
        return Math.max(min, Math.min(max, a));
    }

    public static boolean inRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    /**
     * Holds the previous vertex while buildPath loops, and every call overwrites it.
     */
    public static final PointF scratchPoint = new PointF();

    public static void buildPath(PathData path, Path target) {
        target.reset();
        PointF pos = path.getInitialPoint();
        target.moveTo(pos.x, pos.y);
        scratchPoint.set(pos.x, pos.y);

        for (int i = 0; i < path.getCurves().size(); i++) {
            CubicCurveData curve = path.getCurves().get(i);

            PointF controlPoint1 = curve.getControlPoint1();
            PointF controlPoint2 = curve.getControlPoint2();
            pos = curve.getVertex();

            // A curve whose first control point sits on the previous vertex and whose second sits
            // on its own vertex is drawn as a straight segment.
            if (controlPoint1.equals(scratchPoint) && controlPoint2.equals(pos)) {
                target.lineTo(pos.x, pos.y);
            } else {
                target.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, pos.x, pos.y);
            }
            scratchPoint.set(pos.x, pos.y);
        }

        if (path.isClosed()) {
            target.close();
        }
    }

    public static void addIfMatch(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath parent, KeyPathElement child) {
        if (keyPath.fullyResolvesTo(child.getName(), depth)) {
            accumulator.add(parent.addKey(child.getName()).resolve(child));
        }
    }

    public static float lerp(float a, float b, @FloatRange(from = 0f, to = 1f) float percentage) {
        return a + percentage * (b - a);
    }

    public static int lerpInt(int a, int b, @FloatRange(from = 0f, to = 1f) float percentage) {
        // The product is truncated toward zero, so lerpInt(0, 3, 0.5f) returns 1.
        return (int) (a + percentage * (b - a));
    }

    public static PointF add(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }
}
