package com.transsion.contactslib.contactsfragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.torsario.base.BaseApplication;

import unnamed.ContactFilterManager;
import unnamed.DupCheckResultEvent;
import unnamed.DupContactsManager;
import unnamed.MultiDeleteTask;
import unnamed.PhoneContactLoader;
import unnamed.VCardExporter;

/** The contact list's jobs against contacts in the contacts provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactsListJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    }

    private String insert(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        return app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values)
                .getLastPathSegment();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listLoader_readsContactsInLetterSectionsAndFiltersPhoneOnly() {
        insert("Bob", "555");
        insert("Anna", null);
        insert("Alex", "556");
        PhoneContactLoader loader = new PhoneContactLoader(app, false);
        loader.setQueryString("");
        Cursor all = loader.loadInBackground();
        assertEquals(3, all.getCount());
        assertArrayEquals(new String[]{"A", "B"}, all.getExtras()
                .getStringArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES));
        assertArrayEquals(new int[]{2, 1}, all.getExtras()
                .getIntArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_COUNTS));
        all.moveToFirst();
        assertEquals("Alex", all.getString(1));

        PhoneContactLoader phones = new PhoneContactLoader(app, true);
        phones.setQueryString("");
        assertEquals(2, phones.loadInBackground().getCount());

        ContactFilterManager.getInstance(app).setFilterEnabled(true);
        assertTrue(new PhoneContactLoader(app, false).getSelection().contains("in_visible_group=1"));
        ContactFilterManager.getInstance(app).setFilterEnabled(false);
    }

    @Test
    public void batchDelete_removesSelectedContactsAndReportsEachOutcome() throws Exception {
        String a = insert("Ann", "1");
        insert("Ben", "2");
        String c = insert("Cid", "3");
        List<String> events = new ArrayList<>();
        MultiDeleteTask.Callback callback = new MultiDeleteTask.Callback() {
            @Override public void onProgress(int progress) { events.add("progress " + progress); }
            @Override public void onDeleteSuccess() { events.add("success"); }
            @Override public void onDeleteFail() { events.add("fail"); }
            @Override public void onDeleteCancel() { events.add("cancel"); }
        };
        MultiDeleteTask.start(Arrays.asList(a, c), callback, null);
        await(() -> events.contains("success"));
        assertEquals(Arrays.asList("progress 50", "progress 100", "success"), events);
        Cursor left = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{"display_name"}, null, null, null);
        left.moveToFirst();
        assertEquals(1, left.getCount());
        assertEquals("Ben", left.getString(0));

        events.clear();
        MultiDeleteTask.start(Arrays.asList("not-an-id"), callback, null);
        await(() -> events.contains("fail"));
    }

    @Test
    public void shareAsText_sendsNamesAndNumbers() throws Exception {
        String a = insert("Ann", "123");
        String b = insert("Ben", "456");
        Object[] shared = new Object[2];
        VCardExporter.getInstance(app, 0, new ArrayList<>(Arrays.asList(a, b)), new VCardExporter.Callback() {
            @Override public void onFailed(Throwable t) { shared[1] = t; }
            @Override public void onCancelled() { }
            @Override public void onSuccess(int mode, Object data) { shared[0] = data; }
        });
        await(() -> shared[0] != null || shared[1] != null);
        assertEquals("Ann: 123\nBen: 456", shared[0]);
    }

    @Test
    public void duplicateCheck_postsTipOnlyWhenTwoContactsShareAName() throws Exception {
        insert("Ann", "1");
        insert("Ben", "2");
        EventBus.getDefault().removeStickyEvent(DupCheckResultEvent.class);
        DupContactsManager.getInstance().startCheck();
        await(() -> EventBus.getDefault().getStickyEvent(DupCheckResultEvent.class) != null);
        assertEquals(false, EventBus.getDefault().getStickyEvent(DupCheckResultEvent.class).shouldShow);

        insert("Ann", "3");
        EventBus.getDefault().removeStickyEvent(DupCheckResultEvent.class);
        DupContactsManager.getInstance().startCheck();
        await(() -> EventBus.getDefault().getStickyEvent(DupCheckResultEvent.class) != null);
        assertTrue(EventBus.getDefault().getStickyEvent(DupCheckResultEvent.class).shouldShow);
    }
}
