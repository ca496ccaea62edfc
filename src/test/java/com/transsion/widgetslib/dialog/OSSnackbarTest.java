package com.transsion.widgetslib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OSSnackbarTest {

  @Test
  public void snackbarShowsItsMessageAndGoesAfterItsDuration() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    OSSnackbar snackbar = new OSSnackbar();
    snackbar.setMDialog(new OSSnackbar.SnackbarDialog(activity));
    OSSnackbar.companion.setMOSSnackbar(snackbar);
    OSSnackbar.SnackbarDialog dialog = snackbar.getMDialog();
    dialog.showDuration = 2000;
    dialog.setMessage("Copied");
    dialog.show();

    ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
    assertTrue(dialog.isShowing());
    assertEquals("Copied", dialog.getMTextView().getText().toString());
    ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
    assertFalse(dialog.isShowing());
    assertNull(OSSnackbar.companion.getMOSSnackbar());
  }
}
