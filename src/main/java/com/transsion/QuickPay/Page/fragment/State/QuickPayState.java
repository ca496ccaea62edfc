/*
 * Contract for a quick-pay page state: back handling plus a pay-finished flag.
 */
package com.transsion.QuickPay.Page.fragment.State;

public interface QuickPayState {

    void back () ;
    void setPayIsFinish(boolean hasFinish) ;

}
