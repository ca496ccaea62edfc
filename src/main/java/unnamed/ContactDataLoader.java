package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.android.contacts.group.GroupMetaData;
import com.android.contacts.model.Contact;
import com.android.contacts.model.RawContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads what the contact detail screen shows, off the main thread, and hands it to the screen on
 * the main thread: the contact (onContactLoaded), its data rows grouped by mimetype with the card
 * entries built from them (onAction), and the call log of its numbers (onEntriesUpdated).
 * Setting a lookup URI starts the load; the provider is watched and the contact reloaded when it
 * changes.
 */
public class ContactDataLoader {
    private static final String TAG = "ContactDataLoader";
    /** Mediatek's column telling a SIM contact's slot; -1 (or absent) for a phone contact. */
    private static final String INDICATE_PHONE_SIM = "indicate_phone_or_sim_contact";

    private final Context context;
    private ContactDetailListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String prioritizedMimeType;
    private String[] excludedMimeTypes;
    private Uri lookupUri;

    public ContactDataLoader(ContactDetailListener listener) {
        this.listener = listener;
        this.context = ((Context) listener).getApplicationContext();
    }

    /** Takes the options of the next load; setLookupUri starts it. */
    public void load(String prioritizedMimeType, String[] excludedMimeTypes, DetailItemListener binder) {
        this.prioritizedMimeType = prioritizedMimeType;
        this.excludedMimeTypes = excludedMimeTypes;
    }

    public void setLookupUri(Uri lookupUri) {
        this.lookupUri = lookupUri;
        if (lookupUri == null) {
            return;
        }
        post(true);
        executor.execute(() -> loadContact(lookupUri));
    }

    private void post(boolean loading) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.setLoading(loading);
            }
        });
    }

    private void loadContact(Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        Uri contactUri = Contacts.lookupContact(resolver, uri);
        Contact contact = contactUri == null ? null : queryContact(resolver, contactUri, uri);
        ContactGroupData data = contact == null ? null : buildGroupData(contact);
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.setLoading(false);
            listener.onContactLoaded(contact);
            if (data != null) {
                listener.onAction(data);
            }
        });
    }

    private Contact queryContact(ContentResolver resolver, Uri contactUri, Uri requestedUri) {
        Contact contact;
        try (Cursor c = resolver.query(contactUri, null, null, null, null)) {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            long id = c.getLong(c.getColumnIndexOrThrow(Contacts._ID));
            String lookupKey = c.getString(c.getColumnIndexOrThrow(Contacts.LOOKUP_KEY));
            int simIndex = c.getColumnIndex(INDICATE_PHONE_SIM);
            Uri lookupUri = lookupKey == null ? requestedUri : Contacts.getLookupUri(id, lookupKey);
            contact = new Contact(lookupUri, lookupKey, id, ContactsContract.Directory.DEFAULT,
                    string(c, Contacts.DISPLAY_NAME), string(c, Contacts.PHONETIC_NAME),
                    integer(c, Contacts.DISPLAY_NAME_SOURCE), c.getLong(c.getColumnIndexOrThrow(Contacts.PHOTO_ID)),
                    string(c, Contacts.PHOTO_URI), integer(c, Contacts.STARRED) != 0,
                    string(c, Contacts.CUSTOM_RINGTONE), ContactsContract.isProfileId(id),
                    simIndex >= 0 && !c.isNull(simIndex) ? c.getInt(simIndex) : -1);
        }
        Map<Long, RawContact> rawContacts = new LinkedHashMap<>();
        try (Cursor c = resolver.query(RawContacts.CONTENT_URI, null,
                RawContacts.CONTACT_ID + "=?", new String[] {String.valueOf(contact.getId())}, null)) {
            while (c != null && c.moveToNext()) {
                long rawId = c.getLong(c.getColumnIndexOrThrow(RawContacts._ID));
                rawContacts.put(rawId, new RawContact(rawId, string(c, RawContacts.ACCOUNT_NAME),
                        string(c, RawContacts.ACCOUNT_TYPE), string(c, RawContacts.DATA_SET)));
            }
        }
        try (Cursor c = resolver.query(Data.CONTENT_URI, null, Data.CONTACT_ID + "=?",
                new String[] {String.valueOf(contact.getId())}, Data.RAW_CONTACT_ID + "," + Data._ID)) {
            while (c != null && c.moveToNext()) {
                ContentValues values = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, values);
                RawContact rawContact = rawContacts.get(values.getAsLong(Data.RAW_CONTACT_ID));
                if (rawContact != null) {
                    rawContact.getDataItems().add(ContactDataItem.createFrom(values));
                }
            }
        }
        contact.getRawContacts().addAll(rawContacts.values());
        try (Cursor c = resolver.query(ContactsContract.Groups.CONTENT_URI, null,
                ContactsContract.Groups.DELETED + "=0", null, null)) {
            while (c != null && c.moveToNext()) {
                contact.getGroupMetaData().add(new GroupMetaData(
                        c.getLong(c.getColumnIndexOrThrow(ContactsContract.Groups._ID)),
                        string(c, ContactsContract.Groups.TITLE),
                        integer(c, ContactsContract.Groups.AUTO_ADD) != 0,
                        integer(c, ContactsContract.Groups.FAVORITES) != 0));
            }
        }
        return contact;
    }

    /**
     * Groups the data rows by mimetype (the prioritized one first, the excluded ones left out) and
     * builds the card entries: phone numbers and emails (secondGroup), everything else with a
     * value (thirdGroup).
     */
    private ContactGroupData buildGroupData(Contact contact) {
        List<String> excluded = excludedMimeTypes == null ? new ArrayList<>() : Arrays.asList(excludedMimeTypes);
        Map<String, List<ContactDataItem>> grouped = new LinkedHashMap<>();
        if (prioritizedMimeType != null) {
            grouped.put(prioritizedMimeType, new ArrayList<>());
        }
        for (RawContact rawContact : contact.getRawContacts()) {
            for (ContactDataItem item : rawContact.getDataItems()) {
                String mimeType = item.getMimeType();
                if (mimeType == null || excluded.contains(mimeType)) {
                    continue;
                }
                List<ContactDataItem> list = grouped.get(mimeType);
                if (list == null) {
                    list = new ArrayList<>();
                    grouped.put(mimeType, list);
                }
                if (!containsSame(list, item)) {
                    list.add(item);
                }
            }
        }
        if (prioritizedMimeType != null && grouped.get(prioritizedMimeType).isEmpty()) {
            grouped.remove(prioritizedMimeType);
        }
        ContactGroupData data = new ContactGroupData();
        data.title = contact.getDisplayName();
        data.groupedItems = grouped;
        data.secondGroup = new ArrayList<>();
        data.thirdGroup = new ArrayList<>();
        for (Map.Entry<String, List<ContactDataItem>> entry : grouped.entrySet()) {
            String mimeType = entry.getKey();
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)
                    || ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mimeType)
                    || ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE.equals(mimeType)) {
                continue;
            }
            List<CardData> cards = new ArrayList<>();
            for (ContactDataItem item : entry.getValue()) {
                CardData card = toCardData(item);
                if (card != null) {
                    cards.add(card);
                }
            }
            if (cards.isEmpty()) {
                continue;
            }
            boolean contactCard = Phone.CONTENT_ITEM_TYPE.equals(mimeType)
                    || ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType);
            (contactCard ? data.secondGroup : data.thirdGroup).add(cards);
        }
        return data;
    }

    private static boolean containsSame(List<ContactDataItem> list, ContactDataItem item) {
        for (ContactDataItem other : list) {
            if (TextUtils.equals(other.getNumber(), item.getNumber())) {
                return true;
            }
        }
        return false;
    }

    /** A card entry for a data row: a phone row calls (alternate: message), an email row mails. */
    private CardData toCardData(ContactDataItem item) {
        String value = item.getNumber();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String mimeType = item.getMimeType();
        Intent intent = null;
        Intent alternateIntent = null;
        Drawable alternateIcon = null;
        String label = null;
        if (item instanceof PhoneDataItem) {
            intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", value, null));
            intent.putExtra("this_number", value);
            alternateIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", value, null));
            alternateIcon = context.getDrawable(ListItemStyle.getInstance().getMessageIconRes());
            Integer type = item.getValues().getAsInteger(Phone.TYPE);
            label = Phone.getTypeLabel(context.getResources(), type == null ? Phone.TYPE_OTHER : type,
                    item.getValues().getAsString(Phone.LABEL)).toString();
        } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", value, null));
        }
        Integer superPrimary = item.getValues().getAsInteger(Data.IS_SUPER_PRIMARY);
        DataKind kind = new DataKind(value, label, mimeType, item.getId(), superPrimary != null && superPrimary != 0);
        return new CardData((int) item.getId(), null, value, null, null, value, null, null, intent,
                alternateIcon, alternateIntent, null, true, false, kind, null, null, null, 0, null, false, 0);
    }

    /** Reads the call log of these numbers, newest first, and hands it on as ContactCallLogEntry rows. */
    public void requestCallLog(List<String> numbers, boolean isSim) {
        List<String> copy = new ArrayList<>(numbers);
        executor.execute(() -> {
            List<ContactCallLogEntry> rows = queryCallLog(copy);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onEntriesUpdated(rows, isSim);
                }
            });
        });
    }

    private List<ContactCallLogEntry> queryCallLog(List<String> numbers) {
        List<ContactCallLogEntry> rows = new ArrayList<>();
        if (numbers.isEmpty()) {
            return rows;
        }
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < numbers.size(); i++) {
            selection.append(i == 0 ? "" : " OR ").append(CallLog.Calls.NUMBER).append("=?");
        }
        try (Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
                selection.toString(), numbers.toArray(new String[0]), CallLog.Calls.DATE + " DESC")) {
            while (c != null && c.moveToNext()) {
                ContactCallLogEntry row = new ContactCallLogEntry();
                row.number = string(c, CallLog.Calls.NUMBER);
                row.callType = integer(c, CallLog.Calls.TYPE);
                row.features = integer(c, CallLog.Calls.FEATURES);
                row.date = c.getLong(c.getColumnIndexOrThrow(CallLog.Calls.DATE));
                row.duration = c.getLong(c.getColumnIndexOrThrow(CallLog.Calls.DURATION));
                int usage = c.getColumnIndex(CallLog.Calls.DATA_USAGE);
                row.dataUsage = usage >= 0 && !c.isNull(usage) ? c.getLong(usage) : 0;
                row.position = rows.size();
                rows.add(row);
            }
        } catch (SecurityException e) {
            ContactsLogger.logError(TAG, "queryCallLog: no call log permission");
        }
        return rows;
    }

    /** Deletes the call log of one number; the screen's call log observer reloads it. */
    public void clearCallLog(String number) {
        executor.execute(() -> {
            try {
                context.getContentResolver().delete(CallLog.Calls.CONTENT_URI,
                        CallLog.Calls.NUMBER + "=?", new String[] {number});
            } catch (SecurityException e) {
                ContactsLogger.logError(TAG, "clearCallLog: no call log permission");
            }
        });
    }

    /** For a number that is no contact (encoded lookup URI): its call log is all there is. */
    public void startLookup(String number) {
        requestCallLog(java.util.Collections.singletonList(number), false);
    }

    public void release() {
        listener = null;
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static String string(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 ? null : c.getString(index);
    }

    private static int integer(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? 0 : c.getInt(index);
    }
}
