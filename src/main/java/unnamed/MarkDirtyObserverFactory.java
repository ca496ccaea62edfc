package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the content observer that marks the call log dirty. */
public final class MarkDirtyObserverFactory implements Factory<MarkDirtyObserver> {
  private final Provider<DirtyMarkListener> dirtyMarkListenerProvider;

  public MarkDirtyObserverFactory(Provider<DirtyMarkListener> dirtyMarkListenerProvider) {
    this.dirtyMarkListenerProvider = dirtyMarkListenerProvider;
  }

  public static MarkDirtyObserverFactory create(Provider<DirtyMarkListener> dirtyMarkListenerProvider) {
    return new MarkDirtyObserverFactory(dirtyMarkListenerProvider);
  }

  public static MarkDirtyObserver newInstance(DirtyMarkListener dirtyMarkListener) {
    return new MarkDirtyObserver(dirtyMarkListener);
  }

  @Override
  public MarkDirtyObserver get() {
    return newInstance(dirtyMarkListenerProvider.get());
  }
}
