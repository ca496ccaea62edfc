/*
 * Immutable holder of one non-null o44 value, exposed as the field a, with a readable toString.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class WaiterEB {
  @JvmField
  @NotNull
  public final o44 a;

  public WaiterEB(@NotNull o44 a) {
    this.a = a;
  }

  @NotNull
  public String toString() {
    return "WaiterEB(" + this.a + ')';
  }

}
