package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The button of the contact detail that shows which SIM calls this contact (icon and label) and
 * opens the SIM choice (SimSwitchPopup) when tapped.
 */
public class SimButtonView extends LinearLayout {
    private final ImageView icon;
    private final TextView label;

    public SimButtonView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        label = new TextView(context);
        addView(icon);
        addView(label);
    }

    /** The button's tap, wherever on the button it lands. */
    public void setGroupBtnClickListener(Runnable listener) {
        setOnClickListener(listener == null ? null : v -> listener.run());
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void showIcon(boolean show) {
        icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The label's parts, joined by spaces. */
    public void setLabel(String[] parts) {
        label.setText(parts == null ? "" : TextUtils.join(" ", parts));
    }
}
