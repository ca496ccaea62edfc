package unnamed;

import com.android.dialer.precall.impl.CallingAccountSelector;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the CallingAccountSelector. */
public final class CallingAccountSelectorFactory implements Factory<CallingAccountSelector> {
  private final Provider<PreferredSimSuggesterImpl> suggesterProvider;

  public CallingAccountSelectorFactory(Provider<PreferredSimSuggesterImpl> suggesterProvider) {
    this.suggesterProvider = suggesterProvider;
  }

  public static CallingAccountSelectorFactory create(Provider<PreferredSimSuggesterImpl> suggesterProvider) {
    return new CallingAccountSelectorFactory(suggesterProvider);
  }

  public static CallingAccountSelector newInstance(PreferredSimSuggesterImpl suggester) {
    return new CallingAccountSelector(suggester);
  }

  @Override
  public CallingAccountSelector get() {
    return newInstance(suggesterProvider.get());
  }
}
