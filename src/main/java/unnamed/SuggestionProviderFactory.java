package unnamed;

import com.android.dialer.preferredsim.suggestion.SuggestionProvider;
import dagger.internal.Factory;

/** Binds the default (empty) SIM suggestion provider. */
public final class SuggestionProviderFactory implements Factory<SuggestionProvider> {
  private static final SuggestionProviderFactory INSTANCE = new SuggestionProviderFactory();

  public static SuggestionProviderFactory create() {
    return INSTANCE;
  }

  public static SuggestionProvider newInstance() {
    return new SuggestionProvider() {};
  }

  @Override
  public SuggestionProvider get() {
    return newInstance();
  }
}
