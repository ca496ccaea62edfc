/*
 * Binds to a smart-answer service in another package and relays its events to one
 * AutoAnswerListener. The constructor only starts an asynchronous bind. When the connection
 * arrives, the remote interface is stored, a death recipient is linked and the client callback is
 * registered, after which the listener gets a locally built DATA_CODE 1011 bundle. start() sends a
 * SmartAnswerBean as JSON in a command bundle, and stop() asks the service to stop and then
 * unbinds.
 */
package com.transsion.livecaption.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;
import com.transsion.livecaption.SmartAnswer;
import com.transsion.livecaption.SmartAnswerCallback;
import com.transsion.tae.datamodel.bean.SmartAnswerBean;

public class AutoAnswerManager {
    private final String TAG = "AutoAnswerManager";
    private final Context context;
    public SmartAnswer smartAnswer;
    private final String ID = "com.transsion.livecaption";
    private final String CLASS = "com.transsion.livecaption.SmartAnswerService";
    private SmartAnswerBean callInfo;
    private AutoAnswerListener mListener;

    /**
     * Linked in onServiceConnected and runs when the remote process dies, reporting code 1015.
     * Android also calls onServiceDisconnected in that case, which unbinds through stop.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        if (mListener != null) {
            mListener.onError(1015, "service death.");
        }
    };

    //接收服务端回调
    private final SmartAnswerCallback.Stub smartAnswerCallback = new SmartAnswerCallback.Stub() {
        @Override
        public void onCallback(Bundle bundle) {
            // Server events arrive here on a binder thread; each bundle goes to the listener
            // unchanged, and nothing is delivered while no listener is set.
            if (mListener != null) {
                mListener.onCallback(bundle);
                int messageType = bundle.getInt("DATA_TYPE");
                int code = bundle.getInt("DATA_CODE");
                String msg = "client_api onCallback,type:" + messageType + ", code:" + code;
            }
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            if (mListener != null) {
                mListener.onError(code, message);
            }
        }
    };
    /**
     * Android calls these on the main thread; smartAnswer is usable only after onServiceConnected
     * has run.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            Log.e(TAG, "Client bind Service successful");
            // This is called when the connection with the service has been
            // established, giving us the object we can use to
            // interact with the service.  We are communicating with our
            // service through an IDL interface, so get a client-side
            // representation of that from the raw service object.
            smartAnswer = SmartAnswer.Stub.asInterface(service);
            // linkToDeath throws when the binder is already dead; that is ignored here, so the
            // setCallback call in onConnected throws instead and reports error 203.
            try {
                service.linkToDeath(recipient, 0);
            } catch (RemoteException ignored) {
            }
            onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Cleared first so that stop() skips stopSmartAnswer and only unbinds; any later
            // start() reports error 203.
            smartAnswer = null;
            stop(null);
        }
    };
    private Gson gson;

    /**
     * smartAnswer is still null when the constructor returns, so start() calls made before the
     * listener sees code 1011 report error 203.
     */
    public AutoAnswerManager(Context context, AutoAnswerListener listener) {
        this.context = context;
        this.mListener = listener;
        connectService();
        gson = new Gson();
    }

    private void connectService() {
        Intent intent = new Intent();
        ComponentName componentname = new ComponentName(ID, CLASS);
        intent.setComponent(componentname);
        intent.putExtra("client_version", "25.02.06.dialer");
        // bindService returns whether the bind request was accepted; the result is only logged, so
        // a false return leaves the manager unconnected with no listener error.
        Log.e(TAG, "client bind service:" + context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE));
    }

    /**
     * The callback is registered with setCallback before command 5000 is sent. If either remote
     * call throws, the 1011 notice is skipped and error 203 is reported instead.
     */
    private void onConnected() {
        try {
            Bundle b = new Bundle();
            b.putInt("DATA_TYPE", 1);
            b.putInt("DATA_CODE", 5000);
            if (smartAnswer != null) {
                smartAnswer.setCallback(smartAnswerCallback);
                smartAnswer.sendCommand(b);//注册回调
            }
            if (mListener != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("DATA_TYPE", 1);
                bundle.putInt("DATA_CODE", 1011);
                this.mListener.onCallback(bundle);
            }
        } catch (RemoteException e) {
            if (mListener != null) {
                mListener.onError(203, "platform service disconnect.");
            }
        }
    }

    public void start(SmartAnswerBean info) {
        // A copy is kept in callInfo, while the JSON is built from the caller's object; a null
        // info throws NullPointerException here.
        callInfo = info.clone();
        Bundle b = new Bundle();
        b.putInt("DATA_TYPE", 1);
        b.putInt("DATA_CODE", 5001);
        String json = gson.toJson(info);
        b.putString("DATA_MESSAGE", json);
        if (smartAnswer != null) {
            try {
                // A remote failure reaches the caller as a RuntimeException rather than through
                // the listener.
                smartAnswer.sendCommand(b);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        } else {
            if (mListener != null) {
                mListener.onError(203, "platform service disconnect.");
            }
        }
    }

    /**
     * bundle is passed to stopSmartAnswer as is and may be null, as onServiceDisconnected passes.
     * unbindService throws IllegalArgumentException when the connection is not registered, for
     * example on a second stop, so that exception is swallowed.
     */
    public void stop(Bundle bundle) {
        if (smartAnswer != null) {
            try {
                smartAnswer.stopSmartAnswer(bundle);
            } catch (RemoteException e) {
                // Unbinds before rethrowing, so the connection is released even though the caller
                // sees the exception.
                try {
                    context.unbindService(mServiceConnection);
                } catch (IllegalArgumentException ignored) {
                    // 尝试解绑异常
                }
                throw new RuntimeException(e);
            }
        }
        try {
            context.unbindService(mServiceConnection);
        } catch (IllegalArgumentException e) {
            // 尝试解绑异常
        }
    }

    /**
     * Methods may run on binder threads for server events and death, or on the main thread for the
     * 1011 notice.
     */
    public interface AutoAnswerListener {
        void onCallback(Bundle bundle);

        void onError(int code, String error);
    }
}
