// Stand-in for the vendor island-window client that shows the flash-call capsule in the System UI's
// dynamic bar (callers: CallModuleImpl.showFlashCallWindow/closeFlashCallWindow, DynamicIslandController).
// This machine has no island host: the capsule is not drawn, but its shown state and the content of its
// slots (slot index -> drawable resource or image asset) are kept the way the host would hold them.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FlashCallWindowManager {
    private static final FlashCallWindowManager INSTANCE = new FlashCallWindowManager();

    /** The capsule is on screen. */
    public static volatile boolean isShowing;

    private final Map<Integer, Object> slots = new HashMap<>();
    private Context context;

    public static FlashCallWindowManager getInstance() {
        return INSTANCE;
    }

    /** Binds the window to the app and sets the length of its show/hide animation. */
    public void init(Context context, long animationMillis) {
        this.context = context.getApplicationContext();
        slots.clear();
    }

    public void setIcon(int slot, int drawableRes) {
        slots.put(slot, drawableRes);
    }

    /** Like setIcon, with a resource resolved from the current theme. */
    public void setThemedIcon(int slot, int drawableRes) {
        slots.put(slot, drawableRes);
    }

    /** An image from the app's assets; tint -1 keeps its colours. */
    public void setImageAsset(int slot, String assetName, int tint) {
        slots.put(slot, assetName);
    }

    /** Pushes changed slots to a capsule that is showing. */
    public void refresh() {
    }

    public void show() {
        if (context != null) {
            isShowing = true;
        }
    }

    public void dismiss() {
        isShowing = false;
    }
}
