/*
 * Decides whether an incoming call should ring or vibrate. Every decision is gated on the nullable
 * `ringing` flag, so the should-methods return false and the start/stop methods do nothing until
 * that flag is true. Call state 4 is remapped to 5 while CallManager reports a current call.
 * Ringtone playback and vibration are then chosen as mutually exclusive outcomes of that resolved
 * state.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.incallui.call.CallManager;

import java.util.Objects;

public class CallRingingController {
    public final CallManager callManager;
    /**
     * Tri-state flag; null counts the same as false, so ringing stays disabled until something
     * assigns it.
     */
    public Boolean ringing;
    public final RingingPresenter presenter;

    public CallRingingController(@NonNull RingingPresenter ringingPresenter, @NonNull CallManager callManager) {
        Objects.requireNonNull(ringingPresenter);
        this.presenter = ringingPresenter;
        Objects.requireNonNull(callManager);
        this.callManager = callManager;
    }

    public final boolean isRingingEnabled() {
        Boolean bool = this.ringing;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    // State 4 becomes 5 while another call is current; other states pass through.
    public final int resolveCallState(int callState) {
        if (callState != 4) {
            return callState;
        }
        return this.callManager.getCurrentCall() != null ? 5 : 4;
    }

    public void stopVibration() {
        if (!isRingingEnabled()) {
            return;
        }
        this.presenter.setRingerState(4);
    }

    /**
     * Vibration is chosen only for resolved state 5 and only when the presenter is not muted.
     * Example: state 4 with a current call resolves to 5, so this returns true unless muted.
     */
    public boolean shouldVibrate(int callState) {
        if (!isRingingEnabled()) {
            return false;
        }
        return resolveCallState(callState) == 5 && !this.presenter.isMuted();
    }

    /**
     * Ringing needs resolved state 4 and a non-null ringtone. The same state 4 with a current call
     * resolves to 5 and returns false here, so it never rings and vibrates together.
     */
    public boolean shouldPlayRingtone(int callState, @Nullable Uri currentRingtone) {
        if (!isRingingEnabled()) {
            return false;
        }
        return resolveCallState(callState) == 4 && currentRingtone != null;
    }

    public boolean isVibrateWhenRinging(ContentResolver resolver) {
        // A missing setting reads as the default 0, which means no vibration.
        return Settings.System.getInt(resolver, "vibrate_when_ringing", 0) != 0;
    }

    public void startVibration() {
        if (!isRingingEnabled()) {
            return;
        }
        this.presenter.startAlert();
    }
}
