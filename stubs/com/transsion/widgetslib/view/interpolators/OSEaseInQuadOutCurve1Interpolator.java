// Stand-in for the vendor UI library's com.transsion.widgetslib.view.interpolators.OSEaseInQuadOutCurve1Interpolator:
// an ease-in-out cubic bezier curve (standard values; the library's own are not known).
package com.transsion.widgetslib.view.interpolators;

import android.view.animation.PathInterpolator;

public class OSEaseInQuadOutCurve1Interpolator extends PathInterpolator {
    public OSEaseInQuadOutCurve1Interpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
