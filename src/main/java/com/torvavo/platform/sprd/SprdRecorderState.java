package com.torvavo.platform.sprd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines the states of the call recorder.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SprdRecorderState {

    /**
     * These are compile-time ints only, numbered 0 to 4 in the order the recorder moves through
     * them.
     */
    int NONE = 0;
    int INIT = 1;
    int START = 2;
    int ONRECORDING = 3;
    int STOP = 4;

}
