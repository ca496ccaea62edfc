package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its builder. Each string field is also exposed as its
 * raw UTF-8 bytes.
 */
public interface SignedNonceOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The data.
   */
  com.google.protobuf.ByteString getData();

  /**
   * @return The nonce1.
   */
  java.lang.String getNonce1();
  /**
   * @return The bytes for nonce1.
   */
  com.google.protobuf.ByteString
      getNonce1Bytes();

  /**
   * @return The nonce2.
   */
  java.lang.String getNonce2();
  /**
   * @return The bytes for nonce2.
   */
  com.google.protobuf.ByteString
      getNonce2Bytes();

  /**
   * @return The ts.
   */
  java.lang.String getTs();
  /**
   * @return The bytes for ts.
   */
  com.google.protobuf.ByteString
      getTsBytes();

  /**
   * @return The signature.
   */
  java.lang.String getSignature();
  /**
   * @return The bytes for signature.
   */
  com.google.protobuf.ByteString
      getSignatureBytes();
}
