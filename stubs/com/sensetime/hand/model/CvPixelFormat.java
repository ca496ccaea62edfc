// Stand-in for the SenseTime hand-tracking SDK (com.sensetime, a native engine): no engine runs
// here, so tracking never finds a hand.
package com.sensetime.hand.model;

public enum CvPixelFormat {
    YUV420P(0, 1);

    private final int value;
    private final int stride;

    CvPixelFormat(int value, int stride) {
        this.value = value;
        this.stride = stride;
    }

    public int getValue() {
        return value;
    }

    /** Bytes per pixel in one image row of the given format. */
    public int getStride(CvPixelFormat format) {
        return format.stride;
    }
}
