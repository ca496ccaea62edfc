package com.transsion.contacts.settings.dupcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.syteno.baselib.base.BaseApp;
import com.torsario.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;

import unnamed.PalmIdFeature;

/** Merging duplicate contacts by name, from the list screen through the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MergeDupContactsTest {
    private Application app;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE);
        Robolectric.setupContentProvider(RawContactsProvider.class, ContactsContract.AUTHORITY);
        resolver = app.getContentResolver();
        // As the app's Application does; the result is told by a toast.
        BaseApp.Companion.setInstance(app);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Name and numbers of every contact, one string each, e.g. "Anna 111 222". */
    private List<String> contacts() {
        List<String> result = new ArrayList<>();
        try (Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, "_id")) {
            while (c.moveToNext()) {
                StringBuilder line = new StringBuilder(c.getString(1));
                try (Cursor phones = resolver.query(ContactsContract.Data.CONTENT_URI,
                        new String[]{ContactsContract.Data.DATA1}, "contact_id=? AND mimetype=?",
                        new String[]{c.getString(0), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
                        "data1")) {
                    while (phones.moveToNext()) {
                        line.append(' ').append(phones.getString(0));
                    }
                }
                result.add(line.toString());
            }
        }
        return result;
    }

    @Test
    public void sameNamedContacts_areMergedIntoOne_withBothNumbers() throws Exception {
        RawContactsProvider.addContact(resolver, "Anna", "111");
        RawContactsProvider.addContact(resolver, "Bob", "333");
        RawContactsProvider.addContact(resolver, "Anna", "222");
        RawContactsProvider.addContact(resolver, "Anna", "111");

        MergeDupContactsActivity list = Robolectric.buildActivity(MergeDupContactsActivity.class).setup().get();
        await(() -> list.viewModel.getDupGroups().getValue() != null);
        // The one group found is ticked on first load, so merging is offered.
        assertEquals(1, list.viewModel.getDupGroups().getValue().size());
        assertEquals(3, list.viewModel.getDupGroups().getValue().get(0).contacts.size());
        assertTrue(list.viewBinding.button.isEnabled());

        list.viewBinding.button.performClick();
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityController<MergeDupContactsResultActivity> controller =
                Robolectric.buildActivity(MergeDupContactsResultActivity.class, next).setup();
        MergeDupContactsResultActivity result = controller.get();
        // The preview shows one merged contact.
        assertEquals(1, result.viewModel.getMergedGroups().getValue().get(0).contacts.size());

        result.viewBinding.doneButton.performClick();
        await(() -> Boolean.TRUE.equals(result.viewModel.getFinishedState().getValue()));
        await(result::isFinishing);

        // Repeated numbers are kept once; the other contact is untouched.
        assertEquals(List.of("Bob 333", "Anna 111 222"), contacts());
        assertFalse(result.viewBinding.doneButton.isEnabled());
        assertEquals("Contacts merged", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameNumberContacts_chosenFromTheTip_areMergedIntoOne() throws Exception {
        RawContactsProvider.addContact(resolver, "Anna", "555");
        RawContactsProvider.addContact(resolver, "Bob", "333");
        RawContactsProvider.addContact(resolver, "Annie", "555");
        for (String name : new String[]{"Carl", "Cleo", "Cora"}) {
            RawContactsProvider.addContact(resolver, name, "777");
        }

        // The contacts tab's duplicate tip: its link offers merging by name or by number.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView tip = new TextView(host);
        new PalmIdFeature().setupTipText(host, tip, android.R.color.black);
        Spanned text = (Spanned) tip.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        ListView choices = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        shadowOf(choices).performItemClick(1);

        Intent next = shadowOf(host).getNextStartedActivity();
        SelectNumberDupContactListActivity list =
                Robolectric.buildActivity(SelectNumberDupContactListActivity.class, next).setup().get();
        await(() -> list.viewModel.getNumberList().getValue() != null);
        // Two groups share a number, the larger first; the first is chosen.
        List<DupContactGroup> groups = list.viewModel.getNumberList().getValue();
        assertEquals(List.of(3, 2), List.of(groups.get(0).contacts.size(), groups.get(1).contacts.size()));
        await(() -> list.viewBinding.groupList.getChildCount() == 2);
        list.viewBinding.confirmButton.performClick();

        SelectMergeContactsActivity merge = Robolectric.buildActivity(SelectMergeContactsActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // All three are ticked, and the first name is the one kept.
        assertTrue(merge.viewBinding.actionButton.isEnabled());
        merge.viewBinding.actionButton.performClick();
        MergeDupContactsResultActivity result = Robolectric.buildActivity(MergeDupContactsResultActivity.class,
                shadowOf(merge).getNextStartedActivityForResult().intent).setup().get();
        result.viewBinding.doneButton.performClick();
        await(() -> Boolean.TRUE.equals(result.viewModel.getFinishedState().getValue()));

        List<String> left = contacts();
        left.sort(null);
        assertEquals(List.of("Anna 555", "Annie 555", "Bob 333",
                merge.contactAdapter.getSelectedName() + " 777"), left);
    }

    @Test
    public void keptNameOfAnUntickedContact_leavesThatContact() throws Exception {
        RawContactsProvider.addContact(resolver, "Carl", "777");
        RawContactsProvider.addContact(resolver, "Cleo", "777");
        RawContactsProvider.addContact(resolver, "Cora", "777");
        SelectNumberDupContactListActivity list =
                Robolectric.buildActivity(SelectNumberDupContactListActivity.class).setup().get();
        await(() -> list.viewBinding.groupList.getChildCount() == 1);
        list.viewBinding.confirmButton.performClick();
        SelectMergeContactsActivity merge = Robolectric.buildActivity(SelectMergeContactsActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        String kept = merge.contactAdapter.getSelectedName();
        // The contact whose name is kept is unticked; only the other two are merged.
        int row = merge.viewModel.getContacts().getValue().indexOf(merge.contactAdapter.getSelectedContact());
        merge.viewBinding.suggestionsList.findViewHolderForAdapterPosition(row).itemView.performClick();
        merge.viewBinding.actionButton.performClick();
        MergeDupContactsResultActivity result = Robolectric.buildActivity(MergeDupContactsResultActivity.class,
                shadowOf(merge).getNextStartedActivityForResult().intent).setup().get();
        result.viewBinding.doneButton.performClick();
        await(() -> Boolean.TRUE.equals(result.viewModel.getFinishedState().getValue()));

        assertEquals(List.of(kept + " 777", kept + " 777"), contacts());
    }

    @Test
    public void noSharedNumber_showsTheEmptyPage() throws Exception {
        RawContactsProvider.addContact(resolver, "Anna", "555");
        SelectNumberDupContactListActivity list =
                Robolectric.buildActivity(SelectNumberDupContactListActivity.class).setup().get();
        await(() -> list.viewBinding.progressStub.getRoot() != null);
        assertEquals("No contacts share a number", ((TextView) list.viewBinding.progressStub.getRoot()
                .findViewById(com.android.contacts.R.id.empty_tv)).getText().toString());
        assertEquals(android.view.View.GONE, list.viewBinding.confirmButton.getVisibility());
    }
}
