package unnamed;

import android.content.Context;

import com.android.dialer.inject.IncludeInDialerRoot;

import dagger.Subcomponent;

/** Dagger subcomponent reachable from the root component. */
@Subcomponent
public abstract class CallComponent {
  public abstract RootComponent getRootComponent();

  /** Lets the root component provide this subcomponent. */
  @IncludeInDialerRoot
  public interface ComponentProvider {
    CallComponent buildComponent2();
  }

  /**
   * The application context must implement HasRootComponent, and its component() must implement
   * ComponentProvider; otherwise the casts throw ClassCastException.
   */
  public static CallComponent get(Context context) {
    return ((DialerComponent) ((unnamed.ComponentProvider) context.getApplicationContext()).getComponent())
        .getCallComponent();
  }
}
