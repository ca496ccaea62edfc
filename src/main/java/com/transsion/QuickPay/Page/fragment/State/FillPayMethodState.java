/*
 * Page state whose back action depends on a flag: after setPayIsFinish(true) it leaves quick pay,
 * otherwise it returns one step through the executor.
 */
package com.transsion.QuickPay.Page.fragment.State;

public class FillPayMethodState implements QuickPayState {


    private StateExecutor mExecutor ;

    /**
     * Starts false, so back steps back until a finish is reported.
     */
    private boolean hasFinishPay ;

    public FillPayMethodState(StateExecutor mExecutor) {
        this.mExecutor = mExecutor;
    }


    @Override
    public void back() {
        if (hasFinishPay) {
            mExecutor.exitQuickPay();
        } else {
            mExecutor.toLastStep();
        }
    }

    @Override
    public void setPayIsFinish(boolean hasFinish) {
        hasFinishPay = hasFinish ;
    }
}
