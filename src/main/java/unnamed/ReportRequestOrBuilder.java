package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the protobuf-lite message ReportRequest (generated-code form). */
public interface ReportRequestOrBuilder extends MessageLiteOrBuilder {
    String getContact();
    ByteString getContactBytes();
    String getDetail();
    ByteString getDetailBytes();
    String getFmnum();
    ByteString getFmnumBytes();
    String getNum();
    ByteString getNumBytes();
    String getReportName();
    ByteString getReportNameBytes();
    String getReportType();
    ByteString getReportTypeBytes();
}
