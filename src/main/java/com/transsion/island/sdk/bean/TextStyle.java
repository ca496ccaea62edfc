/*
 * Names two text styles as singletons, each identified by a string: "AbsoluteSizeSpan" and
 * "ForegroundColorSpan". That string is what CustomTextStyle writes into a parcel.
 * Companion.convertTextStyle maps it back to the matching INSTANCE and rejects every other name.
 * Equality is by subclass type, and each subclass returns a fixed hash constant.
 */
package com.transsion.island.sdk.bean;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract  class TextStyle {

    public static final Companion Companion = new Companion(null);
    /**
     * Name that is stored in parcels and must match one of the two strings convertTextStyle
     * recognizes.
     */
    public final String style;



    private TextStyle(String style) {
        this.style = style;
    }

    /**
     * Public entry used by the two subclasses, which pass null for the marker.
     */
    public TextStyle(String style, DefaultConstructorMarker defaultConstructorMarker) {
        this(style);
    }

    @JvmStatic
    @NotNull
    public static final AbsoluteSizeSpan AbsoluteSizeSpan() {
        return Companion.AbsoluteSizeSpan();
    }

    @JvmStatic
    @NotNull
    public static final ForegroundColorSpan ForegroundColorSpan() {
        return Companion.ForegroundColorSpan();
    }

    public static final class AbsoluteSizeSpan extends TextStyle {

        public static final AbsoluteSizeSpan INSTANCE = new AbsoluteSizeSpan();

        public AbsoluteSizeSpan() {
            super("AbsoluteSizeSpan", null);
        }

        /**
         * Any AbsoluteSizeSpan equals another regardless of identity, since the check is by type.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AbsoluteSizeSpan;
        }

        public int hashCode() {
            return -1611713189;
        }

        public String toString() {
            return "AbsoluteSizeSpan";
        }
    }

    public static final class ForegroundColorSpan extends TextStyle {

        public static final ForegroundColorSpan INSTANCE = new ForegroundColorSpan();

        public ForegroundColorSpan() {
            super("ForegroundColorSpan", null);
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ForegroundColorSpan;
        }

        public int hashCode() {
            return 1433280721;
        }

        public String toString() {
            return "ForegroundColorSpan";
        }
    }

    public static final class Companion {

        private Companion() {
        }

        @NotNull
        @JvmStatic
        public final ForegroundColorSpan ForegroundColorSpan() {
            return ForegroundColorSpan.INSTANCE;
        }

        @NotNull
        @JvmStatic
        public final AbsoluteSizeSpan AbsoluteSizeSpan() {
            return AbsoluteSizeSpan.INSTANCE;
        }

        @NotNull
        public final TextStyle convertTextStyle(@NotNull String style) {
            // A null name is rejected with an exception before any matching.
            Intrinsics.checkNotNullParameter(style, "style");
            TextStyle result;
            // Exact, case-sensitive comparison, so "foregroundColorSpan" or a name with trailing
            // spaces throws IllegalArgumentException.
            if (Intrinsics.areEqual(style, "ForegroundColorSpan")) {
                result = ForegroundColorSpan.INSTANCE;
            } else {
                if (!Intrinsics.areEqual(style, "AbsoluteSizeSpan")) {
                    throw new IllegalArgumentException("Unknown style: " + style);
                }
                result = AbsoluteSizeSpan.INSTANCE;
            }
            return result;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NotNull
    public final String getStyle() {
        return this.style;
    }
}
