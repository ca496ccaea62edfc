/*
 * Reads one keyframe from the JSON stream through KeyframeValueParser, using the Units.getScale()
 * factor and DefaultValueParser, and pairs it with its Composition in a CompositionKeyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class CompositionParser {

    public static CompositionKeyframe parse(JsonReader jsonReader, Composition composition) throws IOException {
        // peek() only inspects the next token without consuming it, so the keyframe parser still
        // starts at the object or value.
        boolean objectPosition = jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        Keyframe2 keyframe = KeyframeValueParser.parse(jsonReader, composition, Units.getScale(), DefaultValueParser.INSTANCE, objectPosition, false);
        return new CompositionKeyframe(composition, keyframe);
    }


}
