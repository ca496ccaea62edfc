/*
 * Boxes boolean, int and long values; booleans come from Boolean.valueOf's shared instances, while
 * ints and longs are new objects made by their constructors.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class PrimitiveBoxingKt {
    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final Boolean boxBoolean(boolean value) {
        return Boolean.valueOf(value);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final Long boxLong(long value) {
        return new Long(value);
    }
}
