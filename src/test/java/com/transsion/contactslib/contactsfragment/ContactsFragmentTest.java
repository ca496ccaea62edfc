package com.transsion.contactslib.contactsfragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.R;
import com.torsario.base.BaseApplication;
import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** The contacts tab as the main screen adds it, over contacts in the contacts provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactsFragmentTest {
    /** Stands for the main screen, which adds the tab under the tag "contacts". */
    public static class HostActivity extends TransactionSafeActivity
            implements ContactsFragment.SearchBarCallback {
    }

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        // The application's start hands the call module to the helper (DialerApplication).
        com.transsion.common.SMCPublicApiHelper.getInstance().init((com.transsion.common.SMCModuleApi)
                java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{com.transsion.common.SMCModuleApi.class}, (p, m, a) -> null));
        for (String name : new String[]{"Bob", "Anna", "Carl", "Alex", "Dora", "Dan", "Eve", "Finn",
                "Gus", "Hal", "Ida", "Jon", "Kim", "Lea", "Max"}) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "555");
            app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void tab_listsContactsInLetterSections_andLetterBarJumpsToSection() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ContactsFragment fragment = ContactsFragment.newInstance(ContactsFragment.Header.ADD_CONTACT);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "contacts").commitNow();
        await(() -> fragment.contactsAdapter != null && fragment.contactsAdapter.getItemCount() == 17);

        RecyclerView list = fragment.recyclerView;
        layout(list);
        // Rows 0 and 1 are my profile and my groups; the contacts follow in letter sections.
        RecyclerView.ViewHolder alex = list.findViewHolderForAdapterPosition(2);
        RecyclerView.ViewHolder anna = list.findViewHolderForAdapterPosition(3);
        assertEquals("Alex", ((TextView) alex.itemView.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("A", ((TextView) alex.itemView.findViewById(R.id.header_title)).getText().toString());
        assertEquals(View.VISIBLE, alex.itemView.findViewById(R.id.header_title).getVisibility());
        assertEquals(View.GONE, anna.itemView.findViewById(R.id.header_title).getVisibility());
        assertEquals("15 contacts", fragment.contactsCountView.getText().toString());
        assertArrayEquals(new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"},
                fragment.contactsAdapter.getSectionTitles());

        // Touching "D" on the letter bar scrolls to Dan, the first contact under D.
        fragment.letterController.onTouchLetter("D", 3, LetterSelectorLayout.LETTER_TOUCH_ACTION_DOWN, true);
        layout(list);
        assertEquals(6, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
