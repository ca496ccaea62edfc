/*
 * Protobuf lite read accessors for data bytes and the string fields nonce1, nonce2, ts and
 * signature, each also available as UTF-8 bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SignedPayloadOrBuilder extends MessageLiteOrBuilder {
  ByteString getData();

  String getNonce1();

  ByteString getNonce1Bytes();

  String getNonce2();

  ByteString getNonce2Bytes();

  String getTs();

  ByteString getTsBytes();

  String getSignature();

  com.google.protobuf.ByteString getSignatureBytes();
}
