/*
 * Passes four fixed curve parameters (0.33, 0, 0.66, 1) to the parent interpolator and adds no
 * behaviour of its own.
 */
package com.transsion.widgetslib.view.interpolators;

import unnamed.CubicBezierInterpolator;

public class OSSharpCurveInterpolator extends CubicBezierInterpolator {

    public OSSharpCurveInterpolator() {
        super(0.33f, 0f, 0.66f, 1f);
    }
}
