package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Shows a drawable resource in an image view through Glide.
 */
public final class ResourceImageLoader {
    public static final ResourceImageLoader INSTANCE = new ResourceImageLoader();

    private ResourceImageLoader() {
    }

    public void showImage(RequestManager requestManager, int resId, ImageView imageView) {
        if (resId != 0) {
            requestManager.load(resId).into(imageView);
        }
    }
}
