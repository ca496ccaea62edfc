/*
 * Shows a contact list and reports the URI of a tapped entry to the listener set through
 * setContactListener. O1 and r2 both branch on c2(), so the adapter class created in O1 is the one
 * r2 casts P1() to and asks for a URI. notifyContactSelected calls the listener directly, so it
 * must be set before any item is picked.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.contacts.R;
import com.android.contacts.list.c;
import com.android.contacts.list.d;

/**
 * Fragment containing a contact list used for contact picking.
 */
public class ContactPickerFragment extends d<c> {

    public ContactSelectionListener contactListener;

    public ContactPickerFragment() {
        S2(false);
        Q2(true);
        V2(true);
        F2(3);
    }

    @Override
    public c O1() {
        // When c2() is false a ContactEntryListAdapter is built, otherwise a
        // ContactEntryPickerAdapter; the two branches pass opposite flags to U and N0.
        if (!c2()) {
            ContactEntryListAdapter adapter = new ContactEntryListAdapter(getActivity());
            adapter.U(true);
            adapter.N0(true);
            return adapter;
        } else {
            ContactEntryPickerAdapter adapter = new ContactEntryPickerAdapter(getActivity());
            adapter.U(false);
            adapter.N0(false);
            return adapter;
        }
    }

    @Override
    public View Y1(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.contact_list_content, null);
        return view;
    }

    /**
     * Convenience method that notifies the listener that a contact was selected.
     */
    public final void notifyContactSelected(Uri contactLookupUri) {
        contactListener.onContactSelected(contactLookupUri);
    }

    public void setContactListener(ContactSelectionListener listener) {
        contactListener = listener;
    }

    @Override
    public void q2(LayoutInflater inflater, ViewGroup container) {
        super.q2(inflater, container);
        Z2(!c2());
    }

    @Override
    public void r2(int position, long id) {
        // Positions with no item return early, so the listener is not called for them.
        if (P1().getItem(position) == null) {
            return;
        }

        if (!c2()) {
            ContactEntryListAdapter adapter = (ContactEntryListAdapter) P1();
            notifyContactSelected(adapter.getContactUri(position));
        } else {
            ContactEntryPickerAdapter adapter = (ContactEntryPickerAdapter) P1();
            notifyContactSelected(adapter.getPickedContactUri(position));
        }
    }

}
