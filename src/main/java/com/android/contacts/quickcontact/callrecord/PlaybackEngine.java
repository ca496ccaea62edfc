package com.android.contacts.quickcontact.callrecord;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one recording file with MediaPlayer for SoundRecorderService and reports its states:
 * 1 idle, 4 playing, 5 paused.
 */
public class PlaybackEngine implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSED = 5;

    public interface PlaybackStateListener {
        void onStateChanged(PlaybackEngine pe, int newState);

        void onError(PlaybackEngine pe, int errorCode);

        void onComplete();
    }

    private final PlaybackStateListener listener;
    private MediaPlayer player;
    private String filePath;

    public PlaybackEngine(PlaybackStateListener listener) {
        this.listener = listener;
    }

    public void setFilePath(String path) {
        filePath = path;
    }

    public boolean startPlayback() {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            release();
            listener.onError(this, 100);
            return false;
        }
        listener.onStateChanged(this, STATE_PLAYING);
        return true;
    }

    public boolean pausePlayback() {
        if (player == null || !player.isPlaying()) {
            return false;
        }
        player.pause();
        listener.onStateChanged(this, STATE_PAUSED);
        return true;
    }

    public boolean resumePlayback() {
        if (player == null) {
            return false;
        }
        player.start();
        listener.onStateChanged(this, STATE_PLAYING);
        return true;
    }

    public boolean stopPlayback() {
        if (player == null) {
            return false;
        }
        release();
        listener.onStateChanged(this, STATE_IDLE);
        return true;
    }

    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
        listener.onStateChanged(this, STATE_IDLE);
        listener.onComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        listener.onError(this, what);
        return true;
    }
}
