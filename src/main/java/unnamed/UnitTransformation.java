/*
 * Identity transformation that returns the given resource unchanged; one shared instance serves
 * every type parameter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnitTransformation<Z> implements ResourceTransformer<Z, Z> {
  public static final UnitTransformation<?> INSTANCE = new UnitTransformation<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTransformer<Z, Z> get() {
    // The cast works for any Z because transform returns its argument unchanged.
    return (ResourceTransformer<Z, Z>) INSTANCE;
  }

  @Override
  @Nullable
  public Resource<Z> transform(@NonNull Resource<Z> resource, @NonNull LoadOptions loadOptions) {
    return resource;
  }
}
