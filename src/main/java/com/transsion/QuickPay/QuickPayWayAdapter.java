/*
 * Shows a list of pay ways in a RecyclerView with two kinds of row. ShowQuickPayWayInfo items
 * become tappable rows that add a new pay method. SelectQuickPayWayInfo items become history rows
 * with a radio button, and these act as a single-choice group. updateInfo replaces the whole list
 * and redraws it, and every bound row reports taps to one OnPayWayClickListener. That listener
 * must be set before history rows are bound. The adapter keeps the selected history index itself,
 * so the checked state is kept when rows are rebound.
 */
package com.transsion.QuickPay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.transsion.QuickPay.OS.QuickAthenaUtil;
import com.transsion.QuickPay.util.QuickPayAssert;
import com.transsion.QuickPay.util.QuickPayUtil;
import com.transsion.quickpay.R;

import java.util.List;

public class QuickPayWayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on; the two
     * methods must stay in step.
     */
    private static final int TO_PICK_TYPE = 0;
    private static final int HISTORY_TYPE = 1;

    private Context mContext;
    private List<QuickPayUtil.QuickPayWayInfo> mQuickPayWayInfoList = Lists.newArrayList();//待显示的支付方式

    public static class PickPayWayViewHolder extends RecyclerView.ViewHolder {
        private TextView mQuickPayWayName;

        public PickPayWayViewHolder(@NonNull View itemView) {
            super(itemView);
            mQuickPayWayName = itemView.findViewById(R.id.quick_pay_way_name);
        }
    }

    public static class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView mQuickPayWayName;
        private RadioButton mChoiceBtn;

        public SingleChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            mQuickPayWayName = itemView.findViewById(R.id.quick_pay_way_name);
            mChoiceBtn = itemView.findViewById(R.id.quick_pay_way_choice);
        }
    }

    private OnPayWayClickListener mListener;

    public QuickPayWayAdapter(Context context) {
        mContext = context;
    }


    /**
     * Index of the history row the user last tapped. A value of -1 means no row has been tapped
     * yet, and in that case row 0 is shown as checked. updateInfo does not clear this value.
     */
    private int mDefChoiceIndex = -1;

    /**
     * Maps a pay-way name to its logging id; any name not listed here gives 0.
     */
    private long getLogTid(String payWay){
        switch (payWay){
            case "VODAFONE" -> {
                return 101460000310L;
            }
            case "MTN" -> {
                return 101460000309L;
            }
            case "MPESA" -> {
                return 101460000312L;
            }
            case "JAZZCASH" -> {
                return 101460000313L;
            }
            case "EASYPAISA" -> {
                return 101460000314L;
            }
            case "AIRTELTIGO" -> {
                return 101460000311L;
            }
            default ->{
                return 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mQuickPayWayInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the runtime class of the item, not from a stored field.
        QuickPayUtil.QuickPayWayInfo qpwInfo = mQuickPayWayInfoList.get(position);
        if (qpwInfo instanceof QuickPayUtil.ShowQuickPayWayInfo) {
            return TO_PICK_TYPE;
        } else if (qpwInfo instanceof QuickPayUtil.SelectQuickPayWayInfo) {
            return HISTORY_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  PickPayWayViewHolder){
            PickPayWayViewHolder ptHolder = (PickPayWayViewHolder) holder;
            QuickPayUtil.ShowQuickPayWayInfo  sQuickPayWayInfo = (QuickPayUtil.ShowQuickPayWayInfo) mQuickPayWayInfoList.get(position);

            ptHolder.mQuickPayWayName.setText(sQuickPayWayInfo.payWay);
            // The listener receives the raw payWay value; only the logged event uses the name
            // passed through formatPayMethod.
            ptHolder.itemView.setOnClickListener(v -> {
                if (mListener != null){
                    mListener.onSelectPayMethodClick(sQuickPayWayInfo.payWay, sQuickPayWayInfo.extraPayParams);
                    String  payWay = QuickPayUtil.formatPayMethod(sQuickPayWayInfo.payWay);
                    QuickAthenaUtil.logEvent(101460000319L, "add_payment_method_cl",new Pair<>("type",payWay));
                }
            });
        } else if(holder instanceof SingleChoiceViewHolder){

            SingleChoiceViewHolder singleChoiceViewHolder = (SingleChoiceViewHolder) holder;
            QuickPayUtil.SelectQuickPayWayInfo sQuickPayWayInfo = (QuickPayUtil.SelectQuickPayWayInfo) mQuickPayWayInfoList.get(position);

            String payHistoryInfo = sQuickPayWayInfo.payWay + "(" + sQuickPayWayInfo.number + ")";
            singleChoiceViewHolder.mQuickPayWayName.setText(payHistoryInfo);

            if(position == 0 && mDefChoiceIndex == -1){//默认第一个是选中的，需要前置处理好
                // While no row has been tapped, every bind of row 0 checks it and reports index 0
                // to the listener. The listener can therefore get the same default more than once,
                // for example after each updateInfo.
                singleChoiceViewHolder.mChoiceBtn.setChecked(true);
                //这里加一个回调，通知默认选中的首个
                mListener.onHistoryPayMethodClick(position);
            }else{
                // Once a row has been tapped, only the row whose position equals mDefChoiceIndex
                // is checked. For example, tapping row 2 leaves row 0 unchecked on its next bind.
                singleChoiceViewHolder.mChoiceBtn.setChecked(position == mDefChoiceIndex);
            }

            singleChoiceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read with getAdapterPosition at click time instead of using
                    // the bound position, which may be out of date if the list changed after
                    // binding.
                    mDefChoiceIndex = singleChoiceViewHolder.getAdapterPosition();
                    mListener.onHistoryPayMethodClick(singleChoiceViewHolder.getAdapterPosition());
                    // Rebinds every row so the radio button that was checked before is cleared;
                    // without this, two rows could show as checked.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case TO_PICK_TYPE -> {
                return new PickPayWayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.quick_pay_way_item_to_pick,parent,false));
            }
            case HISTORY_TYPE -> {
                return new SingleChoiceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.quick_pay_way_item_single_choice,parent,false));
            }
            default -> {
                // Reached only if getItemViewType returns a code other than the two handled above.
                throw QuickPayAssert.createIllegalStateFailException("Invalid view type: " + viewType);
            }
        }
    }

    public void setOnPayWayClickListener(OnPayWayClickListener listener){
        mListener = listener;
    }

    public interface OnPayWayClickListener{
        void onSelectPayMethodClick(String payWay, String extraPayParams);//需要携带一些附加的数据,记录支付方式
        void onHistoryPayMethodClick(int index);//记录具体的选中项
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateInfo(List<QuickPayUtil.QuickPayWayInfo> list){
        // The adapter copies the items into its own list, so later changes to the caller's list do
        // not show until updateInfo is called again.
        mQuickPayWayInfoList.clear();
        mQuickPayWayInfoList.addAll(list);
        notifyDataSetChanged();
    }
}
