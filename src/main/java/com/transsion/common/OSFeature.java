/*
 * Abstract class an implementing module extends: init with the Application, cloud sync and account
 * queries, callback registration, a feature name, and palm-related resource ids plus a method that
 * fills a ViewGroup from a layout id.
 */
package com.transsion.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

public abstract class OSFeature {

    public abstract void init(Application application);
    public abstract Intent getCloudIntent();
    public abstract boolean isCloudSyncOn();
    public abstract boolean isAccountLogged();

    public abstract void addCallBack(FeatureCallBack featureCallBack);
    public abstract String getFeatureName();

    /**
     * Implemented by the caller and handed over through addCallBack, so the feature can query
     * multiple-select mode and report that the tips were closed.
     */
    public interface FeatureCallBack {
        boolean isFeatureMultipleSelectMode();
        void onPalmTipsClose();
    }

    public abstract boolean hasPalmID();
    public abstract int getPalmSettingsTitle();
    public abstract int getPalmTipsLayoutID();
    public abstract void getPalmTipsLayoutView(Context context, ViewGroup viewGroup, int palmTipsLayoutID);
    public abstract int getActionLable();
    public abstract int getActionDescription();
    public abstract int getPalmDrawable();
}
