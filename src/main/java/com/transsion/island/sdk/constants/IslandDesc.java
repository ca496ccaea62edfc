/*
 * Holds the label strings that IslandType.getSourceType returns for each source code. They are
 * constants of a package-private annotation type, so only this package can reach them.
 */
package com.transsion.island.sdk.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface IslandDesc {

    public static final String SOUND_RECORDING = "sound recording";
    public static final String PHONE = "phone";
    public static final String FACE_UNLOCKED = "face_unlocked";
    public static final String CHARGING = "charging";
    public static final String CHARGING_DONE = "charging done";
    public static final String LOW_POWER = "low power";
    public static final String TIPS = "tips";
    /**
     * Label for SOURCE_TYPE_GAME_COUNTDOWN; the constant's name is shorter than the text it holds.
     */
    public static final String GAME = "game countdown";
    public static final String MESSAGE = "message";
    public static final String MEDIA = "media";
    public static final String NFC = "nfc";
    public static final String OTHER = "other";
}
