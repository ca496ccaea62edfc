package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The dialpad's T9 rule on a name as the smart-dial database stores it, and on numbers. */
public class T9MatcherTest {
    private final T9Matcher matcher = new T9Matcher();

    private boolean matchName(String digits, String name) {
        StringBuilder offsets = new StringBuilder();
        String keys = NameFormatter.getInstance().buildNormalizedName(name, offsets);
        return matcher.match(digits, keys, offsets.toString(), null);
    }

    @Test
    public void digitsMatchInitialsWordStartsAndNumbersByLevel() {
        // One key per word's initial, all words: the top level; the result marks J (offset 0) and S (5).
        assertTrue(matchName("57", "Jake Smith"));
        assertEquals(20, matcher.getMatchLevel());
        assertEquals("\u001400\u0000\u0000\u0001\u0005\u0005\u0001", matcher.getPrimaryResult());
        // The start of one word of several: "Sm" of Smith.
        assertTrue(matchName("76", "Jake Smith"));
        assertEquals(15, matcher.getMatchLevel());
        assertEquals("\u000f00\u0005\u0006\u0002", matcher.getPrimaryResult());
        // Keys from the middle of a word, or of no word, do not match.
        assertFalse(matchName("64", "Jake Smith"));
        assertFalse(matchName("99", "Jake Smith"));
        // A number matches digits anywhere in it, marked from first to last index.
        assertTrue(matcher.matchTarget("555", "08035551234"));
        assertEquals(13, matcher.getMatchLevel());
        assertEquals("\r00\u0004\u0006\u0002", matcher.getSpecialResult());
    }
}
