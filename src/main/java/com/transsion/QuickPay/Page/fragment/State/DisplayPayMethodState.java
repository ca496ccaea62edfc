/*
 * Page state whose back action leaves quick pay entirely through the executor; it ignores the
 * pay-finished flag.
 */
package com.transsion.QuickPay.Page.fragment.State;

public class DisplayPayMethodState implements QuickPayState {


    private StateExecutor mExecutor ;

    public DisplayPayMethodState(StateExecutor mExecutor) {
        this.mExecutor = mExecutor;
    }

    @Override
    public void back() {
       mExecutor.exitQuickPay();
    }


    @Override
    public void setPayIsFinish(boolean hasFinish) {

    }
}
