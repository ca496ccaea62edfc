package unnamed;

import com.android.incallui.video.impl.LocalVideoScreen;
import com.android.incallui.video.impl.RemoteVideoScreen;

/**
 * Creates {@link VideoScreen} objects.
 */
public class VideoSessionFactory {

    /**
     * Creates a new VideoScreen for the given callId.
     *
     * @param callId The ID of the call.
     * @param isRemote Selects which kind of screen is created.
     */
    public static VideoScreen create(String callId, boolean isRemote) {
        // The same callId goes to either screen. isRemote alone decides which screen type is
        // returned.
        if (isRemote) {
            return RemoteVideoScreen.newInstance(callId);
        } else {
            return LocalVideoScreen.newInstance(callId);
        }
    }
}
