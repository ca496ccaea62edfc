package com.transsion.contacts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.contacts.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The split window's contact placeholder: shows the empty page and finishes when the split ends. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailPlaceHolderActivityTest {
    @Test
    public void showsEmptyPageAndFinishesWhenSplitEnds() {
        ContactDetailPlaceHolderActivity activity =
                Robolectric.buildActivity(ContactDetailPlaceHolderActivity.class).setup().get();
        TextView emptyTv = activity.findViewById(R.id.empty_tv);
        assertEquals(activity.getString(R.string.unselect), emptyTv.getText().toString());

        activity.onSplitInfoChange(true, Collections.emptyList());
        assertFalse(activity.isFinishing());
        activity.onSplitInfoChange(false, Collections.emptyList());
        assertTrue(activity.isFinishing());
    }
}
