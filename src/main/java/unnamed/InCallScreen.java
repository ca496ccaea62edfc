package unnamed;

import android.view.accessibility.AccessibilityEvent;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.android.incallui.incall.protocol.PrimaryCallState;
import com.android.incallui.incall.protocol.SecondaryInfo;

/** A call screen an {@link InCallScreenDelegate} feeds: who the call is with and what it is doing. */
public interface InCallScreen {

  void setPrimary(@NonNull PrimaryCallInfo primaryInfo);

  void setSecondary(@NonNull SecondaryInfo secondaryInfo);

  void setCallState(@NonNull PrimaryCallState callState);

  void setEndCallButtonEnabled(boolean enabled, boolean animate);

  void showManageConferenceCallButton(boolean visible);

  boolean isManageConferenceVisible();

  void dispatchPopulateAccessibilityEvent(AccessibilityEvent event);

  void showNoteSentToast();

  void updateInCallScreenColors();

  void onInCallScreenDialpadVisibilityChange(boolean isShowing);

  boolean switchDialpadAndButtonsFragment(boolean showDialpad, boolean isAnimErased);

  void onCallStateUpdated();

  void onCallEnded();

  void onCallUiHidden();

  void onCallUiRefresh();

  void onScreenReady();

  Fragment getInCallScreenFragment();
}
