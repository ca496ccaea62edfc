/*
 * Models a two-valued result code as singletons: Success carries 0 and Failed carries -1. Callers
 * get the INSTANCE objects through the static factories or Companion. convertCode maps a raw int
 * back to one of them, and Translation uses the pair to store its code in a parcel as a plain int.
 */
package com.transsion.island.sdk.bean;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Code {

  public static final Companion Companion = new Companion(null);
  public final int code;

  private Code(int code) {
    this.code = code;
  }

  public Code(int code, DefaultConstructorMarker defaultConstructorMarker) {
    this(code);
  }

  public final int getCode() {
    return this.code;
  }

  @JvmStatic
  @NotNull
  public static final Failed Failed() {
    return Companion.Failed();
  }

  @JvmStatic
  @NotNull
  public static final Success Success() {
    return Companion.Success();
  }

  public static final class Success extends Code {

    public static final Success INSTANCE = new Success();

    public Success() {
      super(0, null);
    }

    /**
     * Equality is by type only, so any Success object equals Success.INSTANCE.
     */
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Success;
    }

    public int hashCode() {
      return -200027471;
    }

    public String toString() {
      return "Success";
    }
  }

  public static final class Failed extends Code {

    public static final Failed INSTANCE = new Failed();

    public Failed() {
      super(-1, null);
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Failed;
    }

    public int hashCode() {
      return 434369487;
    }

    public String toString() {
      return "Failed";
    }
  }

  public static final class Companion {

    private Companion() {
    }

    @NotNull
    @JvmStatic
    public final Success Success() {
      return Success.INSTANCE;
    }

    @NotNull
    @JvmStatic
    public final Failed Failed() {
      return Failed.INSTANCE;
    }

    @NotNull
    public final Code convertCode(int status) {
      Code result;
      // Only 0 and -1 are accepted, for example 1 throws IllegalArgumentException("Unknown status:
      // 1"), so the int written from getCode always round-trips.
      if (status == 0) {
        result = Success.INSTANCE;
      } else {
        if (status != -1) {
          throw new IllegalArgumentException("Unknown status: " + status);
        }
        result = Failed.INSTANCE;
      }
      return result;
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
