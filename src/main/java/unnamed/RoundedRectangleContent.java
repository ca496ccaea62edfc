/*
 * Builds the outline path of an animated Lottie rectangle with rounded corners from three
 * animations: center position, size and corner radius. The path is cached until one of them
 * changes. The constructor registers each animation with the layer and subscribes this object, so
 * a() runs on change, clears pathValid and asks the LottieDrawable to redraw. b() gathers
 * simultaneous trim paths from earlier contents into trimPaths and takes a fallback radius from a
 * wp2 content, and getPath uses both when it rebuilds. f() sends a value callback to the animation
 * chosen by the property key.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectangleContent implements xd.b, ng1, j82 {
  public final String contentName;
  public final boolean hidden;
  public final LottieDrawable lottieDrawable;
  public final xd<?, PointF> sizeAnimation;
  public final xd<?, Float> cornerRadiusAnimation;
  public final xd<?, PointF> positionAnimation;

  public final Path path = new Path();
  public final RectF rect = new RectF();
  public final ss trimPaths = new ss();

  /**
   * False means getPath must rebuild; invalidate clears it, and getPath sets it after each
   * rebuild, including for hidden shapes.
   */
  public boolean pathValid;
  @Nullable public xd<Float, Float> fallbackCornerRadius = null;

  public RoundedRectangleContent(
      LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer, zl2 rectShape) {
    contentName = rectShape.c();
    hidden = rectShape.f();
    this.lottieDrawable = lottieDrawable;
    positionAnimation = rectShape.d().a();
    sizeAnimation = rectShape.e().a();
    cornerRadiusAnimation = rectShape.b().a();
    layer.i(positionAnimation);
    layer.i(sizeAnimation);
    layer.i(cornerRadiusAnimation);
    positionAnimation.a(this);
    sizeAnimation.a(this);
    cornerRadiusAnimation.a(this);
  }

  @Override
  public void a() {
    invalidate();
  }

  @Override
  public void b(List<i20> contentsBefore, List<i20> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      i20 content = contentsBefore.get(i);
      // Only trim paths of type SIMULTANEOUSLY are kept, and when several wp2 contents come before
      // this one, the last of them sets the fallback radius.
      if (content instanceof cs3 && ((cs3) content).j() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        cs3 trimPath = (cs3) content;
        trimPaths.a(trimPath);
        trimPath.e(this);
      } else if (content instanceof wp2) {
        wp2 cornerContent = (wp2) content;
        fallbackCornerRadius = cornerContent.g();
      }
    }
  }

  public final void invalidate() {
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public <T> void f(T property, @Nullable zn1<T> callback) {
    // Keys are compared by identity: rn1.l goes to size, rn1.n to position and rn1.m to corner
    // radius, and any other key is ignored.
    if (property == rn1.l) {
      sizeAnimation.o((zn1<PointF>) callback);
    } else if (property == rn1.n) {
      positionAnimation.o((zn1<PointF>) callback);
    } else if (property == rn1.m) {
      cornerRadiusAnimation.o((zn1<Float>) callback);
    }
  }

  @Override
  public void g(
      lg1 keyPath, int depth, List<lg1> accumulator, lg1 currentPartialKeyPath) {
    iv1.k(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return contentName;
  }

  @Override
  public Path getPath() {
    if (pathValid) {
      return path;
    }
    path.reset();
    // A hidden shape yields the empty path, still marked valid.
    if (hidden) {
      pathValid = true;
      return path;
    }

    PointF size = sizeAnimation.h();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    float radius =
        cornerRadiusAnimation == null
            ? 0f
            : ((bw0) cornerRadiusAnimation).q();
    // The fallback applies only when the animated radius is exactly zero.
    if (radius == 0f && fallbackCornerRadius != null) {
      radius = Math.min(fallbackCornerRadius.h(), Math.min(halfWidth, halfHeight));
    }
    float maxRadius = Math.min(halfWidth, halfHeight);
    // With a size of 40 by 20 the halves are 20 and 10, so a radius of 15 is cut to 10 and each
    // short side becomes a half circle.
    if (radius > maxRadius) {
      radius = maxRadius;
    }
    PointF position = positionAnimation.h();
    // The outline starts on the right edge just below the top corner and runs down, then along the
    // bottom, up the left side and along the top. Each arc sits in a square of side 2 * radius at
    // its corner and sweeps 90 degrees, starting at 0, 90, 180 and 270 in turn.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    if (radius > 0) {
      rect.set(
          position.x + halfWidth - 2 * radius,
          position.y + halfHeight - 2 * radius,
          position.x + halfWidth,
          position.y + halfHeight);
      path.arcTo(rect, 0, 90, false);
    }
    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rect.set(
          position.x - halfWidth,
          position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius,
          position.y + halfHeight);
      path.arcTo(rect, 90, 90, false);
    }
    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(
          position.x - halfWidth,
          position.y - halfHeight,
          position.x - halfWidth + 2 * radius,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 180, 90, false);
    }
    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(
          position.x + halfWidth - 2 * radius,
          position.y - halfHeight,
          position.x + halfWidth,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 270, 90, false);
    }
    path.close();

    // The finished path passes through trimPaths before it is cached.
    trimPaths.b(path);
    pathValid = true;
    return path;
  }
}
