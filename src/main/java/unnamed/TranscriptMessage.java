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

public final class TranscriptMessage extends GeneratedMessageLite<TranscriptMessage, TranscriptMessage.TranscriptBuilder> implements TranscriptMessageOrBuilder {
   private int bitField0_;
   public static final int TRANSCRIPT_FIELD_NUMBER = 1;
   private String transcript_ = "";
   private static final TranscriptMessage DEFAULT_INSTANCE;
   private static volatile Parser<TranscriptMessage> PARSER;

   private TranscriptMessage() {
   }

   @Override
   public boolean hasTranscript() {
      return (this.bitField0_ & 1) != 0;
   }

   @Override
   public String getTranscript() {
      return this.transcript_;
   }

   private void setTranscript(String value) {
      value.getClass();
      this.bitField0_ |= 1;
      this.transcript_ = value;
   }

   private void clearTranscript() {
      this.bitField0_ &= -2;
      this.transcript_ = getDefaultInstance().getTranscript();
   }

   @Override
   public ByteString getTranscriptBytes() {
      return ByteString.copyFromUtf8(this.transcript_);
   }

   private void setTranscriptBytes(ByteString value) {
      this.transcript_ = value.toStringUtf8();
      this.bitField0_ |= 1;
   }

   public static TranscriptMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<TranscriptMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new TranscriptMessage();
         case NEW_BUILDER:
            return new TranscriptMessage.TranscriptBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "transcript_"};
            String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<TranscriptMessage> parser = PARSER;
            if (parser == null) {
               synchronized(TranscriptMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static TranscriptMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static TranscriptMessage parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static TranscriptMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static TranscriptMessage parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static TranscriptMessage parseFrom(InputStream input)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static TranscriptMessage parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static TranscriptMessage parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static TranscriptMessage parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static TranscriptMessage parseFrom(CodedInputStream input)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static TranscriptMessage parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static TranscriptBuilder newBuilder() {
      return (TranscriptBuilder) DEFAULT_INSTANCE.createBuilder();
   }
   public static TranscriptBuilder newBuilder(TranscriptMessage prototype) {
      return (TranscriptBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static TranscriptMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   static {
      DEFAULT_INSTANCE = new TranscriptMessage();
      GeneratedMessageLite.registerDefaultInstance(TranscriptMessage.class, DEFAULT_INSTANCE);
   }

   public static final class TranscriptBuilder extends Builder<TranscriptMessage, TranscriptMessage.TranscriptBuilder>
         implements TranscriptMessageOrBuilder {

      private TranscriptBuilder() {
        super(TranscriptMessage.getDefaultValue());
      }

      @Override
      public boolean hasTranscript() {
         return this.instance.hasTranscript();
      }

      @Override
      public String getTranscript() {
        return this.instance.getTranscript();
      }

      public TranscriptBuilder setTranscript(String value) {
         this.copyOnWrite();
        TranscriptMessage.setTranscript2(this.instance, value);
         return this;
      }

     @Override
     public ByteString getTranscriptBytes() {
       return this.instance.getTranscriptBytes();
     }

      public TranscriptBuilder setTranscriptBytes(ByteString value) {
         this.copyOnWrite();
        TranscriptMessage.setTranscriptBytes2(this.instance, value);
         return this;
      }

      public TranscriptBuilder clearTranscript() {
         this.copyOnWrite();
        TranscriptMessage.clearTranscript2(this.instance);
         return this;
      }
   }
   public static void clearTranscript2(TranscriptMessage message) {
     message.clearTranscript();
   }
   public static void setTranscriptBytes2(TranscriptMessage message,ByteString value) {
     message.setTranscriptBytes(value);
   }
   public static void setTranscript2(TranscriptMessage message,String value) {
     message.setTranscript(value);
   }

   public static TranscriptMessage getDefaultValue() {
      return DEFAULT_INSTANCE;
   }

   public static TranscriptMessage parseFrom(
               ByteBuffer data, ExtensionRegistryLite extensionRegistry)
               throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

    }
