package unnamed;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Data;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.contacts.group.GroupMetaData;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The members of a group, which of them are ticked, and their removal from the group. */
public class ContactMultiSelectViewModel extends AndroidViewModel {
    private final MutableLiveData<List<SimpleContact>> contacts = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    /** One list for the screen's lifetime: its adapter keeps it and is only told of changes. */
    private final List<SimpleContact> members = new ArrayList<>();

    public ContactMultiSelectViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<SimpleContact>> getContacts() {
        return contacts;
    }

    public MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    /** One contact per member; a contact with several rows (numbers) appears once. */
    public void onContactsLoaded(Cursor cursor) {
        Map<Integer, SimpleContact> loaded = new LinkedHashMap<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            int contactId = cursor.getInt(GroupMemberLoader.CONTACT_ID);
            if (loaded.containsKey(contactId)) {
                continue;
            }
            SimpleContact contact = new SimpleContact();
            contact.contactId = contactId;
            contact.displayName = cursor.getString(GroupMemberLoader.DISPLAY_NAME);
            contact.lookUp = cursor.getString(GroupMemberLoader.LOOKUP_KEY);
            contact.photoId = cursor.getLong(GroupMemberLoader.PHOTO_ID);
            contact.photoUri = cursor.getString(GroupMemberLoader.PHOTO_URI);
            loaded.put(contactId, contact);
        }
        int count = 0;
        // A reload keeps the ticks of the members still there.
        for (SimpleContact old : members) {
            SimpleContact same = loaded.get(old.contactId);
            if (old.selected && same != null) {
                same.selected = true;
                count++;
            }
        }
        members.clear();
        members.addAll(loaded.values());
        contacts.setValue(members);
        selectedCount.setValue(count);
    }

    public void selectAll(boolean selected) {
        List<SimpleContact> list = contacts.getValue();
        if (list == null) {
            selectedCount.setValue(0);
            return;
        }
        for (SimpleContact contact : list) {
            contact.selected = selected;
        }
        selectedCount.setValue(selected ? list.size() : 0);
    }

    /** Moves the count by one per tick (true) or untick (false). */
    public void updateSelectedCount(boolean selected) {
        Integer count = selectedCount.getValue();
        selectedCount.setValue((count == null ? 0 : count) + (selected ? 1 : -1));
    }

    /** Deletes the ticked contacts' memberships of the group, in the background. */
    public void removeFromGroup(Activity activity, GroupMetaData group) {
        List<SimpleContact> list = contacts.getValue();
        if (list == null || group == null) {
            return;
        }
        List<String> args = new ArrayList<>();
        args.add(GroupMembership.CONTENT_ITEM_TYPE);
        args.add(String.valueOf(group.groupId));
        StringBuilder ids = new StringBuilder();
        for (SimpleContact contact : list) {
            if (contact.selected) {
                ids.append(ids.length() == 0 ? "?" : ",?");
                args.add(String.valueOf(contact.contactId));
            }
        }
        if (ids.length() == 0) {
            return;
        }
        String selection = Data.MIMETYPE + "=? AND " + GroupMembership.GROUP_ROW_ID + "=? AND "
                + Data.CONTACT_ID + " IN (" + ids + ")";
        android.content.ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        ContactMergeUtil.executor.execute(() -> {
            try {
                resolver.delete(Data.CONTENT_URI, selection, args.toArray(new String[0]));
            } catch (RuntimeException e) {
                ContactsLogger.logError("ContactMultiSelectViewModel", "removeFromGroup: " + e);
            }
        });
    }
}
