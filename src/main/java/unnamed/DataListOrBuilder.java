/*
 * Read access to a protobuf message's repeated ModuleInfo list, shared by message and builder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DataListOrBuilder extends
    MessageLiteOrBuilder {

  List<ModuleInfo> 
      getDataList();

  ModuleInfo getData(int index);

  int getDataCount();
}
