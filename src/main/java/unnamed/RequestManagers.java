/*
 * Returns a Glide request manager bound to the given view's lifecycle, for loading images into
 * that view.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class RequestManagers {

    @NonNull
    public static RequestManager getRequestManager(@NonNull View view) {
        return Glide.with(view);
    }
}
