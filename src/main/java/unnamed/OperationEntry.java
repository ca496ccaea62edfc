package unnamed;

import android.content.ContentProviderOperation;

/**
 * Helper class to encapsulate a {@link ContentProviderOperation}.
 */
public class OperationEntry {

    /**
     * Method for getting contentProviderOperation.
     *
     * @return returns the operation.
     */
    public ContentProviderOperation getOperation() {
        // Returns the stored operation itself, not a copy.
        return operation;
    }

    /**
     * Method for getting back reference index.
     *
     * @return returns the backReferenceIndex.
     */
    public int getBackReferenceIndex() {
        return backReferenceIndex;
    }

    /**
     * This is the content provide operation.
     */
    public ContentProviderOperation operation;
    /**
     * This is the Back Reference Index value.
     */
    public int backReferenceIndex;

    /**
     * This is the construct parameterized.
     *
     * @param operation content provider operation instance.
     * @param backReferenceIndex value for back reference Index
     */
    public OperationEntry(ContentProviderOperation operation, int backReferenceIndex) {
        // Pairs an already built operation with its back-reference index. Both fields are public
        // and may be reassigned after construction.
        this.operation = operation;
        this.backReferenceIndex = backReferenceIndex;
    }

}
