/*
 * Shows a flat list of ULifeInfo entries as four kinds of row: section titles, grid cells, data
 * bundle cards and data bundle titles. getItemViewType picks the kind from each entry's runtime
 * class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in and
 * sets click handlers. Those handlers either open MoreULifeActivity or dial the entry's USSD code,
 * and each tap is logged as an analytics event. The list starts empty and is filled only by the
 * updateMainListInfo overloads, which filter by level and refresh the whole view. When attached to
 * a GridLayoutManager, title rows are given a wider span than other rows.
 */
package com.torsario.ULife.MainList;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.torsario.ULife.More.MoreULifeActivity;
import com.torsario.ULife.OS.ULifeAssert;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.util.GlideRoundTransform;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeConstants.DataBundleInfo;
import com.torsario.ULife.util.ULifeConstants.ULifeInfo;
import com.torsario.ULife.util.ULifeConstants.ULifeListTitleInfo;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ulife.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class ULifeMainListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, resolve names and icons, load images with Glide and start
     * activities.
     */
    private Context mContext;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    public static final int TITLE_ITEM = 0;
    public static final int GRID_ITEM = 1;
    public static final int DATA_BUNDLE_ITEM = 2;
    public static final int DATA_BUNDLE_TITLE = 4;

    /**
     * Display order equals list order; only updateMainListInfo changes this list.
     */
    private final List<ULifeInfo> mULifeInfoList = Lists.newArrayList();

    private final List<ULifeConstants.ULifeBannerInfo> mADInfoList = Lists.newArrayList();

    public ULifeMainListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mULifeInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ULifeInfo info =  mULifeInfoList.get(position);
        // Entries that match none of the three classes fall through to GRID_ITEM, so a plain
        // ULifeInfo becomes a grid cell.
        if (info instanceof ULifeConstants.ULifeListTitleInfo) {
            return TITLE_ITEM;
        } else if (info instanceof ULifeConstants.DataBundleTitleInfo) {
            return DATA_BUNDLE_TITLE;
        } else if (info instanceof ULifeConstants.DataBundleInfo) {
            return DATA_BUNDLE_ITEM;
        }
        return GRID_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Set different item span based on view type.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager no span lookup is set and every row keeps the manager's
        // default layout.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads the current view type on each call, so spans stay correct after the
                    // list is replaced.
                    int type = getItemViewType(position);
                    if (type == TITLE_ITEM || type == DATA_BUNDLE_TITLE) {
                        // Both kinds of title take 3 spans, and every other row takes 1.
                        return 3;
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
            int position) {
        // Branches on the holder class, which onCreateViewHolder chose from the view type of the
        // same position.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // Stays empty when the entry is not a ULifeListTitleInfo, so the title text is cleared
            // rather than left from a recycled row.
            String title = "";
            ULifeInfo info = mULifeInfoList.get(position);
            if (info instanceof ULifeConstants.ULifeListTitleInfo) {
                ULifeConstants.ULifeListTitleInfo titleInfo =
                        (ULifeConstants.ULifeListTitleInfo) info;
                title = titleInfo.getTitleName(mContext);
                // hideMore only hides the button; the click listener below is still attached.
                titleViewHolder.mMore.setVisibility(titleInfo.hideMore ? View.GONE : View.VISIBLE);

                // The lambda needs an effectively final copy because title is reassigned above.
                String finalTitle = title;
                titleViewHolder.mMore.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext,
                            MoreULifeActivity.class);
                    ULifeInfo uLifeInfo = (ULifeListTitleInfo) info;
                    String level = uLifeInfo.ussdLevel;
                    // Passes the section title, level, mccMnc, operator name and SIM index to
                    // MoreULifeActivity inside the "extra_bundle" extra.
                    Bundle bundle = new Bundle();
                    bundle.putString("ulife_more_title",
                            finalTitle);
                    bundle.putString("ulife_level",
                            level);
                    bundle.putString("mccMnc_or_mcc",
                            uLifeInfo.mccMnc);
                    bundle.putString("operation",
                            uLifeInfo.operationName);
                    bundle.putInt("simIndex",
                            uLifeInfo.simIndex);
                    intent.putExtra("extra_bundle", bundle);
                    mContext.startActivity(intent);
                    // The button label joins the level and the text with a colon and two spaces;
                    // level "L1" gives "L1:  Enter More".
                    ULifeAthenaUtil.logEvent(101460000080L,
                            "ph_ul_cl",
                            Pair.create("btn", level + ":  Enter More"));
                });
            }
            titleViewHolder.mTitleText.setText(title);
        } else if (holder instanceof GridViewHolder) {
            ULifeInfo info = mULifeInfoList.get(position);
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            String name = ULifeUtil.getULifeUSSDStrByName(info.ussdName, mContext);
            // Uses the localized name when the lookup returns one, and otherwise the raw ussdName.
            gridViewHolder.ussdName.setText(TextUtils.isEmpty(name) ? info.ussdName : name);
            String iconUrl = info.iconLink;

            // Without an icon link the icon comes from local resources, chosen by name and a
            // 1-based index: position 0 passes 1.
            if (TextUtils.isEmpty(iconUrl)) {
                Drawable iconDrawable = ULifeUtil.getULifeListIcon(mContext, info.ussdName,
                        position + 1);
                gridViewHolder.mUssdIcon.setImageDrawable(iconDrawable);
            } else {
                // Remote icons go through Glide with a GlideRoundTransform of 4 applied as the
                // bitmap transform.
                RequestOptions option = RequestOptions.bitmapTransform(new GlideRoundTransform(4))
                        .override(0, 0);
                Glide.with(mContext).load(iconUrl)
                        .apply(option)
                        .into(gridViewHolder.mUssdIcon);
            }

            gridViewHolder.itemView.setOnClickListener(view -> {
                // Reset to false before every dial started from a grid cell.
                ULifeOption.IS_BALANCE_RUN_USSD = false;
                ULifeUtil.dialUssd(info.ussdCode, info.simIndex, info.ussdName,
                        info.mccMnc, mContext, info.operationName);
                StringBuilder errorLog = new StringBuilder();
                // The logged label is "<level>: <name>", or "<level>: unKnow name<code>" when the
                // name is empty; level "A" with code "*1#" and no name gives "A: unKnow name*1#".
                errorLog.append(info.ussdLevel).append(": ");
                if (!TextUtils.isEmpty(info.ussdName)) {
                    errorLog.append(info.ussdName);
                } else {
                    errorLog.append("unKnow name").append(info.ussdCode);
                }
                ULifeAthenaUtil.logEvent(101460000080L,
                        "ph_ul_cl",
                        Pair.create("btn", errorLog.toString()));
            });
        } else if (holder instanceof DataViewHolder) {
            // This cast holds because DataViewHolder is created only for DATA_BUNDLE_ITEM, which
            // getItemViewType returns only for DataBundleInfo entries.
            DataBundleInfo info = (DataBundleInfo) mULifeInfoList.get(position);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final String total = info.total;
            final String ussd = info.ussdCode;
            final String value = info.money;
            final int simIndex = info.simIndex;
            final String mccMnc = info.mccMnc;
            dataViewHolder.mDataTotal.setText(total);
            // Only the total is shown; the limit and price views are hidden even though the price
            // text is still set.
            dataViewHolder.mDataLimit.setVisibility(View.GONE);
            dataViewHolder.mDataMoney.setText(value);
            dataViewHolder.mDataMoney.setVisibility(View.GONE);
            dataViewHolder.itemView.setOnClickListener(view -> {
                // Dials with an empty name and without an operator name, unlike grid cells.
                ULifeUtil.dialUssd(ussd, simIndex, "", mccMnc, mContext);
                StringBuilder errorLog = new StringBuilder();
                errorLog.append(info.ussdLevel).append(": ");
                if (!TextUtils.isEmpty(info.ussdName)) {
                    errorLog.append(info.ussdName);
                } else {
                    errorLog.append("unKnow name").append(info.ussdCode);
                }
                ULifeAthenaUtil.logEvent(101460000080L,
                        "ph_ul_cl",
                        Pair.create("btn", errorLog.toString()));
            });
        } else if (holder instanceof DataBundleTitleHolder) {
            DataBundleTitleHolder dataBundleTitleHolder = (DataBundleTitleHolder) holder;
            ULifeConstants.DataBundleTitleInfo info =
                    (ULifeConstants.DataBundleTitleInfo) mULifeInfoList.get(position);
            // The data bundle title row shows the entry's limit field as its text.
            dataBundleTitleHolder.mTitle.setText(info.limit);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        switch (viewType) {
            case TITLE_ITEM:
                // The title layout comes from the factory, while the other three row kinds use
                // fixed layout resources.
                return new TitleViewHolder(
                        LayoutInflater.from(mContext).inflate(
                                ULifeOSFactory.getULifeOSFactory().get_ulife_main_list_title_item(),
                                parent, false));
            case GRID_ITEM:
                return new GridViewHolder(
                        LayoutInflater.from(mContext).inflate(
                                R.layout.u_life_list_item, parent,  false));
            case DATA_BUNDLE_ITEM:
                return new DataViewHolder(
                        LayoutInflater.from(mContext).inflate(
                                R.layout.ulife_data_type_item, parent,  false));
            case DATA_BUNDLE_TITLE:
                return new DataBundleTitleHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.merchant_top_up_list_item_title, parent, false));
            default:
                // Reached only if a view type that getItemViewType never returns is passed in.
                throw ULifeAssert.createIllegalStateFailException(
                        "Invalid view type: " + viewType);
        }
    }

    /**
     * Holds the title text and the "more" button of a section title row.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleText;
        private TextView mMore;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleText = itemView.findViewById(R.id.u_life_title_name);
            mMore = itemView.findViewById(R.id.u_life_title_more);
        }
    }

    /**
     * Holds the name and icon views of a grid cell.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView ussdName;
        private ImageView mUssdIcon;
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            ussdName = itemView.findViewById(R.id.u_life_ussd_name);
            mUssdIcon = itemView.findViewById(R.id.u_life_ussd_icon);
        }
    }

    /**
     * Holds the views of a data bundle card.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mRootView;
        private TextView mDataTotal;
        private TextView mDataMoney;
        private TextView mDataLimit;
        private ImageView mBkg;
        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.data_bundle_root);
            mDataTotal = itemView.findViewById(R.id.data_total);
            mDataLimit = itemView.findViewById(R.id.data_bundle_days);
            mDataMoney = itemView.findViewById(R.id.data_bundle_value);
        }
    }

    /**
     * Holds the single text view of a data bundle title row.
     */
    public static class DataBundleTitleHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        public DataBundleTitleHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.package_title);
        }
    }

    /**
     * Replaces the list with the entries whose ussdLevel is one of the given levels, kept in input
     * order. Passing no levels leaves the list empty.
     */
    public void updateMainListInfo(List<ULifeInfo> infoList, String... level) {
        // contains compares with equals, so a level must match exactly, case included.
        List<String> levelList = Arrays.asList(level);
        mULifeInfoList.clear();
        for (ULifeInfo info : infoList) {
            if (levelList.contains(info.ussdLevel)) {
                mULifeInfoList.add(info);
            }
        }
        // Redraws the whole list, since contents can change at any position.
        notifyDataSetChanged();
    }

    /**
     * Same level filter as the other overload, but keeps at most seven entries per level and also
     * stores the banner list.
     */
    public void updateMainListInfo(List<ULifeInfo> infoList,
            List<ULifeConstants.ULifeADInfo> ulifeBannerInfoList,
            String... level) {
        List<String> levelList = Arrays.asList(level);
        mULifeInfoList.clear();
        mADInfoList.clear();
        // Counts the items already added per level to cap each level's entries.
        Map<String, Integer> levelNum = new HashMap<>();
        for (ULifeInfo info : infoList) {
            // A level's first entry is always accepted; later ones are accepted while its counter
            // is still 5 or less.
            if (levelList.contains(info.ussdLevel)
                    && ((!levelNum.containsKey(info.ussdLevel)
                    || levelNum.get(info.ussdLevel) <= 5))) {
                mULifeInfoList.add(info);
                if (levelNum.containsKey(info.ussdLevel)) {
                    levelNum.put(info.ussdLevel, levelNum.get(info.ussdLevel) + 1);
                } else {
                    // The counter starts at 0 for the first entry and grows by one per entry
                    // added. Entries 1 to 7 see values absent and 0 to 5 and are added, leaving 6,
                    // so the eighth is dropped.
                    levelNum.put(info.ussdLevel, 0);
                }
            }
        }
        // Throws if the banner list is null, since addAll reads every element.
        mADInfoList.addAll(ulifeBannerInfoList);
        notifyDataSetChanged();
    }
}
