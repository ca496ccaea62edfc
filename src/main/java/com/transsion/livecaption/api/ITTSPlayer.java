/*
 * Contract for a speech player that reports its state, plays text in a given language and voice,
 * stops, and releases; TTSPlayManager implements it.
 */
package com.transsion.livecaption.api;

import com.transsion.syteno.constant.State;

public interface ITTSPlayer {

    State getState();

    void play(String inLanguage, String outVoice, String text, boolean mCancelAll);

    void release();

    void stop();
}
