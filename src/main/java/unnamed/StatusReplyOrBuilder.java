package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message StatusReply (generated-code form). */
public interface StatusReplyOrBuilder extends MessageLiteOrBuilder {
    String getCode();
    ByteString getCodeBytes();
    String getMessage();
    ByteString getMessageBytes();
    ByteString getData();
}
