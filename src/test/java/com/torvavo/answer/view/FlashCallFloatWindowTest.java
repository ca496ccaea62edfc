package com.torvavo.answer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.sh.smart.caller.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.FlashCallInfo;

/** The flash-call window as CallModuleImpl.showFlashCallWindow opens it. */
@RunWith(RobolectricTestRunner.class)
public class FlashCallFloatWindowTest {

  @After
  public void reset() {
    FlashCallFloatWindow.isFloatFlashCall = false;
  }

  private static void touch(View v, int action, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(now, now, action, 10, y, 0);
    v.dispatchTouchEvent(e);
    e.recycle();
  }

  @Test
  public void setUp_showsNumberAndLoading_swipeUpDismisses_tapDoesNot() {
    FlashCallFloatWindow window = FlashCallFloatWindow.getInstance();
    window.setUp(ApplicationProvider.getApplicationContext(), new FlashCallInfo("5550123", "", 0));

    assertTrue(FlashCallFloatWindow.isFloatFlashCall);
    assertTrue(window.isFloatWindowShowIng());
    assertEquals("5550123", ((TextView) window.mFloatLayout.findViewById(R.id.nameOrnumber)).getText().toString());
    assertEquals(View.VISIBLE, window.OSLoadingView.getVisibility());

    View background = window.mFloatLayout.findViewById(R.id.float_window_button);
    touch(background, MotionEvent.ACTION_DOWN, 120);
    touch(background, MotionEvent.ACTION_UP, 80); // 40 px: a tap
    assertTrue(window.isFloatWindowShowIng());

    touch(background, MotionEvent.ACTION_DOWN, 120);
    touch(background, MotionEvent.ACTION_UP, 60); // 60 px up: a swipe
    assertFalse(window.isFloatWindowShowIng());
    assertNotSame(window, FlashCallFloatWindow.getInstance());
    assertFalse(FlashCallFloatWindow.isFloatFlashCall);
  }

  @Test
  public void timeoutPath_showsFailIcon_thenCloseClearsFlag() {
    FlashCallFloatWindow window = FlashCallFloatWindow.getInstance();
    window.setUp(ApplicationProvider.getApplicationContext(), new FlashCallInfo("5550123", "", 1));
    window.updateFailIcon();
    assertEquals(View.VISIBLE, window.ivIconFail.getVisibility());
    assertEquals(View.GONE, window.OSLoadingView.getVisibility());

    window.close();
    assertFalse(FlashCallFloatWindow.isFloatFlashCall);
    assertFalse(window.isFloatWindowShowIng());
  }
}
