/*
 * Read accessors for a status message or its builder: code and message, each as a String or a
 * ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusOrBuilder extends MessageLiteOrBuilder {
    String getCode();

    ByteString getCodeBytes();

    String getMessage();

    ByteString getMessageBytes();
}
