package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message ModuleInfo (generated-code form). */
public interface DataItemOrBuilder extends MessageLiteOrBuilder {
    String getNum();
    ByteString getNumBytes();
    String getFmnum();
    ByteString getFmnumBytes();
    String getName();
    ByteString getNameBytes();
    String getLogo();
    ByteString getLogoBytes();
    String getMarker();
    ByteString getMarkerBytes();
    String getDescription();
    ByteString getDescriptionBytes();
    String getVersion();
    ByteString getVersionBytes();
    String getExpireDuration();
    ByteString getExpireDurationBytes();
    String getAuthType();
    ByteString getAuthTypeBytes();
    String getTagNum();
    ByteString getTagNumBytes();
}
