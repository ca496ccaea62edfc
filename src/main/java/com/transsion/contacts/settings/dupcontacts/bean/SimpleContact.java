package com.transsion.contacts.settings.dupcontacts.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact as the duplicate screens show it: id, name, lookup key, photo and phone numbers.
 */
public class SimpleContact implements Cloneable {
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

    @Override
    public SimpleContact clone() throws CloneNotSupportedException {
        SimpleContact copy = (SimpleContact) super.clone();
        copy.numbers = new ArrayList<>(numbers);
        copy.callLogNumbers = new ArrayList<>(callLogNumbers);
        return copy;
    }
}
