package com.transsion.contactslib.contactsfragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.torsario.base.BaseApplication;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ContactQueries;
import unnamed.LetterSelectorHelper;
import unnamed.MmkvStore;
import unnamed.PhoneContactLoader;

/**
 * The contacts tab's list and letter bar over the contacts provider, joined as ContactsFragment
 * joins them (the tab itself waits on the merge-duplicates screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactsAdapterTest {

    @Test
    public void list_showsLetterSections_andLetterBarJumpsToSection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        for (String name : new String[]{"Bob", "Anna", "Carl", "Alex", "Dora", "Dan", "Eve", "Finn",
                "Gus", "Hal", "Ida", "Jon", "Kim", "Lea", "Max"}) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            activity.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
        }
        PhoneContactLoader loader = new PhoneContactLoader(activity, false);
        loader.setQueryString("");

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ContactsAdapter adapter = new ContactsAdapter(activity, 1 /* ContactsFragment.Header.ADD_CONTACT */,
                null, null, Long.MIN_VALUE, false, null);
        list.setAdapter(adapter);
        LetterSelectorHelper letters = new LetterSelectorHelper(new LetterSelectorLayout(activity), list);
        adapter.swapHeaderCursor(activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                ContactQueries.PROJECTION_WITH_ALT_NAME, "starred=?", new String[]{"1"}, null));
        adapter.swapContactsCursor(loader.loadInBackground());
        letters.refresh();
        layout(list);

        // Rows 0 and 1 are my profile and my groups; the contacts follow in letter sections.
        assertEquals(17, adapter.getItemCount());
        View alex = list.findViewHolderForAdapterPosition(2).itemView;
        View anna = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Alex", ((TextView) alex.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("A", ((TextView) alex.findViewById(R.id.header_title)).getText().toString());
        assertEquals(View.VISIBLE, alex.findViewById(R.id.header_title).getVisibility());
        assertEquals(View.GONE, anna.findViewById(R.id.header_title).getVisibility());
        assertArrayEquals(new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"},
                adapter.getSectionTitles());

        // Touching "D" on the letter bar scrolls to Dan, the first contact under D.
        letters.onTouchLetter("D", 3, LetterSelectorLayout.LETTER_TOUCH_ACTION_DOWN, true);
        layout(list);
        assertEquals(6, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Select-all leaves out only contact 12, which a backup is writing; 1 and 2 stay in.
        MmkvStore.getInstance().putString("contact_backup_list", "12");
        adapter.setSelectAll(true);
        MmkvStore.getInstance().putString("contact_backup_list", "");
        assertEquals(14, adapter.getSelectedCount());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
