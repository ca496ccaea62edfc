package unnamed;

import com.android.contacts.model.Contact;

/** Whether this app's own editor may edit the contact: a local, writable phone contact. */
public final class EditPermission {
    private EditPermission() {
    }

    public static boolean canEdit(Contact contact) {
        return contact != null && !contact.isDirectoryEntry() && !contact.isReadOnly()
                && !contact.isSimContact() && !contact.isUserProfile();
    }
}
