package com.android.dialer.main.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.ContactSaveService;
import com.android.contacts.activities.ContactEditorActivity;
import com.sh.smart.caller.R;

import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.base.main.SimStateReceive;
import com.transsion.contactslib.contactsfragment.FakeContactsProvider;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CallLogEmptyFragment;
import unnamed.DefaultDialerUtils;
import unnamed.OldMainActivityPeer;

/** The main screen as the launcher starts it: tabs, placeholders, the dial intent and settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        DefaultDialerUtils.cachedIsManagedProfile = null;
        OldMainActivityPeer.currentTab = 0;
    }

    @After
    public void tearDown() {
        ULifeOption.IS_DEBUG = false;
    }

    private void makeDefaultDialer() {
        shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage(context.getPackageName());
    }

    private MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, MainActivity.class.getName());
    }

    private static boolean shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void launcherShowsCallLogTabAndDialpadWhenDefaultDialer() {
        makeDefaultDialer();
        MainActivity activity = launch(launcher());
        assertTrue(shown(activity, "call_log"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialpad_fragment_tag"));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.bottom_nav_bar)).getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void dialpadKeysShowTheirDigitsAndTheBarLabelsFitTheBar() {
        makeDefaultDialer();
        MainActivity activity = launch(launcher());
        View one = activity.peer.getDialpadFragment().dialpadView.findViewById(R.id.one);
        assertEquals(View.VISIBLE, one.findViewById(R.id.dialpad_key_container).getVisibility());
        assertEquals("1", ((TextView) one.findViewById(R.id.dialpad_key_number)).getText().toString());
        TextView recents = (TextView) ((ViewGroup) activity.findViewById(R.id.bottom_nav_bar)).getChildAt(0);
        assertTrue(recents.getCompoundPaddingTop() + recents.getTextSize() <= recents.getHeight());
    }

    @Test
    public void tabsSwitchBetweenCallLogContactsAndUssd() {
        makeDefaultDialer();
        UnencryptedSPUtils.getInstance().put("ussd_config_debug", true);
        MainActivity activity = launch(launcher());
        ViewGroup bar = activity.findViewById(R.id.bottom_nav_bar);

        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, "contacts"));
        assertFalse(shown(activity, "call_log"));
        assertFalse(activity.peer.isDialpadShown());

        // A SIM change rebuilds the bar; with the USSD tab enabled it gets its third item.
        ULifeOption.IS_DEBUG = true;
        for (SimStateReceive.SimStateListener listener : new ArrayList<>(SimStateReceive.listeners)) {
            listener.onSimStatusChanged(5);
        }
        ShadowLooper.idleMainLooper();
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, "u_life"));
        assertFalse(shown(activity, "contacts"));

        bar.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, "call_log"));
    }

    @Test
    public void newContactButtonOnTheContactsTabOpensTheEditor_whichAddsTheContact() {
        makeDefaultDialer();
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        MainActivity activity = launch(launcher());
        ((ViewGroup) activity.findViewById(R.id.bottom_nav_bar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        activity.peer.fab.performClick();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactEditorActivity.class.getName(),
                context.getPackageManager().resolveActivity(insert, 0).activityInfo.name);

        ContactEditorActivity editor = Robolectric.buildActivity(ContactEditorActivity.class, insert).setup().get();
        ((EditText) editor.findViewById(R.id.name)).setText("Bob");
        ((EditText) ((ViewGroup) editor.findViewById(R.id.kind_editors)).getChildAt(0)).setText("5550123");
        editor.findViewById(R.id.save).performClick();
        Robolectric.buildIntentService(ContactSaveService.class, shadowOf(editor).getNextStartedService())
                .create().handleIntent();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
        try (Cursor contacts = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Data.DATA1}, null, null, null)) {
            assertTrue(contacts.moveToFirst());
            assertEquals("Bob", contacts.getString(0));
            assertEquals("5550123", contacts.getString(1));
        }
    }

    @Test
    public void notDefaultDialerShowsSetDefaultPlaceholders() {
        MainActivity activity = launch(launcher());
        assertTrue(shown(activity, "set_default_call"));
        assertFalse(shown(activity, "call_log"));
    }

    @Test
    public void setDefaultPlaceholderAsksForTheDialerRole() {
        shadowOf(context.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        MainActivity activity = launch(launcher());
        ((CallLogEmptyFragment) activity.getSupportFragmentManager().findFragmentByTag("set_default_call"))
                .onEmptyViewActionButtonClicked();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
    }

    @Test
    public void dialIntentPutsTheNumberOnTheDialpad() {
        makeDefaultDialer();
        MainActivity activity = launch(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:12345"))
                .setClassName(context, MainActivity.class.getName()));
        assertEquals("12345", activity.peer.getDialpadFragment().getInputText());
    }

    @Test
    public void settingsActionOpensDialerSettingsOnce() {
        makeDefaultDialer();
        MainActivity activity = launch(new Intent("SHOW_DIALER_SETTING").setClassName(context, MainActivity.class.getName()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("", activity.getIntent().getAction());
    }
}
