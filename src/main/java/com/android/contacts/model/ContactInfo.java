package com.android.contacts.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact as a business card shows it: name, photo and its data rows (phones, emails...).
 * Handed to the share dialog as the intent extra "contactInfo".
 */
public class ContactInfo implements Parcelable {

    /** One data row of the contact: value, its label and its mimetype. */
    public static class DataItemInfo implements Parcelable {
        private String data;
        private String label;
        private String mimeType;

        public DataItemInfo() {
        }

        protected DataItemInfo(Parcel in) {
            data = in.readString();
            label = in.readString();
            mimeType = in.readString();
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(data);
            dest.writeString(label);
            dest.writeString(mimeType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataItemInfo> CREATOR = new Creator<DataItemInfo>() {
            @Override
            public DataItemInfo createFromParcel(Parcel in) {
                return new DataItemInfo(in);
            }

            @Override
            public DataItemInfo[] newArray(int size) {
                return new DataItemInfo[size];
            }
        };
    }

    private long contactId;
    private String displayName;
    private String phoneticName;
    private long photoId;
    private Uri photoUri;
    private String lookupKey;
    private List<DataItemInfo> dataItems = new ArrayList<>();

    public ContactInfo() {
    }

    public ContactInfo(String displayName, String phoneticName, long photoId, Uri photoUri, List<DataItemInfo> dataItems) {
        this.displayName = displayName;
        this.phoneticName = phoneticName;
        this.photoId = photoId;
        this.photoUri = photoUri;
        this.dataItems = dataItems;
    }

    protected ContactInfo(Parcel in) {
        contactId = in.readLong();
        displayName = in.readString();
        phoneticName = in.readString();
        photoId = in.readLong();
        photoUri = in.readParcelable(Uri.class.getClassLoader());
        lookupKey = in.readString();
        dataItems = in.createTypedArrayList(DataItemInfo.CREATOR);
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public List<DataItemInfo> getDataItems() {
        return dataItems;
    }

    public void setDataItems(List<DataItemInfo> dataItems) {
        this.dataItems = dataItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contactId);
        dest.writeString(displayName);
        dest.writeString(phoneticName);
        dest.writeLong(photoId);
        dest.writeParcelable(photoUri, flags);
        dest.writeString(lookupKey);
        dest.writeTypedList(dataItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
