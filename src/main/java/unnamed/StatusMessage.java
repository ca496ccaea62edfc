package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class StatusMessage extends
        com.google.protobuf.GeneratedMessageLite<
                StatusMessage, StatusMessage.StatusMessageBuilder> implements
        ErrorMessageOrBuilder {
    private StatusMessage() {
        code_ = "";
        message_ = "";
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;

    @Override
    public String getCode() {
        return code_;
    }

    @Override
    public com.google.protobuf.ByteString
    getCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }

    private void setCode(
            String value) {
        Objects.requireNonNull(value);

        code_ = value;
    }

    private void clearCode() {

        code_ = getDefaultInstance().getCode();
    }

    private void setCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        code_ = value.toStringUtf8();

    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;

    @Override
    public String getMessage() {
        return message_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }

    private void setMessage(
            String value) {
        Objects.requireNonNull(value);

        message_ = value;
    }

    private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();

    }

    public static StatusMessage parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StatusMessage parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StatusMessage parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StatusMessage parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StatusMessage parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StatusMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StatusMessage parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StatusMessage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StatusMessage parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static StatusMessageBuilder newBuilder(StatusMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class StatusMessageBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    StatusMessage, StatusMessageBuilder> implements
            ErrorMessageOrBuilder {
        private StatusMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getCode() {
            return instance.getCode();
        }

        @Override
        public com.google.protobuf.ByteString
        getCodeBytes() {
            return instance.getCodeBytes();
        }

        public StatusMessageBuilder setCode(
                String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        public StatusMessageBuilder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }

        public StatusMessageBuilder setCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCodeBytes(value);
            return this;
        }


        @Override
        public String getMessage() {
            return instance.getMessage();
        }

        @Override
        public com.google.protobuf.ByteString
        getMessageBytes() {
            return instance.getMessageBytes();
        }

        public StatusMessageBuilder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        public StatusMessageBuilder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        public StatusMessageBuilder setMessageBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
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
                return new StatusMessage();
            }
            case NEW_BUILDER: {
                return new StatusMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "code_",
                        "message_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StatusMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StatusMessage>(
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


    private static final StatusMessage DEFAULT_INSTANCE;
    static {
        StatusMessage defaultInstance = new StatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                StatusMessage.class, defaultInstance);
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StatusMessage> PARSER;

    public static Parser<StatusMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
