package com.android.incallui.videosurface.impl;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import com.android.incallui.videosurface.protocol.VideoSurfaceTexture;
import com.torvavo.video.TextureView;
import unnamed.VideoSurfaceListener;

/** A video surface drawn by a {@link TextureView}: its Surface exists while the view's texture does. */
public class VideoSurfaceTextureImpl
    implements VideoSurfaceTexture, android.view.TextureView.SurfaceTextureListener {

  private VideoSurfaceListener listener;
  private Surface surface;
  private Point previewSize;
  private Point displaySize;

  @Override
  public void setListener(VideoSurfaceListener listener) {
    this.listener = listener;
  }

  @Override
  public void setTextureView(TextureView textureView) {
    textureView.setSurfaceTextureListener(this);
    if (textureView.getSurfaceTexture() != null) {
      onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
    }
  }

  @Override
  public Surface getSurface() {
    return surface;
  }

  @Override
  public Point getPreviewSize() {
    return previewSize;
  }

  @Override
  public void setPreviewSize(Point previewSize) {
    this.previewSize = previewSize;
  }

  @Override
  public Point getDisplaySize() {
    return displaySize;
  }

  @Override
  public void setDisplaySize(Point displaySize) {
    this.displaySize = displaySize;
  }

  @Override
  public void release() {
    if (surface != null) {
      surface.release();
      surface = null;
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
    release();
    surface = new Surface(texture);
    if (listener != null) {
      listener.onSurfaceCreated(this);
    }
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
    if (listener != null) {
      listener.onSurfaceDestroyed(this);
    }
    release();
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {}

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture texture) {}
}
