package unnamed;

import android.graphics.Point;

/**
 * The screen point of the last touch that starts a call from a list, handed to the in-call
 * screen (extra "touchPoint") so its entry animation can start there. Empty until a point is set.
 */
public final class TouchPointHolder {
    private static final TouchPointHolder INSTANCE = new TouchPointHolder();
    private Point touchPoint;

    public static TouchPointHolder getInstance() {
        return INSTANCE;
    }

    public boolean hasTouchPoint() {
        return touchPoint != null;
    }

    public Point getTouchPoint() {
        return touchPoint;
    }
}
