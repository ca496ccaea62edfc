/*
 * Abstract Glide module base that reports itself enabled and registers no components unless a
 * subclass overrides registerComponents.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.b;

public abstract class GlideComponentModule extends GlideModuleBase implements ComponentRegistrar {
  public GlideComponentModule() {
  }

  public boolean isEnabled() {
    return true;
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull b registry) {
  }
}
