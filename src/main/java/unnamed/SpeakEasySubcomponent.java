package unnamed;

import android.content.Context;

import com.android.incallui.speakeasy.Annotations;
import com.google.common.base.Optional;

import dagger.Subcomponent;

/** Dagger Subcomponent that exposes an implementation of {@link CallActionDelegate}. */
@Subcomponent
public abstract class SpeakEasySubcomponent {
  /** Gets an instance of {@link SpeakEasySubcomponent}. */
  public static SpeakEasySubcomponent fromContext(Context context) {
    return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
        .getSpeakEasySubcomponent();
  }

  public abstract CallActionDelegate getSpeakEasyUiComponent();

  /**
   * The qualifier keeps this Optional<Integer> binding apart from others; it may be absent.
   */
  @Annotations.SpeakEasyTextResourceId
  public abstract Optional<Integer> getSpeakEasyTextResourceId();

  /** Builder for {@link SpeakEasySubcomponent}. */
  public interface Builder {
    SpeakEasySubcomponent build();
  }
}
