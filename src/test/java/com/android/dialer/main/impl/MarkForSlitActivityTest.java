package com.android.dialer.main.impl;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarkForSlitActivityTest {
  @Test
  public void registeredAndShowsTheBlankPane() throws Exception {
    ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
        new ComponentName(RuntimeEnvironment.getApplication(), MarkForSlitActivity.class), 0);
    assertEquals(MarkForSlitActivity.class.getName(), info.name);
    MarkForSlitActivity activity = Robolectric.buildActivity(MarkForSlitActivity.class, new Intent()).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals(1, content.getChildCount());
  }
}
