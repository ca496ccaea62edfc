package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextFactory implements ch2 {
  private final ch2<Context> contextProvider;

  public ContextFactory(ch2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextHolder newInstance(Context context) {
    return new ContextHolder(context);
  }

  public ContextHolder get() {
    return newInstance(this.contextProvider.get());
  }
}
