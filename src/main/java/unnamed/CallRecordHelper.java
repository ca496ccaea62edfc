package unnamed;

import com.torvavo.recorder.CallRecorderService;

/** Whether the in-call recorder is running. */
public class CallRecordHelper {

  private static final CallRecordHelper INSTANCE = new CallRecordHelper();

  public static CallRecordHelper getInstance() {
    return INSTANCE;
  }

  public boolean isRecording() {
    return CallRecorderService.isRecording();
  }
}
