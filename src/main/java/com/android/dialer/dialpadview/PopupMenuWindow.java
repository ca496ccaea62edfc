/*
 * A focusable popup window that lists label/value pairs in a RecyclerView and reports the label of
 * a tapped row. The constructor inflates the content layout, wires the MenuAdapter and sizes the
 * window to its content. updateItems hands a new list to the adapter, which redraws every row.
 * Each bound row shows the item's value and passes its label to the listener set through
 * setListener. The inner classes are non-static so row clicks can reach that listener field.
 */
package com.android.dialer.dialpadview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.List;

import unnamed.LayoutOverrides;

public class PopupMenuWindow extends PopupWindow {

  public ItemSelectedListener listener;
  public MenuAdapter adapter;
  public final View contentView;

  public PopupMenuWindow(Context context, int styleId) {
    super(context, null, 0, styleId);
    LayoutInflater inflater = context.getSystemService(LayoutInflater.class);
    contentView = inflater.inflate(R.layout.os_popup_window_content, null);
    RecyclerView recyclerView = contentView.findViewById(R.id.os_popup_menu_list);
    adapter = new MenuAdapter(context);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
    setContentView(contentView);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Outside touches together with focusability let a tap outside the window dismiss it and keep
    // key input in the popup.
    setOutsideTouchable(true);
    setFocusable(true);
  }

  public void updateItems(List<MenuItem> menuItems) {
    if (adapter != null) {
      adapter.setItems(menuItems);
    }
  }

  public void setListener(ItemSelectedListener listener) {
    this.listener = listener;
  }

  public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public MenuItemViewHolder(@NonNull View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.os_popup_window_item_view);
    }

    /**
     * The row shows value while the click reports label, so for new MenuItem("a", "Call") the user
     * sees Call and the listener receives a; setListener must have run before the first tap.
     */
    public void bind(MenuItem menuItem, int position) {
      String value = MenuItem.getValue(menuItem);
      textView.setText(value);
      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onItemSelected(MenuItem.getLabel(menuItem));
        }
      });
    }
  }

  public class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {

    public final Context context;
    public List<MenuItem> items;

    public MenuAdapter(Context context) {
      this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
      // Rows are only requested when getItemCount is above zero, so items is non-null here.
      if (!items.isEmpty()) {
        holder.bind(items.get(position), position);
      }
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
      // gives the row its layout params.
      LayoutInflater inflater = LayoutInflater.from(context);
      @LayoutRes int res = R.layout.os_popup_window_item_view;
      @LayoutRes int flipRes = R.layout.os_popup_window_item_view_flip;
      // Chooses between the regular and the flipped item layout.
      return new MenuItemViewHolder(inflater.inflate(
          LayoutOverrides.getInstance().resolveLayout(parent.getContext(), res, flipRes), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<MenuItem> items) {
      // The list is kept by reference, so later changes to the caller's list show only on the next
      // rebind.
      this.items = items;
      notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      // Before the first updateItems call the list is null and the menu shows no rows.
      return items != null ? items.size() : 0;
    }
  }

  public interface ItemSelectedListener {
    void onItemSelected(String label);
  }

  public static class MenuItem {

    public String label;
    public String value;

    public MenuItem(String label, String value) {
      this.label = label;
      this.value = value;
    }

    public static String getLabel(MenuItem menuItem) {
      return menuItem.label;
    }

    public static String getValue(MenuItem menuItem) {
      return menuItem.value;
    }

  }

}
