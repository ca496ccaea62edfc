// Stand-in for the vendor UI library's com.transsion.widgetslib.widget.FootOperationBar: the bottom
// bar of icon-and-label items (tabs, or the actions of a multi-selection), built from a menu
// resource. A tap on an enabled item tells the listener its index.
package com.transsion.widgetslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class FootOperationBar extends LinearLayout {

    public interface OnFootOptBarClickListener {
        void onItemClick(int index);
    }

    private int menuRes;
    private OnFootOptBarClickListener listener;
    private boolean itemsActive = true;

    public FootOperationBar(Context context) {
        this(context, null);
    }

    public FootOperationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A layout may name the bar's menu (app:menu); the bar shows its items at once.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        updateItems();
    }

    public void setOnFootOptBarClickListener(OnFootOptBarClickListener listener) {
        this.listener = listener;
    }

    /** Sets the menu whose items the bar shows, and shows them in place of the current items. */
    public void setMenu(int menuRes) {
        this.menuRes = menuRes;
        removeAllViews();
        updateItems();
    }

    public void clearItems() {
        removeAllViews();
    }

    public void initItems() {
        updateItems();
    }

    /** Shows the menu's items when the bar has none; items added one by one stay. */
    public void updateItems() {
        if (menuRes == 0 || getChildCount() > 0) {
            return;
        }
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            addItemView(item.getIcon(), item.getTitle(), getChildCount());
        }
    }

    public void addItem(int iconRes, int titleRes, int index) {
        addItemView(iconRes == 0 ? null : getContext().getDrawable(iconRes), getContext().getText(titleRes),
                Math.min(index, getChildCount()));
    }

    private void addItemView(android.graphics.drawable.Drawable icon, CharSequence title, int index) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        if (icon != null) {
            // A 24dp icon over its label keeps the item inside a 56dp bar.
            int size = Math.round(24 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(null, icon, null, null);
        view.setOnClickListener(v -> {
            if (listener != null && itemsActive && v.isEnabled()) {
                listener.onItemClick(indexOfChild(v));
            }
        });
        addView(view, index, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void removeItem(int index) {
        if (index >= 0 && index < getChildCount()) {
            removeViewAt(index);
        }
    }

    /** Marks one item as the selected one. */
    public void setItemSelectState(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /** state 1 highlights the item, 0 returns it to normal. */
    public void setItemState(int index, int state) {
        if (index >= 0 && index < getChildCount()) {
            getChildAt(index).setActivated(state == 1);
        }
    }

    /** Inactive items show but ignore taps. */
    public void setItemsActive(boolean active) {
        itemsActive = active;
    }

    public void setItemEnabled(int index, boolean enabled) {
        if (index >= 0 && index < getChildCount()) {
            getChildAt(index).setEnabled(enabled);
        }
    }

    public void setItemsEnabled(boolean[] enabled) {
        for (int i = 0; i < enabled.length; i++) {
            setItemEnabled(i, enabled[i]);
        }
    }

    public void setContainerBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setContainerBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
