package com.transsion.contacts.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;

import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactSaveService;
import com.syteno.baselib.base.BaseApp;
import com.torsario.base.BaseApplication;
import com.transsion.contacts.settings.dupcontacts.MergeDupContactsTest;
import com.transsion.contacts.settings.dupcontacts.RawContactsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.AppContextHolder;

/** The group sheet: a group is created and the contact is put in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactGroupDialogTest {
    private Application app;
    private ContentResolver resolver;
    private ContactGroupDialog dialog;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Robolectric.setupContentProvider(RawContactsProvider.class, ContactsContract.AUTHORITY);
        resolver = app.getContentResolver();
        // As the app's Application does.
        BaseApp.Companion.setInstance(app);
        AppContextHolder.context = app;
        long anna = RawContactsProvider.addContact(resolver, "Anna", "111");
        Intent intent = new Intent(app, ContactGroupDialog.class)
                .putExtra("key_contact_id", anna)
                .putExtra("key_group_list_selected", new long[0]);
        dialog = Robolectric.buildActivity(ContactGroupDialog.class, intent).setup().get();
        MergeDupContactsTest.await(() -> dialog.isFinishing() || !isLoading());
    }

    private boolean isLoading() {
        return androidx.loader.app.LoaderManager.getInstance(dialog).hasRunningLoaders();
    }

    /** Runs the save service on the intent the sheet started, as the system would. */
    private void runSaveService() {
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(ContactSaveService.class, service).create().handleIntent();
    }

    private void createGroup(String name) throws Exception {
        dialog.findViewById(com.android.contacts.R.id.add_group_icon).performClick();
        ((com.transsion.widgetslib.widget.editext.OSMaterialEditText)
                dialog.findViewById(com.android.contacts.R.id.name)).getEditText().setText(name);
        dialog.findViewById(com.android.contacts.R.id.create_button).performClick();
    }

    @Test
    public void newGroup_isCreated_selected_andTheContactJoinsItOnSave() throws Exception {
        createGroup("Hiking");
        runSaveService();
        // The created group comes back selected, so saving is offered.
        MergeDupContactsTest.await(() -> dialog.findViewById(com.android.contacts.R.id.confirm_button).isEnabled());
        dialog.findViewById(com.android.contacts.R.id.confirm_button).performClick();

        assertTrue(dialog.isFinishing());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(List.of("Hiking"), result.getStringArrayListExtra("key_list_group_name"));
        String groupId = result.getStringArrayListExtra("key_list_group_id").get(0);
        MergeDupContactsTest.await(() -> memberNames(groupId).equals(List.of("Anna")));
    }

    @Test
    public void sameNameAsAnExistingGroup_isRefused() throws Exception {
        createGroup("Hiking");
        runSaveService();
        MergeDupContactsTest.await(() -> dialog.findViewById(com.android.contacts.R.id.confirm_button).isEnabled());
        createGroup("Hiking");
        assertEquals("A group with this name already exists", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    private List<String> memberNames(String groupId) {
        List<String> names = new java.util.ArrayList<>();
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"display_name"},
                "mimetype=? AND data1=?", new String[]{GroupMembership.CONTENT_ITEM_TYPE, groupId}, null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }
}
