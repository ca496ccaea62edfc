package com.torvavo.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Binder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import android.telecom.Call;
import android.telecom.VideoProfile;
import android.view.TextureView;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.android.incallui.InCallActivity;
import com.android.incallui.InCallPresenter;
import com.android.incallui.InCallServiceImpl;
import com.android.incallui.call.CallManager;
import com.sh.smart.caller.R;
import com.torvavo.answer.view.MyImageView;
import com.torvavo.answer.view.MyInCommingWidget;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A call that telecom reports ringing brings up the answer widget on the call screen. */
@RunWith(RobolectricTestRunner.class)
public class AnswerFragmentOsTest {

  private final List<String> sentToTelecom = new ArrayList<>();
  private InCallServiceImpl service;
  private Object binder;

  @Before
  public void bindLikeTelecom() throws Exception {
    ReflectionHelpers.setStaticField(CallManager.class, "instance", null);
    ReflectionHelpers.setStaticField(InCallPresenter.class, "instance", null);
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

  private void telecom(String method, int state) throws Exception {
    telecom(method, state, null);
  }

  /** videoProvider: the video side of a video call (IVideoProvider), or null for a voice call. */
  private void telecom(String method, int state, Object videoProvider) throws Exception {
    Class<?> builder = Class.forName("android.telecom.ParcelableCall$ParcelableCallBuilder");
    Object b = builder.getConstructor().newInstance();
    builder.getMethod("setId", String.class).invoke(b, "1");
    builder.getMethod("setState", int.class).invoke(b, state);
    builder.getMethod("setHandle", Uri.class).invoke(b, Uri.fromParts("tel", "5550123", null));
    for (String lists : new String[] {"setCannedSmsResponses", "setChildCallIds", "setConferenceableCallIds"}) {
      builder.getMethod(lists, List.class).invoke(b, new ArrayList<String>());
    }
    if (videoProvider != null) {
      builder.getMethod("setVideoState", int.class).invoke(b, VideoProfile.STATE_BIDIRECTIONAL);
      builder.getMethod("setIsVideoCallProviderChanged", boolean.class).invoke(b, true);
      builder.getMethod("setVideoCallProvider", Class.forName("com.android.internal.telecom.IVideoProvider"))
          .invoke(b, videoProvider);
    }
    Object call = builder.getMethod("createParcelableCall").invoke(b);
    binder.getClass().getMethod(method, Class.forName("android.telecom.ParcelableCall")).invoke(binder, call);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Telecom rings a call; the screen it starts shows the answer widget. */
  private InCallActivity ringingScreen() throws Exception {
    telecom("addCall", Call.STATE_RINGING);
    Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
    return Robolectric.buildActivity(InCallActivity.class, started).setup().get();
  }

  private MyInCommingWidget widget(InCallActivity activity) {
    return activity.findViewById(R.id.myincommingwidget);
  }

  @Test
  public void ringingCall_showsWidget_answerReachesTelecom_andWidgetGoesWhenActive() throws Exception {
    InCallActivity activity = ringingScreen();
    MyInCommingWidget widget = widget(activity);
    assertNotNull(widget);

    // The slide's end hands the answer to the widget's listener, as MyImageView does.
    widget.incallView.mAnswerListener.onAnswerMy();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));

    telecom("updateCall", Call.STATE_ACTIVE);
    assertEquals(0, ((FrameLayout) activity.findViewById(R.id.incall_answer_container)).getChildCount());
  }

  @Test
  public void ringingVideoCall_showsCameraPreview_whoseSurfaceReachesTheVideoCall() throws Exception {
    List<String> sentToVideoCall = new ArrayList<>();
    Class<?> providerType = Class.forName("com.android.internal.telecom.IVideoProvider");
    Binder providerBinder = new Binder();
    Object provider = Proxy.newProxyInstance(providerType.getClassLoader(), new Class<?>[] {providerType},
        (proxy, method, args) -> {
          if (method.getName().equals("asBinder")) {
            return providerBinder;
          }
          sentToVideoCall.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
          return null;
        });
    telecom("addCall", Call.STATE_RINGING, provider);
    Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
    InCallActivity activity = Robolectric.buildActivity(InCallActivity.class, started).setup().get();

    TextureView preview = activity.findViewById(R.id.incoming_preview_texture_view);
    assertEquals(View.VISIBLE, preview.getVisibility());
    // The framework hands the view its texture once it is drawn.
    preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
    assertTrue(sentToVideoCall.toString(),
        sentToVideoCall.stream().anyMatch(sent -> sent.startsWith("setPreviewSurface[Surface")));
  }

  @Test
  public void leftIconDraggedAcross_answersThroughSwipeController() throws Exception {
    InCallActivity activity = ringingScreen();
    View holder = (View) widget(activity).getParent();
    View icon = activity.findViewById(R.id.answer_swipe_left_icon);
    float x = icon.getX() + icon.getWidth() / 2f;
    float y = icon.getY() + icon.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    holder.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    holder.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + 300, y, 0));
    holder.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + 300, y, 0));
    assertTrue(sentToTelecom.isEmpty());
    // The icon's circle grows over the screen first; the answer follows its end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("answerCall[1, 0]"));
  }

  @Test
  public void slideToAnswerCancelledBeforeRelease_doesNotAnswer() throws Exception {
    MyImageView slider = widget(ringingScreen()).incallView;
    Canvas canvas = new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888));
    slider.draw(canvas);
    float y = ReflectionHelpers.callInstanceMethod(slider, "getCenterY");
    float answerX = slider.answerCx;
    long t = SystemClock.uptimeMillis();
    slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getCenterX(), y, 0));
    slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, answerX, y, 0));
    // The system takes the gesture away (a parent intercepts it): the finger never lifted.
    slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_CANCEL, answerX, y, 0));
    slider.draw(canvas);
    assertTrue(sentToTelecom.toString(), sentToTelecom.isEmpty());
  }

  @Test
  public void declineByWidget_rejectsWithoutMessage() throws Exception {
    MyInCommingWidget widget = widget(ringingScreen());
    widget.callControlView.mAnswerListener.onDeclineMy();
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("rejectCall[1, false, null]"));
  }

  @Test
  public void quickReplies_cannedTextRejectsWithIt_lastRowOpensSmsComposer() throws Exception {
    InCallActivity activity = ringingScreen();
    RecyclerView list = activity.findViewById(R.id.listview);
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
    assertEquals(4, adapter.getItemCount());

    RecyclerView.ViewHolder first = adapter.onCreateViewHolder(list, 0);
    adapter.onBindViewHolder(first, 0);
    first.itemView.findViewById(tech.palm.cloudsdk.R.id.message).performClick();
    String busy = activity.getString(R.string.quick_text_busy);
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("rejectCall[1, true, " + busy + "]"));

    sentToTelecom.clear();
    RecyclerView.ViewHolder last = adapter.onCreateViewHolder(list, 0);
    adapter.onBindViewHolder(last, 3);
    last.itemView.findViewById(tech.palm.cloudsdk.R.id.message).performClick();
    Intent sms = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, sms.getAction());
    assertEquals("smsto:5550123", sms.getDataString());
    assertTrue(sentToTelecom.toString(), sentToTelecom.contains("rejectCall[1, false, null]"));
  }

  @Test
  public void quickRepliesOff_drawerHidden() throws Exception {
    InCallPresenter.getInstance().showRejectMessage = false;
    try {
      assertEquals(android.view.View.GONE,
          ringingScreen().findViewById(R.id.slidingdrawer).getVisibility());
    } finally {
      InCallPresenter.getInstance().showRejectMessage = true;
    }
  }
}
