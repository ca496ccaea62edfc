package unnamed;

import android.content.Context;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the ContactDisplayController. */
public final class ContactDisplayControllerFactory implements dagger.internal.Factory<ContactDisplayController> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<ContactDisplayPreferences> displayPreferencesProvider;
  private final javax.inject.Provider<HighResolutionPhotoRequesterImpl> photoRequesterProvider;

  public ContactDisplayControllerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ContactDisplayPreferences> displayPreferencesProvider, javax.inject.Provider<HighResolutionPhotoRequesterImpl> photoRequesterProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.displayPreferencesProvider = displayPreferencesProvider;
    this.photoRequesterProvider = photoRequesterProvider;
  }

  public static ContactDisplayControllerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ContactDisplayPreferences> displayPreferencesProvider, javax.inject.Provider<HighResolutionPhotoRequesterImpl> photoRequesterProvider) {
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
