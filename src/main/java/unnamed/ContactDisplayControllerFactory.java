package unnamed;

import android.content.Context;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ContactDisplayController. */
public final class ContactDisplayControllerFactory implements Factory<ContactDisplayController> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<ContactDisplayPreferences> displayPreferencesProvider;
  private final Provider<HighResolutionPhotoRequesterImpl> photoRequesterProvider;

  public ContactDisplayControllerFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ContactDisplayPreferences> displayPreferencesProvider, Provider<HighResolutionPhotoRequesterImpl> photoRequesterProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.displayPreferencesProvider = displayPreferencesProvider;
    this.photoRequesterProvider = photoRequesterProvider;
  }

  public static ContactDisplayControllerFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ContactDisplayPreferences> displayPreferencesProvider, Provider<HighResolutionPhotoRequesterImpl> photoRequesterProvider) {
    return new ContactDisplayControllerFactory(contextProvider, backgroundExecutorProvider, displayPreferencesProvider, photoRequesterProvider);
  }

  public static ContactDisplayController newInstance(Context context, ListeningExecutorService backgroundExecutor, ContactDisplayPreferences displayPreferences, HighResolutionPhotoRequesterImpl photoRequester) {
    return new ContactDisplayController(context, backgroundExecutor, displayPreferences, photoRequester);
  }

  @Override
  public ContactDisplayController get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get(), displayPreferencesProvider.get(), photoRequesterProvider.get());
  }
}
