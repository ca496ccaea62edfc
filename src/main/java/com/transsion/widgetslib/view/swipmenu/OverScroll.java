/*
 * Holds two static damping helpers for drag past a limit: one reduces an overscroll distance along
 * an easing curve, the other returns a shrinking factor.
 */
package com.transsion.widgetslib.view.swipmenu;

public class OverScroll {

    public static final float OVERSCROLL_DAMP_FACTOR = 0.3f;

    public static int dampedScroll(float distance, int height) {
        if (Float.compare(distance, 0) == 0) {
            return 0;
        }
        final float scrollDistance = (distance / height);

        // The distance is normalised by height, eased with (f−1)³+1, signed, capped at 1 and
        // scaled by 0.3·height. For example, 50 over 100 gives 0.875, then 26.
        final float scrollFactor = scrollDistance / Math.abs(scrollDistance)
                * overScrollInfluenceCurve(Math.abs(scrollDistance));

        return Math.round(((Math.abs(scrollFactor) >= 1) ? scrollFactor / Math.abs(scrollFactor) : scrollFactor)
                * OVERSCROLL_DAMP_FACTOR * height);
    }

    public static float dampedScroll(float currentX, float length, int width) {
        if (Float.compare(length, 0) == 0) {
            return 0;
        }

        float fr = 1.0f - (Math.abs(currentX) - Math.abs(length)) / width;
        // The factor is 0.6·(1 − (|currentX| − |length|)/width)⁴, which gives 0.6 when the two
        // magnitudes are equal.
        float r = 0.6f * (float) Math.pow(fr, 4);
        return r;
    }

    private static float overScrollInfluenceCurve(float f) {
        f -= 1.0f;
        return f * f * f + 1;
    }
}
