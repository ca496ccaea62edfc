package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.Call;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.test.core.app.ApplicationProvider;
import com.android.incallui.InCallPresenter;
import com.android.incallui.InCallServiceImpl;
import com.android.incallui.call.CallManager;
import com.sh.smart.caller.R;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

/** The in-call helper's rules on the calls telecom hands in and on the phone's settings. */
@RunWith(RobolectricTestRunner.class)
public class InCallAudioHelperTest {

  private final Context context = ApplicationProvider.getApplicationContext();
  private Object binder;

  @Before
  public void bindLikeTelecom() throws Exception {
    ReflectionHelpers.setStaticField(CallManager.class, "instance", null);
    ReflectionHelpers.setStaticField(InCallPresenter.class, "instance", null);
    InCallServiceImpl service = Robolectric.buildService(InCallServiceImpl.class).create().get();
    binder = service.onBind(new Intent("android.telecom.InCallService"));
    Class<?> adapterType = Class.forName("com.android.internal.telecom.IInCallAdapter");
    Object adapter = Proxy.newProxyInstance(adapterType.getClassLoader(), new Class<?>[] {adapterType},
        (proxy, method, args) -> null);
    binder.getClass().getMethod("setInCallAdapter", adapterType).invoke(binder, adapter);
  }

  private void addCall(String id, int state) throws Exception {
    Class<?> builder = Class.forName("android.telecom.ParcelableCall$ParcelableCallBuilder");
    Object b = builder.getConstructor().newInstance();
    builder.getMethod("setId", String.class).invoke(b, id);
    builder.getMethod("setState", int.class).invoke(b, state);
    builder.getMethod("setHandle", Uri.class).invoke(b, Uri.fromParts("tel", "555" + id, null));
    for (String lists : new String[] {"setCannedSmsResponses", "setChildCallIds", "setConferenceableCallIds"}) {
      builder.getMethod(lists, List.class).invoke(b, new ArrayList<String>());
    }
    Object call = builder.getMethod("createParcelableCall").invoke(b);
    binder.getClass().getMethod("addCall", Class.forName("android.telecom.ParcelableCall")).invoke(binder, call);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void multiCallRules_needASecondCallAndAnMtkBoard() throws Exception {
    addCall("1", Call.STATE_ACTIVE);
    assertFalse(InCallAudioHelper.hasCallAndAudio());
    addCall("2", Call.STATE_HOLDING);
    assertTrue(InCallAudioHelper.hasCallAndAudio());

    ShadowSystemProperties.override("ro.board.platform", "sp9863a");
    assertFalse(InCallAudioHelper.isPlatformMtkMultiCall());
    ShadowSystemProperties.override("ro.board.platform", "MT6789");
    assertTrue(InCallAudioHelper.isPlatformMtkMultiCall());
  }

  @Test
  public void settingsRules_autoModeSmsZenAndIdentityLayout() {
    Settings.System.putInt(context.getContentResolver(), "os_transsion_auto_mode_sms", 2);
    assertFalse(InCallAudioHelper.isAutoModeSmsOn(context));
    Settings.System.putInt(context.getContentResolver(), "os_transsion_auto_mode_sms", 1);
    assertTrue(InCallAudioHelper.isAutoModeSmsOn(context));
    // Auto mode also needs the fold switch, which a plain (non-foldable) phone never has.
    Settings.System.putInt(context.getContentResolver(), "os_transsion_auto_mode", 1);
    assertFalse(InCallAudioHelper.isAutoModeOn(context));

    assertFalse(InCallAudioHelper.isPopupBlocked(context));
    assertFalse(InCallAudioHelper.isZenModeOff(null));

    ConstraintLayout.LayoutParams params = InCallAudioHelper.buildIdentityLayoutParams(context);
    assertEquals(R.id.incall_identify_layout, params.bottomToBottom);
    assertEquals(InCallAudioHelper.dpToPx(context, 54), params.bottomMargin);
    assertEquals(ConstraintLayout.LayoutParams.UNSET, params.topToTop);
  }
}
