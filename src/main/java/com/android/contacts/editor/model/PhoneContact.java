package com.android.contacts.editor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A raw contact with its phone numbers, as the number lookup reads it; the first number comes with
 * the row, later rows of the same raw contact add theirs.
 */
public class PhoneContact {
    public final long rawContactId;
    public final long contactId;
    public final String lookup;
    public final long photoId;
    public final String name;
    public final long photoFileId;
    public final String photoUri;
    public final List<String> numbers = new ArrayList<>();
    /** Filled lazily, in the order of numbers. */
    public List<String> normalizedNumbers;
    public String matchedNumber;

    public PhoneContact(long rawContactId, long contactId, String lookup, long photoId, String name,
            String number, long photoFileId, String photoUri) {
        this.rawContactId = rawContactId;
        this.contactId = contactId;
        this.lookup = lookup;
        this.photoId = photoId;
        this.name = name;
        this.photoFileId = photoFileId;
        this.photoUri = photoUri;
        numbers.add(number);
    }
}
