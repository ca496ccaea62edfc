package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.android.incallui.InCallActivity;
import com.android.incallui.incall.protocol.PrimaryCallState;
import com.sh.smart.caller.R;

/** The status line above the caller's name: what the call is doing (calling, incoming, on hold...). */
public final class TopRowBuilder {

  /** The status label, its icon (the call's connection icon) and whether it fits on one line. */
  public static final class Info {
    public final CharSequence label;
    public final Drawable icon;
    public final boolean labelIsSingleLine;

    Info(CharSequence label, Drawable icon, boolean labelIsSingleLine) {
      this.label = label;
      this.icon = icon;
      this.labelIsSingleLine = labelIsSingleLine;
    }
  }

  public static Info build(Context context, PrimaryCallState state, ContactData contactInfo) {
    Drawable icon = state.isWifi() ? context.getDrawable(R.drawable.ic_vowifi) : null;
    return new Info(context.getString(InCallActivity.getStatusLabel(state.state())), icon, true);
  }

  private TopRowBuilder() {}
}
