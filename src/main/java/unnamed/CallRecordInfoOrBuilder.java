package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message CallRecordInfo (generated-code form). */
public interface CallRecordInfoOrBuilder extends MessageLiteOrBuilder {
    String getNum();
    ByteString getNumBytes();
    String getFmnum();
    ByteString getFmnumBytes();
    String getIoType();
    ByteString getIoTypeBytes();
    String getDuration();
    ByteString getDurationBytes();
    String getStartTime();
    ByteString getStartTimeBytes();
    String getVersion();
    ByteString getVersionBytes();
    String getScene();
    ByteString getSceneBytes();
}
