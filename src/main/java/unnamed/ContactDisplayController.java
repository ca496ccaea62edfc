/*
 * Holds, in one injected singleton, what other code needs to show contacts: the application
 * context, a background executor, display preferences, a high-resolution photo requester and a
 * contact display cache. Dagger builds it through the constructor, and callers read the public
 * fields directly.
 */
package unnamed;

import android.content.Context;

import com.android.dialer.common.concurrent.Annotations;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;
import com.android.dialer.inject.ApplicationContext;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ContactDisplayController {
  /**
   * Created here rather than injected, so every user of this singleton shares the same cache
   * instance.
   */
  public final ContactDisplayCache cache = new ContactDisplayCache();
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;
  public final ContactDisplayPreferences displayPreferences;
  public final HighResolutionPhotoRequesterImpl photoRequester;

  @Inject
  public ContactDisplayController(
      @ApplicationContext Context context,
      @Annotations.BackgroundExecutor ListeningExecutorService backgroundExecutor,
      ContactDisplayPreferences displayPreferences,
      HighResolutionPhotoRequesterImpl photoRequester) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
    this.displayPreferences = displayPreferences;
    this.photoRequester = photoRequester;
  }
}
