/*
 * Interface for a video surface that takes a listener and a TextureView, exposes a Surface, holds
 * preview and display sizes as Points and can be released; SurfaceType is a source-only annotation
 * with no members.
 */
package com.android.incallui.videosurface.protocol;

import android.graphics.Point;
import android.view.Surface;

import com.torvavo.video.TextureView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.VideoSurfaceListener;

public interface VideoSurfaceTexture {

  void setListener(VideoSurfaceListener listener);

  void setTextureView(TextureView textureView);

  Surface getSurface();

  Point getPreviewSize();

  void setPreviewSize(Point previewSize);

  Point getDisplaySize();

  void setDisplaySize(Point displaySize);

  void release();

  @Retention(RetentionPolicy.SOURCE)
  @interface SurfaceType {
  }
}
