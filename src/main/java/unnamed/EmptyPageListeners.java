package unnamed;

/** Listeners of the contacts empty page shown in the split window's placeholder. */
public final class EmptyPageListeners {
    private EmptyPageListeners() {}

    public interface Callback {
        /** Whether the contact list is empty now. */
        void onEmptyChanged(Boolean empty);

        /** The empty page's message; empty for the default text. */
        void onTextChanged(String text);
    }
}
