package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Displays a {@link Drawable} in an {@link ImageView}.
 */
public class DrawableTarget extends ImageTarget<Drawable> {

  public DrawableTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setResource(@Nullable Drawable resource) {
    // A null resource clears the image the view shows.
    view.setImageDrawable(resource);
  }
}
