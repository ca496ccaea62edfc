package com.transsion.contactslib.search;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/** Lays the search-history chips out in rows that wrap, start to end. */
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {

    public FlexboxLayoutManagerCustom(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }
}
