package com.transsion.contacts.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract.Groups;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactSaveService;
import com.android.contacts.R;
import com.torsario.base.BaseApplication;
import com.transsion.contacts.settings.dupcontacts.MergeDupContactsTest;
import com.transsion.contacts.settings.dupcontacts.RawContactsProvider;
import com.transsion.widgetslib.dialog.PromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountConstants;
import unnamed.ContactGroupMultiSelectFragment;
import unnamed.ContactsUiUtils;

/** Deleting ticked groups in bulk from the group list screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactGroupDeleteTest {

    @Test
    public void tickedGroup_isDeleted_otherStays() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Robolectric.setupContentProvider(RawContactsProvider.class, "com.android.contacts");
        ContentResolver resolver = app.getContentResolver();
        addGroup(resolver, "Gym");
        addGroup(resolver, "Work");
        ContactsUiUtils.lastClickTime = 0;

        // As the contacts list's group row starts it.
        Intent intent = new Intent("com.transsion.contacts.group.list").setPackage(app.getPackageName());
        ContactGroupListActivity activity = Robolectric.buildActivity(ContactGroupListActivity.class, intent).setup().get();
        ContactGroupMultiSelectFragment fragment = (ContactGroupMultiSelectFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        MergeDupContactsTest.await(() -> fragment.adapter.getItemCount() == 3); // header + two groups

        // Tick "Gym" (row 1 after the header), then delete and confirm.
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.group_content).performClick();
        fragment.deleteButton.performClick();
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent deletion = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ContactSaveService.class, deletion).create().startCommand(0, 1);
        MergeDupContactsTest.await(() -> count(resolver) == 1);
        try (Cursor c = resolver.query(Groups.CONTENT_URI, new String[]{Groups.TITLE}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Work", c.getString(0));
        }
    }

    private static int count(ContentResolver resolver) {
        try (Cursor c = resolver.query(Groups.CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    private static void addGroup(ContentResolver resolver, String title) {
        ContentValues group = new ContentValues();
        group.put(Groups.TITLE, title);
        group.put(Groups.ACCOUNT_NAME, "Phone");
        group.put(Groups.ACCOUNT_TYPE, AccountConstants.PHONE_ACCOUNT_TYPE);
        resolver.insert(Groups.CONTENT_URI, group);
    }
}
