package com.android.dialer.dialpadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sh.smart.caller.R;

import org.junit.Test;
import unnamed.ContactsStatus;
import unnamed.MainViewModel;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialpadFragmentTest {

  /** A host that takes the dialpad's listeners itself, as PresenterFactory finds them. */
  public static class Host extends FragmentActivity
      implements DialpadFragment.SearchListener, DialpadFragment.DialpadListener {
    String query;
    boolean closed;

    @Override public void onSearchQueryChanged(String query) { this.query = query; }

    @Override public void onDialpadClosed() { closed = true; }
  }

  private Host activity;

  private DialpadFragment start(Intent intent, boolean fromNewIntent) {
    activity = Robolectric.buildActivity(Host.class, intent).setup().get();
    DialpadFragment fragment = new DialpadFragment();
    fragment.setFromNewIntent(fromNewIntent);
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment, "dialpad_fragment_tag").commitNow();
    ShadowLooper.idleMainLooper();
    return fragment;
  }

  private ContactsStatus dialpadState() {
    return new ViewModelProvider(activity).get(MainViewModel.class).getDialpadState().getValue();
  }

  private void press(int id) {
    activity.findViewById(id).performClick();
  }

  @Test
  public void typingShowsDigitsAndDialPlacesTheCall() {
    DialpadFragment fragment = start(new Intent(), false);
    assertTrue(fragment.isSlideUp());
    assertTrue(dialpadState().isVisible());
    press(R.id.one);
    press(R.id.two);
    press(R.id.star);
    press(R.id.pound);
    assertEquals("12*#", fragment.digits.getText().toString());
    assertEquals("12*#", DialpadTextChangeManager.getInstance().getText());
    assertEquals("12*#", activity.query);

    press(R.id.deleteButton);
    press(R.id.deleteButton);
    activity.findViewById(R.id.zero).performLongClick();
    assertEquals("12+", fragment.digits.getText().toString());

    press(R.id.dialpad_floating_action_button);
    Intent call = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:12%2B", call.getData().toString());
    assertEquals("", fragment.digits.getText().toString());
  }

  @Test
  public void emptyDigitsPlaceNoCall() {
    start(new Intent(), false);
    press(R.id.dialpad_floating_action_button);
    assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void dialIntentFillsTheNumberOnlyWhenOpenedByIt() {
    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5551234"));
    assertEquals("5551234", start(dial, true).digits.getText().toString());
    assertEquals("", start(dial, false).digits.getText().toString());
  }

  @Test
  public void backClosesADialpadThatIsUpOnly() {
    DialpadFragment fragment = start(new Intent(), false);
    assertTrue(fragment.onBackPressed());
    assertTrue(activity.closed);
    boolean[] ended = {false};
    fragment.slideDown(new android.view.animation.Animation.AnimationListener() {
      @Override public void onAnimationStart(android.view.animation.Animation a) {}
      @Override public void onAnimationEnd(android.view.animation.Animation a) { ended[0] = true; }
      @Override public void onAnimationRepeat(android.view.animation.Animation a) {}
    });
    assertTrue(ended[0]);
    assertFalse(fragment.isSlideUp());
    assertFalse(dialpadState().shouldHideFab());
    assertFalse(fragment.onBackPressed());
  }
}
