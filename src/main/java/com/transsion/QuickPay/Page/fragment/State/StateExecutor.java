/*
 * Actions a page state can trigger: leave quick pay, or return one step.
 */
package com.transsion.QuickPay.Page.fragment.State;

public interface StateExecutor {

    void exitQuickPay();

    void toLastStep () ;
}
