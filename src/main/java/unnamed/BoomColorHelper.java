package unnamed;

import android.content.Context;

/** Opens the BoomColor call-show app, which takes over the video show row where the device has it. */
public final class BoomColorHelper {

    private static final BoomColorHelper INSTANCE = new BoomColorHelper();

    public static BoomColorHelper getInstance() {
        return INSTANCE;
    }

    public void lunchBoomColor(Context context) {
        StartActivityUtils.startActivitySafely(context, IntentFactory.getInstance().themeIntent(context));
    }
}
