package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

 public final class ModuleInfo extends
        GeneratedMessageLite<ModuleInfo, ModuleInfo.Builder> implements
        DataItemOrBuilder {
    private ModuleInfo() {
        num_ = "";
        fmnum_ = "";
        name_ = "";
        logo_ = "";
        marker_ = "";
        description_ = "";
        version_ = "";
        expireDuration_ = "";
        authType_ = "";
        tagNum_ = "";
    }

    public static final int NUM_FIELD_NUMBER = 1;
    private java.lang.String num_;

    public String getNum() {
        return num_;
    }

    public ByteString getNumBytes() {
        return ByteString.copyFromUtf8(num_);
    }

    private void setNum(String value) {
        value.getClass();
        num_ = value;
    }

    private void clearNum() {

        num_ = getDefaultInstance().getNum();
    }

    private void setNumBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        num_ = value.toStringUtf8();

    }
    public static final int FMNUM_FIELD_NUMBER = 2;
    private java.lang.String fmnum_;

    public String getFmnum() {
        return fmnum_;
    }

    public ByteString getFmnumBytes() {
        return ByteString.copyFromUtf8(fmnum_);
    }

    private void setFmnum(String value) {
        value.getClass();
        fmnum_ = value;
    }

    private void clearFmnum() {

        fmnum_ = getDefaultInstance().getFmnum();
    }

    private void setFmnumBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        fmnum_ = value.toStringUtf8();

    }

    public static final int NAME_FIELD_NUMBER = 3;
    private java.lang.String name_;

    public String getName() {
        return name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    private void setName(String value) {
        value.getClass();
        name_ = value;
    }

    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int LOGO_FIELD_NUMBER = 4;
    private java.lang.String logo_;

    public String getLogo() {
        return logo_;
    }

    public ByteString getLogoBytes() {
        return ByteString.copyFromUtf8(logo_);
    }

    private void setLogo(String value) {
        value.getClass();
        logo_ = value;
    }

    private void clearLogo() {

        logo_ = getDefaultInstance().getLogo();
    }

    private void setLogoBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        logo_ = value.toStringUtf8();

    }

    public static final int MARKER_FIELD_NUMBER = 5;
    private java.lang.String marker_;

    public String getMarker() {
        return marker_;
    }

    public ByteString getMarkerBytes() {
        return ByteString.copyFromUtf8(marker_);
    }

    private void setMarker(String value) {
        value.getClass();
        marker_ = value;
    }

    private void clearMarker() {

        marker_ = getDefaultInstance().getMarker();
    }

    private void setMarkerBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        marker_ = value.toStringUtf8();

    }

    public static final int DESCRIPTION_FIELD_NUMBER = 6;
    private java.lang.String description_;

    public String getDescription() {
        return description_;
    }

    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }

    private void setDescription(String value) {
        value.getClass();
        description_ = value;
    }

    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    private void setDescriptionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();

    }

    public static final int VERSION_FIELD_NUMBER = 7;
    private java.lang.String version_;

    public String getVersion() {
        return version_;
    }

    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(version_);
    }

    private void setVersion(String value) {
        value.getClass();
        version_ = value;
    }

    private void clearVersion() {

        version_ = getDefaultInstance().getVersion();
    }

    private void setVersionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        version_ = value.toStringUtf8();

    }

    public static final int EXPIREDURATION_FIELD_NUMBER = 8;
    private java.lang.String expireDuration_;

    public String getExpireDuration() {
        return expireDuration_;
    }

    public ByteString getExpireDurationBytes() {
        return ByteString.copyFromUtf8(expireDuration_);
    }

    private void setExpireDuration(String value) {
        value.getClass();
        expireDuration_ = value;
    }

    private void clearExpireDuration() {

        expireDuration_ = getDefaultInstance().getExpireDuration();
    }

    private void setExpireDurationBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        expireDuration_ = value.toStringUtf8();

    }

    public static final int AUTHTYPE_FIELD_NUMBER = 9;
    private java.lang.String authType_;

    public String getAuthType() {
        return authType_;
    }

    public ByteString getAuthTypeBytes() {
        return ByteString.copyFromUtf8(authType_);
    }

    private void setAuthType(String value) {
        value.getClass();
        authType_ = value;
    }

    private void clearAuthType() {

        authType_ = getDefaultInstance().getAuthType();
    }

    private void setAuthTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        authType_ = value.toStringUtf8();

    }

    public static final int TAGNUM_FIELD_NUMBER = 10;
    private java.lang.String tagNum_;

    public String getTagNum() {
        return tagNum_;
    }

    public ByteString getTagNumBytes() {
        return ByteString.copyFromUtf8(tagNum_);
    }

    private void setTagNum(String value) {
        value.getClass();
        tagNum_ = value;
    }

    private void clearTagNum() {

        tagNum_ = getDefaultInstance().getTagNum();
    }

    private void setTagNumBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        tagNum_ = value.toStringUtf8();

    }

    public static ModuleInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModuleInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ModuleInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModuleInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ModuleInfo parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModuleInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ModuleInfo parseFrom(
            InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ModuleInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ModuleInfo parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ModuleInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ModuleInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ModuleInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ModuleInfo, Builder>
            implements
            DataItemOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getNum() {
            return instance.getNum();
        }

        @Override
        public ByteString getNumBytes() {
            return instance.getNumBytes();
        }

        public Builder setNum(
                String value) {
            copyOnWrite();
            instance.setNum(value);
            return this;
        }

        public Builder clearNum() {
            copyOnWrite();
            instance.clearNum();
            return this;
        }

        public Builder setNumBytes(ByteString value) {
            copyOnWrite();
            instance.setNumBytes(value);
            return this;
        }

        @Override
        public String getFmnum() {
            return instance.getFmnum();
        }

        @Override
        public ByteString getFmnumBytes() {
            return instance.getFmnumBytes();
        }

        public Builder setFmnum(
                String value) {
            copyOnWrite();
            instance.setFmnum(value);
            return this;
        }

        public Builder clearFmnum() {
            copyOnWrite();
            instance.clearFmnum();
            return this;
        }

        public Builder setFmnumBytes(ByteString value) {
            copyOnWrite();
            instance.setFmnumBytes(value);
            return this;
        }

        @Override
        public String getName() {
            return instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        @Override
        public String getLogo() {
            return instance.getLogo();
        }

        @Override
        public ByteString getLogoBytes() {
            return instance.getLogoBytes();
        }

        public Builder setLogo(
                String value) {
            copyOnWrite();
            instance.setLogo(value);
            return this;
        }

        public Builder clearLogo() {
            copyOnWrite();
            instance.clearLogo();
            return this;
        }

        public Builder setLogoBytes(ByteString value) {
            copyOnWrite();
            instance.setLogoBytes(value);
            return this;
        }

        @Override
        public String getMarker() {
            return instance.getMarker();
        }

        @Override
        public ByteString getMarkerBytes() {
            return instance.getMarkerBytes();
        }

        public Builder setMarker(
                String value) {
            copyOnWrite();
            instance.setMarker(value);
            return this;
        }

        public Builder clearMarker() {
            copyOnWrite();
            instance.clearMarker();
            return this;
        }

        public Builder setMarkerBytes(ByteString value) {
            copyOnWrite();
            instance.setMarkerBytes(value);
            return this;
        }

        @Override
        public String getDescription() {
            return instance.getDescription();
        }

        @Override
        public ByteString getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }

        public Builder setDescription(
                String value) {
            copyOnWrite();
            instance.setDescription(value);
            return this;
        }

        public Builder clearDescription() {
            copyOnWrite();
            instance.clearDescription();
            return this;
        }

        public Builder setDescriptionBytes(ByteString value) {
            copyOnWrite();
            instance.setDescriptionBytes(value);
            return this;
        }

        @Override
        public String getVersion() {
            return instance.getVersion();
        }

        @Override
        public ByteString getVersionBytes() {
            return instance.getVersionBytes();
        }

        public Builder setVersion(
                String value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        public Builder setVersionBytes(ByteString value) {
            copyOnWrite();
            instance.setVersionBytes(value);
            return this;
        }

        @Override
        public String getExpireDuration() {
            return instance.getExpireDuration();
        }

        @Override
        public ByteString getExpireDurationBytes() {
            return instance.getExpireDurationBytes();
        }

        public Builder setExpireDuration(
                String value) {
            copyOnWrite();
            instance.setExpireDuration(value);
            return this;
        }

        public Builder clearExpireDuration() {
            copyOnWrite();
            instance.clearExpireDuration();
            return this;
        }

        public Builder setExpireDurationBytes(ByteString value) {
            copyOnWrite();
            instance.setExpireDurationBytes(value);
            return this;
        }

        @Override
        public String getAuthType() {
            return instance.getAuthType();
        }

        @Override
        public ByteString getAuthTypeBytes() {
            return instance.getAuthTypeBytes();
        }

        public Builder setAuthType(
                String value) {
            copyOnWrite();
            instance.setAuthType(value);
            return this;
        }

        public Builder clearAuthType() {
            copyOnWrite();
            instance.clearAuthType();
            return this;
        }

        public Builder setAuthTypeBytes(ByteString value) {
            copyOnWrite();
            instance.setAuthTypeBytes(value);
            return this;
        }

        @Override
        public String getTagNum() {
            return instance.getTagNum();
        }

        @Override
        public ByteString getTagNumBytes() {
            return instance.getTagNumBytes();
        }

        public Builder setTagNum(
                String value) {
            copyOnWrite();
            instance.setTagNum(value);
            return this;
        }

        public Builder clearTagNum() {
            copyOnWrite();
            instance.clearTagNum();
            return this;
        }

        public Builder setTagNumBytes(ByteString value) {
            copyOnWrite();
            instance.setTagNumBytes(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ModuleInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "num_",
                        "fmnum_",
                        "name_",
                        "logo_",
                        "marker_",
                        "description_",
                        "version_",
                        "expireDuration_",
                        "authType_",
                        "tagNum_",
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ModuleInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ModuleInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<ModuleInfo>(DEFAULT_INSTANCE);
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

    private static final ModuleInfo DEFAULT_INSTANCE;

    static {
        ModuleInfo defaultInstance = new ModuleInfo();

        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ModuleInfo.class, defaultInstance);
    }

    public static ModuleInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ModuleInfo> PARSER;

    public static com.google.protobuf.Parser<ModuleInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(ModuleInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
