package unnamed;

/** The main screen's dialpad state: whether it is up and how tall it is. */
public final class ContactsStatus {
    public final boolean visible;
    public final int height;

    public ContactsStatus(boolean visible, int height) {
        this.visible = visible;
        this.height = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getHeight() {
        return height;
    }

    /** The dialpad carries its own dial button, so the floating button gives way while it is up. */
    public boolean shouldHideFab() {
        return visible;
    }
}
