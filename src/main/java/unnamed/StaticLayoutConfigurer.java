package unnamed;

import android.text.StaticLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Configures the {@linkplain StaticLayout.Builder builder} of a {@link StaticLayout}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface StaticLayoutConfigurer {
  /**
   * Implementations change the given builder in place and return nothing.
   */
  void configure(@NonNull StaticLayout.Builder builder);
}
