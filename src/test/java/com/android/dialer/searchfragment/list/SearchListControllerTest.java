package com.android.dialer.searchfragment.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.dialer.dialpadview.DialpadFragment;
import com.android.dialer.dialpadview.DialpadView;
import com.android.dialer.main.impl.MainActivity;
import com.sh.smart.caller.R;
import com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx;
import com.transsion.contactslib.contactsfragment.FakeContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DialPadSearchViewHolder;

/** Digits typed on the main screen's dialpad list the contacts they match, T9 included. */
@RunWith(RobolectricTestRunner.class)
public class SearchListControllerTest {

    @Test
    public void typedDigitsListTheMatchingContactAndATapCallsIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        for (String[] contact : new String[][]{{"Jake Smith", "0803 555 1234"}, {"Ann Lee", "0709 999 0000"}}) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.DISPLAY_NAME, contact[0]);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact[1]);
            app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
        }
        // The smart-dial sync, as the main screen's ContactSyncTask runs it, off the main thread.
        Thread sync = new Thread(DialerDatabaseHelperEx.getInstance(app)::updateSmartDialDatabase);
        sync.start();
        sync.join();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity.class.getName())).setup().get();
        ShadowLooper.idleMainLooper();

        // "76" is the keys of "Sm": the second word of Jake Smith, and no part of Ann Lee.
        DialpadFragment dialpad = activity.peer.getDialpadFragment();
        for (char key : "76".toCharArray()) {
            dialpad.dialpadView.findViewById(DialpadView.DIALPAD_KEY_IDS[key - '0']).performClick();
        }
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ViewGroup tabs = activity.findViewById(R.id.fragment_container);
            View last = tabs.getChildAt(tabs.getChildCount() - 1);
            list = last instanceof RecyclerView ? (RecyclerView) last : null;
        }
        assertNotNull(list);
        assertEquals(1, list.getAdapter().getItemCount());
        DialPadSearchViewHolder row = (DialPadSearchViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("\u200eJake Smith\u200e", row.nameView.getText().toString());

        row.clickTarget.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:08035551234", call.getDataString());
    }
}
