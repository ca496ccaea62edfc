package unnamed;

import java.util.ArrayList;

/** Where a match found in a raw number lies in the number's shown text. */
public final class HighlightMatcher {
    private HighlightMatcher() {}

    /**
     * range holds the match's first and last index in number as chars (T9Matcher's special
     * result after its three header chars); returns those indexes in shownText, or null when the
     * number is not in the shown text.
     */
    public static ArrayList<Integer> findRange(String shownText, String range, String number) {
        int offset = number == null || range.length() < 2 ? -1 : shownText.indexOf(number);
        if (offset < 0) {
            return null;
        }
        ArrayList<Integer> found = new ArrayList<>();
        found.add(offset + range.charAt(0));
        found.add(offset + range.charAt(1));
        return found;
    }
}
