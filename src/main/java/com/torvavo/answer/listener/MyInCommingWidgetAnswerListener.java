/*
 * Callbacks through which incoming-call views report decline, answer, a video/voice answer tap and
 * a chosen reject message.
 */
package com.torvavo.answer.listener;

/**
 * 接听布局事件
 */
public interface MyInCommingWidgetAnswerListener {
    void onDeclineMy();

    void onAnswerMy();

    void onVideoVoiceAnswerClicked();

    void onRejectTextClicked(boolean isSingle, String message);

}
