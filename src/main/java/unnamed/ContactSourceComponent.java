package unnamed;

import android.content.Context;

/** The app's shared services for the call log rows. */
public final class ContactSourceComponent {
  private static final ContactSourceComponent INSTANCE = new ContactSourceComponent();

  public static ContactSourceComponent get(Context context) {
    return INSTANCE;
  }

  /** No extended caller-ID source (cached directory lookups) is installed: null. */
  public ContactSourceProvider getContactSourceProvider() {
    return null;
  }
}
