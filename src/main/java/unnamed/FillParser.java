/*
 * Builds a FillModel from one JSON object: name, color animation, opacity animation, enabled flag,
 * fill rule and hidden flag. Each starts at a default and is set only when its key appears. The
 * switch cases are numbered in the same order as the keys in NAMES, and other keys fall to the
 * default branch.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

public class FillParser {
    public static final JsonReader.a NAMES = JsonReader.a.a("nm", "c", "o", "fillEnabled", "r", "hd");

    public static FillModel parse(JsonReader reader, Composition composition) throws IOException {
        String name = null;
        ColorAnimation color = null;
        OpacityAnimation opacity = null;
        // Starts at 1, so an object with no r key gets the WINDING rule.
        int fillType = 1;
        boolean fillEnabled = false;
        boolean hidden = false;
        while (reader.h()) {
            switch (reader.s(NAMES)) {
                case 0:
                    name = reader.n();
                    break;
                case 1:
                    color = AnimatableParsers.parseColor(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableParsers.parseInteger(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.j();
                    break;
                case 4:
                    fillType = reader.l();
                    break;
                case 5:
                    hidden = reader.j();
                    break;
                default:
                    reader.t();
                    reader.u();
                    break;
            }
        }
        // With no o key, opacity would be null; one keyframe at 100 takes its place, so FillModel
        // always gets an opacity while color may stay null.
        if (opacity == null) {
            opacity = new OpacityAnimation(Collections.singletonList(new Keyframe2<>(Integer.valueOf(100))));
        }
        // Only 1 maps to WINDING; an r of 2, or 0, gives EVEN_ODD.
        Path.FillType fillType2 = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new FillModel(name, fillEnabled, fillType2, color, opacity, hidden);
    }
}
