/*
 * Implements IStatisticalTool on top of the Athena SDK: init registers the app as "SyteNo" with
 * the live-caption tid, postVirtualEvent builds a TrackEvent from an id and tid, attaches any
 * bundle and sends it, and setTest forwards the test flag.
 */
package com.transsion.syteno.statistics.tool;

import android.content.Context;
import android.os.Bundle;

import com.transsion.syteno.statistics.Constant;

import unnamed.AthenaEventManager;
import unnamed.TrackEvent;

public class AthenaTool implements IStatisticalTool {
    @Override
    public void init(Context context) {
        AthenaEventManager.init(context, "SyteNo", Constant.ATHENA_TID_LIVE_CAPTION, false, true);
    }

    @Override
    public void postVirtualEvent(final String eventId, final long eventTid, final Bundle args) {
        TrackEvent event = new TrackEvent(eventId, eventTid);
        if (args != null) {
            event.withParams(args, null);
        }
        event.send();
    }

    @Override
    public void setTest(boolean isTest) {
        AthenaEventManager.setTest(isTest);
    }
}
