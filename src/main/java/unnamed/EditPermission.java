package unnamed;

import com.android.contacts.model.Contact;

/**
 * Whether Edit hands the contact to this app's editor as the data of a new contact: a contact of a
 * remote directory, which can't be edited in place. Local contacts are edited on their lookup URI.
 */
public final class EditPermission {
    private EditPermission() {
    }

    public static boolean canEdit(Contact contact) {
        return contact != null && contact.isDirectoryEntry();
    }
}
