/*
 * A RecyclerView adapter that shows a list of strings, highlights the one last clicked, and
 * reports the clicked string to a listener. A mode flag fixed at construction decides whether the
 * click goes to onMccClick or onMncClick, and whether updateInfo keeps the highlight. Each click
 * stores its position and redraws every row, so only one row is ever highlighted at a time.
 */
package com.torsario.ULife.Test;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ulife.R;

import java.util.List;

public class ULifeTestAdapter extends RecyclerView.Adapter<ULifeTestAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list: updateInfo copies the caller's entries into it, so the caller
     * can clear or refill its own list afterwards.
     */
    private List<String> infoList = Lists.newArrayList();

    private onItemClickListener mListener;
    private boolean isMccMode;

    private int colorId;
    /**
     * -1 matches no adapter position, so no row is highlighted.
     */
    private int clickPosition = -1;
    public ULifeTestAdapter(Context context, onItemClickListener onItemClickListener, boolean isMccMode) {
        this.mListener = onItemClickListener;
        this.mContext = context;
        this.isMccMode = isMccMode;
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public void updateInfo(List<String> list) {
        infoList.clear();
        infoList.addAll(list);
        // In MNC mode a new list holds a different country's operators, so the old highlighted
        // index would point at an unrelated row and is dropped.
        if (!isMccMode) {
            clickPosition = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.infoText.setText(infoList.get(i));
        // The lambda captures the bound position i. notifyDataSetChanged rebinds every row, which
        // clears the old highlight and draws the new one.
        holder.itemView.setOnClickListener(v -> {
            this.clickPosition = i;
            notifyDataSetChanged();
            if (isMccMode) {
                mListener.onMccClick(infoList.get(i));
            } else {
                mListener.onMncClick(infoList.get(i));
            }
        });
        // Both branches set colours because recycled holders keep the last row's colours.
        if (clickPosition == i) {
            holder.itemView.setBackgroundColor(0xffffcc00);
            holder.infoText.setTextColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(0xfffafafa);
            holder.infoText.setTextColor(Color.BLACK);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ulife_test_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView infoText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            infoText = (TextView) itemView.findViewById(R.id.ulife_test_item_str);
        }
    }

    /**
     * Each callback receives the text of the clicked row.
     */
    public interface onItemClickListener {
        void onMccClick(String mcc);
        void onMncClick(String mnc);
    }
}
