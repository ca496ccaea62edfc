/*
 * Reads one font object from a Lottie JSON reader and turns four known keys into a LottieFont.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FontParser {
    public static final JsonReader.a FONT_NAMES = JsonReader.a.a("fFamily", "fName", "fStyle", "ascent");

    public static LottieFont parseFont(JsonReader reader) throws IOException {
      // A key missing from the input keeps its default here: ascent 0 and a null family, style or
      // name.
      float ascent = 0;
      String family = null;
      String style = null;
      String name = null;
      reader.d();
      while (reader.h()) {
        // Cases 0 to 3 store family, name, style and ascent, in the same order as the keys in
        // FONT_NAMES.
        switch (reader.s(FONT_NAMES)) {
            case 0:
                family = reader.n();
                break;
            case 1:
                name = reader.n();
                break;
            case 2:
                style = reader.n();
                break;
            case 3:
                ascent = (float) reader.k();
                break;
            default:
                reader.t();
                reader.u();
                break;
        }
      }
      reader.g();

      return new LottieFont(family, name, style, ascent);
    }
}
