/*
 * Abstract fluent builder for a quick-pay request: each setter returns a builder so calls can
 * chain, and create() ends the chain by producing a QuickPayManager. Subclasses decide how values
 * are stored and whether any are checked.
 */
package com.transsion.QuickPay.base;

import com.transsion.QuickPay.Builder.QuickPayManager;

public abstract class QuickPayAbsBuilder {

    public abstract  QuickPayAbsBuilder setAppId(String appId);

    public abstract QuickPayAbsBuilder setBizType(String bizType);

    public abstract QuickPayAbsBuilder setMemo(String memo);

    public abstract QuickPayAbsBuilder setGoodDesc(String goodDesc);

    public abstract QuickPayAbsBuilder setPayAmount(String payAmount);

    public abstract QuickPayAbsBuilder setCountryCode(String countryCode);

    public abstract QuickPayAbsBuilder setAccountId(String accountId);

    public abstract QuickPayAbsBuilder setNeedPkgId(boolean need);

    public abstract QuickPayAbsBuilder setPackageId(String packageId);

    public abstract QuickPayAbsBuilder setOperatorCode(String code) ;

    public abstract QuickPayAbsBuilder setDisplayTitle(String title) ;

    public abstract QuickPayAbsBuilder setAmount(String amount) ;

    public abstract QuickPayAbsBuilder setBenefitNo(String benefitNo) ;

    /**
     * Ends the chain; which fields are required depends on the subclass.
     */
    public abstract QuickPayManager create() ;
}
