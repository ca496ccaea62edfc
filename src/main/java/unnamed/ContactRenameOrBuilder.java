package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message ContactRename (generated-code form). */
public interface ContactRenameOrBuilder extends MessageLiteOrBuilder {
    String getNum();
    ByteString getNumBytes();
    String getFmnum();
    ByteString getFmnumBytes();
    String getNewName();
    ByteString getNewNameBytes();
    String getOriginalName();
    ByteString getOriginalNameBytes();
    String getRemark();
    ByteString getRemarkBytes();
    String getContact();
    ByteString getContactBytes();
}
