package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telecom.TelecomManager;

import androidx.test.core.app.ApplicationProvider;

import com.android.dialer.dialpadview.DialpadFragment;
import com.android.dialer.dialpadview.DialpadView;
import com.android.dialer.main.impl.MainActivity;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.UnencryptedSPUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Secret dial codes typed on the main screen's dialpad, and the dispatcher's chain rules. */
@RunWith(RobolectricTestRunner.class)
public class SecretCodeDispatcherTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        ULifeOption.IS_DEBUG = false;
    }

    private List<Intent> broadcasts() {
        return shadowOf(context).getBroadcastIntents();
    }

    @Test
    public void secretCodeTypedOnTheDialpadIsBroadcastAndClearsTheDigits() {
        shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName(context, MainActivity.class.getName())).setup().get();
        ShadowLooper.idleMainLooper();
        DialpadFragment dialpad = activity.peer.getDialpadFragment();
        for (char key : "*#*#886266344#*#*".toCharArray()) {
            dialpad.dialpadView.findViewById(DialpadView.DIALPAD_KEY_IDS["0123456789*#".indexOf(key)]).performClick();
        }
        assertEquals(1, broadcasts().size());
        Intent sent = broadcasts().get(0);
        assertEquals(SecretCodeSender.ACTION_SECRET_CODE, sent.getAction());
        assertEquals("android_secret_code://886266344", sent.getDataString());
        assertEquals("", dialpad.getInputText());
    }

    @Test
    public void featureAndUssdCodesSendTheirDigitsInTheSprdChain() {
        // Robolectric's Build.HARDWARE does not start with "mt", so TranssionPlatform counts it as Sprd.
        assertTrue(TranssionPlatform.isSprd());
        assertTrue(SecretCodeDispatcher.handleSecretCode(context, "*#49#"));
        assertTrue(SecretCodeDispatcher.handleSecretCode(context, "*#88#"));
        assertEquals("android_secret_code://49", broadcasts().get(0).getDataString());
        assertEquals("android_secret_code://88", broadcasts().get(1).getDataString());
        // An unfinished code is left to the field.
        assertFalse(SecretCodeDispatcher.handleSecretCode(context, "*#*#12#*"));
        assertEquals(2, broadcasts().size());
    }

    @Test
    public void ulifeDebugCodeTogglesAndPersistsTheFlag() {
        assertTrue(SecretCodeDispatcher.handleSecretCode(context, "*66666#"));
        assertTrue(ULifeOption.IS_DEBUG);
        assertTrue(UnencryptedSPUtils.getInstance().getBoolean("ussd_config_debug", false));
        assertTrue(SecretCodeDispatcher.handleSecretCode(context, "*66666#"));
        assertFalse(ULifeOption.IS_DEBUG);
        assertFalse(UnencryptedSPUtils.getInstance().getBoolean("ussd_config_debug", true));
    }
}
