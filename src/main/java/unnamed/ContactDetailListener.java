/*
 * Callbacks for a contact detail screen: the loaded contact, updated call-log entries with a
 * theSame flag, loading state, and group actions.
 */
package unnamed;

import com.android.contacts.model.Contact;

import java.util.List;

public interface ContactDetailListener {
    public void onContactLoaded(Contact contact);
    public void onEntriesUpdated(List<ContactCallLogEntry> data, boolean theSame);
    public void setLoading(boolean loading);
    public void onAction(ContactGroupData action);
}
