package com.android.contacts.model;

import java.util.ArrayList;

import unnamed.OperationEntry;

/** The raw contacts of one contact being edited, saved together. */
public class RawContactDeltaList extends ArrayList<RawContactDelta> {

    /** The operations that save every raw contact of the list, in order. */
    public ArrayList<OperationEntry> buildDiff() {
        ArrayList<OperationEntry> diff = new ArrayList<>();
        for (RawContactDelta delta : this) {
            delta.buildDiff(diff);
        }
        return diff;
    }
}
