/*
 * Client side of a bound text-to-speech service. Each command travels as a Bundle with keys
 * DATA_TYPE, DATA_CODE and optionally DATA_MESSAGE through IAapService.sendCommand, and replies
 * come back through serviceCallback, which passes them on to the caller's Callback. Calls must
 * follow a fixed order: the constructor binds, then onServiceConnected moves to CONNECTED and
 * onConnected sends the init command; only after that are play and stop accepted, and release
 * sends the destroy command and unbinds. mState is shared by the public methods, the connection
 * callbacks and the death recipient.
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
import com.transsion.livecaption.IAapCallback;
import com.transsion.livecaption.IAapService;
import com.transsion.livecaption.api.ITTSPlayer;
import com.transsion.livecaption.bean.AISpeechInputBean;
import com.transsion.livecaption.callback.Callback;
import com.transsion.syteno.constant.State;

/**
 * Binds to the TTS service when constructed and sends the init command once connected. play, stop
 * and release each send one command bundle. mState moves from BOUND to CONNECTED to DISCONNECTED,
 * or to RELEASED after release.
 */
public class TTSPlayManager implements ITTSPlayer {
    private final String TAG = "SubtitleManager";
    /**
     * Package and class of the explicit component that bindService targets.
     */
    private final String ID = "com.transsion.livecaption";
    private final String CLASS = "com.transsion.livecaption.service.TTSPlayService";

    /**
     * Null until onServiceConnected succeeds, and set back to null in onServiceDisconnected; play,
     * stop and release all return early while it is null.
     */
    public IAapService aapService;
    private final Context mContext;
    private final Gson gson;

    /**
     * Used only once, as the DATA_MESSAGE of the init command in onConnected.
     */
    private String language;

    private Callback callback;
    /**
     * Stays null if bindService returns false, so a later play or stop reports the state as "null"
     * in its error message.
     */
    private State mState;

    public IAapCallback serviceCallback = new IAapCallback.Stub() {

        @Override
        public void onData(Bundle bundle) throws RemoteException {
            if (callback != null) {
                // getInt returns 0 for a missing key, so a bundle without DATA_TYPE or DATA_CODE
                // always falls through to onData.
                int dataType = bundle.getInt("DATA_TYPE");
                int dataCode = bundle.getInt("DATA_CODE");
                String message = bundle.getString("DATA_MESSAGE", "");
                // type 1 / code 3005 is forwarded as an event instead of data
                if (dataType == 1 && dataCode == 3005) {
                    callback.onEvent(dataCode, message);
                    return;
                }
                callback.onData(bundle);
            }
        }

        @Override
        public void onError(int code, String msg) throws RemoteException {
            if (callback != null) {
                callback.onError(code, msg);
            }
        }

        @Override
        public void onEvent(int eventId) throws RemoteException {
            // 1015 means the service is going away; a repeated 1015 arriving while the state is
            // already DISCONNECTED is dropped, while every other event id is forwarded.
            if (eventId == 1015) {
                if (mState == State.DISCONNECTED) {
                    return;
                }
                mState = State.DISCONNECTED;
            }
            if (callback != null) {
                callback.onEvent(eventId, "");
            }
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "Client bind Service successful");
            try {
                aapService = IAapService.Stub.asInterface(service);
                aapService.setCallback(serviceCallback);
                // If setCallback or linkToDeath throws, disconnected reports error 1015 and
                // returns, so the state never becomes CONNECTED and the init command is never
                // sent.
                service.linkToDeath(recipient, 0);
            } catch (RemoteException e) {
                disconnected(e);
                return;
            }
            Log.d(TAG, "state from " + mState + " to " + State.CONNECTED);
            mState = State.CONNECTED;
            onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            aapService = null;
            release();
            Log.d(TAG, "Client unbind Service , state from " + mState + " to " + State.DISCONNECTED);
            // Checked before the state is overwritten, so that a death notification or a
            // disconnect that has already been reported does not raise a second 1015 error.
            boolean alreadyReported = mState == State.DISCONNECTED;
            mState = State.DISCONNECTED;
            if (callback != null && !alreadyReported) {
                callback.onError(1015, "service disconnected.");
            }
        }
    };

    /**
     * Registered in onServiceConnected; fires when the service process dies, even without a normal
     * disconnect callback.
     */
    private final IBinder.DeathRecipient recipient= () -> {
        onServiceDied();
    };

    public TTSPlayManager(Context context, String language, Callback callback) {
        this.mContext = context;
        this.language = language;
        this.callback = callback;
        gson = new Gson();

        bindService();
    }

    private void bindService() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(ID, CLASS));
        intent.putExtra("client_version", "25.06.18");
        boolean bindService = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.e(TAG, "client bind service:" + bindService);
        // The state becomes BOUND only when the system accepted the bind; when the bind fails,
        // mState keeps its previous value.
        if (bindService) {
            Log.d(TAG, "state from " + mState + " to " + State.BOUND);
            mState = State.BOUND;
        }
    }

    /**
     * Unbinds at most once per disconnection. unbindService throws IllegalArgumentException for a
     * connection that is not registered, which is reported as error 1016; the finally block sets
     * DISCONNECTED whether or not unbinding succeeded.
     */
    private void disConnectService() {
        if (mState == State.DISCONNECTED) {
            return;
        }
        try {
            mContext.unbindService(mServiceConnection);
            Log.d(TAG, "state from " + mState + " to " + State.DISCONNECTED);
            mState = State.DISCONNECTED;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "client unbind service:" + e.getMessage());
            if (callback != null) {
                callback.onError(1016, "service dead.");
            }
        } finally {
            mState = State.DISCONNECTED;

        }
    }

    /**
     * Turns a failed remote call into one 1015 error carrying the exception message, then marks
     * the state DISCONNECTED so later failures stay silent.
     */
    private void disconnected(RemoteException e) {
        if (mState == State.DISCONNECTED) {
            return;
        }
        if (callback != null) {
            callback.onError(1015, "msg:" + e.getMessage());
        }
        Log.d(TAG, "state from " + mState + " to " + State.DISCONNECTED);
        mState = State.DISCONNECTED;
    }

    /**
     * A death after release or after a reported disconnect is expected, so it is sent as event
     * 1015; in any other state it is sent as error 1015. For example, if the service dies while
     * the state is CONNECTED, the caller gets onError(1015, "service dead.").
     */
    private void onServiceDied() {
        Log.d(TAG, "state from " + mState + " to " + State.DISCONNECTED);
        if (callback != null) {
            if (mState == State.RELEASED || mState == State.DISCONNECTED) {
                callback.onEvent(1015, "");
            } else {
                callback.onError(1015, "service dead.");
            }
        }
        mState = State.DISCONNECTED;
    }

    /**
     * Runs once the state is CONNECTED. With no aapService it reports error 1001. With no callback
     * it unbinds, since there would be no one to receive results. Otherwise it sends the init
     * command carrying language and signals readiness with event 1011.
     */
    private void onConnected() {
        try {
            if (aapService == null) {
                if (callback != null) {
                    callback.onError(1001, "aapService is null.");
                }
                return;
            }
            if (callback == null) {
                Log.e(TAG, "subtitleCallback is null.");
                disConnectService();
                return;
            }
            aapService.setCallback(serviceCallback);
            // init command, carries the language
            Bundle data = new Bundle();
            data.putInt("DATA_TYPE", 1);
            data.putInt("DATA_CODE", 6010);
            data.putString("DATA_MESSAGE", language);
            aapService.sendCommand(data);

            if (callback != null) {
                callback.onEvent(1011, "");
            }
        } catch (RemoteException e) {
            disconnected(e);
        }
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public void play(String inLanguage, String outVoice, String text, boolean mCancelAll) {

        // For example, a call made right after the constructor, before the service connects,
        // reports "service current state is BOUND, please reconnect it." and sends nothing.
        if (mState != State.CONNECTED) {
            if (callback != null) {
                callback.onError(1015, "service current state is " + mState + ", please reconnect it.");
            }
            return;
        }

        if (aapService == null) {
            return;
        }

        // TTS input command, the input bean is sent as JSON
        Bundle data = new Bundle();
        data.putInt("DATA_TYPE", 2);
        data.putInt("DATA_CODE", 6012);
        // For text "hi", language "en", voice "v" and mCancelAll true, the JSON has text, language
        // and outVoice set to those values and interruptSignal set to true.
        AISpeechInputBean inputBean = new AISpeechInputBean(text, inLanguage, outVoice, mCancelAll);
        data.putString("DATA_MESSAGE", gson.toJson(inputBean));
        try {
            aapService.sendCommand(data);
        } catch (RemoteException e) {
            disconnected(e);
        }
    }

    /**
     * Returns at once if the state is already RELEASED. It also returns without unbinding or
     * changing state if no service was ever connected. Otherwise it sends the destroy command. If
     * that send fails, disconnected sets DISCONNECTED and the unbind is skipped; either way, the
     * state ends as RELEASED.
     */
    @Override
    public void release() {
        if (mState == State.RELEASED) {
            return;
        }
        if (aapService == null) {
            return;
        }

        // destroy command
        Bundle data = new Bundle();
        data.putInt("DATA_TYPE", 1);
        data.putInt("DATA_CODE", 6014);
        try {
            aapService.sendCommand(data);
        } catch (RemoteException e) {
            disconnected(e);
        } finally {
            if (mState != State.DISCONNECTED) {
                disConnectService();
            }
            mState = State.RELEASED;
        }
    }

    /**
     * Uses the same CONNECTED guard as play, then sends the stop command with no DATA_MESSAGE.
     */
    @Override
    public void stop() {
        if (mState != State.CONNECTED) {
            if (callback != null) {
                callback.onError(1015, "service current state is " + mState + ", please reconnect it.");
            }
            return;
        }

        if (aapService == null) {
            return;
        }

        // TTS stop command
        Bundle data = new Bundle();
        data.putInt("DATA_TYPE", 2);
        data.putInt("DATA_CODE", 6013);
        try {
            aapService.sendCommand(data);
        } catch (RemoteException e) {
            disconnected(e);
        }
    }
}
