/*
 * Keeps a remote connection alive according to a Config: subscribe connects and schedules an
 * automatic disconnect, while screen, foreground and user-present events cancel it, schedule it or
 * reconnect. The object itself is the Runnable posted through ToggleUtils, so run means
 * disconnect, and removing this from the work queue cancels a pending disconnect. Subclasses
 * supply connectRemote, disConnectRemote and isConnected, and observer, set by subscribe, receives
 * connect errors.
 */
package com.transsion.common.service.conn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.transsion.common.rxandroid.ApiObservableOnSubscribe;
import com.transsion.common.rxandroid.ApiObserver;

// base subscribe, inner use
abstract class BaseObservableOnSubscribe<T> implements ApiObservableOnSubscribe<T>, Runnable {

    public Config config;
    public Bundle bundle;
    /**
     * Null until the first subscribe; the error paths check it before calling.
     */
    public ApiObserver<? super T> observer;

    public BaseObservableOnSubscribe(Config config, Bundle bundle) {
        updateConfig(config, bundle);
    }

    public void updateConfig(Config config, Bundle bundle) {
        this.config = config;
        this.bundle = bundle;
    }

    public void onDestroy() {
    }

    /**
     * Priority values are lower for more urgent threads. The value read is for the calling
     * thread. The call below changes only the calling thread. Returns true so the
     * caller can reset it.
     */
    private boolean downGradeProcess() {
        int priority = Process.getThreadPriority(Process.myTid());
        // Example: a thread at default priority 0 is lowered to background priority 10; a thread
        // already at 10 or above is left alone.
        if (priority < Process.THREAD_PRIORITY_BACKGROUND) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            return true;
        }
        return false;
    }


    public abstract void connectRemote(Bundle bundle);

    public abstract void disConnectRemote();

    abstract boolean isConnected();

    /**
     * With downGradeProperty set, the connect runs at background priority at most, and the old
     * priority is restored in finally even if the connect throws. In both branches, exceptions
     * from connectRemote go to observer instead of the caller.
     */
    private void remoteConnect() {
        if (config.downGradeProperty) {
            // Read before lowering so that finally can restore it.
            int oldPriority = Process.getThreadPriority(Process.myTid());
            boolean downGrade = downGradeProcess();
            ToggleUtils.logInfo("connectRemote, modify priority " + downGrade);
            try {
                connectRemote(bundle);
            } catch (Exception e) {
                if (observer != null) {
                    observer.onError(e);
                }
            } finally {
                if (downGrade) {
                    // Restores the value the thread had before.
                    Process.setThreadPriority(oldPriority);
                    ToggleUtils.logInfo("remoteConnect, reset priority ");
                }
            }

        } else {
            try {
                connectRemote(bundle);
            } catch (Exception e) {
                if (observer != null) {
                    observer.onError(e);
                }
            }
        }
    }


    public void onBackGround() {
        // application went to background, schedule disconnect
        if (config.unBindBackGround >= 0) {
            ToggleUtils.removeWorkRunnable(this);
            ToggleUtils.postWorkRunnable(this, config.unBindBackGround);
        }
    }

    public void onForeGround() {
        if (config.cancelUnBindForeground) {
            ToggleUtils.removeWorkRunnable(this);
        }

        // reconnect remote process if callback disconnectRemote by immediately
        if (config.bindForeground && !isConnected()) {
            remoteConnect();
        }
    }

    public void onScreenOff() {
        // if needed, disconnect
        if (config.unBindScreenOff >= 0 && isConnected()) {
            ToggleUtils.removeWorkRunnable(this);
            ToggleUtils.postWorkRunnable(this, config.unBindScreenOff);
        }
    }

    public void onScreenOn() {
        if (config.cancelUnBindScreenOn) {
            ToggleUtils.removeWorkRunnable(this);
        }

        // reconnect remote process when screen turns on
        if (config.bindScreenOn && !isConnected()) {
            remoteConnect();
        }
    }

    public void onUserPresent() {
        // reconnect remote process when keyguard has gone
        if (config.bindUserPresent && !isConnected()) {
            remoteConnect();
        }
    }

    public void onReceiveAction(String action) {
        ToggleUtils.logInfo("onReceiveAction: " + action);
        // The foreground and background actions are matched as plain string literals, and unknown
        // actions are only logged; a null action throws NullPointerException from the string
        // switch.
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                onScreenOn();
                break;
            case Intent.ACTION_SCREEN_OFF:
                onScreenOff();
                break;
            case "android.intent.action.ACTION_BACK_GROUND":
                onBackGround();
                break;
            case "android.intent.action.ACTION_FORE_GROUND":
                onForeGround();
                break;
            case Intent.ACTION_USER_PRESENT:
                onUserPresent();
                break;
            default:
                ToggleUtils.logError("onReceiveAction: invalid action = " + action);
                break;
        }
    }

    @Override
    public void subscribe(ApiObserver<T> observer) {
        this.observer = observer;
        // Connects first, then cancels any pending disconnect and, if unBindAfterCall is positive,
        // restarts it, so repeated subscribes push the disconnect back; zero or negative leaves no
        // timed disconnect.
        remoteConnect();
        ToggleUtils.removeWorkRunnable(this);
        if (config.unBindAfterCall > 0) {
            ToggleUtils.postWorkRunnable(this, config.unBindAfterCall);
        }
    }


    @Override
    public void run() {
        disConnectRemote();
    }

    /**
     * True when no config event would reconnect, meaning none of the three bind flags is set; a
     * null config gives false.
     */
    public boolean shouldRemoveDisconnect() {
        return config != null
                && !config.bindUserPresent
                && !config.bindForeground
                && !config.bindScreenOn;
    }

    public boolean shouldRegisterScreenStateReceiver() {
        // Both receiver checks return false for a null config and otherwise defer to Config.
        return config != null && config.shouldRegisterScreenStateReceiver();
    }

    public boolean shouldRegisterUserPresentReceiver() {
        return config != null && config.shouldRegisterUserPresentReceiver();
    }

}
