/*
 * Defines integer codes for three things: how an island is shown, which feature it comes from, and
 * whether its timer is started or paused. Each set is grouped under an IntDef annotation so lint
 * can flag an int argument outside the set. getSourceType turns a source code into the matching
 * label from IslandDesc.
 */
package com.transsion.island.sdk.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IslandType {

    @IntDef({
            SHOW_TYPE_IMMEDIATE,
            SHOW_TYPE_CALL,
            SHOW_TYPE_RESIDENT,
            SHOW_TYPE_SYSTEM_FACE,
            SHOW_TYPE_NONE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
    }

    public static final int SHOW_TYPE_IMMEDIATE = -1;

    /**
     * 表示来电显示。
     */
    public static final int SHOW_TYPE_CALL = -100;

    /**
     * 表示默认或常驻显示状态。
     */
    @Deprecated
    public static final int SHOW_TYPE_NORMAL = 0;
    /**
     * Resident uses 1 while the deprecated normal code keeps 0, so the old and new values stay
     * distinct; every other show code is negative.
     */
    public static final int SHOW_TYPE_RESIDENT = 1;

    /**
     * 系统面容识别推送
     */
    public static final int SHOW_TYPE_SYSTEM_FACE = -200;

    /**
     * 不显示状态
     */
    public static final int SHOW_TYPE_NONE = -300;

    @IntDef({
            SOURCE_TYPE_NONE,
            SOURCE_TYPE_PHONE,
            SOURCE_TYPE_FACE_UNLOCKED,
            SOURCE_TYPE_CHARGING,
            SOURCE_TYPE_LOW_POWER,
            SOURCE_TYPE_SOUND_RECORDING,
            SOURCE_TYPE_TIPS,
            SOURCE_TYPE_CHARGING_DONE,
            SOURCE_TYPE_OTHER,
            SOURCE_TYPE_MEDIA,
            SOURCE_TYPE_MESSAGE,
            SOURCE_TYPE_NFC,
            SOURCE_TYPE_GAME_COUNTDOWN,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }

    /**
     * Source codes run without gaps from 0 to 12, and getSourceType has one case for each. The
     * order of the IntDef list above does not affect anything.
     */
    public static final int SOURCE_TYPE_NONE = 0;
    public static final int SOURCE_TYPE_PHONE = 1;
    public static final int SOURCE_TYPE_FACE_UNLOCKED = 2;
    public static final int SOURCE_TYPE_CHARGING = 3;
    public static final int SOURCE_TYPE_CHARGING_DONE = 4;
    public static final int SOURCE_TYPE_LOW_POWER = 5;
    public static final int SOURCE_TYPE_SOUND_RECORDING = 6;
    public static final int SOURCE_TYPE_TIPS = 7;
    public static final int SOURCE_TYPE_OTHER = 8;
    public static final int SOURCE_TYPE_MEDIA = 9;
    public static final int SOURCE_TYPE_MESSAGE = 10;
    public static final int SOURCE_TYPE_NFC = 11;
    public static final int SOURCE_TYPE_GAME_COUNTDOWN = 12;

    /**
     * A two-value flag: 0 once the timer is started, 1 while it is paused.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TIME_STATE_STARTED,
            TIME_STATE_PAUSED
    })
    public @interface TimeState {
    }

    public static final int TIME_STATE_STARTED = 0;
    public static final int TIME_STATE_PAUSED = 1;

    /**
     * Maps a source code to its IslandDesc label by switch, for example 12 to "game countdown" and
     * 3 to "charging". NONE and any int outside 0 to 12 match no label and return the empty
     * string, never null. IntDef is checked only by lint, so such values can still arrive at
     * runtime.
     */
    public static String getSourceType(@SourceType int sourceType) {
        String type = "";
        switch (sourceType) {
            case IslandType.SOURCE_TYPE_NONE:
                // NONE keeps the empty default, the same result an unknown code gets.
                break;
            case IslandType.SOURCE_TYPE_PHONE:
                type = IslandDesc.PHONE;
                break;
            case IslandType.SOURCE_TYPE_FACE_UNLOCKED:
                type = IslandDesc.FACE_UNLOCKED;
                break;
            case IslandType.SOURCE_TYPE_CHARGING:
                type = IslandDesc.CHARGING;
                break;
            case IslandType.SOURCE_TYPE_CHARGING_DONE:
                type = IslandDesc.CHARGING_DONE;
                break;
            case IslandType.SOURCE_TYPE_LOW_POWER:
                type = IslandDesc.LOW_POWER;
                break;
            case IslandType.SOURCE_TYPE_SOUND_RECORDING:
                type = IslandDesc.SOUND_RECORDING;
                break;
            case IslandType.SOURCE_TYPE_TIPS:
                type = IslandDesc.TIPS;
                break;
            case IslandType.SOURCE_TYPE_OTHER:
                type = IslandDesc.OTHER;
                break;
            case IslandType.SOURCE_TYPE_MEDIA:
                type = IslandDesc.MEDIA;
                break;
            case IslandType.SOURCE_TYPE_MESSAGE:
                type = IslandDesc.MESSAGE;
                break;
            case IslandType.SOURCE_TYPE_NFC:
                type = IslandDesc.NFC;
                break;
            case IslandType.SOURCE_TYPE_GAME_COUNTDOWN:
                type = IslandDesc.GAME;
                break;
        }
        return type;
    }
}
