package com.sytatro.osOldFeature.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;
import com.torsario.base.flashcall.FlashMessage;
import com.transsion.widgetslistitemlayout.OSListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash messages of the settings screen, each with a tick, and below them a row to add a
 * message and to open the delete page. A long press on a custom message starts selection mode,
 * where only custom messages can be ticked.
 */
public class FlashMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_FOOTER = 1;

    public interface ItemActionListener {
        void onSelectionModeChanged(boolean enter);

        void onItemCheckedChanged(int id, boolean isChecked);

        void onAddMessageClicked();

        void onDeletePageRequested();
    }

    private List<FlashMessage> messages;
    private final int presetCount;
    private final ItemActionListener listener;
    private boolean selectionMode;

    public FlashMessageAdapter(List<FlashMessage> messages, int presetCount, ItemActionListener listener) {
        this.messages = messages;
        this.presetCount = presetCount;
        this.listener = listener;
    }

    /** The list sits in a scroll view, which scrolls it. */
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setMessages(List<FlashMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void selectAll(boolean selected) {
        for (FlashMessage message : getSelectableItems()) {
            message.setSelected(selected);
        }
    }

    public List<FlashMessage> getSelectableItems() {
        List<FlashMessage> result = new ArrayList<>();
        for (FlashMessage message : messages) {
            if (!message.isPreset()) {
                result.add(message);
            }
        }
        return result;
    }

    public List<FlashMessage> getSelectedItems() {
        List<FlashMessage> result = new ArrayList<>();
        for (FlashMessage message : getSelectableItems()) {
            if (message.isSelected()) {
                result.add(message);
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return messages.size() + (selectionMode ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < messages.size() ? TYPE_MESSAGE : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_flash_message_footer, parent, false)) { };
        }
        return new FlashMessageDeleteAdapter.ItemViewHolder(
                inflater.inflate(R.layout.item_flash_message_delete, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            holder.itemView.findViewById(R.id.tv_add_message).setOnClickListener(v -> listener.onAddMessageClicked());
            View delete = holder.itemView.findViewById(R.id.tv_delete_messages);
            delete.setVisibility(messages.size() > presetCount ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> listener.onDeletePageRequested());
            return;
        }
        FlashMessageDeleteAdapter.ItemViewHolder row = (FlashMessageDeleteAdapter.ItemViewHolder) holder;
        FlashMessage message = messages.get(position);
        OSListItemView item = row.listItemView;
        CheckBox checkBox = row.checkBox;
        item.getViewTitle().setText(message.getContent());
        checkBox.setChecked(message.isSelected());
        checkBox.setClickable(false);
        boolean enabled = !selectionMode || !message.isPreset();
        item.setEnabled(enabled);
        checkBox.setEnabled(enabled);
        item.setOnClickListener(v -> {
            if (!enabled) {
                return;
            }
            checkBox.setChecked(!checkBox.isChecked());
            listener.onItemCheckedChanged(holder.getAdapterPosition(), checkBox.isChecked());
        });
        item.setOnLongClickListener(v -> {
            if (selectionMode || message.isPreset()) {
                return false;
            }
            selectionMode = true;
            notifyDataSetChanged();
            listener.onSelectionModeChanged(true);
            return true;
        });
    }
}
