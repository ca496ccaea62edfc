package com.android.contacts.quickcontact.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Plays a recording through the service's engine: play, pause, stop, and a stop while idle. */
@RunWith(RobolectricTestRunner.class)
public class SoundRecorderServiceTest {

    @Test
    public void playsPausesAndStopsARecording() {
        String path = "/sdcard/Music/Recordings/call.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        SoundRecorderService service = Robolectric.buildService(SoundRecorderService.class).create().get();
        int[] lastError = {0};
        service.setErrorListener(code -> lastError[0] = code);

        assertFalse(service.stopPlay());
        assertEquals(100, lastError[0]);

        service.setCurrentFilePath(path);
        assertTrue(service.startPlayback());
        assertEquals(4, SoundRecorderService.stateOf(service));
        assertEquals(5000L, service.getDuration());

        assertTrue(service.pausePlay());
        assertEquals(5, SoundRecorderService.stateOf(service));

        assertTrue(service.stopPlay());
        ShadowLooper.idleMainLooper();
        assertEquals(1, SoundRecorderService.stateOf(service));
    }
}
