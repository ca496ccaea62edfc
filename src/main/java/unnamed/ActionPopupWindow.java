package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/** The long-press menu of a list row: one text line per action. */
public class ActionPopupWindow extends PopupWindow {
    public interface OnActionClickListener {
        void onActionClick(String action);
    }

    /** One menu entry, named by its action ("action_share"...), labelled from strings. */
    public static class ActionItem {
        public final String action;
        /** The shown text; null to take the string resource named like the action. */
        public final String label;

        public ActionItem(String action) {
            this(action, null);
        }

        public ActionItem(String action, String label) {
            this.action = action;
            this.label = label;
        }
    }

    private final Context context;
    private final LinearLayout list;
    private OnActionClickListener listener;

    public ActionPopupWindow(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ActionItem> items) {
        list.removeAllViews();
        int padding = DensityUtil.dpToPx(16);
        for (ActionItem item : items) {
            TextView text = new TextView(context);
            int label = context.getResources().getIdentifier(item.action, "string",
                    context.getPackageName());
            text.setText(item.label != null ? item.label
                    : label != 0 ? context.getString(label) : item.action);
            text.setPadding(padding, padding, padding, padding);
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onActionClick(item.action);
                }
            });
            list.addView(text);
        }
    }

    public void show(View anchor, int x, int y) {
        showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }
}
