package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.android.incallui.call.DialerCall;
import com.android.incallui.incall.protocol.PrimaryCallState;

/** The line under the caller's name: the number (or its label) and location, the HD icon and the timer. */
public final class BottomRowBuilder {

  /** What the bottom row shows. */
  public static final class Info {
    public final CharSequence text;
    public final boolean allCaps;
    public final boolean isHdAttemptingIconVisible;
    public final boolean isHdIconVisible;
    public final boolean isForwardIconVisible;
    public final boolean isTimerVisible;
    public final boolean shouldPopulateAccessibilityEvent;

    Info(CharSequence text, boolean isTimerVisible, boolean isHdIconVisible) {
      this.text = text;
      this.allCaps = false;
      this.isHdAttemptingIconVisible = false;
      this.isHdIconVisible = isHdIconVisible;
      this.isForwardIconVisible = false;
      this.isTimerVisible = isTimerVisible;
      this.shouldPopulateAccessibilityEvent = !TextUtils.isEmpty(text);
    }
  }

  public static Info build(Context context, PrimaryCallState state, ContactData contactInfo) {
    // A named caller shows the number (or its label) with the location; a number-only caller
    // shows just the location, since the name line already holds the number.
    CharSequence text = contactInfo.nameIsNumber() ? null
        : !TextUtils.isEmpty(contactInfo.getLabel()) ? contactInfo.getLabel() : contactInfo.getNumber();
    if (contactInfo.shouldShowLocation()) {
      text = TextUtils.isEmpty(text) ? contactInfo.getLocation() : TextUtils.concat(text, " ", contactInfo.getLocation());
    }
    return new Info(text, state.state() == DialerCall.State.ACTIVE, state.isHdAudioCall());
  }

  /** As above, for a screen fed a {@link PrimaryCallInfo}. */
  public static Info build(Context context, PrimaryCallState state, PrimaryCallInfo info) {
    return build(context, state, new ContactData(info.getName(), info.getNumber(), info.isNameNumber(),
        info.getLabel(), info.getLocation(), null, 0, null, null));
  }

  private BottomRowBuilder() {}
}
