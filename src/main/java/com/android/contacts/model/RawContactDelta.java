package com.android.contacts.model;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.OperationEntry;

/**
 * A raw contact being edited: its own row (account, id) and its data rows grouped by mimetype.
 */
public class RawContactDelta {
    private final ValuesDelta values;
    private final Map<String, ArrayList<ValuesDelta>> entries = new LinkedHashMap<>();

    public RawContactDelta(ValuesDelta values) {
        this.values = values;
    }

    /** The raw contact's own row. */
    public ValuesDelta getValues() {
        return values;
    }

    /** The rows of one mimetype, or null when there are none. */
    public ArrayList<ValuesDelta> getMimeEntries(String mimeType) {
        return entries.get(mimeType);
    }

    public void setMimeEntries(String mimeType, ArrayList<ValuesDelta> mimeEntries) {
        entries.put(mimeType, mimeEntries);
    }

    public boolean hasMimeEntries(String mimeType) {
        ArrayList<ValuesDelta> mimeEntries = entries.get(mimeType);
        return mimeEntries != null && !mimeEntries.isEmpty();
    }

    public Set<String> getMimeTypes() {
        return entries.keySet();
    }

    public void removeMimeEntries(String mimeType) {
        entries.remove(mimeType);
    }

    /** Files the row under its own mimetype. */
    public ValuesDelta addEntry(ValuesDelta entry) {
        entries.computeIfAbsent(entry.getMimetype(), key -> new ArrayList<>()).add(entry);
        return entry;
    }

    public void markDeleted() {
        values.markDeleted();
    }

    /**
     * Adds the operations that save this raw contact: its own row first, then its data rows. Data
     * rows of a new raw contact point at it by back reference; those of a deleted one are left to
     * the provider, which deletes them with it.
     */
    public void buildDiff(ArrayList<OperationEntry> diff) {
        int firstIndex = diff.size();
        boolean isInsert = values.isInsert();
        ContentProviderOperation.Builder builder = values.buildDiff(RawContacts.CONTENT_URI);
        if (builder != null) {
            diff.add(new OperationEntry(builder.build(), -1));
        }
        if (values.isDelete() || (!isInsert && values.getId() == null)) {
            return;
        }
        for (ArrayList<ValuesDelta> mimeEntries : entries.values()) {
            for (ValuesDelta entry : mimeEntries) {
                builder = entry.buildDiff(Data.CONTENT_URI);
                if (builder == null) {
                    continue;
                }
                if (entry.isInsert()) {
                    if (isInsert) {
                        builder.withValueBackReference(Data.RAW_CONTACT_ID, firstIndex);
                    } else {
                        builder.withValue(Data.RAW_CONTACT_ID, values.getId());
                    }
                }
                diff.add(new OperationEntry(builder.build(), isInsert ? firstIndex : -1));
            }
        }
    }

    @Override
    public String toString() {
        return "RawContactDelta{values=" + values + ", entries=" + entries + "}";
    }
}
