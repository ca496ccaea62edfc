package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.dialer.binary.common.DialerApplication;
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
   * Uses the application's own component when it implements ParentComponent, and
   * DialerApplication.instance2 otherwise.
   */
  public static AppSubcomponent fromContext(@NonNull Context context) {
    Context appContext = context.getApplicationContext();
    if(appContext instanceof ParentComponent){
      // Requires the application context to also be a ComponentProvider whose component is a
      // ParentComponent.
      return ((ParentComponent) ((ComponentProvider) context.getApplicationContext())
              .getComponent()).subcomponent();
    }else{
      return ((ParentComponent) DialerApplication.instance2
              .getComponent()).subcomponent();
    }
  }

  /**
   * The theme for a particular app.
   */
  public abstract Theme getTheme();
}
