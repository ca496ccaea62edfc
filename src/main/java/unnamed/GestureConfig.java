package unnamed;

import com.sensetime.hand.model.HandConfig;

/** The hand tracker's set-up shared by the gesture-answer windows. */
public final class GestureConfig {
    /** How camera frames are scaled before tracking. */
    public static final HandConfig.HandImageResize HAND_IMAGE_RESIZE = HandConfig.HandImageResize.DEFAULT_CONFIG;
    /** The camera frame channel the tracker reads. */
    public static final int VIDEO_CHANNEL = 0;

    private GestureConfig() {}
}
