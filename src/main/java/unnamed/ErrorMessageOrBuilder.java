/*
 * Read-only accessors for an error's code and message, each available as a String and as a
 * ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorMessageOrBuilder extends
        MessageLiteOrBuilder {

    String getCode();

    ByteString
    getCodeBytes();

    String getMessage();

    ByteString
    getMessageBytes();
}
