package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.dialer.inject.IncludeInDialerRoot;
import com.android.dialer.theme.base.Theme;

import dagger.Subcomponent;

/**
 * Subcomponent of the application level component.
 */
@Subcomponent
public abstract class AppSubcomponent {

  /** Parent component. */
  @IncludeInDialerRoot
  public interface ParentComponent {

    AppSubcomponent subcomponent();
  }

  /**
   * Reads the subcomponent from the application's root component (DialerAospComponent).
   */
  public static AppSubcomponent fromContext(@NonNull Context context) {
    return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
        .getAppSubcomponent();
  }

  /**
   * The theme for a particular app.
   */
  public abstract Theme getTheme();
}
