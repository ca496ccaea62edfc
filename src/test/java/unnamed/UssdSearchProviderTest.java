package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.SubscriptionManager;
import androidx.test.core.app.ApplicationProvider;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class UssdSearchProviderTest {
    private Application app;
    private UssdPresenter presenter;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
                        .setMcc("621").setMnc("30").buildSubscriptionInfo());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Static state that other tests' starts leave behind.
        RemoteConfigUtil.remoteConfigs.clear();
        SimStateHandler.updateSimCount(-1);
        // The Application's helper; its presenter (UssdModel) reloads the table from ussd_info.json.
        UssdDatabaseHelper helper = ((ComponentProvider) app).getUssdDatabaseHelper(app);
        helper.notifyPresenter();
        presenter = helper.presenter;
    }

    @After
    public void restoreFlavour() throws Exception {
        setAppInfoFlag("isNotLiteOsBuild", false);
        RemoteConfigUtil.remoteConfigs.clear();
    }

    /**
     * Sets one of AppInfo's static final flags, which the build or a property fixes once, e.g.
     * isNotLiteOsBuild, the build flavour (false in this full build).
     */
    public static void setAppInfoFlag(String name, boolean value) throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field flag = AppInfo.class.getField(name);
        unsafe.putBoolean(unsafe.staticFieldBase(flag), unsafe.staticFieldOffset(flag), value);
    }

    @Test
    public void digitsFindTheSimOperatorsCodesOncePerTypePrefix() throws Exception {
        // The search is on in the lite flavour only (this build answers nothing, see below).
        setAppInfoFlag("isNotLiteOsBuild", true);
        ArrayList<UssdConstants.UssdRecord> found = presenter.queryUssdList(new T9Matcher(), "*31");

        // MTN NG (62130) holds *310#, *312# "Data Bundles" and *312# "Data plan": the second *312#
        // shares the type prefix "Da" on slot 0 and is skipped; other operators' codes never show.
        assertEquals(2, found.size());
        assertEquals("*310#", found.get(0).code);
        assertEquals("Airtime balance", found.get(0).type);
        assertEquals("*312#", found.get(1).code);
        assertEquals("Data Bundles", found.get(1).type);
        assertEquals("MTN", found.get(1).operator);
        assertEquals(0, found.get(1).slotId);
        assertTrue(presenter.queryUssdList(new T9Matcher(), "*140").isEmpty());
    }

    @Test
    public void aRemoteListLackingAKeyKeepsTheCodes() throws Exception {
        setAppInfoFlag("isNotLiteOsBuild", true);
        RemoteConfigUtil.remoteConfigs.put(RemoteConfigUtil.USSD_INFO_KEY, "[{\"country\":\"Nigeria\"}]");
        new UssdSearchProvider(app).reset();
        assertEquals(2, presenter.queryUssdList(new T9Matcher(), "*31").size());
    }

    @Test
    public void theFullFlavourAnswersNothing() {
        assertTrue(presenter.queryUssdList(new T9Matcher(), "*31").isEmpty());
    }
}
