package unnamed;


/** Builds the content observer that marks the call log dirty. */
public final class MarkDirtyObserverFactory implements dagger.internal.Factory<MarkDirtyObserver> {
  private final javax.inject.Provider<DirtyMarkListener> dirtyMarkListenerProvider;

  public MarkDirtyObserverFactory(javax.inject.Provider<DirtyMarkListener> dirtyMarkListenerProvider) {
    this.dirtyMarkListenerProvider = dirtyMarkListenerProvider;
  }

  public static MarkDirtyObserverFactory create(javax.inject.Provider<DirtyMarkListener> dirtyMarkListenerProvider) {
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
