/*
 * Immutable model of a shape fill: its name, enabled and hidden flags, fill rule, and optional
 * color and opacity animations. toContent turns it into drawable content by passing the drawable,
 * the layer and this model to a new FillContent.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements ContentModel {
  public final boolean fillEnabled;
  public final String name;
  /**
   * Either animation can be null, so callers of the matching getters must check before use.
   */
  @Nullable public final IntegerKeyframeAnimation colorAnimation;
  @Nullable public final OpacityAnimation opacityAnimation;
  public final boolean hidden;
  public final Path.FillType fillType;

  public ShapeFill(
      String name,
      boolean fillEnabled,
      Path.FillType fillType,
      @Nullable IntegerKeyframeAnimation colorAnimation,
      @Nullable OpacityAnimation opacityAnimation,
      boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.colorAnimation = colorAnimation;
    this.opacityAnimation = opacityAnimation;
    this.hidden = hidden;
  }

  @Override
  public NamedNode toContent(LottieDrawable drawable, Composition composition, com.airbnb.lottie.model.layer.a layer) {
    // The FillContent keeps a reference to this model and reads the fill settings from it.
    return new FillContent(drawable, layer, this);
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  @Nullable
  public IntegerKeyframeAnimation getColorAnimation() {
    return colorAnimation;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "ShapeFill{" + "color=" + ", fillEnabled=" + fillEnabled + '}';
  }

  @Nullable
  public OpacityAnimation getOpacityAnimation() {
    return opacityAnimation;
  }

  public boolean isHidden() {
    return hidden;
  }
}
