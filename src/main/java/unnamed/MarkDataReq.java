package unnamed;

// Protobuf-lite message of the identification service: device info plus one MarkerRecord request (generated-code form).

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class MarkDataReq extends
        GeneratedMessageLite<MarkDataReq, MarkDataReq.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private static final MarkDataReq DEFAULT_INSTANCE;
    public static final int DATA_FIELD_NUMBER = 1;
    public static final int GEN_FIELD_NUMBER = 2;
    private static volatile Parser<MarkDataReq> PARSER;
    private DeviceInfo data_;
    private MarkerRecord gen_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<MarkDataReq, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {

        private Builder() {
            super(MarkDataReq.DEFAULT_INSTANCE);
        }

        public Builder clearData() {
            copyOnWrite();
            this.instance.clearData();
            return this;
        }

        public Builder clearGen() {
            copyOnWrite();
            this.instance.clearGen();
            return this;
        }

        public DeviceInfo getData() {
            return this.instance.getData();
        }

        public MarkerRecord getGen() {
            return this.instance.getGen();
        }

        public boolean hasData() {
            return this.instance.hasData();
        }

        public boolean hasGen() {
            return this.instance.hasGen();
        }

        public Builder mergeData(DeviceInfo value) {
            copyOnWrite();
            this.instance.mergeData(value);
            return this;
        }

        public Builder mergeGen(MarkerRecord value) {
            copyOnWrite();
            this.instance.mergeGen(value);
            return this;
        }

        public Builder setData(DeviceInfo value) {
            copyOnWrite();
            this.instance.setData(value);
            return this;
        }

        public Builder setData(DeviceInfo.Builder builderForValue) {
            copyOnWrite();
            this.instance.setData(builderForValue.build());
            return this;
        }

        public Builder setGen(MarkerRecord value) {
            copyOnWrite();
            this.instance.setGen(value);
            return this;
        }

        public Builder setGen(MarkerRecord.Builder builderForValue) {
            copyOnWrite();
            this.instance.setGen(builderForValue.build());
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new MarkDataReq();
        GeneratedMessageLite.registerDefaultInstance(MarkDataReq.class, DEFAULT_INSTANCE);
    }

    private MarkDataReq() {
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearGen() {
        this.gen_ = null;
    }

    public static MarkDataReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeData(DeviceInfo value) {
        Objects.requireNonNull(value);
        DeviceInfo deviceInfo = this.data_;
        if (deviceInfo == null || deviceInfo == DeviceInfo.getDefaultInstance()) {
            this.data_ = value;
        } else {
            this.data_ = (DeviceInfo) DeviceInfo.newBuilder(this.data_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeGen(MarkerRecord value) {
        Objects.requireNonNull(value);
        MarkerRecord dataMessage = this.gen_;
        if (dataMessage == null || dataMessage == MarkerRecord.getDefaultInstance()) {
            this.gen_ = value;
        } else {
            this.gen_ = (MarkerRecord) MarkerRecord.newBuilder(this.gen_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MarkDataReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MarkDataReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<MarkDataReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(DeviceInfo value) {
        Objects.requireNonNull(value);
        this.data_ = value;
    }

    private void setGen(MarkerRecord value) {
        Objects.requireNonNull(value);
        this.gen_ = value;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MarkDataReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"data_", "gen_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MarkDataReq> parser = PARSER;
                if (parser == null) {
                    synchronized (MarkDataReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public DeviceInfo getData() {
        DeviceInfo deviceInfo = this.data_;
        return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
    }

    public MarkerRecord getGen() {
        MarkerRecord dataMessage = this.gen_;
        return dataMessage == null ? MarkerRecord.getDefaultInstance() : dataMessage;
    }

    public boolean hasData() {
        return this.data_ != null;
    }

    public boolean hasGen() {
        return this.gen_ != null;
    }

    public static Builder newBuilder(MarkDataReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MarkDataReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MarkDataReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MarkDataReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MarkDataReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MarkDataReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MarkDataReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MarkDataReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MarkDataReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MarkDataReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MarkDataReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
