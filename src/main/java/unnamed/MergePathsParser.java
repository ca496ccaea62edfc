/*
 * Reads one merge-paths object from a Lottie JSON stream and builds a MergePaths from the "nm",
 * "mm" and "hd" keys. Each key sets the name, the mode or the hidden flag in turn.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class MergePathsParser {
    public static final JsonReader.a NAMES = ((JsonReader.a) null).a("nm", "mm", "hd");

    public static MergePaths parseMergePaths(JsonReader reader) throws IOException {

        String name = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;

        while (reader.h()) {
            // The case numbers follow the order of the keys in NAMES.
            switch (reader.s(NAMES)) {
                case 0:
                    name = reader.n();
                    break;
                case 1:
                    mode = MergePaths.MergePathsMode.forId(reader.l());
                    break;
                case 2:
                    hidden = reader.j();
                    break;
                // Keys not in NAMES land here; keys absent from the object leave name and mode
                // null and hidden false.
                default:
                    reader.t();
                    reader.u();
            }
        }

        return new MergePaths(name, mode, hidden);
    }
}
