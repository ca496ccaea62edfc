/*
 * Runs a quick-pay-way lookup off the main thread. The thread starts lazily on the first fetch
 * request and builds a QuickPayFetchHandler bound to its own looper. Each fetch message makes that
 * handler call the model with the stored context and country. The result reaches the callback on
 * this background thread, so a caller that updates views must post back to the main thread itself.
 */
package com.transsion.QuickPay.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.transsion.QuickPay.model.IQuickPayModel;
import com.transsion.QuickPay.model.QuickPayModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuickPayHandleThread extends HandlerThread {

    private static final int FETCH_QUICK_PAY_WAY = 0;

    private IQuickPayModel mModel = new QuickPayModel();
    private Handler mHandler;
    private Context mContext;
    private String mCountry;
    private QuickPayAsyncCallBack mCallBack;

    public interface QuickPayAsyncCallBack {
        void onQuickPayFetched(List<QuickPayUtil.QuickPayWayInfo> result);
    }

    public QuickPayHandleThread(String name, Context context, String country, QuickPayAsyncCallBack aCallBack) {
        super(name);
        mContext = context;
        mCountry = country;
        mCallBack = aCallBack;
    }

    @Override
    public synchronized void start() {
        // getLooper() blocks until the started thread has prepared its looper, so the handler can
        // only be built after super.start().
        super.start();
        mHandler = new QuickPayFetchHandler(getLooper(), mModel, mContext, mCountry, mCallBack);
    }

    /**
     * Starts only from the NEW state, because starting a thread twice throws; reports whether
     * start() has created the handler.
     */
    private boolean ensureStarted() {
        Thread.State state = getState();
        if (Thread.State.NEW == state) {
            start();
        }
        return null != mHandler;
    }

    /**
     * Each call queues one fetch, so repeated calls run the model once per call, in order, on the
     * same thread.
     */
    public void sentFetchQuickPayWayMessage() {
        if (ensureStarted()) {
            Message message = Message.obtain();
            message.what = FETCH_QUICK_PAY_WAY;
            mHandler.sendMessage(message);
        }
    }

    public static final class QuickPayFetchHandler extends Handler {
        private Context context;
        private String country;
        private IQuickPayModel model;
        private QuickPayAsyncCallBack callBack;

        public QuickPayFetchHandler(@NonNull Looper looper, IQuickPayModel aModel, Context aContext, String aCountry, QuickPayAsyncCallBack aCallBack) {
            super(looper);
            model = aModel;
            country = aCountry;
            context = new WeakReference<>(aContext).get();
            callBack = aCallBack;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == FETCH_QUICK_PAY_WAY) {
                List<QuickPayUtil.QuickPayWayInfo> result = model.FetchQuickWaysInfo(context, country);
                // Runs on the handler thread, and the model's list is passed through unchanged.
                callBack.onQuickPayFetched(result);
            }
        }
    }

}
