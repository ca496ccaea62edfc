/*
 * Declares a keyed transform of a resource for a given output width and height.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends Key {
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                        int outWidth, int outHeight);
}
