package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.torsario.base.constants.Constants;

/**
 * Authority of the app's content provider and its base content URI.
 */
public final class ContentAuthority {
    /**
     * Set once at class load, so Constants must be ready before first access.
     */
    public static final String authority = Constants.getInstance().getAuthority();

    /**
     * Has scheme and authority only, with no path.
     */
    public static final Uri contentUri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority);
}
