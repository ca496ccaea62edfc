package unnamed;

/**
 * What a contact detail entry holds for its long-press menu: the text to copy, its label, the
 * mimetype of the data row, the row id and whether the row is the default (super primary) one.
 */
public class DataKind {
    private final String copyText;
    private final String copyLabel;
    private final String mimeType;
    private final long id;
    private final boolean isSuperPrimary;

    public DataKind(String copyText, String copyLabel, String mimeType, long id, boolean isSuperPrimary) {
        this.copyText = copyText;
        this.copyLabel = copyLabel;
        this.mimeType = mimeType;
        this.id = id;
        this.isSuperPrimary = isSuperPrimary;
    }

    public String getCopyText() {
        return copyText;
    }

    public String getCopyLabel() {
        return copyLabel;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getId() {
        return id;
    }

    public boolean isSuperPrimary() {
        return isSuperPrimary;
    }
}
