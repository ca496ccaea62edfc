/*
 * Base RecyclerView adapter that reserves leading header rows, one by default, and builds the
 * header view from a fixed layout. The header is inflated without attaching it to the parent and
 * is handed to the attached refresh layout before being wrapped in a holder. setRefreshLayout must
 * therefore be called before getHeaderHolder, or the refresh layout never sees that header.
 * Subclasses supply the content rows and the remaining adapter methods.
 */
package com.transsion.widgetslib.view.damping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.damping.OSRefreshLayout;

public abstract class OSDampingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView
        .Adapter<VH> implements IDampingAdapter {

    private OSRefreshLayout mRefreshLayout;

    public RecyclerView.ViewHolder getHeaderHolder(@NonNull ViewGroup parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.os_damping_layout_title2, parent, false);
        // Without an attached refresh layout the header is still inflated and returned, but no
        // layout is told about it.
        if (mRefreshLayout != null) {
            mRefreshLayout.onFinishHeaderInflate(header);
        }
        return new HeaderHolder(header);
    }

    @Override
    public OSRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        // Positions 0 through getHeaderCount() - 1 are headers; with the default count of 1 only
        // position 0 is, so content rows start at 1.
        return position < getHeaderCount();
    }

    @Override
    public void setRefreshLayout(OSRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
    }

    @Override
    public int getHeaderCount() {
        return 1;
    }

    /**
     * Plain holder that lets header rows be told apart by their holder type.
     */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
