/*
 * Puts a contact into one flagged group and saves the change. findGroupId picks the id of the
 * single group whose defaultGroup flag is set. setGroupMembership writes that id into a
 * group-membership entry of the first raw contact delta. saveContactGroup starts
 * ContactSaveService with the edited delta list, but only when that write happened. canRemoveGroup
 * reuses findGroupId and checks the id against the membership rows of a single writable raw
 * contact.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.contacts.ContactSaveService;
import com.android.contacts.group.GroupMetaData;
import com.android.contacts.model.Contact;
import com.android.contacts.model.ContactsAccountTypeManager;
import com.android.contacts.model.RawContact;
import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.RawContactDeltaList;
import com.android.contacts.model.ValuesDelta;
import com.android.contacts.model.account.AccountType;
import com.transsion.contacts.detail.ContactDetailActivity;

import java.util.Iterator;
import java.util.List;

public class ContactGroupUtils {
    public static void saveContactGroup(Contact contact, Context context) {
        RawContactDeltaList rawContactDeltaList = contact.createRawContactDeltaList();
        if (rawContactDeltaList == null) {
            return;
        }
        // Edits rawContactDeltaList in place, so the same list object is what the save intent
        // carries.
        boolean changed = setGroupMembership(contact, rawContactDeltaList, context);
        if (changed) {
            // The save intent names ContactDetailActivity with the VIEW action as its callback
            // target.
            Intent saveIntent = ContactSaveService.createSaveContactIntent(context, rawContactDeltaList, ContactDetailActivity.class, "android.intent.action.VIEW");
            context.startService(saveIntent);
        }
    }

    // Returns the id of the only flagged group, or -1 when there is none or more than one.
    public static long findGroupId(List<GroupMetaData> list) {
        long groupId = -1;
        Iterator<GroupMetaData> it = list.iterator();
        // Example: flags [false, true id 5, false] give 5; [true id 3, true id 7] return -1 on
        // reaching the second flagged group; an empty list gives -1.
        while (true) {
            long current = groupId;
            if (!it.hasNext()) {
                return current;
            }
            GroupMetaData groupMetaData = it.next();
            if (groupMetaData.defaultGroup) {
                if (current != -1) {
                    return -1L;
                }
                groupId = groupMetaData.groupId;
            } else {
                groupId = current;
            }
        }
    }

    /**
     * Returns false unless there is exactly one raw contact, a single flagged group, and an
     * account type whose areContactsWritable() is true.
     */
    public static boolean canRemoveGroup(Contact contact, Context context) {
        if (contact == null) {
            return false;
        }
        // Directory entries, the user profile, and contacts joined from zero or several raw
        // contacts are all rejected before any group lookup.
        if (contact.isDirectoryEntry() || contact.isUserProfile() || contact.getRawContacts().size() != 1) {
            return false;
        }
        List<GroupMetaData> groups = contact.getGroupMetaData();
        if (groups == null) {
            return false;
        }
        long groupId = findGroupId(groups);
        if (groupId == -1) {
            return false;
        }
        RawContact rawContact = contact.getRawContacts().get(0);
        // The account type comes from the raw contact's own type and data set; a null or read-only
        // type rejects.
        AccountType accountType = ContactsAccountTypeManager.getInstance(context).getAccountType(rawContact.getAccountType(), rawContact.getDataSet());
        if (accountType == null || !accountType.areContactsWritable()) {
            return false;
        }
        boolean found = false;
        // Only GroupMembership data items of the one raw contact are scanned.
        Iterator it = com.google.common.collect.Iterables.filter(rawContact.getDataItems(), GroupMembership.class).iterator();
        while (true) {
            boolean matched = found;
            if (!it.hasNext()) {
                // Once any row carries groupId, matched stays true, and the negation is returned.
                // So true means no row references the group. Example: rows with ids 2 and 5
                // against groupId 5 return false.
                return !matched;
            }
            Long id = ((GroupMembership) ((ContactDataItem) it.next())).getGroupRowId();
            if (id != null && id.longValue() == groupId) {
                matched = true;
            }
            found = matched;
        }
    }

    public static boolean setGroupMembership(Contact contact, RawContactDeltaList rawContactDeltaList, Context context) {
        // A null metadata list is treated like having no flagged group.
        long groupId = contact.getGroupMetaData() == null ? -1 : findGroupId(contact.getGroupMetaData());
        if (groupId == -1) {
            return false;
        }
        // get(0) assumes the delta list holds at least one raw contact delta; only that one is
        // edited.
        RawContactDelta rawContactDelta = rawContactDeltaList.get(0);
        AccountType accountType = ContactsAccountTypeManager.getInstance(context).getAccountType(
                rawContactDelta.getValues().getAsString(android.provider.ContactsContract.RawContacts.ACCOUNT_TYPE),
                rawContactDelta.getValues().getAsString(android.provider.ContactsContract.RawContacts.DATA_SET));
        // Looks up the membership entry for the account's group-membership kind; a null result
        // ends with no change reported.
        ValuesDelta membership = ContactUtils.getOrCreateEntry(rawContactDelta, accountType.getKindForMimetype("vnd.android.cursor.item/group_membership"));
        if (membership == null) {
            return false;
        }
        // Returning true is what makes saveContactGroup persist the delta.
        membership.put(android.provider.ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId);
        return true;
    }
}
