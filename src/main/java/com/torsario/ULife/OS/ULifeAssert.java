/*
 * Builds an IllegalStateException for the caller to throw and never throws it itself.
 */
package com.torsario.ULife.OS;

import javax.annotation.CheckReturnValue;

public class ULifeAssert {
    @CheckReturnValue
    public static IllegalStateException createIllegalStateFailException(String msg) {
        return new IllegalStateException(msg);
    }
}
