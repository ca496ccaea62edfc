package unnamed;

/**
 * Builds the normalized name that the smart-dial database stores and searches: each word of the
 * display name in upper case without accents, written as its length char and then the word.
 */
public final class NameFormatter {
    private static final NameFormatter INSTANCE = new NameFormatter();

    public static NameFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * Words are the runs of letters and digits. searchOffsets gets the same layout as the result,
     * which T9Matcher reads side by side with it: per word its length char, then for each letter
     * its offset in the display name as a char. A null name gives null.
     */
    public String buildNormalizedName(String name, StringBuilder searchOffsets) {
        if (name == null) {
            return null;
        }
        CharMapper charMap = DialpadUtils.getCharMap();
        StringBuilder normalized = new StringBuilder();
        int index = 0;
        while (index < name.length()) {
            if (!Character.isLetterOrDigit(name.charAt(index))) {
                index++;
                continue;
            }
            StringBuilder word = new StringBuilder();
            StringBuilder offsets = new StringBuilder();
            while (index < name.length() && Character.isLetterOrDigit(name.charAt(index))) {
                offsets.append((char) index);
                word.append(charMap.mapChar(name.charAt(index++)));
            }
            normalized.append((char) word.length()).append(word);
            searchOffsets.append((char) word.length()).append(offsets);
        }
        return normalized.toString();
    }
}
