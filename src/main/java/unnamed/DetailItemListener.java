package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.contacts.model.Contact;

import java.util.List;

/**
 * What ContactDetailActivity drives on its view part: the phone's DetailViewBinder or the
 * tablet's ContactCardPresenter. It hands on the loaded contact, its data rows and call log,
 * SIM and identify events, and the activity's life cycle.
 */
public interface DetailItemListener {
    void onContactChanged(Contact contact);

    void onContactLoaded(ContactGroupData contactData);

    void onSuggestionsLoaded(List<ContactCallLogEntry> callLog, boolean loadMore);

    /** The contact's phone numbers as shown, for the call log query. */
    List<String> getPhoneNumbers();

    /**
     * A row of the detail list was tapped (DetailAdapter, DetailBasicInfoItemHelper): viewType 1 is
     * a contact entry whose data is its EntryTag; the other types are the adapter's ITEM_* rows.
     */
    void onItemClick(View view, int viewType, Object data);

    void onSuggestionEvent(SimSwitchPopup.SimEvent event);

    void refreshAll();

    void onRefreshed(boolean reload);

    void onContactRefresh();

    void onListRefreshed(boolean result);

    void onGroupsChanged(List<String> groupNames, List<String> groupIds);

    void onRingtoneChanged(Uri oldUri, Uri newUri);

    void onIdentifyAttached(IdentifyTask task);

    /** The identify (caller ID) task of the shown number; none by default. */
    default IdentifyTask getIdentifyTask() {
        return null;
    }

    /** The first call log row's page index; only the tablet layout pages. */
    default void onPageChanged(int position) {
    }

    /** The split-screen layout changed; only the tablet layout reacts. */
    default void onSplitChanged() {
    }

    DetailPresenter getPresenter();

    void restoreState(Bundle savedState);

    void onSaveState(Bundle outState);

    void onPause();

    void onStop();

    void onDestroy();

    void scrollToTop();
}
