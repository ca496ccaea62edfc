/*
 * Page state whose back action returns one step through the executor; it ignores the pay-finished
 * flag.
 */
package com.transsion.QuickPay.Page.fragment.State;

public class SelectPayMethodState implements QuickPayState {


    private final StateExecutor mExecutor ;
    public SelectPayMethodState(StateExecutor mExecutor){
        this.mExecutor = mExecutor ;
    }

    @Override
    public void back() {
       mExecutor.toLastStep();
    }

    @Override
    public void setPayIsFinish(boolean hasFinish) {

    }
}
