package unnamed;

import android.content.Context;

import com.android.dialer.inject.IncludeInDialerRoot;

import dagger.Subcomponent;

/** Dagger subcomponent that provides the {@link CallComponent2}. */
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

  public abstract CallComponent2 getCallComponent();

  /** Exposes this subcomponent from the root component. */
  @IncludeInDialerRoot
  public interface ComponentBuilder {

    DialerRootComponent build2();
  }
}
