/*
 * Parses a Lottie position object into an animatable point, given either as keyframes under "k" or
 * as separate float values under "x" and "y". Names are read in a loop until the object ends. A
 * string given for x or y counts as an expression: that component stays unset and one warning is
 * added to the composition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatableSplitPathParser {
  /**
   * Order matters, because selectName returns 0 for k, 1 for x and 2 for y to match the switch
   * cases.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

  public static AnimatableValue<PointF, PointF> parseSplitPath(
      JsonReader reader, Composition composition) throws IOException {
    AnimatableFloatValue x = null;
    AnimatableFloatValue y = null;
    AnimatableKeyframePath keyframeAnimation = null;

    boolean hasExpression = false;

    reader.d();
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      switch (reader.selectName(NAMES)) {
        case 0:
          keyframeAnimation = parseKeyframes(reader, composition);
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.u();
            hasExpression = true;
          } else {
            x = AnimatableValueParsers.parse(reader, composition);
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.u();
            hasExpression = true;
          } else {
            y = AnimatableValueParsers.parse(reader, composition);
          }
          break;
        default:
          reader.t();
          reader.u();
      }
    }
    reader.g();
    if (hasExpression) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // Keyframes under k take precedence and any x or y values are dropped; with none of the three
    // present, both components are null.
    if (keyframeAnimation != null) {
      return keyframeAnimation;
    }

    return new AnimatableSplitPathValue(x, y);
  }

  public static AnimatableKeyframePath parseKeyframes(JsonReader reader, Composition composition) throws IOException {
    List<Keyframe2<PointF>> keyframes = new ArrayList<>();

    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.b();
      while (reader.h()) {
        keyframes.add(CompositionParser.parse(reader, composition));
      }
      reader.e();
      KeyframeParser.linkKeyframes(keyframes);
    } else {
      // A value that is not an array becomes one static keyframe, read with the scale from
      // Units.getScale().
      keyframes.add(new Keyframe2(JsonValueParsers.parsePoint(reader, Units.getScale())));
    }

    return new AnimatableKeyframePath(keyframes);
  }
}
