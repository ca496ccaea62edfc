package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.about.LicenseMenuActivity;
import com.sh.smart.caller.R;
import com.sytatro.OSV8.OS8_6.setting.OS86CallDisplaySettingActivity;
import com.sytatro.OSV8.quickdial.OS8QuickDialActivity;
import com.transsion.contacts.settings.dupcontacts.MergeDupContactsTest;
import com.transsion.contactslib.contactsfragment.FakeContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppInfo;
import unnamed.ClickUtil;
import unnamed.IntentFactory;
import unnamed.MmkvStore;
import unnamed.QuickDialWorker;

/** The dialer settings screen, opened as the main screen's menu opens it, and its rows. */
@RunWith(RobolectricTestRunner.class)
public class NewDialerSettingsActivityTest {

    private static Intent startedBy(Activity host, Runnable action) {
        action.run();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuOpensSettingsAndRowsOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = startedBy(main, () -> IntentFactory.getInstance().openDialerSettings(main));
        assertEquals(NewDialerSettingsActivity.class.getName(), target(open));

        NewDialerSettingsActivity settings =
                Robolectric.buildActivity(NewDialerSettingsActivity.class, open).setup().get();
        NewDialerSettingsActivity.SettingsFragment fragment = settings.settingsFragment;
        Intent advanced = startedBy(settings, () -> fragment.findPreference(fragment.advancedKey).performClick());
        assertEquals(NewAdvancedSettingsActivity.class.getName(), target(advanced));
        Intent about = startedBy(settings, () -> fragment.findPreference(fragment.aboutKey).performClick());
        assertEquals(NewAboutSettingsActivity.class.getName(), target(about));
        Intent display = startedBy(settings, () -> fragment.findPreference(fragment.displayKey).performClick());
        assertEquals(OS86CallDisplaySettingActivity.class.getName(), target(display));

        NewAboutSettingsActivity aboutScreen =
                Robolectric.buildActivity(NewAboutSettingsActivity.class, about).setup().get();
        PreferenceFragmentCompat aboutFragment = (PreferenceFragmentCompat)
                aboutScreen.getSupportFragmentManager().findFragmentById(R.id.base_content);
        Intent license = startedBy(aboutScreen, () -> aboutFragment.findPreference(
                aboutScreen.getString(R.string.license_pref_key)).performClick());
        assertEquals(LicenseMenuActivity.class.getName(), target(license));
    }

    /** The advanced screen, opened with the intent the settings screen's advanced row starts. */
    private static NewAdvancedSettingsActivity.SettingsFragment openAdvancedSettings() {
        NewAdvancedSettingsActivity activity = Robolectric.buildActivity(NewAdvancedSettingsActivity.class,
                IntentFactory.getInstance().advancedSettingsIntent(
                        Robolectric.buildActivity(Activity.class).get())).setup().get();
        return (NewAdvancedSettingsActivity.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.base_content);
    }

    @Test
    public void advancedVibrationSwitchStoresTheSystemSetting() {
        NewAdvancedSettingsActivity.SettingsFragment fragment = openAdvancedSettings();
        Activity activity = fragment.requireActivity();
        SwitchPreference vibrator = fragment.findPreference(activity.getString(R.string.vibrator_pref_key));
        assertTrue(vibrator.isChecked());

        vibrator.performClick();
        assertFalse(vibrator.isChecked());
        assertFalse(AppInfo.isIncallVibration(activity));
        vibrator.performClick();
        assertTrue(AppInfo.isIncallVibration(activity));
    }

    /** The speed-dial grid, opened with the intent the advanced screen's row starts. */
    private static OS8QuickDialActivity startSpeedDial() {
        NewAdvancedSettingsActivity.SettingsFragment fragment = openAdvancedSettings();
        Intent speedDial = startedBy(fragment.requireActivity(), () -> fragment.quickDialerPref.performClick());
        assertEquals(OS8QuickDialActivity.class.getName(), target(speedDial));
        return Robolectric.buildActivity(OS8QuickDialActivity.class, speedDial).setup().get();
    }

    /** The speed-dial grid, once loaded. */
    private static OS8QuickDialActivity openSpeedDial() throws InterruptedException {
        OS8QuickDialActivity.quickDialJsonData = null; // the grid's load sets it again
        OS8QuickDialActivity quickDial = startSpeedDial();
        MergeDupContactsTest.await(() -> OS8QuickDialActivity.quickDialJsonData != null);
        return quickDial;
    }

    /** The grid's slot at {@code position}, laid out. */
    private static View slot(OS8QuickDialActivity quickDial, int position) {
        RecyclerView grid = quickDial.findViewById(R.id.os8_quick_dial_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String nameIn(OS8QuickDialActivity quickDial, int position) {
        TextView name = slot(quickDial, position).findViewById(R.id.os8_quick_dial_item_display_name);
        return name.getText().toString();
    }

    /** Taps an empty slot and answers the phone picker it starts with {@code phone}. */
    private static void pick(OS8QuickDialActivity quickDial, int position, Uri phone) {
        ClickUtil.lastClickTime = SystemClock.elapsedRealtime() - 60_000;
        slot(quickDial, position).findViewById(R.id.os8_quick_dial_item_bkg).performClick();
        Intent picker = shadowOf(quickDial).getNextStartedActivityForResult().intent;
        shadowOf(quickDial).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(phone));
    }

    /** The app, with the contacts provider that the phone picker answers from, and leave to read it. */
    private static Application withContacts() {
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        return app;
    }

    /** A contact with one mobile number; the phone picker hands back its phone row. */
    private static Uri phone(Application app, String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, ContentUris.parseId(
                app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values)));
    }

    @Test
    public void advancedSpeedDialLaysOutTheVoicemailSlot() throws InterruptedException {
        ImageView voicemail = slot(openSpeedDial(), 0).findViewById(R.id.os8_quick_dial_item_bkg);
        assertNotNull(voicemail.getDrawable());
    }

    @Test
    public void advancedSpeedDialKeepsPickedPhonesInTheirSlots() throws InterruptedException {
        Application app = withContacts();
        Uri ann = phone(app, "Ann Lee", "5551234");
        Uri bob = phone(app, "Bob Ray", "5556789");

        OS8QuickDialActivity quickDial = openSpeedDial();
        pick(quickDial, 2, ann);
        MergeDupContactsTest.await(() -> nameIn(quickDial, 2).equals("Ann Lee"));
        pick(quickDial, 4, bob);
        MergeDupContactsTest.await(() -> nameIn(quickDial, 4).equals("Bob Ray"));

        OS8QuickDialActivity reopened = openSpeedDial();
        assertEquals("Ann Lee", nameIn(reopened, 2));
        assertEquals("Bob Ray", nameIn(reopened, 4));
        pick(reopened, 5, ann);
        assertEquals(reopened.getString(R.string.quick_dialer_contact_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(2, openSpeedDial().adapter.items.size());
    }

    @Test
    public void advancedSpeedDialShowsTheOperatorsFixedSlotBesideAPickedPhone() throws InterruptedException {
        Application app = withContacts();
        Uri ann = phone(app, "Ann Lee", "5551234");
        // A Nicaraguan SIM in a new process: AppInfo reads this app's SIM, the grid's cache is new.
        AppInfo.telephonyManager = null;
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("71030");
        OS8QuickDialActivity.quickDialJsonData = "[{\"id\": \"-1\"}]";
        try {
            OS8QuickDialActivity quickDial = startSpeedDial();
            String operatorSlot = quickDial.getString(R.string.nicaragua_quick_name);
            MergeDupContactsTest.await(() -> nameIn(quickDial, 2).equals(operatorSlot));
            pick(quickDial, 3, ann);
            MergeDupContactsTest.await(() -> nameIn(quickDial, 3).equals("Ann Lee"));
            assertEquals(operatorSlot, nameIn(quickDial, 2));

            OS8QuickDialActivity.quickDialJsonData = "[{\"id\": \"-1\"}]"; // the next process
            OS8QuickDialActivity reopened = startSpeedDial();
            MergeDupContactsTest.await(() -> nameIn(reopened, 2).equals(operatorSlot));
            assertEquals("Ann Lee", nameIn(reopened, 3));
        } finally {
            AppInfo.telephonyManager = null;
            MmkvStore.getInstance().putString(QuickDialWorker.KEY, "[]"); // other tests' SIMs have no fixed slot
        }
    }
}
