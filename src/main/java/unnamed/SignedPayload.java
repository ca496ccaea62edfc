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

public final class SignedPayload extends GeneratedMessageLite<SignedPayload, SignedPayload.Builder> implements SignedPayloadOrBuilder {
    private static final SignedPayload DEFAULT_INSTANCE = new SignedPayload();
    public static final int DATA_FIELD_NUMBER = 1;
    public static final int NONCE1_FIELD_NUMBER = 4;
    public static final int NONCE2_FIELD_NUMBER = 5;
    private static volatile Parser<SignedPayload> PARSER = null;
    public static final int SIGNATURE_FIELD_NUMBER = 3;
    public static final int TS_FIELD_NUMBER = 2;
    private ByteString data_ = ByteString.EMPTY;
    private String nonce1_ = "";
    private String nonce2_ = "";
    private String signature_ = "";
    private String ts_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SignedPayload, Builder> implements SignedPayloadOrBuilder {
        private Builder() {
            super(SignedPayload.DEFAULT_INSTANCE);
        }

        public ByteString getData() {
            return ((SignedPayload) this.instance).getData();
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((SignedPayload) this.instance).clearData();
            return this;
        }

        public String getTs() {
            return ((SignedPayload) this.instance).getTs();
        }

        public ByteString getTsBytes() {
            return ((SignedPayload) this.instance).getTsBytes();
        }

        public Builder setTs(String value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setTs(value);
            return this;
        }

        public Builder setTsBytes(ByteString value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setTsBytes(value);
            return this;
        }

        public Builder clearTs() {
            copyOnWrite();
            ((SignedPayload) this.instance).clearTs();
            return this;
        }

        public String getSignature() {
            return ((SignedPayload) this.instance).getSignature();
        }

        public ByteString getSignatureBytes() {
            return ((SignedPayload) this.instance).getSignatureBytes();
        }

        public Builder setSignature(String value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setSignature(value);
            return this;
        }

        public Builder setSignatureBytes(ByteString value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setSignatureBytes(value);
            return this;
        }

        public Builder clearSignature() {
            copyOnWrite();
            ((SignedPayload) this.instance).clearSignature();
            return this;
        }

        public String getNonce1() {
            return ((SignedPayload) this.instance).getNonce1();
        }

        public ByteString getNonce1Bytes() {
            return ((SignedPayload) this.instance).getNonce1Bytes();
        }

        public Builder setNonce1(String value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setNonce1(value);
            return this;
        }

        public Builder setNonce1Bytes(ByteString value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setNonce1Bytes(value);
            return this;
        }

        public Builder clearNonce1() {
            copyOnWrite();
            ((SignedPayload) this.instance).clearNonce1();
            return this;
        }

        public String getNonce2() {
            return ((SignedPayload) this.instance).getNonce2();
        }

        public ByteString getNonce2Bytes() {
            return ((SignedPayload) this.instance).getNonce2Bytes();
        }

        public Builder setNonce2(String value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setNonce2(value);
            return this;
        }

        public Builder setNonce2Bytes(ByteString value) {
            copyOnWrite();
            ((SignedPayload) this.instance).setNonce2Bytes(value);
            return this;
        }

        public Builder clearNonce2() {
            copyOnWrite();
            ((SignedPayload) this.instance).clearNonce2();
            return this;
        }
    }

    private SignedPayload() {
    }

    public ByteString getData() {
        return this.data_;
    }

    private void setData(ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    public String getTs() {
        return this.ts_;
    }

    public ByteString getTsBytes() {
        return ByteString.copyFromUtf8(this.ts_);
    }

    private void setTs(String value) {
        value.getClass();
        this.ts_ = value;
    }

    private void setTsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.ts_ = value.toStringUtf8();
    }

    private void clearTs() {
        this.ts_ = getDefaultInstance().getTs();
    }

    public String getSignature() {
        return this.signature_;
    }

    public ByteString getSignatureBytes() {
        return ByteString.copyFromUtf8(this.signature_);
    }

    private void setSignature(String value) {
        value.getClass();
        this.signature_ = value;
    }

    private void setSignatureBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.signature_ = value.toStringUtf8();
    }

    private void clearSignature() {
        this.signature_ = getDefaultInstance().getSignature();
    }

    public String getNonce1() {
        return this.nonce1_;
    }

    public ByteString getNonce1Bytes() {
        return ByteString.copyFromUtf8(this.nonce1_);
    }

    private void setNonce1(String value) {
        value.getClass();
        this.nonce1_ = value;
    }

    private void setNonce1Bytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.nonce1_ = value.toStringUtf8();
    }

    private void clearNonce1() {
        this.nonce1_ = getDefaultInstance().getNonce1();
    }

    public String getNonce2() {
        return this.nonce2_;
    }

    public ByteString getNonce2Bytes() {
        return ByteString.copyFromUtf8(this.nonce2_);
    }

    private void setNonce2(String value) {
        value.getClass();
        this.nonce2_ = value;
    }

    private void setNonce2Bytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.nonce2_ = value.toStringUtf8();
    }

    private void clearNonce2() {
        this.nonce2_ = getDefaultInstance().getNonce2();
    }

    public static SignedPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignedPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignedPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignedPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignedPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignedPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignedPayload parseFrom(InputStream input) throws IOException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignedPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignedPayload parseDelimitedFrom(InputStream input) throws IOException {
        return (SignedPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SignedPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SignedPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignedPayload parseFrom(CodedInputStream input) throws IOException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignedPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SignedPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SignedPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SignedPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", new Object[]{"data_", "ts_", "signature_", "nonce1_", "nonce2_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SignedPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (SignedPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SignedPayload.class, DEFAULT_INSTANCE);
    }

    public static SignedPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SignedPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
