package unnamed;

import android.telecom.CallAudioState;
import java.util.ArrayList;
import java.util.List;

/** Keeps the last audio state telecom reported for the calls and tells its listeners of changes. */
public class AudioStateProvider {

  /** A screen or window that follows the audio route and mute state. */
  public interface GestureCallListener {
    void onAudioStateChanged(CallAudioState audioState);
  }

  private static final AudioStateProvider INSTANCE = new AudioStateProvider();

  private final List<GestureCallListener> listeners = new ArrayList<>();
  private CallAudioState audioState =
      new CallAudioState(false, CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_EARPIECE);

  public static AudioStateProvider getInstance() {
    return INSTANCE;
  }

  public void onAudioStateChanged(CallAudioState audioState) {
    this.audioState = audioState;
    for (GestureCallListener listener : new ArrayList<>(listeners)) {
      listener.onAudioStateChanged(audioState);
    }
  }

  public CallAudioState getAudioState() {
    return audioState;
  }

  public void addListener(GestureCallListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
      listener.onAudioStateChanged(audioState);
    }
  }

  public void removeListener(GestureCallListener listener) {
    listeners.remove(listener);
  }
}
