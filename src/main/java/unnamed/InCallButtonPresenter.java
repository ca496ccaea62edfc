package unnamed;

import android.content.Context;
import android.telecom.CallAudioState;
import com.android.incallui.InCallPresenter;

/** Carries the in-call buttons' presses to telecom through {@link AudioRouteManager}. */
public class InCallButtonPresenter {

  public Context getContext() {
    return InCallPresenter.getInstance().getContext();
  }

  public void onMuteToggled(boolean checked, boolean clickedByUser) {
    AudioRouteManager.getInstance().mute(checked);
  }

  /** Switches between the speaker and the earpiece (or a wired headset when one is plugged in). */
  public void onSpeakerToggled() {
    CallAudioState state = AudioStateProvider.getInstance().getAudioState();
    int route =
        state.getRoute() == CallAudioState.ROUTE_SPEAKER
            ? CallAudioState.ROUTE_WIRED_OR_EARPIECE
            : CallAudioState.ROUTE_SPEAKER;
    AudioRouteManager.getInstance().setAudioRoute(route);
  }
}
