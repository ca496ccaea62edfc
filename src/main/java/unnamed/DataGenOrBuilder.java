/*
 * Read-only protobuf accessors for two message fields, each with a presence check.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DataGenOrBuilder extends MessageLiteOrBuilder {
    boolean hasGen();

    MarkerRecord getGen();

    boolean hasData();

    DeviceInfo getData();
}
