/*
 * Holds the shared values for the bill list: the four card shapes set by
 * BillAdapter.updateBillInfo and read when binding, the order status codes that decide a bill's
 * label and action, and BillInfo, the mutable record for one bill that the model, the presenter
 * and the adapter pass along.
 */
package com.torsario.ULife.Merchant.TopUp.Bill;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BillConstant {

    /**
     * An int field left unset is 0, which matches none of these shapes, so binding falls back to
     * the top-corner background.
     */
    public static final int COMPLETE_CARD = 1;
    public static final int TOP_CARD = 2;
    public static final int MIDDLE_CARD = 3;
    public static final int BOTTOM_CARD = 4;

    @StringDef({
        CodeStatus.WAIT_TO_PAY,
        CodeStatus.DURING_PAY,
        CodeStatus.PAY_SUCCESS,
        CodeStatus.PAY_FAIL,
        CodeStatus.PENDING,
        CodeStatus.TOP_UP_SUCCESS,
        CodeStatus.TOP_UP_FAIL,
        CodeStatus.ORDER_CLOSE,
        CodeStatus.REFUNDING,
        CodeStatus.REFUND_SUCCESS,
        CodeStatus.REFUND_FAIL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeStatus {
        /**
         * waiting to pay
         */
        String WAIT_TO_PAY = "0";

        /**
         * paying
         */
        String DURING_PAY = "1";

        /**
         * account deduction success
         */
        String PAY_SUCCESS = "2";

        /***
         * account deduction fail
         */
        String PAY_FAIL = "3";

        /**
         * pending
         */
        String PENDING = "4";

        /**
         * Recharge succeeded
         */
        String TOP_UP_SUCCESS = "5";

        /**
         * Recharge failed
         */
        String TOP_UP_FAIL = "6";

        /**
         * order close
         */
        String ORDER_CLOSE = "9";

        /**
         * refunding
         */
        String REFUNDING = "10";


        /**
         * refund success
         */
        String REFUND_SUCCESS = "11";


        /**
         * refund fail
         */
        String REFUND_FAIL = "12";
    }

    public static class BillInfo {

        public String transId;
        public String orderNo;
        public String statusCode;// order status
        public String countryCode;
        public String bizType;//business type
        public String operatorCode;//operator code
        public String benefitNo;//recharge number
        public String amount;//order price
        public String payAmount;//final price
        public String currency; //currency
        public String packageId;//package id
        public String orderDetail;//goods desc
        public String memo;
        public String operatorBizCode;
        public String phoneNumber;
        public String channelCode;
        /**
         * Epoch seconds as a decimal string; BillAdapter parses it with Long.parseLong and
         * multiplies by 1000 before formatting or comparing days.
         */
        public String orderTime;
        /**
         * Not part of the loaded data: BillAdapter.updateBillInfo overwrites it with one of the
         * four card shapes on each update.
         */
        public int viewType;


        /**
         * Lists every field, including phoneNumber and benefitNo, so its output carries the bill's
         * personal fields.
         */
        @Override
        public String toString() {
            return "BillInfo{" +
                    "transId='" + transId + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", statusCode='" + statusCode + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", bizType='" + bizType + '\'' +
                    ", operatorCode='" + operatorCode + '\'' +
                    ", benefitNo='" + benefitNo + '\'' +
                    ", amount='" + amount + '\'' +
                    ", payAmount='" + payAmount + '\'' +
                    ", currency='" + currency + '\'' +
                    ", packageId='" + packageId + '\'' +
                    ", orderDetail='" + orderDetail + '\'' +
                    ", memo='" + memo + '\'' +
                    ", operatorBizCode='" + operatorBizCode + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", channelCode='" + channelCode + '\'' +
                    ", orderTime='" + orderTime + '\'' +
                    ", viewType='" + viewType + '\'' +
                    '}';
        }
    }


}
