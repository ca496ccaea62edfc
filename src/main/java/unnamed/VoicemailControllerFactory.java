/*
 * Dagger factory for VoicemailController. Each get() call takes a Context from the provider and
 * constructs a new controller, so instances are never reused. provideContextService builds one
 * directly from a Context without going through a provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VoicemailControllerFactory implements Factory<VoicemailController> {
  public final Provider<Context> contextProvider;

  public VoicemailControllerFactory(Provider<Context> provider) {
    contextProvider = provider;
  }

  @Override
  public VoicemailController get() {
    return provideContextService(contextProvider.get());
  }

  public static VoicemailControllerFactory create(Provider<Context> provider) {
    return new VoicemailControllerFactory(provider);
  }

  public static VoicemailController provideContextService(Context context) {
    return new VoicemailController(context);
  }
}
