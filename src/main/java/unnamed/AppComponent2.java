package unnamed;

import android.content.Context;

/** The app's shared services for the call log rows. */
public final class AppComponent2 {
  private static final AppComponent2 INSTANCE = new AppComponent2();

  public static AppComponent2 get(Context context) {
    return INSTANCE;
  }

  /** No extended caller-ID source (cached directory lookups) is installed: null. */
  public ContactSourceProvider getContactSourceProvider() {
    return null;
  }
}
