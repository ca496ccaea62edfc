package unnamed;

import com.android.dialer.contacts.displaypreference.NoOpContactDisplayPreferences;
import android.os.UserManager;

import android.content.Context;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;
import com.android.dialer.contacts.displaypreference.SharedContactDisplayPreferences;
import dagger.Lazy;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Binds ContactDisplayPreferences: the shared-preferences one, or the no-op one before unlock. */
public final class ContactDisplayPreferencesFactory implements Factory<ContactDisplayPreferences> {
  private final Provider<Context> contextProvider;
  private final Provider<SharedContactDisplayPreferences> sharedProvider;
  private final Provider<NoOpContactDisplayPreferences> lockedProvider;

  public ContactDisplayPreferencesFactory(Provider<Context> contextProvider,
      Provider<SharedContactDisplayPreferences> sharedProvider,
      Provider<NoOpContactDisplayPreferences> lockedProvider) {
    this.contextProvider = contextProvider;
    this.sharedProvider = sharedProvider;
    this.lockedProvider = lockedProvider;
  }

  public static ContactDisplayPreferencesFactory create(Provider<Context> contextProvider,
      Provider<SharedContactDisplayPreferences> sharedProvider,
      Provider<NoOpContactDisplayPreferences> lockedProvider) {
    return new ContactDisplayPreferencesFactory(contextProvider, sharedProvider, lockedProvider);
  }

  /** The shared-preferences store once the user is unlocked (file-based storage), else the no-op one. */
  public static ContactDisplayPreferences newInstance(Context context,
      Lazy<SharedContactDisplayPreferences> shared, NoOpContactDisplayPreferences locked) {
    UserManager userManager = context.getSystemService(UserManager.class);
    if (userManager == null || userManager.isUserUnlocked()) {
      return shared.get();
    }
    return locked;
  }

  @Override
  public ContactDisplayPreferences get() {
    return newInstance(contextProvider.get(), dagger.internal.DoubleCheck.lazy(sharedProvider), lockedProvider.get());
  }
}
