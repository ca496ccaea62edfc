package com.android.incallui.videotech;

import android.content.Context;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.VideoProfile;

/** Answers the other side's request to turn a call into a video call, through telecom's VideoCall. */
public class VideoTech {

  private final Call call;

  public VideoTech(Call call) {
    this.call = call;
  }

  public void acceptVideoRequest(Context context) {
    respond(VideoProfile.STATE_BIDIRECTIONAL);
  }

  /** Keeps the call's current video state. */
  public void declineVideoRequest() {
    Call.Details details = call.getDetails();
    respond(details == null ? VideoProfile.STATE_AUDIO_ONLY : details.getVideoState());
  }

  private void respond(int videoState) {
    InCallService.VideoCall videoCall = call.getVideoCall();
    if (videoCall != null) {
      videoCall.sendSessionModifyResponse(new VideoProfile(videoState));
    }
  }
}
