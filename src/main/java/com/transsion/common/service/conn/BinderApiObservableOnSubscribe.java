/*
 * Binds to one service component and delivers its IBinder to the subscriber. connectRemote either
 * emits a live binder at once or starts bindService with caller-info extras and posts a timeout;
 * onServiceConnected then stores the binder, emits it with onComplete and links to its death.
 * isConnecting blocks a second bind while one is pending, and connection, disconnection, the
 * timeout and a failed bind each clear it.
 */
package com.transsion.common.service.conn;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

//client connect service inner use
class BinderApiObservableOnSubscribe extends BaseObservableOnSubscribe<IBinder> implements ServiceConnection, IBinder.DeathRecipient {
    /**
     * Delay passed to ToggleUtils.postWorkRunnable before the timeout check runs.
     */
    private static final int TIME_OUT = 2000;

    private IBinder mService;
    private Context context;
    private final ComponentName component;
    private ConnectStateListener<ComponentName> connectCallback;
    private final AtomicBoolean isConnecting = new AtomicBoolean(false);
    private final Runnable timeOutRunnable;
    private boolean linkToDeath;

    public BinderApiObservableOnSubscribe(Context context, ComponentName component,
                                          ConnectStateListener<ComponentName> listener,
                                          Config config, Bundle bundle) {
        super(config, bundle);
        this.context = context;
        this.component = component;
        this.connectCallback = listener;
        // Reports an error only if no live binder arrived; clearing isConnecting either way lets
        // the next connectRemote bind again.
        this.timeOutRunnable = () -> {
            if (!isConnected() && observer != null) {
                observer.onError(TranException.connTimeOut(component.toString()));
            }
            isConnecting.set(false);
        };
    }

    private Bundle wrapperCallerInfo() {
        Bundle callerInfo = new Bundle();
        String servicePid = String.valueOf(Process.myPid());
        callerInfo.putString("servicePid", servicePid);
        if (context != null) {
            callerInfo.putString("pkgName", context.getPackageName());
            callerInfo.putString("PKG_Signature", ToggleUtils.getRawSignature(context));
        }
        return callerInfo;
    }

    @Override
    public boolean isConnected() {
        return mService != null && mService.isBinderAlive();
    }

    @Override
    public void connectRemote(Bundle connBundle) {
        // Emits the cached binder without onComplete, unlike the bound path.
        if (mService != null && mService.isBinderAlive()) {
            observer.onNext(mService);
            return;
        }
        // While a bind is pending, further calls do nothing; onServiceConnected reports to the
        // observer set by the latest subscribe.
        if (!isConnecting.get()) {
            try {
                isConnecting.set(true);
                Intent intent = new Intent();
                intent.setComponent(component);
                intent.putExtras(wrapperCallerInfo());
                context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // Nothing here removes the timeout on connection; if it fires after a successful
                // bind, isConnected is true and it only clears isConnecting.
                ToggleUtils.postWorkRunnable(timeOutRunnable, TIME_OUT);
            } catch (Exception e) {
                isConnecting.set(false);
                e.printStackTrace();
                if (observer != null) {
                    // A failed bindService is reported with the same timeout exception.
                    observer.onError(TranException.connTimeOut(component.toString()));
                }
            }
        }
    }

    @Override
    public void disConnectRemote() {
        if (context != null) {
            try {
                // unbindService throws IllegalArgumentException when this connection is not
                // registered, for example after an earlier unbind.
                context.unbindService(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Called directly because the system does not deliver onServiceDisconnected for an
        // explicit unbind; it resets the listener, the flags and the binder.
        onServiceDisconnected(component);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        mService = iBinder;
        if (connectCallback != null) {
            connectCallback.onServiceConnected(componentName);
        }
        isConnecting.set(false);
        if (observer != null) {
            observer.onNext(mService);
            observer.onComplete();
        }
        if (mService != null) {
            try {
                // The flag keeps the binder from being linked twice across repeated connections.
                if (!linkToDeath) {
                    mService.linkToDeath(this, 0);
                    linkToDeath = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        if (connectCallback != null) {
            connectCallback.onServiceDisconnected(componentName);
        }
        isConnecting.set(false);
        if (mService != null && linkToDeath) {
            mService.unlinkToDeath(this, 0);
        }
        linkToDeath = false;
        mService = null;
    }

    @Override
    public void onDestroy() {
        mService = null;
        connectCallback = null;
        context = null;
    }

    @Override
    public void binderDied() {
        // Only unlinks; mService stays set, but isBinderAlive then returns false, so isConnected
        // is false and connectRemote binds again.
        if (mService != null && linkToDeath) {
            mService.unlinkToDeath(this, 0);
            linkToDeath = false;
        }
    }
}
