package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RequestOrBuilder extends MessageLiteOrBuilder {
  DataMessage getGen();
  
  DeviceInfo getData();
  
  /**
   * Check hasGen or hasData before relying on the getters; unset fields return defaults.
   */
  boolean hasGen();
  
  boolean hasData();
}
