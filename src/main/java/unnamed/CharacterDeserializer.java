package unnamed;

import java.lang.reflect.Type;

/** Converts a value to the first character of its string form. */
public class CharacterDeserializer implements ResponseConverter {

  @Override
  public Object convert(
      DeserializationContext context,
      Object messageContent,
      Type messageType,
      Class originatorClass) {
    // An empty string form throws StringIndexOutOfBoundsException, and longer strings keep only
    // their first char.
    String content = messageContent.toString();
    return content.charAt(0);
  }


}
