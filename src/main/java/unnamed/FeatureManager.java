package unnamed;

import com.sh.smart.caller.R;

/**
 * The full build's empty-page features: the animated empty pages and the empty-page art. This
 * build is the full one (see AppInfo.isFullOsBuild).
 */
public final class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();

    private FeatureManager() {}

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    /** Empty pages show their Lottie animations. */
    public boolean isEnabled() {
        return true;
    }

    public int getEmptyIconRes() {
        return R.drawable.empty_page;
    }

    public int getEmptyDrawableRes() {
        return R.drawable.empty_page;
    }
}
