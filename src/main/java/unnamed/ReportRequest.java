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

public final class ReportRequest extends GeneratedMessageLite<ReportRequest, ReportRequest.Builder> implements ReportRequestOrBuilder {
    public static final int CONTACT_FIELD_NUMBER = 6;
    private static final ReportRequest DEFAULT_INSTANCE = new ReportRequest();
    public static final int DETAIL_FIELD_NUMBER = 5;
    public static final int FMNUM_FIELD_NUMBER = 2;
    public static final int NUM_FIELD_NUMBER = 1;
    private static volatile Parser<ReportRequest> PARSER = null;
    public static final int REPORTNAME_FIELD_NUMBER = 4;
    public static final int REPORTTYPE_FIELD_NUMBER = 3;
    private String contact_ = "";
    private String detail_ = "";
    private String fmnum_ = "";
    private String num_ = "";
    private String reportName_ = "";
    private String reportType_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ReportRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReportRequest, Builder> implements ReportRequestOrBuilder {
        @Override
        public String getContact() {
            return this.instance.getContact();
        }

        @Override
        public ByteString getContactBytes() {
            return this.instance.getContactBytes();
        }

        @Override
        public String getDetail() {
            return this.instance.getDetail();
        }

        @Override
        public ByteString getDetailBytes() {
            return this.instance.getDetailBytes();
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
        public String getNum() {
            return this.instance.getNum();
        }

        @Override
        public ByteString getNumBytes() {
            return this.instance.getNumBytes();
        }

        @Override
        public String getReportName() {
            return this.instance.getReportName();
        }

        @Override
        public ByteString getReportNameBytes() {
            return this.instance.getReportNameBytes();
        }

        @Override
        public String getReportType() {
            return this.instance.getReportType();
        }

        @Override
        public ByteString getReportTypeBytes() {
            return this.instance.getReportTypeBytes();
        }

        public Builder clearContact() {
            copyOnWrite();
            this.instance.clearContact();
            return this;
        }

        public Builder clearDetail() {
            copyOnWrite();
            this.instance.clearDetail();
            return this;
        }

        public Builder clearFmnum() {
            copyOnWrite();
            this.instance.clearFmnum();
            return this;
        }

        public Builder clearNum() {
            copyOnWrite();
            this.instance.clearNum();
            return this;
        }

        public Builder clearReportName() {
            copyOnWrite();
            this.instance.clearReportName();
            return this;
        }

        public Builder clearReportType() {
            copyOnWrite();
            this.instance.clearReportType();
            return this;
        }

        public Builder setContact(String value) {
            copyOnWrite();
            this.instance.setContact(value);
            return this;
        }

        public Builder setContactBytes(ByteString value) {
            copyOnWrite();
            this.instance.setContactBytes(value);
            return this;
        }

        public Builder setDetail(String value) {
            copyOnWrite();
            this.instance.setDetail(value);
            return this;
        }

        public Builder setDetailBytes(ByteString value) {
            copyOnWrite();
            this.instance.setDetailBytes(value);
            return this;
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

        public Builder setReportName(String value) {
            copyOnWrite();
            this.instance.setReportName(value);
            return this;
        }

        public Builder setReportNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setReportNameBytes(value);
            return this;
        }

        public Builder setReportType(String value) {
            copyOnWrite();
            this.instance.setReportType(value);
            return this;
        }

        public Builder setReportTypeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setReportTypeBytes(value);
            return this;
        }

        private Builder() {
            super(ReportRequest.DEFAULT_INSTANCE);
        }
    }

    private ReportRequest() {
    }

    private void clearContact() {
        this.contact_ = getDefaultInstance().getContact();
    }

    private void clearDetail() {
        this.detail_ = getDefaultInstance().getDetail();
    }

    private void clearFmnum() {
        this.fmnum_ = getDefaultInstance().getFmnum();
    }

    private void clearNum() {
        this.num_ = getDefaultInstance().getNum();
    }

    private void clearReportName() {
        this.reportName_ = getDefaultInstance().getReportName();
    }

    private void clearReportType() {
        this.reportType_ = getDefaultInstance().getReportType();
    }

    public static ReportRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ReportRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<ReportRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setContact(String value) {
        value.getClass();
        this.contact_ = value;
    }

    private void setContactBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.contact_ = value.toStringUtf8();
    }

    private void setDetail(String value) {
        value.getClass();
        this.detail_ = value;
    }

    private void setDetailBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.detail_ = value.toStringUtf8();
    }

    private void setFmnum(String value) {
        value.getClass();
        this.fmnum_ = value;
    }

    private void setFmnumBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fmnum_ = value.toStringUtf8();
    }

    private void setNum(String value) {
        value.getClass();
        this.num_ = value;
    }

    private void setNumBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.num_ = value.toStringUtf8();
    }

    private void setReportName(String value) {
        value.getClass();
        this.reportName_ = value;
    }

    private void setReportNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.reportName_ = value.toStringUtf8();
    }

    private void setReportType(String value) {
        value.getClass();
        this.reportType_ = value;
    }

    private void setReportTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.reportType_ = value.toStringUtf8();
    }

    @Override
    public String getContact() {
        return this.contact_;
    }

    @Override
    public ByteString getContactBytes() {
        return ByteString.copyFromUtf8(this.contact_);
    }

    @Override
    public String getDetail() {
        return this.detail_;
    }

    @Override
    public ByteString getDetailBytes() {
        return ByteString.copyFromUtf8(this.detail_);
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
    public String getNum() {
        return this.num_;
    }

    @Override
    public ByteString getNumBytes() {
        return ByteString.copyFromUtf8(this.num_);
    }

    @Override
    public String getReportName() {
        return this.reportName_;
    }

    @Override
    public ByteString getReportNameBytes() {
        return ByteString.copyFromUtf8(this.reportName_);
    }

    @Override
    public String getReportType() {
        return this.reportType_;
    }

    @Override
    public ByteString getReportTypeBytes() {
        return ByteString.copyFromUtf8(this.reportType_);
    }

    public static Builder newBuilder(ReportRequest reportRequest) {
        return DEFAULT_INSTANCE.createBuilder(reportRequest);
    }

    public static ReportRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ReportRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ReportRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ReportRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ReportRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ReportRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ReportRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ReportRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ReportRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ReportRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ReportRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ReportRequest();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", new Object[]{"num_", "fmnum_", "reportType_", "reportName_", "detail_", "contact_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                Parser<ReportRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ReportRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
