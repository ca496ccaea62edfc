package com.sytatro.OSV8.OS8_6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.android.dialer.dialpadview.DialpadFragment;
import com.sh.smart.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class OSV86SwitchSimLayoutTest {

  @Test
  public void withTwoSimsTheDialpadCallsOnTheTappedSim() {
    Application app = ApplicationProvider.getApplicationContext();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
        SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
        SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
    PhoneAccountHandle sim2 = null;
    for (int i = 1; i <= 2; i++) {
      sim2 = new PhoneAccountHandle(new ComponentName(app, "Sim"), String.valueOf(i));
      app.getSystemService(TelecomManager.class).registerPhoneAccount(
          PhoneAccount.builder(sim2, "SIM " + i).setIsEnabled(true)
              .setCapabilities(PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION).build());
    }

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    DialpadFragment dialpad = new DialpadFragment();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, dialpad).commitNow();
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, activity.findViewById(R.id.dialpad_floating_action_button).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_sim_layout).getVisibility());

    dialpad.digits.setText("5551234");
    activity.findViewById(R.id.switch_sim2).performClick();
    Intent call = shadowOf(app).getNextStartedActivity();
    assertEquals("tel:5551234", call.getData().toString());
    assertEquals(sim2, call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    assertEquals("", dialpad.digits.getText().toString());
  }
}
