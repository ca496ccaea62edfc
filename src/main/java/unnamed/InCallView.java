/*
 * Declares the lifecycle, visibility, audio-route, state-saving and listener operations that an
 * in-call view implementation must provide, along with access to its Context and CallAudioState.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.telecom.CallAudioState;

/**
 * Represents the basics of what an InCallView should be able to do.
 */
public interface InCallView {

	boolean isActive();

	void refresh();

	void enable();

	void disable();

	void setRoute(int route);

	void setMuteEnabled(boolean enabled);

	void updateState(boolean state1, boolean state2);

	void saveState(Bundle outState);

	void restoreState(Bundle savedState);

	void show();

	void dismiss();

    void setVisible(boolean visible);

	void setFocus(boolean focus);

	void setPosition(float x, float y);

	void setSelected(boolean selected);

	void addListener(InCallViewListener l);

	void removeListener(InCallViewListener l);

	void resetState();

	void onClick();

	void onAttach();

	void onDetach();

	void onResume();

	void onDestroy();

	CallAudioState getCallAudioState();

	/**
	 * The only member with a body; its default ignores the flag, so implementations may leave it
	 * out.
	 */
	default void setSilent(boolean bool) {}

	void showControls();

	void hideControls();

	Context getContext();
}
