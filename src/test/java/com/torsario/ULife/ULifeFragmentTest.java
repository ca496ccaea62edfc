package com.torsario.ULife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torsario.ULife.Cloud.CloudUtil;
import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.DataBundle.UCDataBundleActivity;
import com.torsario.ULife.ExtJup.ULifeForExtUtil;
import com.torsario.ULife.Merchant.TopUp.TopUpMainActivity;
import com.torsario.ULife.More.MoreULifeActivity;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.ULife.Test.ULifeTestMccMncActivity;
import com.torsario.ULife.ULifeV4.MerchantDisplayActivity;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ULife.widgets.PermissionGuideActivity;
import com.torsario.ulife.R;
import com.trans.phone.extuitls.util.ExtUtils;
import com.transsion.widgetslib.dialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.PreferenceHelper;
import com.sh.smart.caller.QueryOnlyProvider;

/** The USSD tab as the main screen hosts it, on one MTN Nigeria SIM in slot 0. */
@RunWith(RobolectricTestRunner.class)
public class ULifeFragmentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // What the Application does at start.
        ExtUtils.init(app);
        AppContextHolder.setContext(app);
        // The ULife singletons outlive one test's Application; start each test with fresh ones.
        newULifeProcess();
        resetStatic(PreferenceHelper.class, "instance");
        ULifeOption.IS_BALANCE_RUN_USSD = false;
        ULifeOption.IS_DEBUG = false;
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
                        .setMcc("621").setMnc("30").setDisplayName("MTN NG").buildSubscriptionInfo());
        ULifeUtil.initULife(app);
    }

    /** A new process's ULife state: no database binding, preferences or remote config yet. */
    public static void newULifeProcess() throws Exception {
        resetStatic(ULifeDatabase.class, "dbBindings");
        resetStatic(UnencryptedSPUtils.class, "sInstance");
        Field remoteConfig = ULifeRemoteConfig.class.getDeclaredField("huffNungConfigMap");
        remoteConfig.setAccessible(true);
        ((java.util.Map<?, ?>) remoteConfig.get(null)).clear();
    }

    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Hosts the tab the way the main screen does and waits for the background load. */
    private FragmentActivity showTab() throws InterruptedException {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ULifeFragment(), "u_life").commitNow();
        RecyclerView grid = activity.findViewById(R.id.main_recycler_view);
        for (int i = 0; i < 200 && (grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findCell(View root, String text) {
        View label = findText(root, text);
        assertNotNull("no cell " + text, label);
        return (View) label.getParent();
    }

    @Test
    public void tabShowsTheShortcutsOfTheSimsOperatorFromTheDatabase() throws Exception {
        FragmentActivity activity = showTab();
        View root = activity.findViewById(R.id.main_recycler_view);
        root.measure(0, 0);
        root.layout(0, 0, 1080, 4000);
        assertNotNull(findText(root, "Popular service"));
        assertNotNull(findText(root, "Data balance"));
        // The country's bank codes are shared by every operator.
        assertNotNull(findText(root, "GTBank"));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        TextView number = activity.findViewById(R.id.ulife_banner_recycler_view)
                .findViewById(R.id.ulife_banner_phone_number);
        assertEquals("MTN NG", number.getText().toString().replaceAll("[\u2066-\u2069\u202a-\u202e]", ""));
    }

    private static void tapRow(RecyclerView list, String text) {
        View row = findText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static void assertOpensTopUp(FragmentActivity activity, String bizType, int packages) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDisplayActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getBundleExtra("extra_bundle");
        assertEquals(bizType, extras.getString("top_bz_type"));
        assertEquals("NG", extras.getString("top_country"));
        assertEquals(packages, ((List<?>) extras.getSerializable("top_packages")).size());
    }

    @Test
    public void topUpPackagesAndTheBannerCardOpenTheTopUpScreen() throws Exception {
        FragmentActivity activity = showTab();
        RecyclerView merchants = activity.findViewById(R.id.ulife_merchant_recycler_view);
        merchants.measure(0, 0);
        merchants.layout(0, 0, 1080, 4000);
        // Airtime packages show their face value; a tap without a number opens all of that kind.
        tapRow(merchants, "\u20A6200");
        assertOpensTopUp(activity, "m_topup", 3);
        tapRow(merchants, "2GB");
        assertOpensTopUp(activity, "data_topup", 2);

        // Top-up is on and the SIM has packages, so the banner carries the top-up card after the SIM's.
        RecyclerView banner = activity.findViewById(R.id.ulife_banner_recycler_view);
        RecyclerView.ViewHolder card = banner.getAdapter().createViewHolder(banner, banner.getAdapter().getItemViewType(1));
        banner.getAdapter().bindViewHolder(card, 1);
        card.itemView.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopUpMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("NG", home.getStringExtra("ct_code"));
    }

    @Test
    public void bannerShowsTheStoredBalanceAndGuidesToUsageAccess() throws Exception {
        PreferenceHelper.getInstance().putString("air_time_info0", "Your balance is N12.50");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        FragmentActivity activity = showTab();
        View banner = activity.findViewById(R.id.ulife_banner_recycler_view);
        TextView balance = banner.findViewById(R.id.airtime_balance_display);
        assertEquals("Your balance is N12.50", balance.getText().toString());
        // Refreshing sends the balance code as a USSD request whose reply the banner keeps.
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
        banner.findViewById(R.id.refresh_airtime).performClick();
        assertTrue(ULifeOption.IS_BALANCE_RUN_USSD);
        assertTrue(PreferenceHelper.getInstance().getLong("ulife_balance_refresh_time0", 0) > 0);

        // Without usage access the data card asks for it and shows the guide over the settings.
        banner.findViewById(R.id.banner_bg2).performClick();
        ((PromptDialog) ShadowDialog.getLatestDialog()).getButton(PromptDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The guide is started last, over the settings screen.
        Intent guide = shadowOf(activity).getNextStartedActivity();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", settings.getAction());
        PermissionGuideActivity guideActivity = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        assertEquals(guideActivity.getString(R.string.permission_guide_tip),
                ((TextView) guideActivity.findViewById(R.id.ps_title)).getText().toString());
    }

    @Test
    public void tappingACodeHandsItToTelephonyAndListsItUnderRecent() throws Exception {
        FragmentActivity activity = showTab();
        findCell(activity.findViewById(R.id.main_recycler_view), "Data balance").performClick();

        ShadowTelecomManager telecom = shadowOf(app.getSystemService(TelecomManager.class));
        assertEquals("tel", telecom.getAllOutgoingCalls().get(0).address.getScheme());
        assertEquals("*323#", telecom.getAllOutgoingCalls().get(0).address.getSchemeSpecificPart());

        ((ULifeFragment) activity.getSupportFragmentManager().findFragmentByTag("u_life")).onSimStateChange();
        for (int i = 0; i < 100 && activity.findViewById(R.id.flex_box_container).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(findText(activity.findViewById(R.id.flex_box_layout), "Data balance"));
    }

    @Test
    public void customCodeAddedOnTheMoreScreenIsStoredAndListed() throws Exception {
        FragmentActivity activity = showTab();
        View popularTitle = findText(activity.findViewById(R.id.main_recycler_view), "Popular service");
        ((View) popularTitle.getParent()).findViewById(R.id.u_life_title_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreULifeActivity.class.getName(), intent.getComponent().getClassName());

        MoreULifeActivity more = Robolectric.buildActivity(MoreULifeActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.more_ulife_recyclerview);
        findText(list, more.getString(R.string.add_ussd)).performClick();
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.service_code);
        EditText code = dialog.findViewById(R.id.et_code);
        Button ok = dialog.getButton(PromptDialog.BUTTON_POSITIVE);

        name.setText("Night plan");
        code.setText("123#");
        // A code must start with * or #.
        assertFalse(ok.isEnabled());
        code.setText("*406#");
        assertTrue(ok.isEnabled());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SQLiteDatabase db = ULifeDatabase.get(app).getULifeDbHelper(app).getReadableDatabase();
        try (Cursor cursor = db.query("custom_table", new String[]{"ussd_code", "mcc_mnc", "ussd_level"},
                "ussd_name =?", new String[]{"Night plan"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("*406#", cursor.getString(0));
            assertEquals("62130", cursor.getString(1));
            assertEquals("Popular", cursor.getString(2));
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertNotNull(findText(list, "Night plan"));
    }

    @Test
    public void debugPickerOverridesTheSimsOperator() throws Exception {
        ULifeTestMccMncActivity picker = Robolectric.buildActivity(ULifeTestMccMncActivity.class).setup().get();
        RecyclerView countries = picker.findViewById(R.id.mcc_view);
        RecyclerView operators = picker.findViewById(R.id.mnc_view);
        countries.layout(0, 0, 1080, 2000);
        findText(countries, "KE").performClick();
        operators.layout(0, 0, 1080, 2000);
        findText(operators, "Safaricom").performClick();
        picker.findViewById(R.id.save).performClick();
        assertEquals("63902", UnencryptedSPUtils.getInstance().getString("test_mcc_mnc1", ""));

        ULifeOption.IS_DEBUG = true;
        try {
            FragmentActivity activity = showTab();
            TextView number = activity.findViewById(R.id.ulife_banner_recycler_view)
                    .findViewById(R.id.ulife_banner_phone_number);
            assertTrue(number.getText().toString().contains("Safaricom"));
        } finally {
            ULifeOption.IS_DEBUG = false;
        }
    }

    @Test
    public void dataBundleScreenListsTheBundlesAndDialsTheChosenOne() throws Exception {
        // The banner keeps the SIM's number or operator for this screen.
        showTab();
        ULifeConstants.DataBundleInfo bundle = new ULifeConstants.DataBundleInfo();
        bundle.total = "1GB";
        bundle.ussdCode = "*312*1#";
        bundle.ussdLevel = "data_bundle";
        bundle.mccMnc = "62130";
        ArrayList<ULifeConstants.ULifeInfo> bundles = new ArrayList<>();
        bundles.add(bundle);
        Intent intent = new Intent(app, UCDataBundleActivity.class).putExtra("data_bundle", bundles);
        UCDataBundleActivity screen = Robolectric.buildActivity(UCDataBundleActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.by_data_number).getVisibility());

        findCell(screen.findViewById(R.id.buy_data_recyclerview), "1GB").performClick();
        ShadowTelecomManager telecom = shadowOf(app.getSystemService(TelecomManager.class));
        assertEquals("*312*1#", telecom.getAllOutgoingCalls().get(0).address.getSchemeSpecificPart());
    }

    @Test
    public void cloudUssdGroupIsShownAfterItsAnchorLevel() throws Exception {
        CloudUtil.updateCloudTable("[{\"update_type\":\"ussd\",\"ussd_level\":\"Cloud\",\"behavior\":\"add\","
                + "\"after_what\":\"Popular\",\"operation\":\"MTN NG\",\"is_preset\":\"false\",\"data\":[{\"ussd_name\":\"Free SMS\","
                + "\"ussd_code\":\"*600#\",\"ussd_icon_link\":\"\",\"mcc_mnc\":\"621\",\"update_token\":\"Free SMS\"}]}]");
        View grid = showTab().findViewById(R.id.main_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        assertNotNull(findText(grid, "Cloud Service"));
        assertNotNull(findText(grid, "Free SMS"));
    }

    @Test
    public void codeDialledFromTheDialerIsRecordedOnceAndRecognised() {
        ULifeForExtUtil.extWriteIntoUssdHistory(app, 0, "*310#");
        ULifeForExtUtil.extWriteIntoUssdHistory(app, 0, "*310#");
        SQLiteDatabase db = ULifeDatabase.get(app).getULifeDbHelper(app).getReadableDatabase();
        try (Cursor cursor = db.query("history_table", new String[]{"frequency", "mcc_mnc"},
                "number =?", new String[]{"*310#"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("2", cursor.getString(0));
            assertEquals("62130", cursor.getString(1));
        }
        // The balance code jumps to the tab; an unknown code does not.
        assertEquals(0, ULifeForExtUtil.needJumpToULife(app, "*310#"));
        assertEquals(-1, ULifeForExtUtil.needJumpToULife(app, "*406#"));
        assertTrue(ULifeForExtUtil.isDialUssd("*310#"));
        assertFalse(ULifeForExtUtil.isDialUssd("08031234567"));
    }

    @Test
    public void upgradeFromAnOldDatabaseKeepsItsRowsAndAddsTheNewSchema() throws Exception {
        ULifeDatabase.get(app).getULifeDbHelper(app).close();
        resetStatic(ULifeDatabase.class, "dbBindings");
        app.deleteDatabase("ulife.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ulife.db"), null);
        old.execSQL("CREATE TABLE ulife_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, country TEXT, operation TEXT,"
                + " ussd_code TEXT, ussd_name TEXT, mcc_mnc TEXT, ussd_level TEXT, data_bundle_total TEXT,"
                + " data_bundle_money TEXT, data_bundle_limit TEXT)");
        old.execSQL("INSERT INTO ulife_table (ussd_code, ussd_name, mcc_mnc) VALUES ('*310#', 'Airtime balance', '62130')");
        old.setVersion(5);
        old.close();

        SQLiteDatabase db = ULifeDatabase.get(app).getULifeDbHelper(app).getReadableDatabase();
        assertEquals(10, db.getVersion());
        try (Cursor cursor = db.rawQuery("SELECT ussd_code, sort_key, ussd_icon_link FROM ulife_table", null)) {
            assertEquals(1, cursor.getCount());
        }
        try (Cursor cursor = db.rawQuery("SELECT currency FROM merchant_preset_topup_table", null)) {
            assertEquals(0, cursor.getCount());
        }
        try (Cursor cursor = db.rawQuery("SELECT ussd_name FROM custom_table", null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    /** The cloud-control provider's answer, as the device's remote config holds it. */
    public static class RemoteConfigProvider extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"os_ulife_show_Top_up", "os_ulife_use_h5_top_up"});
            cursor.addRow(new Object[]{"false", "true"});
            return cursor;
        }
    }

    @Test
    public void startingTheTabReadsTheRemoteConfig() {
        Robolectric.setupContentProvider(RemoteConfigProvider.class, "com.hoffnung.cloudControl.RemoteConfigProvider");
        ULifeUtil.initULife(app);
        assertFalse(ULifeRemoteConfig.getULifeShowTopUp());
        assertTrue(ULifeRemoteConfig.getULifeUseH5TopUp());
    }
}
