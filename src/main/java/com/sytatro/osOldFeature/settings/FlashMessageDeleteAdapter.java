/*
 * Binds the delete screen's custom messages to checkable rows and reports each toggle to a
 * listener with the row's position. It does not copy the list it is given, so flags the activity
 * changes, such as by select-all, appear after a rebind. The checkbox mirrors each message's
 * selectedDelete flag and is changed only through the row's click listener.
 */
package com.sytatro.osOldFeature.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;
import com.torsario.base.flashcall.FlashMessage;
import com.torsario.base.utils.ViewUtils;
import com.transsion.widgetslistitemlayout.OSListItemView;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ScreenUtils;

public class FlashMessageDeleteAdapter extends RecyclerView.Adapter<FlashMessageDeleteAdapter.ItemViewHolder> {
    /**
     * The list object given by the activity, read for count, content and flags.
     */
    private List<FlashMessage> mCustomMessages;
    private OnItemCheckListener mListener;

    // Listener interface
    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }

    // ViewHolder
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public OSListItemView listItemView;
        public CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            listItemView = itemView.findViewById(R.id.OSListItemView);
            checkBox = itemView.findViewById(R.id.cb_message_selected);
        }
    }

    // Constructor
    public FlashMessageDeleteAdapter(List<FlashMessage> customMessages, OnItemCheckListener listener) {
        this.mCustomMessages = customMessages;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mCustomMessages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        final FlashMessage flashMessage = mCustomMessages.get(position);
        // Wide layouts get 16 dp side margins on the row and 32 dp end margin on the checkbox.
        if (ScreenUtils.isWideLayout()) {
            ViewUtils.setViewMargins(holder.listItemView, DensityUtil.dpToPx(16), 0, DensityUtil.dpToPx(16), 0);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.checkBox.getLayoutParams();
            params.setMarginEnd(DensityUtil.dpToPx(32));
            holder.checkBox.setLayoutParams(params);
        }
        holder.listItemView.getViewTitle().setText(flashMessage.getContent());
        holder.listItemView.getRightImageView();
        holder.checkBox.setChecked(flashMessage.isSelectedDelete());


        // Rounds corners by position: one row gets all corners; with 3 rows, row 0 gets the top,
        // row 2 the bottom and row 1 none.
        if (mCustomMessages.size() == 1) {
            holder.listItemView.cornersRound();
        } else {
            if (position == 0) {
                holder.listItemView.topCornersRound();
            } else if (position == mCustomMessages.size() - 1) {
                holder.listItemView.bottomCornersRound();
            }
        }

        holder.listItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip starts from the checkbox shown; the listener, not this adapter, writes
                // the new state into the message.
                boolean newState = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(newState);
                if (mListener != null) {
                    mListener.onItemChecked(position, newState);
                }
            }
        });

        // With the checkbox not clickable, the row's listener is the only place a tap changes the
        // selection.
        holder.checkBox.setClickable(false);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_flash_message_delete, parent, false);
        return new ItemViewHolder(view);
    }
}
