/*
 * Builds a mixed grid of top-up entries: section titles, package tiles, a "more" link per business
 * type, an optional custom-amount input and a safety tip. updateData flattens the caller's list
 * into mMerchantInfoList, capping packages per business type and appending the custom-price and
 * tip rows. getItemViewType maps each entry's class to a view type, onCreateViewHolder inflates
 * the matching layout and onBindViewHolder wires it up. Title and "more" clicks post a
 * MoreMerchantBusInfo on the default EventBus, while the custom row checks the typed amount and
 * starts either a confirm dialog or a QuickPay request. setSupportCustomPrice must run before
 * updateData, which reads the flag, country and business type it stores.
 */
package com.torsario.ULife.ULifeV4;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.Merchant.TopUp.Bill.BillActivity;
import com.torsario.ULife.Merchant.TopUp.PackageViewHolder;
import com.torsario.ULife.Merchant.TopUp.Pay.ShowPayH5Activity;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeAssert;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;
import com.transsion.QuickPay.Builder.QuickPayDefaultBuilder;
import com.transsion.QuickPay.Builder.QuickPayManager;
import com.transsion.QuickPay.OS.OSOption;
import com.transsion.QuickPay.util.QuickPayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import com.syteno.baselib.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class ULifeMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and the span
     * lookup; each id must map to exactly one holder class.
     */
    private static final int PACKAGE_TYPE = 0;

    private static final int TITLE_TYPE = 1;

    private static final int MORE_TYPE = 2;

    private static final int TIPS_TYPE = 3;

    private static final int CUSTOM_TYPE = 4;

    private List<ULifeConstants.MerchantInfo> mMerchantInfoList = Lists.newArrayList();

    private Context mContext;

    /**
     * When false, package tiles and the custom-price row are dimmed to 40% alpha and disabled;
     * changed only through setEnable.
     */
    private boolean enable = true;

    /**
     * Set by setSupportCustomPrice and read by updateData to decide whether a CustomPriceInfo row
     * is appended.
     */
    private boolean mSupportCustom;

    private String countryCode;

    /**
     * Text of the form "min~max" taken from the custom_price_array resource for countryCode; shown
     * in the input hint and split at the "~" to bound the typed amount.
     */
    private String customPriceRange;

    private String bizType;

    private String operator;

    /**
     * Number the top-up is for; passed to package tiles, the confirm dialog, QuickPay and the
     * history save.
     */
    public String mPhoneNumber;

    public ULifeMerchantAdapter(Context context) {
        mContext = context;
    }

    /**
     * Picks the TopUpInfo subclass for the confirm-dialog path; any other business type yields
     * null, and the caller then drops the click.
     */
    private TopUpConstants.TopUpInfo getBizTypeInfo(String bizType) {
        switch (bizType) {
            case "m_topup":
                return new TopUpConstants.MoneyInfo();
            case "data_topup":
                return new TopUpConstants.DataInfo();
            case "tv_topup":
                return new TopUpConstants.TvInfo();
            case "elec_topup":
                return new TopUpConstants.ElecInfo();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mMerchantInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ULifeConstants.MerchantInfo merchantInfo = mMerchantInfoList.get(position);
        // The first matching class wins, so each entry class must appear in only one branch.
        if (merchantInfo instanceof ULifeConstants.MerchantTitleInfo) {
            return TITLE_TYPE;
        } else if (merchantInfo instanceof ULifeConstants.MoneyInfo || merchantInfo instanceof ULifeConstants.DataInfo) {
            return PACKAGE_TYPE;
        } else if (merchantInfo instanceof ULifeConstants.MorePackageInfo) {
            return MORE_TYPE;
        } else if (merchantInfo instanceof ULifeConstants.TipsInfo) {
            return TIPS_TYPE;
        } else if (merchantInfo instanceof ULifeConstants.CustomPriceInfo) {
            return CUSTOM_TYPE;
        }
        // Entries of any other class are shown as package tiles.
        return PACKAGE_TYPE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Title, tip and custom rows take three spans; package and "more" tiles take
                    // one each.
                    switch (getItemViewType(position)) {
                        case TITLE_TYPE:
                        case TIPS_TYPE:
                        case CUSTOM_TYPE:
                            return 3;
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            ULifeConstants.MerchantTitleInfo merchantInfo = (ULifeConstants.MerchantTitleInfo) mMerchantInfoList.get(position);
            // With showDay false the title is derived from the business type and offers a link for
            // another number; otherwise the entry's own titleName is shown and the link hidden.
            if (!merchantInfo.showDay) {
                viewHolder.mTitleText.setText(TopUpUtil.getTopUpTypeStr(mContext, merchantInfo.bizType.toLowerCase(Locale.US)));
                viewHolder.mMore.setVisibility(View.VISIBLE);
                viewHolder.mMore.setText(R.string.recharge_other_number);
                // The business type is captured at bind time, so the posted event always names
                // this title's type.
                viewHolder.mMore.setOnClickListener(v -> {
                    ULifeConstants.MoreMerchantBusInfo moreMerchantBusInfo = new ULifeConstants.MoreMerchantBusInfo();
                    moreMerchantBusInfo.bizType = merchantInfo.bizType;
                    EventBus.getDefault().post(moreMerchantBusInfo);
                });
            } else {
                viewHolder.mMore.setVisibility(View.GONE);
                viewHolder.mTitleText.setText(merchantInfo.titleName);
            }
        } else if (holder instanceof PackageViewHolder) {
            // Disabling the item view blocks its clicks, and the alpha marks it as inactive.
            holder.itemView.setEnabled(enable);
            holder.itemView.setAlpha(enable ? 1.0f : 0.4f);
            ((PackageViewHolder) holder).bind(mMerchantInfoList, mPhoneNumber);
        } else if (holder instanceof MoreViewHolder) {
            holder.itemView.setOnClickListener(v -> {
                // The entry is looked up at click time using the position captured when the row
                // was bound.
                ULifeConstants.MorePackageInfo morePackageInfo = (ULifeConstants.MorePackageInfo) mMerchantInfoList.get(position);
                ULifeConstants.MoreMerchantBusInfo moreMerchantBusInfo = new ULifeConstants.MoreMerchantBusInfo();
                moreMerchantBusInfo.bizType = morePackageInfo.bizType;
                EventBus.getDefault().post(moreMerchantBusInfo);
            });
        } else if (holder instanceof TipsViewHolder) {
            TipsViewHolder viewHolder = (TipsViewHolder) holder;
            ULifeConstants.TipsInfo tipsInfo = (ULifeConstants.TipsInfo) mMerchantInfoList.get(position);
            viewHolder.tips.setText(tipsInfo.tips);
        } else if (holder instanceof CustomPriceViewHolder) {
            CustomPriceViewHolder customPriceViewHolder = (CustomPriceViewHolder) holder;
            // Hint reads as the tip text, a space, then the currency and range in brackets.
            StringBuilder builder = new StringBuilder();
            builder.append(mContext.getString(R.string.custom_price_tip))
                    .append(" ")
                    .append("(")
                    .append(TopUpUtil.getCurrency(countryCode))
                    .append(customPriceRange)
                    .append(")");
            customPriceViewHolder.itemView.setAlpha(enable ? 1.0f : 0.4f);
            customPriceViewHolder.mInput.setEnabled(enable);
            customPriceViewHolder.mGoPay.setEnabled(enable);
            customPriceViewHolder.mInput.setHint(builder);
            // Keeps the pay button hidden while the input is empty and visible once any text is
            // typed.
            customPriceViewHolder.mInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        customPriceViewHolder.mGoPay.setVisibility(View.GONE);
                    } else {
                        customPriceViewHolder.mGoPay.setVisibility(View.VISIBLE);
                    }
                }
            });
            customPriceViewHolder.mGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focus is cleared and the keyboard hidden before validation, so the toast or
                    // the next screen is not covered.
                    customPriceViewHolder.mInput.clearFocus();
                    ULifeCopyFromAppUtil.hideKeyboardFrom(mContext, customPriceViewHolder.mInput);
                    // For a range such as "50 ~ 5000", splitting at "~" and trimming gives min 50
                    // and max 5000.
                    int min = Integer.parseInt(customPriceRange.split("~")[0].trim());
                    int max = Integer.parseInt(customPriceRange.split("~")[1].trim());
                    int p;
                    try {
                        // Text that is not a whole number, or is too large for an int, lands in
                        // the catch and shows the range error.
                        p = Integer.parseInt(customPriceViewHolder.mInput.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(mContext.getString(R.string.custom_error_tip, customPriceRange));
                        return;
                    }
                    // Both bounds are inclusive: with the range above, 50 and 5000 pass while 49
                    // and 5001 show the error toast.
                    if (p >= min && p <= max) {
                        // Countries without QuickPay go through the confirm dialog, which needs a
                        // TopUpInfo filled with country, business type, operator and the typed
                        // price.
                        if (!TopUpUtil.isSupportQuickPay(countryCode)) {
                            TopUpConstants.TopUpInfo topUpInfo = getBizTypeInfo(bizType);
                            if (topUpInfo == null) {
                                // An unsupported business type returns here, so no history is
                                // saved and "finish_pay" is not posted.
                                return;
                            }
                            topUpInfo.countryCode = countryCode;
                            topUpInfo.bizType = bizType;
                            topUpInfo.operatorCode = operator;
                            topUpInfo.price = customPriceViewHolder.mInput.getText().toString();
                            TopUpUtil.showConfirmDialog(topUpInfo, mPhoneNumber, mContext, "0");
                        } else {
                            // Both the top-up amount and the charged amount are the typed text,
                            // and the screen title comes from the business type.
                            QuickPayDefaultBuilder builder = new QuickPayDefaultBuilder(mContext);
                            QuickPayManager quickPayManager = builder.setCountryCode(countryCode)
                                    .setBenefitNo(mPhoneNumber)
                                    .setAmount(customPriceViewHolder.mInput.getText().toString())
                                    .setPayAmount(customPriceViewHolder.mInput.getText().toString())
                                    .setDisplayTitle(TopUpUtil.getTopUpTypeStr(mContext, bizType))
                                    .create();
                            quickPayManager.requestQuickPay(new QuickPayManager.QuickPayRequestCallBack() {
                                @Override
                                public void onDoPendingAction(int currentStatus) {
                                    // Only the PIN-entered state leads on to the bill screen;
                                    // other pending states are ignored.
                                    if (currentStatus == QuickPayManager.QuickPayPendingDoAction.PIN_CODE_ENTERED) {
                                        Intent intent = new Intent(mContext, BillActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }

                                @Override
                                public void onResponsePayParam(String response, QuickPayManager manager) {
                                    // Adds bizType and operatorCode to the pay parameters; if the
                                    // response is not JSON the exception is logged and the
                                    // original string is sent unchanged.
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        jsonObject.put("bizType", bizType);
                                        jsonObject.put("operatorCode", operator);
                                        response = jsonObject.toString();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    TopUpUtil.toQuickPay(response, payResponse -> {
                                        // Success needs both HTTP 200 and a body code of 1200; any
                                        // other outcome shows a toast and reports false to the
                                        // manager.
                                        if (payResponse.code() == 200) {
                                            try {
                                                JSONObject resultJsonObj = new JSONObject(payResponse.body());
                                                int code = resultJsonObj.getInt("code");
                                                if (code == 1200) {
                                                    JSONObject result = resultJsonObj.getJSONObject("result");
                                                    // A non-empty payUrl means payment finishes on a web
                                                    // page: the manager gets false and ShowPayH5Activity
                                                    // receives the whole result object as "pay_result".
                                                    if (result.has("payUrl") && !TextUtils.isEmpty(result.getString("payUrl"))) {
                                                        manager.callBackPayResult(false);
                                                        Intent data = new Intent();
                                                        data.putExtra("pay_result", result.toString());
                                                        data.setClass(mContext, ShowPayH5Activity.class);
                                                        mContext.startActivity(data);
                                                        if (ULifeOption.IS_DEBUG) {
                                                            ToastUtil.showToast("has url, need show web");
                                                        }
                                                    } else {
                                                        manager.callBackPayResult(true);
                                                    }
                                                } else {
                                                    String msg = resultJsonObj.getString("msg");
                                                    ToastUtil.showToast(msg);
                                                    manager.callBackPayResult(false);
                                                }
                                            } catch (Exception e) {
                                                // A malformed body, or a missing field read with
                                                // getInt, getString or getJSONObject, ends up here
                                                // and is reported as a failed payment.
                                                e.printStackTrace();
                                                manager.callBackPayResult(false);
                                            }
                                        } else {
                                            ToastUtil.showToast("code:" + payResponse.code() + " error");
                                            manager.callBackPayResult(false);
                                        }
                                    });
                                }
                            });
                        }
                        // Runs for every in-range click that gets past the null check on either
                        // path, regardless of the outcome the QuickPay callbacks later report.
                        TopUpUtil.saveToTopUpHistory(mPhoneNumber, countryCode);
                        EventBus.getDefault().post("finish_pay");
                    } else {
                        ToastUtil.showToast(mContext.getString(R.string.custom_error_tip, customPriceRange));
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Title and tip layouts come from the OS factory, while the others are fixed resources.
        switch (viewType) {
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(mContext).inflate(ULifeOSFactory.getULifeOSFactory().get_ulife_list_title_item(), parent, false));
            case MORE_TYPE:
                return new MoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.merchant_top_up_list_more_item, parent, false));
            case PACKAGE_TYPE:
                return new PackageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ulife_tag_view, parent, false));
            case TIPS_TYPE:
                return new TipsViewHolder(LayoutInflater.from(mContext).inflate(ULifeOSFactory.getULifeOSFactory().get_ulife_merchant_safe_tip_layout(), parent, false));
            case CUSTOM_TYPE:
                return new CustomPriceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ulife_merchant_custom_price_layout, parent, false));
            default:
                // A view type outside the five ids means getItemViewType and this switch no longer
                // agree.
                throw ULifeAssert.createIllegalStateFailException("Invalid view type: " + viewType);
        }
    }

    /**
     * Rebinds every row so that the alpha and enabled state reach the tiles already on screen.
     */
    public void setEnable(boolean isEnable) {
        enable = isEnable;
        notifyDataSetChanged();
    }

    public void setOperator(String operatorCode) {
        operator = operatorCode;
    }

    public void setPhoneNumber(String number) {
        mPhoneNumber = number;
    }

    /**
     * Each resource item is "country,range"; every item whose country matches overwrites
     * customPriceRange, so the last match wins, and with no match the previous value stays.
     */
    public void setSupportCustomPrice(boolean isSupport, String countryCode, String bizType) {
        mSupportCustom = isSupport;
        this.countryCode = countryCode;
        this.bizType = bizType;
        String[] array = mContext.getResources().getStringArray(R.array.custom_price_array);
        for (String item : array) {
            if (TextUtils.equals(item.split(",")[0], countryCode)) {
                this.customPriceRange = item.split(",")[1];
            }
        }
    }

    public void updateData(List<ULifeConstants.MerchantInfo> list, boolean hasData) {
        mMerchantInfoList.clear();
        // Counts entries seen per business type: 0 after the first, rising by one for each later
        // entry.
        Map<String, Integer> map = new HashMap<>();
        // A null or empty list leaves the grid empty, with no custom-price or tip row.
        if (list != null && !list.isEmpty()) {
            if (hasData) {
                // Up to six packages per biz type, followed by a single "more" entry
                for (ULifeConstants.MerchantInfo info : list) {
                    // Every entry counts toward its type's cap, whatever its class. Tracing one
                    // type: entries 1 to 6 are added while the count goes absent, 0, 1 up to 4;
                    // entry 7 sees 5 and is replaced by a MorePackageInfo; from entry 8 on the
                    // count is above 5 and they are skipped.
                    if (map.containsKey(info.bizType) && map.get(info.bizType) > 5) {
                        continue;
                    }
                    if (map.containsKey(info.bizType) && map.get(info.bizType) == 5) {
                        // The "more" row appears only when a type has at least seven entries; it
                        // takes the seventh's place, and the later ones are dropped.
                        ULifeConstants.MerchantInfo morePackageInfo = new ULifeConstants.MorePackageInfo();
                        morePackageInfo.bizType = info.bizType;
                        mMerchantInfoList.add(morePackageInfo);
                    } else {
                        mMerchantInfoList.add(info);
                    }
                    if (map.containsKey(info.bizType)) {
                        map.put(info.bizType, map.get(info.bizType) + 1);
                    } else {
                        map.put(info.bizType, 0);
                    }
                }
            } else {
                // Without hasData the list is copied uncapped and no tip row is added, though the
                // custom row still is when supported.
                mMerchantInfoList.addAll(list);
            }
            // The custom row always follows the packages, so it sits below every business type's
            // tiles.
            if (mSupportCustom) {
                ULifeConstants.CustomPriceInfo customPriceInfo = new ULifeConstants.CustomPriceInfo();
                customPriceInfo.countryCode = countryCode;
                customPriceInfo.bizType = bizType;
                mMerchantInfoList.add(customPriceInfo);
            }
            if (hasData) {
                // The tip text is the QuickPay safe_tip string with the brand name for the current
                // OS type filled in.
                String phoneBand = QuickPayUtil.getPhoneBand(OSOption.getOSType());
                ULifeConstants.TipsInfo tipsInfo = new ULifeConstants.TipsInfo();
                tipsInfo.tips = mContext.getString(com.transsion.quickpay.R.string.safe_tip, phoneBand);
                mMerchantInfoList.add(tipsInfo);
            }
            // Both branches notify because the list was already cleared above, and the grid must
            // redraw even when it becomes empty.
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Title row: mTitleText holds the heading and mMore is the optional link that onBindViewHolder
     * shows or hides.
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
     * Has no views of its own; onBindViewHolder sets the click on the whole item.
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class TipsViewHolder extends RecyclerView.ViewHolder {

        public TextView tips;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.safe_tip_str);
        }
    }

    /**
     * Custom-amount row: mInput takes the amount and mGoPay is the button that starts validation
     * and payment.
     */
    public static class CustomPriceViewHolder extends RecyclerView.ViewHolder {

        public EditText mInput;

        private ImageView mGoPay;

        public CustomPriceViewHolder(@NonNull View itemView) {
            super(itemView);
            mInput = itemView.findViewById(R.id.custom_price_et);
            mGoPay = itemView.findViewById(R.id.go_custom_pay);
        }
    }
}
