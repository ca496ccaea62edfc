/*
 * Detects the device's OS skin once, from the ro.tranos.type system property, and caches it as one
 * of four lowercase labels. The static initializer runs initOSType when the class loads, and
 * getOsType and isXOS read that cached value afterwards, so a property change after load is not
 * seen.
 */
package com.transsion.syteno.utils;

import com.transsion.hubsdk.api.os.TranSystemProperties;

import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OSConfig {
    @NotNull
    public static final OSConfig INSTANCE = new OSConfig();
    /**
     * Must stay after INSTANCE: static fields initialize in text order, so moving it above would
     * call initOSType on a null INSTANCE.
     */
    @NotNull
    private static final String osType = INSTANCE.initOSType();

    @NotNull
    public final  String getOsType() {
        return osType;
    }

    @NotNull
    public final String initOSType() {
        Locale locale;
        // An unset property falls back to hios, so such devices report hios rather than other.
        String prop = TranSystemProperties.get("ro.tranos.type", OsType.HIOS);
        Intrinsics.checkNotNullExpressionValue(prop, "get(\"ro.tranos.type\", OsType.HIOS)");
        locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String os = prop.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(os, "this as java.lang.String).toLowerCase(locale)");
        // Substring tests run in this order and the first match wins: a value like XOS13
        // lowercases to xos13 and gives xos, while a value containing none of the labels gives
        // other.
        if (StringsKt.contains(os, OsType.XOS, false)) {
            return OsType.XOS;
        }
        if (StringsKt.contains(os, OsType.HIOS, false)) {
            return OsType.HIOS;
        }
        if (StringsKt.contains(os, OsType.ITEL, false)) {
            return OsType.ITEL;
        }
        return OsType.OTHER_OS;
    }

    public final boolean isXOS () {
        // Compares ignoring case, though the cached value is already lowercase.
        return StringsKt.equals(OsType.XOS, INSTANCE.getOsType(), true);
    }

    private OSConfig() {
    }

    public interface OsType {
        // Qualified access avoids a self-reference in this initializer
        @NotNull
        Companion Companion = OsType.Companion.$$INSTANCE;
        @NotNull
        String HIOS = "hios";
        @NotNull
        String ITEL = "itel";
        @NotNull
        String OTHER_OS = "other";
        @NotNull
        String XOS = "xos";

        /**
         * Repeats the interface constants; the two sets must stay equal or code reading them
         * through Companion sees different labels.
         */
        final class Companion {
            public static final Companion $$INSTANCE = new Companion();
            @NotNull
            public static final String HIOS = "hios";
            @NotNull
            public static final String ITEL = "itel";
            @NotNull
            public static final String OTHER_OS = "other";
            @NotNull
            public static final String XOS = "xos";

            private Companion() {
            }
        }
    }
}
