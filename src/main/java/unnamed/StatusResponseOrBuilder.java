package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message StatusResponse (generated-code form). */
public interface StatusResponseOrBuilder extends MessageLiteOrBuilder {
    String getCode();
    ByteString getCodeBytes();
    String getMessage();
    ByteString getMessageBytes();
}
