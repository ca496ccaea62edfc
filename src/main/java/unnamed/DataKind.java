package unnamed;

/** The kind of a contact data row, named by its mimetype. */
public class DataKind {
    private final String mimeType;

    public DataKind(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
