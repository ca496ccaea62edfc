package com.transsion.contacts.settings.dupcontacts.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of contacts that look like duplicates of each other, and whether the user ticked it.
 * Groups order by their number of contacts, so a reversed sort puts the largest first.
 */
public class DupContactGroup implements Comparable<DupContactGroup> {
    public List<SimpleContact> contacts = new ArrayList<>();
    public boolean checked;

    @Override
    public int compareTo(DupContactGroup other) {
        return Integer.compare(contacts.size(), other.contacts.size());
    }
}
