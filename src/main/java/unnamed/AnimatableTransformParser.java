/*
 * Reads one transform from a JsonReader. The reader may sit on an object, which is opened and
 * closed here, or already be inside one. Each known key is parsed into its animatable value: "a"
 * comes from a nested object whose "k" entry holds it, "rz" warns and is then read like "r", and
 * unknown keys are passed over. Afterwards anchor, position, rotation, scale, skew and skew angle
 * are set to null when the helper checks find them at their default value. Opacity and the start
 * and end opacities are kept as parsed. The nine results go into an o5.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class AnimatableTransformParser {

  /**
   * The index of each name is the case number in g's switch, so adding or reordering names means
   * renumbering the cases.
   */
  public static final JsonReader.Options a = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
  /**
   * Inside the anchor object only "k" is read; every other name there is passed to t() and u().
   */
  public static final JsonReader.Options b = JsonReader.Options.of("k");

  /**
   * True for null, or when c() holds and the value of the first entry of b() equals the point (0,
   * 0).
   */
  public static boolean a(f5 value) {
    return value == null || (value.c() && ((PointF) ((rg1) value.b().get(0)).b).equals(0.0f, 0.0f));
  }

  /**
   * Same test as a, except that a k5 instance is never counted as default, whatever its points.
   */
  public static boolean b(q5<PointF, PointF> value) {
    return value == null || (!(value instanceof k5) && value.c() && ((PointF) ((rg1) value.b().get(0)).b).equals(0.0f, 0.0f));
  }

  /**
   * True for null, or when c() holds and the first entry's value is 0.0f; e and f run the
   * identical test on skew angle and skew.
   */
  public static boolean c(c5 value) {
    return value == null || (value.c() && ((Float) ((rg1) value.b().get(0)).b).floatValue() == 0.0f);
  }

  public static boolean e(c5 value) {
    return value == null || (value.c() && ((Float) ((rg1) value.b().get(0)).b).floatValue() == 0.0f);
  }

  public static boolean f(c5 value) {
    return value == null || (value.c() && ((Float) ((rg1) value.b().get(0)).b).floatValue() == 0.0f);
  }

  /**
   * The scale default is the value for which es2.a(1.0f, 1.0f) is true, not zero.
   */
  public static boolean d(i5 value) {
    return value == null || (value.c() && ((es2) ((rg1) value.b().get(0)).b).a(1.0f, 1.0f));
  }

  /**
   * When the first token is not BEGIN_OBJECT, names are read from the current level and nothing is
   * closed at the end.
   */
  public static o5 g(JsonReader jsonReader, cm1 composition) throws IOException {
    boolean isObject = false;
    if (jsonReader.q() == JsonReader.Token.BEGIN_OBJECT) {
      isObject = true;
    }
    if (isObject) {
      jsonReader.d();
    }
    c5 rotation = null;
    f5 anchorPoint = null;
    q5<PointF, PointF> position = null;
    i5 scale = null;
    c5 skew = null;
    c5 skewAngle = null;
    e5 opacity = null;
    c5 startOpacity = null;
    c5 endOpacity = null;
    while (jsonReader.h()) {
      switch (jsonReader.selectName(a)) {
        case 0:
          jsonReader.d();
          while (jsonReader.h()) {
            if (jsonReader.selectName(b) != 0) {
              jsonReader.t();
              jsonReader.u();
            } else {
              anchorPoint = g5.a(jsonReader, composition);
            }
          }
          jsonReader.g();
          break;
        case 1:
          position = g5.b(jsonReader, composition);
          break;
        case 2:
          scale = r5.j(jsonReader, composition);
          break;
        case 3:
          // The warning is reported again each time an "rz" key appears.
          composition.a("Lottie doesn't support 3D layers.");
          // "rz" is read like "r"
        case 4:
          rotation = r5.f(jsonReader, composition, false);
          // An empty list or a null first value is replaced by an rg1 built from zeros and
          // composition.f(), so get(0) in c() always finds an entry with a value.
          if (rotation.b().isEmpty()) {
            rotation.b().add(new rg1(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.f())));
            break;
          } else if (((rg1) rotation.b().get(0)).b == null) {
            rotation.b().set(0, new rg1<>(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.f())));
            break;
          } else {
            break;
          }
        case 5:
          opacity = r5.h(jsonReader, composition);
          break;
        case 6:
          startOpacity = r5.f(jsonReader, composition, false);
          break;
        case 7:
          endOpacity = r5.f(jsonReader, composition, false);
          break;
        case 8:
          skew = r5.f(jsonReader, composition, false);
          break;
        case 9:
          skewAngle = r5.f(jsonReader, composition, false);
          break;
        default:
          jsonReader.t();
          jsonReader.u();
          break;
      }
    }
    if (isObject) {
      jsonReader.g();
    }
    // Each check that passes drops the value, so o5 receives null rather than an explicit default.
    if (a(anchorPoint)) {
      anchorPoint = null;
    }
    if (b(position)) {
      position = null;
    }
    if (c(rotation)) {
      rotation = null;
    }
    if (d(scale)) {
      scale = null;
    }
    if (f(skew)) {
      skew = null;
    }
    if (e(skewAngle)) {
      skewAngle = null;
    }
    // Argument order differs from the local declarations: scale comes before rotation, and skew
    // and skew angle come last.
    return new o5(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
  }

}
