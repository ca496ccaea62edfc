package unnamed;

import android.content.Context;
import android.graphics.TextureLayer;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The framework's TextureView with its layer hook reachable from app code (android.view keeps its
 * own getTextureLayer() to itself): the hook runs each time the view's SurfaceTexture has been
 * resized to the view, so a subclass can give the texture its own buffer size afterwards.
 */
public class BaseTextureView extends TextureView {

  public BaseTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The layer stays the framework's own; subclasses act on {@link #getSurfaceTexture()}. */
  public TextureLayer getTextureLayer() {
    return null;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (getSurfaceTexture() != null) {
      getTextureLayer();
    }
  }
}
