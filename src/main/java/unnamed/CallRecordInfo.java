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

public final class CallRecordInfo extends GeneratedMessageLite<CallRecordInfo, CallRecordInfo.Builder> implements CallRecordInfoOrBuilder {
    public static final int DURATION_FIELD_NUMBER = 4;
    public static final int FMNUM_FIELD_NUMBER = 2;
    public static final int IOTYPE_FIELD_NUMBER = 3;
    public static final int NUM_FIELD_NUMBER = 1;
    public static final int SCENE_FIELD_NUMBER = 7;
    public static final int STARTTIME_FIELD_NUMBER = 5;
    public static final int VERSION_FIELD_NUMBER = 6;
    private static final CallRecordInfo DEFAULT_INSTANCE;
    private static volatile Parser<CallRecordInfo> PARSER;
    private String num_ = "";
    private String fmnum_ = "";
    private String ioType_ = "";
    private String duration_ = "";
    private String startTime_ = "";
    private String version_ = "";
    private String scene_ = "";

    private CallRecordInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CallRecordInfo, Builder> implements CallRecordInfoOrBuilder {
        private Builder() {
            super(CallRecordInfo.DEFAULT_INSTANCE);
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public String getNum() {
            return this.instance.getNum();
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public ByteString getNumBytes() {
            return this.instance.getNumBytes();
        }

        public Builder setNum(String value) {
            copyOnWrite();
            this.instance.setNum(value);
            return this;
        }

        public Builder clearNum() {
            copyOnWrite();
            this.instance.clearNum();
            return this;
        }

        public Builder setNumBytes(ByteString value) {
            copyOnWrite();
            this.instance.setNumBytes(value);
            return this;
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public String getFmnum() {
            return this.instance.getFmnum();
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public ByteString getFmnumBytes() {
            return this.instance.getFmnumBytes();
        }

        public Builder setFmnum(String value) {
            copyOnWrite();
            this.instance.setFmnum(value);
            return this;
        }

        public Builder clearFmnum() {
            copyOnWrite();
            this.instance.clearFmnum();
            return this;
        }

        public Builder setFmnumBytes(ByteString value) {
            copyOnWrite();
            this.instance.setFmnumBytes(value);
            return this;
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public String getIoType() {
            return this.instance.getIoType();
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public ByteString getIoTypeBytes() {
            return this.instance.getIoTypeBytes();
        }

        public Builder setIoType(String value) {
            copyOnWrite();
            this.instance.setIoType(value);
            return this;
        }

        public Builder clearIoType() {
            copyOnWrite();
            this.instance.clearIoType();
            return this;
        }

        public Builder setIoTypeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setIoTypeBytes(value);
            return this;
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public String getDuration() {
            return this.instance.getDuration();
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public ByteString getDurationBytes() {
            return this.instance.getDurationBytes();
        }

        public Builder setDuration(String value) {
            copyOnWrite();
            this.instance.setDuration(value);
            return this;
        }

        public Builder clearDuration() {
            copyOnWrite();
            this.instance.clearDuration();
            return this;
        }

        public Builder setDurationBytes(ByteString value) {
            copyOnWrite();
            this.instance.setDurationBytes(value);
            return this;
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public String getStartTime() {
            return this.instance.getStartTime();
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public ByteString getStartTimeBytes() {
            return this.instance.getStartTimeBytes();
        }

        public Builder setStartTime(String value) {
            copyOnWrite();
            this.instance.setStartTime(value);
            return this;
        }

        public Builder clearStartTime() {
            copyOnWrite();
            this.instance.clearStartTime();
            return this;
        }

        public Builder setStartTimeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setStartTimeBytes(value);
            return this;
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public String getVersion() {
            return this.instance.getVersion();
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public ByteString getVersionBytes() {
            return this.instance.getVersionBytes();
        }

        public Builder setVersion(String value) {
            copyOnWrite();
            this.instance.setVersion(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            this.instance.clearVersion();
            return this;
        }

        public Builder setVersionBytes(ByteString value) {
            copyOnWrite();
            this.instance.setVersionBytes(value);
            return this;
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public String getScene() {
            return this.instance.getScene();
        }

        @Override // unnamed.CallRecordInfoOrBuilder
        public ByteString getSceneBytes() {
            return this.instance.getSceneBytes();
        }

        public Builder setScene(String value) {
            copyOnWrite();
            this.instance.setScene(value);
            return this;
        }

        public Builder clearScene() {
            copyOnWrite();
            this.instance.clearScene();
            return this;
        }

        public Builder setSceneBytes(ByteString value) {
            copyOnWrite();
            this.instance.setSceneBytes(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CallRecordInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"num_", "fmnum_", "ioType_", "duration_", "startTime_", "version_", "scene_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CallRecordInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CallRecordInfo.class) {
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

    static {
        CallRecordInfo defaultInstance = new CallRecordInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CallRecordInfo.class, defaultInstance);
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public String getNum() {
        return this.num_;
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public ByteString getNumBytes() {
        return ByteString.copyFromUtf8(this.num_);
    }

    private void setNum(String value) {
        value.getClass();
        this.num_ = value;
    }

    private void clearNum() {
        this.num_ = getDefaultInstance().getNum();
    }

    private void setNumBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.num_ = value.toStringUtf8();
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public String getFmnum() {
        return this.fmnum_;
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public ByteString getFmnumBytes() {
        return ByteString.copyFromUtf8(this.fmnum_);
    }

    private void setFmnum(String value) {
        value.getClass();
        this.fmnum_ = value;
    }

    private void clearFmnum() {
        this.fmnum_ = getDefaultInstance().getFmnum();
    }

    private void setFmnumBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fmnum_ = value.toStringUtf8();
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public String getIoType() {
        return this.ioType_;
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public ByteString getIoTypeBytes() {
        return ByteString.copyFromUtf8(this.ioType_);
    }

    private void setIoType(String value) {
        value.getClass();
        this.ioType_ = value;
    }

    private void clearIoType() {
        this.ioType_ = getDefaultInstance().getIoType();
    }

    private void setIoTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ioType_ = value.toStringUtf8();
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public String getDuration() {
        return this.duration_;
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public ByteString getDurationBytes() {
        return ByteString.copyFromUtf8(this.duration_);
    }

    private void setDuration(String value) {
        value.getClass();
        this.duration_ = value;
    }

    private void clearDuration() {
        this.duration_ = getDefaultInstance().getDuration();
    }

    private void setDurationBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.duration_ = value.toStringUtf8();
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public String getStartTime() {
        return this.startTime_;
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public ByteString getStartTimeBytes() {
        return ByteString.copyFromUtf8(this.startTime_);
    }

    private void setStartTime(String value) {
        value.getClass();
        this.startTime_ = value;
    }

    private void clearStartTime() {
        this.startTime_ = getDefaultInstance().getStartTime();
    }

    private void setStartTimeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.startTime_ = value.toStringUtf8();
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public String getVersion() {
        return this.version_;
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    private void setVersion(String value) {
        value.getClass();
        this.version_ = value;
    }

    private void clearVersion() {
        this.version_ = getDefaultInstance().getVersion();
    }

    private void setVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.version_ = value.toStringUtf8();
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public String getScene() {
        return this.scene_;
    }

    @Override // unnamed.CallRecordInfoOrBuilder
    public ByteString getSceneBytes() {
        return ByteString.copyFromUtf8(this.scene_);
    }

    private void setScene(String value) {
        value.getClass();
        this.scene_ = value;
    }

    private void clearScene() {
        this.scene_ = getDefaultInstance().getScene();
    }

    private void setSceneBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.scene_ = value.toStringUtf8();
    }

    public static CallRecordInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CallRecordInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CallRecordInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CallRecordInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CallRecordInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CallRecordInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CallRecordInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CallRecordInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CallRecordInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CallRecordInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CallRecordInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CallRecordInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CallRecordInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CallRecordInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CallRecordInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
