/*
 * Lazily created singleton that forwards each call unchanged to the SyteNoApi given to init.
 * AITranslationRes checks hasInit before asking it about summary mode or refreshing the
 * translation view.
 */
package com.transsion.livecaption.service;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Process-wide holder for the host-supplied SyteNoApi. The delegates call api without a null
 * check, so init() must run first. hasInit() reports whether it has.
 */
public class SyteNoApiHelper {
    private static SyteNoApiHelper sInstance;

    /**
     * Public, so callers can read or replace it directly as well as through init.
     */
    public SyteNoApi api;

    public static synchronized SyteNoApiHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SyteNoApiHelper();
        }
        return sInstance;
    }

    /**
     * A later call replaces the earlier api, and passing null makes hasInit return false again.
     */
    public void init(SyteNoApi api) {
        this.api = api;
    }

    public boolean hasInit() {
        return api != null;
    }

    public void showNotification() {
        api.showNotification();
    }

    public void hideNotification() {
        api.hideNotification();
    }

    public BitmapDrawable getInCallBG() {
        return api.getInCallBG();
    }

    public void showAudioRoutePopupMenu(Context context, View parentView, float x, float y) {
        api.showAudioRoutePopupMenu(context, parentView, x, y);
    }

    public void hideAudioRoutePopupMenu() {
        api.hideAudioRoutePopupMenu();
    }

    public void createAudioRoutePopupMenu(Context context) {
        api.createAudioRoutePopupMenu(context);
    }

    public boolean isAISummary() {
        return api.isAISummary();
    }

    public void refreshAITranslationState() {
        api.refreshAITranslationState();
    }
}
