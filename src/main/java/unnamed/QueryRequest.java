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
import java.util.Objects;

public final class QueryRequest extends
        GeneratedMessageLite<QueryRequest, QueryRequest.Builder> implements
        RequestOrBuilder {
    private static final QueryRequest DEFAULT_INSTANCE;
    public static final int DATA_FIELD_NUMBER = 1;
    public static final int GEN_FIELD_NUMBER = 2;
    private static volatile Parser<QueryRequest> PARSER;
    private DeviceInfo data_;
    private DataMessage gen_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<QueryRequest, Builder> implements
            RequestOrBuilder {

        private Builder() {
            super(QueryRequest.DEFAULT_INSTANCE);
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

        @Override
        public DeviceInfo getData() {
            return this.instance.getData();
        }

        @Override
        public DataMessage getGen() {
            return this.instance.getGen();
        }

        @Override
        public boolean hasData() {
            return this.instance.hasData();
        }

        @Override
        public boolean hasGen() {
            return this.instance.hasGen();
        }

        public Builder mergeData(DeviceInfo value) {
            copyOnWrite();
            this.instance.mergeData(value);
            return this;
        }

        public Builder mergeGen(DataMessage value) {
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

        public Builder setGen(DataMessage value) {
            copyOnWrite();
            this.instance.setGen(value);
            return this;
        }

        public Builder setGen(DataMessage.Builder builderForValue) {
            copyOnWrite();
            this.instance.setGen(builderForValue.build());
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new QueryRequest();
        GeneratedMessageLite.registerDefaultInstance(QueryRequest.class, DEFAULT_INSTANCE);
    }

    private QueryRequest() {
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearGen() {
        this.gen_ = null;
    }

    public static QueryRequest getDefaultInstance() {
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

    private void mergeGen(DataMessage value) {
        Objects.requireNonNull(value);
        DataMessage dataMessage = this.gen_;
        if (dataMessage == null || dataMessage == DataMessage.getDefaultInstance()) {
            this.gen_ = value;
        } else {
            this.gen_ = (DataMessage) DataMessage.newBuilder(this.gen_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static QueryRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<QueryRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(DeviceInfo value) {
        Objects.requireNonNull(value);
        this.data_ = value;
    }

    private void setGen(DataMessage value) {
        Objects.requireNonNull(value);
        this.gen_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QueryRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"data_", "gen_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QueryRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (QueryRequest.class) {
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

    @Override
    public DeviceInfo getData() {
        DeviceInfo deviceInfo = this.data_;
        return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
    }

    @Override
    public DataMessage getGen() {
        DataMessage dataMessage = this.gen_;
        return dataMessage == null ? DataMessage.getDefaultInstance() : dataMessage;
    }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public boolean hasGen() {
        return this.gen_ != null;
    }

    public static Builder newBuilder(QueryRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QueryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
