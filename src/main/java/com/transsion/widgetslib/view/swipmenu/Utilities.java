package com.transsion.widgetslib.view.swipmenu;

public final class Utilities {

    /**
     * Ensures that {@param a} is betweeen (inclusive) {@param b} and {@param c}.
     */
    public static int boundToRange(int a, int b, int c) {
        // Clamps a into [b, c]. If b exceeds c the result is b, since max runs last; (5, 0, 3)
        // gives 3.
        return Math.max(b, Math.min(a, c));
    }

    public static float boundToRange(float a,float b,float c){
        return Math.max(b, Math.min(a, c));
    }
}
