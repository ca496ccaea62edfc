/*
 * Holds only a shared INSTANCE, and the private constructor stops other instances being made.
 */
package com.transsion.syteno.utils;

import org.jetbrains.annotations.NotNull;

public final class ExtFunc {
    @NotNull
    public static final ExtFunc INSTANCE = new ExtFunc();

    private ExtFunc ( ){
    }

}
