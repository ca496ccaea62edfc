/*
 * Gives the browse fragment an emails list adapter bound to the host activity and list view, and
 * sets on it a filter created from type -2.
 */
package unnamed;

import com.android.contacts.list.ContactListFilter;

public class EmailsPickerFragment extends ContactBrowseFragment {

    @Override
    public EmailsListAdapter createListAdapter() {
        ContactsLogger.logDebug("EmailsPickerFragment", "[createListAdapter]");
        EmailsListAdapter adapter = new EmailsListAdapter(getActivity(), getListView());
        final ContactListFilter filter = ContactListFilter.createFilterWithType(-2);
        adapter.setFilter(filter);
        return adapter;
    }
}
