/*
 * Host-side hooks the translation module reaches through SyteNoApiHelper, covering the
 * notification, audio route popup, summary mode and refresh of the translation view.
 */
package com.transsion.livecaption.service;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 供aiTranslate的接口
 */
public interface SyteNoApi {
    void showNotification();//通知栏常驻

    void hideNotification();//通知条移除

    BitmapDrawable getInCallBG();//通知栏背景

    void showAudioRoutePopupMenu(Context context, View parentView, float x, float y);//Audio 切换框

    void hideAudioRoutePopupMenu();

    void createAudioRoutePopupMenu(Context context);

    /**
     * When true, AITranslationRes.stopTranslation skips the service's "stop" request.
     */
    boolean isAISummary();//是否是summary

    void refreshAITranslationState();//刷新AI翻译view
}
