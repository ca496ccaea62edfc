package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Exposes name, createTime, url and fileMd5, each as a String and as a ByteString.
 */
public interface FileInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The name.
   */
  String getName();
  /**
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * @return The createTime.
   */
  String getCreateTime();
  /**
   * @return The bytes for createTime.
   */
  ByteString
      getCreateTimeBytes();

  /**
   * @return The url.
   */
  String getUrl();
  /**
   * @return The bytes for url.
   */
  ByteString
      getUrlBytes();

  /**
   * @return The fileMd5.
   */
  String getFileMd5();
  /**
   * @return The bytes for fileMd5.
   */
  ByteString
      getFileMd5Bytes();
}
