/*
 * Loads pay ways off the UI thread. The constructor binds this presenter to the view and starts a
 * QuickPayHandleThread. fetchPayWay posts a request to that thread, and the thread's callback
 * hands the list to the view. reset quits the thread, so it belongs at teardown.
 */
package com.transsion.QuickPay;

import android.content.Context;

import com.transsion.QuickPay.util.QuickPayHandleThread;
import com.transsion.QuickPay.util.QuickPayUtil;

import java.util.List;

public class QuickPresenter implements QuickPayContract.Presenter, QuickPayHandleThread.QuickPayAsyncCallBack {
    private Context mContext;
    private String mCountry;
    private QuickPayContract.View mView;
    private QuickPayHandleThread quickPayHandleThread;//在线程中处理

    public QuickPresenter(Context context, String country, QuickPayContract.View view){

        this.mContext = context;
        this.mCountry = country;
        this.mView = view;

        mView.setPresenter(this);

        if(QuickPresenter.this.quickPayHandleThread == null){
            quickPayHandleThread = new QuickPayHandleThread("quick_pay_thread",mContext,mCountry,this);
            quickPayHandleThread.start();
        }
    }

    @Override
    public void fetchPayWay() {
        // Returns at once; the result arrives later through onQuickPayFetched.
        quickPayHandleThread.sentFetchQuickPayWayMessage();

    }

    @Override
    public void onQuickPayFetched(List<QuickPayUtil.QuickPayWayInfo> list) {
        mView.onPayWayInfoFetched(list);
    }

    @Override
    public void reset() {
        // 释放资源
        quickPayHandleThread.quitSafely();
    }
}
