/*
 * Process-wide singleton that binds to an LLM answer service in another package. It forwards
 * notifications to that service as JSON strings and turns JSON replies back into NotifcationMode
 * objects for one AnswerCallback. init must come first: it stores the context, wraps the callback
 * in an AIDL stub and starts the bind. On connection the stub is registered with setCallback, and
 * the caller learns the outcome through onError, with code 0 for success or -1 for failure. Every
 * -1 runs stopLLMNotification, which unregisters, unbinds and clears the context and connection,
 * so the next init starts fresh.
 */
package com.transsion.livecaption.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.transsion.livecaption.LLMAnswer;
import com.transsion.livecaption.LLMAnswerCallback;
import com.transsion.syteno.utils.GsonUtils;
import com.transsion.tae.datamodel.bean.NotifcationMode;

public class LLMAnswerManager {

    private static final String TAG = "LLMAnswerManager";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile LLMAnswerManager instance;
    private Context mContext;
    /**
     * Created by init and nulled by removeAnswerCallback; sendNotification returns at once while
     * it is null.
     */
    private LLMAnswerCallbackImpl mLLMAnswerCallback;
    /**
     * Set on connection and nulled again when setCallback fails or the service disconnects.
     */
    public LLMAnswer mLLMAnswer;

    /**
     * stopLLMNotification sets this to null, and init creates a new one when it is null.
     */
    public  LLMAnswerConnection mLLMAnswerConnection = new LLMAnswerConnection();

    public class LLMAnswerConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // onError(-1) on the local stub already runs stopLLMNotification, which clears
            // mContext. The following check then finds it null, so the unbind is not repeated.
            if (service == null) {
                try {
                    mLLMAnswerCallback.onError(-1, "LLMAnswerManager onServiceConnected service is null");
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                if (mContext != null) {
                    stopLLMNotification();
                }
                return;
            }

            // 绑定服务
            mLLMAnswer = LLMAnswer.Stub.asInterface(service);
            // Must run before the null check: a RemoteException inside it sets mLLMAnswer to null,
            // and the next line turns that into error -1, which also stops the binding.
            addAnswerCallbackToService();
            if (mLLMAnswer == null) {
                try {
                    mLLMAnswerCallback.onError(-1, "LLMAnswerManager onServiceConnected setCallback failed");
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
            try {
                // Code 0 reports a successful connection through onError; only -1 triggers a stop.
                mLLMAnswerCallback.onError(0, "LLMAnswerManager onServiceConnected");
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the interface is cleared. The binding and the callback stay, so with
            // BIND_AUTO_CREATE the system can reconnect and onServiceConnected registers the
            // callback again.
            mLLMAnswer = null;

        }
    }

    private void addAnswerCallbackToService() {
        try {
            mLLMAnswer.setCallback(mLLMAnswerCallback, 10);
        } catch (RemoteException e) {
            e.printStackTrace();
            mLLMAnswer = null;
        }
    }

    /**
     * Double-checked locking: the unsynchronized first check avoids the lock once the instance
     * exists.
     */
    public static LLMAnswerManager getInstance() {
        if (instance == null) {
            synchronized (LLMAnswerManager.class) {
                if (instance == null) {
                    instance = new LLMAnswerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces the callback wrapper and binds again. The connection is recreated only
     * after stopLLMNotification has cleared it, and a null context throws at bindService.
     */
    public void init(Context context, AnswerCallback callback) {
        this.mContext = context;

        this.mLLMAnswerCallback = new LLMAnswerCallbackImpl(callback);
        if (mLLMAnswerConnection == null) {
            mLLMAnswerConnection = new LLMAnswerConnection();
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.transsion.livecaption", "com.transsion.livecaption.LLMAnswerService"));
        mContext.bindService(intent, mLLMAnswerConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * mLLMAnswerCallback is cleared only when connected and removeCallback succeeds; otherwise the
     * local stub remains.
     */
    public void removeAnswerCallback() {
        try {
            if (this.mLLMAnswer != null) {
                mLLMAnswer.removeCallback();
                mLLMAnswerCallback = null;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendNotification(NotifcationMode notifcationMode) {
        // A notification needs a non-empty key, a non-empty package name and non-null content; any
        // missing field drops it with no error.
        if (mLLMAnswerCallback == null) return;
        if(notifcationMode==null) return;
        if (notifcationMode.getNotiKey() == null || notifcationMode.getNotiKey().isEmpty()) return;
        if (notifcationMode.getGroupKey() != null) notifcationMode.getGroupKey().isEmpty();
        if (notifcationMode.getPackageName() == null || notifcationMode.getPackageName().isEmpty())
            return;
        if (notifcationMode.getContent() == null) return;
        String msg = "sendNotification  nc2 = " + notifcationMode.toString();
        try {
            // While disconnected, the notification is dropped, and a RemoteException is only
            // printed.
            if (this.mLLMAnswer != null) {
                String code = GsonUtils.notificationToGson(notifcationMode);
                mLLMAnswer.sendCommand(code);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on binder threads when the service calls back; replies are decoded with GsonUtils
     * before reaching the AnswerCallback.
     */
    public class LLMAnswerCallbackImpl extends LLMAnswerCallback.Stub {

        private final AnswerCallback mAnswerCallback;

        public LLMAnswerCallbackImpl(AnswerCallback answerCallback) {
            mAnswerCallback = answerCallback;
        }

        @Override
        public void onCallback(String result) throws RemoteException {
            String msg = "onCallback  result = " + result;
            NotifcationMode nsm = GsonUtils.gsonToNotification(result);
            mAnswerCallback.onCallback(nsm);

        }

        @Override
        public void onError(int code, String errorMsg) throws RemoteException {
            // -1 tears down the binding before the caller hears of it, so when
            // AnswerCallback.onError runs, mContext is already null and init is needed again.
            if(code == -1){
                stopLLMNotification();
            }
            mAnswerCallback.onError(code, errorMsg);
        }

    }

    /**
     * unbindService needs both mContext and the connection, so both are cleared only afterwards.
     * It must not run twice without an init in between, because the second call finds mContext
     * null.
     */
    public void stopLLMNotification() {
        removeAnswerCallback();//反注册；
        this.mContext.unbindService(mLLMAnswerConnection);
        mLLMAnswerConnection = null;
        mContext = null;
    }

    /**
     * Both methods declare RemoteException because they are called from inside the AIDL stub
     * methods, which may throw it.
     */
    public interface AnswerCallback {
        void onCallback(NotifcationMode nsm) throws RemoteException;

        void onError(int code, String errorMsg) throws RemoteException;
    }

}
