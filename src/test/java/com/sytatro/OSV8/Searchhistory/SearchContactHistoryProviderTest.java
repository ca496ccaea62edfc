package com.sytatro.OSV8.Searchhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.SearchHistoryContract;

/** The contact-search history provider, reached through its manifest authority. */
@RunWith(RobolectricTestRunner.class)
public class SearchContactHistoryProviderTest {

    private final ContentResolver resolver =
            ApplicationProvider.getApplicationContext().getContentResolver();

    private Uri save(String text, long time) {
        ContentValues values = new ContentValues();
        values.put("query_detial", text);
        values.put("query_ime", time);
        return resolver.insert(SearchHistoryContract.CONTENT_URI, values);
    }

    @Test
    public void storedSearchIsReadBackNewestFirst() {
        Uri row = save("Alice", 100L);
        save("0803", 200L);
        assertEquals(SearchHistoryContract.CONTENT_URI, Uri.parse(row.toString().replaceAll("/\\d+$", "")));

        try (Cursor cursor = resolver.query(SearchHistoryContract.CONTENT_URI, null, null, null,
                "query_ime DESC")) {
            assertNotNull(cursor);
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("0803", cursor.getString(cursor.getColumnIndex("query_detial")));
        }
    }

    @Test
    public void deleteNotifiesOnlyWhenRowsChange() {
        save("Bob", 1L);
        int notified = Shadows.shadowOf(resolver).getNotifiedUris().size();
        assertEquals(0, resolver.delete(SearchHistoryContract.CONTENT_URI, "query_detial = ?",
                new String[]{"nobody"}));
        assertEquals(notified, Shadows.shadowOf(resolver).getNotifiedUris().size());
        assertEquals(1, resolver.delete(SearchHistoryContract.CONTENT_URI, "query_detial = ?",
                new String[]{"Bob"}));
        assertEquals(notified + 1, Shadows.shadowOf(resolver).getNotifiedUris().size());
    }
}
