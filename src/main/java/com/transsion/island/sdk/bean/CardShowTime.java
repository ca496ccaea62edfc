/*
 * Defines a closed set of three card display durations, each a singleton subclass carrying an int
 * time: 5 for ShortDuration, 10 for MiddleDuration and 15 for LongDuration. The static factories
 * on the outer class forward to Companion, which returns the shared INSTANCE objects.
 * convertCardShowTime turns a raw int back into one of those objects. Equality is by subclass type
 * rather than by the time value, so a separately constructed ShortDuration still equals
 * ShortDuration.INSTANCE.
 */
package com.transsion.island.sdk.bean;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CardShowTime {

  public static final Companion Companion = new Companion(null);
  public final int time;

  private CardShowTime(int time) {
    this.time = time;
  }

  /**
   * Public entry used by the subclasses, which pass null for the marker; the marker is ignored and
   * only time is stored.
   */
  public CardShowTime(int time, DefaultConstructorMarker defaultConstructorMarker) {
    this(time);
  }

  public final int getTime() {
    return this.time;
  }

  @JvmStatic
  @NotNull
  public static final LongDuration LongDuration() {
    return Companion.LongDuration();
  }

  @JvmStatic
  @NotNull
  public static final MiddleDuration MiddleDuration() {
    return Companion.MiddleDuration();
  }

  @JvmStatic
  @NotNull
  public static final ShortDuration ShortDuration() {
    return Companion.ShortDuration();
  }

  public static final class ShortDuration extends CardShowTime {

    public static final ShortDuration INSTANCE = new ShortDuration();

    public ShortDuration() {
      super(5, null);
    }

    /**
     * Any ShortDuration equals any other, since the public constructor can make more than one
     * object and the check is by type alone.
     */
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof ShortDuration;
    }

    public int hashCode() {
      // Fixed constant, so every instance hashes alike, which fits the type-only equals.
      return -24830645;
    }

    public String toString() {
      return "ShortDuration";
    }
  }

  public static final class MiddleDuration extends CardShowTime {

    @NotNull
    public static final MiddleDuration INSTANCE = new MiddleDuration();

    public MiddleDuration() {
      super(10, null);
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof MiddleDuration;
    }

    public int hashCode() {
      return 1332110990;
    }

    public String toString() {
      return "MiddleDuration";
    }
  }

  public static final class LongDuration extends CardShowTime {

    @NotNull
    public static final LongDuration INSTANCE = new LongDuration();

    public LongDuration() {
      super(15, null);
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof LongDuration;
    }

    public int hashCode() {
      return -282867275;
    }

    public String toString() {
      return "LongDuration";
    }
  }

  public static final class Companion {

    private Companion() {
    }

    @NotNull
    @JvmStatic
    public final ShortDuration ShortDuration() {
      return ShortDuration.INSTANCE;
    }

    @NotNull
    @JvmStatic
    public final MiddleDuration MiddleDuration() {
      return MiddleDuration.INSTANCE;
    }

    @NotNull
    @JvmStatic
    public final LongDuration LongDuration() {
      return LongDuration.INSTANCE;
    }

    @NotNull
    public final CardShowTime convertCardShowTime(int time) {
      CardShowTime cardShowTime;
      if (time == 5) {
        cardShowTime = ShortDuration.INSTANCE;
      } else if (time == 10) {
        cardShowTime = MiddleDuration.INSTANCE;
      } else {
        if (time != 15) {
          throw new IllegalArgumentException("Unknown time: " + time);
        }
        cardShowTime = LongDuration.INSTANCE;
      }
      return cardShowTime;
    }

    /**
     * Marker constructor through which the outer class builds its single Companion with a null
     * argument.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
