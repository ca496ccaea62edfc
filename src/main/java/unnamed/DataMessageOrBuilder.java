package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/** Read side of the protobuf-lite message DataMessage (generated-code form). */
public interface DataMessageOrBuilder extends MessageLiteOrBuilder {
    List<CallRecordInfo> getDataList();
    int getDataCount();
    CallRecordInfo getData(int index);
}
