/*
 * Converts JSON values from a JsonReader into an opaque color, points, point lists and floats.
 * parsePoint chooses among array, object and bare-number layouts by the current token kind, and
 * each layout multiplies both coordinates by the caller's scale. parsePointList calls parsePoint
 * for each nested array, and parsePointObject uses parseFloat so each coordinate may be a number
 * or an array.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParsers {
  /**
   * Key names whose indexes 0 and 1 select x and y in parsePointObject.
   */
  public static final JsonReader.a POINT_KEYS = JsonReader.a.a("x", "y");

  @ColorInt
  public static int parseColor(JsonReader reader) throws IOException {
    reader.b();
    // Each channel is scaled from 0..1 to 0..255 by truncation, so 0.5 becomes 127; alpha is
    // always 255.
    int r = (int) (reader.k() * 255);
    int g = (int) (reader.k() * 255);
    int b = (int) (reader.k() * 255);
    while (reader.h()) {
      reader.u();
    }
    reader.e();
    return Color.argb(255, r, g, b);
  }

  public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    // Array, object and number tokens each pick a layout; any other kind throws
    // IllegalArgumentException.
    switch (reader.q()) {
      case BEGIN_ARRAY:
        return parsePointArray(reader, scale);
      case BEGIN_OBJECT:
        return parsePointObject(reader, scale);
      case NUMBER:
        return parsePointNumbers(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.q());
    }
  }

  public static PointF parsePointArray(JsonReader reader, float scale) throws IOException {
    float x;
    float y;
    reader.b();
    x = (float) reader.k();
    y = (float) reader.k();
    while (reader.q() != JsonReader.Token.END_ARRAY) {
      reader.u();
    }
    reader.e();
    // Both coordinates are scaled, so x 10 and y 4 at scale 2 give (20, 8).
    return new PointF(x * scale, y * scale);
  }

  /**
   * For values that appear bare, without a surrounding array or object.
   */
  public static PointF parsePointNumbers(JsonReader reader, float scale) throws IOException {
    float x;
    float y;
    x = (float) reader.k();
    y = (float) reader.k();
    while (reader.h()) {
      // Sometimes points will have extra values in the array.
      reader.u();
    }
    return new PointF(x * scale, y * scale);
  }

  public static PointF parsePointObject(JsonReader reader, float scale) throws IOException {
    float x;
    float y;
    reader.d();
    // A missing key leaves its coordinate at 0.
    x = 0;
    y = 0;
    while (reader.h()) {
      switch (reader.s(POINT_KEYS)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.t();
          reader.u();
      }
    }
    reader.g();
    return new PointF(x * scale, y * scale);
  }

  public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.b();
    // Points are collected only while the next token starts an array; each point sits in its own
    // nested array.
    while (reader.q() == JsonReader.Token.BEGIN_ARRAY) {
      reader.b();
      points.add(parsePoint(reader, scale));
      reader.e();
    }
    reader.e();
    return points;
  }

  public static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.q();
    // A number is taken directly; an array contributes its first value; any other token throws
    // IllegalArgumentException.
    switch (token) {
      case BEGIN_ARRAY:
        // Ignore extra values in the array.
        reader.b();
        float val = (float) reader.k();
        while (reader.h()) {
          reader.u();
        }
        reader.e();
        return val;
      case NUMBER:
        return (float) reader.k();
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }
}
