package com.torvavo.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.telecom.Call;
import android.widget.TextView;
import com.android.incallui.InCallActivity;
import com.android.incallui.InCallPresenter;
import com.android.incallui.InCallServiceImpl;
import com.android.incallui.call.CallManager;
import com.sh.smart.caller.R;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import unnamed.CarModeFloatWindow;
import unnamed.SwitchSettings;

/** A call that rings while the call screen is not in front shows the heads-up window. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

  private final List<String> sentToTelecom = new ArrayList<>();
  private InCallServiceImpl service;
  private Object binder;

  @After
  public void dropFoldSwitch() {
    ReflectionHelpers.setStaticField(SwitchSettings.class, "instance", null);
  }

  @Before
  public void bindLikeTelecom() throws Exception {
    ReflectionHelpers.setStaticField(CallManager.class, "instance", null);
    ReflectionHelpers.setStaticField(InCallPresenter.class, "instance", null);
    ShadowSettings.setCanDrawOverlays(true);
    service = Robolectric.buildService(InCallServiceImpl.class).create().get();
    binder = service.onBind(new Intent("android.telecom.InCallService"));
    Class<?> adapterType = Class.forName("com.android.internal.telecom.IInCallAdapter");
    Object adapter = Proxy.newProxyInstance(adapterType.getClassLoader(), new Class<?>[] {adapterType},
        (proxy, method, args) -> {
          sentToTelecom.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
          return null;
        });
    binder.getClass().getMethod("setInCallAdapter", adapterType).invoke(binder, adapter);
  }

  private void ring() throws Exception {
    telecom("addCall", Call.STATE_RINGING);
  }

  /** Sends call 1 as telecom does: "addCall" for a new one, "updateCall" for a change. */
  private void telecom(String method, int state) throws Exception {
    Class<?> builder = Class.forName("android.telecom.ParcelableCall$ParcelableCallBuilder");
    Object b = builder.getConstructor().newInstance();
    builder.getMethod("setId", String.class).invoke(b, "1");
    builder.getMethod("setState", int.class).invoke(b, state);
    builder.getMethod("setHandle", Uri.class).invoke(b, Uri.fromParts("tel", "5550123", null));
    for (String lists : new String[] {"setCannedSmsResponses", "setChildCallIds", "setConferenceableCallIds"}) {
      builder.getMethod(lists, List.class).invoke(b, new ArrayList<String>());
    }
    Object call = builder.getMethod("createParcelableCall").invoke(b);
    binder.getClass().getMethod(method, Class.forName("android.telecom.ParcelableCall")).invoke(binder, call);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private <T extends AbsFloatWindow> T window() {
    Object notifier = ReflectionHelpers.getField(InCallPresenter.getInstance(), "statusBarNotifier");
    return ReflectionHelpers.getField(notifier, "floatWindow");
  }

  /** A view of the shown window. */
  private View view(int id) {
    AbsFloatWindow window = window();
    String layout = window instanceof CarModeFloatWindow ? "floatView" : "mFloatLayout";
    return ((View) ReflectionHelpers.getField(window, layout)).findViewById(id);
  }

  @Test
  public void ringingCall_windowShowsCaller_answerButtonAnswers() throws Exception {
    ring();
    FloatWindow window = window();
    assertTrue(window.isFloatWindowShowIng());
    assertEquals("5550123", ((TextView) view(R.id.nameOrnumber)).getText().toString());

    view(R.id.answerButton).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));
    assertTrue(!window.isFloatWindowShowIng());
  }

  @Test
  public void declineButtonRejects_callScreenInFrontClosesWindow_noOverlayGrantNoWindow()
      throws Exception {
    ring();
    view(R.id.endButton).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("rejectCall[1, false, null]"));

    Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
    FloatWindow window = window();
    Robolectric.buildActivity(InCallActivity.class, started).setup();
    assertTrue(!window.isFloatWindowShowIng());
    assertNull(window());

    ReflectionHelpers.setStaticField(InCallPresenter.class, "instance", null);
    ShadowSettings.setCanDrawOverlays(false);
    bindLikeTelecom();
    ShadowSettings.setCanDrawOverlays(false);
    ring();
    assertNull(window());
  }

  @Test
  public void gameMode_slimWindow_soundButtonAnswersOnSpeaker_swipeUpHides() throws Exception {
    Settings.Global.putInt(service.getContentResolver(), "transsion_game_mode", 1);
    ring();
    GameModeFloatWindow window = window();
    assertEquals("5550123", ((TextView) view(R.id.nameOrnumber)).getText().toString());
    view(R.id.soundButton).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("setAudioRoute[8, null]"));
    assertTrue(!window.isFloatWindowShowIng());

    window.setUp(service, window.getFloatWindowCall(), null, true);
    View content = view(R.id.content);
    long now = SystemClock.uptimeMillis();
    content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
    content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100, 0));
    assertTrue(!window.isFloatWindowShowIng());
  }

  @Test
  public void autoMode_carWindow_answerTurnsItIntoActiveWindowWithSpeakerAndEnd() throws Exception {
    Settings.System.putInt(service.getContentResolver(), "os_transsion_auto_mode", 1);
    ReflectionHelpers.setStaticField(SwitchSettings.class, "instance", null);
    SwitchSettings.getInstance().enabled = true;
    ring();
    assertTrue(window() instanceof CarModeFloatWindow);
    assertEquals("5550123", ((TextView) view(R.id.window_name)).getText().toString());

    view(R.id.btn_car_window_answerButton).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));
    telecom("updateCall", Call.STATE_ACTIVE);
    assertTrue(window().isFloatWindowShowIng());
    assertEquals(View.GONE, view(R.id.btn_car_window_answerButton).getVisibility());
    view(R.id.btn_car_window_speaker).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("setAudioRoute[8, null]"));
    view(R.id.btn_car_window_endButton).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("disconnectCall[1]"));
  }
}
