package unnamed;

import com.android.dialer.precall.impl.CallingAccountSelector;
import com.google.common.collect.ImmutableList;

/** Binds the pre-call checks in order. */
public final class PreCallChecksFactory implements dagger.internal.Factory<ImmutableList<PreCallCheck>> {
  private final javax.inject.Provider<UiPreCallCheck> uiPreCallCheckProvider;
  private final javax.inject.Provider<CallingAccountSelector> callingAccountSelectorProvider;

  public PreCallChecksFactory(javax.inject.Provider<UiPreCallCheck> uiPreCallCheckProvider, javax.inject.Provider<CallingAccountSelector> callingAccountSelectorProvider) {
    this.uiPreCallCheckProvider = uiPreCallCheckProvider;
    this.callingAccountSelectorProvider = callingAccountSelectorProvider;
  }

  public static PreCallChecksFactory create(javax.inject.Provider<UiPreCallCheck> uiPreCallCheckProvider, javax.inject.Provider<CallingAccountSelector> callingAccountSelectorProvider) {
    return new PreCallChecksFactory(uiPreCallCheckProvider, callingAccountSelectorProvider);
  }

  public static ImmutableList<PreCallCheck> newInstance(UiPreCallCheck uiPreCallCheck, CallingAccountSelector callingAccountSelector) {
    return ImmutableList.of(uiPreCallCheck, callingAccountSelector);
  }

  @Override
  public ImmutableList<PreCallCheck> get() {
    return newInstance(uiPreCallCheckProvider.get(), callingAccountSelectorProvider.get());
  }
}
