package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.dialer.app.calllog.CallLogAdapter;
import com.android.dialer.app.voicemail.VoicemailPlaybackPresenter;

/** Builds the recents list's adapter. */
public class CallLogAdapterFactory {
  public CallLogAdapter create(Activity activity, ViewGroup alertContainer,
      CallLogAdapter.CallLogChangeListener changeListener, CallAccountCache accountCache,
      CallerIdLookup callerIdLookup, VoicemailPlaybackPresenter voicemailPresenter,
      CallLogAdapter.SelectionListener selectionListener) {
    return new CallLogAdapter(activity, alertContainer, changeListener, accountCache,
        callerIdLookup, voicemailPresenter, selectionListener);
  }
}
