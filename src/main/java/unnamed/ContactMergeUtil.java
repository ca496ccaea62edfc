/*
 * Merges the data of several raw contacts into one and writes edited raw contacts to the contacts
 * provider. mergeContacts takes the first raw contact of the main list and, for each mime type of
 * every raw contact in the second list, sends it to one of three helpers: copyValues appends all
 * entries, mergeAccountValues appends group memberships under an account-type rule, and
 * mergeIfMissing copies only when the main contact has no value. saveContacts then marks empty
 * entries deleted with trimEmptyAll and trimEmpty, builds the diff and applies it through
 * applyBatchChunk. Each chunk writes its results into one shared array at the chunk's own offset.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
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
import android.provider.ContactsContract.RawContacts;
import android.widget.ImageView;

import com.android.contacts.model.ContactsAccountTypeManager;
import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.RawContactDeltaList;
import com.android.contacts.model.ValuesDelta;
import com.android.contacts.model.account.AccountType;
import com.google.common.collect.Lists;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContactMergeUtil {

    private static final String TAG = "MergeContactsUtil";

    /**
     * Largest chunk passed to one applyBatch call; 1200 operations run as chunks of 499, 499 and
     * 202 at offsets 0, 499 and 998.
     */
    private static final int MAX_DIFFS_PER_BATCH = 499;

    /**
     * Shared single-thread executor, so tasks submitted to it run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Applies up to {@link #MAX_DIFFS_PER_BATCH} operations starting at {@code offset} and copies
     * their results into {@code results}.
     *
     * @return the number of applied operations, or -1 on failure
     */
    public static int applyBatchChunk(
            ArrayList<ContentProviderOperation> operations,
            int offset, ContentProviderResult[] results, ContentResolver resolver)
            throws RemoteException,
            OperationApplicationException {
        // Takes what is left after offset, capped at the chunk size; with 1200 operations and
        // offset 998 this is min(202, 499) = 202. The offset must not exceed the list size, or
        // subList throws.
        int count = Math.min(operations.size() - offset, MAX_DIFFS_PER_BATCH);
        final ArrayList<ContentProviderOperation> subList = new ArrayList<>();
        // subList only returns a List view and applyBatch takes an ArrayList, so the window is
        // copied into a new list.
        subList.addAll(operations.subList(offset, count + offset));
        long start = System.currentTimeMillis();
        ContentProviderResult[] subResults = resolver.applyBatch
                (ContactsContract.AUTHORITY, subList);
        ContactsLogger.logDebug(TAG, "applyDiffSubset: end" + (System.currentTimeMillis() - start));
        // A null result, or one that would run past the end of results when placed at offset, is
        // reported as -1 rather than written.
        if (subResults == null || subResults.length + offset > results.length) {
            return -1;
        }
        // offset is the parameter's own copy, so advancing it here fills this chunk's slice
        // without changing the caller's index.
        for (ContentProviderResult result : subResults) {
            results[offset++] = result;
        }
        // The caller adds this count to its index to find the start of the next chunk.
        return subResults.length;
    }

    /**
     * Saves the given raw contacts.
     */
    public static boolean saveContacts(Context context, final RawContactDeltaList contacts) {
        // A null context returns false before the contacts are trimmed or changed.
        if (context == null) {
            return false;
        }
        try {
            boolean failed = false;
            final ContactsAccountTypeManager accountTypes =
                    ContactsAccountTypeManager.getInstance(context.getApplicationContext());

            // Trimming first lets buildDiff turn empty edited fields, and raw contacts left with
            // no data, into deletions.
            ContactMergeUtil.trimEmptyAll(contacts, accountTypes);
            ArrayList<OperationEntry> diff = contacts.buildDiff();

            ArrayList<ContentProviderOperation> operations =
                    Lists.newArrayList();

            for (OperationEntry entry : diff) {
                operations.add(entry.getOperation());
            }

            // Sized to every operation, so each chunk can fill the slice that starts at its own
            // offset.
            final ContentProviderResult[] results = new ContentProviderResult[operations.size()];

            // Apply the operations in chunks
            for (int i = 0; i < operations.size(); ) {
                // Each chunk is its own applyBatch call, so a failure in a later chunk leaves the
                // earlier chunks already written.
                int result = applyBatchChunk(operations, i, results, context.getContentResolver());
                if (result == -1) {
                    ContactsLogger.logError(TAG,
                            "Resolver.applyBatch failed in saveContacts");
                    failed = true;
                    break;
                } else {
                    i += result;
                }
            }

            return !failed;
        } catch (Exception e) {
            ContactsLogger.logError(TAG, "saveContact: " + e);
        }
        return false;
    }

    /**
     * bind contact photo
     *
     * @param context   Context
     * @param imageView ImageView
     * @param contact   contact's source
     */
    public static void loadContactPhoto(Context context, ImageView imageView, SimpleContact contact) {
        // A nonzero photo id loads that stored photo. Otherwise the photo URI is used, and when
        // there is none a letter tile built from the display name and lookup key is drawn instead.
        if (contact.photoId != 0) {
            ImageLoader.getInstance(context).loadPhotoById(imageView, contact.photoId,
                    false, true, null, null);
        } else {
            final Uri defaultPhotoUri = contact.photoUri == null ? null
                    : Uri.parse(contact.photoUri);
            // The letter-tile request is built only when there is no URI, so a contact with a URI
            // gets no tile fallback.
            final ImageLoader.ImageRequest defaultRequest =
                    defaultPhotoUri != null ? null
                            : new ImageLoader.ImageRequest(contact.displayName, contact.lookUp,
                            1 /* a plain letter tile */, true);
            ImageLoader.getInstance(context).loadPhotoByUri(imageView, defaultPhotoUri, -1,
                    false, true, defaultRequest, null);
        }
    }

    public static boolean hasValue(RawContactDelta rawContactDelta, String mimeType) {
        // For photos, having rows is not enough: at least one row must carry non-null photo data.
        // Any other mime type counts as present when it has any entry.
        if (mimeType.equals(Photo.CONTENT_ITEM_TYPE)) {
            ArrayList<ValuesDelta> contentValues = rawContactDelta.getMimeEntries(
                    mimeType);
            if (contentValues != null && !contentValues.isEmpty()) {
                for (ValuesDelta delta : contentValues) {
                    final boolean photoValue = delta != null && delta.getPhoto() != null;
                    if (photoValue) {
                        return true;
                    }
                }
            }
            return false;
        }
        return rawContactDelta.hasMimeEntries(mimeType);
    }

    /**
     * merge contact
     *
     * @param one main rawContactDelta
     * @param two left rawContactDelta
     */
    public static boolean mergeContacts(RawContactDeltaList one, RawContactDeltaList two) {
        if (one == null || two == null) {
            ContactsLogger.logError(TAG, "merge: one is " + one + ", two is " + two);
            return false;
        }

        // Only the first raw contact of the main list receives merged data.
        RawContactDelta mainDelta = one.get(0);
        if (mainDelta == null) {
            ContactsLogger.logError(TAG, "start merge fail ");
            return false;
        }
        // Every raw contact of the second list is merged in turn, so entries from all of them pile
        // onto the one main delta.
        for (RawContactDelta leftRawContact : two) {
            Set<String> supportedMimeTypes = leftRawContact.getMimeTypes();
            if (supportedMimeTypes.isEmpty()) {
                continue;
            }
            for (String mimeType : supportedMimeTypes) {
                // Multi-valued kinds are appended. Group memberships follow the account rule in
                // mergeAccountValues. Photo, nickname and organization are copied only when the
                // main contact lacks them. The structured name and any other type are skipped, so
                // the main contact keeps its own name.
                switch (mimeType) {
                    case Phone.CONTENT_ITEM_TYPE:
                    case Email.CONTENT_ITEM_TYPE:
                    case Note.CONTENT_ITEM_TYPE:
                    case Relation.CONTENT_ITEM_TYPE:
                    case Event.CONTENT_ITEM_TYPE:
                        copyValues(mainDelta, leftRawContact, mimeType);
                        break;
                    case GroupMembership.CONTENT_ITEM_TYPE:
                        mergeAccountValues(mainDelta, leftRawContact, mimeType);
                        break;
                    case Photo.CONTENT_ITEM_TYPE:
                    case Nickname.CONTENT_ITEM_TYPE:
                    case Organization.CONTENT_ITEM_TYPE:
                        mergeIfMissing(mainDelta, leftRawContact, mimeType);
                        break;
                    case StructuredName.CONTENT_ITEM_TYPE:
                    default:
                        break;

                }
            }
        }
        // True once both lists and the main delta exist; it does not report whether any entry was
        // copied.
        return true;
    }

    public static void copyValues(RawContactDelta mainDelta, RawContactDelta leftRawContact,
            String mimeType) {
        // Each entry's complete values go into a new ValuesDelta on the main contact. No check for
        // duplicates is made, so the same number in both contacts appears twice.
        final ArrayList<ValuesDelta> entries = leftRawContact.getMimeEntries(mimeType);
        final boolean available = !entries.isEmpty();

        if (available) {
            for (ValuesDelta entry : entries) {
                mainDelta.addEntry(
                        ValuesDelta.fromValues(entry.getCompleteValues()));
            }
        }
    }

    public static void mergeAccountValues(RawContactDelta mainDelta, RawContactDelta leftRawContact,
            String mimeType) {
        // The account type comes from each raw contact's own values and decides which side's group
        // memberships survive.
        final ValuesDelta mainEntry = mainDelta.getValues();
        final ValuesDelta leftEntry = leftRawContact.getValues();

        if (mainEntry == null || leftEntry == null) {
            return;
        }

        final ContentValues mainValues = mainEntry.getCompleteValues();
        final ContentValues leftValues = leftEntry.getCompleteValues();

        String mainAccountType = null;
        String leftAccountType = null;

        if (mainValues != null && leftValues != null) {
            mainAccountType = mainValues.getAsString(
                    RawContacts.ACCOUNT_TYPE);
            leftAccountType = leftValues.getAsString(
                    RawContacts.ACCOUNT_TYPE);
        }

        // Rule when the two account types differ: a com.google main keeps its groups and takes
        // none from the other contact. A com.google other contact first clears the main contact's
        // groups and then has its own groups appended. When the types are equal, or the main type
        // is null, the other contact's groups are simply appended.
        if (mainAccountType != null && !mainAccountType.equals(leftAccountType)) {
            if ("com.google".equals(mainAccountType)) {
                return;
            }
            if ("com.google".equals(leftAccountType)) {
                mainDelta.removeMimeEntries(mimeType);
            }
        }


        final ArrayList<ValuesDelta> entries = leftRawContact.getMimeEntries(mimeType);
        final boolean available = !entries.isEmpty();

        if (available) {
            for (ValuesDelta entry : entries) {
                mainDelta.addEntry(
                        ValuesDelta.fromValues(entry.getCompleteValues()));
            }
        }
    }

    public static void mergeIfMissing(RawContactDelta mainDelta, RawContactDelta leftRawContact,
            String mimeType) {
        // Copies only when the other contact has entries of this type and hasValue finds none on
        // the main contact; a main photo row with no photo data therefore counts as missing.
        if (leftRawContact.hasMimeEntries(mimeType) && !hasValue(mainDelta, mimeType)) {
            copyValues(mainDelta, leftRawContact, mimeType);
        }
    }

    /**
     * Marks touched empty entries deleted, and the raw contact too when no entry is left.
     */
    public static void trimEmpty(RawContactDelta state, AccountType type) {
        // Becomes true as soon as any entry is found that still counts as real data.
        boolean hasEntries = false;
        // Only the data kinds the account type defines are checked; entries of any other mime type
        // neither count as data nor get trimmed.
        for (AccountFieldType fieldType : type.getDataKinds()) {
            final ArrayList<ValuesDelta> entries = state.getMimeEntries(fieldType.mimeType);

            // Find entries for this contact that contain any data
            if (entries == null) {
                continue;
            }
            for (ValuesDelta entry : entries) {
                // Entries that are neither inserts nor updates are existing rows and always count
                // as data.
                boolean isTouched =
                        entry.isInsert() || entry.isUpdate();

                if (isTouched) {
                    // An edited entry that is empty is marked deleted and does not count.
                    if (ContactUtils.isEmpty(entry, fieldType)) {
                        entry.markDeleted();
                        continue;
                    }
                    // A template entry that is not empty is kept but does not count as data on its
                    // own.
                    if (entry.isFromTemplate()) {
                        continue;
                    }
                }
                hasEntries = true;
            }
        }
        // With nothing counted, for example a new contact holding only empty template fields, the
        // whole raw contact is marked deleted.
        if (!hasEntries) {
            state.markDeleted();
        }
    }

    /**
     * Trims the empty entries of every raw contact in the list.
     */
    public static void trimEmptyAll(RawContactDeltaList states, ContactsAccountTypeManager accountTypeManager) {
        for (RawContactDelta state : states) {
            ValuesDelta entryValues = state.getValues();
            // The account type is looked up from each raw contact's account type and data set, so
            // each contact is trimmed against its own data kinds.
            AccountType type = accountTypeManager.getAccountType(
                    entryValues.getAsString(RawContacts.ACCOUNT_TYPE),
                    entryValues.getAsString(RawContacts.DATA_SET));
            // A failure while trimming one raw contact is logged, and the loop goes on to the next
            // contact.
            try {
                trimEmpty(state, type);
            } catch (Exception e) {
                ContactsLogger.logWarnThrowable(TAG, "trimEmpty: ", e);
            }
        }
    }

}
