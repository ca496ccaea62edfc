/*
 * Tests whether typed digits match a piece of text. normalizeText lowercases the text and replaces
 * each character through charMap, then through the locale map from CharacterMaps, keeping any
 * character that neither map holds. matchesPhoneNumber accepts only a query made of '-', '(', ')'
 * and the digits 2 to 9. It first tries indexOfNumber on the normalized text and then falls back
 * to matching word initials.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import java.util.regex.Pattern;

public class PhoneNumberHelper {
    public static final Pattern PHONE_PATTERN = Pattern.compile("[\\-()2-9]+");
    public static final SimpleArrayMap<Character, Character> charMap;

    static {
        charMap = CharacterMaps.getDefaultMap();
    }

    public PhoneNumberHelper() {
    }

    public static String digitsOnly(String url) {
        StringBuilder output = new StringBuilder();

        for(int i = 0; i < url.length(); ++i) {
            char ch = url.charAt(i);
            if (Character.isDigit(ch)) {
                output.append(ch);
            }
        }

        return output.toString();
    }

    public static char translateChar(char c, Context context) {
        Character value = charMap.get(c);
        if(value != null){
            return value.charValue();
        }

        // The default map wins, and the locale map is read only for characters the default map
        // lacks.
        final SimpleArrayMap<Character, Character> countryCharMap = CharacterMaps.getLocaleMap(context);
        if(countryCharMap != null){
            value = countryCharMap.get(c);
            if(value != null){
                return value.charValue();
            }
        }

        return c;
    }

    public static int indexOfNumber(String number, String text, Context context) {
        // An empty number matches at 0 because every string starts with the empty string.
        number = digitsOnly(number);
        String normalizedText = normalizeText(text, context);
        final String normalizedTextOnlyDigits = digitsOnly(normalizedText);
        if(normalizedTextOnlyDigits.startsWith(number)){
            return 0;
        }
        // Try to match the number at the start of every digit group, skipping non-digit characters
        int i = 1;
        // Counts the non-digits seen from index 1 on, so i - ignoreCount is the matching position
        // in the digits-only text. For text 1-23 and number 23, index 1 is '-', so ignoreCount is
        // 1. At index 2 the digits-only string 123 starts with 23 at 2 - 1 = 1, so 2 is returned.
        int ignoreCount = 0;
        while(i < normalizedText.length()){
            if(Character.isDigit(normalizedText.charAt(i))){
                if(!Character.isDigit(normalizedText.charAt(i - 1))){
                    if(normalizedTextOnlyDigits.startsWith(number, i- ignoreCount)){
                        return i;
                    }
                }
            }else{
                ignoreCount++;
            }
            i++;
        }

        return -1;
    }

    public static String normalizeText(String text, Context context) {
        final StringBuilder digitText = new StringBuilder(text.length());
        char[] chars = text.toLowerCase().toCharArray();
        for(char ch : chars) {
            digitText.append(translateChar(ch, context));
        }
        return digitText.toString();
    }

    public static int indexOfDigits(@NonNull String number, @NonNull String text){
        // The result is an index into the digits-only text, not into the original text.
        return digitsOnly(text).indexOf(digitsOnly(number));
    }

    public static boolean matchesPhoneNumber(String number, String normalizedText, Context context){
        if(!PHONE_PATTERN.matcher(number).matches()){
            return false;
        }

        number = digitsOnly(number);

        if(indexOfNumber(number, normalizedText, context) != -1){
            return true;
        }

        // Check for name abbreviations: match the initial of each word against the digits
        final String[] names = normalizedText.toLowerCase().split("\\s");
        int i = 0;
        int phoneIndex = 0;
        while(i < names.length && phoneIndex < number.length()){
            // A word whose first character translates to the next wanted digit consumes that
            // digit, and other words are skipped, so every digit must be met in order.
            if(!TextUtils.isEmpty(names[i]) && translateChar(names[i].charAt(0), context) == number.charAt(phoneIndex)){
                phoneIndex++;
            }
            i++;
        }

        return phoneIndex == number.length();
    }

    public static boolean isGlobalNumberIn(String matchingNumber, String normalizedText) {
        return PhoneNumberUtils.isGlobalPhoneNumber(matchingNumber) && indexOfDigits(matchingNumber, normalizedText) != -1;
    }
}
