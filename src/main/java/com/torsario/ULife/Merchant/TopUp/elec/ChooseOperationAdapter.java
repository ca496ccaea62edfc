/*
 * Lists electricity operators in a RecyclerView and opens FillElecDetailActivity for the one
 * tapped. update replaces the list contents and redraws the rows. Each row shows the operator's
 * goodsDesc, but a tap sends its name as "elec_op", along with the country code from
 * setCountryCode as "ct_code", and then logs a click event with that name.
 */
package com.torsario.ULife.Merchant.TopUp.elec;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ulife.R;

import java.util.List;

public class ChooseOperationAdapter extends RecyclerView.Adapter<ChooseOperationAdapter.ListViewHolder> {

    private final Context mContext;
    /**
     * Public and mutable; update clears and refills this same list instead of replacing the
     * reference.
     */
    public List<TopUpConstants.TopUpInfo> mOperatorList = Lists.newArrayList();
    /**
     * Stays null until setCountryCode is called, so rows tapped before then send a null "ct_code"
     * extra.
     */
    private String mCountryCode;

    public ChooseOperationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mOperatorList.size();
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void update(List<TopUpConstants.TopUpInfo> operatorList) {
        this.mOperatorList.clear();
        this.mOperatorList.addAll(operatorList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        // The label shown is goodsDesc, while the value passed on and logged below is name; the
        // two fields can differ.
        String name = mOperatorList.get(position).goodsDesc;
        holder.name.setText(name);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FillElecDetailActivity.class);
            intent.putExtra("elec_op", mOperatorList.get(position).name);
            intent.putExtra("ct_code", mCountryCode);
            mContext.startActivity(intent);
            ULifeAthenaUtil.logEvent(101460000274L, "opeator_cl", new Pair<>("operator", mOperatorList.get(position).name));
        });
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.choose_operator_list_item, parent, false));
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.choose_operator_name);
        }
    }
}
