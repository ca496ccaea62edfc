package com.android.dialer.contacts.displaypreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences.DisplayOrder;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences.SortOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedContactDisplayPreferencesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void sortOrderIsStoredAsItsValueAndReadBack() {
        SharedContactDisplayPreferences prefs = new SharedContactDisplayPreferences(context);
        assertEquals(SortOrder.BY_PRIMARY, prefs.getSortOrder());

        prefs.setSortOrder(SortOrder.BY_ALTERNATIVE);

        assertEquals("family_name",
                PreferenceManager.getDefaultSharedPreferences(context).getString("sortOrder", null));
        assertEquals(SortOrder.BY_ALTERNATIVE, new SharedContactDisplayPreferences(context).getSortOrder());
    }

    @Test
    public void legacyIntValuesMoveToTheDefaultPreferences() {
        SharedPreferences legacy =
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        legacy.edit().putInt("displayOrder", 2).putInt("sortOrder", 1).commit();

        SharedContactDisplayPreferences prefs = new SharedContactDisplayPreferences(context);

        assertEquals(DisplayOrder.ALTERNATIVE, prefs.getDisplayOrder());
        assertEquals(SortOrder.BY_PRIMARY, prefs.getSortOrder());
        assertFalse(legacy.contains("displayOrder"));
    }
}
