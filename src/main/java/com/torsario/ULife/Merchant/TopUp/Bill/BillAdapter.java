/*
 * Binds a list of bills into day-grouped cards and handles each card's buttons. updateBillInfo
 * compares each bill's date with its neighbours to give it a card shape, stored in viewType. It
 * then copies the bills into the adapter's own list. onBindViewHolder turns viewType into a
 * background, a date header, a divider and a spacer. It also shows an action button whose tap
 * either retries payment or opens the refund screen. The three click fields track which row has
 * its order-number copy area open, and every tap rebinds all rows.
 */
package com.torsario.ULife.Merchant.TopUp.Bill;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant.BillInfo;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant.CodeStatus;
import com.torsario.ULife.Merchant.TopUp.Pay.ShowPayH5Activity;
import com.torsario.ULife.Merchant.TopUp.Refund.RefundActivity;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants.TopUpInfo;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ulife.R;
import com.transsion.QuickPay.Builder.QuickPayDefaultBuilder;
import com.transsion.QuickPay.Builder.QuickPayManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.ClipboardUtils;
import com.syteno.baselib.utils.ToastUtil;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {

    /**
     * Owned by the adapter and replaced in full on each updateBillInfo call; getItemCount and
     * binding read only this list.
     */
    private final List<BillConstant.BillInfo> mBillList = Lists.newArrayList();
    private final Context mContext;
    /**
     * Position tapped most recently, or -1 before any tap.
     */
    private int mClickIndex = -1;
    /**
     * Position whose copy area was opened when the tapped row was last bound; it lets a second tap
     * on the same row toggle instead of reopening.
     */
    private int mExpandIndex = -1;
    /**
     * Whether the tapped row's copy area was visible at the moment of the tap, so the next bind
     * shows the opposite state.
     */
    private boolean isExpand = false;
    /**
     * Shapes depend only on the neighbours in the list: a bill on the same local day as the next
     * bill but not the previous one is TOP, one matching both is MIDDLE, one matching only the
     * previous is BOTTOM, and one matching neither is COMPLETE. For days A, A, A, B this gives
     * TOP, MIDDLE, BOTTOM, COMPLETE. Only adjacent bills are compared, so same-day bills that are
     * not next to each other form separate groups. The caller's BillInfo objects are modified in
     * place.
     */
    public void updateBillInfo(List<BillConstant.BillInfo> list) {
        if (list == null) {
            return;
        }
        for (int i=0;i<list.size();i++){
            // The first bill has no predecessor, so only the next bill decides between TOP and
            // COMPLETE, and a one-bill list gets COMPLETE.
            if (i == 0) {
                if (i < (list.size()-1)) {
                    if (isSameDate(list.get(i).orderTime, list.get(i+1).orderTime)) {
                        list.get(i).viewType = BillConstant.TOP_CARD;
                    } else {
                        list.get(i).viewType = BillConstant.COMPLETE_CARD;
                    }
                } else {
                    list.get(i).viewType = BillConstant.COMPLETE_CARD;
                }
            } else if (i < (list.size() - 1)) {
                // Middle bills look both ways: a match on both sides is MIDDLE, and a match only
                // forward starts a new group as TOP.
                if (isSameDate(list.get(i).orderTime, list.get(i + 1).orderTime)) {
                    if (isSameDate(list.get(i).orderTime, list.get(i - 1).orderTime)) {
                        list.get(i).viewType = BillConstant.MIDDLE_CARD;
                    } else {
                        list.get(i).viewType = BillConstant.TOP_CARD;
                    }
                } else {
                    if (isSameDate(list.get(i).orderTime, list.get(i - 1).orderTime)) {
                        list.get(i).viewType = BillConstant.BOTTOM_CARD;
                    } else {
                        list.get(i).viewType = BillConstant.COMPLETE_CARD;
                    }
                }
            } else {
                // The last bill has no successor, so it either closes the previous group as BOTTOM
                // or stands alone.
                if (isSameDate(list.get(i).orderTime,list.get(i-1).orderTime)) {
                    list.get(i).viewType = BillConstant.BOTTOM_CARD;
                } else {
                    list.get(i).viewType = BillConstant.COMPLETE_CARD;
                }
            }
        }
        // Clearing and then adding gives the adapter its own list, although the elements are the
        // same objects the caller holds. A null list returns earlier and leaves the rows
        // unchanged.
        mBillList.clear();
        mBillList.addAll(list);
        notifyDataSetChanged();

    }
    public BillAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout regardless of viewType; the card shape is applied
        // later in onBindViewHolder.
        return new BillViewHolder(LayoutInflater.from(mContext).inflate(ULifeOSFactory.getULifeOSFactory().get_ulife_bill_list_item(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        final BillInfo billInfo = mBillList.get(position);
        holder.mBilIcon.setImageDrawable(TopUpUtil.getTopUpIcon(billInfo.bizType, mContext));
        // Puts the currency prefix straight before the payAmount string, so a prefix "X" and an
        // amount "10.00" display as "X10.00".
        holder.mBillMoney.setText(String.format("%s%s", TopUpUtil.getCurrency(billInfo.countryCode), billInfo.payAmount));
        holder.mBillPayState.setText(TopUpUtil.getPayState(billInfo.statusCode, mContext));
        holder.mBillNumber.setText(billInfo.benefitNo);
        // This default stays when viewType matches none of the four shapes, for example an unset
        // 0.
        int cardStyle = R.drawable.bkg_14dp_top_corner;
        switch (billInfo.viewType) {
            case BillConstant.COMPLETE_CARD:
                cardStyle = R.drawable.bkg_14dp_corner;
                break;
            case BillConstant.BOTTOM_CARD:
                cardStyle = R.drawable.bkg_14dp_bottom_corner;
                break;
            case BillConstant.MIDDLE_CARD:
                cardStyle = R.drawable.bkg_middle;
                break;
            case BillConstant.TOP_CARD:
                cardStyle = R.drawable.bkg_14dp_top_corner;
                break;
            default:
                break;
        }
        holder.mCardLayout.setBackgroundResource(cardStyle);
        // orderTime is in seconds since the epoch and is multiplied by 1000 for milliseconds.
        // Example: 1700000000 becomes 1700000000000. The DateUtils format flags are passed
        // through to TopUpUtil.
        if (!TextUtils.isEmpty(billInfo.orderTime) && TopUpUtil.isFloat(billInfo.orderTime)) {
            long time = Long.parseLong(billInfo.orderTime);
            holder.mBillPayTime.setText(TopUpUtil.forMatBillTime(time * 1000, mContext, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
            // Only the first card of a day, TOP or COMPLETE, shows the date header above it.
            if (billInfo.viewType == BillConstant.COMPLETE_CARD || billInfo.viewType == BillConstant.TOP_CARD) {
                holder.mTitleDataFrame.setVisibility(View.VISIBLE);
                holder.mBilPayDate.setText(TopUpUtil.forMatBillTime(time * 1000,mContext, DateUtils.FORMAT_SHOW_DATE));
            } else {
                holder.mTitleDataFrame.setVisibility(View.GONE);
            }
        } else {
            // Rows are recycled, so the texts are cleared here to keep an earlier bill's time from
            // staying on screen.
            holder.mBillPayTime.setText("");
            holder.mBilPayDate.setText("");
            holder.mTitleDataFrame.setVisibility(View.GONE);
        }

        // The divider appears only between cards of the same day and is hidden on the last card of
        // a group, whether COMPLETE or BOTTOM.
        if (billInfo.viewType == BillConstant.COMPLETE_CARD || billInfo.viewType == BillConstant.BOTTOM_CARD) {
            holder.mFlLine.setVisibility(View.GONE);
        } else {
            holder.mFlLine.setVisibility(View.VISIBLE);
        }
        // The spacer appears only under a BOTTOM card, not under a COMPLETE one.
        if (billInfo.viewType == BillConstant.BOTTOM_CARD) {
            holder.mSpaceHios.setVisibility(View.VISIBLE);
        } else {
            holder.mSpaceHios.setVisibility(View.GONE);
        }
        // An empty label means the status has no action, so the button is hidden.
        String actionStr = TopUpUtil.getActionBtnStr(billInfo.statusCode, mContext);
        if (TextUtils.isEmpty(actionStr)) {
            holder.mBillDoAction.setVisibility(View.GONE);
        } else {
            holder.mBillDoAction.setVisibility(View.VISIBLE);
            holder.mBillDoAction.setText(actionStr);
        }
        // The listener holds this bind's BillInfo, so a recycled row acts on the bill it currently
        // shows.
        holder.mBillDoAction.setOnClickListener(view -> {
            doAction(billInfo);
        });
        holder.mOrdernum.setText(billInfo.orderNo);
        // A row that is not the tapped one always shows its copy area closed. On the tapped row,
        // the first bind opens it and records mExpandIndex. Later taps on the same row then flip
        // it using isExpand. Example: tap row 3 (opens), tap row 3 again (isExpand true, closes),
        // tap row 5 (row 3 closes, row 5 opens).
        if (mClickIndex != position) {
            holder.mCopyLayout.setVisibility(View.GONE);
            holder.mSpaceXos.setVisibility(View.GONE);
        }else {
            if (mExpandIndex == mClickIndex){
                holder.mCopyLayout.setVisibility(isExpand ? View.GONE : View.VISIBLE);
                holder.mSpaceXos.setVisibility(isExpand ? View.GONE : View.VISIBLE);
            }else{
                holder.mCopyLayout.setVisibility(View.VISIBLE);
                holder.mSpaceXos.setVisibility(View.VISIBLE);
                mExpandIndex = position;
            }
        }

        // The tap records the position from this bind and the copy area's current visibility. It
        // then rebinds everything so that the row opened before is closed as well.
        holder.mExpandLayout.setOnClickListener(view -> {
            mClickIndex = position;
            isExpand = holder.mCopyLayout.getVisibility() == View.VISIBLE ;
            notifyDataSetChanged();
        });
        holder.mDoCopy.setOnClickListener(view -> {
            ClipboardUtils.copyText(mContext, null, billInfo.orderNo, true);
        });

    }

    @Override
    public int getItemCount() {
        return mBillList.size();
    }

    private boolean shouldShowDataTitle(int position, List<BillConstant.BillInfo> list) {
        if (position == 0) {
            return true;
        } else if (position > 0) {
            if (list != null && list.size() > 1) {
                try {
                    String firstDate = list.get(position).orderTime;
                    String secondDate = list.get(position - 1).orderTime;
                    long firstDateToMill = Long.parseLong(firstDate);
                    long secondDateToMill = Long.parseLong(secondDate);
                    String firstTime = forMatTimeToYMD(firstDateToMill * 1000);
                    String secondTime = forMatTimeToYMD(secondDateToMill * 1000);
                    return !TextUtils.equals(firstTime,secondTime);
                } catch (Exception e){
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Both strings are read as epoch seconds, converted to milliseconds and formatted as
     * yyyy-MM-dd in the device's time zone, then compared. 1700000000 and 1700003600 are an hour
     * apart and match unless local midnight falls between them. If either string fails to parse,
     * the result is false, so that bill starts or ends a group.
     */
    private boolean isSameDate(String firstDate,String secondDate) {
        try {
            long firstDateToMill = Long.parseLong(firstDate);
            long secondDateToMill = Long.parseLong(secondDate);
            String firstTime = forMatTimeToYMD(firstDateToMill * 1000);
            String secondTime = forMatTimeToYMD(secondDateToMill * 1000);
            return TextUtils.equals(firstTime,secondTime);
        } catch (Exception e){
            return false;
        }
    }

    /**
     * A new formatter is built on each call, so no formatter instance is shared between calls.
     */
    private String forMatTimeToYMD(long firstDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault(Locale.Category.FORMAT));
        return simpleDateFormat.format(new Date(firstDate));
    }


    /**
     * Three statuses (waiting, paying, pay failed) retry the payment. Two statuses (top-up failed,
     * refund failed) open the refund screen for the order. Any other status does nothing.
     */
    private void doAction(BillInfo info) {
        switch (info.statusCode) {
            case CodeStatus.WAIT_TO_PAY:
            case CodeStatus.DURING_PAY:
            case CodeStatus.PAY_FAIL: {
                // A bizType outside the four handled values returns here, before anything is
                // logged.
                TopUpInfo topUpInfo = getBizTypeInfo(info.bizType);
                if (topUpInfo == null) {
                    return;
                }
                topUpInfo.countryCode = info.countryCode;
                topUpInfo.bizType = info.bizType;
                topUpInfo.operatorCode = info.operatorCode;
                topUpInfo.packageId = info.packageId;
                topUpInfo.goodsDesc = info.orderDetail;

                // The discount is the fraction of the price not paid, with two decimals in US
                // format. An amount of "100" and a payAmount of "80" give (100 - 80) / 100, shown
                // as "0.20". It stays empty unless both strings pass isFloat.
                topUpInfo.price = info.amount;
                String discount = "";
                if (TopUpUtil.isFloat(topUpInfo.price) && TopUpUtil.isFloat(info.payAmount)) {
                    discount = String.format(Locale.US, "%.2f", (Float.parseFloat(info.amount) - Float.parseFloat(info.payAmount)) / Float.parseFloat(info.amount));

                }
                // Countries without quick pay get a confirmation dialog; the rest go through the
                // quick-pay builder with the original price and the amount actually due.
                if (!TopUpUtil.isSupportQuickPay(topUpInfo.countryCode)) {
                    TopUpUtil.showConfirmDialog(topUpInfo, info.benefitNo, mContext, discount);
                } else {
                    // The goods description is sent only for data top-ups; the title comes from
                    // the bizType.
                    new QuickPayDefaultBuilder(mContext)
                        .setCountryCode(topUpInfo.countryCode)
                        .setBenefitNo(info.benefitNo)
                        .setAmount(topUpInfo.price)
                        .setPayAmount(info.payAmount)
                        .setGoodDesc(topUpInfo instanceof TopUpConstants.DataInfo ? topUpInfo.goodsDesc : "")
                        .setDisplayTitle(TopUpUtil.getTopUpTypeStr(mContext, topUpInfo.bizType))
                        .create()
                        .requestQuickPay(new QuickPayManager.QuickPayRequestCallBack() {
                            @Override
                            public void onDoPendingAction(int action) {
                                // Once the PIN has been entered, a new BillActivity is started.
                                if(action == QuickPayManager.QuickPayPendingDoAction.PIN_CODE_ENTERED) {
                                    Intent intent = new Intent(mContext, BillActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }

                            @Override
                            public void onResponsePayParam(String requestParams, QuickPayManager quickPayManager) {
                                try {
                                    JSONObject requestJson = new JSONObject(requestParams);
                                    requestJson.put("bizType", topUpInfo.bizType);
                                    requestJson.put("operatorCode", topUpInfo.operatorCode);
                                    boolean needPackageId = !TextUtils.isEmpty(topUpInfo.packageId) && !(topUpInfo instanceof TopUpConstants.MoneyInfo);
                                    if (needPackageId) {
                                        requestJson.put("packageId", topUpInfo.packageId);
                                    }
                                    requestParams = requestJson.toString();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                TopUpUtil.toQuickPay(requestParams, responseResult -> {
                                    // Any HTTP status other than 200 shows the code in a toast and
                                    // reports failure to the payment manager.
                                    if(responseResult.code() != 200){
                                        ToastUtil.showToast("code:" + responseResult.code() + " error");
                                        quickPayManager.callBackPayResult(false);
                                        return;
                                    }
                                    try {
                                        String jsonStr = responseResult.body();
                                        JSONObject respJson = new JSONObject(jsonStr);
                                        // A body code other than 1200 shows the server message and
                                        // reports failure. On success, a non-empty payUrl reports
                                        // false to the payment manager and opens the web payment
                                        // screen with the result JSON in "pay_result". With no
                                        // payUrl, success is reported. A parse error reports
                                        // failure.
                                        if(respJson.getInt("code") != 1200){
                                            ToastUtil.showToast(respJson.getString("msg"));
                                            quickPayManager.callBackPayResult(false);
                                        }else{
                                            JSONObject result = respJson.getJSONObject("result");
                                            if(result.has("payUrl") && !TextUtils.isEmpty(result.getString("payUrl"))) {
                                                quickPayManager.callBackPayResult(false);
                                                Intent intent = new Intent();
                                                intent.putExtra("pay_result", result.toString());
                                                intent.setClass(mContext, ShowPayH5Activity.class);
                                                mContext.startActivity(intent);
                                                if(ULifeOption.IS_DEBUG){
                                                    ToastUtil.showToast("has url, need show web");
                                                }
                                            }else {
                                                quickPayManager.callBackPayResult(true);
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        quickPayManager.callBackPayResult(false);
                                    }

                                });
                            }
                        });
                }
                // The retry event is logged for both the dialog path and the quick-pay path, right
                // after the flow starts and not when the payment finishes.
                ULifeAthenaUtil.logEvent(101460000269L, "retry_pay_cl", null);
                break;
            }
            case CodeStatus.TOP_UP_FAIL:
            case CodeStatus.REFUND_FAIL: {
                // The refund screen receives only the order number, under the "orderNo" extra.
                Intent intent = new Intent(mContext, RefundActivity.class);
                intent.putExtra("orderNo", info.orderNo);
                mContext.startActivity(intent);
                ULifeAthenaUtil.logEvent(101460000270L, "refund_cl", null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps each bizType to a fresh, empty TopUpInfo subtype that doAction then fills. Any other
     * value gives null.
     */
    private TopUpInfo getBizTypeInfo(String bizType) {
        switch (bizType) {
            case "elec_topup":
                return new TopUpConstants.ElecInfo();
            case "tv_topup":
                return new TopUpConstants.TvInfo();
            case "m_topup":
                return new TopUpConstants.MoneyInfo();
            case "data_topup":
                return new TopUpConstants.DataInfo();
        }
        return null;
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not search the view
     * tree again.
     */
    public static class BillViewHolder extends RecyclerView.ViewHolder {
        private final TextView mBilPayDate;
        private final ImageView mBilIcon;
        private final TextView mBillNumber;
        private final TextView mBillPayTime;
        private final TextView mBillPayState;
        private final TextView mBillMoney;
        private final TextView mBillDoAction;
        private final TextView mOrdernum;
        private final FrameLayout mTitleDataFrame,mFlLine;
        private final ConstraintLayout mCopyLayout,mExpandLayout,mCardLayout;
        private final TextView mDoCopy;
        private final View mSpaceXos,mSpaceHios;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleDataFrame =  itemView.findViewById(R.id.top_up_date_frame);
            mBilPayDate =  itemView.findViewById(R.id.top_up_date);
            mBilIcon =  itemView.findViewById(R.id.bill_op_icon);
            mBillNumber =  itemView.findViewById(R.id.bill_number);
            mBillPayTime =  itemView.findViewById(R.id.bill_pay_time);
            mBillPayState =  itemView.findViewById(R.id.bill_pay_state);
            mBillMoney =  itemView.findViewById(R.id.bill_money);
            mBillDoAction =  itemView.findViewById(R.id.bill_do_action);
            mCopyLayout =  itemView.findViewById(R.id.copy_layout);
            mOrdernum = itemView.findViewById(R.id.bill_order_num);
            mExpandLayout = itemView.findViewById(R.id.ct1);
            mCardLayout = itemView.findViewById(R.id.ct_card);
            mDoCopy = itemView.findViewById(R.id.copy_bill_order_num);
            mSpaceXos = itemView.findViewById(R.id.space_xos);
            mSpaceHios = itemView.findViewById(R.id.space_hios);
            mFlLine = itemView.findViewById(R.id.fl_line);
        }
    }


}
