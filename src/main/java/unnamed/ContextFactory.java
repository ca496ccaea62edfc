/*
 * Dagger factory that creates a new ContextCommand on every get() from the Context its provider
 * supplies, or from a given Context through newInstance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextFactory implements Factory<ContextCommand> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextCommand newInstance(Context context) {
    return new ContextCommand(context);
  }

  public ContextCommand get() {
    return newInstance(this.contextProvider.get());
  }
}
