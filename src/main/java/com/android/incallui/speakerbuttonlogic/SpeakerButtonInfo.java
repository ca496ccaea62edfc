/*
 * Works out how the in-call speaker button should look for a given CallAudioState, and fills every
 * final field once in the constructor. If Bluetooth is among the supported routes, the button
 * becomes an audio-route chooser rather than an on/off toggle. Its icon and description then
 * follow the current route, tested in the order Bluetooth, speaker, wired headset, then earpiece
 * as the fallback. Otherwise it is a speaker toggle whose on state comes from the current route.
 * IconSize picks between 28dp and 24dp icon attributes, and the static FoldStateManager flags can
 * swap in the flip speaker icon.
 */
package com.android.incallui.speakerbuttonlogic;

import android.telecom.CallAudioState;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.FoldStateManager;

public class SpeakerButtonInfo {
    /**
     * True only when Bluetooth is not a supported route, so the button simply switches speaker on
     * and off.
     */
    public final boolean isSpeakerToggle;
    public final boolean isSpeakerOn;
    @StringRes
    public final int labelResId;
    @DrawableRes
    public final int iconResId;
    @StringRes
    public final int contentDescriptionResId;

    public SpeakerButtonInfo(CallAudioState audioState, int iconSize) {
        // Bit test on the supported-route mask, so Bluetooth only needs to be available here, not
        // active.
        if ((audioState.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH) {
            isSpeakerToggle = false;
            isSpeakerOn = false;
            labelResId = com.sh.smart.caller.R.string.incall_label_audio;
            // Route checks are bit tests taken in a fixed order, so if several bits were set,
            // Bluetooth would win over speaker and speaker over wired headset.
            if ((audioState.getRoute() & CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH) {
                iconResId = com.sh.smart.caller.R.attr.bluetooth_button;
                contentDescriptionResId = com.sh.smart.caller.R.string.incall_content_description_bluetooth;
            } else if ((audioState.getRoute() & CallAudioState.ROUTE_SPEAKER) == CallAudioState.ROUTE_SPEAKER) {
                // The flip icon needs both static flags set; otherwise the size-based icon is
                // used.
                if (FoldStateManager.isFolded && FoldStateManager.verbose) {
                    iconResId = com.sh.smart.caller.R.attr.speaker_button_flip;
                } else {
                    // Only SIZE_36_DP gets the 28dp icon; SIZE_24_DP or any other value falls
                    // through to the 24dp icon.
                    iconResId = iconSize == IconSize.SIZE_36_DP ? com.sh.smart.caller.R.attr.speaker_button_28dp : com.sh.smart.caller.R.attr.speaker_button_24dp;
                }
                contentDescriptionResId = com.sh.smart.caller.R.string.incall_content_description_speaker;
            } else if ((audioState.getRoute() & CallAudioState.ROUTE_WIRED_HEADSET) == CallAudioState.ROUTE_WIRED_HEADSET) {
                iconResId = iconSize == IconSize.SIZE_36_DP ? com.sh.smart.caller.R.attr.headset_button_28dp : com.sh.smart.caller.R.attr.headset_button_24dp;
                contentDescriptionResId = com.sh.smart.caller.R.string.incall_content_description_headset;
            } else {
                iconResId =
                        iconSize == IconSize.SIZE_36_DP
                                ? com.sh.smart.caller.R.attr.phone_audio_route_button_28dp
                                : com.sh.smart.caller.R.attr.phone_audio_route_button_24dp;
                contentDescriptionResId = com.sh.smart.caller.R.string.incall_content_description_earpiece;
            }
        } else {
            isSpeakerToggle = true;
            // Compares the whole route with equality instead of testing a bit, so the speaker
            // counts as on only when the route is exactly ROUTE_SPEAKER.
            isSpeakerOn = audioState.getRoute() == CallAudioState.ROUTE_SPEAKER;
            labelResId = com.sh.smart.caller.R.string.incall_label_speaker;
            if (FoldStateManager.isFolded && FoldStateManager.verbose) {
                iconResId = com.sh.smart.caller.R.attr.speaker_button_flip;
            } else {
                iconResId = iconSize == IconSize.SIZE_36_DP ? com.sh.smart.caller.R.attr.speaker_button_28dp : com.sh.smart.caller.R.attr.speaker_button_24dp;
            }
            contentDescriptionResId = com.sh.smart.caller.R.string.incall_content_description_speaker;
        }
    }

    /**
     * Source-retained marker for the iconSize constructor argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IconSize {
        int SIZE_24_DP = 1;
        int SIZE_36_DP = 2;
    }
}
