package unnamed;

import dagger.internal.Factory;

/** Binds the default contact sync version. */
public final class ContactSyncDefaultsFactory implements Factory<Integer> {
  private static final ContactSyncDefaultsFactory INSTANCE = new ContactSyncDefaultsFactory();

  public static ContactSyncDefaultsFactory create() {
    return INSTANCE;
  }

  public static Integer newInstance() {
    return 1;
  }

  @Override
  public Integer get() {
    return newInstance();
  }
}
