/*
 * Finds contacts in the Android contacts provider that look like duplicates, either because their
 * display names are equal ignoring case or because their phone numbers match under a
 * region-dependent country-code length. Each load method builds a selection and queues the
 * matching query method on a shared executor. That query reads the cursor into one SimpleContact
 * per contact ID, gathers DupContactGroup objects, keeps only groups of two or more, and passes
 * the list, or null, to the callback on that worker thread. hasDupContacts runs a shorter name
 * check synchronously. The query loops read the volatile cancelled flag on every row, and
 * countryCodeLength is computed once and then reused.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsario.base.location.CountryDetector;

import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsDupDetector {

    /**
     * Called on the executor thread. Null means there were no candidates, no cursor, or required
     * columns were missing. A list, which may be empty, holds only groups of two or more contacts.
     */
    public interface Callback {
        void onResult(@Nullable List<DupContactGroup> groups);
    }

    private static final String TAG = "DupContactsRepository";

    public final ContentResolver resolver;
    public final Callback callback;

    private static final String CONTACT_ID = ContactsContract.Data.CONTACT_ID;
    private static final String DISPLAY_NAME = ContactsContract.Data.DISPLAY_NAME_PRIMARY;
    private static final String DISPLAY_NAME_SOURCE = ContactsContract.Data.DISPLAY_NAME_SOURCE;
    private static final String NUMBER = ContactsContract.CommonDataKinds.Phone.DATA1;
    private static final String MIME_TYPE = ContactsContract.CommonDataKinds.Phone.MIMETYPE;
    private static final String LOOKUP_KEY = ContactsContract.Data.LOOKUP_KEY;
    private static final String PHOTO_ID = ContactsContract.Data.PHOTO_ID;
    private static final String PHOTO_URI = ContactsContract.Data.PHOTO_URI;

    public final int modeOne = 1;
    public final int modeTwo = 2;
    /**
     * Set by cancel and never cleared in this class. Once it is true, any later query on this
     * instance that returns rows stops before reading the first one, closes the cursor and never
     * calls the callback.
     */
    public volatile boolean  cancelled;

    public ContactsDupDetector(@NonNull ContentResolver resolver, Callback callback) {
        this.resolver = resolver;
        this.callback = callback;
    }

    /**
     * Cached result of getCountryCodeLength. 0 means not yet computed, since every computed value
     * is between 1 and 4.
     */
    public int countryCodeLength = 0;

    /**
     * Groups contacts by display name. Rows arrive newest-updated first, and one contact ID spans
     * several data rows. The first row of an ID creates its SimpleContact and sets the name,
     * lookup key and photo; later rows only add phone numbers.
     */
    private void queryContacts(String selectClause, String[] selectionArgs){
        long startTime = System.currentTimeMillis();
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{CONTACT_ID, DISPLAY_NAME, DISPLAY_NAME_SOURCE, NUMBER, MIME_TYPE,
                        LOOKUP_KEY, PHOTO_ID, PHOTO_URI},
                selectClause,
                selectionArgs,
                ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP +" DESC");
        if(cursor != null){
            SparseArray<SimpleContact> contactsMap = new SparseArray<>(cursor.getCount());
            Map<String, DupContactGroup> groups = new HashMap<>(cursor.getCount());

            int contactIdIndex = cursor.getColumnIndex(CONTACT_ID);
            int displayNameIndex = cursor.getColumnIndex(DISPLAY_NAME);
            int displayNameSourceIndex = cursor.getColumnIndex(DISPLAY_NAME_SOURCE);
            int numberIndex = cursor.getColumnIndex(NUMBER);
            int mimeTypeIndex = cursor.getColumnIndex(MIME_TYPE);
            int lookupKeyIndex = cursor.getColumnIndex(LOOKUP_KEY);
            int photoIdIndex = cursor.getColumnIndex(PHOTO_ID);
            int photoUriIndex = cursor.getColumnIndex(PHOTO_URI);

            // Grouping needs the ID, name, number and lookup-key columns, so if any is missing the
            // callback gets null. The name-source, photo-id and photo-uri columns are optional and
            // fall back to 0 or null below.
            if(contactIdIndex < 0 || displayNameIndex < 0 || numberIndex < 0 || lookupKeyIndex < 0){
                notifyCallback(null);
                return;
            }
            while (cursor.moveToNext()){
                // Cancellation ends the read silently: the cursor is closed and the callback is
                // not called.
                if (cancelled) {
                    cursor.close();
                    return;
                }
                int cid = cursor.getInt(contactIdIndex);

                String name = cursor.getString(displayNameIndex);
                int nameSource = displayNameSourceIndex >= 0 ? cursor.getInt(displayNameSourceIndex) : 0;

                // The shared data column holds a number only on phone rows, so name and email rows
                // leave number empty and add nothing to numbers.
                String number = "";
                String type = cursor.getString(mimeTypeIndex);
                if(CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)){
                    number = cursor.getString(numberIndex);
                }

                String lookupKey = cursor.getString(lookupKeyIndex);
                int photoId = photoIdIndex >= 0 ? cursor.getInt(photoIdIndex) : 0;
                String photoUri = photoUriIndex >= 0 ? cursor.getString(photoUriIndex) : null;

                SimpleContact contact = contactsMap.get(cid);

                if(contact == null){
                    contact = new SimpleContact();
                    contact.contactId = cid;
                    contact.displayName = name;
                    contact.displayNameSource = nameSource;
                    contact.lookUp = lookupKey;
                    if(!TextUtils.isEmpty(number)){
                        contact.numbers.add(number);
                    }
                    contact.photoId = photoId;
                    contact.photoUri = photoUri;

                    contactsMap.put(cid,contact);

                    // Contacts are grouped by their display name, ignoring case
                    if(!TextUtils.isEmpty(name)){
                        // The key is upper-cased in the default locale, so "ann" and "Ann" land in
                        // the same group. Contacts with an empty or null name are still tracked
                        // but never grouped.
                        DupContactGroup group = groups.get(name.toUpperCase());
                        if(group !=null){
                            group.contacts.add(contact);
                        }else{
                            group = new DupContactGroup();

                            group.contacts.add(contact);

                            groups.put(name.toUpperCase(),group);
                        }
                    }
                }else{
                    if(!TextUtils.isEmpty(number)){
                        contact.numbers.add(number);
                    }
                }
            }
            cursor.close();
            Collection<DupContactGroup> collection = groups.values();
            // With no named contacts the callback gets null. When every name is distinct it gets
            // an empty list, because all single-member groups are dropped.
            if(collection.isEmpty()){
                notifyCallback(null);
            }else{
                List<DupContactGroup> result = new ArrayList<>();
                for (DupContactGroup group: collection) {
                    if(!group.contacts.isEmpty() && group.contacts.size() != 1){
                        result.add(group);
                    }
                }
                notifyCallback(result);
            }
        }else{
            notifyCallback(null);
        }
        // Not logged on the early returns for missing columns or cancellation.
        ContactsLogger.logDebug(TAG, "readContacts time: " + (System.currentTimeMillis() - startTime));
    }
    /**
     * Groups contacts whose phone numbers match. It reads phone rows into one SimpleContact per
     * ID, keeping each number both raw and normalized. It then clusters contacts by comparing
     * their normalized lists with hasMatchingNumber.
     */
    private void queryPhoneContacts(String selectClause, String[] selectionArgs, Context ctx){
        long startTime = System.currentTimeMillis();
        Cursor cursor = resolver.query(CommonDataKinds.Phone.CONTENT_URI,
                new String[]{CONTACT_ID, DISPLAY_NAME, DISPLAY_NAME_SOURCE, NUMBER, MIME_TYPE,
                        LOOKUP_KEY, PHOTO_ID, PHOTO_URI},
                selectClause,
                selectionArgs,
                ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP +" DESC");

        ContactsLogger.logDebug(TAG, "query contact: " + (System.currentTimeMillis() - startTime));

        if(cursor != null){
            SparseArray<SimpleContact> contactsMap = new SparseArray<>(cursor.getCount());
            Map<Integer, DupContactGroup> groups = new HashMap<>(cursor.getCount());

            int contactIdIndex = cursor.getColumnIndex(CONTACT_ID);
            int displayNameIndex = cursor.getColumnIndex(DISPLAY_NAME);
            int displayNameSourceIndex = cursor.getColumnIndex(DISPLAY_NAME_SOURCE);
            int numberIndex = cursor.getColumnIndex(NUMBER);
            int mimeTypeIndex = cursor.getColumnIndex(MIME_TYPE);
            int lookupKeyIndex = cursor.getColumnIndex(LOOKUP_KEY);
            int photoIdIndex = cursor.getColumnIndex(PHOTO_ID);
            int photoUriIndex = cursor.getColumnIndex(PHOTO_URI);

            if(contactIdIndex < 0 || displayNameIndex < 0 || numberIndex < 0 || lookupKeyIndex < 0){
                notifyCallback(null);
                return;
            }
            while (cursor.moveToNext()){
                if (cancelled) {
                    cursor.close();
                    return;
                }
                int cid = cursor.getInt(contactIdIndex);

                String name = cursor.getString(displayNameIndex);
                int nameSource = displayNameSourceIndex >= 0 ? cursor.getInt(displayNameSourceIndex) : 0;

                String number = "";
                String type = cursor.getString(mimeTypeIndex);
                if(CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)){
                    number = cursor.getString(numberIndex);
                }

                String lookupKey = cursor.getString(lookupKeyIndex);
                int photoId = photoIdIndex >= 0 ? cursor.getInt(photoIdIndex) : 0;
                String photoUri = photoUriIndex >= 0 ? cursor.getString(photoUriIndex) : null;

                SimpleContact contact = contactsMap.get(cid);

                if(contact == null){
                    contact = new SimpleContact();
                    contact.contactId = cid;
                    contact.displayName = name;
                    contact.displayNameSource = nameSource;
                    contact.lookUp = lookupKey;
                    if(!TextUtils.isEmpty(number)){
                        contact.numbers.add(number);
                        // The normalized copy in callLogNumbers is the one compared below; numbers
                        // keeps the raw text.
                        contact.callLogNumbers.add(PhoneNumberLookup.normalizeNumber(number));
                    }
                    contact.photoId = photoId;
                    contact.photoUri = photoUri;

                    contactsMap.put(cid,contact);
                }else{
                    if(!TextUtils.isEmpty(number)){
                        contact.numbers.add(number);
                        contact.callLogNumbers.add(PhoneNumberLookup.normalizeNumber(number));
                    }
                }
            }
            cursor.close();
            ContactsLogger.logDebug(TAG, "create contacts: " + (System.currentTimeMillis() - startTime));
            SparseArray<SimpleContact> secondLevelContacts = contactsMap;
            // SparseArray keeps its keys in ascending order, so the last index holds the highest
            // contact ID that is still unassigned.
            int baseIndex = secondLevelContacts.size() - 1;

            // Take the last remaining contact as base, group every contact sharing a number
            // with it, and repeat on the contacts that did not match.
            while (secondLevelContacts.size() > 1) {
                // Each pass removes the base contact and every contact that matches it, so the set
                // shrinks by at least one and the loop ends. Contacts are compared only with the
                // base. Example with IDs 9 {A}, 5 {A, B} and 3 {B}: base 9 takes 5 into group 9
                // and leaves 3, which is then alone and stays ungrouped even though it shares B
                // with 5.
                SparseArray<SimpleContact> tempMap = new SparseArray<>();
                int baseContactId = secondLevelContacts.keyAt(baseIndex);
                SimpleContact baseContact = secondLevelContacts.get(baseContactId);
                List<String> baseNumbers = baseContact.callLogNumbers;
                for (int j = secondLevelContacts.size() - 2; j >= 0; j--) {
                    int contactId = secondLevelContacts.keyAt(j);
                    SimpleContact contact = secondLevelContacts.get(contactId);
                    List<String> numbers = contact.callLogNumbers;
                    // A match joins the group keyed by the base ID. That group is created on the
                    // first match with the base as its first member, so every group starts with
                    // two entries.
                    if (hasMatchingNumber(baseNumbers, numbers, ctx)) {
                        DupContactGroup group = groups.get(baseContactId);
                        if (group != null) {
                            group.contacts.add(contact);
                        } else {
                            group = new DupContactGroup();
                            group.contacts.add(baseContact);
                            group.contacts.add(contact);
                            groups.put(baseContactId, group);
                        }
                    } else {
                        // Contacts that did not match are carried over and compared again in the
                        // next pass.
                        tempMap.put(contactId, contact);
                    }
                }
                secondLevelContacts = tempMap;
                // Resets to the highest remaining ID. Left at the old index, keyAt could run past
                // the smaller map.
                baseIndex = secondLevelContacts.size() - 1;
            }
            ContactsLogger.logDebug(TAG, "build contacts link: " + (System.currentTimeMillis() - startTime));
            Collection<DupContactGroup> collection = groups.values();
            if(collection.isEmpty()){
                notifyCallback(null);
            }else{
                List<DupContactGroup> result = new ArrayList<>();
                for (DupContactGroup group: collection) {
                    if(!group.contacts.isEmpty() && group.contacts.size() != 1){
                        result.add(group);
                    }
                }
                // Sorts by the reverse of DupContactGroup's natural ordering, which requires that
                // class to be Comparable.
                result.sort(Collections.reverseOrder());
                ContactsLogger.logDebug(TAG, "sort contacts: " + (System.currentTimeMillis() - startTime));
                notifyCallback(result);
            }
        }else{
            notifyCallback(null);
        }
        ContactsLogger.logDebug(TAG, "readContacts number time: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Returns true on the first pair of numbers, one from each list, that
     * PhoneNumberLookup.numbersMatch accepts. The third argument is the country-code length plus
     * one, for example 2 in a North American region. Null lists or a null context log an error and
     * return false. An empty list returns false without logging.
     */
    public final boolean hasMatchingNumber(List<String> firstNumbers, List<String> secondNumbers, Context ctx){
        if(firstNumbers != null && secondNumbers != null && ctx != null){
            for (int i = 0; i < firstNumbers.size(); i++) {
                for (int j = 0; j < secondNumbers.size(); j++) {
                    // getCountryCodeLength runs once per pair, but it looks the region up only on
                    // its first call.
                    if(PhoneNumberLookup.numbersMatch(firstNumbers.get(i), secondNumbers.get(j), getCountryCodeLength(ctx)+ 1)){
                        return true;
                    }
                }
            }
        }else{
            ContactsLogger.logError(TAG, "compareNumber: firstNumbers is " + firstNumbers + ", secondNumbers is " + secondNumbers + ", context is " + ctx);
            return false;
        }
        return false;
    }

    /**
     * Only sets the flag. A query that has already left its row loop still delivers its result.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Maps the current country ISO code to a length using binary search, which needs each
     * PhoneNumberLookup region array to be sorted. The lists are tried in order: North America
     * gives 1, Europe 2, Caribbean 4, and any other region 3. A code found in an earlier list
     * wins.
     */
    public final int getCountryCodeLength(Context ctx){
        if(countryCodeLength == 0){
            String regionCode = CountryDetector.getInstance(ctx).getCurrentCountryIso();
            ContactsLogger.logDebug(TAG, "getCountryCodeLength: mCountryCode is " + regionCode);
            int result = Arrays.binarySearch(PhoneNumberLookup.northAmericaRegions, regionCode);
            if(result > -1){
                countryCodeLength = 1;
            }else{
                result = Arrays.binarySearch(PhoneNumberLookup.europeRegions, regionCode);
                if(result > -1){
                    countryCodeLength = 2;
                }else{
                    result = Arrays.binarySearch(PhoneNumberLookup.caribbeanRegions, regionCode);
                    if(result > -1){
                        countryCodeLength = 4;
                    }else{
                        countryCodeLength = 3;
                    }
                }
            }
        }
        return countryCodeLength;
    }

    /**
     * Answers on the calling thread whether any two contacts share a name ignoring case, and stops
     * at the first such pair. Numbers are collected but play no part in the answer. Any exception
     * gives false, and the finally block closes the cursor on every path, including the early
     * returns.
     */
    public boolean hasDupContacts() {
        Cursor cursor = null;
        try{
            long startTime = System.currentTimeMillis();

            // Same selection as loadDupContacts: rows from either account type whose MIME type is
            // phone, structured name or email.
            String selectClause = "(account_type = ? OR account_type = ?) AND "
                    + "(" +
                    MIME_TYPE + " = " + "?" + " OR "
                    + MIME_TYPE + " = " + "?" + " " +
                    " OR " + MIME_TYPE + " = " + "?)";
            String[] selectionArgs = new String[]{AccountConstants.PHONE_ACCOUNT_TYPE,
                    "com.google",
                    CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    CommonDataKinds.Email.CONTENT_ITEM_TYPE};
            cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{CONTACT_ID, DISPLAY_NAME, NUMBER, MIME_TYPE},
                    selectClause,
                    selectionArgs,
                    "sort_key");
            if(cursor != null){
                SparseArray<SimpleContact> contactsMap = new SparseArray<>(cursor.getCount());
                Map<String, DupContactGroup> groups = new HashMap<>(cursor.getCount());

                int contactIdIndex = cursor.getColumnIndex(CONTACT_ID);
                int displayNameIndex = cursor.getColumnIndex(DISPLAY_NAME);
                int numberIndex = cursor.getColumnIndex(NUMBER);
                int mimeTypeIndex = cursor.getColumnIndex(MIME_TYPE);

                if(contactIdIndex < 0 || displayNameIndex < 0 || numberIndex < 0){
                    return false;
                }
                while (cursor.moveToNext()){
                    int cid = cursor.getInt(contactIdIndex);

                    String name = cursor.getString(displayNameIndex);

                    String type = cursor.getString(mimeTypeIndex);
                    String number = "";
                    if(CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)){
                        number = cursor.getString(numberIndex);
                    }

                    SimpleContact contact = contactsMap.get(cid);

                    if(contact == null){
                        contact = new SimpleContact();
                        contact.contactId = cid;
                        contact.displayName = name;
                        if(!TextUtils.isEmpty(number)){
                            contact.numbers.add(number);
                        }

                        contactsMap.put(cid,contact);

                        if(!TextUtils.isEmpty(name)){
                            DupContactGroup group = groups.get(name.toUpperCase());
                            if(group !=null){
                                group.contacts.add(contact);
                            }else{
                                group = new DupContactGroup();

                                group.contacts.add(contact);

                                groups.put(name.toUpperCase(),group);
                            }
                            // The first name shared by two contacts is enough
                            if(group.contacts.size() > 1){
                                // The group count rises past one only when a second contact with
                                // the same upper-cased name arrives.
                                return true;
                            }
                        }
                    }else{
                        if(!TextUtils.isEmpty(number)){
                            contact.numbers.add(number);
                        }
                    }
                }
            }
            ContactsLogger.logDebug(TAG, "check start time: " + (System.currentTimeMillis() - startTime));
        }catch (Exception	e){
            ContactsLogger.logErrorThrowable(TAG, "hasDupContacts: ", e);
            return false;
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Does nothing when no callback was given, so a detector built with a null callback just does
     * the work.
     */
    public final void notifyCallback(List<DupContactGroup> groups) {
        if (this.callback != null) {
            this.callback.onResult(groups);
        }
    }

    /**
     * Queues queryContacts on the shared executor and returns at once. The selection keeps rows of
     * the phone account type or Google accounts whose MIME type is phone, structured name or
     * email.
     */
    public void loadDupContacts(){
        String selectClause = "(account_type = ? OR account_type = ?) AND "
                + "(" +
                MIME_TYPE + " = " + "?" + " OR "
                + MIME_TYPE + " = " + "?" + " " +
                " OR " + MIME_TYPE + " = " + "?)";

        String[] selectionArgs = new String[]{AccountConstants.PHONE_ACCOUNT_TYPE,
                "com.google",
                CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                CommonDataKinds.Email.CONTENT_ITEM_TYPE};

        ThreadPools.getSharedExecutor().execute(() -> queryContacts(selectClause, selectionArgs));
    }
    /**
     * Queues queryPhoneContacts with only the phone and structured-name MIME types. The context is
     * passed along for country detection during matching.
     */
    public void loadDupPhoneContacts(Context ctx){
        String selectClause = "(account_type = ? OR account_type = ?) AND "
                + "(" +
                MIME_TYPE + " = " + "?" + " OR "
                + MIME_TYPE + " = " + "?" +")";

        String[] selectionArgs = new String[]{
                AccountConstants.PHONE_ACCOUNT_TYPE,
                "com.google",
                CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        };

        ThreadPools.getSharedExecutor().execute(() -> queryPhoneContacts(selectClause, selectionArgs, ctx));
    }
}
