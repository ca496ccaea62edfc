package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The logic of an activity, kept apart from it: the activity hands each lifecycle call on to its
 * peer. Fragments reach the peer's listeners through getExtension.
 */
public interface ActivityPeer {

  void onActivityCreate(Bundle savedInstanceState);

  void onActivityResume();

  void onNewIntent(Intent intent);

  void onSaveState(Bundle outState);

  void onConfigurationChanged(Configuration newConfig);

  void onWindowFocusChanged(boolean hasFocus);

  /** The activity entered or left a split (embedded) window. */
  void onSplitInfoChange(boolean isShow);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void onStop();

  void onDestroy();

  /** True when the peer consumed the back press. */
  boolean onBackPressed(Activity secondaryTopActivity);

  /** The peer's object of the given type (a listener a fragment needs), or null. */
  @Nullable
  <T> T getExtension(Class<T> type);

  /** An activity that runs on a peer. */
  interface Supplier {
    ActivityPeer getPeer();
  }
}
