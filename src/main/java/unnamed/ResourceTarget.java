/*
 * Declares a destination for a loaded resource of type R: it reports its size through a
 * SizeCallback, receives start, failure, clear and ready notifications with optional drawables,
 * and stores its bound LoadRequest.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceTarget<R> extends CallStateListener {
    void getSize(@NonNull SizeCallback cb);

    void onLoadCleared(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void removeCallback(@NonNull SizeCallback cb);

    void setRequest(@Nullable LoadRequest request);

    @Nullable
    LoadRequest getRequest();
}
