package unnamed;

import com.android.incallui.call.CallManager;

/** Subcomponent of the dialer graph (DialerComponent.getCallManagerComponent()). */
public abstract class CallManagerComponent {
  public abstract CallManager.Holder getCallManagerHolder();
}
