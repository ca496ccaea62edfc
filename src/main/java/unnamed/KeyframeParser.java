/*
 * Parses a property's keyframes from Lottie JSON and links them into a sequence. A STRING value is
 * reported to the composition as an unsupported expression and yields an empty list. Other keys
 * are skipped. Under the "k" key, an array whose first token is a NUMBER goes to a single parse
 * call with the fifth argument false. Any other array yields one parse call per element with it
 * true. A non-array value yields one call with it false.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
  public static JsonReader.Options NAMES = JsonReader.Options.of("k");

  public static <T> List<Keyframe2<T>> parseKeyframes(JsonReader reader, Composition composition, float scale, ValueFactory<T> valueFactory, boolean multiDimensional) throws IOException {
    ArrayList keyframes = new ArrayList();
    if (reader.q() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }
    reader.d();
    while (reader.h()) {
      // NAMES holds only "k", so index 0 is the one key that is parsed.
      if (reader.s(NAMES) != 0) {
        reader.u();
      } else if (reader.q() == JsonReader.Token.BEGIN_ARRAY) {
        reader.b();
        if (reader.q() == JsonReader.Token.NUMBER) {
          keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueFactory, false, multiDimensional));
        } else {
          while (reader.h()) {
            keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueFactory, true, multiDimensional));
          }
        }
        reader.e();
      } else {
        keyframes.add(KeyframeValueParser.parse(reader, composition, scale, valueFactory, false, multiDimensional));
      }
    }
    reader.g();
    // Linking waits until every keyframe is read, because each end frame comes from the following
    // keyframe.
    linkKeyframes(keyframes);
    return keyframes;
  }

  // Each keyframe ends where the next one starts; a trailing incomplete keyframe is dropped.
  public static <T> void linkKeyframes(List<? extends Keyframe2<T>> list) {
    // Example: start frames 0, 10 and 25 give end frames 10 and 25 to the first two keyframes; the
    // last keeps whatever end it already had.
    for (int i = 0; i < list.size() - 1; i++) {
      Keyframe2<T> current = list.get(i);
      Keyframe2<T> next = list.get(i + 1);
      current.endFrame = next.startFrame;
      // An explicit end value is never overwritten. A PathKeyframe rebuilds its path once it gets
      // a borrowed end value.
      if (current.endValue == null && next.startValue != null) {
        current.endValue = (T) next.startValue;
        if (current instanceof PathKeyframe) {
          ((PathKeyframe) current).createPath();
        }
      }
    }
    if (list.isEmpty()) return;
    Keyframe2<T> last = list.get(list.size() - 1);
    // A lone keyframe is kept even when it is incomplete. With two or more, a last keyframe
    // lacking a start or end value is removed.
    if ((last.startValue == null || last.endValue == null) && list.size() > 1) {
      list.remove(last);
    }
  }
}
