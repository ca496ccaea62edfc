package unnamed;

import android.content.Context;
import dagger.internal.Factory;

/** Binds the application Context of ContextModule. */
public final class ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  public static ProvideContextFactory create(ContextModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context provideContext(ContextModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
