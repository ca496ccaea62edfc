package com.android.contacts.model;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract.Directory;
import android.provider.ContactsContract.RawContacts;

import com.android.contacts.group.GroupMetaData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactDataItem;

/**
 * An aggregate contact as the detail screen shows it: names, photo, star, ringtone, its raw
 * contacts with their data rows and the groups of its account. Built by ContactDataLoader.
 */
public class Contact {
    private final Uri lookupUri;
    private final String lookupKey;
    private final long id;
    private final long directoryId;
    private final String displayName;
    private final String phoneticName;
    private final int displayNameSource;
    private final long photoId;
    private final String photoUri;
    private boolean starred;
    private final String customRingtone;
    private final boolean isUserProfile;
    /** SIM indicator of a SIM contact (its slot or subscription), -1 for a phone contact. */
    private final int indicator;
    private final List<RawContact> rawContacts = new ArrayList<>();
    private final List<GroupMetaData> groupMetaData = new ArrayList<>();

    public Contact(Uri lookupUri, String lookupKey, long id, long directoryId, String displayName,
            String phoneticName, int displayNameSource, long photoId, String photoUri,
            boolean starred, String customRingtone, boolean isUserProfile, int indicator) {
        this.lookupUri = lookupUri;
        this.lookupKey = lookupKey;
        this.id = id;
        this.directoryId = directoryId;
        this.displayName = displayName;
        this.phoneticName = phoneticName;
        this.displayNameSource = displayNameSource;
        this.photoId = photoId;
        this.photoUri = photoUri;
        this.starred = starred;
        this.customRingtone = customRingtone;
        this.isUserProfile = isUserProfile;
        this.indicator = indicator;
    }

    public Uri getLookupUri() {
        return lookupUri;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public long getId() {
        return id;
    }

    public long getContactId() {
        return id;
    }

    public long getDirectoryId() {
        return directoryId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneticName() {
        return phoneticName;
    }

    public int getDisplayNameSource() {
        return displayNameSource;
    }

    public long getPhotoId() {
        return photoId;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public boolean getStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public String getCustomRingtone() {
        return customRingtone;
    }

    public boolean isUserProfile() {
        return isUserProfile;
    }

    public int getIndicator() {
        return indicator;
    }

    public boolean isSimContact() {
        return indicator >= 0;
    }

    /** A contact from a remote directory, not from the local contacts. */
    public boolean isDirectoryEntry() {
        return directoryId != -1 && directoryId != Directory.DEFAULT
                && directoryId != Directory.LOCAL_INVISIBLE;
    }

    public boolean isHiddenContact() {
        return directoryId == Directory.LOCAL_INVISIBLE;
    }

    /** Nothing to edit without a raw contact. */
    public boolean isReadOnly() {
        return rawContacts.isEmpty();
    }

    public boolean supportsGroups() {
        return !isDirectoryEntry() && !isSimContact() && !rawContacts.isEmpty();
    }

    public List<RawContact> getRawContacts() {
        return rawContacts;
    }

    public int getRawContactCount() {
        return rawContacts.size();
    }

    public long[] getRawContactIds() {
        long[] ids = new long[rawContacts.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = rawContacts.get(i).getId();
        }
        return ids;
    }

    public String getAccountName() {
        return rawContacts.isEmpty() ? null : rawContacts.get(0).getAccountName();
    }

    public String getAccountType() {
        return rawContacts.isEmpty() ? null : rawContacts.get(0).getAccountType();
    }

    public List<GroupMetaData> getGroupMetaData() {
        return groupMetaData;
    }

    /** Every raw contact with its data rows as loaded, ready to be edited and saved. */
    public RawContactDeltaList createRawContactDeltaList() {
        RawContactDeltaList list = new RawContactDeltaList();
        for (RawContact rawContact : rawContacts) {
            ContentValues values = new ContentValues();
            values.put(RawContacts._ID, rawContact.getId());
            values.put(RawContacts.ACCOUNT_NAME, rawContact.getAccountName());
            values.put(RawContacts.ACCOUNT_TYPE, rawContact.getAccountType());
            values.put(RawContacts.DATA_SET, rawContact.getDataSet());
            RawContactDelta delta = new RawContactDelta(ValuesDelta.fromBefore(values));
            for (ContactDataItem item : rawContact.getDataItems()) {
                delta.addEntry(ValuesDelta.fromBefore(new ContentValues(item.getValues())));
            }
            list.add(delta);
        }
        return list;
    }

    /** Copies of every data row, for handing the contact to an editor. */
    public ArrayList<ContentValues> getContentValues() {
        ArrayList<ContentValues> values = new ArrayList<>();
        for (RawContact rawContact : rawContacts) {
            for (ContactDataItem item : rawContact.getDataItems()) {
                values.add(new ContentValues(item.getValues()));
            }
        }
        return values;
    }
}
