package unnamed;

import com.android.vcard.VCardEntry;

/**
 * Interface for listener of VCard import process.
 */
public interface VCardParseListener {

    /**
     * Called at the beginning of the parse process.
     */
    void onStart();

    /**
     * Called at the middle of the parse process, if a
     * {@link VCardEntry} is successfully parsed.
     *
     * @param contactStruct A contact data.
     */
    void onEntryParsed(VCardEntry contactStruct);

    /**
     * Called at the end of the parse process.
     */
    void onImportFinished();
}
