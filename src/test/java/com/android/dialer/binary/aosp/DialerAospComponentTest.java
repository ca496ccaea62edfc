package com.android.dialer.binary.aosp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.android.dialer.calllog.config.CallLogConfigImpl;
import com.android.dialer.contacts.displaypreference.SharedContactDisplayPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.CallLogConfigComponent;
import unnamed.ComponentProvider;
import unnamed.ContactPrefsHelper;
import unnamed.ContextModule;
import unnamed.DialerComponent;
import unnamed.ExecutorComponent;
import unnamed.UssdDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = DialerAospComponentTest.GraphApp.class)
public class DialerAospComponentTest {

  /** Holds the graph the way AospDialerApplication.createComponent() builds it. */
  public static class GraphApp extends Application implements ComponentProvider {
    private Object component;

    @Override
    public synchronized Object getComponent() {
      if (component == null) {
        component = DialerAospComponent.builder().contextModule(new ContextModule(this)).build();
      }
      return component;
    }

    @Override
    public UssdDatabaseHelper getUssdDatabaseHelper(Context context) {
      return null;
    }
  }

  @Test
  public void subcomponentsReachTheAppGraphAndShareScopedBindings() {
    GraphApp app = ApplicationProvider.getApplicationContext();
    assertTrue(app.getComponent() instanceof DialerComponent);

    assertSame(ExecutorComponent.from(app).create(), ExecutorComponent.from(app).create());
    assertTrue(ContactPrefsHelper.get(app).getContactDisplayPreferences()
        instanceof SharedContactDisplayPreferences);

    // The call-log chain (refresh worker -> coordinator -> contacts worker) is wired in order
    // and its scoped worker is shared by every config.
    DialerComponent graph = (DialerComponent) app.getComponent();
    CallLogConfigComponent callLog = graph.getCallLogConfigComponent();
    CallLogConfigImpl first = (CallLogConfigImpl) callLog.getCallLogConfig();
    CallLogConfigImpl second = (CallLogConfigImpl) callLog.getCallLogConfig();
    assertNotNull(first.contactsWorker.coordinator.refreshWorker);
    assertSame(first.contactsWorker, second.contactsWorker);
  }

  @Test
  public void builderNeedsTheContextModule() {
    assertThrows(IllegalStateException.class, () -> DialerAospComponent.builder().build());
    assertThrows(NullPointerException.class, () -> DialerAospComponent.builder().contextModule(null));
  }
}
