package unnamed;

import com.android.dialer.precall.impl.CallingAccountSelector;

/** Builds the CallingAccountSelector. */
public final class CallingAccountSelectorFactory implements dagger.internal.Factory<CallingAccountSelector> {
  private final javax.inject.Provider<PreferredSimSuggesterImpl> suggesterProvider;

  public CallingAccountSelectorFactory(javax.inject.Provider<PreferredSimSuggesterImpl> suggesterProvider) {
    this.suggesterProvider = suggesterProvider;
  }

  public static CallingAccountSelectorFactory create(javax.inject.Provider<PreferredSimSuggesterImpl> suggesterProvider) {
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
