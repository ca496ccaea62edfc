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

/**
 * Holds the duplicate-contact list and the number of selected entries; selectedCount starts at 0.
 */
public class DupContactsViewModel extends AndroidViewModel {
    public final MutableLiveData<List<SimpleContact>> contactsLiveData;
    public final MutableLiveData<Integer> selectedCount;

    public DupContactsViewModel(@NonNull Application application) {
        super(application);
        selectedCount = new MutableLiveData<>();
        selectedCount.setValue(0);
        contactsLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<SimpleContact>> getContacts() {
        return contactsLiveData;
    }

    public MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    /**
     * All selected contacts go into a single group. Nothing starts when the list is null or empty.
     * A non-empty list with nothing selected still opens the result screen with an empty group.
     */
    public void openMergeResult(Activity activity, String hostActivityClassName, int operation, SimpleContact targetContact) {
        ArrayList<DupContactGroup> dupContactsGroups = new ArrayList<>();
        List<SimpleContact> dupContacts = contactsLiveData.getValue();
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

    /**
     * Moves the count by one per toggle; a null count is taken as 0. Callers must call it once per
     * actual change, or the count drifts.
     */
    public void updateSelectedCount(boolean selected) {
        Integer count = selectedCount.getValue();
        if (count == null) count = 0;
        if (selected) {
            selectedCount.setValue(count + 1);
        } else {
            selectedCount.setValue(count - 1);
        }
    }

    /**
     * Static so it can serve as a method reference in the stream filter.
     */
    public static boolean isSelected(SimpleContact simpleContact) {
        return simpleContact.selected;
    }
}
