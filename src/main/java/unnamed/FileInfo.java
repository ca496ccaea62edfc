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

public final class FileInfo extends GeneratedMessageLite<FileInfo, FileInfo.FileInfoBuilder> implements FileInfoOrBuilder {
    public static final int CREATETIME_FIELD_NUMBER = 4;
    public static final int FILEMD5_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 3;
    private static final FileInfo DEFAULT_INSTANCE;
    private static volatile Parser<FileInfo> PARSER;
    private String name_ = "";
    private String fileMd5_ = "";
    private String url_ = "";
    private String createTime_ = "";

    private FileInfo() {
    }

    private void clearCreateTime() {
        this.createTime_ = getDefaultInstance().getCreateTime();
    }

    private void clearFileMd5() {
        this.fileMd5_ = getDefaultInstance().getFileMd5();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static FileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FileInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FileInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FileInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FileInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCreateTime(String value) {
        value.getClass();
        this.createTime_ = value;
    }

    private void setCreateTimeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.createTime_ = value.toStringUtf8();
    }

    private void setFileMd5(String value) {
        value.getClass();
        this.fileMd5_ = value;
    }

    private void setFileMd5Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fileMd5_ = value.toStringUtf8();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void setUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FileInfo();
            case NEW_BUILDER:
                return new FileInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"name_", "fileMd5_", "url_", "createTime_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FileInfo.class) {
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
    public String getCreateTime() {
        return this.createTime_;
    }

    @Override
    public ByteString getCreateTimeBytes() {
        return ByteString.copyFromUtf8(this.createTime_);
    }

    @Override
    public String getFileMd5() {
        return this.fileMd5_;
    }

    @Override
    public ByteString getFileMd5Bytes() {
        return ByteString.copyFromUtf8(this.fileMd5_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getUrl() {
        return this.url_;
    }

    @Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public static FileInfoBuilder newBuilder(FileInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FileInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FileInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FileInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FileInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FileInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        FileInfo defaultInstance = new FileInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FileInfo.class, defaultInstance);
    }

    public static final class FileInfoBuilder extends GeneratedMessageLite.Builder<FileInfo, FileInfoBuilder> implements FileInfoOrBuilder {
        public FileInfoBuilder clearCreateTime() {
            copyOnWrite();
            this.instance.clearCreateTime();
            return this;
        }

        public FileInfoBuilder clearFileMd5() {
            copyOnWrite();
            this.instance.clearFileMd5();
            return this;
        }

        public FileInfoBuilder clearName() {
            copyOnWrite();
            this.instance.clearName();
            return this;
        }

        public FileInfoBuilder clearUrl() {
            copyOnWrite();
            this.instance.clearUrl();
            return this;
        }

        @Override
        public String getCreateTime() {
            return this.instance.getCreateTime();
        }

        @Override
        public ByteString getCreateTimeBytes() {
            return this.instance.getCreateTimeBytes();
        }

        @Override
        public String getFileMd5() {
            return this.instance.getFileMd5();
        }

        @Override
        public ByteString getFileMd5Bytes() {
            return this.instance.getFileMd5Bytes();
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        @Override
        public String getUrl() {
            return this.instance.getUrl();
        }

        @Override
        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public FileInfoBuilder setCreateTime(String value) {
            copyOnWrite();
            this.instance.setCreateTime(value);
            return this;
        }

        public FileInfoBuilder setCreateTimeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setCreateTimeBytes(value);
            return this;
        }

        public FileInfoBuilder setFileMd5(String value) {
            copyOnWrite();
            this.instance.setFileMd5(value);
            return this;
        }

        public FileInfoBuilder setFileMd5Bytes(ByteString value) {
            copyOnWrite();
            this.instance.setFileMd5Bytes(value);
            return this;
        }

        public FileInfoBuilder setName(String value) {
            copyOnWrite();
            this.instance.setName(value);
            return this;
        }

        public FileInfoBuilder setNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setNameBytes(value);
            return this;
        }

        public FileInfoBuilder setUrl(String value) {
            copyOnWrite();
            this.instance.setUrl(value);
            return this;
        }

        public FileInfoBuilder setUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setUrlBytes(value);
            return this;
        }

        private FileInfoBuilder() {
            super(FileInfo.DEFAULT_INSTANCE);
        }
    }
}
