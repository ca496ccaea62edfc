package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/** The call screen's round caller avatar. */
public final class AvatarUtils {

  /** The photo drawn into a width x height circle. */
  public static Drawable createAvatarDrawable(Context context, Drawable photo, int width, int height) {
    if (photo == null || width <= 0 || height <= 0) {
      return photo;
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Drawable copy = photo.getConstantState() != null ? photo.getConstantState().newDrawable().mutate() : photo;
    copy.setBounds(0, 0, width, height);
    copy.draw(new Canvas(bitmap));
    RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
    round.setCircular(true);
    return round;
  }

  /** Shows the default (letter-tile) avatar, or hides the avatar when there is none. */
  public static void setDefaultAvatar(Context context, Drawable avatar, ImageView view) {
    if (view == null) {
      return;
    }
    view.setImageDrawable(avatar);
    view.setVisibility(avatar == null ? android.view.View.GONE : android.view.View.VISIBLE);
  }

  private AvatarUtils() {}
}
