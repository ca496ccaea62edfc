/*
 * Defines five service states as singleton subclasses, each carrying an int code: Initial 0,
 * Resumed 1, Paused 2, Completed 3 and Running 4. The static methods on the outer class forward to
 * Companion, which hands back the shared INSTANCE objects. convertServiceStatus maps a raw code
 * back to its singleton and rejects anything outside 0 to 4. Each subclass compares equal to any
 * object of the same subclass and returns a fixed hash constant.
 */
package com.transsion.island.sdk.bean;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ServiceStatus {

  public static final Companion Companion = new Companion(null);

  /**
   * Raw code that convertServiceStatus accepts back, kept in the range 0 to 4 by the five
   * subclasses.
   */
  public final int status;

  private ServiceStatus(int status) {
    this.status = status;
  }

  /**
   * Public entry used by the subclasses, which pass null for the marker; only status is kept.
   */
  public ServiceStatus(int status, DefaultConstructorMarker defaultConstructorMarker) {
    this(status);
  }

  public final int getStatus() {
    return this.status;
  }

  /**
   * Static forwarders so callers can write ServiceStatus.Completed() and get the same singleton
   * that Companion returns.
   */
  @JvmStatic
  @NotNull
  public static final Completed Completed() {
    return Companion.Completed();
  }

  @JvmStatic
  @NotNull
  public static final Initial Initial() {
    return Companion.Initial();
  }

  @JvmStatic
  @NotNull
  public static final Paused Paused() {
    return Companion.Paused();
  }

  @JvmStatic
  @NotNull
  public static final Resumed Resumed() {
    return Companion.Resumed();
  }

  @JvmStatic
  @NotNull
  public static final Running Running() {
    return Companion.Running();
  }

  public static final class Initial extends ServiceStatus {

    public static final Initial INSTANCE = new Initial();

    public Initial() {
      super(0, null);
    }

    /**
     * Type-only equality, matching the fixed hashCode below, so instances built with the public
     * constructor still equal INSTANCE.
     */
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Initial;
    }

    public int hashCode() {
      return 1740705358;
    }

    public String toString() {
      return "Initial";
    }
  }

  public static final class Resumed extends ServiceStatus {

    public static final Resumed INSTANCE = new Resumed();

    public Resumed() {
      super(1, null);
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Resumed;
    }

    public int hashCode() {
      return 889910497;
    }

    public String toString() {
      return "Resumed";
    }
  }

  public static final class Paused extends ServiceStatus {

    public static final Paused INSTANCE = new Paused();

    public Paused() {
      super(2, null);
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Paused;
    }

    public int hashCode() {
      return -32188188;
    }

    public String toString() {
      return "Paused";
    }
  }

  public static final class Completed extends ServiceStatus {

    public static final Completed INSTANCE = new Completed();

    public Completed() {
      super(3, null);
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Completed;
    }

    public int hashCode() {
      return 921637589;
    }

    public String toString() {
      return "Completed";
    }
  }

  /**
   * Running carries 4, the highest code, even though it is declared last rather than in any
   * lifecycle order.
   */
  public static final class Running extends ServiceStatus {

    public static final Running INSTANCE = new Running();

    public Running() {
      super(4, null);
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Running;
    }

    public int hashCode() {
      return 1343147209;
    }

    public String toString() {
      return "Running";
    }
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Each Companion factory returns the same shared INSTANCE on every call, never a new object.
     */
    @NotNull
    @JvmStatic
    public final Initial Initial() {
      return Initial.INSTANCE;
    }

    @NotNull
    @JvmStatic
    public final Resumed Resumed() {
      return Resumed.INSTANCE;
    }

    @NotNull
    @JvmStatic
    public final Paused Paused() {
      return Paused.INSTANCE;
    }

    @NotNull
    @JvmStatic
    public final Completed Completed() {
      return Completed.INSTANCE;
    }

    @NotNull
    @JvmStatic
    public final Running Running() {
      return Running.INSTANCE;
    }

    /**
     * Compared one value at a time, for example 3 returns Completed.INSTANCE and 4 falls through
     * to Running.INSTANCE.
     */
    @NotNull
    public final ServiceStatus convertServiceStatus(int status) {
      ServiceStatus result;
      if (status == 0) {
        result = Initial.INSTANCE;
      } else if (status == 1) {
        result = Resumed.INSTANCE;
      } else if (status == 2) {
        result = Paused.INSTANCE;
      } else if (status == 3) {
        result = Completed.INSTANCE;
      } else {
        // Any code outside 0 to 4, such as 5 or -1, throws IllegalArgumentException("Unknown
        // status: 5").
        if (status != 4) {
          throw new IllegalArgumentException("Unknown status: " + status);
        }
        result = Running.INSTANCE;
      }
      return result;
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
