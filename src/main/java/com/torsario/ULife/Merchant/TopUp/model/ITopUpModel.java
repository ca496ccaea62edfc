package com.torsario.ULife.Merchant.TopUp.model;

/**
 * Loads top-up products for a country and operator. Results are delivered through the listener.
 */
public interface ITopUpModel {

    /**
     * 加载国法区域的运营商商家产品信息
     *
     * @param countryCode 国家代码
     * @param operation   运营商
     */
    void loadAllMerchantInfo(String countryCode, String operation);

    void setOnAllMerchantLoadedListener(TopUpModel.OnAllMerchantLoadedListener listener);
}
