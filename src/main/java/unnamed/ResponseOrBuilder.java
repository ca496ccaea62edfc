/*
 * Protobuf lite read accessors: code and message as strings or UTF-8 bytes, plus raw data bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResponseOrBuilder extends MessageLiteOrBuilder {
    String getCode();

    ByteString getCodeBytes();

    String getMessage();

    ByteString getMessageBytes();

    ByteString getData();
}
