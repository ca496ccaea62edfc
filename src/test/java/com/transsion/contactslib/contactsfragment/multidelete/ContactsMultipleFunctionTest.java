package com.transsion.contactslib.contactsfragment.multidelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.torsario.base.BaseApplication;
import com.transsion.contactslib.contactsfragment.FakeContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The batch delete page: the preselected contact plus a tapped one are deleted after confirming. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactsMultipleFunctionTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void deletesSelectedContactsAfterConfirming() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        String bob = null;
        for (String name : new String[]{"Bob", "Anna", "Alex"}) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            String id = app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values)
                    .getLastPathSegment();
            bob = bob == null ? id : bob;
        }
        Intent intent = new Intent(app, ContactsMultipleFunctionActivity.class)
                .putExtra("select_contact_id", bob);
        ContactsMultipleFunctionActivity activity =
                Robolectric.buildActivity(ContactsMultipleFunctionActivity.class, intent).setup().get();
        ContactsMultipleFunctionFragment fragment = (ContactsMultipleFunctionFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.adapter.getItemCount() == 3);
        assertEquals(0, fragment.adapter.getPositionForLetter("A"));
        assertEquals("B", fragment.adapter.getLetterAt(2));

        // Rows are Alex, Anna, Bob; Bob is preselected, a tap adds Alex.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 480, 800);
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2 selected", fragment.countView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment.footBar.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete 2 contacts?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> fragment.adapter.getItemCount() == 1);
        try (Cursor left = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{"display_name"}, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("Anna", left.getString(0));
        }
        assertEquals("0 selected", fragment.countView.getText().toString());
    }
}
