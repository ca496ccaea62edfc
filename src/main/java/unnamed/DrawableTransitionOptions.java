/*
 * Builds transition options for Drawable loads. createDefault passes a fresh
 * DrawableTransitionFactory builder through applyBuilder and withOptions, which ends in the
 * inherited transition call with the built factory.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableTransitionOptions
    extends TransitionOptions<DrawableTransitionOptions, Drawable> {

  @NonNull
  public static DrawableTransitionOptions createDefault() {
    return new DrawableTransitionOptions().useDefaultOptions();
  }

  @NonNull
  public DrawableTransitionOptions useDefaultOptions() {
    return applyBuilder(new DrawableTransitionFactory.DrawableTransitionFactoryBuilder());
  }

  @NonNull
  public DrawableTransitionOptions applyBuilder(@NonNull DrawableTransitionFactory.DrawableTransitionFactoryBuilder builder) {
    return withOptions(builder.build());
  }

  @NonNull
  public DrawableTransitionOptions withOptions(@NonNull DrawableTransitionFactory transitionFactory) {
    return transition(transitionFactory);
  }
}
