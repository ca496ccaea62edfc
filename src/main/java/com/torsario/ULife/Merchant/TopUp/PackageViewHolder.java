/*
 * Binds one top-up package row and routes a tap down one of three paths. With no top-up code
 * entered, the tap posts the package's bizType on the EventBus. Countries without QuickPay get a
 * confirm dialog built from a TopUpInfo copy of the package. All other countries send a QuickPay
 * request; its parameters are extended with package fields and the order goes through
 * TopUpUtil.toQuickPay. The server reply decides whether QuickPay is told success or failure and
 * whether an H5 payment page opens. Both coded paths, unless the bizType is unknown, then record
 * the code in top-up history and post "finish_pay".
 */
package com.torsario.ULife.Merchant.TopUp;

import com.torsario.ulife.R;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.Merchant.TopUp.Bill.BillActivity;
import com.torsario.ULife.Merchant.TopUp.Pay.ShowPayH5Activity;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.widgets.ULifeTagPackageView;
import com.transsion.QuickPay.Builder.QuickPayDefaultBuilder;
import com.transsion.QuickPay.Builder.QuickPayManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import com.syteno.baselib.utils.ToastUtil;

public class PackageViewHolder extends RecyclerView.ViewHolder {

    private ULifeTagPackageView mTagView;

    private final Context mContext;

    private final List<String> mPresetDiscountList;

    public PackageViewHolder(@NonNull View itemView) {
        super(itemView);

        mTagView = itemView.findViewById(R.id.ulife_tag_view);
        mContext = itemView.getContext();

        // Loaded once per holder from the topup_discount_info string array.
        mPresetDiscountList = Arrays.asList(mContext.getResources().getStringArray(R.array.topup_discount_info));
    }

    /**
     * Maps the four known bizType strings to an empty TopUpInfo subtype. Any other value yields
     * null, which makes the click handler return early.
     */
    private TopUpConstants.TopUpInfo getBizTypeInfo(String bizType) {
        TopUpConstants.TopUpInfo info;

        switch (bizType) {
            case "m_topup":
                info = new TopUpConstants.MoneyInfo();
                break;
            case "data_topup":
                info = new TopUpConstants.DataInfo();
                break;
            case "tv_topup":
                info = new TopUpConstants.TvInfo();
                break;
            case "elec_topup":
                info = new TopUpConstants.ElecInfo();
                break;
            default:
                return null;
        }

        return info;
    }

    public void bind(List<ULifeConstants.MerchantInfo> merchantInfos, String mTopUpCode) {
        // The adapter position indexes merchantInfos directly, so that list must hold one entry
        // per adapter position.
        int position = getAdapterPosition();

        ULifeConstants.MerchantInfo info = merchantInfos.get(position);

        mTagView.setUp(info);

        // The listener captures info and mTopUpCode at bind time, so a changed top-up code takes
        // effect only after a rebind.
        itemView.setOnClickListener(v -> {

            // An empty code means no number was entered, so the tap posts an event carrying the
            // chosen bizType instead of starting a payment.
            if (TextUtils.isEmpty(mTopUpCode)) {
                ULifeConstants.MoreMerchantBusInfo moreMerchantBusInfo = new ULifeConstants.MoreMerchantBusInfo();
                moreMerchantBusInfo.bizType = info.bizType;

                EventBus.getDefault().post(moreMerchantBusInfo);
            } else {
                if (!TopUpUtil.isSupportQuickPay(info.countryCode)) {
                    TopUpConstants.TopUpInfo topUpInfo = getBizTypeInfo(info.bizType);

                    // Returning here also skips the history save and the finish_pay event below.
                    if (topUpInfo == null) {
                        return;
                    }

                    topUpInfo.countryCode = info.countryCode;
                    topUpInfo.bizType = info.bizType;
                    topUpInfo.operatorCode = info.operationName;
                    topUpInfo.packageId = info.packageId;
                    topUpInfo.goodsDesc = info.goodsDesc;
                    // The confirm dialog receives the undiscounted originalPrice, with
                    // discountRate passed as a separate argument.
                    topUpInfo.price = info.originalPrice;
                    TopUpUtil.showConfirmDialog(topUpInfo, mTopUpCode, mContext, info.discountRate);
                } else {
                    // Amount is the original price and payAmount the actual price. The goods
                    // description is sent only for data packages; other types get an empty string.
                    new QuickPayDefaultBuilder(mContext)
                            .setCountryCode(info.countryCode)
                            .setBenefitNo(mTopUpCode)
                            .setAmount(info.originalPrice)
                            .setPayAmount(info.actualPrice)
                            .setGoodDesc(info instanceof ULifeConstants.DataInfo ? info.goodsDesc : "")
                            .setDisplayTitle(TopUpUtil.getTopUpTypeStr(mContext, info.bizType))
                            .create()
                            .requestQuickPay(new QuickPayManager.QuickPayRequestCallBack() {
                                @Override
                                public void onResponsePayParam(String param, QuickPayManager quickPayManager) {
                                    // If parsing or any put fails, param is never reassigned, so
                                    // the original text is sent unchanged.
                                    try {
                                        JSONObject jsonObject = new JSONObject(param);
                                        jsonObject.put("bizType", info.bizType);
                                        jsonObject.put("operatorCode", info.operationName);

                                        // packageId is added only when present and the package is
                                        // not a money top-up.
                                        if (!TextUtils.isEmpty(info.packageId) && !(info instanceof ULifeConstants.MoneyInfo)) {
                                            jsonObject.put("packageId", info.packageId);
                                        }

                                        param = jsonObject.toString();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    TopUpUtil.toQuickPay(param, cp -> {
                                        // An HTTP status other than 200 fails the payment without
                                        // reading the body.
                                        if (cp.code() != 200) {
                                            ToastUtil.showToast("code:" + cp.code() + " error");
                                            quickPayManager.callBackPayResult(false);
                                        } else {
                                            try {
                                                String e = cp.body();
                                                JSONObject jsonObjectE = new JSONObject(e);
                                                int ncode = jsonObjectE.getInt("code");
                                                // The body's own code must be 1200; any other value
                                                // shows the server's msg and fails the payment.
                                                if (ncode != 1200) {
                                                    ToastUtil.showToast(jsonObjectE.getString("msg"));
                                                    quickPayManager.callBackPayResult(false);

                                                    return;
                                                }

                                                JSONObject result = jsonObjectE.getJSONObject("result");
                                                // A non-empty payUrl makes QuickPay receive false,
                                                // and ShowPayH5Activity opens with the whole result
                                                // object as pay_result. Without a payUrl, QuickPay
                                                // is told the payment succeeded.
                                                if (result.has("payUrl") && !TextUtils.isEmpty(result.getString("payUrl"))) {
                                                    quickPayManager.callBackPayResult(false);
                                                    Intent intent = new Intent();
                                                    intent.putExtra("pay_result", result.toString());
                                                    intent.setClass(mContext, ShowPayH5Activity.class);
                                                    mContext.startActivity(intent);

                                                    if (ULifeOption.IS_DEBUG) {
                                                        ToastUtil.showToast("has url, need show web");
                                                    }
                                                } else {
                                                    quickPayManager.callBackPayResult(true);
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                quickPayManager.callBackPayResult(false);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onDoPendingAction(int type) {
                                    // Once the PIN has been entered, the bill screen opens; other
                                    // pending action types are ignored.
                                    if (type == QuickPayManager.QuickPayPendingDoAction.PIN_CODE_ENTERED) {
                                        Intent intent = new Intent(mContext, BillActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                }

                // Runs as soon as the confirm dialog call or requestQuickPay returns, not from the
                // payment callbacks, so the history entry and finish_pay event do not depend on
                // the payment result.
                TopUpUtil.saveToTopUpHistory(mTopUpCode, info.countryCode);
                EventBus.getDefault().post("finish_pay");
            }
        });
    }

}
