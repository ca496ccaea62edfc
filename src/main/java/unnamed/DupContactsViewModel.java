/*
 * Holds the state of the duplicate-contacts screen: the detected groups, a flat contact list and a
 * running count of selected items, each exposed as LiveData. Group loading posts its result from
 * the detector's callback, and ticks update the group flags and the count. The two merge methods
 * collect the ticked groups or the selected contacts and open the merge result screen with them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.transsion.contacts.settings.dupcontacts.MergeDupContactsResultActivity;
import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DupContactsViewModel extends AndroidViewModel {
    /**
     * Flat contact list read by openMergeResult; it stays null until setContacts is called.
     */
    public final MutableLiveData<List<SimpleContact>> contactsLiveData;
    public final MutableLiveData<Integer> selectedCount;
    public final MutableLiveData<List<DupContactGroup>> dupGroups = new MutableLiveData<>();

    public DupContactsViewModel(@NonNull Application application) {
        super(application);
        // Starts at 0 so observers and updateSelectedCount see a number before any tick.
        selectedCount = new MutableLiveData<>();
        selectedCount.setValue(0);
        contactsLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<SimpleContact>> getContacts() {
        return contactsLiveData;
    }

    public MutableLiveData<List<DupContactGroup>> getDupGroups() {
        return dupGroups;
    }

    /**
     * Finds the groups of contacts with the same name in the background; the groups (null when
     * none could be read) arrive in getDupGroups().
     */
    public void loadDupContacts() {
        // postValue lets the detector deliver from a worker thread; observers receive the list on
        // the main thread.
        new ContactsDupDetector(getApplication().getContentResolver(), dupGroups::postValue)
                .loadDupContacts();
    }

    /** Ticks or unticks every group; the selected count follows. */
    public void setAllChecked(boolean checked) {
        List<DupContactGroup> groups = dupGroups.getValue();
        if (groups == null) {
            setSelectedCount(0);
            return;
        }
        for (DupContactGroup group : groups) {
            group.checked = checked;
        }
        // When every group is ticked the count equals the number of groups, e.g. 5 groups gives 5,
        // and it is 0 when all are cleared.
        setSelectedCount(checked ? groups.size() : 0);
    }

    /** One group was ticked (true) or unticked (false). */
    public void updateSelection(boolean checked) {
        updateSelectedCount(checked);
    }

    /** Opens the result screen with the ticked groups; nothing starts when none is ticked. */
    public void mergeSelected(Activity activity) {
        List<DupContactGroup> groups = dupGroups.getValue();
        if (groups == null) {
            return;
        }
        // Keeps only the ticked groups, collected into an ArrayList for the result screen's start
        // method.
        ArrayList<DupContactGroup> selected = groups.stream().filter(group -> group.checked)
                .collect(Collectors.toCollection(ArrayList::new));
        if (!selected.isEmpty()) {
            MergeDupContactsResultActivity.start(activity, selected, null, null);
        }
    }

    public MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public void openMergeResult(Activity activity, String hostActivityClassName, int operation, SimpleContact targetContact) {
        ArrayList<DupContactGroup> dupContactsGroups = new ArrayList<>();
        List<SimpleContact> dupContacts = contactsLiveData.getValue();
        // The selected contacts are gathered into a single group, so the result screen gets one
        // group along with the host class name and the target contact.
        if (dupContacts != null && !dupContacts.isEmpty()) {
            ArrayList<SimpleContact> selectedContacts = (ArrayList<SimpleContact>) dupContacts.stream()
                    .filter(DupContactsViewModel::isSelected)
                    .collect(Collectors.toList());

            DupContactGroup dupContactsGroup = new DupContactGroup();
            dupContactsGroup.contacts = selectedContacts;
            dupContactsGroups.add(dupContactsGroup);
        }
        if (!dupContactsGroups.isEmpty()) {
            MergeDupContactsResultActivity.start(activity, dupContactsGroups, hostActivityClassName, targetContact);
        }
    }

    public void setContacts(List<SimpleContact> contacts) {
        contactsLiveData.setValue(contacts);
    }

    public void setSelectedCount(int count) {
        selectedCount.setValue(count);
    }

    public void updateSelectedCount(boolean selected) {
        Integer count = selectedCount.getValue();
        // A missing value counts as 0, so with a count of 2 a tick gives 3 and an untick gives 1.
        if (count == null) count = 0;
        if (selected) {
            selectedCount.setValue(count + 1);
        } else {
            selectedCount.setValue(count - 1);
        }
    }

    public static boolean isSelected(SimpleContact simpleContact) {
        return simpleContact.selected;
    }
}
