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

public final class ContactRename extends
GeneratedMessageLite<ContactRename,ContactRename.Builder> implements ContactRenameOrBuilder{
private ContactRename() {}
public static final int NUM_FIELD_NUMBER=1;
private String num_="";
public String getNum(){return num_;}
public ByteString getNumBytes(){return ByteString.copyFromUtf8(num_);}
private void setNum(String value){ value.getClass();num_=value;}
private void clearNum(){num_=getDefaultInstance().getNum();}
private void setNumBytes(ByteString value){checkByteStringIsUtf8(value);num_=value.toStringUtf8();}

public static final int FMNUM_FIELD_NUMBER=2;
private String fmnum_="";
public String getFmnum(){return fmnum_;}
public ByteString getFmnumBytes(){return ByteString.copyFromUtf8(fmnum_);}
private void setFmnum(String value){ value.getClass();fmnum_=value;}
private void clearFmnum(){fmnum_=getDefaultInstance().getFmnum();}
private void setFmnumBytes(ByteString value){checkByteStringIsUtf8(value);fmnum_=value.toStringUtf8();}

public static final int NEWNAME_FIELD_NUMBER=3;
private String newName_="";
public String getNewName(){return newName_;}
public ByteString getNewNameBytes(){return ByteString.copyFromUtf8(newName_);}
private void setNewName(String value){ value.getClass();newName_=value;}
private void clearNewName(){newName_=getDefaultInstance().getNewName();}
private void setNewNameBytes(ByteString value){checkByteStringIsUtf8(value);newName_=value.toStringUtf8();}


public static final int ORIGINALNAME_FIELD_NUMBER=4;
private String originalName_="";
public String getOriginalName(){return originalName_;}
public ByteString getOriginalNameBytes(){return ByteString.copyFromUtf8(originalName_);}
private void setOriginalName(String value){ value.getClass();originalName_=value;}
private void clearOriginalName(){originalName_=getDefaultInstance().getOriginalName();}
private void setOriginalNameBytes(ByteString value){checkByteStringIsUtf8(value);originalName_=value.toStringUtf8();}

public static final int REMARK_FIELD_NUMBER=5;
private String remark_="";
public String getRemark(){return remark_;}
public ByteString getRemarkBytes(){return ByteString.copyFromUtf8(remark_);}
private void setRemark(String value){ value.getClass();remark_=value;}
private void clearRemark(){remark_=getDefaultInstance().getRemark();}
private void setRemarkBytes(ByteString value){checkByteStringIsUtf8(value);remark_=value.toStringUtf8();}

public static final int CONTACT_FIELD_NUMBER=6;
private String contact_="";
public String getContact(){return contact_;}
public ByteString getContactBytes(){return ByteString.copyFromUtf8(contact_);}
private void setContact(String value){ value.getClass();contact_=value;}
private void clearContact(){contact_=getDefaultInstance().getContact();}
private void setContactBytes(ByteString value){checkByteStringIsUtf8(value);contact_=value.toStringUtf8();}



public static ContactRename getDefaultInstance(){ return DEFAULT_INSTANCE;}
public static Parser<ContactRename> parser(){ return DEFAULT_INSTANCE.getParserForType();}
public static ContactRename parseFrom(ByteBuffer data)
throws InvalidProtocolBufferException {
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
}
public static ContactRename parseFrom(ByteBuffer data,ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException{
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static ContactRename parseFrom(ByteString data)
throws InvalidProtocolBufferException{
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
}
public static ContactRename parseFrom(
ByteString data,ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static ContactRename parseFrom(byte[] data) throws InvalidProtocolBufferException {
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
}
public static ContactRename parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static ContactRename parseFrom(InputStream input) throws IOException {
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
}
public static ContactRename parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry)
throws IOException {
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static ContactRename parseDelimitedFrom(InputStream input) throws IOException {
return parseDelimitedFrom(DEFAULT_INSTANCE, input);
}
public static ContactRename parseDelimitedFrom(
InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static ContactRename parseFrom(CodedInputStream input) throws IOException {
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
}
public static ContactRename parseFrom(
CodedInputStream input, ExtensionRegistryLite extensionRegistry)
throws IOException{
return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}

public static Builder newBuilder() {
return (Builder) DEFAULT_INSTANCE.createBuilder();
}
public static Builder newBuilder(ContactRename prototype) {
return DEFAULT_INSTANCE.createBuilder(prototype);
}


@Override
public final Object dynamicMethod(MethodToInvoke method,Object arg0, Object arg1) {
switch (method) {
case NEW_MUTABLE_INSTANCE:{
return new ContactRename();
}
case NEW_BUILDER:{
return new Builder();
}
case BUILD_MESSAGE_INFO:{
Object[] objects=new Object[]{"num_","fmnum_","newName_","originalName_","remark_","contact_"
};
String info =
"\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001"+
"\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
return newMessageInfo(DEFAULT_INSTANCE,info,objects);
}
case GET_DEFAULT_INSTANCE:{
return DEFAULT_INSTANCE;
}
case GET_PARSER:{
Parser<ContactRename> parser = PARSER;
if(parser ==null){
synchronized (ContactRename.class){
parser =PARSER;
if(parser ==null){
parser =new DefaultInstanceBasedParser<ContactRename>(DEFAULT_INSTANCE);
PARSER =parser;
}
}
}
return parser;
}
case GET_MEMOIZED_IS_INITIALIZED:{
return Byte.valueOf((byte)1);
}
case SET_MEMOIZED_IS_INITIALIZED:{
return null;
}
default:
throw new UnsupportedOperationException();
}
}

public static final class Builder extends 
    GeneratedMessageLite.Builder<ContactRename,Builder> implements ContactRenameOrBuilder{
        private Builder(){
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getNum(){
            return instance.getNum();
        }
        @Override
        public ByteString getNumBytes(){
            return instance.getNumBytes();
        }
        public Builder setNum(String value){
            copyOnWrite();
            instance.setNum(value);
            return this;
        }
        public Builder clearNum(){
            copyOnWrite();
            instance.clearNum();
            return this;
        }
        public Builder setNumBytes(ByteString value){
            copyOnWrite();
            instance.setNumBytes(value);
            return this;
        }

        @Override
        public String getFmnum(){
            return instance.getFmnum();
        }
        @Override
        public ByteString getFmnumBytes(){
            return instance.getFmnumBytes();
        }
        public Builder setFmnum(String value){
            copyOnWrite();
            instance.setFmnum(value);
            return this;
        }
        public Builder clearFmnum(){
            copyOnWrite();
            instance.clearFmnum();
            return this;
        }
        public Builder setFmnumBytes(ByteString value){
            copyOnWrite();
            instance.setFmnumBytes(value);
            return this;
        }

        @Override
        public String getNewName(){
            return instance.getNewName();
        }
        @Override
        public ByteString getNewNameBytes(){
            return instance.getNewNameBytes();
        }
        public Builder setNewName(String value){
            copyOnWrite();
            instance.setNewName(value);
            return this;
        }
        public Builder clearNewName(){
            copyOnWrite();
            instance.clearNewName();
            return this;
        }
        public Builder setNewNameBytes(ByteString value){
            copyOnWrite();
            instance.setNewNameBytes(value);
            return this;
        }

        @Override
        public String getOriginalName(){
            return instance.getOriginalName();
        }
        @Override
        public ByteString getOriginalNameBytes(){
            return instance.getOriginalNameBytes();
        }
        public Builder setOriginalName(String value){
            copyOnWrite();
            instance.setOriginalName(value);
            return this;
        }
        public Builder clearOriginalName(){
            copyOnWrite();
            instance.clearOriginalName();
            return this;
        }
        public Builder setOriginalNameBytes(ByteString value){
            copyOnWrite();
            instance.setOriginalNameBytes(value);
            return this;
        }

        @Override
        public String getRemark(){
            return instance.getRemark();
        }
        @Override
        public ByteString getRemarkBytes(){
            return instance.getRemarkBytes();
        }
        public Builder setRemark(String value){
            copyOnWrite();
            instance.setRemark(value);
            return this;
        }
        public Builder clearRemark(){
            copyOnWrite();
            instance.clearRemark();
            return this;
        }
        public Builder setRemarkBytes(ByteString value){
            copyOnWrite();
            instance.setRemarkBytes(value);
            return this;
        }

        @Override
        public String getContact(){
            return instance.getContact();
        }
        @Override
        public ByteString getContactBytes(){
            return instance.getContactBytes();
        }
        public Builder setContact(String value){
            copyOnWrite();
            instance.setContact(value);
            return this;
        }
        public Builder clearContact(){
            copyOnWrite();
            instance.clearContact();
            return this;
        }
        public Builder setContactBytes(ByteString value){
            copyOnWrite();
            instance.setContactBytes(value);
            return this;
        }
}
    private static final ContactRename DEFAULT_INSTANCE;
    static{
        ContactRename defaultinstance=new ContactRename();
        DEFAULT_INSTANCE = defaultinstance;
        GeneratedMessageLite.registerDefaultInstance(ContactRename.class, defaultinstance);
    }
    private static volatile com.google.protobuf.Parser<ContactRename> PARSER;
}
