/*
 * merge may add an outside primary contact to the front of the group. loadContacts then queries
 * each contact in turn and keeps its raw-contact deltas in rawContactDeltas, keyed by contact id.
 * When the last one loads, realMerge folds every delta list into the list of the group's first
 * contact. It then builds one new raw contact from the first raw contact of that list, one
 * mimetype at a time, with separate rules for names, phones and emails, and notes. The new contact
 * is saved under a Google account if one was found, otherwise under the phone account, and the
 * recorded ids are deleted after the save. Each outcome is reported through notifyResult.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.android.contacts.base.activity.BaseActivity;
import com.android.contacts.model.Contact;
import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.RawContactDeltaList;
import com.android.contacts.model.ValuesDelta;
import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Merges a group of duplicate contacts into one new raw contact, saves it, then deletes every
 * contact of the group. Loading and merging run on ContactMergeUtil.executor, so the callback
 * normally fires on that thread.
 */
public class DuplicateContactMerger {
    private static final String TAG = "MergePhoneDupContactsTask";
    /**
     * Number of contacts that loadContacts will query, including a primary added to the front;
     * realMerge starts once rawContactDeltas reaches this size.
     */
    public int contactCount;
    public final MergeCallback listener;
    /**
     * The contact whose delta list receives all the others; it is always the group's own first
     * contact, whether or not a primary was added to the front.
     */
    public int mergeToContactId;
    /**
     * Loaded delta lists keyed by contact id, filled by queryContact and read by realMerge and
     * mergeEntry.
     */
    public Map<Integer, RawContactDeltaList> rawContactDeltas;
    /**
     * Set to false by loadContacts when the primary is not in the group and has to be added to the
     * front; realMerge then keeps that contact out of merging and out of deletion.
     */
    public boolean primaryInList = true;
    /**
     * Set by mergeEntry when ContactMergeUtil.mergeContacts reports failure; realMerge clears it
     * before merging and checks it afterwards.
     */
    private boolean mergeFailed;
    /**
     * Used as a set of contact ids, with key equal to value; after a successful save, realMerge
     * deletes each id it still holds.
     */
    public SparseIntArray contactIdMap;
    /**
     * Google account name for the new raw contact; when it is empty, the phone account is used.
     */
    public String accountName;
    public long startTime;
    /**
     * The contact whose name mergeNameInfo prefers; it may be null and may lie outside the group.
     */
    public SimpleContact primaryContact;
    public final BaseActivity<?> activity;

    public interface MergeCallback {
        void onMergeDone(BaseActivity<?> activity, boolean isSuccess);
    }

    public DuplicateContactMerger(BaseActivity<?> activity, MergeCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds the account row of the new raw contact; DATA_SET is written as an explicit null
     * rather than left out.
     */
    public final ValuesDelta createAccountDelta(String type, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(RawContacts.ACCOUNT_NAME, name);
        contentValues.put(RawContacts.ACCOUNT_TYPE, type);
        contentValues.putNull(RawContacts.DATA_SET);
        return ValuesDelta.fromValues(contentValues);
    }

    /**
     * Copies every non-empty entry of mimeType to the target, taking the before values when present and
     * the after values otherwise. Group rows lose GROUP_SOURCE_ID first. A null delta or empty mimeType is
     * logged and copies nothing.
     */
    public static void copyValues(RawContactDelta rawContactDelta, RawContactDelta anotherRawContactDelta, String mimeType) {
        if (rawContactDelta == null || anotherRawContactDelta == null || TextUtils.isEmpty(mimeType)) {
            ContactsLogger.logError(TAG, "copyInfo: rawContactDelta is " + rawContactDelta + ", anotherRawContactDelta is " +
                    anotherRawContactDelta + ", mimeType is " + mimeType);
            return;
        }
        ArrayList<ValuesDelta> mimeEntries = rawContactDelta.getMimeEntries(mimeType);
        if (!mimeEntries.isEmpty()) {
            for (ValuesDelta entry : mimeEntries) {
                ContentValues beforeValues = entry.getBefore();
                ContentValues afterValues = entry.getAfter();
                if (beforeValues != null && beforeValues.size() > 0) {
                    if (GroupMembership.CONTENT_ITEM_TYPE.equals(mimeType)) {
                        beforeValues.remove(GroupMembership.GROUP_SOURCE_ID);
                    }
                    anotherRawContactDelta.addEntry(ValuesDelta.fromValues(beforeValues));
                } else if (afterValues != null && afterValues.size() > 0) {
                    if (GroupMembership.CONTENT_ITEM_TYPE.equals(mimeType)) {
                        afterValues.remove(GroupMembership.GROUP_SOURCE_ID);
                    }
                    anotherRawContactDelta.addEntry(ValuesDelta.fromValues(afterValues));
                }
            }
            ContactsLogger.logDebug(TAG, "copyInfo: anotherRawContactDelta is " + anotherRawContactDelta);
        }
    }

    /**
     * Runs on the executor, and each query runs synchronously on that thread. The list is
     * group.contacts itself, so adding the primary also changes the caller's group. Example: group
     * [A, B] with an outside primary P becomes [P, A, B], with contactCount 3 and target A. With B
     * as the primary, the list stays [A, B] and the target is still A.
     */
    private void loadContacts(List list) {
        if (this.primaryContact != null && !list.contains(this.primaryContact)) {
            this.primaryInList = false;
            list.add(0, this.primaryContact);
        }
        this.contactCount = list.size();
        this.contactIdMap = new SparseIntArray(this.contactCount);
        this.rawContactDeltas = new HashMap<>(this.contactCount);
        if (this.primaryInList) {
            this.mergeToContactId = ((SimpleContact) list.get(0)).contactId;
        } else {
            this.mergeToContactId = ((SimpleContact) list.get(1)).contactId;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            queryContact((SimpleContact) it.next());
        }
    }

    /**
     * Folds one loaded contact into the target's list and skips the target itself and null lists.
     * If the target had no Google account, the first merged contact that has one supplies
     * accountName.
     */
    private void mergeEntry(RawContactDeltaList rawContactDeltaList, Map.Entry entry) {
        int contactId = (Integer) entry.getKey();
        ContactsLogger.logDebug(TAG, "realMerge: contactId: " + contactId + ", value: " + entry.getValue() + " mMergeToContactId == " + this.mergeToContactId);
        if (contactId != this.mergeToContactId && rawContactDeltaList != null) {
            if (TextUtils.isEmpty(this.accountName)) {
                this.accountName = getGoogleAccountName(this.rawContactDeltas.get(contactId));
            }
            if (!ContactMergeUtil.mergeContacts(rawContactDeltaList, this.rawContactDeltas.get(contactId))) {
                this.mergeFailed = true;
            }
        }
    }

    /**
     * Adds the single name of the new contact. rawContactDeltaList is the primary's loaded list;
     * with no primary, or an empty or missing list, every name of the merged raw contact is copied
     * instead. Otherwise the name comes from the primary. If that yields nothing, the merged
     * contact's names are used.
     */
    public final void mergeNameInfo(RawContactDeltaList rawContactDeltaList, RawContactDelta rawContactDelta, RawContactDelta anotherRawContactDelta, String mimeType) {
        if (rawContactDelta == null || anotherRawContactDelta == null || TextUtils.isEmpty(mimeType)) {
            ContactsLogger.logError(TAG, "dealNameInfo: rawContactDelta is " + rawContactDelta + ", anotherRawContactDelta is " + anotherRawContactDelta
                    + ", mimeType is " + mimeType);
            return;
        }
        ValuesDelta valuesDeltaFinal = null;
        if (this.primaryContact == null || rawContactDeltaList == null || rawContactDeltaList.size() <= 0) {
            copyValues(rawContactDelta, anotherRawContactDelta, mimeType);
            return;
        }

        // Only the primary's first raw contact is read, both for names and for the phone fallback.
        RawContactDelta primaryRaw = rawContactDeltaList.get(0);
        ArrayList<ValuesDelta> primaryNameList = primaryRaw.getMimeEntries(mimeType);
        ArrayList<ValuesDelta> nameList = rawContactDelta.getMimeEntries(mimeType);
        if (primaryNameList == null || primaryNameList.isEmpty()) {
            // Without a name on the primary contact, its first phone number becomes the name
            ArrayList<ValuesDelta> phoneList = primaryRaw.getMimeEntries(Phone.CONTENT_ITEM_TYPE);
            if (phoneList == null || phoneList.isEmpty()) {
                valuesDeltaFinal = null;
            } else {
                ContentValues beforeValues, afterValues;
                // Stays empty when the first phone entry has no values, so an entry with an empty
                // given name is still produced.
                String phone = "";
                ValuesDelta phoneDelta = phoneList.get(0);
                beforeValues = phoneDelta.getBefore();
                afterValues = phoneDelta.getAfter();
                if (beforeValues != null && beforeValues.size() > 0) {
                    phone = (String) beforeValues.get(Phone.NUMBER);
                } else if (afterValues != null && afterValues.size() > 0) {
                    phone = (String) afterValues.get(Phone.NUMBER);
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("mimetype", StructuredName.CONTENT_ITEM_TYPE);
                // data2 is the given-name column of a StructuredName row.
                contentValues.put("data2", phone);
                valuesDeltaFinal = ValuesDelta.fromValues(contentValues);
            }
        } else {
            ContentValues beforeValues, afterValues;
            String beforeName, afterName;
            // Each entry that has values replaces the previous choice, so the last one wins.
            // Example: entries [before {Ann}, after {Anne}] end with Anne.
            for (int i = 0; i < primaryNameList.size(); i++) {
                ValuesDelta nameDelta = primaryNameList.get(i);
                beforeValues = nameDelta.getBefore();
                afterValues = nameDelta.getAfter();
                if (beforeValues != null && beforeValues.size() > 0) {
                    beforeName = (String) beforeValues.get(StructuredName.DISPLAY_NAME);
                    ContactsLogger.logDebug(TAG, "dealNameInfo: beforeName is " + beforeName);
                    valuesDeltaFinal = ValuesDelta.fromValues(beforeValues);
                } else if (afterValues != null && afterValues.size() > 0) {
                    afterName = (String) afterValues.get(StructuredName.DISPLAY_NAME);
                    ContactsLogger.logDebug(TAG, "dealNameInfo: afterName is " + afterName);
                    valuesDeltaFinal = ValuesDelta.fromValues(afterValues);
                }
            }
        }
        // The merged names are used only when the primary gave neither a name nor a phone. Empty
        // entries, such as the one ensureNameDelta adds, are skipped by the size checks.
        if (valuesDeltaFinal != null) {
            anotherRawContactDelta.addEntry(valuesDeltaFinal);
        } else if (nameList != null && !nameList.isEmpty()) {
            ContentValues beforeValues, afterValues;
            for (ValuesDelta nameDelta : nameList) {
                beforeValues = nameDelta.getBefore();
                afterValues = nameDelta.getAfter();
                if (beforeValues != null && beforeValues.size() > 0) {
                    anotherRawContactDelta.addEntry(ValuesDelta.fromValues(beforeValues));
                } else if (afterValues != null && afterValues.size() > 0) {
                    anotherRawContactDelta.addEntry(ValuesDelta.fromValues(afterValues));
                }
            }
            ContactsLogger.logDebug(TAG, "dealNameInfo: anotherRawContactDelta is " + anotherRawContactDelta);
        }
    }

    /**
     * Adds a single empty StructuredName entry when there is none. This way the merged raw
     * contact always has a name entry before realMerge walks its mimetypes.
     */
    public final void ensureNameDelta(RawContactDelta rawContactDelta) {
        if (rawContactDelta != null && !rawContactDelta.hasMimeEntries(StructuredName.CONTENT_ITEM_TYPE)) {
            ValuesDelta valuesDeltaFinal = ValuesDelta.fromValues(new ContentValues());
            ArrayList<ValuesDelta> entryList = new ArrayList<>();
            entryList.add(valuesDeltaFinal);
            rawContactDelta.setMimeEntries(StructuredName.CONTENT_ITEM_TYPE, entryList);
        }
    }

    /**
     * Keeps the first entry for each Phone.NUMBER string and drops later ones that match exactly.
     * Phone.NUMBER is the data1 column, which is also where Email.ADDRESS is stored, so the same
     * check removes duplicate emails when realMerge passes that mimetype. Example: 123, 123, 456
     * give two entries, while "+1 123" and "123" both stay.
     */
    public static void removeDuplicateValues(RawContactDelta rawContactDelta, RawContactDelta anotherRawContactDelta, String mimeType) {
        String beforeNumber;
        String afterNumber;
        ArrayList<ValuesDelta> mimeEntries = rawContactDelta.getMimeEntries(mimeType);
        if (!mimeEntries.isEmpty()) {
            ArrayList<String> numberList = new ArrayList<>();
            for (ValuesDelta entry : mimeEntries) {
                ContentValues beforeValues = entry.getBefore();
                ContentValues afterValues = entry.getAfter();
                if (beforeValues != null && beforeValues.size() > 0) {
                    beforeNumber = (String) beforeValues.get(Phone.NUMBER);
                    ContactsLogger.logDebug(TAG, "removeDupAndMerge: before number is " + beforeNumber);
                    if (!numberList.contains(beforeNumber)) {
                        numberList.add(beforeNumber);
                        anotherRawContactDelta.addEntry(ValuesDelta.fromValues(beforeValues));
                    }
                } else if (afterValues != null && afterValues.size() > 0) {
                    afterNumber = (String) afterValues.get(Phone.NUMBER);
                    ContactsLogger.logDebug(TAG, "removeDupAndMerge: after number is " + afterNumber);
                    if (!numberList.contains(afterNumber)) {
                        numberList.add(afterNumber);
                        anotherRawContactDelta.addEntry(ValuesDelta.fromValues(afterValues));
                    }
                }
            }
            ContactsLogger.logDebug(TAG, "removeDupAndMerge: anotherRawContactDelta is " + anotherRawContactDelta);
        }
    }

    /**
     * Collapses every note entry into one Note entry whose text joins them with newlines. The
     * substring drops the final newline, so notes "a" and "b" become "a\nb".
     */
    public final void mergeNoteInfo(RawContactDelta rawContactDelta, RawContactDelta anotherRawContactDelta, String mimeType) {
        if (rawContactDelta == null || anotherRawContactDelta == null) {
            ContactsLogger.logError(TAG, "dealNoteInfo: " + "rawContactDelta is " + rawContactDelta + " anotherRawContactDelta is " + anotherRawContactDelta);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<ValuesDelta> mimeEntries = rawContactDelta.getMimeEntries(mimeType);
        if (mimeEntries != null && !mimeEntries.isEmpty()) {
            ContentValues beforeValues, afterValues;
            for (ValuesDelta entry : mimeEntries) {
                beforeValues = entry.getBefore();
                afterValues = entry.getAfter();
                if (beforeValues != null && beforeValues.size() > 0) {
                    stringBuilder.append(beforeValues.getAsString(Note.NOTE));
                    stringBuilder.append("\n");
                } else if (afterValues != null && afterValues.size() > 0) {
                    stringBuilder.append(afterValues.getAsString(Note.NOTE));
                    stringBuilder.append("\n");
                }
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("mimetype", mimeType);
            contentValues.put(Note.NOTE, stringBuilder.substring(0, stringBuilder.length() - 1));
            anotherRawContactDelta.addEntry(ValuesDelta.fromValues(contentValues));
        }
    }

    /**
     * Deletes by contact URI, one at a time, unless TranssionPlatform.isMtk(), which uses a
     * single batch delete. Exceptions are only logged, so the caller still reports success.
     */
    public final void deleteContacts(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            ContactsLogger.logError(TAG, "contactIdList is empty ");
            return;
        }
        try {
            if (TranssionPlatform.isMtk()) {
                batchDeleteContacts(list);
            } else {
                for (Integer num : list) {
                    long contactId = num.intValue();
                    this.activity.getContentResolver().delete(ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId), null, null);
                }
            }
        } catch (Exception e) {
            ContactsLogger.logError(TAG, "deleteContacts: " + e);
        }
    }

    /**
     * Deletes all ids in one ContentResolver call and returns the provider's count of deleted
     * rows, or 0 for null or empty input. Ids are bound as arguments with one placeholder each, so
     * [3, 7] gives "_id IN (?,?)" with {"3", "7"}, sent to the contacts URI with batch=true.
     */
    public final int batchDeleteContacts(List<Integer> contactIdList) {
        int count = 0;
        if (contactIdList == null || contactIdList.size() == 0) {
            ContactsLogger.logWarn(TAG, "[deleteMtkContacts]input error,contactIdList = " + contactIdList);
        } else {
            StringBuilder selection = new StringBuilder();
            ArrayList<String> contactIdString = new ArrayList();
            String[] placeHolders = new String[contactIdList.size()];
            for (Integer contactId : contactIdList) {
                contactIdString.add(String.valueOf((long) contactId.intValue()));
            }
            Arrays.fill(placeHolders, "?");
            selection.append("_id IN (").append(TextUtils.join(",", placeHolders)).append(")");
            count = this.activity.getContentResolver().delete(Contacts.CONTENT_URI.buildUpon().appendQueryParameter("batch", "true").build(), selection.toString(), (String[]) contactIdString.toArray(new String[0]));
            ContactsLogger.logDebug(TAG, "[deleteMtkContacts]deleteCount:" + count + " Contacts");
        }
        return count;
    }

    /**
     * Reads only the first raw contact. The before values are used whenever they are non-null, even if it lacks the
     * account columns. Returns a name only for account type "com.google".
     */
    public final String getGoogleAccountName(RawContactDeltaList rawContactDeltaList) {
        if (rawContactDeltaList == null || rawContactDeltaList.isEmpty()) {
            return null;
        }
        // Index 0 holds the account type and index 1 the account name.
        String[] accountNameType = new String[2];
        ValuesDelta accountDelta = rawContactDeltaList.get(0).getValues();
        if (accountDelta == null) {
            return null;
        }
        ContentValues beforeValues = accountDelta.getBefore();
        ContentValues afterValues = accountDelta.getAfter();
        if (beforeValues != null) {
            accountNameType[0] = beforeValues.getAsString(RawContacts.ACCOUNT_TYPE);
            accountNameType[1] = beforeValues.getAsString(RawContacts.ACCOUNT_NAME);
        } else if (afterValues != null) {
            accountNameType[0] = afterValues.getAsString(RawContacts.ACCOUNT_TYPE);
            accountNameType[1] = afterValues.getAsString(RawContacts.ACCOUNT_NAME);
        }
        if ("com.google".equals(accountNameType[0])) {
            return accountNameType[1];
        }
        return null;
    }

    /**
     * Hook called when a contact fails to load, just before notifyResult(false); the body here is
     * empty.
     */
    public void onQueryFailed() {
    }

    /**
     * A group of zero or one contact reports success at once on the calling thread, and nothing is
     * loaded or deleted. Larger groups are loaded and merged on ContactMergeUtil.executor.
     */
    public void merge(DupContactGroup group, SimpleContact contact) {
        this.primaryContact = contact;
        this.startTime = System.currentTimeMillis();
        ContactsLogger.logDebug("MergePhoneDupContactsTask", "merge start time: " + this.startTime);
        List<SimpleContact> duplicates = group.contacts;
        if (duplicates.isEmpty() || duplicates.size() == 1) {
            notifyResult(true);
        } else {
            ContactMergeUtil.executor.execute(() -> loadContacts(duplicates));
        }
    }

    /**
     * The listener is optional. The time logged is measured from startTime, which is set in merge.
     */
    public final void notifyResult(boolean isSuccess) {
        MergeCallback mergeCallback = this.listener;
        if (mergeCallback != null) {
            mergeCallback.onMergeDone(this.activity, isSuccess);
        }
        ContactsLogger.logDebug("MergePhoneDupContactsTask", "merge use time: " + (System.currentTimeMillis() - this.startTime));
    }

    /**
     * Loads one contact synchronously through ContactLoader on the current thread and stores its
     * deltas; the load that completes the set starts realMerge.
     */
    public final void queryContact(SimpleContact item) {
        if (item == null) {
            ContactsLogger.logError("MergePhoneDupContactsTask", "queryLoader: contact is null!");
            return;
        }
        ContactsLogger.logDebug("MergePhoneDupContactsTask", "queryLoader: displayName is " + item.displayName);
        // Recorded before loading. After a successful save, every recorded id is deleted,
        // including the merge target; realMerge drops a prepended primary.
        this.contactIdMap.put(item.contactId, item.contactId);
        Uri lookupUri = Contacts.getLookupUri(item.contactId, item.lookUp);
        Contact originContact = new ContactLoader(this.activity, lookupUri, false, false).loadContact(lookupUri);
        // A failed contact never enters rawContactDeltas, so the size check below cannot pass and
        // realMerge does not run; loadContacts still queries the remaining contacts.
        if (originContact == null || originContact.getRawContacts().isEmpty()) {
            ContactsLogger.logError("MergePhoneDupContactsTask", item.contactId + " :fail: " + item.displayName + " == " + this.mergeToContactId +
                    " data=" + (originContact == null));
            onQueryFailed();
            notifyResult(false);
            return;
        }
        RawContactDeltaList rawContactDeltaList = originContact.createRawContactDeltaList();
        if (rawContactDeltaList == null) {
            ContactsLogger.logError("MergePhoneDupContactsTask", "query contact is null " + item.displayName);
            onQueryFailed();
            notifyResult(false);
            return;
        }
        this.rawContactDeltas.put(item.contactId, rawContactDeltaList);
        // Ids that repeat share one key, so realMerge needs contactCount distinct successful
        // loads.
        if (this.rawContactDeltas.size() == this.contactCount) {
            realMerge();
        }

    }

    /**
     * Runs once on the executor thread after every contact has loaded. An outside primary's deltas
     * are read before that primary is removed from the maps.
     */
    public final void realMerge() {
        RawContactDeltaList mergedDelta = this.rawContactDeltas.get(this.mergeToContactId);
        RawContactDeltaList primaryDelta = null;
        if (this.primaryContact != null) {
            // Fetched before removal, so a primary from outside the group supplies the name but no
            // other data, and is not deleted.
            primaryDelta = this.rawContactDeltas.get(this.primaryContact.contactId);
            if (!this.primaryInList) {
                this.rawContactDeltas.remove(this.primaryContact.contactId);
                this.contactIdMap.delete(this.primaryContact.contactId);
            }
        }
        // The target's own Google account takes priority; mergeEntry fills accountName from
        // another contact only while it is still empty.
        this.accountName = getGoogleAccountName(mergedDelta);
        this.mergeFailed = false;
        // Contacts are merged in descending id order. Example: ids 5, 12 and 9 with target 5 merge
        // 12, then 9, into the target's list.
        this.rawContactDeltas.entrySet().stream().sorted(Map.Entry.comparingByKey(Collections.reverseOrder())).forEach(entry -> mergeEntry(mergedDelta, entry));
        // Any failed merge stops here, before anything is saved or deleted.
        if (this.mergeFailed) {
            notifyResult(false);
            return;
        }

        // Only the first raw contact of the merged list feeds the new contact.
        RawContactDelta resultRaw = mergedDelta.get(0);
        RawContactDelta anotherRawContactDelta;
        String mimeType;
        // Makes sure the StructuredName case below runs even when no contact had a name, so
        // mergeNameInfo can still take the primary's name or phone.
        ensureNameDelta(resultRaw);
        // A Google account with the found name when accountName is set; otherwise the phone
        // account named "Phone".
        anotherRawContactDelta = new RawContactDelta(createAccountDelta(TextUtils.isEmpty(this.accountName) ? AccountConstants.PHONE_ACCOUNT_TYPE : "com.google",
                TextUtils.isEmpty(this.accountName) ? "Phone" : this.accountName));
        for (Iterator<String> it = resultRaw.getMimeTypes().iterator(); it.hasNext(); ) {
            mimeType = it.next();
            switch (mimeType) {
                case StructuredName.CONTENT_ITEM_TYPE:
                    mergeNameInfo(primaryDelta, resultRaw, anotherRawContactDelta, mimeType);
                    break;
                case Email.CONTENT_ITEM_TYPE:
                case Phone.CONTENT_ITEM_TYPE:
                    removeDuplicateValues(resultRaw, anotherRawContactDelta, mimeType);
                    break;
                case Note.CONTENT_ITEM_TYPE:
                    mergeNoteInfo(resultRaw, anotherRawContactDelta, mimeType);
                    break;
                case Organization.CONTENT_ITEM_TYPE:
                case Photo.CONTENT_ITEM_TYPE:
                case Relation.CONTENT_ITEM_TYPE:
                case Nickname.CONTENT_ITEM_TYPE:
                case GroupMembership.CONTENT_ITEM_TYPE:
                case Event.CONTENT_ITEM_TYPE:
                    copyValues(resultRaw, anotherRawContactDelta, mimeType);
                    break;
                // Mimetypes not listed, such as websites or postal addresses, are not carried into
                // the new contact.
                default:
                    break;
            }
        }
        // Only the newly built raw contact is left in the list passed to saveContacts.
        mergedDelta.clear();
        mergedDelta.add(anotherRawContactDelta);
        boolean result = ContactMergeUtil.saveContacts(this.activity, mergedDelta);
        ContactsLogger.logDebug("MergePhoneDupContactsTask", result + " realMerge: result ");
        if (!result) {
            notifyResult(false);
            return;
        }
        List<Integer> contactIdList = new ArrayList<>();
        // Takes the SparseIntArray values by index, so ids come out in ascending order.
        for (int i = 0; i < this.contactIdMap.size(); i++) {
            contactIdList.add(this.contactIdMap.valueAt(i));
        }
        deleteContacts(contactIdList);
        notifyResult(true);
    }
}
