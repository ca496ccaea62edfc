/*
 * Reads and writes Android system properties through reflection on android.os.SystemProperties,
 * which is not part of the public SDK. Each getter loads that class through the given Context's
 * class loader, looks up the static method matching the value type, and invokes it. On any failure
 * it logs a warning and returns the caller's default, or "" for the one-argument getString. set
 * calls the class directly instead of loading it by name, and its failures are only logged.
 */
package com.transsion.QuickPay.OS;

import android.content.Context;
import android.os.SystemProperties;

import java.lang.reflect.Method;

import unnamed.SwitchableLogger;

public class SystemPropertiesProxy {
    public static final String TAG = "SystemPropertiesProxy";

    public static String getString(Context context, String key) {
        try {
            // context must be non-null; a null context throws NullPointerException here, which the
            // catch below turns into the "" result.
            final ClassLoader cl = context.getClassLoader();
            final Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            @SuppressWarnings("rawtypes")
            final Class[] paramTypes = {String.class};
            final Method get = SystemProperties.getMethod("get", paramTypes);

            //Parameters
            final Object[] params = {new String(key)};
            // The methods are static, so invoke ignores the receiver; the class object is passed
            // only to fill that argument.
            return (String) get.invoke(SystemProperties, params);

        } catch (IllegalArgumentException iAE) {
            // IllegalArgumentException is caught separately only to log a distinct message; both
            // paths end in the same fallback.
            SwitchableLogger.warn(TAG, "getString IllegalArgumentException: " + iAE);
        } catch (Exception e) {
            SwitchableLogger.warn(TAG, "getString Exception: " + e);
        }
        // Reached only after an exception. A missing property also yields "" from
        // SystemProperties.get, so callers cannot tell a missing key from a failed lookup.
        return "";
    }

    /**
     * Same as getString(context, key), but SystemProperties applies def when the key is unset, and
     * def is also returned on failure.
     */
    public static String getString(Context context, String key, String def) {
        try {
            final ClassLoader cl = context.getClassLoader();
            final Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            @SuppressWarnings("rawtypes")
            final Class[] paramTypes = {String.class, String.class};
            final Method get = SystemProperties.getMethod("get", paramTypes);

            //Parameters
            final Object[] params = {new String(key), new String(def)};
            return (String) get.invoke(SystemProperties, params);

        } catch (IllegalArgumentException iAE) {
            SwitchableLogger.warn(TAG, "getString IllegalArgumentException: " + iAE);
        } catch (Exception e) {
            SwitchableLogger.warn(TAG, "getString Exception: " + e);
        }
        return def;
    }


    /**
     * Returns the boxed value. SystemProperties.getInt itself falls back to def when the value is
     * missing or not a number, so def comes back both for bad data and for a failed reflective
     * call.
     */
    public static Integer getInt(Context context, String key, int def) {
        try {
            final ClassLoader cl = context.getClassLoader();
            final Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            @SuppressWarnings("rawtypes")
            final Class[] paramTypes = {String.class, int.class};
            final Method get = SystemProperties.getMethod("getInt", paramTypes);

            //Parameters
            final Object[] params = {new String(key), new Integer(def)};
            return (Integer) get.invoke(SystemProperties, params);

        } catch (IllegalArgumentException iAE) {
            SwitchableLogger.warn(TAG, "getString IllegalArgumentException: " + iAE);
        } catch (Exception e) {
            SwitchableLogger.warn(TAG, "getString Exception: " + e);
        }
        return def;
    }


    /**
     * Works like getInt, with long values and SystemProperties.getLong.
     */
    public static Long getLong(Context context, String key, long def) {
        try {
            final ClassLoader cl = context.getClassLoader();
            final Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            @SuppressWarnings("rawtypes")
            final Class[] paramTypes = {String.class, long.class};
            final Method get = SystemProperties.getMethod("getLong", paramTypes);

            //Parameters
            final Object[] params = {new String(key), new Long(def)};
            return (Long) get.invoke(SystemProperties, params);

        } catch (IllegalArgumentException iAE) {
            SwitchableLogger.warn(TAG, "getString IllegalArgumentException: " + iAE);
        } catch (Exception e) {
            SwitchableLogger.warn(TAG, "getString Exception: " + e);
        }
        return def;
    }

    /**
     * Works like getInt; SystemProperties.getBoolean returns def for values it does not recognise
     * as true or false.
     */
    public static Boolean getBoolean(Context context, String key, boolean def) {
        try {
            final ClassLoader cl = context.getClassLoader();
            final Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            @SuppressWarnings("rawtypes")
            final Class[] paramTypes = {String.class, boolean.class};
            final Method get = SystemProperties.getMethod("getBoolean", paramTypes);

            //Parameters
            final Object[] params = {new String(key), new Boolean(def)};
            return (Boolean) get.invoke(SystemProperties, params);

        } catch (IllegalArgumentException iAE) {
            SwitchableLogger.warn(TAG, "getString IllegalArgumentException: " + iAE);
        } catch (Exception e) {
            SwitchableLogger.warn(TAG, "getString Exception: " + e);
        }
        return def;
    }

    public static void set(Context context, String key, String def) {
        try {
            context.getClassLoader();

            //Parameters Types
            @SuppressWarnings("rawtypes")
            final Class[] paramTypes = {String.class, String.class};
            // Uses the compile-time SystemProperties class rather than a name lookup. A failed
            // write is only logged, and the method returns nothing to report it.
            final Method set = SystemProperties.class.getMethod("set", paramTypes);

            //Parameters
            final Object[] params = {new String(key), new String(def)};
            set.invoke(SystemProperties.class, params);

        } catch (IllegalArgumentException iAE) {
            SwitchableLogger.warn(TAG, "getString IllegalArgumentException: " + iAE);
        } catch (Exception e) {
            SwitchableLogger.warn(TAG, "getString Exception: " + e);
        }
    }
}
