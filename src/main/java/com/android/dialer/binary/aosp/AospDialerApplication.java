/*
 * Wires the Dialer component to a ContextModule and keeps the in-call screen in step with the
 * ClickGuard setting. On each configuration change it rechecks that setting on a background
 * executor and, only when the value differs from the cached one while a call is active, asks the
 * in-call presenter to redraw on the main thread.
 */
package com.android.dialer.binary.aosp;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.dialer.app.calllog.PhoneCallDetailsHelper;
import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.torsario.base.BaseApplication;
import com.trans.phone.extuitls.util.ThreadUtils;

import unnamed.ClickGuard;
import unnamed.ContextModule;
import unnamed.InCallAudioHelper;

/** Provides access to the component within the Application. */
public class AospDialerApplication extends DialerApplication {
  public Handler mainHandler = new Handler(Looper.getMainLooper());
  public boolean cachedFlag = false;

  @NonNull
  @Override
  public Object createComponent() {
    // Called at most once per instance, from the double-checked lock in getComponent of
    // DialerApplication.
    return DialerAospComponent.builder().contextModule(new ContextModule(this)).build();
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    ThreadUtils.getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        boolean isEnabled = ClickGuard.isEnabled(BaseApplication.getInstance());
        // A refresh needs both a changed value and an active call; cachedFlag is updated either
        // way, so a change seen with no call is not replayed later.
        if (cachedFlag != isEnabled && CallManager.getInstance().getActiveCall() != null) {
          // The refresh is posted to the main looper because this code runs on an executor thread.
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              InCallPresenter.getInstance().refreshUi();
            }
          });
        }
        cachedFlag = isEnabled;
      }
    });
    // These caches are cleared synchronously on the calling thread, so this may happen before the
    // background ClickGuard check runs.
    InCallAudioHelper.clearTranslationCache();
    PhoneCallDetailsHelper.invalidateCaches();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Seeding here makes the first configuration change compare against the startup value rather
    // than the default false.
    cachedFlag = ClickGuard.isEnabled(BaseApplication.getInstance());
  }
}
