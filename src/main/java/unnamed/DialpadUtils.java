package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialpad helpers of the smart-dial database: the letter-to-key map and the name prefixes that
 * typed digits are matched against.
 */
public final class DialpadUtils {
    /** The key of each letter A..Z on a phone dialpad. */
    private static final String LETTER_KEYS = "22233344455566677778889999";

    private static final CharMapper CHAR_MAP = new CharMapper() {
        /** Upper case with accents stripped ("é" gives 'E'), as T9Matcher compares key letters. */
        @Override
        public char mapChar(char unmappedChar) {
            String decomposed = Normalizer.normalize(String.valueOf(unmappedChar), Normalizer.Form.NFD);
            return Character.toUpperCase(decomposed.charAt(0));
        }

        /** The dialpad key of a digit or an upper-case latin letter, -1 for anything else. */
        @Override
        public byte toByte(char unmappedChar) {
            if (unmappedChar >= '0' && unmappedChar <= '9') {
                return (byte) (unmappedChar - '0');
            }
            if (unmappedChar >= 'A' && unmappedChar <= 'Z') {
                return (byte) (LETTER_KEYS.charAt(unmappedChar - 'A') - '0');
            }
            return -1;
        }
    };

    private DialpadUtils() {
    }

    public static CharMapper getCharMap() {
        return CHAR_MAP;
    }

    /**
     * The prefix rows of a normalized name (each word stored as its length char, then the word):
     * for each word, a space and the keys of that word and of the words after it, so "52" finds
     * "Jake Smith" through " 5253" and " 76484" or "Smith" alone. A name without words gives "NA",
     * which every query selects.
     */
    public static List<String> generateNamePrefixes(String normalizedName) {
        List<String> words = new ArrayList<>();
        int index = 0;
        while (normalizedName != null && index < normalizedName.length()) {
            int length = normalizedName.charAt(index);
            words.add(normalizedName.substring(index + 1, index + 1 + length));
            index += length + 1;
        }
        List<String> prefixes = new ArrayList<>();
        if (words.isEmpty()) {
            prefixes.add("NA");
            return prefixes;
        }
        StringBuilder keys = new StringBuilder();
        for (int i = words.size() - 1; i >= 0; i--) {
            StringBuilder wordKeys = new StringBuilder();
            for (char ch : words.get(i).toCharArray()) {
                byte key = CHAR_MAP.toByte(CHAR_MAP.mapChar(ch));
                wordKeys.append(key != -1 ? String.valueOf(key) : String.valueOf(ch));
            }
            keys.insert(0, wordKeys);
            prefixes.add(0, " " + keys);
        }
        return prefixes;
    }
}
