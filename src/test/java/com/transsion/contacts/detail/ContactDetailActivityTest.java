package com.transsion.contacts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactSaveService;
import com.android.contacts.R;
import com.android.contacts.activities.ContactEditorActivity;
import com.transsion.contactslib.contactsfragment.FakeContactsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

import com.torsario.base.utils.ViewUtils;
import unnamed.ClickUtil;
import unnamed.ContactStateNotifier;
import unnamed.DetailViewBinder;
import unnamed.ObserverEvents;
import unnamed.StartActivityUtils;

/** The contact detail opened the way the search and contact lists open it. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {
    private Application app;
    private ContactDetailActivity activity;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        // The tap guards keep the last tap's time across tests, and the clock restarts in each one.
        ClickUtil.lastClickTime = SystemClock.elapsedRealtime() - 60_000;
        ViewUtils.lastClickTime = 0;
    }

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 300 && found.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found.get();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the detail of a new contact Anna (5550100) the way the lists do; returns its number row. */
    private View openNumberRow() throws Exception {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, "Anna");
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "5550100");
        long id = Long.parseLong(app.getContentResolver()
                .insert(ContactsContract.Contacts.CONTENT_URI, values).getLastPathSegment());
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(id, "lookup" + id);

        StartActivityUtils.startContactDetail(app, lookupUri, null, id);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        activity = Robolectric.buildActivity(ContactDetailActivity.class, open).setup().get();

        TextView title = activity.findViewById(R.id.large_title);
        assertNotNull(await(() -> "Anna".contentEquals(title.getText()) ? title : null));
        View list = activity.findViewById(R.id.contact_list);
        TextView number = await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return findText(list, "5550100");
        });
        assertNotNull(number);

        // A tap counts once the double-tap window after the screen's first frames has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (View) number.getParent().getParent();
    }

    @Test
    public void quickContact_showsNameAndNumber_andTapOnNumberCalls() throws Exception {
        openNumberRow().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getData().toString());
    }

    @Test
    public void messageIconOnANumber_opensTheMessageApp() throws Exception {
        openNumberRow().findViewById(R.id.icon_alternate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:5550100", message.getData().toString());
    }

    @Test
    public void moreMenu_offersFavouriteShortcutAndRingtone_andFavouriteStarsTheContact() throws Exception {
        openNumberRow();
        DetailViewBinder binder = (DetailViewBinder) activity.viewBinder;
        Menu menu = binder.popupMenu.getMenu();
        assertTrue(menu.findItem(R.id.menu_favorite).isVisible());
        assertTrue(menu.findItem(R.id.menu_create_contact_shortcut).isVisible());
        assertTrue(menu.findItem(R.id.menu_set_ringtone).isVisible());

        binder.onMenuItemClick(menu.findItem(R.id.menu_favorite));
        Robolectric.buildIntentService(ContactSaveService.class, shadowOf(app).getNextStartedService())
                .create().handleIntent();
        try (Cursor starred = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                ContactsContract.Contacts.STARRED + "=?", new String[] {"1"}, null)) {
            assertEquals(1, starred.getCount());
        }
    }

    @Test
    public void edit_opensTheEditor_whichSavesTheChangedNumberAndReturnsOk() throws Exception {
        openNumberRow();
        activity.findViewById(R.id.quick_contact_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactEditorActivity.class.getName(),
                app.getPackageManager().resolveActivity(edit, 0).activityInfo.name);
        ContactEditorActivity editor = Robolectric.buildActivity(ContactEditorActivity.class, edit).setup().get();
        ViewGroup editors = editor.findViewById(R.id.kind_editors);
        EditText number = await(() -> editors.getChildCount() > 0 ? (EditText) editors.getChildAt(0) : null);
        assertEquals("5550100", number.getText().toString());

        number.setText("5550199");
        editor.findViewById(R.id.save).performClick();
        Robolectric.buildIntentService(ContactSaveService.class, shadowOf(editor).getNextStartedService())
                .create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        try (Cursor rows = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[] {ContactsContract.Data.DATA1}, null, null, null)) {
            assertTrue(rows.moveToFirst());
            assertEquals("5550199", rows.getString(0));
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    public void intentWithoutContact_orAfterUnlinking_closesTheScreen() {
        Intent unlinked = new Intent("splitCompleted", ContactsContract.Contacts.CONTENT_URI);
        assertTrue(Robolectric.buildActivity(ContactDetailActivity.class, unlinked).setup().get().isFinishing());
        Intent noUri = new Intent(Intent.ACTION_VIEW);
        assertTrue(Robolectric.buildActivity(ContactDetailActivity.class, noUri).setup().get().isFinishing());
    }

    @Test
    public void finishEventThroughTheNotifier_closesTheOpenScreen() throws Exception {
        openNumberRow();
        ContactStateNotifier.getInstance().notifyObservers(ObserverEvents.FINISH_EVENT);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void extractNumber_takesTheFirstDialableRun() {
        assertEquals("+1 555-0100", unnamed.DetailViewBinder.extractNumber("Mobile: +1 555-0100 (home)"));
        assertEquals("a7b", unnamed.DetailViewBinder.extractNumber("a7b"));
        assertEquals("", unnamed.DetailViewBinder.extractNumber(null));
    }
}
