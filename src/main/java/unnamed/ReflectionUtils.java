/*
 * Checks at runtime whether a named class has a public method with the given parameter types,
 * through Class.forName and getMethod, so inherited public methods count too. Answers are memoized
 * in two static lists keyed by a string built from the class, method and parameter type names.
 * Only class-not-found and method-not-found outcomes are cached as missing. Any other throwable is
 * logged and answered false without caching, so it is retried on the next call.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public final class ReflectionUtils {
    public static final String TAG = "la1";
    public static ArrayList<String> existingMethods;
    public static ArrayList<String> missingMethods;

    /**
     * Example: "a.B", "run" and {int.class, String.class} give "a.B#run#(int, java.lang.String)".
     * A null array gives "a.B#run#()", the same key as an empty array.
     */
    public static String buildMethodKey(String className, String methodName, Class<?>[] types) {
        StringBuilder key = new StringBuilder();
        key.append(className);
        key.append("#");
        key.append(methodName);
        key.append("#");
        key.append("(");
        if (types != null) {
            for (int i = 0; i < types.length; i++) {
                if (i > 0) {
                    key.append(", ");
                }
                key.append(types[i] == null ? "null" : types[i].getName());
            }
        }
        key.append(")");
        return key.toString();
    }

    public static boolean hasMethod(String className, String methodName, Class<?>... types) {
        // Empty names return false without touching either cache.
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return false;
        }
        String key = buildMethodKey(className, methodName, types);
        // Results of earlier lookups are cached in both directions
        if (existingMethods.contains(key)) {
            return true;
        }
        if (missingMethods.contains(key)) {
            return false;
        }
        try {
            Class.forName(className).getMethod(methodName, types);
            existingMethods.add(key);
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            SwitchableLogger.verbose(TAG, "Could not find method, add it to UnExisted list: " + key);
            missingMethods.add(key);
            return false;
        } catch (Throwable t) {
            SwitchableLogger.error(TAG, "Unexpected exception when checking if method: " + className + "#" + methodName + " exists at runtime" + t);
            return false;
        }
    }

    static {
        existingMethods = Lists.newArrayList();
        missingMethods = Lists.newArrayList();
    }
}
