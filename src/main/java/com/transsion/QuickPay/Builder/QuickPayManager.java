/*
 * Runs one quick-pay round trip between a calling app and QuickPayPageActivity over the default
 * EventBus. requestQuickPay stores the caller's callback and starts the page with the current
 * entry. When a QuickPayResponseBody arrives, its body goes to the callback on the main thread and
 * a timeout is armed. The caller then reports the outcome through callBackPayResult, which cancels
 * the timeout and posts a QuickPayResult; otherwise the timeout posts a failed QuickPayResult.
 * QuickPayPendingDoAction events are forwarded to the callback unchanged.
 */
package com.transsion.QuickPay.Builder;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.transsion.QuickPay.Page.QuickPayPageActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class QuickPayManager {

    private final Context mContext;
    private final Handler mTimeoutHandle;
    private QuickPayEntry mEntry;
    private QuickPayRequestCallBack mListener;
    private static QuickPayManager sInstance = null;
    /**
     * Timeout in milliseconds: 10 * 1000 = 10000, so ten seconds counted from when the response
     * body is delivered.
     */
    private int QUICK_TIME_OUT_TIME = 10 * 1000;

    public int QUICK_PAY_TIME_OUT_MESSAGE = 1;

    private QuickPayManager(Context context) {
        mContext = context;
        // Registered once when the singleton is built and never unregistered, so it keeps
        // receiving events for the life of the process.
        EventBus.getDefault().register(this);
        // Bound to the main looper, so the timeout result is posted from the main thread, the same
        // thread the subscribers run on.
        mTimeoutHandle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == QUICK_PAY_TIME_OUT_MESSAGE) {
                    // 支付超时
                    postPayResult(false, "the caller callBack time out");
                }
            }
        };
    }

    public static synchronized QuickPayManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QuickPayManager(context);
        }
        return sInstance;
    }


    public interface QuickPayRequestCallBack {
        public void onResponsePayParam(String response, QuickPayManager quickPayManager);

        public void onDoPendingAction(int pendingDiff);
    }


    public static class QuickPayResult {
        public boolean isSuccess;
    }

    public static class QuickPayPendingDoAction {
        public static final int WAITING_PIN_CODE = 1;
        public static final int PIN_CODE_ENTERED = 0;
        public int action;
    }

    public static class QuickPayResponseBody {
        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String body;

    }


    private void postPayResult(boolean isSuccess, String msg) {
        QuickPayResult result = new QuickPayResult();
        result.isSuccess = isSuccess;
        EventBus.getDefault().post(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(QuickPayResponseBody responseBody) {
        // mListener must have been set by requestQuickPay before a response body is posted.
        mListener.onResponsePayParam(responseBody.body, this);
        // 开启延迟任务
        mTimeoutHandle.sendEmptyMessageDelayed(QUICK_PAY_TIME_OUT_MESSAGE, QUICK_TIME_OUT_TIME);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(QuickPayPendingDoAction pendingDiff) {
        mListener.onDoPendingAction(pendingDiff.action);
    }


    public void requestQuickPay(QuickPayRequestCallBack listener) {
        mListener = listener;
        if (mEntry == null) {
            // Returns before launching anything, but the callback has already been replaced.
            return;
        }
        Intent intent = new Intent(mContext, QuickPayPageActivity.class);
        intent.putExtra("quick_pay_entry", mEntry);
        // Needed because the activity is started from the application context, which is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);

    }

    public void setQuickPayEntry(QuickPayEntry quickPayEntry) {
        mEntry = quickPayEntry;
    }

    public void callBackPayResult(boolean isSuccess) {
        // cancel time out
        if (mTimeoutHandle.hasMessages(QUICK_PAY_TIME_OUT_MESSAGE)) {
            mTimeoutHandle.removeMessages(QUICK_PAY_TIME_OUT_MESSAGE);
        }
        if (isSuccess) {
            postPayResult(true, "");
        } else {
            postPayResult(false, "caller pay fail");
        }
    }
}
