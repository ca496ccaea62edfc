/*
 * Contract for requesting the bill history and registering the listener that receives it.
 */
package com.torsario.ULife.Merchant.TopUp.Bill.model;

import android.content.Context;

public interface IBillModel {
    /**
     * 请求账单数据
     */
    void loadBillInfo(Context context);

    /**
     * 添加支付结果回调
     * @param listener 结果回调
     */
    void setPayResultListener(BillModel.PayResultListener listener);
}
