package unnamed;

import android.content.ContentProviderOperation;

/**
 * Helper class to encapsulate a {@link ContentProviderOperation.Builder}.
 */
public class PendingOperation {

    /**
     * Method for getting builder instance.
     *
     * @return returns the builder.
     */
    public ContentProviderOperation.Builder getBuilder() {
        // Returns the stored builder itself, not a copy, so values added through it reach the
        // later build.
        return builder;
    }

    /**
     * Method for getting the back reference index.
     *
     * @return returns the backReferenceIndex.
     */
    public int getBackReferenceIndex() {
        return backReferenceIndex;
    }

    /**
     * This is the builder instance.
     */
    public ContentProviderOperation.Builder builder;
    /**
     * This is the Back Reference Index value.
     */
    public int backReferenceIndex;

    /**
     * This is the construct parameterized.
     *
     * @param builder builder instance.
     * @param backReferenceIndex value for back reference Index
     */
    public PendingOperation(ContentProviderOperation.Builder builder, int backReferenceIndex) {
        // Holds a builder that is not yet built, paired with a back-reference index. The index is
        // stored as given, with no range check.
        this.builder = builder;
        this.backReferenceIndex = backReferenceIndex;
    }

}
