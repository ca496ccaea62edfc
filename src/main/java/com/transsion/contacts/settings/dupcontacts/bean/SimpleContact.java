package com.transsion.contacts.settings.dupcontacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact as the duplicate screens show it: id, name, lookup key, photo and phone numbers.
 * Parcelable so a screen can keep the contacts and their ticks in its saved state.
 */
public class SimpleContact implements Cloneable, Parcelable {
    public int contactId;
    public String displayName;
    public int displayNameSource;
    public String lookUp;
    public long photoId;
    public String photoUri;
    public boolean selected;
    public List<String> numbers = new ArrayList<>();
    /** Normalized numbers, compared when matching contacts by number. */
    public List<String> callLogNumbers = new ArrayList<>();

    public SimpleContact() {
    }

    protected SimpleContact(Parcel in) {
        contactId = in.readInt();
        displayName = in.readString();
        displayNameSource = in.readInt();
        lookUp = in.readString();
        photoId = in.readLong();
        photoUri = in.readString();
        selected = in.readInt() != 0;
        in.readStringList(numbers);
        in.readStringList(callLogNumbers);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contactId);
        dest.writeString(displayName);
        dest.writeInt(displayNameSource);
        dest.writeString(lookUp);
        dest.writeLong(photoId);
        dest.writeString(photoUri);
        dest.writeInt(selected ? 1 : 0);
        dest.writeStringList(numbers);
        dest.writeStringList(callLogNumbers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleContact> CREATOR = new Creator<SimpleContact>() {
        @Override
        public SimpleContact createFromParcel(Parcel in) {
            return new SimpleContact(in);
        }

        @Override
        public SimpleContact[] newArray(int size) {
            return new SimpleContact[size];
        }
    };

    @Override
    public SimpleContact clone() throws CloneNotSupportedException {
        SimpleContact copy = (SimpleContact) super.clone();
        copy.numbers = new ArrayList<>(numbers);
        copy.callLogNumbers = new ArrayList<>(callLogNumbers);
        return copy;
    }
}
