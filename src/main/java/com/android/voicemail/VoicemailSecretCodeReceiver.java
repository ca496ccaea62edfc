/*
 * Acts only when the incoming intent's data URI host equals the fixed digit string, ignoring
 * anything else silently; a match is logged and then passed to the voicemail controller's
 * onSecretCodeReceived.
 */
package com.android.voicemail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppLogger;
import unnamed.VoicemailComponentHolder;

/**
 * A BroadcastReceiver that lets the voicemail component respond to a dialed secret code.
 */
public class VoicemailSecretCodeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"886266344".equals(intent.getData().getHost())) {
            return;
        }

        AppLogger.log("VoicemailSecretCodeReceiver.onReceive", "secret code received");
        VoicemailComponentHolder.get(context).getVoicemailController().onSecretCodeReceived(context);
    }
}
