package com.android.dialer.app.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.MmkvStore;

/** The "no network, try Intercom" banner of the call log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NoNetWorkCommunicationManagerTest {
  @Test
  public void withoutSimTheBannerShowsOnceAndClosesForGood() {
    Context context = ApplicationProvider.getApplicationContext();
    FrameLayout root = new FrameLayout(context);
    ViewStub stub = new ViewStub(context, R.layout.no_network_communication_layout);
    stub.setId(R.id.no_network_communication_view);
    root.addView(stub);

    new NoNetWorkCommunicationManager(context, root);

    TextView tip = root.findViewById(R.id.tv_contact);
    assertTrue(tip.getText().toString().contains("Intercom"));
    View banner = (View) tip.getParent();
    root.findViewById(R.id.iv_close).performClick();
    assertEquals(View.GONE, banner.getVisibility());
    assertTrue(MmkvStore.getInstance().getBooleanWithDefault("NoNetWorkCommunication", false));
  }
}
