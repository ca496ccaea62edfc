package com.android.incallui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.ArrayList;
import java.util.List;

/** Tells its callbacks when the screen goes on or off, while at least one is registered. */
public class ScreenStateHelper {

  /** Told on each screen on/off broadcast. */
  public interface ScreenStateCallback {
    void onScreenStateChanged(boolean screenOn);
  }

  private final Context context;
  private final List<ScreenStateCallback> callbacks = new ArrayList<>();
  private final BroadcastReceiver receiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          boolean screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
          for (ScreenStateCallback callback : new ArrayList<>(callbacks)) {
            callback.onScreenStateChanged(screenOn);
          }
        }
      };

  public ScreenStateHelper(Context context) {
    this.context = context;
  }

  public void addCallback(ScreenStateCallback callback) {
    if (callback == null || callbacks.contains(callback)) {
      return;
    }
    if (callbacks.isEmpty()) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      context.registerReceiver(receiver, filter);
    }
    callbacks.add(callback);
  }

  public void removeCallback(ScreenStateCallback callback) {
    if (callbacks.remove(callback) && callbacks.isEmpty()) {
      context.unregisterReceiver(receiver);
    }
  }
}
