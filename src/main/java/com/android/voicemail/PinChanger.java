package com.android.voicemail;

import androidx.annotation.WorkerThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carrier voicemail pin changer.
 */
public interface PinChanger {
    /**
     * With SOURCE retention, ChangePinResult marks the int from changePin for source tools only
     * and is gone at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChangePinResult {
    }

    /**
     * Sets the pin that the change pin manager uses.
     */
    void setPin(String pin);

    /**
     * @return The current visual voicemail pin.
     */
    String getPin();

    /**
     * The current state of the pin.
     */
    PinState getState();

    /**
     * Changes the carrier VVM pin.
     */
    @WorkerThread
    @ChangePinResult
    int changePin(String oldPinVal, String newPinVal);


    /**
     * A plain mutable holder; its public fields are set and read without any validation.
     */
    class PinState {
        public int attempts;

        public int remainingTries;
    }
}
