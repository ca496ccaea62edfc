/*
 * Wraps a native hand-tracking library around a handle held in HandTrackerBase: the constructor
 * creates the tracker, track runs one frame through it, and destroyTrack releases it.
 */
package unnamed;

import com.sensetime.hand.CvHandLibrary;
import com.sensetime.hand.model.CvHandInfo;
import com.sensetime.hand.model.CvPixelFormat;
import com.sensetime.hand.model.HandConfig.HandImageResize;
import com.sensetime.hand.model.HandConfig.TrackThreadCount;
import com.sensetime.util.HandOrientation;

public class HandTracker extends HandTrackerBase {

    public HandTracker(HandImageResize resize, TrackThreadCount count) {
        HandImageResize resizeConfig;
        if (resize == null) {
            resizeConfig = HandImageResize.DEFAULT_CONFIG;
        } else {
            resizeConfig = resize;
        }
        TrackThreadCount countConfig;
        if (count == null) {
            countConfig = TrackThreadCount.DEFAULT_CONFIG;
        } else {
            countConfig = count;
        }
        // Null settings fall back to their defaults, and the two values are merged by bitwise OR
        // into one config word. Both model paths are passed as null.
        createTrack(null, null, resizeConfig.getValue() | countConfig.getValue());
    }

    @Override
    public void destroyTrack() {
        CvHandLibrary.cvHandDestroyTrack(handle);
    }

    public final void createTrack(String modelPath, String extraModelPath, int config) {
        handle = CvHandLibrary.cvHandCreateTrack(modelPath, extraModelPath, config);
    }

    public CvHandInfo[] track(byte[] imgData, CvPixelFormat cvPixelFormat, int width, int height, HandOrientation orientation) {
        // The byte step per row is width times the value from getStride, so rows are taken as
        // tightly packed. handle and trackConfig come from the base class, and afterTrack runs
        // after every call.
        int stride = cvPixelFormat.getStride(cvPixelFormat);
        int orientationValue = orientation.getValue();
        int stepPixel = width;
        int stepByte = stepPixel * stride;
        CvHandInfo[] result = CvHandLibrary.cvHandTrack(handle, imgData, cvPixelFormat.getValue(), width, height, stepByte, orientationValue, trackConfig);
        afterTrack();
        return result;
    }
}
