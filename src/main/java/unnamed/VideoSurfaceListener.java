package unnamed;

import com.android.incallui.videosurface.protocol.VideoSurfaceTexture;

/** Told when a video surface's texture can be drawn into, and when it is gone. */
public interface VideoSurfaceListener {

  void onSurfaceCreated(VideoSurfaceTexture videoSurface);

  void onSurfaceDestroyed(VideoSurfaceTexture videoSurface);
}
