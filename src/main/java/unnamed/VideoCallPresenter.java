package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.telecom.InCallService;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.videosurface.impl.VideoSurfaceTextureImpl;
import com.android.incallui.videosurface.protocol.VideoSurfaceTexture;

/**
 * Feeds a video screen's call the camera preview: while the screen is started, its surface is the
 * preview surface of the call's telecom VideoCall, taken from the front camera.
 */
public class VideoCallPresenter implements VideoSurfaceListener {

  private final VideoSurfaceTexture surface = new VideoSurfaceTextureImpl();
  private Context context;
  private VideoScreen screen;

  public void initialize(Context context, VideoScreen screen) {
    this.context = context;
    this.screen = screen;
  }

  public void onScreenStart() {
    surface.setListener(this);
  }

  public VideoSurfaceTexture getSurface() {
    return surface;
  }

  public void onScreenStop() {
    surface.setListener(null);
    InCallService.VideoCall videoCall = videoCall();
    if (videoCall != null) {
      videoCall.setPreviewSurface(null);
      videoCall.setCamera(null);
    }
  }

  @Override
  public void onSurfaceCreated(VideoSurfaceTexture videoSurface) {
    InCallService.VideoCall videoCall = videoCall();
    if (videoCall != null) {
      videoCall.setCamera(frontCameraId());
      videoCall.setPreviewSurface(videoSurface.getSurface());
    }
  }

  @Override
  public void onSurfaceDestroyed(VideoSurfaceTexture videoSurface) {
    InCallService.VideoCall videoCall = videoCall();
    if (videoCall != null) {
      videoCall.setPreviewSurface(null);
    }
  }

  private InCallService.VideoCall videoCall() {
    DialerCall call = CallManager.getInstance().getCallById(screen.getCallId());
    return call == null ? null : call.getTelecomCall().getVideoCall();
  }

  private String frontCameraId() {
    CameraManager cameras = context.getSystemService(CameraManager.class);
    try {
      for (String id : cameras.getCameraIdList()) {
        Integer facing = cameras.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
          return id;
        }
      }
    } catch (CameraAccessException e) {
      AppLogger.warn("VideoCallPresenter.frontCameraId", e.toString());
    }
    return null;
  }
}
