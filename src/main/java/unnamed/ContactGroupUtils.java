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
import com.google.common.collect.ImmutableList;
import com.transsion.contacts.detail.ContactDetailActivity;

import java.util.Iterator;
import java.util.List;

public class ContactGroupUtils {
    /**
     * Saves the contact only when a single flagged group exists and its membership was written
     * into the pending delta. A null delta list saves nothing.
     */
    public static void saveContactGroup(Contact contact, Context context) {
        RawContactDeltaList rawContactDeltaList = contact.c();
        if (rawContactDeltaList == null) {
            return;
        }
        boolean changed = setGroupMembership(contact, rawContactDeltaList, context);
        if (changed) {
            // The save intent is built from the same delta list that setGroupMembership just
            // changed.
            Intent saveIntent = ContactSaveService.u(context, rawContactDeltaList, "", 0, false, ContactDetailActivity.class, "android.intent.action.VIEW", null, null, null);
            ContactSaveService.f0(context, saveIntent);
        }
    }

    // Returns the id of the only flagged group, or -1 when there is none or more than one.
    public static long findGroupId(List<GroupMetaData> list) {
        long groupId = -1;
        Iterator<GroupMetaData> it = list.iterator();
        while (true) {
            long current = groupId;
            if (!it.hasNext()) {
                return current;
            }
            GroupMetaData groupMetaData = it.next();
            if (groupMetaData.p) {
                // A second flagged group makes the choice ambiguous, so the scan stops with -1. An
                // empty list also gives -1.
                if (current != -1) {
                    return -1L;
                }
                groupId = groupMetaData.m;
            } else {
                groupId = current;
            }
        }
    }

    /**
     * Returns false unless there is exactly one raw contact, a single flagged group, and an
     * account type whose b() is true.
     */
    public static boolean canRemoveGroup(Contact contact, Context context) {
        if (contact == null) {
            return false;
        }
        if (contact.G() || contact.P() || contact.A().size() != 1) {
            return false;
        }
        ImmutableList<GroupMetaData> groups = contact.q();
        if (groups == null) {
            return false;
        }
        long groupId = findGroupId(groups);
        if (groupId == -1) {
            return false;
        }
        RawContact rawContact = contact.A().get(0);
        AccountType accountType = rawContact.r(context);
        if (accountType == null || !accountType.b()) {
            return false;
        }
        boolean found = false;
        // Only group-membership items are checked. Once a matching id is seen it stays matched, so
        // true means no membership points at the group.
        Iterator it = com.google.common.collect.Iterables.filter(rawContact.z(), GroupMembership.class).iterator();
        while (true) {
            boolean matched = found;
            if (!it.hasNext()) {
                return !matched;
            }
            Long id = ((GroupMembership) ((ContactDataItem) it.next())).getGroupId();
            if (id != null && id.longValue() == groupId) {
                matched = true;
            }
            found = matched;
        }
    }

    public static boolean setGroupMembership(Contact contact, RawContactDeltaList rawContactDeltaList, Context context) {
        long groupId = findGroupId(contact.q());
        if (groupId == -1) {
            return false;
        }
        // Only the first raw contact delta gets the membership.
        RawContactDelta rawContactDelta = rawContactDeltaList.get(0);
        AccountType accountType = rawContactDelta.F(ContactsAccountTypeManager.k(context));
        ValuesDelta membership = ContactUtils.getOrCreateEntry(rawContactDelta, accountType.l("vnd.android.cursor.item/group_membership"));
        if (membership == null) {
            return false;
        }
        // Returning true is what makes saveContactGroup send the save intent.
        membership.N0(groupId);
        return true;
    }
}
