/*
 * Returns, in order, the characters of a string, starting at a given index, that LocaleCharsets
 * accepts for the given context; filterChars starts from index 0.
 */
package unnamed;

import android.content.Context;

public class StringFilter {
    public static String filterChars(Context context, String str) {
        return filterCharsFrom(context, str, 0);
    }

    public static String filterCharsFrom(Context context, String str, int i) {
        StringBuilder sb = new StringBuilder();
        // A start index at or past the end returns ""; a negative index makes charAt throw.
        while (i < str.length()) {
            char charAt = str.charAt(i);
            if (LocaleCharsets.containsChar(context, charAt)) {
                sb.append(charAt);
            }
            i++;
        }
        return sb.toString();
    }
}
