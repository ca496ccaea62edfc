/*
 * Feeds the USSD list with three row kinds, chosen by each entry's class. An AddUSSDHolder entry
 * becomes the add-custom-USSD row, a ULifeListTitleInfo becomes a section title, and any other
 * entry becomes a USSD detail row. getItemViewType maps entries to the type constants,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class. updateInfo replaces the whole list and redraws it.
 */
package com.torsario.ULife.More;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.OS.ULifeAssert;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;

import java.util.List;

import unnamed.DensityUtil;

public class MoreULifeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MORE_ULIFE_USSD_DETAIL_TYPE = 0;
    private static final int MORE_ULIFE_ADD_USSD_TYPE = 1;
    private static final int MORE_ULIFE_CUSTOM_TITLE_TYPE = 2;
    private List<ULifeConstants.ULifeInfo> mULifeInfoList;
    private Context mContext;

    public MoreULifeAdapter(Context context) {
        mContext = context;
        // The list starts empty, so nothing shows until updateInfo is called.
        mULifeInfoList = Lists.newArrayList();
    }

    @Override
    public int getItemCount() {
        return mULifeInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        final ULifeConstants.ULifeInfo ulifeInfo = mULifeInfoList.get(position);
        if (ulifeInfo instanceof ULifeConstants.AddUSSDHolder) {
            return MORE_ULIFE_ADD_USSD_TYPE;
        } else if (ulifeInfo instanceof ULifeConstants.ULifeListTitleInfo) {
            return MORE_ULIFE_CUSTOM_TITLE_TYPE;
        }
        // super returns 0, which equals MORE_ULIFE_USSD_DETAIL_TYPE, so every other entry becomes
        // a detail row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddCustomUSSDViewHolder) {
            AddCustomUSSDViewHolder viewHolder = (AddCustomUSSDViewHolder) holder;
            ULifeConstants.ULifeInfo uLifeInfo = mULifeInfoList.get(position);
            viewHolder.setDetails(uLifeInfo);
        } else if (holder instanceof MoreULifeViewHolder) {
            MoreULifeViewHolder viewHolder = (MoreULifeViewHolder) holder;
            ULifeConstants.ULifeInfo uLifeInfo = mULifeInfoList.get(position);
            viewHolder.setDetails(uLifeInfo);
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // The cast holds because TitleViewHolder is created only for type 2, and
            // getItemViewType returns 2 only for ULifeListTitleInfo entries.
            ULifeConstants.ULifeListTitleInfo info = (ULifeConstants.ULifeListTitleInfo) mULifeInfoList.get(position);
            viewHolder.mTitleText.setText(info.getTitleName(mContext));
            // Only the left padding changes, to 16 dp; the other sides keep the values from the
            // layout.
            viewHolder.mTitleText.setPadding(DensityUtil.dpToPx(16.0F), viewHolder.mTitleText.getPaddingTop(),
                    viewHolder.mTitleText.getPaddingRight(), viewHolder.mTitleText.getPaddingBottom());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case MORE_ULIFE_USSD_DETAIL_TYPE:
                viewHolder = new MoreULifeViewHolder(LayoutInflater.from(mContext)
                        .inflate(ULifeOSFactory.getULifeOSFactory().get_more_ulife_item(), parent, false));
                break;
            case MORE_ULIFE_ADD_USSD_TYPE:
                viewHolder = new AddCustomUSSDViewHolder(LayoutInflater.from(mContext)
                        .inflate(ULifeOSFactory.getULifeOSFactory().get_more_ulife_add_ussd_type(), parent, false));
                break;
            case MORE_ULIFE_CUSTOM_TITLE_TYPE:
                viewHolder = new TitleViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.ulife_list_title_item, parent, false));
                break;
            default:
                // getItemViewType returns only 0, 1 or 2, so this throw is not reached from this
                // adapter.
                throw ULifeAssert.createIllegalStateFailException("Invalid view type: " + viewType);
        }
        return viewHolder;
    }

    public void updateInfo(List<ULifeConstants.ULifeInfo> ULifeInfo) {
        // The given list's elements are copied into the adapter's own list, so later changes to
        // the caller's list appear only after the next call; notifyDataSetChanged rebinds every
        // row.
        mULifeInfoList.clear();
        mULifeInfoList.addAll(ULifeInfo);
        notifyDataSetChanged();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleText;
        private TextView mMore;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleText = itemView.findViewById(R.id.u_life_title_name);
            mMore = itemView.findViewById(R.id.u_life_title_more);
            // The title's "more" view is hidden for every title row in this list.
            mMore.setVisibility(View.GONE);
        }
    }
}
