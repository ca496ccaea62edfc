/*
 * Read-only accessors for a protobuf-lite device-info message or its builder. Each string field
 * has a String getter and a matching ByteString getter that returns the same field as raw bytes.
 * The fields cover app version, channel, brand, model, manufacturer, device and system ids,
 * numbered SIM identifiers, language, country code, network type and operating system.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceInfoOrBuilder extends MessageLiteOrBuilder {
    String getAppVersion();

    ByteString getAppVersionBytes();

    String getBrand();

    ByteString getBrandBytes();

    String getChId();

    ByteString getChIdBytes();

    String getCountryCode();

    ByteString getCountryCodeBytes();

    String getDeviceId();

    ByteString getDeviceIdBytes();

    String getGaid();

    ByteString getGaidBytes();

    String getIccid1();

    ByteString getIccid1Bytes();

    String getIccid2();

    ByteString getIccid2Bytes();

    String getImsi1();

    ByteString getImsi1Bytes();

    String getImsi2();

    ByteString getImsi2Bytes();

    String getLanguage();

    ByteString getLanguageBytes();

    String getManufacturer();

    ByteString getManufacturerBytes();

    String getModel();

    ByteString getModelBytes();

    String getNetworkType();

    ByteString getNetworkTypeBytes();

    String getOs();

    ByteString getOsBytes();

    String getSysId();

    ByteString getSysIdBytes();
}
