package unnamed;

import android.content.Context;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the high-resolution photo requester. */
public final class PhotoRequesterFactory implements Factory<HighResolutionPhotoRequesterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public PhotoRequesterFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static PhotoRequesterFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
