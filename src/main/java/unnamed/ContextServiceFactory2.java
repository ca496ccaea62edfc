package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextServiceFactory2 implements Factory<VoicemailController> {
  public final Provider<Context> contextProvider;

  public ContextServiceFactory2(Provider<Context> provider) {
    contextProvider = provider;
  }

  @Override
  public VoicemailController get() {
    // Asks the provider for a context and calls provideContextService on every get(); nothing is
    // cached here.
    return provideContextService(contextProvider.get());
  }

  public static ContextServiceFactory2 create(Provider<Context> provider) {
    return new ContextServiceFactory2(provider);
  }

  public static VoicemailController provideContextService(Context context) {
    return new VoicemailController(context);
  }
}
