package com.transsion.contacts.multiselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;

import androidx.test.core.app.ApplicationProvider;

import com.torsario.base.BaseApplication;
import com.transsion.contacts.settings.dupcontacts.RawContactsProvider;
import com.transsion.widgetslib.dialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ClickUtil;

/** Removing ticked members from a group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactMultiSelectActivityTest {

    @Before
    public void forgetEarlierTaps() {
        // The tap guard keeps the last tap's time across tests, and the clock restarts in each one.
        ClickUtil.lastClickTime = SystemClock.elapsedRealtime() - 60_000;
    }

    @Test
    public void tickedMember_isRemovedFromGroup_othersStay() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE);
        Robolectric.setupContentProvider(RawContactsProvider.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = app.getContentResolver();
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "Friends");
        Uri groupUri = resolver.insert(ContactsContract.Groups.CONTENT_URI, group);
        String groupId = String.valueOf(ContentUris.parseId(groupUri));
        long anna = RawContactsProvider.addContact(resolver, "Anna", "111");
        long bob = RawContactsProvider.addContact(resolver, "Bob", "222");
        RawContactsProvider.addData(resolver, anna, GroupMembership.CONTENT_ITEM_TYPE, groupId);
        RawContactsProvider.addData(resolver, bob, GroupMembership.CONTENT_ITEM_TYPE, groupId);

        // As ContactMultiSelectActivity.start(context, groupUri) starts it.
        Intent intent = new Intent(app, ContactMultiSelectActivity.class).putExtra("group_uri", groupUri);
        ContactMultiSelectActivity activity = Robolectric.buildActivity(ContactMultiSelectActivity.class, intent).setup().get();
        com.transsion.contacts.settings.dupcontacts.MergeDupContactsTest.await(
                () -> activity.adapter != null && activity.adapter.getItemCount() == 2);
        assertFalse(activity.viewBinding.footBar.getChildAt(0).isEnabled());

        // Tick Bob (rows are by name), then remove and confirm.
        activity.viewBinding.recyclerView.measure(0, 0);
        activity.viewBinding.recyclerView.layout(0, 0, 1000, 1000);
        activity.viewBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.viewBinding.footBar.getChildAt(0).isEnabled());
        // A tap within half a second of the last one is dropped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.viewBinding.footBar.getChildAt(0).performClick();
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        com.transsion.contacts.settings.dupcontacts.MergeDupContactsTest.await(() -> members(resolver, groupId) == 1);
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"display_name"},
                "mimetype=? AND data1=?", new String[]{GroupMembership.CONTENT_ITEM_TYPE, groupId}, null)) {
            c.moveToFirst();
            assertEquals("Anna", c.getString(0));
        }
    }

    private static int members(ContentResolver resolver, String groupId) {
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"_id"},
                "mimetype=? AND data1=?", new String[]{GroupMembership.CONTENT_ITEM_TYPE, groupId}, null)) {
            return c.getCount();
        }
    }
}
