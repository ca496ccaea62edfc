package unnamed;

/**
 * Builds the normalized name that the smart-dial database stores and searches: each word of the
 * display name in lower case without accents, written as its length char and then the word.
 */
public final class NameFormatter {
    private static final NameFormatter INSTANCE = new NameFormatter();

    public static NameFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * Words are the runs of letters and digits. The start offset of each word in the display name
     * is appended to searchOffsets, comma separated. A null name gives null.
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
            int start = index;
            StringBuilder word = new StringBuilder();
            while (index < name.length() && Character.isLetterOrDigit(name.charAt(index))) {
                word.append(charMap.mapChar(name.charAt(index++)));
            }
            normalized.append((char) word.length()).append(word);
            if (searchOffsets.length() > 0) {
                searchOffsets.append(',');
            }
            searchOffsets.append(start);
        }
        return normalized.toString();
    }
}
