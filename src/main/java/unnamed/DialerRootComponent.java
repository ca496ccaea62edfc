package unnamed;

import android.content.Context;

import com.android.dialer.inject.IncludeInDialerRoot;

import dagger.Subcomponent;

/** Dagger subcomponent that provides the {@link PhoneLookupComponent}. */
@Subcomponent
public abstract class DialerRootComponent {

  /**
   * The application context must implement ComponentHolder, and its component() must implement
   * ComponentBuilder. Otherwise the casts throw ClassCastException.
   */
  public static DialerRootComponent get4(Context context) {
    return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
        .getDialerRootComponent();
  }

  public abstract PhoneLookupComponent getCallComponent();

  /** Exposes this subcomponent from the root component. */
  @IncludeInDialerRoot
  public interface ComponentBuilder {

    DialerRootComponent build2();
  }
}
