package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.provider.ContactsContract;

import androidx.test.core.app.ApplicationProvider;

import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;
import com.transsion.contactslib.contactsfragment.FakeContactsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ContactsDupDetectorTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    }

    private void insert(String name) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "5550" + name.length());
        app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    private List<DupContactGroup> load() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<List<DupContactGroup>> result = new AtomicReference<>();
        new ContactsDupDetector(app.getContentResolver(), groups -> {
            result.set(groups);
            done.countDown();
        }).loadDupContacts();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void sameNameIgnoringCase_isOneDuplicateGroup_singlesAreLeftOut() throws Exception {
        insert("Anna");
        insert("Bob");
        insert("ANNA");
        List<DupContactGroup> groups = load();
        assertEquals(1, groups.size());
        List<SimpleContact> contacts = groups.get(0).contacts;
        assertEquals(2, contacts.size());
        assertEquals("Anna", contacts.get(0).displayName);
        assertEquals(3, contacts.get(1).contactId);
        assertEquals("lookup3", contacts.get(1).lookUp);
    }

    @Test
    public void noSharedName_givesEmptyList() throws Exception {
        insert("Anna");
        insert("Bob");
        assertTrue(load().isEmpty());
    }
}
