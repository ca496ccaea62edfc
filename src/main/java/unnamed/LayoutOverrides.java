package unnamed;

import android.content.Context;

/** Picks the layout for the screen in use: the flip variant on a flip phone's cover screen. */
public final class LayoutOverrides {
    private static final LayoutOverrides INSTANCE = new LayoutOverrides();

    public static LayoutOverrides getInstance() {
        return INSTANCE;
    }

    public int selectLayout(Context context, int layout, int flipLayout) {
        return DebugFlags.isFlipMode(context) ? flipLayout : layout;
    }
}
