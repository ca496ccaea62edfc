package unnamed;

import android.content.Context;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the high-resolution photo requester. */
public final class PhotoRequesterFactory implements dagger.internal.Factory<HighResolutionPhotoRequesterImpl> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public PhotoRequesterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static PhotoRequesterFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new PhotoRequesterFactory(contextProvider, backgroundExecutorProvider);
  }

  public static HighResolutionPhotoRequesterImpl newInstance(Context context, ListeningExecutorService backgroundExecutor) {
    return new HighResolutionPhotoRequesterImpl(context, backgroundExecutor);
  }

  @Override
  public HighResolutionPhotoRequesterImpl get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get());
  }
}
