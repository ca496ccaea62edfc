/*
 * Passes four fixed curve parameters (0.5, 0, 0.5, 1) to the parent interpolator and adds no
 * behaviour of its own.
 */
package com.transsion.widgetslib.view.interpolators;

import unnamed.CubicBezierInterpolator;

public class OSEaseInOutQuadCurveInterpolator extends CubicBezierInterpolator {

    public OSEaseInOutQuadCurveInterpolator() {
        super(0.5f, 0f, 0.5f, 1f);
    }
}
