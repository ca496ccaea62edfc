/*
 * Declares one operation that turns a resource of one type into another, possibly null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceTransformer<Z, R> {

  @Nullable
  Resource<R> transform(@NonNull Resource<Z> targetResource, @NonNull LoadOptions options);

}
