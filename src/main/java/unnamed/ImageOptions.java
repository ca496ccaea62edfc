package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

/** Glide request options shared by the rows of a list. */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
}
