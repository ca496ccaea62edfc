// Stand-in for the SenseTime hand-tracking SDK (com.sensetime, a native engine): no engine runs
// here, so tracking never finds a hand. The licence check always refuses (non-zero result).
package com.sensetime.hand;

import com.sensetime.hand.model.CvHandInfo;

public final class CvHandLibrary {
    /** The engine's "invalid licence" result. */
    public static final int ST_E_INVALID_AUTH = -13;

    private CvHandLibrary() {
    }

    public static int initLiscence(String license) {
        return ST_E_INVALID_AUTH;
    }

    public static long cvHandCreateTrack(String modelPath, String extraModelPath, int config) {
        return 0L;
    }

    public static void cvHandDestroyTrack(long handle) {
    }

    public static CvHandInfo[] cvHandTrack(long handle, byte[] image, int pixelFormat, int width,
            int height, int stride, int orientation, int config) {
        return new CvHandInfo[0];
    }
}
