package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message CountryCodeMessage (generated-code form). */
public interface CountryCodeMessageOrBuilder extends MessageLiteOrBuilder {
    String getCountryCode();
    ByteString getCountryCodeBytes();
}
