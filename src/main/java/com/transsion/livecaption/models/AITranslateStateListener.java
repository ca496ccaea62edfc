/*
 * Pair of callbacks AITranslationRes fires when a translation session starts and when it
 * completes.
 */
package com.transsion.livecaption.models;

public interface AITranslateStateListener {
    /**
     * 翻译模型开始通知
     */
    void onTranslateStart();
    /**
     * 翻译模型停止+状态还原通知
     */
    void onTranslateComplete();
}
