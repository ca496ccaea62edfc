/*
 * Single shared instance of a type with no value, whose toString prints kotlin.Unit.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UnitValue
{
    @NotNull
    public static final UnitValue instance = new UnitValue();

    @Override
    @NotNull
    public String toString() {
        return "kotlin.Unit";
    }
}
