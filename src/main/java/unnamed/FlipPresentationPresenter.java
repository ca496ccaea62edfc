/*
 * Follows fold changes on a foldable phone during calls and drives a call dialog on a second
 * display. When a context exists, the constructor registers for fold changes on device type 17.
 * When more than one display is present, it also builds the dialog on the second display and
 * listens for in-call state. Fold callbacks map raw states 1 and 2 to 2 and all others to 0, and
 * store the result in the static foldState. A change to 0 runs onFlipClosed and a change to 2 runs
 * onFlipOpened; these switch the audio route, answer or disconnect calls, and show the in-call UI.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Pair;
import android.view.Display;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.incall.protocol.SecondaryInfo;
import com.torvavo.incallasversion.buildcompact.Utils;
import com.transsion.flamboyant.FoldableDeviceManager;

import java.util.concurrent.Executor;

public class FlipPresentationPresenter
        implements InCallPresenter.InCallStateListener, FoldableDeviceManager.StateChangedListener {

    private static final String TAG = "FlipPresentationPresenter";

    public boolean autoOpenEnabled = true;

    /**
     * Last visibility asked for the dialog: onIncomingCall sets it from whether an incoming call
     * exists, and refreshPresentation applies it again.
     */
    public boolean showPresentation = true;
    /**
     * Null with a single display, when the constructor had no context, or after release; every
     * method that uses the dialog checks for null first.
     */
    public FlipPresentationDialog presentation;
    public DisplayManager displayManager;
    public Display[] displays;

    public FoldableDeviceManager foldableDeviceManager;
    /**
     * Static, so all instances share it. isFolded returns true for any nonzero value, which in
     * practice is 2.
     */
    public static int foldState;
    /**
     * Static flag that makes onFlipOpened check the route even when the AppInfo speaker setting is
     * off; both setters below write it the same way.
     */
    public static boolean flipOpen;

    public FlipPresentationPresenter() {
        Context context = InCallPresenter.getInstance().getContext();
        if (context != null) {

            foldableDeviceManager = FoldableDeviceManager.get(context);

            // Fold tracking runs only for device type 17; other types leave foldState and
            // foldableDeviceManager's listener untouched.
            if (foldableDeviceManager.getDeviceType() == 17) {
                int currentFoldState = foldableDeviceManager.getCurrentFoldState();
                // Same mapping as onStateChangedListener: raw 1 or 2 becomes 2, and raw 0 or 3
                // becomes 0.
                foldState = (currentFoldState == 1 || currentFoldState == 2) ? 2 : 0;
                // This executor runs each callback right away on the thread that delivers it.
                // onStateChangedListener is therefore not moved to the main thread, so the audio
                // route changes inside it are posted to the main handler explicitly.
                foldableDeviceManager.registerStateChangedListener(this, new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        runnable.run();
                    }
                });
            }

            displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            displays = displayManager.getDisplays();
            AppLogger.e(TAG, "displays:" + displays.length);
            // The dialog and the in-call listener exist only when a second display exists; with
            // one display presentation stays null.
            if (displays.length > 1) {
                presentation = new FlipPresentationDialog(context, displays[1]);
                InCallPresenter.getInstance().addListener(this);
            }
        }
    }

    public static boolean isFolded() {
        return foldState == 0 ? false : true;
    }

    public static void setFlipOpenRequested(boolean open) {
        flipOpen = open;
    }

    public static void setFlipOpen(boolean open) {
        flipOpen = open;
    }

    /**
     * The contact check lets a call that should still ring get past the skip, even under do not
     * disturb.
     */
    public final boolean shouldSkipPresentation() {
        // do not disturb is on and there is an incoming call
        return !isZenModeOff() && CallManager.getInstance().getIncomingCall() != null && !Utils.shouldRingForContact();
    }

    /**
     * Reads the global zen_mode setting; a missing setting counts as 0, which is treated as off.
     */
    public final boolean isZenModeOff() {
        int value = Settings.Global.getInt(
                InCallPresenter.getInstance().getContext().getContentResolver(),
                "zen_mode", 0);
        return value == 0;
    }

    /**
     * Shows the in-call UI unless skipped. Then it either disconnects every call when
     * AppInfo.isFlipOpenEnd is set, or, when the route is 1, posts a switch to route 8 on the main
     * handler.
     */
    public final void onFlipClosed() {
        AppLogger.e(TAG, "Flip Device Closed");
        if (!shouldSkipPresentation()) {
            if (!InCallPresenter.getInstance().isShowingInCallUi()) {
                InCallPresenter.getInstance().showInCall(false, false);
            }
        }
        if (AppInfo.isFlipOpenEnd(InCallPresenter.getInstance().getContext())) {
            for (DialerCall call : CallManager.getInstance().getAllCalls()) {
                call.disconnect();
            }
        } else {
            if (AudioStateProvider.getInstance().getAudioState().getRoute() == 1) {
                HandlerProvider.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AudioRouteManager.getInstance().setAudioRoute(8);
                    }
                });
            }
        }
    }

    /**
     * With two or more calls, updates visibility and the timer; with fewer, closes the dialog. For
     * example, a single active call gives a size of 1, so the dialog is dismissed.
     */
    public void updatePresentation() {
        if (presentation == null) {
            return;
        }

        if (CallManager.getInstance().getAllCalls().size() >= 2) {
            onIncomingCall();
            updateCallTimer();
        } else {
            dismissPresentation();
        }
    }

    /**
     * showPresentation is first set to true, but it ends false when CallManager has no incoming
     * call, so the dialog hides in that case.
     */
    public void onIncomingCall() {

        if (presentation == null) {
            return;
        }

        if (shouldSkipPresentation()) {
            return;
        }

        AppLogger.e(TAG, "onInComingCall should show Presentation");
        showPresentation = true;
        DialerCall waitingCall = CallManager.getInstance().getIncomingCall();
        if (waitingCall == null) {
            showPresentation = false;
        }
        presentation.updateVisibility(showPresentation);
    }

    /**
     * The route switch runs before the skip check, so it happens even under do not disturb;
     * answering and showing the UI do not.
     */
    public final void onFlipOpened() {
        AppLogger.e(TAG, "Flip Device Open");

        // flipOpen is cleared only inside the posted runnable. If the route is not 8, nothing is
        // posted and flipOpen stays true for the next opening.
        if (AppInfo.isFlipOpenCloseSpeaker(InCallPresenter.getInstance().getContext()) || (flipOpen == true)) {
            if (AudioStateProvider.getInstance().getAudioState().getRoute() == 8) {
                HandlerProvider.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AudioRouteManager.getInstance().setAudioRoute(1);
                        FlipPresentationPresenter.setFlipOpen(false);
                    }
                });
            }
        }

        if (shouldSkipPresentation()) {
            return;
        }

        if (AppInfo.isFlipOpenAnswer(InCallPresenter.getInstance().getContext())) {
            DialerCall call = CallManager.getInstance().getIncomingCall();
            if (call != null) {
                call.answer();
                Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "Flip"));
            }
        }
        if (!InCallPresenter.getInstance().isShowingInCallUi()) {
            InCallPresenter.getInstance().showInCall(false, false);
        }
        autoOpenEnabled = false;
    }

    /**
     * Does nothing when there is no dialog or it is not showing, so repeated calls do no harm.
     */
    public void dismissPresentation() {

        if (presentation != null && presentation.isShowing()) {
            AppLogger.e(TAG, "presentation dissmiss");
            presentation.dismiss();
        }
    }

    public void onPrimaryContactChanged(PrimaryCallInfo newContactInfo) {

        if (presentation == null) {
            return;
        }
        presentation.setPrimaryInfo(newContactInfo);
    }

    public void onSecondaryInfoChanged(SecondaryInfo info) {

        if (presentation == null) {
            return;
        }
        presentation.setSecondaryInfo(info);
    }

    /**
     * Applies the last stored visibility without checking the calls again.
     */
    public void refreshPresentation() {
        if (presentation != null) {
            presentation.updateVisibility(showPresentation);
        }
    }

    public void onCallDetailsChanged() {
        if (presentation != null) {
            presentation.onCallDetailsChanged();
        }
    }

    public void updateCallTimer() {
        if (presentation == null) {
            return;
        }

        DialerCall call = CallManager.getInstance().getActiveCall();
        if (call != null) {
            // Turns a wall-clock connect time into an elapsedRealtime base. For example,
            // elapsedRealtime 50000 ms and a call connected 20000 ms ago give a base of 30000, so
            // the timer reads 0:20.
            long base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - call.getConnectTimeMillis());
            presentation.setCallTimerBase(base);
        }
    }

    /**
     * Every state change with an incoming call updates the dialog again. The timer resets only on
     * a move into INCALL from another state, not when INCALL repeats.
     */
    @Override
    public void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState,
            CallManager callManager) {
        if (callManager.hasIncomingCall()) {
            onIncomingCall();
        }
        if (
                newState == InCallPresenter.InCallState.INCALL && oldState != newState) {
            updateCallTimer();
        }

    }

    /**
     * The foldState parameter hides the static field, and this.foldState reaches the static one.
     * Comparing before storing makes the handlers run once per change: raw 1 then 2 both map to 2,
     * so the second call does nothing.
     */
    @Override
    public void onStateChangedListener(int deviceType, int foldState) {
        int newFoldState = 0;
        switch (foldState) {
            case 1:
            case 2:
                newFoldState = 2;
                break;
            case 0:
            default:
                newFoldState = 0;
                break;
        }
        if (this.foldState != newFoldState) {
            if (newFoldState == 0) {
                onFlipClosed();
            } else if (newFoldState == 2) {
                onFlipOpened();
            }
        }
        this.foldState = newFoldState;
    }

    /**
     * Unregisters from both sources, closes the dialog and clears the display fields so later
     * calls return early. The static foldState and flipOpen keep their values.
     */
    public void release() {
        if (foldableDeviceManager != null) {
            foldableDeviceManager.unregisterStateChangedListener(this);
        }
        InCallPresenter.getInstance().removeListener(this);
        dismissPresentation();
        displayManager = null;
        displays = null;
        presentation = null;
    }
}
