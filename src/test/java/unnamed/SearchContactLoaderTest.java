package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.sh.smart.caller.QueryOnlyProvider;

/** Typing in the contact search: names, number digits and T9 digits find the contacts. */
@RunWith(RobolectricTestRunner.class)
public class SearchContactLoaderTest {

    /** The phones table of the contacts provider, as the loader queries it. */
    public static class FakeContactsProvider extends QueryOnlyProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, 11, 2, null, "0803 555 1234", "Alice Smith", 0, null, "a"});
            cursor.addRow(new Object[]{2, 12, 2, null, "+234 70 9999", "Bob Jones", 0, null, "b"});
            return cursor;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FakeContactsProvider.class, "com.android.contacts");
    }

    private List<String> search(String query, int nameColumn) {
        Cursor cursor = new SearchContactLoader(ApplicationProvider.getApplicationContext(), query)
                .loadInBackground();
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(nameColumn));
        }
        return names;
    }

    @Test
    public void nameDigitsAndT9FindContacts() {
        assertEquals(List.of("Alice Smith"), search("smi", 4));
        assertEquals(List.of("Bob Jones"), search("709", 15));
        // 2-5-4 spells "ALI"; 5-6 spells "JO" at the start of Bob's second word.
        assertEquals(List.of("Alice Smith"), search("254", 15));
        assertEquals(List.of("Bob Jones"), search("56", 15));
        // 2-7: the initials of Alice Smith.
        assertEquals(List.of("Alice Smith"), search("27", 15));
        assertEquals(List.of(), search("999999", 15));
    }
}
