package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    @Test
    public void initChannelsCreatesTheExpectedSetAndDropsStaleOnes() {
        manager.createNotificationChannel(new NotificationChannel("stale", "old", NotificationManager.IMPORTANCE_LOW));

        NotificationChannelManager.initChannels(context, false);

        assertNull(manager.getNotificationChannel("stale"));
        assertEquals(NotificationChannelManager.getExpectedChannelIds(context),
                NotificationChannelManager.getExistingChannelIds(context));
        assertTrue(NotificationChannelManager.getExistingChannelIds(context).contains("summary_notification"));
        assertTrue(NotificationChannelManager.getExistingChannelIds(context).contains("phone_voicemail"));
    }

    @Test
    public void completeSetIsLeftAloneUnlessForced() {
        NotificationChannelManager.initChannels(context, false);
        manager.createNotificationChannel(new NotificationChannel("phone_default", "renamed", NotificationManager.IMPORTANCE_LOW));

        NotificationChannelManager.initChannels(context, false);
        assertEquals("renamed", manager.getNotificationChannel("phone_default").getName().toString());

        NotificationChannelManager.initChannels(context, true);
        assertEquals("Other notifications", manager.getNotificationChannel("phone_default").getName().toString());
    }
}
