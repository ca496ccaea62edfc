package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** A screen that shows a call's video: told of the call's video changes and of its own start and stop. */
public interface VideoScreen {

  void onPreviewChanged();

  void updateSendingVideoState(boolean showSendingVideoMessage, boolean isEnablingVideo);

  void showVideoViews(boolean shouldShowLocal, boolean shouldShowRemote, boolean isPaused);

  void refreshVideo();

  void onLocalVideoDimensionsChanged();

  void onLocalVideoOrientationChanged();

  void onStart();

  void onStop();

  @NonNull
  String getCallId();

  Fragment getVideoCallScreenFragment();
}
