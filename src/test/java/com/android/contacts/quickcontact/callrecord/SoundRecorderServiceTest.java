package com.android.contacts.quickcontact.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Plays a recording through the service's engine: play, pause, stop, a stop while idle, card removal. */
@RunWith(RobolectricTestRunner.class)
public class SoundRecorderServiceTest {

    @Test
    public void playsPausesAndStopsARecording() {
        String path = "/sdcard/Music/Recordings/call.amr";
        int[] lastError = {0};
        SoundRecorderService service = newService(path, lastError);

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

    @Test
    public void removingTheCardOfThePlayingFileEndsPlaybackWithAnError() {
        String path = "/sdcard/Music/Recordings/call.amr";
        int[] lastError = {0};
        SoundRecorderService service = newService(path, lastError);
        service.setCurrentFilePath(path);
        assertTrue(service.startPlayback());

        ApplicationProvider.getApplicationContext().sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_EJECT, Uri.parse("file:///sdcard")));
        ShadowLooper.idleMainLooper();
        assertEquals(14, lastError[0]);
        assertEquals(1, SoundRecorderService.stateOf(service));
    }

    /** A created service that can play the five-second file at path and keeps its last error code. */
    private static SoundRecorderService newService(String path, int[] lastError) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        SoundRecorderService service = Robolectric.buildService(SoundRecorderService.class).create().get();
        service.setErrorListener(code -> lastError[0] = code);
        return service;
    }
}
