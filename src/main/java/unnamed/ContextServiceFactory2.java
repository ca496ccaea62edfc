package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextServiceFactory2 implements ch2<VoicemailController> {
  public final ch2<Context> contextProvider;

  public ContextServiceFactory2(ch2<Context> provider) {
    contextProvider = provider;
  }

  @Override
  public VoicemailController get() {
    // Asks the provider for a context and calls provideContextService on every get(); nothing is
    // cached here.
    return provideContextService(contextProvider.get());
  }

  public static ContextServiceFactory2 create(ch2<Context> provider) {
    return new ContextServiceFactory2(provider);
  }

  public static VoicemailController provideContextService(Context context) {
    return hf2.d(ContextServiceModule.provideContextService(context));
  }
}
