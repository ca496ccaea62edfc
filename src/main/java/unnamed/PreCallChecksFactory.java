package unnamed;

import com.android.dialer.precall.impl.CallingAccountSelector;
import com.google.common.collect.ImmutableList;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Binds the pre-call checks in order. */
public final class PreCallChecksFactory implements Factory<ImmutableList<PreCallCheck>> {
  private final Provider<UiPreCallCheck> uiPreCallCheckProvider;
  private final Provider<CallingAccountSelector> callingAccountSelectorProvider;

  public PreCallChecksFactory(Provider<UiPreCallCheck> uiPreCallCheckProvider, Provider<CallingAccountSelector> callingAccountSelectorProvider) {
    this.uiPreCallCheckProvider = uiPreCallCheckProvider;
    this.callingAccountSelectorProvider = callingAccountSelectorProvider;
  }

  public static PreCallChecksFactory create(Provider<UiPreCallCheck> uiPreCallCheckProvider, Provider<CallingAccountSelector> callingAccountSelectorProvider) {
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
