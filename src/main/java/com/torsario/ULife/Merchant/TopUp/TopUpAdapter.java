/*
 * Shows top-up entries in a RecyclerView as three kinds of rows: section titles, "more" entries
 * for electricity and TV, and package rows. update flattens the grouped map into topUpInfoList and
 * builds a parallel MerchantInfo list that PackageViewHolder indexes by adapter position. Under a
 * GridLayoutManager, titles span three columns while other rows take one. Package rows follow the
 * enable flag and read the entered number from the hosting TopUpMainActivity on every bind. The TV
 * more row opens an operator chooser, and the electricity row opens ChooseElecOperationActivity.
 */
package com.torsario.ULife.Merchant.TopUp;

import com.torsario.ulife.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.Merchant.TopUp.TV.FillTvDetailActivity;
import com.torsario.ULife.Merchant.TopUp.elec.ChooseElecOperationActivity;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeAssert;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.List;
import java.util.Map;

public class TopUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TopUpConstants.TopUpInfo> topUpInfoList = Lists.newArrayList();
    /** The rows in the form PackageViewHolder binds, one per entry of topUpInfoList. */
    private final List<ULifeConstants.MerchantInfo> mMerchantInfoList = Lists.newArrayList();
    private static final int PACKAGE_TYPE = 0;
    private static final int TITLE_TYPE = 1;
    private static final int MORE_TYPE = 2;
    private Activity mActivity;
    private Context mContext;

    /**
     * Applies to package rows only; false disables them and fades them to 40% opacity.
     */
    private boolean enable = true;

    public String getInputNumber() {
        // The adapter's Context must be a TopUpMainActivity, or this cast throws
        // ClassCastException. It is called on every package bind, so each bound row sees the
        // current number.
        return ((TopUpMainActivity) mContext).getInputNumber();
    }

    public TopUpAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Titles take 3 spans, so in a 3-column grid each title fills its own row.
                    if (type == TITLE_TYPE) {
                        return 3;// 返回GridView占的列数
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.package_title);
        }
    }

    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.merchant_more_topup_icon);
            name = itemView.findViewById(R.id.merchant_more_topup_name);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Titles are checked first, then ElecInfo and TvInfo become more rows; every other entry,
        // including data and money packages, is a package row.
        TopUpConstants.TopUpInfo info = topUpInfoList.get(position);

        if (info instanceof TopUpConstants.TitleInfo) {
            return TITLE_TYPE;
        }
        if (info instanceof TopUpConstants.ElecInfo || info instanceof TopUpConstants.TvInfo) {
            return MORE_TYPE;
        }

        return PACKAGE_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;
        switch (viewType) {
            case PACKAGE_TYPE:
                itemView = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.merchant_top_up_list_item, parent, false);
                return new PackageViewHolder(itemView);
            case TITLE_TYPE:
                itemView = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.merchant_top_up_list_item_title, parent, false);
                return new TitleViewHolder(itemView);
            case MORE_TYPE:
                itemView = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.merchant_top_up_more_item, parent, false);
                return new MoreViewHolder(itemView);
            default:
                // Reached only if viewType is none of the three constants.
                throw ULifeAssert.createIllegalStateFailException("Invalid view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PackageViewHolder) {
            // Set on every bind because recycled holders may carry the enabled state and opacity
            // of an earlier row.
            holder.itemView.setEnabled(enable);
            holder.itemView.setAlpha(enable ? 1.0f : 0.4f);
            PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
            // Passes the whole list; the holder picks its own entry by adapter position.
            packageViewHolder.bind(mMerchantInfoList, getInputNumber());
        } else if (holder instanceof MoreViewHolder) {

            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            TopUpConstants.TopUpInfo info = topUpInfoList.get(position);

            moreViewHolder.name.setText(TopUpUtil.getTopUpTypeStr(mContext, info.name));

            Drawable drawable = TopUpUtil.getTopUpIcon(info.name, mContext);

            // With no icon, a recycled holder keeps its previous drawable.
            if (drawable != null) {
                moreViewHolder.icon.setImageDrawable(drawable);
            }

            // Matches on name rather than type, so an entry named elec_topup is always disabled
            // and faded whatever the enable flag is. Every other more row is reset to enabled.
            if (TextUtils.equals(info.name, "elec_topup")) {
                moreViewHolder.itemView.setEnabled(false);
                moreViewHolder.itemView.setAlpha(0.4f);
            } else {
                moreViewHolder.itemView.setEnabled(true);
                moreViewHolder.itemView.setAlpha(1f);
            }

            moreViewHolder.itemView.setOnClickListener(v -> {
                if (info instanceof TopUpConstants.ElecInfo) {
                    Intent intent = new Intent(mContext, ChooseElecOperationActivity.class);
                    intent.putExtra("ct_code", info.countryCode);
                    mContext.startActivity(intent);

                    ULifeAthenaUtil.logEvent(101460000268L, "electricity_cl", null);
                } else if (info instanceof TopUpConstants.TvInfo) {
                    ULifeAthenaUtil.logEvent(101460000266L, "tv_cl", null);
                    // This country's TV operator names are listed in a chooser. The chosen name
                    // goes to FillTvDetailActivity as tv_op, with the country as ct_code, and into
                    // the analytics event.
                    List<TopUpConstants.TopUpInfo> tvOps = TopUpUtil.getAllOperation(info.countryCode, "tv_topup");

                    List<String> list = Lists.newArrayList();
                    for (TopUpConstants.TopUpInfo ops : tvOps) {
                        list.add(ops.name);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.dialog_item_layout, list);

                    new PromptDialog.Builder(mContext)
                            .setTitle(R.string.choose_operation)
                            .setAdapter(adapter, (dialog, which) -> {
                                Intent intent = new Intent();
                                intent.setClass(mContext, FillTvDetailActivity.class);
                                intent.putExtra("tv_op", list.get(which));
                                intent.putExtra("ct_code", info.countryCode);
                                Pair<String, String> params = new Pair<>("operator", list.get(which));

                                ULifeAthenaUtil.logEvent(101460000267L, "tv_operato_cl", params);
                                mContext.startActivity(intent);
                            })
                            .show();
                }
            });

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            TopUpConstants.TopUpInfo info = topUpInfoList.get(position);
            titleViewHolder.name.setAllCaps(true);
            titleViewHolder.name.setText(TopUpUtil.getTopUpTypeStr(mContext, info.name));
        }
    }

    @Override
    public int getItemCount() {
        return topUpInfoList.size();
    }

    public void setEnable(boolean enabled) {
        enable = enabled;

        // Rebinds every row so package rows pick up the new enabled state and opacity.
        notifyDataSetChanged();
    }

    public void update(Map<Integer, List<TopUpConstants.TopUpInfo>> topUpInfoMap) {
        topUpInfoList.clear();
        // Lists are appended in the map's iteration order, which the Map implementation passed in
        // determines.
        topUpInfoMap.forEach((i, t) -> {
            topUpInfoList.addAll(t);
        });
        mMerchantInfoList.clear();
        // A MerchantInfo is built for every entry, titles and more rows included, so both lists
        // keep the same size and index order that PackageViewHolder relies on.
        for (TopUpConstants.TopUpInfo info : topUpInfoList) {
            // Only DataInfo becomes a data merchant entry; every other type becomes MoneyInfo.
            // PackageViewHolder checks this type to decide whether to send goodsDesc and
            // packageId.
            ULifeConstants.MerchantInfo merchant = info instanceof TopUpConstants.DataInfo
                    ? new ULifeConstants.DataInfo() : new ULifeConstants.MoneyInfo();
            merchant.countryCode = info.countryCode;
            merchant.bizType = info.bizType;
            merchant.operationName = info.operatorCode;
            merchant.product = info.name;
            merchant.goodsDesc = info.goodsDesc;
            merchant.originalPrice = info.price;
            // actualPrice equals originalPrice, so QuickPay gets the same amount and pay amount; a
            // price of 100 sends 100 for both.
            merchant.actualPrice = info.price;
            merchant.packageId = info.packageId;
            merchant.currency = info.currency;
            mMerchantInfoList.add(merchant);
        }

        // A full refresh is needed because both lists are rebuilt in place.
        notifyDataSetChanged();
    }
}
