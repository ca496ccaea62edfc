package com.transsion.contacts.settings.dupcontacts.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of contacts that look like duplicates of each other, and whether the user ticked it.
 */
public class DupContactGroup {
    public List<SimpleContact> contacts = new ArrayList<>();
    public boolean checked;
}
