/*
 * Serializable settings that tell the connection base class when to disconnect or reconnect. Delay
 * fields use -1 to disable, and chained setters return this so calls can be combined.
 * defaultConfig differs from noConfig only by a 60000 disconnect delay after each subscribe.
 */
package com.transsion.common.service.conn;

import java.io.Serializable;

public class Config implements Serializable {
    // after subscribe
    public int unBindAfterCall = -1;
    // application go background
    public int unBindBackGround = -1;
    // application go foreground
    public boolean cancelUnBindForeground = false;
    /**
     * Reconnects on the foreground action when not connected.
     */
    public boolean bindForeground = false;
    // screen off
    public int unBindScreenOff = -1;
    // screen on
    public boolean cancelUnBindScreenOn = false;
    /**
     * Read only by shouldRegisterUserPresentReceiver in this code.
     */
    public boolean cancelUnBindUserPresent = false;
    // bind when user present
    public boolean bindUserPresent = false;
    // bind when screen on
    public boolean bindScreenOn = false;

    // set connect remote process priority lower
    public boolean downGradeProperty = true;

    public static Config defaultConfig() {
        Config config = new Config();
        config.unBindAfterCall = 60000;
        config.downGradeProperty = true;
        return config;
    }

    public static Config noConfig() {
        return new Config();
    }

    /**
     * Positive values schedule a disconnect after each subscribe; zero or negative values schedule
     * none.
     */
    public Config unBindAfterCall(int after) {
        this.unBindAfterCall = after;
        return this;
    }

    public Config unBindBackGround(int after) {
        this.unBindBackGround = after;
        return this;
    }

    public Config cancelUnBindForeground(boolean after) {
        this.cancelUnBindForeground = after;
        return this;
    }

    public Config bindForeGround(boolean b) {
        this.bindForeground = b;
        return this;
    }

    public Config unBindScreenOff(int after) {
        this.unBindScreenOff = after;
        return this;
    }

    public Config cancelUnBindScreenOn(boolean after) {
        this.cancelUnBindScreenOn = after;
        return this;
    }

    public Config cancelUnBindUserPresent(boolean after) {
        this.cancelUnBindUserPresent = after;
        return this;
    }

    public Config bindUserPresent(boolean b) {
        this.bindUserPresent = b;
        return this;
    }


    public Config bindScreenOn(boolean b) {
        this.bindScreenOn = b;
        return this;
    }

    public boolean shouldRegisterScreenStateReceiver() {
        // Example: noConfig gives false, since -1 fails >= 0 and both flags are false;
        // unBindScreenOff(0) alone makes it true.
        return unBindScreenOff >= 0 || cancelUnBindScreenOn || bindScreenOn;
    }

    public boolean shouldRegisterUserPresentReceiver() {
        // The user-present receiver is needed when either user-present flag is set.
        return cancelUnBindUserPresent || bindUserPresent;
    }
}
