package unnamed;

import com.android.dialer.logging.ContactSource$Type;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CachedContactInfo extends GeneratedMessageLite<CachedContactInfo, CachedContactInfo.CachedContactInfoBuilder> implements CachedContactInfoOrBuilder {
    public static final int CAN_REPORT_AS_INVALID_NUMBER_FIELD_NUMBER = 7;
    public static final int CAN_SUPPORT_CARRIER_VIDEO_CALL_FIELD_NUMBER = 12;
    public static final int CONTACT_SOURCE_FIELD_NUMBER = 11;
    public static final int GEOLOCATION_FIELD_NUMBER = 13;
    public static final int IS_BLOCKED_FIELD_NUMBER = 9;
    public static final int IS_BUSINESS_FIELD_NUMBER = 6;
    public static final int IS_CP2_INFO_INCOMPLETE_FIELD_NUMBER = 8;
    public static final int IS_EMERGENCY_NUMBER_FIELD_NUMBER = 14;
    public static final int IS_SPAM_FIELD_NUMBER = 10;
    public static final int LOOKUP_URI_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int NUMBER_TYPE_LABEL_FIELD_NUMBER = 5;
    public static final int PHOTO_ID_FIELD_NUMBER = 3;
    public static final int PHOTO_URI_FIELD_NUMBER = 2;
    private boolean canReportAsInvalidNumber_;
    private boolean canSupportCarrierVideoCall_;
    private int contactSource_;
    private boolean isBlocked_;
    private boolean isBusiness_;
    private boolean isCp2InfoIncomplete_;
    private boolean isEmergencyNumber_;
    private boolean isSpam_;
    private long photoId_;
    private int bitField0_;
    private String name_ = "";
    private String photoUri_ = "";
    private String lookupUri_ = "";
    private String numberTypeLabel_ = "";
    private String geolocation_ = "";

    private CachedContactInfo() {
    }

    private void clearCanReportAsInvalidNumber() {
        this.bitField0_ &= -65;
        this.canReportAsInvalidNumber_ = false;
    }

    private void clearCanSupportCarrierVideoCall() {
        this.bitField0_ &= -2049;
        this.canSupportCarrierVideoCall_ = false;
    }

    private void clearContactSource() {
        this.bitField0_ &= -1025;
        this.contactSource_ = 0;
    }

    private void clearGeolocation() {
        this.bitField0_ &= -4097;
        this.geolocation_ = getDefaultInstance().getGeolocation();
    }

    private void clearIsBlocked() {
        this.bitField0_ &= -257;
        this.isBlocked_ = false;
    }

    private void clearIsBusiness() {
        this.bitField0_ &= -33;
        this.isBusiness_ = false;
    }

    private void clearIsCp2InfoIncomplete() {
        this.bitField0_ &= -129;
        this.isCp2InfoIncomplete_ = false;
    }

    private void clearIsEmergencyNumber() {
        this.bitField0_ &= -8193;
        this.isEmergencyNumber_ = false;
    }

    private void clearIsSpam() {
        this.bitField0_ &= -513;
        this.isSpam_ = false;
    }

    private void clearLookupUri() {
        this.bitField0_ &= -9;
        this.lookupUri_ = getDefaultInstance().getLookupUri();
    }

    private void clearName() {
        this.bitField0_ &= -2;
        this.name_ = getDefaultInstance().getName();
    }

    private void clearNumberTypeLabel() {
        this.bitField0_ &= -17;
        this.numberTypeLabel_ = getDefaultInstance().getNumberTypeLabel();
    }

    private void clearPhotoId() {
        this.bitField0_ &= -5;
        this.photoId_ = 0L;
    }

    private void clearPhotoUri() {
        this.bitField0_ &= -3;
        this.photoUri_ = getDefaultInstance().getPhotoUri();
    }

    public static CachedContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CachedContactInfoBuilder newBuilder() {
        return (CachedContactInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CachedContactInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CachedContactInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setCanReportAsInvalidNumber(boolean z) {
        this.bitField0_ |= 64;
        this.canReportAsInvalidNumber_ = z;
    }

    private void setCanSupportCarrierVideoCall(boolean z) {
        this.bitField0_ |= 2048;
        this.canSupportCarrierVideoCall_ = z;
    }

    private void setContactSource(ContactSource$Type contactSource$Type) {
        this.contactSource_ = contactSource$Type.getNumber();
        this.bitField0_ |= 1024;
    }

    private void setGeolocation(String str) {
        str.getClass();
        this.bitField0_ |= 4096;
        this.geolocation_ = str;
    }

    private void setGeolocationBytes(ByteString byteString) {
        this.geolocation_ = byteString.toStringUtf8();
        this.bitField0_ |= 4096;
    }

    private void setIsBlocked(boolean z) {
        this.bitField0_ |= 256;
        this.isBlocked_ = z;
    }

    private void setIsBusiness(boolean z) {
        this.bitField0_ |= 32;
        this.isBusiness_ = z;
    }

    private void setIsCp2InfoIncomplete(boolean z) {
        this.bitField0_ |= 128;
        this.isCp2InfoIncomplete_ = z;
    }

    private void setIsEmergencyNumber(boolean z) {
        this.bitField0_ |= 8192;
        this.isEmergencyNumber_ = z;
    }

    private void setIsSpam(boolean z) {
        this.bitField0_ |= 512;
        this.isSpam_ = z;
    }

    private void setLookupUri(String str) {
        str.getClass();
        this.bitField0_ |= 8;
        this.lookupUri_ = str;
    }

    private void setLookupUriBytes(ByteString byteString) {
        this.lookupUri_ = byteString.toStringUtf8();
        this.bitField0_ |= 8;
    }

    private void setName(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        this.name_ = byteString.toStringUtf8();
        this.bitField0_ |= 1;
    }

    private void setNumberTypeLabel(String str) {
        str.getClass();
        this.bitField0_ |= 16;
        this.numberTypeLabel_ = str;
    }

    private void setNumberTypeLabelBytes(ByteString byteString) {
        this.numberTypeLabel_ = byteString.toStringUtf8();
        this.bitField0_ |= 16;
    }

    private void setPhotoId(long j) {
        this.bitField0_ |= 4;
        this.photoId_ = j;
    }

    private void setPhotoUri(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.photoUri_ = str;
    }

    private void setPhotoUriBytes(ByteString byteString) {
        this.photoUri_ = byteString.toStringUtf8();
        this.bitField0_ |= 2;
    }

    public static Parser<CachedContactInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static CachedContactInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CachedContactInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CachedContactInfo();
            case NEW_BUILDER:
                return new CachedContactInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"bitField0_", "name_", "photoUri_", "photoId_", "lookupUri_", "numberTypeLabel_", "isBusiness_", "canReportAsInvalidNumber_", "isCp2InfoIncomplete_", "isBlocked_", "isSpam_", "contactSource_", ContactSource$Type.internalGetVerifier(), "canSupportCarrierVideoCall_", "geolocation_", "isEmergencyNumber_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000e\0\u0001\u0001\u000e\u000e\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0003\u1002\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1007\u0005\u0007\u1007\u0006\b\u1007\u0007\t\u1007\b\n\u1007\t\u000b\u100c\n\f\u1007\u000b\r\u1008\f\u000e\u1007\r", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CachedContactInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CachedContactInfo.class) {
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
    public boolean getCanReportAsInvalidNumber() {
        return this.canReportAsInvalidNumber_;
    }

    @Override
    public boolean getCanSupportCarrierVideoCall() {
        return this.canSupportCarrierVideoCall_;
    }

    @Override
    public ContactSource$Type getContactSource() {
        ContactSource$Type forNumber = ContactSource$Type.forNumber(this.contactSource_);
        return forNumber == null ? ContactSource$Type.UNKNOWN_SOURCE_TYPE : forNumber;
    }

    @Override
    public String getGeolocation() {
        return this.geolocation_;
    }

    @Override
    public ByteString getGeolocationBytes() {
        return ByteString.copyFromUtf8(this.geolocation_);
    }

    @Override
    public boolean getIsBlocked() {
        return this.isBlocked_;
    }

    @Override
    public boolean getIsBusiness() {
        return this.isBusiness_;
    }

    @Override
    public boolean getIsCp2InfoIncomplete() {
        return this.isCp2InfoIncomplete_;
    }

    @Override
    public boolean getIsEmergencyNumber() {
        return this.isEmergencyNumber_;
    }

    @Override
    public boolean getIsSpam() {
        return this.isSpam_;
    }

    @Override
    public String getLookupUri() {
        return this.lookupUri_;
    }

    @Override
    public ByteString getLookupUriBytes() {
        return ByteString.copyFromUtf8(this.lookupUri_);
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
    public String getNumberTypeLabel() {
        return this.numberTypeLabel_;
    }

    @Override
    public ByteString getNumberTypeLabelBytes() {
        return ByteString.copyFromUtf8(this.numberTypeLabel_);
    }

    @Override
    public long getPhotoId() {
        return this.photoId_;
    }

    @Override
    public String getPhotoUri() {
        return this.photoUri_;
    }

    @Override
    public ByteString getPhotoUriBytes() {
        return ByteString.copyFromUtf8(this.photoUri_);
    }

    @Override
    public boolean hasCanReportAsInvalidNumber() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public boolean hasCanSupportCarrierVideoCall() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override
    public boolean hasContactSource() {
        return (this.bitField0_ & 1024) != 0;
    }

    @Override
    public boolean hasGeolocation() {
        return (this.bitField0_ & 4096) != 0;
    }

    @Override
    public boolean hasIsBlocked() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override
    public boolean hasIsBusiness() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public boolean hasIsCp2InfoIncomplete() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override
    public boolean hasIsEmergencyNumber() {
        return (this.bitField0_ & 8192) != 0;
    }

    @Override
    public boolean hasIsSpam() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override
    public boolean hasLookupUri() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasNumberTypeLabel() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasPhotoId() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasPhotoUri() {
        return (this.bitField0_ & 2) != 0;
    }

    public static CachedContactInfoBuilder newBuilder(CachedContactInfo cachedContactInfo) {
        return (CachedContactInfoBuilder) DEFAULT_INSTANCE.createBuilder(cachedContactInfo);
    }

    public static CachedContactInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CachedContactInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CachedContactInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CachedContactInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static CachedContactInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CachedContactInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CachedContactInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CachedContactInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class CachedContactInfoBuilder extends GeneratedMessageLite.Builder<CachedContactInfo, CachedContactInfoBuilder> implements CachedContactInfoOrBuilder {
        private CachedContactInfoBuilder() {
            super(CachedContactInfo.getSharedDefaultInstance());
        }

        public CachedContactInfoBuilder clearCanReportAsInvalidNumber() {
            copyOnWrite();
            CachedContactInfo.resetCanReportAsInvalidNumber(instance);
            return this;
        }

        public CachedContactInfoBuilder clearCanSupportCarrierVideoCall() {
            copyOnWrite();
            CachedContactInfo.resetCanSupportCarrierVideoCall(instance);
            return this;
        }

        public CachedContactInfoBuilder clearContactSource() {
            copyOnWrite();
            CachedContactInfo.resetContactSource(instance);
            return this;
        }

        public CachedContactInfoBuilder clearGeolocation() {
            copyOnWrite();
            CachedContactInfo.resetGeolocation(instance);
            return this;
        }

        public CachedContactInfoBuilder clearIsBlocked() {
            copyOnWrite();
            CachedContactInfo.resetIsBlocked(instance);
            return this;
        }

        public CachedContactInfoBuilder clearIsBusiness() {
            copyOnWrite();
            CachedContactInfo.resetIsBusiness(instance);
            return this;
        }

        public CachedContactInfoBuilder clearIsCp2InfoIncomplete() {
            copyOnWrite();
            CachedContactInfo.resetIsCp2InfoIncomplete(instance);
            return this;
        }

        public CachedContactInfoBuilder clearIsEmergencyNumber() {
            copyOnWrite();
            CachedContactInfo.resetIsEmergencyNumber(instance);
            return this;
        }

        public CachedContactInfoBuilder clearIsSpam() {
            copyOnWrite();
            CachedContactInfo.resetIsSpam(instance);
            return this;
        }

        public CachedContactInfoBuilder clearLookupUri() {
            copyOnWrite();
            CachedContactInfo.resetLookupUri(instance);
            return this;
        }

        public CachedContactInfoBuilder clearName() {
            copyOnWrite();
            CachedContactInfo.resetName(instance);
            return this;
        }

        public CachedContactInfoBuilder clearNumberTypeLabel() {
            copyOnWrite();
            CachedContactInfo.resetNumberTypeLabel(instance);
            return this;
        }

        public CachedContactInfoBuilder clearPhotoId() {
            copyOnWrite();
            CachedContactInfo.resetPhotoId(instance);
            return this;
        }

        public CachedContactInfoBuilder clearPhotoUri() {
            copyOnWrite();
            CachedContactInfo.resetPhotoUri(instance);
            return this;
        }

        @Override
        public boolean getCanReportAsInvalidNumber() {
            return instance.getCanReportAsInvalidNumber();
        }

        @Override
        public boolean getCanSupportCarrierVideoCall() {
            return instance.getCanSupportCarrierVideoCall();
        }

        @Override
        public ContactSource$Type getContactSource() {
            return instance.getContactSource();
        }

        @Override
        public String getGeolocation() {
            return instance.getGeolocation();
        }

        @Override
        public ByteString getGeolocationBytes() {
            return instance.getGeolocationBytes();
        }

        @Override
        public boolean getIsBlocked() {
            return instance.getIsBlocked();
        }

        @Override
        public boolean getIsBusiness() {
            return instance.getIsBusiness();
        }

        @Override
        public boolean getIsCp2InfoIncomplete() {
            return instance.getIsCp2InfoIncomplete();
        }

        @Override
        public boolean getIsEmergencyNumber() {
            return instance.getIsEmergencyNumber();
        }

        @Override
        public boolean getIsSpam() {
            return instance.getIsSpam();
        }

        @Override
        public String getLookupUri() {
            return instance.getLookupUri();
        }

        @Override
        public ByteString getLookupUriBytes() {
            return instance.getLookupUriBytes();
        }

        @Override
        public String getName() {
            return instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        @Override
        public String getNumberTypeLabel() {
            return instance.getNumberTypeLabel();
        }

        @Override
        public ByteString getNumberTypeLabelBytes() {
            return instance.getNumberTypeLabelBytes();
        }

        @Override
        public long getPhotoId() {
            return instance.getPhotoId();
        }

        @Override
        public String getPhotoUri() {
            return instance.getPhotoUri();
        }

        @Override
        public ByteString getPhotoUriBytes() {
            return instance.getPhotoUriBytes();
        }

        @Override
        public boolean hasCanReportAsInvalidNumber() {
            return instance.hasCanReportAsInvalidNumber();
        }

        @Override
        public boolean hasCanSupportCarrierVideoCall() {
            return instance.hasCanSupportCarrierVideoCall();
        }

        @Override
        public boolean hasContactSource() {
            return instance.hasContactSource();
        }

        @Override
        public boolean hasGeolocation() {
            return instance.hasGeolocation();
        }

        @Override
        public boolean hasIsBlocked() {
            return instance.hasIsBlocked();
        }

        @Override
        public boolean hasIsBusiness() {
            return instance.hasIsBusiness();
        }

        @Override
        public boolean hasIsCp2InfoIncomplete() {
            return instance.hasIsCp2InfoIncomplete();
        }

        @Override
        public boolean hasIsEmergencyNumber() {
            return instance.hasIsEmergencyNumber();
        }

        @Override
        public boolean hasIsSpam() {
            return instance.hasIsSpam();
        }

        @Override
        public boolean hasLookupUri() {
            return instance.hasLookupUri();
        }

        @Override
        public boolean hasName() {
            return instance.hasName();
        }

        @Override
        public boolean hasNumberTypeLabel() {
            return instance.hasNumberTypeLabel();
        }

        @Override
        public boolean hasPhotoId() {
            return instance.hasPhotoId();
        }

        @Override
        public boolean hasPhotoUri() {
            return instance.hasPhotoUri();
        }

        public CachedContactInfoBuilder setCanReportAsInvalidNumber(boolean z) {
            copyOnWrite();
            CachedContactInfo.assignCanReportAsInvalidNumber(instance, z);
            return this;
        }

        public CachedContactInfoBuilder setCanSupportCarrierVideoCall(boolean z) {
            copyOnWrite();
            CachedContactInfo.assignCanSupportCarrierVideoCall(instance, z);
            return this;
        }

        public CachedContactInfoBuilder setContactSource(ContactSource$Type contactSource$Type) {
            copyOnWrite();
            CachedContactInfo.assignContactSource(instance, contactSource$Type);
            return this;
        }

        public CachedContactInfoBuilder setGeolocation(String str) {
            copyOnWrite();
            CachedContactInfo.assignGeolocation(instance, str);
            return this;
        }

        public CachedContactInfoBuilder setGeolocationBytes(ByteString byteString) {
            copyOnWrite();
            CachedContactInfo.assignGeolocationBytes(instance, byteString);
            return this;
        }

        public CachedContactInfoBuilder setIsBlocked(boolean z) {
            copyOnWrite();
            CachedContactInfo.assignIsBlocked(instance, z);
            return this;
        }

        public CachedContactInfoBuilder setIsBusiness(boolean z) {
            copyOnWrite();
            CachedContactInfo.assignIsBusiness(instance, z);
            return this;
        }

        public CachedContactInfoBuilder setIsCp2InfoIncomplete(boolean z) {
            copyOnWrite();
            CachedContactInfo.assignIsCp2InfoIncomplete(instance, z);
            return this;
        }

        public CachedContactInfoBuilder setIsEmergencyNumber(boolean z) {
            copyOnWrite();
            CachedContactInfo.assignIsEmergencyNumber(instance, z);
            return this;
        }

        public CachedContactInfoBuilder setIsSpam(boolean z) {
            copyOnWrite();
            CachedContactInfo.assignIsSpam(instance, z);
            return this;
        }

        public CachedContactInfoBuilder setLookupUri(String str) {
            copyOnWrite();
            CachedContactInfo.assignLookupUri(instance, str);
            return this;
        }

        public CachedContactInfoBuilder setLookupUriBytes(ByteString byteString) {
            copyOnWrite();
            CachedContactInfo.assignLookupUriBytes(instance, byteString);
            return this;
        }

        public CachedContactInfoBuilder setName(String str) {
            copyOnWrite();
            CachedContactInfo.assignName(instance, str);
            return this;
        }

        public CachedContactInfoBuilder setNameBytes(ByteString byteString) {
            copyOnWrite();
            CachedContactInfo.assignNameBytes(instance, byteString);
            return this;
        }

        public CachedContactInfoBuilder setNumberTypeLabel(String str) {
            copyOnWrite();
            CachedContactInfo.assignNumberTypeLabel(instance, str);
            return this;
        }

        public CachedContactInfoBuilder setNumberTypeLabelBytes(ByteString byteString) {
            copyOnWrite();
            CachedContactInfo.assignNumberTypeLabelBytes(instance, byteString);
            return this;
        }

        public CachedContactInfoBuilder setPhotoId(long j) {
            copyOnWrite();
            CachedContactInfo.assignPhotoId(instance, j);
            return this;
        }

        public CachedContactInfoBuilder setPhotoUri(String str) {
            copyOnWrite();
            CachedContactInfo.assignPhotoUri(instance, str);
            return this;
        }

        public CachedContactInfoBuilder setPhotoUriBytes(ByteString byteString) {
            copyOnWrite();
            CachedContactInfo.assignPhotoUriBytes(instance, byteString);
            return this;
        }
    }

    public static CachedContactInfo getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetCanReportAsInvalidNumber(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearCanReportAsInvalidNumber();
    }

    private static final CachedContactInfo DEFAULT_INSTANCE = new CachedContactInfo();
    private static volatile Parser<CachedContactInfo> PARSER;

    public static void resetCanSupportCarrierVideoCall(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearCanSupportCarrierVideoCall();
    }

    public static void resetContactSource(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearContactSource();
    }

    public static void resetGeolocation(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearGeolocation();
    }

    public static void resetIsBlocked(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearIsBlocked();
    }

    public static void resetIsBusiness(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearIsBusiness();
    }

    public static void resetIsCp2InfoIncomplete(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearIsCp2InfoIncomplete();
    }

    public static void resetIsEmergencyNumber(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearIsEmergencyNumber();
    }

    public static void resetIsSpam(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearIsSpam();
    }

    public static void resetLookupUri(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearLookupUri();
    }

    public static void resetName(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearName();
    }

    public static void resetNumberTypeLabel(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearNumberTypeLabel();
    }

    public static void resetPhotoId(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearPhotoId();
    }

    public static void resetPhotoUri(CachedContactInfo cachedContactInfo) {
        cachedContactInfo.clearPhotoUri();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CachedContactInfo.class, DEFAULT_INSTANCE);
    }

    public static void assignName(CachedContactInfo cachedContactInfo, String str) {
        cachedContactInfo.setName(str);
    }

    public static void assignNameBytes(CachedContactInfo cachedContactInfo, ByteString byteString) {
        cachedContactInfo.setNameBytes(byteString);
    }

    public static void assignNumberTypeLabel(CachedContactInfo cachedContactInfo, String str) {
        cachedContactInfo.setNumberTypeLabel(str);
    }

    public static void assignNumberTypeLabelBytes(CachedContactInfo cachedContactInfo, ByteString byteString) {
        cachedContactInfo.setNumberTypeLabelBytes(byteString);
    }

    public static void assignPhotoId(CachedContactInfo cachedContactInfo, long j) {
        cachedContactInfo.setPhotoId(j);
    }

    public static void assignPhotoUri(CachedContactInfo cachedContactInfo, String str) {
        cachedContactInfo.setPhotoUri(str);
    }

    public static void assignPhotoUriBytes(CachedContactInfo cachedContactInfo, ByteString byteString) {
        cachedContactInfo.setPhotoUriBytes(byteString);
    }

    public static void assignCanReportAsInvalidNumber(CachedContactInfo cachedContactInfo, boolean z) {
        cachedContactInfo.setCanReportAsInvalidNumber(z);
    }

    public static void assignCanSupportCarrierVideoCall(CachedContactInfo cachedContactInfo, boolean z) {
        cachedContactInfo.setCanSupportCarrierVideoCall(z);
    }

    public static void assignContactSource(CachedContactInfo cachedContactInfo, ContactSource$Type contactSource$Type) {
        cachedContactInfo.setContactSource(contactSource$Type);
    }

    public static void assignGeolocation(CachedContactInfo cachedContactInfo, String str) {
        cachedContactInfo.setGeolocation(str);
    }

    public static void assignGeolocationBytes(CachedContactInfo cachedContactInfo, ByteString byteString) {
        cachedContactInfo.setGeolocationBytes(byteString);
    }

    public static void assignIsBlocked(CachedContactInfo cachedContactInfo, boolean z) {
        cachedContactInfo.setIsBlocked(z);
    }

    public static void assignIsBusiness(CachedContactInfo cachedContactInfo, boolean z) {
        cachedContactInfo.setIsBusiness(z);
    }

    public static void assignIsCp2InfoIncomplete(CachedContactInfo cachedContactInfo, boolean z) {
        cachedContactInfo.setIsCp2InfoIncomplete(z);
    }

    public static void assignIsEmergencyNumber(CachedContactInfo cachedContactInfo, boolean z) {
        cachedContactInfo.setIsEmergencyNumber(z);
    }

    public static void assignIsSpam(CachedContactInfo cachedContactInfo, boolean z) {
        cachedContactInfo.setIsSpam(z);
    }

    public static void assignLookupUri(CachedContactInfo cachedContactInfo, String str) {
        cachedContactInfo.setLookupUri(str);
    }

    public static void assignLookupUriBytes(CachedContactInfo cachedContactInfo, ByteString byteString) {
        cachedContactInfo.setLookupUriBytes(byteString);
    }
}
