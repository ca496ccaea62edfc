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

public final class SignedRequest extends GeneratedMessageLite<SignedRequest, SignedRequest.Builder> implements SignedNonceOrBuilder {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final SignedRequest DEFAULT_INSTANCE;
    public static final int NONCE1_FIELD_NUMBER = 4;
    public static final int NONCE2_FIELD_NUMBER = 5;
    private static volatile Parser<SignedRequest> PARSER = null;
    public static final int SIGNATURE_FIELD_NUMBER = 3;
    public static final int TS_FIELD_NUMBER = 2;
    private ByteString data_ = ByteString.EMPTY;
    private String nonce1_ = "";
    private String nonce2_ = "";
    private String signature_ = "";
    private String ts_ = "";

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearNonce1() {
        this.nonce1_ = getDefaultInstance().getNonce1();
    }

    private void clearNonce2() {
        this.nonce2_ = getDefaultInstance().getNonce2();
    }

    private void clearSignature() {
        this.signature_ = getDefaultInstance().getSignature();
    }

    private void clearTs() {
        this.ts_ = getDefaultInstance().getTs();
    }

    public static SignedRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SignedRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SignedRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<SignedRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(ByteString value) {
        if (value != null) {
            this.data_ = value;
            return;
        }
        throw null;
    }

    private void setNonce1(String value) {
        if (value != null) {
            this.nonce1_ = value;
            return;
        }
        throw null;
    }

    private void setNonce1Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.nonce1_ = value.toStringUtf8();
    }

    private void setNonce2(String value) {
        if (value != null) {
            this.nonce2_ = value;
            return;
        }
        throw null;
    }

    private void setNonce2Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.nonce2_ = value.toStringUtf8();
    }

    private void setSignature(String value) {
        if (value != null) {
            this.signature_ = value;
            return;
        }
        throw null;
    }

    private void setSignatureBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.signature_ = value.toStringUtf8();
    }

    private void setTs(String value) {
        if (value != null) {
            this.ts_ = value;
            return;
        }
        throw null;
    }

    private void setTsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ts_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SignedRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", new Object[]{"data_", "ts_", "signature_", "nonce1_", "nonce2_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SignedRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SignedRequest.class) {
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

    @Override // unnamed.SignedNonceOrBuilder
    public ByteString getData() {
        return this.data_;
    }

    @Override // unnamed.SignedNonceOrBuilder
    public String getNonce1() {
        return this.nonce1_;
    }

    @Override // unnamed.SignedNonceOrBuilder
    public ByteString getNonce1Bytes() {
        return ByteString.copyFromUtf8(this.nonce1_);
    }

    @Override // unnamed.SignedNonceOrBuilder
    public String getNonce2() {
        return this.nonce2_;
    }

    @Override // unnamed.SignedNonceOrBuilder
    public ByteString getNonce2Bytes() {
        return ByteString.copyFromUtf8(this.nonce2_);
    }

    @Override // unnamed.SignedNonceOrBuilder
    public String getSignature() {
        return this.signature_;
    }

    @Override // unnamed.SignedNonceOrBuilder
    public ByteString getSignatureBytes() {
        return ByteString.copyFromUtf8(this.signature_);
    }

    @Override // unnamed.SignedNonceOrBuilder
    public String getTs() {
        return this.ts_;
    }

    @Override // unnamed.SignedNonceOrBuilder
    public ByteString getTsBytes() {
        return ByteString.copyFromUtf8(this.ts_);
    }

    public static Builder newBuilder(SignedRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SignedRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignedRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignedRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignedRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignedRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignedRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignedRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignedRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignedRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignedRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private SignedRequest() {
    }

    static {
        SignedRequest defaultInstance = new SignedRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SignedRequest.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SignedRequest, Builder> implements SignedNonceOrBuilder {
        private Builder() {
            super(SignedRequest.DEFAULT_INSTANCE);
        }

        public Builder clearData() {
            copyOnWrite();
            ((SignedRequest) this.instance).clearData();
            return this;
        }

        public Builder clearNonce1() {
            copyOnWrite();
            ((SignedRequest) this.instance).clearNonce1();
            return this;
        }

        public Builder clearNonce2() {
            copyOnWrite();
            ((SignedRequest) this.instance).clearNonce2();
            return this;
        }

        public Builder clearSignature() {
            copyOnWrite();
            ((SignedRequest) this.instance).clearSignature();
            return this;
        }

        public Builder clearTs() {
            copyOnWrite();
            ((SignedRequest) this.instance).clearTs();
            return this;
        }

        @Override // unnamed.SignedNonceOrBuilder
        public ByteString getData() {
            return ((SignedRequest) this.instance).getData();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public String getNonce1() {
            return ((SignedRequest) this.instance).getNonce1();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public ByteString getNonce1Bytes() {
            return ((SignedRequest) this.instance).getNonce1Bytes();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public String getNonce2() {
            return ((SignedRequest) this.instance).getNonce2();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public ByteString getNonce2Bytes() {
            return ((SignedRequest) this.instance).getNonce2Bytes();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public String getSignature() {
            return ((SignedRequest) this.instance).getSignature();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public ByteString getSignatureBytes() {
            return ((SignedRequest) this.instance).getSignatureBytes();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public String getTs() {
            return ((SignedRequest) this.instance).getTs();
        }

        @Override // unnamed.SignedNonceOrBuilder
        public ByteString getTsBytes() {
            return ((SignedRequest) this.instance).getTsBytes();
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setData(value);
            return this;
        }

        public Builder setNonce1(String value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setNonce1(value);
            return this;
        }

        public Builder setNonce1Bytes(ByteString value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setNonce1Bytes(value);
            return this;
        }

        public Builder setNonce2(String value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setNonce2(value);
            return this;
        }

        public Builder setNonce2Bytes(ByteString value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setNonce2Bytes(value);
            return this;
        }

        public Builder setSignature(String value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setSignature(value);
            return this;
        }

        public Builder setSignatureBytes(ByteString value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setSignatureBytes(value);
            return this;
        }

        public Builder setTs(String value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setTs(value);
            return this;
        }

        public Builder setTsBytes(ByteString value) {
            copyOnWrite();
            ((SignedRequest) this.instance).setTsBytes(value);
            return this;
        }
    }
}
