package com.transsion.widgetslib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

  @Test
  public void confirmReturnsTheTypedTextAndEmptyTextCannotBeConfirmed() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    String[] confirmed = {null};
    InputDialog input = new InputDialog(activity)
        .setPositiveButton("OK", (InputDialog.OnInputConfirmListener) text -> confirmed[0] = text);
    PromptDialog dialog = input.show();
    ShadowLooper.idleMainLooper();
    // The fold engine places the window, so it doesn't resize for the keyboard.
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
        dialog.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);

    input.getmEditText().setText("x");
    input.getmEditText().setText("");
    assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    input.getmEditText().setText("Office");
    assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Office", confirmed[0]);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void textGivenBeforeShowingIsThereToConfirm() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    String[] confirmed = {null};
    InputDialog input = new InputDialog(activity)
        .setText("Home", null, null)
        .setPositiveButton("OK", (InputDialog.OnInputConfirmListener) text -> confirmed[0] = text);
    PromptDialog dialog = input.show();
    ShadowLooper.idleMainLooper();

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Home", confirmed[0]);
  }

  @Test
  public void maxLengthHandsOutTheCounterThatFollowsTheText() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TextView[] counter = {null};
    InputDialog input = new InputDialog(activity)
        .setTextWithMaxLength("Home", null, 10, (editText, counterText) -> counter[0] = counterText);
    input.show();
    ShadowLooper.idleMainLooper();

    input.getmEditText().setText("Home 2");
    assertEquals("6/10", counter[0].getText().toString());
  }
}
