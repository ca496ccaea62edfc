package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceInfo extends
        GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements
        DeviceInfoOrBuilder {
    private DeviceInfo() {
        deviceId_ = "";
        sysId_ = "";
        gaid_ = "";
        countryCode_ = "";
        language_ = "";
        iccid1_ = "";
        iccid2_ = "";
        chId_ = "";
        os_ = "";
        appVersion_ = "";
        networkType_ = "";
        model_ = "";
        brand_ = "";
        manufacturer_ = "";
        imsi1_ = "";
        imsi2_ = "";
    }

    public static final int DEVICEID_FIELD_NUMBER = 1;
    private String deviceId_;

    /**
     * <code>string deviceId = 1;</code>
     *
     * @return The deviceId.
     */
    @Override
    public String getDeviceId() {
        return deviceId_;
    }

    /**
     * <code>string deviceId = 1;</code>
     *
     * @return The bytes for deviceId.
     */
    @Override
    public ByteString
    getDeviceIdBytes() {
        return ByteString.copyFromUtf8(deviceId_);
    }

    /**
     * <code>string deviceId = 1;</code>
     *
     * @param value The deviceId to set.
     */
    private void setDeviceId(
            String value) {
        value.getClass();

        deviceId_ = value;
    }

    /**
     * <code>string deviceId = 1;</code>
     */
    private void clearDeviceId() {

        deviceId_ = getDefaultInstance().getDeviceId();
    }

    /**
     * <code>string deviceId = 1;</code>
     *
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        deviceId_ = value.toStringUtf8();

    }

    public static final int SYSID_FIELD_NUMBER = 2;
    private String sysId_;

    /**
     * <code>string sysId = 2;</code>
     *
     * @return The sysId.
     */
    @Override
    public String getSysId() {
        return sysId_;
    }

    /**
     * <code>string sysId = 2;</code>
     *
     * @return The bytes for sysId.
     */
    @Override
    public ByteString
    getSysIdBytes() {
        return ByteString.copyFromUtf8(sysId_);
    }

    /**
     * <code>string sysId = 2;</code>
     *
     * @param value The sysId to set.
     */
    private void setSysId(
            String value) {
        value.getClass();

        sysId_ = value;
    }

    /**
     * <code>string sysId = 2;</code>
     */
    private void clearSysId() {

        sysId_ = getDefaultInstance().getSysId();
    }

    /**
     * <code>string sysId = 2;</code>
     *
     * @param value The bytes for sysId to set.
     */
    private void setSysIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        sysId_ = value.toStringUtf8();

    }

    public static final int GAID_FIELD_NUMBER = 3;
    private String gaid_;

    /**
     * <code>string gaid = 3;</code>
     *
     * @return The gaid.
     */
    @Override
    public String getGaid() {
        return gaid_;
    }

    /**
     * <code>string gaid = 3;</code>
     *
     * @return The bytes for gaid.
     */
    @Override
    public ByteString
    getGaidBytes() {
        return ByteString.copyFromUtf8(gaid_);
    }

    /**
     * <code>string gaid = 3;</code>
     *
     * @param value The gaid to set.
     */
    private void setGaid(
            String value) {
        value.getClass();

        gaid_ = value;
    }

    /**
     * <code>string gaid = 3;</code>
     */
    private void clearGaid() {

        gaid_ = getDefaultInstance().getGaid();
    }

    /**
     * <code>string gaid = 3;</code>
     *
     * @param value The bytes for gaid to set.
     */
    private void setGaidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        gaid_ = value.toStringUtf8();

    }

    public static final int COUNTRYCODE_FIELD_NUMBER = 4;
    private String countryCode_;

    /**
     * <code>string countryCode = 4;</code>
     *
     * @return The countryCode.
     */
    @Override
    public String getCountryCode() {
        return countryCode_;
    }

    /**
     * <code>string countryCode = 4;</code>
     *
     * @return The bytes for countryCode.
     */
    @Override
    public ByteString
    getCountryCodeBytes() {
        return ByteString.copyFromUtf8(countryCode_);
    }

    /**
     * <code>string countryCode = 4;</code>
     *
     * @param value The countryCode to set.
     */
    private void setCountryCode(
            String value) {
        value.getClass();

        countryCode_ = value;
    }

    /**
     * <code>string countryCode = 4;</code>
     */
    private void clearCountryCode() {

        countryCode_ = getDefaultInstance().getCountryCode();
    }

    /**
     * <code>string countryCode = 4;</code>
     *
     * @param value The bytes for countryCode to set.
     */
    private void setCountryCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        countryCode_ = value.toStringUtf8();

    }

    public static final int LANGUAGE_FIELD_NUMBER = 5;
    private String language_;

    /**
     * <code>string language = 5;</code>
     *
     * @return The language.
     */
    @Override
    public String getLanguage() {
        return language_;
    }

    /**
     * <code>string language = 5;</code>
     *
     * @return The bytes for language.
     */
    @Override
    public ByteString
    getLanguageBytes() {
        return ByteString.copyFromUtf8(language_);
    }

    /**
     * <code>string language = 5;</code>
     *
     * @param value The language to set.
     */
    private void setLanguage(
            String value) {
        value.getClass();

        language_ = value;
    }

    /**
     * <code>string language = 5;</code>
     */
    private void clearLanguage() {

        language_ = getDefaultInstance().getLanguage();
    }

    /**
     * <code>string language = 5;</code>
     *
     * @param value The bytes for language to set.
     */
    private void setLanguageBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        language_ = value.toStringUtf8();

    }

    public static final int ICCID1_FIELD_NUMBER = 6;
    private String iccid1_;

    /**
     * <code>string iccid1 = 6;</code>
     *
     * @return The iccid1.
     */
    @Override
    public String getIccid1() {
        return iccid1_;
    }

    /**
     * <code>string iccid1 = 6;</code>
     *
     * @return The bytes for iccid1.
     */
    @Override
    public ByteString
    getIccid1Bytes() {
        return ByteString.copyFromUtf8(iccid1_);
    }

    /**
     * <code>string iccid1 = 6;</code>
     *
     * @param value The iccid1 to set.
     */
    private void setIccid1(
            String value) {
        value.getClass();

        iccid1_ = value;
    }

    /**
     * <code>string iccid1 = 6;</code>
     */
    private void clearIccid1() {

        iccid1_ = getDefaultInstance().getIccid1();
    }

    /**
     * <code>string iccid1 = 6;</code>
     *
     * @param value The bytes for iccid1 to set.
     */
    private void setIccid1Bytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        iccid1_ = value.toStringUtf8();

    }

    public static final int ICCID2_FIELD_NUMBER = 7;
    private String iccid2_;

    /**
     * <code>string iccid2 = 7;</code>
     *
     * @return The iccid2.
     */
    @Override
    public String getIccid2() {
        return iccid2_;
    }

    /**
     * <code>string iccid2 = 7;</code>
     *
     * @return The bytes for iccid2.
     */
    @Override
    public ByteString
    getIccid2Bytes() {
        return ByteString.copyFromUtf8(iccid2_);
    }

    /**
     * <code>string iccid2 = 7;</code>
     *
     * @param value The iccid2 to set.
     */
    private void setIccid2(
            String value) {
        value.getClass();

        iccid2_ = value;
    }

    /**
     * <code>string iccid2 = 7;</code>
     */
    private void clearIccid2() {

        iccid2_ = getDefaultInstance().getIccid2();
    }

    /**
     * <code>string iccid2 = 7;</code>
     *
     * @param value The bytes for iccid2 to set.
     */
    private void setIccid2Bytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        iccid2_ = value.toStringUtf8();

    }

    public static final int CHID_FIELD_NUMBER = 8;
    private String chId_;

    /**
     * <code>string chId = 8;</code>
     *
     * @return The chId.
     */
    @Override
    public String getChId() {
        return chId_;
    }

    /**
     * <code>string chId = 8;</code>
     *
     * @return The bytes for chId.
     */
    @Override
    public ByteString
    getChIdBytes() {
        return ByteString.copyFromUtf8(chId_);
    }

    /**
     * <code>string chId = 8;</code>
     *
     * @param value The chId to set.
     */
    private void setChId(
            String value) {
        value.getClass();

        chId_ = value;
    }

    /**
     * <code>string chId = 8;</code>
     */
    private void clearChId() {

        chId_ = getDefaultInstance().getChId();
    }

    /**
     * <code>string chId = 8;</code>
     *
     * @param value The bytes for chId to set.
     */
    private void setChIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        chId_ = value.toStringUtf8();

    }

    public static final int OS_FIELD_NUMBER = 9;
    private String os_;

    /**
     * <code>string os = 9;</code>
     *
     * @return The os.
     */
    @Override
    public String getOs() {
        return os_;
    }

    /**
     * <code>string os = 9;</code>
     *
     * @return The bytes for os.
     */
    @Override
    public ByteString
    getOsBytes() {
        return ByteString.copyFromUtf8(os_);
    }

    /**
     * <code>string os = 9;</code>
     *
     * @param value The os to set.
     */
    private void setOs(
            String value) {
        value.getClass();

        os_ = value;
    }

    /**
     * <code>string os = 9;</code>
     */
    private void clearOs() {

        os_ = getDefaultInstance().getOs();
    }

    /**
     * <code>string os = 9;</code>
     *
     * @param value The bytes for os to set.
     */
    private void setOsBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        os_ = value.toStringUtf8();

    }

    public static final int APPVERSION_FIELD_NUMBER = 10;
    private String appVersion_;

    /**
     * <code>string appVersion = 10;</code>
     *
     * @return The appVersion.
     */
    @Override
    public String getAppVersion() {
        return appVersion_;
    }

    /**
     * <code>string appVersion = 10;</code>
     *
     * @return The bytes for appVersion.
     */
    @Override
    public ByteString
    getAppVersionBytes() {
        return ByteString.copyFromUtf8(appVersion_);
    }

    /**
     * <code>string appVersion = 10;</code>
     *
     * @param value The appVersion to set.
     */
    private void setAppVersion(
            String value) {
        value.getClass();

        appVersion_ = value;
    }

    /**
     * <code>string appVersion = 10;</code>
     */
    private void clearAppVersion() {

        appVersion_ = getDefaultInstance().getAppVersion();
    }

    /**
     * <code>string appVersion = 10;</code>
     *
     * @param value The bytes for appVersion to set.
     */
    private void setAppVersionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        appVersion_ = value.toStringUtf8();

    }

    public static final int NETWORKTYPE_FIELD_NUMBER = 11;
    private String networkType_;

    /**
     * <code>string networkType = 11;</code>
     *
     * @return The networkType.
     */
    @Override
    public String getNetworkType() {
        return networkType_;
    }

    /**
     * <code>string networkType = 11;</code>
     *
     * @return The bytes for networkType.
     */
    @Override
    public ByteString
    getNetworkTypeBytes() {
        return ByteString.copyFromUtf8(networkType_);
    }

    /**
     * <code>string networkType = 11;</code>
     *
     * @param value The networkType to set.
     */
    private void setNetworkType(
            String value) {
        value.getClass();

        networkType_ = value;
    }

    /**
     * <code>string networkType = 11;</code>
     */
    private void clearNetworkType() {

        networkType_ = getDefaultInstance().getNetworkType();
    }

    /**
     * <code>string networkType = 11;</code>
     *
     * @param value The bytes for networkType to set.
     */
    private void setNetworkTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        networkType_ = value.toStringUtf8();

    }

    public static final int MODEL_FIELD_NUMBER = 12;
    private String model_;

    /**
     * <code>string model = 12;</code>
     *
     * @return The model.
     */
    @Override
    public String getModel() {
        return model_;
    }

    /**
     * <code>string model = 12;</code>
     *
     * @return The bytes for model.
     */
    @Override
    public ByteString
    getModelBytes() {
        return ByteString.copyFromUtf8(model_);
    }

    /**
     * <code>string model = 12;</code>
     *
     * @param value The model to set.
     */
    private void setModel(
            String value) {
        value.getClass();

        model_ = value;
    }

    /**
     * <code>string model = 12;</code>
     */
    private void clearModel() {

        model_ = getDefaultInstance().getModel();
    }

    /**
     * <code>string model = 12;</code>
     *
     * @param value The bytes for model to set.
     */
    private void setModelBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        model_ = value.toStringUtf8();

    }

    public static final int BRAND_FIELD_NUMBER = 13;
    private String brand_;

    /**
     * <code>string brand = 13;</code>
     *
     * @return The brand.
     */
    @Override
    public String getBrand() {
        return brand_;
    }

    /**
     * <code>string brand = 13;</code>
     *
     * @return The bytes for brand.
     */
    @Override
    public ByteString
    getBrandBytes() {
        return ByteString.copyFromUtf8(brand_);
    }

    /**
     * <code>string brand = 13;</code>
     *
     * @param value The brand to set.
     */
    private void setBrand(
            String value) {
        value.getClass();

        brand_ = value;
    }

    /**
     * <code>string brand = 13;</code>
     */
    private void clearBrand() {

        brand_ = getDefaultInstance().getBrand();
    }

    /**
     * <code>string brand = 13;</code>
     *
     * @param value The bytes for brand to set.
     */
    private void setBrandBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        brand_ = value.toStringUtf8();

    }

    public static final int MANUFACTURER_FIELD_NUMBER = 14;
    private String manufacturer_;

    /**
     * <code>string manufacturer = 14;</code>
     *
     * @return The manufacturer.
     */
    @Override
    public String getManufacturer() {
        return manufacturer_;
    }

    /**
     * <code>string manufacturer = 14;</code>
     *
     * @return The bytes for manufacturer.
     */
    @Override
    public ByteString
    getManufacturerBytes() {
        return ByteString.copyFromUtf8(manufacturer_);
    }

    /**
     * <code>string manufacturer = 14;</code>
     *
     * @param value The manufacturer to set.
     */
    private void setManufacturer(
            String value) {
        value.getClass();

        manufacturer_ = value;
    }

    /**
     * <code>string manufacturer = 14;</code>
     */
    private void clearManufacturer() {

        manufacturer_ = getDefaultInstance().getManufacturer();
    }

    /**
     * <code>string manufacturer = 14;</code>
     *
     * @param value The bytes for manufacturer to set.
     */
    private void setManufacturerBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        manufacturer_ = value.toStringUtf8();

    }

    public static final int IMSI1_FIELD_NUMBER = 15;
    private String imsi1_;

    /**
     * <code>string imsi1 = 15;</code>
     *
     * @return The imsi1.
     */
    @Override
    public String getImsi1() {
        return imsi1_;
    }

    /**
     * <code>string imsi1 = 15;</code>
     *
     * @return The bytes for imsi1.
     */
    @Override
    public ByteString
    getImsi1Bytes() {
        return ByteString.copyFromUtf8(imsi1_);
    }

    /**
     * <code>string imsi1 = 15;</code>
     *
     * @param value The imsi1 to set.
     */
    private void setImsi1(
            String value) {
        value.getClass();

        imsi1_ = value;
    }

    /**
     * <code>string imsi1 = 15;</code>
     */
    private void clearImsi1() {

        imsi1_ = getDefaultInstance().getImsi1();
    }

    /**
     * <code>string imsi1 = 15;</code>
     *
     * @param value The bytes for imsi1 to set.
     */
    private void setImsi1Bytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        imsi1_ = value.toStringUtf8();

    }

    public static final int IMSI2_FIELD_NUMBER = 16;
    private String imsi2_;

    /**
     * <code>string imsi2 = 16;</code>
     *
     * @return The imsi2.
     */
    @Override
    public String getImsi2() {
        return imsi2_;
    }

    /**
     * <code>string imsi2 = 16;</code>
     *
     * @return The bytes for imsi2.
     */
    @Override
    public ByteString
    getImsi2Bytes() {
        return ByteString.copyFromUtf8(imsi2_);
    }

    /**
     * <code>string imsi2 = 16;</code>
     *
     * @param value The imsi2 to set.
     */
    private void setImsi2(
            String value) {
        value.getClass();

        imsi2_ = value;
    }

    /**
     * <code>string imsi2 = 16;</code>
     */
    private void clearImsi2() {

        imsi2_ = getDefaultInstance().getImsi2();
    }

    /**
     * <code>string imsi2 = 16;</code>
     *
     * @param value The bytes for imsi2 to set.
     */
    private void setImsi2Bytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        imsi2_ = value.toStringUtf8();

    }

    public static DeviceInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(
            DeviceInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DeviceInfo, Builder> implements
            DeviceInfoOrBuilder {
        // Construct using unnamed.DeviceInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string deviceId = 1;</code>
         *
         * @return The deviceId.
         */
        @Override
        public String getDeviceId() {
            return instance.getDeviceId();
        }

        /**
         * <code>string deviceId = 1;</code>
         *
         * @return The bytes for deviceId.
         */
        @Override
        public ByteString
        getDeviceIdBytes() {
            return instance.getDeviceIdBytes();
        }

        /**
         * <code>string deviceId = 1;</code>
         *
         * @param value The deviceId to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceId(
                String value) {
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }

        /**
         * <code>string deviceId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDeviceId() {
            copyOnWrite();
            instance.clearDeviceId();
            return this;
        }

        /**
         * <code>string deviceId = 1;</code>
         *
         * @param value The bytes for deviceId to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDeviceIdBytes(value);
            return this;
        }

        /**
         * <code>string sysId = 2;</code>
         *
         * @return The sysId.
         */
        @Override
        public String getSysId() {
            return instance.getSysId();
        }

        /**
         * <code>string sysId = 2;</code>
         *
         * @return The bytes for sysId.
         */
        @Override
        public ByteString
        getSysIdBytes() {
            return instance.getSysIdBytes();
        }

        /**
         * <code>string sysId = 2;</code>
         *
         * @param value The sysId to set.
         * @return This builder for chaining.
         */
        public Builder setSysId(
                String value) {
            copyOnWrite();
            instance.setSysId(value);
            return this;
        }

        /**
         * <code>string sysId = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSysId() {
            copyOnWrite();
            instance.clearSysId();
            return this;
        }

        /**
         * <code>string sysId = 2;</code>
         *
         * @param value The bytes for sysId to set.
         * @return This builder for chaining.
         */
        public Builder setSysIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSysIdBytes(value);
            return this;
        }

        /**
         * <code>string gaid = 3;</code>
         *
         * @return The gaid.
         */
        @Override
        public String getGaid() {
            return instance.getGaid();
        }

        /**
         * <code>string gaid = 3;</code>
         *
         * @return The bytes for gaid.
         */
        @Override
        public ByteString
        getGaidBytes() {
            return instance.getGaidBytes();
        }

        /**
         * <code>string gaid = 3;</code>
         *
         * @param value The gaid to set.
         * @return This builder for chaining.
         */
        public Builder setGaid(
                String value) {
            copyOnWrite();
            instance.setGaid(value);
            return this;
        }

        /**
         * <code>string gaid = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGaid() {
            copyOnWrite();
            instance.clearGaid();
            return this;
        }

        /**
         * <code>string gaid = 3;</code>
         *
         * @param value The bytes for gaid to set.
         * @return This builder for chaining.
         */
        public Builder setGaidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGaidBytes(value);
            return this;
        }

        /**
         * <code>string countryCode = 4;</code>
         *
         * @return The countryCode.
         */
        @Override
        public String getCountryCode() {
            return instance.getCountryCode();
        }

        /**
         * <code>string countryCode = 4;</code>
         *
         * @return The bytes for countryCode.
         */
        @Override
        public ByteString
        getCountryCodeBytes() {
            return instance.getCountryCodeBytes();
        }

        /**
         * <code>string countryCode = 4;</code>
         *
         * @param value The countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCode(
                String value) {
            copyOnWrite();
            instance.setCountryCode(value);
            return this;
        }

        /**
         * <code>string countryCode = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCountryCode() {
            copyOnWrite();
            instance.clearCountryCode();
            return this;
        }

        /**
         * <code>string countryCode = 4;</code>
         *
         * @param value The bytes for countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCountryCodeBytes(value);
            return this;
        }

        /**
         * <code>string language = 5;</code>
         *
         * @return The language.
         */
        @Override
        public String getLanguage() {
            return instance.getLanguage();
        }

        /**
         * <code>string language = 5;</code>
         *
         * @return The bytes for language.
         */
        @Override
        public ByteString
        getLanguageBytes() {
            return instance.getLanguageBytes();
        }

        /**
         * <code>string language = 5;</code>
         *
         * @param value The language to set.
         * @return This builder for chaining.
         */
        public Builder setLanguage(
                String value) {
            copyOnWrite();
            instance.setLanguage(value);
            return this;
        }

        /**
         * <code>string language = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }

        /**
         * <code>string language = 5;</code>
         *
         * @param value The bytes for language to set.
         * @return This builder for chaining.
         */
        public Builder setLanguageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLanguageBytes(value);
            return this;
        }

        /**
         * <code>string iccid1 = 6;</code>
         *
         * @return The iccid1.
         */
        @Override
        public String getIccid1() {
            return instance.getIccid1();
        }

        /**
         * <code>string iccid1 = 6;</code>
         *
         * @return The bytes for iccid1.
         */
        @Override
        public ByteString
        getIccid1Bytes() {
            return instance.getIccid1Bytes();
        }

        /**
         * <code>string iccid1 = 6;</code>
         *
         * @param value The iccid1 to set.
         * @return This builder for chaining.
         */
        public Builder setIccid1(
                String value) {
            copyOnWrite();
            instance.setIccid1(value);
            return this;
        }

        /**
         * <code>string iccid1 = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIccid1() {
            copyOnWrite();
            instance.clearIccid1();
            return this;
        }

        /**
         * <code>string iccid1 = 6;</code>
         *
         * @param value The bytes for iccid1 to set.
         * @return This builder for chaining.
         */
        public Builder setIccid1Bytes(
                ByteString value) {
            copyOnWrite();
            instance.setIccid1Bytes(value);
            return this;
        }

        /**
         * <code>string iccid2 = 7;</code>
         *
         * @return The iccid2.
         */
        @Override
        public String getIccid2() {
            return instance.getIccid2();
        }

        /**
         * <code>string iccid2 = 7;</code>
         *
         * @return The bytes for iccid2.
         */
        @Override
        public ByteString
        getIccid2Bytes() {
            return instance.getIccid2Bytes();
        }

        /**
         * <code>string iccid2 = 7;</code>
         *
         * @param value The iccid2 to set.
         * @return This builder for chaining.
         */
        public Builder setIccid2(
                String value) {
            copyOnWrite();
            instance.setIccid2(value);
            return this;
        }

        /**
         * <code>string iccid2 = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIccid2() {
            copyOnWrite();
            instance.clearIccid2();
            return this;
        }

        /**
         * <code>string iccid2 = 7;</code>
         *
         * @param value The bytes for iccid2 to set.
         * @return This builder for chaining.
         */
        public Builder setIccid2Bytes(
                ByteString value) {
            copyOnWrite();
            instance.setIccid2Bytes(value);
            return this;
        }

        /**
         * <code>string chId = 8;</code>
         *
         * @return The chId.
         */
        @Override
        public String getChId() {
            return instance.getChId();
        }

        /**
         * <code>string chId = 8;</code>
         *
         * @return The bytes for chId.
         */
        @Override
        public ByteString
        getChIdBytes() {
            return instance.getChIdBytes();
        }

        /**
         * <code>string chId = 8;</code>
         *
         * @param value The chId to set.
         * @return This builder for chaining.
         */
        public Builder setChId(
                String value) {
            copyOnWrite();
            instance.setChId(value);
            return this;
        }

        /**
         * <code>string chId = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChId() {
            copyOnWrite();
            instance.clearChId();
            return this;
        }

        /**
         * <code>string chId = 8;</code>
         *
         * @param value The bytes for chId to set.
         * @return This builder for chaining.
         */
        public Builder setChIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setChIdBytes(value);
            return this;
        }

        /**
         * <code>string os = 9;</code>
         *
         * @return The os.
         */
        @Override
        public String getOs() {
            return instance.getOs();
        }

        /**
         * <code>string os = 9;</code>
         *
         * @return The bytes for os.
         */
        @Override
        public ByteString
        getOsBytes() {
            return instance.getOsBytes();
        }

        /**
         * <code>string os = 9;</code>
         *
         * @param value The os to set.
         * @return This builder for chaining.
         */
        public Builder setOs(
                String value) {
            copyOnWrite();
            instance.setOs(value);
            return this;
        }

        /**
         * <code>string os = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOs() {
            copyOnWrite();
            instance.clearOs();
            return this;
        }

        /**
         * <code>string os = 9;</code>
         *
         * @param value The bytes for os to set.
         * @return This builder for chaining.
         */
        public Builder setOsBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOsBytes(value);
            return this;
        }

        /**
         * <code>string appVersion = 10;</code>
         *
         * @return The appVersion.
         */
        @Override
        public String getAppVersion() {
            return instance.getAppVersion();
        }

        /**
         * <code>string appVersion = 10;</code>
         *
         * @return The bytes for appVersion.
         */
        @Override
        public ByteString
        getAppVersionBytes() {
            return instance.getAppVersionBytes();
        }

        /**
         * <code>string appVersion = 10;</code>
         *
         * @param value The appVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppVersion(
                String value) {
            copyOnWrite();
            instance.setAppVersion(value);
            return this;
        }

        /**
         * <code>string appVersion = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppVersion() {
            copyOnWrite();
            instance.clearAppVersion();
            return this;
        }

        /**
         * <code>string appVersion = 10;</code>
         *
         * @param value The bytes for appVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppVersionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppVersionBytes(value);
            return this;
        }

        /**
         * <code>string networkType = 11;</code>
         *
         * @return The networkType.
         */
        @Override
        public String getNetworkType() {
            return instance.getNetworkType();
        }

        /**
         * <code>string networkType = 11;</code>
         *
         * @return The bytes for networkType.
         */
        @Override
        public ByteString
        getNetworkTypeBytes() {
            return instance.getNetworkTypeBytes();
        }

        /**
         * <code>string networkType = 11;</code>
         *
         * @param value The networkType to set.
         * @return This builder for chaining.
         */
        public Builder setNetworkType(
                String value) {
            copyOnWrite();
            instance.setNetworkType(value);
            return this;
        }

        /**
         * <code>string networkType = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNetworkType() {
            copyOnWrite();
            instance.clearNetworkType();
            return this;
        }

        /**
         * <code>string networkType = 11;</code>
         *
         * @param value The bytes for networkType to set.
         * @return This builder for chaining.
         */
        public Builder setNetworkTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNetworkTypeBytes(value);
            return this;
        }

        /**
         * <code>string model = 12;</code>
         *
         * @return The model.
         */
        @Override
        public String getModel() {
            return instance.getModel();
        }

        /**
         * <code>string model = 12;</code>
         *
         * @return The bytes for model.
         */
        @Override
        public ByteString
        getModelBytes() {
            return instance.getModelBytes();
        }

        /**
         * <code>string model = 12;</code>
         *
         * @param value The model to set.
         * @return This builder for chaining.
         */
        public Builder setModel(
                String value) {
            copyOnWrite();
            instance.setModel(value);
            return this;
        }

        /**
         * <code>string model = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearModel() {
            copyOnWrite();
            instance.clearModel();
            return this;
        }

        /**
         * <code>string model = 12;</code>
         *
         * @param value The bytes for model to set.
         * @return This builder for chaining.
         */
        public Builder setModelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setModelBytes(value);
            return this;
        }

        /**
         * <code>string brand = 13;</code>
         *
         * @return The brand.
         */
        @Override
        public String getBrand() {
            return instance.getBrand();
        }

        /**
         * <code>string brand = 13;</code>
         *
         * @return The bytes for brand.
         */
        @Override
        public ByteString
        getBrandBytes() {
            return instance.getBrandBytes();
        }

        /**
         * <code>string brand = 13;</code>
         *
         * @param value The brand to set.
         * @return This builder for chaining.
         */
        public Builder setBrand(
                String value) {
            copyOnWrite();
            instance.setBrand(value);
            return this;
        }

        /**
         * <code>string brand = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBrand() {
            copyOnWrite();
            instance.clearBrand();
            return this;
        }

        /**
         * <code>string brand = 13;</code>
         *
         * @param value The bytes for brand to set.
         * @return This builder for chaining.
         */
        public Builder setBrandBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBrandBytes(value);
            return this;
        }

        /**
         * <code>string manufacturer = 14;</code>
         *
         * @return The manufacturer.
         */
        @Override
        public String getManufacturer() {
            return instance.getManufacturer();
        }

        /**
         * <code>string manufacturer = 14;</code>
         *
         * @return The bytes for manufacturer.
         */
        @Override
        public ByteString
        getManufacturerBytes() {
            return instance.getManufacturerBytes();
        }

        /**
         * <code>string manufacturer = 14;</code>
         *
         * @param value The manufacturer to set.
         * @return This builder for chaining.
         */
        public Builder setManufacturer(
                String value) {
            copyOnWrite();
            instance.setManufacturer(value);
            return this;
        }

        /**
         * <code>string manufacturer = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearManufacturer() {
            copyOnWrite();
            instance.clearManufacturer();
            return this;
        }

        /**
         * <code>string manufacturer = 14;</code>
         *
         * @param value The bytes for manufacturer to set.
         * @return This builder for chaining.
         */
        public Builder setManufacturerBytes(
                ByteString value) {
            copyOnWrite();
            instance.setManufacturerBytes(value);
            return this;
        }

        /**
         * <code>string imsi1 = 15;</code>
         *
         * @return The imsi1.
         */
        @Override
        public String getImsi1() {
            return instance.getImsi1();
        }

        /**
         * <code>string imsi1 = 15;</code>
         *
         * @return The bytes for imsi1.
         */
        @Override
        public ByteString
        getImsi1Bytes() {
            return instance.getImsi1Bytes();
        }

        /**
         * <code>string imsi1 = 15;</code>
         *
         * @param value The imsi1 to set.
         * @return This builder for chaining.
         */
        public Builder setImsi1(
                String value) {
            copyOnWrite();
            instance.setImsi1(value);
            return this;
        }

        /**
         * <code>string imsi1 = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearImsi1() {
            copyOnWrite();
            instance.clearImsi1();
            return this;
        }

        /**
         * <code>string imsi1 = 15;</code>
         *
         * @param value The bytes for imsi1 to set.
         * @return This builder for chaining.
         */
        public Builder setImsi1Bytes(
                ByteString value) {
            copyOnWrite();
            instance.setImsi1Bytes(value);
            return this;
        }

        /**
         * <code>string imsi2 = 16;</code>
         *
         * @return The imsi2.
         */
        @Override
        public String getImsi2() {
            return instance.getImsi2();
        }

        /**
         * <code>string imsi2 = 16;</code>
         *
         * @return The bytes for imsi2.
         */
        @Override
        public ByteString
        getImsi2Bytes() {
            return instance.getImsi2Bytes();
        }

        /**
         * <code>string imsi2 = 16;</code>
         *
         * @param value The imsi2 to set.
         * @return This builder for chaining.
         */
        public Builder setImsi2(
                String value) {
            copyOnWrite();
            instance.setImsi2(value);
            return this;
        }

        /**
         * <code>string imsi2 = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearImsi2() {
            copyOnWrite();
            instance.clearImsi2();
            return this;
        }

        /**
         * <code>string imsi2 = 16;</code>
         *
         * @param value The bytes for imsi2 to set.
         * @return This builder for chaining.
         */
        public Builder setImsi2Bytes(
                ByteString value) {
            copyOnWrite();
            instance.setImsi2Bytes(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceInfo();
            }
            case NEW_BUILDER: {
                return new DeviceInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "deviceId_",
                        "sysId_",
                        "gaid_",
                        "countryCode_",
                        "language_",
                        "iccid1_",
                        "iccid2_",
                        "chId_",
                        "os_",
                        "appVersion_",
                        "networkType_",
                        "model_",
                        "brand_",
                        "manufacturer_",
                        "imsi1_",
                        "imsi2_",
                };
                String info =
                        "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208" +
                                "\u000B\u0208\f\u0208\r\u0208\u000E\u0208\u000F\u0208\u0010\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DeviceInfo>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final DeviceInfo DEFAULT_INSTANCE;

    static {
        // New instances are implicitly initialized with the defaults.
        DeviceInfo defaultInstance = new DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DeviceInfo.class, defaultInstance);
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceInfo> PARSER;

    public static Parser<DeviceInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
