/*
 * Handles a broadcast only for the system shutdown action, getting the voicemail controller from
 * the component holder and calling its onShutdown; any other action is thrown as a failure.
 */
package com.android.voicemail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsario.base.utils.Assert;

import unnamed.VoicemailComponentHolder;
import unnamed.VoicemailController;

/** Handles voicemail power cycle intent. */
public class VoicemailPowerCycleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VoicemailController controller =
                VoicemailComponentHolder.get(context).getVoicemailController();

        if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
            controller.onShutdown(context);
        } else {
            throw Assert.createFailException("unexpected action: " + intent.getAction());
        }
    }
}
