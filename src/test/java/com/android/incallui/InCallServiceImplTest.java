package com.android.incallui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;
import com.android.incallui.dynamicisland.DynamicIslandNotificationService;
import com.transsion.island.sdk.IIslandProxy;
import com.transsion.livecaption.service.AITranslationRes;
import com.transsion.island.sdk.bean.Island;
import unnamed.DynamicIslandController;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import unnamed.CallTimeReminder;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.sh.smart.caller.R;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import static org.junit.Assert.assertNotNull;
import androidx.recyclerview.widget.RecyclerView;
import com.android.incallui.autoanswer.AutoAnswerManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.MmkvStore;
import unnamed.RemoteConfigUtil;
import unnamed.ValueHolder;
import unnamed.ClickUtil;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ImageView;
import com.sh.smart.caller.QueryOnlyProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import unnamed.SwitchSettings;
import com.torvavo.views.OSCheckableLabeledButton;
import unnamed.AudioRoutePopup;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import org.robolectric.shadows.ShadowDisplayManager;
import unnamed.DebugFlags;
import unnamed.UssdSearchProviderTest;
import unnamed.FoldAnswerListener;
import unnamed.FlipPresentationPresenter;
import unnamed.FlipMuteHelper;
import unnamed.RaiseToAnswerManager;
import org.robolectric.util.ReflectionHelpers;

/** Telecom binds the InCallService through its binder and hands it calls, as on a phone. */
@RunWith(RobolectricTestRunner.class)
public class InCallServiceImplTest {

  private final List<String> sentToTelecom = new ArrayList<>();
  /** The Call.Details properties the next call telecom sends has. */
  private int callProperties;
  /** How the next call's handle may be shown (TelecomManager.PRESENTATION_*). */
  private int handlePresentation = TelecomManager.PRESENTATION_ALLOWED;
  /** The caller's name the network sends with the next call, or null. */
  private String callerDisplayName;
  private InCallServiceImpl service;
  private Object binder;

  @Before
  public void bindLikeTelecom() throws Exception {
    ReflectionHelpers.setStaticField(CallManager.class, "instance", null);
    ReflectionHelpers.setStaticField(InCallPresenter.class, "instance", null);
    // The translation singleton outlives a test; a caption shown by an earlier one hides the island.
    ReflectionHelpers.setStaticField(AITranslationRes.class, "aiTranslationRes", null);
    AutoAnswerManager.instance = null;
    RaiseToAnswerManager.instance = null;
    DebugFlags.aiModelEnabled = false;
    SensorManager sensors = ApplicationProvider.getApplicationContext().getSystemService(SensorManager.class);
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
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

  /** The AI entry's fast-click guard is static: later tests start with it clear. */
  @After
  public void clearClickGuard() {
    ClickUtil.lastClickTime = 0;
  }

  /** Sends a call as telecom does: "addCall" for a new one, "updateCall" for a change. */
  private void telecom(String method, String id, int state, String number) throws Exception {
    telecom(method, id, state, number, 0);
  }

  private void telecom(String method, String id, int state, String number, long connectTimeMillis)
      throws Exception {
    telecom(method, id, state, number, connectTimeMillis, 0);
  }

  private void telecom(String method, String id, int state, String number, long connectTimeMillis,
      int capabilities) throws Exception {
    Class<?> builder = Class.forName("android.telecom.ParcelableCall$ParcelableCallBuilder");
    Object b = builder.getConstructor().newInstance();
    builder.getMethod("setId", String.class).invoke(b, id);
    builder.getMethod("setState", int.class).invoke(b, state);
    builder.getMethod("setHandle", Uri.class).invoke(b, number == null ? null : Uri.fromParts("tel", number, null));
    builder.getMethod("setHandlePresentation", int.class).invoke(b, handlePresentation);
    builder.getMethod("setCallerDisplayName", String.class).invoke(b, callerDisplayName);
    for (String lists : new String[] {"setCannedSmsResponses", "setChildCallIds", "setConferenceableCallIds"}) {
      builder.getMethod(lists, List.class).invoke(b, new ArrayList<String>());
    }
    builder.getMethod("setConnectTimeMillis", long.class).invoke(b, connectTimeMillis);
    builder.getMethod("setCapabilities", int.class).invoke(b, capabilities);
    builder.getMethod("setProperties", int.class).invoke(b, callProperties);
    Object call = builder.getMethod("createParcelableCall").invoke(b);
    binder.getClass().getMethod(method, Class.forName("android.telecom.ParcelableCall")).invoke(binder, call);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Notification callNotification() {
    return shadowOf(service.getSystemService(NotificationManager.class))
        .getNotification(StatusBarNotifier.NOTIFICATION_ID);
  }

  private ActivityController<InCallActivity> startedScreen() {
    Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
    assertEquals(InCallActivity.class.getName(), started.getComponent().getClassName());
    return Robolectric.buildActivity(InCallActivity.class, started).setup();
  }

  @Test
  public void callAddedByTelecom_showsScreen_hangUpAndAudioButtonsReachTelecom() throws Exception {
    telecom("addCall", "1", Call.STATE_ACTIVE, "5550123");
    assertEquals(InCallPresenter.InCallState.INCALL, InCallPresenter.getInstance().getInCallState());
    assertEquals("5550123",
        callNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());

    InCallActivity activity = startedScreen().get();
    assertEquals("5550123",
        ((TextView) activity.findViewById(R.id.contactgrid_contact_name)).getText().toString());

    // The button grid: mute, speaker, keypad in the first row.
    OSCheckableLabeledButton speakerButton = activity.findViewById(R.id.two_button);
    assertEquals("Speaker", speakerButton.getLabelView().getText().toString());
    activity.findViewById(R.id.one_button).performClick();
    assertTrue(sentToTelecom.contains("mute[true]"));
    activity.findViewById(R.id.two_button).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("setAudioRoute[8, null]"));

    // The keypad button opens the DTMF dialpad; a key plays its tone on the call and shows.
    activity.findViewById(R.id.three_button).performClick();
    View five = activity.findViewById(R.id.five);
    five.setPressed(true);
    five.setPressed(false);
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("playDtmfTone[1, 5]"));
    assertTrue(sentToTelecom.contains("stopDtmfTone[1]"));
    assertEquals("5", ((TextView) activity.findViewById(R.id.digits)).getText().toString());
    activity.findViewById(R.id.three_button).performClick();
    assertNull(activity.findViewById(R.id.five));

    // With a Bluetooth route the speaker button becomes the audio-route picker.
    binder.getClass().getMethod("onCallAudioStateChanged", CallAudioState.class).invoke(binder,
        new CallAudioState(false, CallAudioState.ROUTE_BLUETOOTH, CallAudioState.ROUTE_ALL));
    shadowOf(Looper.getMainLooper()).idle();
    View speaker = activity.findViewById(R.id.two_button);
    assertEquals("Bluetooth, is on", speaker.getContentDescription().toString());
    assertEquals("Audio", speakerButton.getLabelView().getText().toString());
    speaker.performClick();
    AudioRoutePopup routes = ReflectionHelpers.getField(
        ReflectionHelpers.getField(activity, "buttonPresenter"), "audioRoutePopup");
    assertTrue(routes.popupWindow.isShowing());
    routes.popupWindow.getContentView().findViewById(CallAudioState.ROUTE_EARPIECE).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("setAudioRoute[1, null]"));

    activity.findViewById(R.id.incall_end_call).performClick();
    assertTrue(sentToTelecom.contains("disconnectCall[1]"));
  }

  @Test
  public void ringingCallWithCallerName_headerShowsNameAndStatus() throws Exception {
    callerDisplayName = "Alice Smith";
    telecom("addCall", "1", Call.STATE_RINGING, "5550123");

    InCallActivity activity = startedScreen().get();
    assertEquals("Alice Smith",
        ((TextView) activity.findViewById(R.id.contactgrid_contact_name)).getText().toString());
    assertEquals(activity.getString(R.string.notification_incoming_call),
        ((TextView) activity.findViewById(R.id.contactgrid_status_text)).getText().toString());
    assertEquals("5550123",
        ((TextView) activity.findViewById(R.id.contactgrid_bottom_text)).getText().toString());
  }

  @Test
  public void secondCallWaits_endButtonRejectsIt_lastCallGoneClosesScreen() throws Exception {
    telecom("addCall", "1", Call.STATE_ACTIVE, "5550123");
    InCallActivity activity = startedScreen().get();
    telecom("addCall", "2", Call.STATE_RINGING, "5550999");

    DialerCall waiting = CallManager.getInstance().getIncomingCall();
    assertEquals(DialerCall.State.CALL_WAITING, waiting.getState());
    assertEquals(InCallPresenter.InCallState.INCOMING, InCallPresenter.getInstance().getInCallState());
    assertEquals("phone_incoming_call", callNotification().getChannelId());
    assertEquals("5550999",
        ((TextView) activity.findViewById(R.id.contactgrid_contact_name)).getText().toString());
    activity.findViewById(R.id.incall_end_call).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("rejectCall[2, false, null]"));

    telecom("updateCall", "2", Call.STATE_DISCONNECTED, "5550999");
    telecom("updateCall", "1", Call.STATE_DISCONNECTED, "5550123");
    assertNull(CallManager.getInstance().getFirstCall());
    assertEquals(InCallPresenter.InCallState.NO_CALLS, InCallPresenter.getInstance().getInCallState());
    assertTrue(activity.isFinishing());
    assertNull(callNotification());
  }

  @Test
  public void callTimeReminder_vibratesFifteenSecondsBeforeEachFullMinute() throws Exception {
    Settings.System.putInt(service.getContentResolver(), "CALL_TIME_REMINDER", 1);
    telecom("addCall", "1", Call.STATE_ACTIVE, "5550123", System.currentTimeMillis() - 44_000);
    CallTimeReminder reminder =
        ReflectionHelpers.getField(InCallPresenter.getInstance(), "callTimeReminder");
    Vibrator vibrator = service.getSystemService(Vibrator.class);
    assertTrue(!shadowOf(vibrator).isVibrating());

    shadowOf(reminder.handlerThread.getLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(shadowOf(vibrator).isVibrating());
  }

  @Test
  public void ringingPhoneTurnedFaceDown_silencesRingerOnce() throws Exception {
    Settings.System.putInt(service.getContentResolver(), "os_action_flip_mute", 1);
    telecom("addCall", "1", Call.STATE_RINGING, "5550123");
    FlipMuteHelper helper = ReflectionHelpers.getField(InCallPresenter.getInstance(), "flipMuteHelper");
    SensorManager sensors = helper.mSensorManager;
    // Nothing near the proximity sensor: the helper starts following the accelerometer.
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(helper.mProximitySensor).setValues(new float[] {5f}).build());
    // The phone settles slowly (no shake) from tilted to face down.
    for (float z : new float[] {-8.9f, -9.1f}) {
      Thread.sleep(25);
      shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
          .setSensor(helper.mAccelerometer).setValues(new float[] {0f, 0f, z}).build());
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));

    assertTrue(helper.mRingerSilenced);
    assertTrue(!shadowOf(sensors).hasListener(helper.mShakeListener));
  }

  @Test
  public void unfoldingWhileRinging_answersOnlyWithAutoAnswerSwitchOn() throws Exception {
    SensorManager sensors = service.getSystemService(SensorManager.class);
    Sensor hinge = ShadowSensor.newInstance(Sensor.TYPE_HINGE_ANGLE);
    shadowOf(sensors).addSensor(hinge);
    // The device supports auto answer (a build property read once into a constant).
    UssdSearchProviderTest.setAppInfoFlag("autoAcceptCallSupport", true);
    try {
      for (int on = 1; on >= 0; on--) {
        Settings.System.putInt(service.getContentResolver(), "os_incall_auto_accept_call", on);
        telecom("addCall", "" + on, Call.STATE_RINGING, "5550123");
        FoldAnswerListener fold = ReflectionHelpers.getField(InCallPresenter.getInstance(), "foldAnswerListener");
        assertTrue(shadowOf(sensors).hasListener(fold, hinge));
        // The fold sensor reads folded (above 150), then unfolded (below 30).
        for (float value : new float[] {170f, 10f}) {
          fold.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(hinge).setValues(new float[] {value}).build());
        }
        assertEquals(on == 1, sentToTelecom.contains("answerCall[" + on + ", 0]"));
        telecom("updateCall", "" + on, Call.STATE_DISCONNECTED, "5550123");
      }
    } finally {
      UssdSearchProviderTest.setAppInfoFlag("autoAcceptCallSupport", false);
    }
  }

  @Test
  @Config(qualifiers = "w1100dp-h900dp-xhdpi")
  public void callConnectingUnfoldedOnWideScreen_showsFoldGuideUntilOptedOut() throws Exception {
    SensorManager sensors = service.getSystemService(SensorManager.class);
    Sensor hinge = ShadowSensor.newInstance(Sensor.TYPE_HINGE_ANGLE);
    shadowOf(sensors).addSensor(hinge);
    // A foldable device (the stand-in reports a plain phone).
    ReflectionHelpers.setStaticField(SwitchSettings.class, "instance", null);
    SwitchSettings.getInstance().enabled = true;
    for (int call = 1; call <= 2; call++) {
      telecom("addCall", "" + call, Call.STATE_DIALING, "5550123");
      startedScreen();
      // The hinge opens flat (above 120 degrees), then the call connects.
      shadowOf(sensors).sendSensorEventToListeners(
          SensorEventBuilder.newBuilder().setSensor(hinge).setValues(new float[] {175f}).build());
      telecom("updateCall", "" + call, Call.STATE_ACTIVE, "5550123");
      AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
      if (call == 2) {
        // "Don't show again" was ticked: the second call shows no guide.
        assertTrue(guide == null || !guide.isShowing());
        break;
      }
      assertTrue(guide.isShowing());
      ((CheckBox) guide.findViewById(R.id.fold_dialog_checkbox)).setChecked(true);
      guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      telecom("updateCall", "" + call, Call.STATE_DISCONNECTED, "5550123");
      ShadowDialog.reset();
    }
    assertTrue(!service.getSharedPreferences("incall_fold", 0).getBoolean("incall_fold_first_call", true));
    ReflectionHelpers.setStaticField(SwitchSettings.class, "instance", null);
  }

  @Test
  public void raisingPhoneToEar_answersRingingCallOnly() throws Exception {
    telecom("addCall", "1", Call.STATE_ACTIVE, "5550123");
    assertTrue(!RaiseToAnswerManager.instance.gestureCallback.onRaiseAnswer());
    telecom("addCall", "2", Call.STATE_RINGING, "5550999");
    assertTrue(RaiseToAnswerManager.instance.gestureCallback.onRaiseAnswer());
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[2, 0]"));
    // Telecom unbinding with the sensors still on: release must turn them off.
    RaiseToAnswerManager raise = RaiseToAnswerManager.instance;
    raise.startListening();
    assertTrue(shadowOf(raise.sensorManager).hasListener(raise.gestureListener));
    service.onUnbind(new Intent("android.telecom.InCallService"));
    assertTrue(!shadowOf(raise.sensorManager).hasListener(raise.gestureListener));
    assertTrue(!shadowOf(raise.sensorManager).hasListener(raise.proximityListener));
  }

  @Test
  public void moreThanSixButtons_gridSwitchesToTenSlotsWithMore() throws Exception {
    telecom("addCall", "1", Call.STATE_ACTIVE, "5550123", 0,
        Call.Details.CAPABILITY_SUPPORT_HOLD | Call.Details.CAPABILITY_MERGE_CONFERENCE);
    InCallActivity activity = startedScreen().get();

    assertEquals(View.VISIBLE, activity.findViewById(R.id.more_ll).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.four_line_ll).getVisibility());
    OSCheckableLabeledButton hold = activity.findViewById(R.id.four_button);
    assertEquals("Hold", hold.getLabelView().getText().toString());
    hold.performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("holdCall[1]"));
  }

  @Test
  public void heldCallBanner_tapBringsHeldCallBack() throws Exception {
    telecom("addCall", "1", Call.STATE_HOLDING, "5550123");
    InCallActivity activity = startedScreen().get();
    telecom("addCall", "2", Call.STATE_ACTIVE, "5550999");

    View banner = activity.findViewById(R.id.incall_on_hold_banner);
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertEquals("5550123",
        ((TextView) activity.findViewById(R.id.hold_contact_name)).getText().toString());
    banner.performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("unholdCall[1]"));
  }

  @Test
  public void ringingCall_reachesIslandHost_andIslandDeclineButtonRejectsIt() throws Exception {
    // The island host in System UI: a bound service that keeps each island sent to it.
    List<Island> shown = new ArrayList<>();
    Binder host = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(IIslandProxy.DESCRIPTOR);
        if (code == IIslandProxy.TRANSACTION_NOTIFY_ISLAND && data.readInt() != 0) {
          shown.add(new Island(data));
        }
        reply.writeNoException();
        return true;
      }
    };
    shadowOf(service.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.transsion.island.action.ISLAND_SERVICE").setPackage("com.transsion.dynamicbar"),
        new ComponentName("com.transsion.dynamicbar", "IslandService"), host);
    telecom("addCall", "1", Call.STATE_RINGING, "5550123");
    // The user's island switch is off: the capsule waits until it is turned on.
    Settings.Global.putInt(service.getContentResolver(), "os_island_switch", 0);
    // StatusBarNotifier makes the capsule this way on devices with an island (this JVM has none).
    DynamicIslandController island = new DynamicIslandController(service, false);
    DialerCall call = CallManager.getInstance().getIncomingCall();
    ContactInfoCache.ContactCacheEntry caller = new ContactInfoCache.ContactCacheEntry();
    caller.number = call.getNumber();
    island.onCallChanged(CallManager.getInstance(), call, caller);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(!island.isIslandShowing() && shown.isEmpty());
    Settings.Global.putInt(service.getContentResolver(), "os_island_switch", 1);
    service.getContentResolver().notifyChange(Settings.Global.getUriFor("os_island_switch"), null);
    for (int i = 0; i < 50 && shown.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    assertEquals("5550123", shown.get(0).getExpandIsland().getTitle());
    assertEquals(DialerCall.State.INCOMING, shown.get(0).getPhoneState().getCallState());

    // The capsule's decline button sends its intent to DynamicIslandNotificationService.
    Intent decline = shadowOf(island.expandIsland.getAction1().getPendingIntent()).getSavedIntent();
    Robolectric.buildService(DynamicIslandNotificationService.class, decline).startCommand(0, 1);
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("rejectCall[1, false, null]"));
  }

  @Test
  public void flipPhone_outerDisplayShowsRingingCall_dragRightAnswers_dragLeftRefuses() throws Exception {
    ShadowDisplayManager.addDisplay("w200dp-h120dp");
    DebugFlags.isFlipDevice = true;
    try {
      InCallPresenter.getInstance().setUp(service);
      telecom("addCall", "1", Call.STATE_RINGING, "5550123");
      FlipPresentationPresenter flip =
          ReflectionHelpers.getField(InCallPresenter.getInstance(), "flipPresentationPresenter");
      assertTrue(flip.presentation.isShowing());
      ViewGroup control = flip.presentation.findViewById(R.id.incall_presentation_answer_control);
      View touch = control.getChildAt(control.getChildCount() - 1);

      drag(touch, 400);
      assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));
      drag(touch, -400);
      assertTrue(sentToTelecom.toString(), sentToTelecom.contains("rejectCall[1, false, null]"));
    } finally {
      DebugFlags.isFlipDevice = false;
    }
  }

  /** The contacts provider's phone lookup: Alice at 5551234, with a photo. */
  public static class ContactsWithPhoto extends QueryOnlyProvider {
    static String photoUri;

    @Override
    public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(projection);
      c.addRow(new Object[] {7L, "Alice", Phone.TYPE_MOBILE, null, "5551234", "+15551234", 0L, photoUri, "alice"});
      return c;
    }
  }

  @Test
  public void contactCallsInHdAudio_headerShowsContactNameLabelPhotoAndHdIcon() throws Exception {
    File photo = new File(service.getCacheDir(), "alice.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ContactsWithPhoto.photoUri = Uri.fromFile(photo).toString();
    Robolectric.setupContentProvider(ContactsWithPhoto.class, ContactsContract.AUTHORITY);
    callProperties = Call.Details.PROPERTY_HIGH_DEF_AUDIO;
    telecom("addCall", "1", Call.STATE_ACTIVE, "5551234");
    InCallActivity activity = startedScreen().get();

    assertEquals("Alice",
        ((TextView) activity.findViewById(R.id.contactgrid_contact_name)).getText().toString());
    assertEquals("Alice", callNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Mobile",
        ((TextView) activity.findViewById(R.id.contactgrid_bottom_text)).getText().toString());
    ImageView avatar = activity.findViewById(R.id.contactgrid_avatar);
    assertEquals(View.VISIBLE, avatar.getVisibility());
    assertNotNull(avatar.getDrawable());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.contactgrid_hdIcon).getVisibility());
  }

  @Test
  public void withheldCaller_headerAndNotificationSayPrivateNumber() throws Exception {
    handlePresentation = TelecomManager.PRESENTATION_RESTRICTED;
    telecom("addCall", "1", Call.STATE_RINGING, null);
    assertEquals("Private number", callNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    InCallActivity activity = startedScreen().get();
    assertEquals("Private number",
        ((TextView) activity.findViewById(R.id.contactgrid_contact_name)).getText().toString());
  }

  /** The AI assistant is supported and switched on. */
  private static void assistantOn() {
    DebugFlags.aiModelEnabled = true;
    DebugFlags.aiModelAvailable = true;
    // Auto answer is offered where remote config restricts recording every call; the switch is on.
    RemoteConfigUtil.remoteConfigs.put(RemoteConfigUtil.RECORD_SUPPORT_KEY, "false");
    MmkvStore.getInstance().putInt("answer_open_en", 1);
    MmkvStore.getInstance().putInt("answer_leak_time", 6);
  }

  /** A ringing call taken by the AI assistant through the header's AI entry: its screen shows. */
  private InCallActivity answeredByAssistant() throws Exception {
    assistantOn();
    telecom("addCall", "1", Call.STATE_RINGING, "5550123");
    InCallActivity activity = startedScreen().get();
    View aiEntry = activity.findViewById(R.id.ai_translate_ll);
    assertEquals(View.VISIBLE, aiEntry.getVisibility());
    assertEquals(activity.getString(R.string.ai_answer_title),
        ((TextView) activity.findViewById(R.id.ai_translate_tv)).getText().toString());

    // The entry takes no tap within half a second of the last one (a fast-click guard).
    ClickUtil.lastClickTime = 0;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    aiEntry.performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));
    telecom("updateCall", "1", Call.STATE_ACTIVE, "5550123");
    assertNotNull(activity.findViewById(R.id.ai_list));
    return activity;
  }

  @Test
  public void aiEntryOnRingingCall_assistantAnswers_screenShowsTranscriptAndTimer_hangUpEndsCall()
      throws Exception {
    InCallActivity activity = answeredByAssistant();
    View screen = activity.findViewById(R.id.ai_list);
    // The assistant's session records a turn and tells the screen.
    AutoAnswerManager.getInstance().getAnswerRecords().add(new ValueHolder(1, "Who is calling, please?"));
    EventBus.getDefault().post(new ValueHolder(1, null));
    EventBus.getDefault().post(new ValueHolder(2004, "Listening"));
    // The session began 65 seconds ago: the timer ticks each second from its start time.
    AutoAnswerManager.getInstance().startTime = System.currentTimeMillis() - 65_000;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    RecyclerView transcript = (RecyclerView) screen;
    transcript.measure(0, 0);
    transcript.layout(0, 0, 1000, 1000);
    assertEquals("Who is calling, please?",
        ((TextView) transcript.getChildAt(0)).getText().toString());
    assertEquals("Listening", ((TextView) activity.findViewById(R.id.auto_status)).getText().toString());
    String timer = ((TextView) activity.findViewById(R.id.duration)).getText().toString();
    assertTrue(timer, timer.matches("01:0[5-9]"));

    activity.findViewById(R.id.hang_layout).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("disconnectCall[1]"));
    assertTrue(!AutoAnswerManager.getInstance().isAutoAnswering());
    assertNull(activity.findViewById(R.id.ai_list));
  }

  @Test
  public void ringingCallNobodyTakes_assistantAnswersAfterTheSetDelay_speakerAndTakeOver() throws Exception {
    assistantOn();
    MmkvStore.getInstance().putInt("answer_leak_time", 1); // 3 seconds
    telecom("addCall", "1", Call.STATE_RINGING, "5550123");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(sentToTelecom.toString(), !sentToTelecom.contains("answerCall[1, 0]"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));
    assertTrue(AutoAnswerManager.getInstance().isAutoAnswering());
    telecom("updateCall", "1", Call.STATE_ACTIVE, "5550123");
    InCallActivity activity = startedScreen().get();

    // Without Bluetooth the audio button toggles the speaker; take-over hands the call to the user.
    binder.getClass().getMethod("onCallAudioStateChanged", CallAudioState.class).invoke(binder,
        new CallAudioState(false, CallAudioState.ROUTE_EARPIECE,
            CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER));
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(R.id.voice_button).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("setAudioRoute[8, null]"));
    activity.findViewById(R.id.speech_layout).performClick();
    assertNull(activity.findViewById(R.id.ai_list));
    assertTrue(!AutoAnswerManager.getInstance().isAutoAnswering());
    assertTrue(sentToTelecom.toString(), !sentToTelecom.toString().contains("disconnectCall"));
  }

  @Test
  public void secondCallRingsWhileAssistantTalks_panelShowsIt_declineEndsOnlyThatCall() throws Exception {
    InCallActivity activity = answeredByAssistant();
    View panel = activity.findViewById(R.id.ll_call);
    assertEquals(View.GONE, panel.getVisibility());

    telecom("addCall", "2", Call.STATE_RINGING, "5550999");
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals("5550999", ((TextView) activity.findViewById(R.id.contact_name)).getText().toString());
    activity.findViewById(R.id.call_cancal).performClick();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("disconnectCall[2]"));
    assertTrue(!sentToTelecom.contains("disconnectCall[1]"));
    assertEquals(View.GONE, panel.getVisibility());
  }

  private static void drag(View view, float dx) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 60, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200 + dx, 60, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200 + dx, 60, 0));
  }
}
