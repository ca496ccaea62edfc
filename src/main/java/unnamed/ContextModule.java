/*
 * Dagger module, installed for the demo and test dialer variants, that keeps the context given at
 * construction and supplies it wherever an @ApplicationContext Context is injected.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.dialer.inject.ApplicationContext;
import com.android.dialer.inject.DialerVariant;
import com.android.dialer.inject.InstallIn;

import dagger.Provides;

@dagger.Module
@InstallIn(variants = {DialerVariant.DIALER_DEMO, DialerVariant.DIALER_TEST})
public final class ContextModule {
  @NonNull public final Context appContext;

  public ContextModule(@NonNull Context context) {
    this.appContext = context;
  }

  // Returns the stored context exactly as it was passed in; no conversion happens here.
  @Provides
  @ApplicationContext
  public Context provideContext() {
    return appContext;
  }
}
