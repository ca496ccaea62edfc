/*
 * Collects payment fields into one QuickPayEntry through chained setters. Each setter stores its
 * argument and returns this builder, so calls can be chained. create() then fetches the
 * process-wide QuickPayManager and hands it that entry, after which the caller runs
 * requestQuickPay on the returned manager.
 */
package com.transsion.QuickPay.Builder;

import android.content.Context;

import com.transsion.QuickPay.base.QuickPayAbsBuilder;

public class QuickPayDefaultBuilder extends QuickPayAbsBuilder {

    private Context mContext;
    /**
     * One entry per builder. create() passes this same object, not a copy, so setters called after
     * create() still change what the manager will send. A create() from another builder replaces
     * it.
     */
    private final QuickPayEntry quickPayEntry = new QuickPayEntry();

    public QuickPayDefaultBuilder(Context context) {
        mContext = context;
    }


    @Override
    public QuickPayManager create() {
        // The manager is a singleton, so the Context only matters on the first call in the
        // process; later calls reuse the manager built then.
        QuickPayManager instance = QuickPayManager.getInstance(mContext);
        instance.setQuickPayEntry(quickPayEntry);
        return instance;
    }

    @Override
    public QuickPayAbsBuilder setAccountId(String accountId) {
        quickPayEntry.setAccountId(accountId);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setAmount(String amount) {
        quickPayEntry.setAmount(amount);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setAppId(String appId) {
        quickPayEntry.setAppId(appId);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setBenefitNo(String benefitNo) {
        quickPayEntry.setBenefitNo(benefitNo);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setBizType(String bizType) {
        quickPayEntry.setBizType(bizType);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setCountryCode(String countryCode) {
        quickPayEntry.setCountryCode(countryCode);
        return this;
    }


    @Override
    public QuickPayAbsBuilder setDisplayTitle(String displayTitle) {
        quickPayEntry.setDisplayTitle(displayTitle);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setGoodDesc(String goodDesc) {
        quickPayEntry.setGoodDesc(goodDesc);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setMemo(String memo) {
        quickPayEntry.setMemo(memo);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setNeedPkgId(boolean isNeedPkgId) {
        quickPayEntry.setNeedPkgId(isNeedPkgId);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setOperatorCode(String oCode) {
        quickPayEntry.setOperatorCode(oCode);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setPackageId(String packageId) {
        quickPayEntry.setPackageId(packageId);
        return this;
    }

    @Override
    public QuickPayAbsBuilder setPayAmount(String payAmount) {
        quickPayEntry.setPayAmount(payAmount);
        return this;
    }


}
