package com.android.incallui;

import android.content.Intent;
import android.os.IBinder;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import com.android.incallui.call.CallManager;
import unnamed.AudioRouteManager;
import unnamed.AudioStateProvider;

/** The service telecom binds (BIND_INCALL_SERVICE) to hand the app its calls and audio state. */
public class InCallServiceImpl extends InCallService {

  @Override
  public IBinder onBind(Intent intent) {
    InCallPresenter.getInstance().setUp(this);
    AudioRouteManager.getInstance().setInCallService(this);
    return super.onBind(intent);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    AudioRouteManager.getInstance().clearInCallService();
    InCallPresenter.getInstance().tearDown();
    return super.onUnbind(intent);
  }

  @Override
  public void onCallAdded(Call call) {
    CallManager.getInstance().onCallAdded(call);
  }

  @Override
  public void onCallRemoved(Call call) {
    CallManager.getInstance().onCallRemoved(call);
  }

  @Override
  public void onCallAudioStateChanged(CallAudioState audioState) {
    AudioStateProvider.getInstance().onAudioStateChanged(audioState);
  }
}
