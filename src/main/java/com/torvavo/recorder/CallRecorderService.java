package com.torvavo.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import java.io.File;
import unnamed.AppLogger;

/** Records the voice call (both sides, the VOICE_CALL source) into the app's music folder. */
public final class CallRecorderService {

  private static final String TAG = "CallRecorderService";

  private static MediaRecorder recorder;
  private static File file;

  private CallRecorderService() {}

  public static synchronized boolean isRecording() {
    return recorder != null;
  }

  /** Starts a recording named after the number and the time; false when the recorder refuses. */
  public static synchronized boolean startRecording(Context context, String number) {
    if (recorder != null) {
      return true;
    }
    File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "CallRecord");
    dir.mkdirs();
    file = new File(dir, (number == null ? "call" : number) + "_" + System.currentTimeMillis() + ".amr");
    MediaRecorder mediaRecorder = new MediaRecorder();
    try {
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_CALL);
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      mediaRecorder.setOutputFile(file.getPath());
      mediaRecorder.prepare();
      mediaRecorder.start();
    } catch (Exception e) {
      AppLogger.warn(TAG, "start failed: " + e);
      mediaRecorder.release();
      return false;
    }
    recorder = mediaRecorder;
    return true;
  }

  /** Ends the recording, if one runs, and returns its file (null when none ran). */
  public static synchronized File stopRecording() {
    if (recorder == null) {
      return null;
    }
    try {
      recorder.stop();
    } catch (RuntimeException e) {
      AppLogger.warn(TAG, "stop failed: " + e);
    }
    recorder.release();
    recorder = null;
    return file;
  }
}
