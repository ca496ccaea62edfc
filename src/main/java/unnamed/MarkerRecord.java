package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MarkerRecord extends GeneratedMessageLite<MarkerRecord, MarkerRecord.Builder> implements MarkerInfoOrBuilder {
    public static final int FMNUM_FIELD_NUMBER = 2;
    public static final int MARKERNAME_FIELD_NUMBER = 5;
    public static final int MARKER_FIELD_NUMBER = 3;
    public static final int NUM_FIELD_NUMBER = 1;
    public static final int OPERTYPE_FIELD_NUMBER = 4;
    private static final MarkerRecord DEFAULT_INSTANCE = new MarkerRecord();
    private static volatile Parser<MarkerRecord> PARSER;
    private String num_ = "";
    private String fmnum_ = "";
    private String marker_ = "";
    private String operType_ = "";
    private String markerName_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<MarkerRecord, Builder> implements MarkerInfoOrBuilder {
        private Builder() {
            super(MarkerRecord.DEFAULT_INSTANCE);
        }

        public Builder clearFmnum() {
            copyOnWrite();
            this.instance.clearFmnum();
            return this;
        }

        public Builder clearMarker() {
            copyOnWrite();
            this.instance.clearMarker();
            return this;
        }

        public Builder clearMarkerName() {
            copyOnWrite();
            this.instance.clearMarkerName();
            return this;
        }

        public Builder clearNum() {
            copyOnWrite();
            this.instance.clearNum();
            return this;
        }

        public Builder clearOperType() {
            copyOnWrite();
            this.instance.clearOperType();
            return this;
        }

        @Override
        public String getFmnum() {
            return this.instance.getFmnum();
        }

        @Override
        public ByteString getFmnumBytes() {
            return this.instance.getFmnumBytes();
        }

        @Override
        public String getMarker() {
            return this.instance.getMarker();
        }

        @Override
        public ByteString getMarkerBytes() {
            return this.instance.getMarkerBytes();
        }

        @Override
        public String getMarkerName() {
            return this.instance.getMarkerName();
        }

        @Override
        public ByteString getMarkerNameBytes() {
            return this.instance.getMarkerNameBytes();
        }

        @Override
        public String getNum() {
            return this.instance.getNum();
        }

        @Override
        public ByteString getNumBytes() {
            return this.instance.getNumBytes();
        }

        @Override
        public String getOperType() {
            return this.instance.getOperType();
        }

        @Override
        public ByteString getOperTypeBytes() {
            return this.instance.getOperTypeBytes();
        }

        public Builder setFmnum(String value) {
            copyOnWrite();
            this.instance.setFmnum(value);
            return this;
        }

        public Builder setFmnumBytes(ByteString value) {
            copyOnWrite();
            this.instance.setFmnumBytes(value);
            return this;
        }

        public Builder setMarker(String value) {
            copyOnWrite();
            this.instance.setMarker(value);
            return this;
        }

        public Builder setMarkerBytes(ByteString value) {
            copyOnWrite();
            this.instance.setMarkerBytes(value);
            return this;
        }

        public Builder setMarkerName(String value) {
            copyOnWrite();
            this.instance.setMarkerName(value);
            return this;
        }

        public Builder setMarkerNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setMarkerNameBytes(value);
            return this;
        }

        public Builder setNum(String value) {
            copyOnWrite();
            this.instance.setNum(value);
            return this;
        }

        public Builder setNumBytes(ByteString value) {
            copyOnWrite();
            this.instance.setNumBytes(value);
            return this;
        }

        public Builder setOperType(String value) {
            copyOnWrite();
            this.instance.setOperType(value);
            return this;
        }

        public Builder setOperTypeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setOperTypeBytes(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MarkerRecord.class, DEFAULT_INSTANCE);
    }

    private MarkerRecord() {
    }

    private void clearFmnum() {
        this.fmnum_ = getDefaultInstance().getFmnum();
    }

    private void clearMarker() {
        this.marker_ = getDefaultInstance().getMarker();
    }

    private void clearMarkerName() {
        this.markerName_ = getDefaultInstance().getMarkerName();
    }

    private void clearNum() {
        this.num_ = getDefaultInstance().getNum();
    }

    private void clearOperType() {
        this.operType_ = getDefaultInstance().getOperType();
    }

    public static MarkerRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MarkerRecord parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MarkerRecord parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<MarkerRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFmnum(String value) {
        value.getClass();
        this.fmnum_ = value;
    }

    private void setFmnumBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fmnum_ = value.toStringUtf8();
    }

    private void setMarker(String value) {
        value.getClass();
        this.marker_ = value;
    }

    private void setMarkerBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.marker_ = value.toStringUtf8();
    }

    private void setMarkerName(String value) {
        value.getClass();
        this.markerName_ = value;
    }

    private void setMarkerNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.markerName_ = value.toStringUtf8();
    }

    private void setNum(String value) {
        value.getClass();
        this.num_ = value;
    }

    private void setNumBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.num_ = value.toStringUtf8();
    }

    private void setOperType(String value) {
        value.getClass();
        this.operType_ = value;
    }

    private void setOperTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.operType_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MarkerRecord();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", new Object[]{"num_", "fmnum_", "marker_", "operType_", "markerName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MarkerRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (MarkerRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getFmnum() {
        return this.fmnum_;
    }

    @Override
    public ByteString getFmnumBytes() {
        return ByteString.copyFromUtf8(this.fmnum_);
    }

    @Override
    public String getMarker() {
        return this.marker_;
    }

    @Override
    public ByteString getMarkerBytes() {
        return ByteString.copyFromUtf8(this.marker_);
    }

    @Override
    public String getMarkerName() {
        return this.markerName_;
    }

    @Override
    public ByteString getMarkerNameBytes() {
        return ByteString.copyFromUtf8(this.markerName_);
    }

    @Override
    public String getNum() {
        return this.num_;
    }

    @Override
    public ByteString getNumBytes() {
        return ByteString.copyFromUtf8(this.num_);
    }

    @Override
    public String getOperType() {
        return this.operType_;
    }

    @Override
    public ByteString getOperTypeBytes() {
        return ByteString.copyFromUtf8(this.operType_);
    }

    public static Builder newBuilder(MarkerRecord markerRecord) {
        return DEFAULT_INSTANCE.createBuilder(markerRecord);
    }

    public static MarkerRecord parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MarkerRecord parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MarkerRecord parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MarkerRecord parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MarkerRecord parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MarkerRecord parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static MarkerRecord parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MarkerRecord parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MarkerRecord parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MarkerRecord parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
