package com.lorvalin.keyboarddemo.util.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewProvidersTest {

  @Test
  public void providersServeTheTopActivitysViews() {
    Robolectric.buildActivity(Activity.class).setup();
    Activity top = Robolectric.buildActivity(Activity.class).setup().get();

    assertSame(top.getWindow().getDecorView().getRootView(), new RootViewProvider().invoke());
    FrameLayout popup = new PopupViewProvider().invoke();
    assertSame(top, popup.getContext());
    assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, popup.getLayoutParams().width);
    assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, popup.getLayoutParams().height);
  }
}
