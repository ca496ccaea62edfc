package unnamed;

/**
 * The contact search's current tip ("no history", "no results"), which a tablet shows outside
 * the search page instead of the page's own empty view; null when there is none.
 */
public final class SearchTipsHelper {
    private static String tips;

    private SearchTipsHelper() {
    }

    public static void setTips(String text) {
        tips = text;
    }

    public static String getTips() {
        return tips;
    }
}
