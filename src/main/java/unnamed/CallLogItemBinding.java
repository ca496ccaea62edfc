package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.smart.caller.R;

/**
 * The views of one call log row. The location, count and SIM views sit in ViewStubs and are set
 * here once PhoneCallDetailsHelper has inflated them.
 */
public final class CallLogItemBinding {
  public final View root;
  public final TextView nameView;
  public final TextView detailsView;
  public final TextView dateView;
  public final CallTypeIconsView callTypeIcons;
  public TextView locationView;
  public TextView countView;
  public ImageView simIconView;

  private CallLogItemBinding(View root) {
    this.root = root;
    nameView = root.findViewById(R.id.name);
    detailsView = root.findViewById(R.id.call_log_details);
    dateView = root.findViewById(R.id.call_log_date);
    callTypeIcons = root.findViewById(R.id.call_type_icons);
  }

  public static CallLogItemBinding fromView(View view) {
    return new CallLogItemBinding(view);
  }
}
