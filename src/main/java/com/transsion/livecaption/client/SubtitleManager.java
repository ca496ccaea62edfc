/*
 * Binds to a subtitle service in another package through the same SmartAnswer AIDL interface and
 * passes its events to one Listener. Binding starts in the constructor. The connection callback
 * stores the interface, watches for process death, registers the client callback and then sends
 * the listener a local 1011 ready notice. start() stamps the caller's process name into a
 * SubtitleBean and sends it as JSON, and stop() asks the service to stop before unbinding.
 */
package com.transsion.livecaption.client;

import android.app.Application;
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
import com.transsion.tae.datamodel.bean.SubtitleBean;

public class SubtitleManager {
    /**
     * Receives every bundle the service sends as well as the locally built 1011 notice; onError
     * carries 203 when the service cannot be reached and 1015 when its process dies.
     */
    public interface Listener {
        void onCallback(Bundle bundle);

        void onError(int code, String error);
    }

    /**
     * Assigned after connectService, which is harmless because it is only read in start.
     */
    private final Gson gson;
    private final String TAG = "SubtitleManager";
    private final Context context;
    public SmartAnswer smartAnswer;
    private final String ID = "com.transsion.livecaption";
    private final String CLASS = "com.transsion.livecaption.service.SubtitleService";
    private SubtitleBean callInfo;
    private Listener mListener;

    /**
     * Linked in onServiceConnected; reports 1015 on the binder thread that observes the death.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        if (mListener != null) {
            mListener.onError(1015, "service death.");
        }
    };

    // 接收服务端回调
    private final SmartAnswerCallback.Stub smartAnswerCallback = new SmartAnswerCallback.Stub() {
        @Override
        public void onCallback(Bundle bundle) {
            // Forwards each server bundle unchanged and does nothing while no listener is set.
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
     * Called on the main thread; smartAnswer stays null until onServiceConnected runs.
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
            // If the binder is already dead, the failure is ignored here and the setCallback call
            // in onConnected then reports 203.
            try {
                service.linkToDeath(recipient, 0);
            } catch (RemoteException ignored) {
            }
            onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Nulled before stop() so it only unbinds, without a remote stop call.
            smartAnswer = null;
            stop(null);
        }
    };

    public SubtitleManager(Context context, Listener listener) {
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
        // Only the bind result is logged; a refused bind produces no listener error.
        Log.e(TAG, "client bind service:" + context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE));
    }

    /**
     * Registers the callback before command 5000; a RemoteException in either call replaces the
     * 1011 notice with error 203.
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

    public void start(SubtitleBean info) {
        // The process name is set before the copy and JSON are made, so both carry it, and it
        // overwrites any package name the caller set; Application.getProcessName needs API 28.
        info.setPkgName(Application.getProcessName());
        callInfo = info.clone();
        Bundle b = new Bundle();
        b.putInt("DATA_TYPE", 1);
        b.putInt("DATA_CODE", 5001);
        String json = gson.toJson(info);
        b.putString("DATA_MESSAGE", json);
        // Without a connection nothing is sent and the listener gets 203.
        if (smartAnswer != null) {
            try {
                smartAnswer.sendCommand(b);
            } catch (RemoteException e) {
                // Remote failure escapes as a RuntimeException, bypassing the listener.
                throw new RuntimeException(e);
            }
        } else {
            if (mListener != null) {
                mListener.onError(203, "platform service disconnect.");
            }
        }
    }

    public void stop(Bundle bundle) {
        if (smartAnswer != null) {
            try {
                // A null bundle is passed through, as from onServiceDisconnected.
                smartAnswer.stopSmartAnswer(bundle);
            } catch (RemoteException e) {
                try {
                    // Unbinds before rethrowing so the connection is released; the
                    // IllegalArgumentException from an unregistered connection is swallowed here
                    // and below.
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
}
