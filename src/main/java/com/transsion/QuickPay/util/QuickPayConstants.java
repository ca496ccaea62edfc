package com.transsion.QuickPay.util;

/**
 * @des 常量类
 */
public class QuickPayConstants {

    public static final String QUICK_PAY_TAG = "quick_pay" ;

    public static final String QUICK_PAY_WAY_DEFAULT_JSON = "quick_pay_preset_type.json" ;

    /**
     * what pay need to be filled
     */
    public interface FillQuickPayExtraParams {

        /**
         * Names as they appear in the comma-separated need_param field list.
         */
        String CNIC = "cnic";
        String EMAIL = "email" ;
    }






}
