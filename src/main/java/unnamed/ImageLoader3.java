package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Shows a drawable resource in an image view through Glide.
 */
public final class ImageLoader3 {
    public static final ImageLoader3 INSTANCE = new ImageLoader3();

    private ImageLoader3() {
    }

    public void showImage(RequestManager requestManager, int resId, ImageView imageView) {
        if (resId != 0) {
            requestManager.load(resId).into(imageView);
        }
    }
}
