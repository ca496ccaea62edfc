package unnamed;

/**
 * Told when a list row asks for details: a call log row by its row id, a contact list's row by its contact id
 * or, for the fixed rows (my profile, groups), by a sentinel id.
 */
public interface CallDetailListener {

    default void onCallDetailsRequested(long rowId) {
    }

    default void onContactSelected(long id) {
    }

    /** The call log row whose details show in the other pane (two-pane mode). */
    default void setSelectedDetailId(long rowId) {
    }
}
