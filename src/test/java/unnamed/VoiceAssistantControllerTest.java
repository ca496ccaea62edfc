package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The voice-assistant ("Ella") entry of the contact search. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantControllerTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private String lastEvent;

    @Subscribe
    public void onEvent(String event) {
        lastEvent = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private boolean checkEntry(VoiceAssistantController controller) throws Exception {
        EventBus.getDefault().register(this);
        controller.startVoiceTask(app);
        controller.voiceTask.get();
        ShadowLooper.idleMainLooper();
        return "show_ella".equals(lastEvent);
    }

    @Test
    public void wakeUpStartsTheAssistantService() {
        new VoiceAssistantController(app).wakeUpAssistant();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.transsion.aivoiceassistant.action.AWAKE", started.getAction());
        assertEquals("com.transsion.aivoiceassistant", started.getPackage());
        assertEquals("wakeup_by_contact", started.getStringExtra("wakeup_type"));
    }

    @Test
    public void entryShowsOnlyWhenTheAssistantIsInstalled() throws Exception {
        assertFalse(checkEntry(new VoiceAssistantController(app)));
        EventBus.getDefault().unregister(this);

        ComponentName service = new ComponentName("com.transsion.aivoiceassistant", "Awake");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.transsion.aivoiceassistant.action.AWAKE"));
        assertTrue(checkEntry(new VoiceAssistantController(app)));
    }
}
