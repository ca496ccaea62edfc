/*
 * Page state that blocks back navigation: back does nothing, and it ignores the pay-finished flag.
 */
package com.transsion.QuickPay.Page.fragment.State;

public class QuickPayPendingState implements QuickPayState {

    private final StateExecutor mExecutor ;

    public QuickPayPendingState(StateExecutor mExecutor) {
        this.mExecutor = mExecutor;
    }


    @Override
    public void back() {
        // do nothing
    }

    @Override
    public void setPayIsFinish(boolean hasFinish) {

    }


}
