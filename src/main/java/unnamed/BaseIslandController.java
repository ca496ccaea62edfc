package unnamed;

import com.android.incallui.ContactInfoCache;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;

/**
 * The call capsule in the system's island: what the status-bar notifier and the float windows
 * tell it (call changes, float windows over it, whether it may show). DynamicIslandController
 * draws it through the island SDK.
 */
public abstract class BaseIslandController {
    /** The controller was made while the device was locked. */
    protected final boolean deviceLocked;

    protected BaseIslandController(boolean deviceLocked) {
        this.deviceLocked = deviceLocked;
    }

    /** The device, the user's island switches and the power mode let the capsule show. */
    public abstract boolean isSupportDynamicIsland();

    public abstract boolean isIslandShowing();

    public abstract void setIslandShowing(boolean show);

    /** A car-mode float window is over the capsule. */
    public abstract void setFloatWindowShow(boolean show);

    /** The game-mode float window is over the capsule. */
    public abstract void setFloatGameWindowShow(boolean show);

    /** Sends (or cancels) the capsule; {@code force} sends even while the screen is off. */
    public abstract void updateIsland(boolean force);

    /** Sends the capsule again after its actions changed. */
    public abstract void refreshIslandFlags();

    /** A call came, went or changed; {@code entry} is its caller as looked up. */
    public abstract void onCallChanged(CallManager callManager, DialerCall call,
                                       ContactInfoCache.ContactCacheEntry entry);

    /** Takes the call's state and actions; false when nothing changed. */
    public abstract boolean updateCallState(CallManager callManager, DialerCall call);

    /** Takes the caller's name and number; false when nothing changed. */
    public abstract boolean updateContactInfo(ContactInfoCache.ContactCacheEntry contactInfo,
                                              DialerCall call);

    /** The last call is gone: the capsule and its listeners go. */
    public abstract void onDestroy();
}
