/*
 * Read accessors of a protobuf-lite call settings message: a call id as a string or as bytes, a
 * repeated list of SimSettings.Entry, and int title and label fields. The has-methods tell whether
 * an optional field was set.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CallSettingsOrBuilder extends MessageLiteOrBuilder {
    String getCallId();

    ByteString getCallIdBytes();

    boolean getCanSetDefault();

    SimSettings.Entry getEntries(int i);

    int getEntriesCount();

    List<SimSettings.Entry> getEntriesList();

    int getSetDefaultLabel();

    int getTitle();

    boolean hasCallId();

    boolean hasCanSetDefault();

    boolean hasSetDefaultLabel();

    boolean hasTitle();
}
