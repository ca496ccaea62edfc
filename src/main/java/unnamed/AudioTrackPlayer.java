package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a PCM wav file (as TextToSpeech.synthesizeToFile writes it) through an AudioTrack on a
 * worker thread. setSourceFile picks the file, start plays it from the start, stop ends playback.
 */
public class AudioTrackPlayer {
    private static final int HEADER_SIZE = 44;

    private File sourceFile;
    private volatile AudioTrack track;
    private Thread playThread;

    public void setSourceFile(File file) {
        sourceFile = file;
    }

    public synchronized void start() {
        stop();
        final File file = sourceFile;
        if (file == null || !file.exists()) {
            return;
        }
        playThread = new Thread(() -> play(file), "AudioTrackPlayer");
        playThread.start();
    }

    private void play(File file) {
        AudioTrack audioTrack = null;
        try (InputStream in = new FileInputStream(file)) {
            byte[] header = new byte[HEADER_SIZE];
            if (in.read(header) != HEADER_SIZE) {
                return;
            }
            int channels = (header[22] & 0xff) | (header[23] & 0xff) << 8;
            int sampleRate = (header[24] & 0xff) | (header[25] & 0xff) << 8
                    | (header[26] & 0xff) << 16 | (header[27] & 0xff) << 24;
            int channelMask = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
            int bufferSize = Math.max(AudioTrack.getMinBufferSize(sampleRate, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT), 4096);
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate)
                            .setChannelMask(channelMask)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                    .setBufferSizeInBytes(bufferSize)
                    .setTransferMode(AudioTrack.MODE_STREAM).build();
            track = audioTrack;
            audioTrack.play();
            byte[] buffer = new byte[bufferSize];
            int read;
            while (track == audioTrack && (read = in.read(buffer)) > 0) {
                audioTrack.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            AppLogger.warn("AudioTrackPlayer", "play failed: " + e);
        } finally {
            synchronized (this) {
                if (audioTrack != null && track == audioTrack) {
                    stop();
                }
            }
        }
    }

    public synchronized void stop() {
        AudioTrack audioTrack = track;
        track = null;
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            audioTrack.release();
        }
    }
}
