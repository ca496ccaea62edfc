package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The has methods tell an unset field apart from one explicitly set to its default value.
 */
public interface ColorNetworkOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return Whether the color field is set.
   */
  boolean hasColor();
  /**
   * @return The color.
   */
  int getColor();

  /**
   * @return Whether the network field is set.
   */
  boolean hasNetwork();
  /**
   * @return The network.
   */
  java.lang.String getNetwork();
  /**
   * @return The bytes for network.
   */
  com.google.protobuf.ByteString
      getNetworkBytes();
}
