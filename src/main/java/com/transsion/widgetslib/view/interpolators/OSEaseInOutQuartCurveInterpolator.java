/*
 * Passes four fixed curve parameters (0.7, 0, 0.2, 1) to the parent interpolator and adds no
 * behaviour of its own.
 */
package com.transsion.widgetslib.view.interpolators;

import unnamed.CubicBezierInterpolator;

public class OSEaseInOutQuartCurveInterpolator extends CubicBezierInterpolator {

    public OSEaseInOutQuartCurveInterpolator() {
        super(0.7f, 0f, 0.2f, 1f);
    }
}
