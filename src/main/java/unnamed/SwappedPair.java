package unnamed;

/**
 * A header/footer row of the detail list (row type 11): left is its action, 1 clears the call
 * log and 2 shows all of it. A right of -1 would make the clear row ignore taps; no caller sets it.
 */
public class SwappedPair {
    private int left;
    private int right;

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    /** The expand/collapse row of a section (row type 15). */
    public static class State {
        /** Whether the section shows its hidden entries. */
        public boolean active;
        /** The section (group) the row belongs to. */
        public int position;
    }
}
