/*
 * Subclasses RemoteViews with a protected no-argument constructor that passes a null Map, cast to
 * choose the Map overload.
 */
package com.transsion.secondaryhome;

import android.widget.RemoteViews;

import com.transsion.secondaryhome.common.KolunKeep;

import java.util.Map;

@KolunKeep
public class TranRemoteView extends RemoteViews {

    protected TranRemoteView() {
        super((Map) null);
    }
}
