package unnamed;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import org.jetbrains.annotations.NotNull;

public final class ImageLoader {

  @NotNull
  public static final ImageLoader INSTANCE = new ImageLoader();

  /**
   * 创建转换器
   */
  public final do2 createTransform() {
    // A new transform object is built on each call rather than shared between requests.
    do2 bitmapTransform = do2.j0(
        new iy1<>(
            new kn()));

    rd1.e(bitmapTransform, "bitmapTransform(\n       \u2026)\n            )\n        )");
    return bitmapTransform;
  }

  /**
   * 显示图片
   */
  public final void showImage(@NonNull @NotNull ao2 requestManager, @DrawableRes @Nullable @RawRes int image,
      @NonNull @NotNull ImageView iv) {
    rd1.f(requestManager, "requestManager");
    rd1.f(iv, "iv");

    // image may be a drawable or raw resource id, as its annotations allow; every request gets a
    // fresh transform.
    requestManager.u(image)
        .a(createTransform())
        .u0(iv);
  }
}
