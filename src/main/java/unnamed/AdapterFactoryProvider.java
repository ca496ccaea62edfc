package unnamed;

import android.content.Context;

/** Hands out the adapter factory of the recents list. */
public final class AdapterFactoryProvider {
  private static final CallLogAdapterFactory FACTORY = new CallLogAdapterFactory();

  private AdapterFactoryProvider() {}

  public static CallLogAdapterFactory get(Context context) {
    return FACTORY;
  }
}
