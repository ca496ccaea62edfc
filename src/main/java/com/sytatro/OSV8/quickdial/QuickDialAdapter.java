/*
 * Binds a fixed grid of ten quick-dial cells: positions 0 to 8 are slots and position 9 is a
 * footer. setItems fills itemsByKey, keyed by each item's id, and onBindViewHolder looks a slot up
 * by its position as a string, so an item shows only in the slot whose position equals its id.
 * Each bound cell goes through styleItem, which picks one of three looks: voicemail for slot 0, an
 * add icon for an empty slot, or a coloured circle with name and number for a filled slot. Taps
 * reach the OnDialActionListener as action 0 for an empty slot and action 1 after the delete
 * dialog is confirmed; the open dialog is kept in dialog so only one shows at a time.
 */
package com.sytatro.OSV8.quickdial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.sh.smart.caller.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppSubcomponent;
import unnamed.ThemeResolver;
import unnamed.Analytics;
import unnamed.DensityUtil;

public class QuickDialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds the items in the order passed to setItems; binding reads itemsByKey instead.
   */
  public List<OS8QuickDialActivity.QuickDialItem> items = Lists.newArrayList();
  /**
   * Same items keyed by id; when two items share an id, the later one in the list replaces the
   * earlier one here.
   */
  public Map<String, OS8QuickDialActivity.QuickDialItem> itemsByKey = new HashMap<>();
  public final BidiFormatter bidiFormatter = BidiFormatter.getInstance();
  /**
   * Must be set through setListener before a slot is tapped, because the click handlers call it
   * without a null check.
   */
  public OnDialActionListener listener;
  public Context context;
  /**
   * Palette for the letter tiles; the resource array used depends on whether ThemeResolver.osType
   * equals OS_XOS.
   */
  public final TypedArray colors;
  public LayoutInflater inflater;
  /**
   * Non-null while a delete dialog is showing; its dismiss listener clears it, and the slot click
   * handler returns early while it is set.
   */
  public PromptDialog dialog;

  public interface OnDialActionListener {
    /**
     * actionCode is 0 when an empty slot is tapped and 1 when deletion is confirmed; value is the
     * slot position, 1 to 8.
     */
    void onDialAction(int actionCode, int value);
  }

  public QuickDialAdapter(Context context) {
    this.context = context;
    this.colors = context.getResources()
        .obtainTypedArray(TextUtils.equals(ThemeResolver.osType, ThemeResolver.OS_XOS)
            ? R.array.os8_letter_tile_colors_xos
            : R.array.os8_letter_tile_colors_hios);
    inflater = LayoutInflater.from(context);
  }

  public final Drawable createLetterDrawable(String text, int position) {
    int color = 0;
    // Position 0 (the voicemail slot) always uses colour index 0. Other slots pick a colour from
    // the text's hash, so the same data2 always gets the same colour. For example, a hash of 13
    // with 8 colours gives index 5. An operator's fixed slot has no data2: its null text counts
    // as a hash of 0.
    if (position != 0) {
      color =
          Math.abs(text == null ? 0 : text.hashCode()) % colors.length();
    }

    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.OVAL);
    drawable.setColor(colors.getColor(color, 0));
    // An alpha of 0.8 of 255 rounds to 204.
    drawable.setAlpha(Math.round(255 * 0.8f));

    return drawable;
  }

  public void setListener(OnDialActionListener listener) {
    this.listener = listener;
  }

  public final void styleItem(int position, boolean isPlaceholder, ItemViewHolder holder) {
    // isPlaceholder is passed true only when itemsByKey holds an item for this position, so the
    // lookup is non-null in that case; otherwise a fixed empty string goes to
    // createLetterDrawable.
    String quickDialData2 = isPlaceholder ? itemsByKey.get(String.valueOf(position)).data2 : "";
    Drawable drawable = createLetterDrawable(quickDialData2, position);
    // Slot 0 always gets the voicemail icon, tinted white, on a tile from createLetterDrawable
    // with 26dp padding; the number text stays visible because onBindViewHolder writes the
    // voicemail label into it.
    if (position == 0) {
      int paddingVoiceM = DensityUtil.dpToPx(26f);
      ItemViewHolder.getBackgroundView(holder).setBackground(drawable);
      ItemViewHolder.getBackgroundView(holder).setPadding(paddingVoiceM, paddingVoiceM, paddingVoiceM, paddingVoiceM);
      int vic = AppSubcomponent.fromContext(context).getTheme().resolveAttr(R.attr.quick_dial_voicemail);
      ItemViewHolder.getBackgroundView(holder).setImageDrawable(context.getDrawable(vic));
      ItemViewHolder.getBackgroundView(holder).setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
      ItemViewHolder.getNameText(holder).setVisibility(View.INVISIBLE);
      ItemViewHolder.getNumberText(holder).setVisibility(View.VISIBLE);
    } else {
      int padding = DensityUtil.dpToPx(23f);
      ItemViewHolder.getBackgroundView(holder).setPadding(padding, padding, padding, padding);
      // An empty slot shows only the add icon on the item background, with name and number hidden.
      if (!isPlaceholder) {
        ItemViewHolder.getBackgroundView(holder).setImageDrawable(context.getDrawable(R.drawable.os_ic_add_no_press));
        ItemViewHolder.getBackgroundView(holder).setImageTintList(ColorStateList.valueOf(context.getColor(R.color.os_fill_icon_primary_color)));
        ItemViewHolder.getBackgroundView(holder).setBackground(context.getDrawable(R.drawable.os8_quick_dial_item_bkg));
        ItemViewHolder.getNameText(holder).setVisibility(View.INVISIBLE);
        ItemViewHolder.getNumberText(holder).setVisibility(View.INVISIBLE);
      } else {
        // A filled slot clears the icon so the coloured tile shows behind the name and number.
        ItemViewHolder.getBackgroundView(holder).setBackground(drawable);
        ItemViewHolder.getBackgroundView(holder).setImageDrawable(null);
        ItemViewHolder.getNameText(holder).setVisibility(View.VISIBLE);
        ItemViewHolder.getNumberText(holder).setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Replaces both collections and rebinds all ten cells; like any adapter notification it belongs
   * on the main thread.
   */
  public void setItems(List<OS8QuickDialActivity.QuickDialItem> quickDialItems) {
    items.clear();
    itemsByKey.clear();
    items.addAll(quickDialItems);
    if (!items.isEmpty()) {
      for (OS8QuickDialActivity.QuickDialItem model : items) {
        itemsByKey.put(model.id, model);
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // the last position is the footer
    return (position == 9) ? 2 : 1;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    // The footer holder is a plain ViewHolder, so returning here keeps it from being cast to
    // ItemViewHolder below.
    if (position == 9) {
      return;
    } else { // item
      ItemViewHolder holder = (ItemViewHolder) viewHolder;

      // Labels are one-based: position 0 shows the quick_dial_id text for 1, position 8 for 9.
      ItemViewHolder.getIdText(holder).setText(context.getString(R.string.quick_dial_id, position + 1));
      if (position == 0) {
        styleItem(position, false, holder);
        ItemViewHolder.getNumberText(holder).setText(context.getString(R.string.voicemail));
        // Clearing the listener also removes one left on a recycled holder, so the voicemail slot
        // cannot be tapped.
        ItemViewHolder.getBackgroundView(holder).setOnClickListener(null);
      } else {
        // Ids are matched as the string of the position, e.g. slot 3 looks up "3".
        if (!itemsByKey.containsKey(String.valueOf(position))) {
          styleItem(position, false, holder);
          ItemViewHolder.getBackgroundView(holder).setOnClickListener(view -> {
            listener.onDialAction(0, position);
            // Event id and name follow the position: slot 3 sends 101460000179 with
            // "speed_dial4_cl".
            Analytics.sendEvent(position + 101460000176L, "speed_dial" + (position + 1) + "_cl", null);
          });
        } else {
          OS8QuickDialActivity.QuickDialItem item = itemsByKey.get(String.valueOf(position));
          styleItem(position, true, holder);
          // Wrapping with an LTR heuristic keeps the number's digits and symbols in order inside
          // right-to-left text.
          ItemViewHolder.getNumberText(holder).setText(bidiFormatter.unicodeWrap(item.number,
              TextDirectionHeuristics.LTR));
          ItemViewHolder.getNameText(holder).setText(item.displayName);
          // An item whose getIsEnabled() is "0" is shown but cannot be tapped; clearing also drops
          // a listener from a recycled holder.
          if (TextUtils.equals(item.getIsEnabled(), "0")) {
            ItemViewHolder.getBackgroundView(holder).setOnClickListener(null);
          } else {
            ItemViewHolder.getBackgroundView(holder).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Ignores taps while a dialog is already open, so repeated taps don't stack
                // dialogs.
                if (dialog != null) {
                  return;
                }
                TextView messageView = (TextView) inflater.inflate(
                    R.layout.dialog_message_view, null);
                messageView.setText(item.displayName + "\n" + bidiFormatter.unicodeWrap(item.number,
                    TextDirectionHeuristics.LTR));
                dialog = new PromptDialog.Builder(context)
                    .setTitle(context.getString(R.string.tab_speed_dial) + " " +
                        context.getString(R.string.quick_dial_id, position + 1))
                    .setView(messageView)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button reports deletion; cancel has a null listener
                        // and just closes the dialog.
                        listener.onDialAction(1, position);
                        Analytics.sendEvent(position + 101460000176L, "speed_dial" + (position + 1) + "_cl", null);
                      }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                      @Override
                      public void onDismiss(DialogInterface dialog) {
                        // Clears the adapter's field, not the parameter that shadows it, so the
                        // next tap can open a new dialog.
                        QuickDialAdapter.this.dialog = null;
                      }
                    })
                    .show();
                // The button is looked up after show(); when it is null the default text colour
                // stays.
                TextView defaultDialogButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (defaultDialogButton != null) {
                  defaultDialogButton.setTextColor(ContextCompat.getColor(context,
                      R.color.os_red_basic_color));
                }
              }
            });
          }
        }
      }

    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // viewType 2 comes from getItemViewType for position 9 only.
    if (viewType == 2) {
      View footerView = inflater.inflate(R.layout.os8_quick_dial_footer, parent, false);
      return new RecyclerView.ViewHolder(footerView) {
      };
    } else {
      View itemView = inflater.inflate(R.layout.os8_quick_dial_item, parent,
          false);
      return new ItemViewHolder(itemView);
    }
  }

  @Override
  public int getItemCount() {
    // Fixed at 10 whatever items holds: nine slots plus the footer; slots with no matching item
    // render as empty.
    return 10;
  }

  /**
   * Caches the four child views of os8_quick_dial_item; the static getters just return them.
   */
  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView backgroundView;
    public TextView idText, nameText, numberText;

    public ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      backgroundView = itemView.findViewById(R.id.os8_quick_dial_item_bkg);
      idText = itemView.findViewById(R.id.os8_quick_dial_item_id);
      nameText = itemView.findViewById(R.id.os8_quick_dial_item_display_name);
      numberText = itemView.findViewById(R.id.os8_quick_dial_item_number);
    }

    public static ImageView getBackgroundView(ItemViewHolder holder) {
      return holder.backgroundView;
    }

    public static TextView getNameText(ItemViewHolder holder) {
      return holder.nameText;
    }

    public static TextView getIdText(ItemViewHolder holder) {
      return holder.idText;
    }

    public static TextView getNumberText(ItemViewHolder holder) {
      return holder.numberText;
    }
  }
}
