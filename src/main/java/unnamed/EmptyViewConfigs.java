package unnamed;

import com.sh.smart.caller.R;

/**
 * The empty pages of the lists (recents, contacts, search, recordings), one per OS skin, by the
 * key "<page>EmptyConfig_<os>". Each call gives a fresh config, whose message the screen sets.
 */
public final class EmptyViewConfigs {
    static final String DAY_ANIMATION = "empty/empty_day.json";
    static final String NIGHT_ANIMATION = "empty/empty_night.json";
    static final String IMAGES_FOLDER = "empty/images/";

    private EmptyViewConfigs() {}

    public static EmptyViewConfig get(String key) {
        switch (key) {
            case "recentsEmptyConfig_hios":
            case "recentsEmptyConfig_xos":
            case "contactEmptyConfig_hios":
            case "contactEmptyConfig_xos":
            case "searchEmptyConfig_hios":
            case "searchEmptyConfig_xos":
            case "recordEmptyConfig_hios":
            case "recordEmptyConfig_xos":
                return new EmptyViewConfig(DAY_ANIMATION, IMAGES_FOLDER, NIGHT_ANIMATION, IMAGES_FOLDER,
                        R.drawable.empty_page);
            default:
                throw new IllegalArgumentException("No empty page config " + key);
        }
    }
}
