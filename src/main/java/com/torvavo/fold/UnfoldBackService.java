package com.torvavo.fold;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.android.incallui.InCallPresenter;

import unnamed.AppLogger;

/**
 * Started service whose only job is to tell the presenter the device was unfolded back; it is not
 * bindable.
 */
public class UnfoldBackService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The work runs in onStartCommand, so starting the service again while it is still alive
        // repeats it.
        AppLogger.info("UnfoldBackService", "back");
        InCallPresenter.getInstance().onUnfoldBack();
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind (Intent in) {
        // Binding is not supported.
        return null;
    }
}
