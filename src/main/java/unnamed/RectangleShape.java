/*
 * Holds the fixed animatable description of a rectangle in a Lottie animation: its name, position,
 * size, corner radius and hidden flag. When content is requested, it builds a
 * RoundedRectangleContent from itself for the given drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ContentModel {
  public final String name;
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatableValue<PointF, PointF> size;
  public final AnimatableFloatValue cornerRadius;
  public final boolean hidden;

  public RectangleShape(
      String name,
      AnimatableValue<PointF, PointF> position,
      AnimatableValue<PointF, PointF> size,
      AnimatableFloatValue cornerRadius,
      boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  public AnimatableFloatValue getCornerRadius() {
    return cornerRadius;
  }

  public String getName() {
    return name;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public AnimatableValue<PointF, PointF> getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public NamedNode createContent(LottieDrawable drawable, Composition composition,
      com.airbnb.lottie.model.layer.a layer) {
    return new RoundedRectangleContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    // The text leaves out the name, corner radius and hidden flag.
    return "RectangleShape{"
        + "position="
        + position
        + ", size="
        + size
        + '}';
  }
}
