package unnamed;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Utility methods for XmlPullParser */
public final class XmlPullParserUtils {

  /**
   * Finds and returns the value of an attribute inside a tag.
   *
   * @param xmlPullParser XmlPullParser that is currently processing a tag.
   * @param attributeName The attribute to find.
   * @return The value associated with the attribute, or {@code null} if there is none.
   */
  public static @Nullable
  String findAttributeValue(XmlPullParser xmlPullParser, String attributeName) {
    // getAttributeCount is -1 when the parser is not on a start tag. The loop then does not run
    // and null is returned.
    for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
      // Matching is exact and case-sensitive. With duplicate names, the first index wins.
      if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
        return xmlPullParser.getAttributeValue(i);
      }
    }
    return null;
  }

  /**
   * Checks if the XmlPullParser is currently parsing the end of a tag.
   *
   * @param xmlPullParser XmlPullParser to check.
   * @return {@code true} if the parser is ending a tag, {@code false} otherwise.
   * @throws XmlPullParserException If an error occurred while parsing.
   */
  public static boolean isEndTag(XmlPullParser xmlPullParser) throws XmlPullParserException {
    // Only reads the current event. The parser is never advanced.
    return xmlPullParser.getEventType() == XmlPullParser.END_TAG;
  }

  /**
   * Checks if the XmlPullParser is currently parsing the end of a tag with the given name.
   *
   * @param xmlPullParser XmlPullParser to check.
   * @param tagName The name of the tag to check.
   * @return {@code true} if the parser is ending a tag with the given name, {@code false}
   *     otherwise.
   * @throws XmlPullParserException If an error occurred while parsing.
   */
  public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String tagName)
      throws XmlPullParserException {
    // The name is read only after the event type matches. This avoids calling equals on a null
    // name for events without one. A null tagName gives false.
    return isEndTag(xmlPullParser) && xmlPullParser.getName().equals(tagName);
  }

  /**
   * Checks if the XmlPullParser is currently parsing the start of a tag.
   *
   * @param xmlPullParser XmlPullParser to check.
   * @return {@code true} if the parser is starting a tag, {@code false} otherwise.
   * @throws XmlPullParserException If an error occurred while parsing.
   */
  public static boolean isStartTag(XmlPullParser xmlPullParser) throws XmlPullParserException {
    return xmlPullParser.getEventType() == XmlPullParser.START_TAG;
  }

  /**
   * Checks if the XmlPullParser is currently parsing the start of a tag with the given name.
   *
   * @param xmlPullParser XmlPullParser to check.
   * @param tagName The name of the tag to check.
   * @return {@code true} if the parser is starting a tag with the given name, {@code false}
   *     otherwise.
   * @throws XmlPullParserException If an error occurred while parsing.
   */
  public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String tagName)
      throws XmlPullParserException {
    // Same ordering as isEndTagNamed: the event type is checked before the name is read.
    return isStartTag(xmlPullParser) && xmlPullParser.getName().equals(tagName);
  }
}
