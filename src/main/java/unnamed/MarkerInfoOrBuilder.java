package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message MarkerRecord (generated-code form). */
public interface MarkerInfoOrBuilder extends MessageLiteOrBuilder {
    String getFmnum();
    ByteString getFmnumBytes();
    String getMarker();
    ByteString getMarkerBytes();
    String getMarkerName();
    ByteString getMarkerNameBytes();
    String getNum();
    ByteString getNumBytes();
    String getOperType();
    ByteString getOperTypeBytes();
}
