/*
 * Plain serializable holder for one quick-pay request. QuickPayManager passes it to the payment
 * page as an Intent extra, which is why it implements Serializable and keeps only String and
 * boolean fields. Every field starts null except needPkgId, and the getters and setters read and
 * write the fields with no checks or conversion.
 */
package com.transsion.QuickPay.Builder;

import java.io.Serializable;

public class QuickPayEntry implements Serializable {
    private String accountId;//充值手机号

    private String goodDesc;// 商品描述
    private String benefitNo;//优惠券id
    private String displayTitle;
    private String countryCode;//国家码
    private String operatorCode;//运营商代码
    /**
     * Kept as a String, so no numeric format or range is enforced here. amount and payAmount are
     * separate fields, and nothing in this class relates one to the other.
     */
    private String amount;//套餐价格
    private String bizType;//业务类型
    private String payAmount;//支付金额
    private String memo;

    /**
     * The builder has no setter for payMethod, so it stays null unless setPayMethod is called on
     * the entry directly.
     */
    private String payMethod;// 付款方式
    private String appId;
    private String packageId;
    private boolean needPkgId = false; // 判断是否需要pacakageId

    public String getAccountId() {
        return accountId;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    public String getBenefitNo() {
        return benefitNo;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getGoodDesc() {
        return goodDesc;
    }

    public String getMemo() {
        return memo;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * Returns false unless setNeedPkgId(true) was called, whether or not packageId is set.
     */
    public boolean isNeedPkgId() {
        return needPkgId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBenefitNo(String benefitNo) {
        this.benefitNo = benefitNo;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setGoodDesc(String goodDesc) {
        this.goodDesc = goodDesc;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNeedPkgId(boolean needPkgId) {
        this.needPkgId = needPkgId;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }
}
