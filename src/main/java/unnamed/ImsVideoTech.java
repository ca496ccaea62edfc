package unnamed;

import android.telecom.Call;
import com.android.incallui.videotech.VideoTech;

/** The video technology of an IMS (VoLTE) call; a call that has it is carried over VoLTE. */
public class ImsVideoTech extends VideoTech {
  public ImsVideoTech(Call call) {
    super(call);
  }
}
