/*
 * Dagger subcomponent exposing Duo. get casts the application context to ComponentProvider and its
 * component to DialerComponent, so both casts must hold at runtime.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.dialer.duo.Duo;
import com.android.dialer.inject.IncludeInDialerRoot;

import dagger.Subcomponent;

/**
 * Dagger subcomponent that provides {@link Duo}.
 */
@Subcomponent
public abstract class DuoComponent {

  public static DuoComponent get(Context context) {
    return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
        .getDuoComponent();
  }

  @NonNull
  public abstract Duo getDuo();


  @IncludeInDialerRoot
  public interface ComponentBuilder {

    DuoComponent buildComponent();
  }
}
