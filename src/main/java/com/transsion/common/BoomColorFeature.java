/*
 * Abstract contract for a pluggable feature: subclasses supply initialization, a launch entry,
 * toolbar menu setup for a status, and lookups that map a ringtone string to local ids.
 */
package com.transsion.common;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public abstract class BoomColorFeature {
    public abstract void init(Context context);
    public abstract void lunchBoomColor(Context context);
    public abstract void setUpBoomColorMenu(Context context, Toolbar toolbar, int status);
    public abstract String getLocaleVideoPath(Context context);
    public abstract int getLocaleVideoID(String ringtone);
    public abstract int getLocaleRingTone(String ringtone);
}
