/*
 * Payload for one speech request. TTSPlayManager.play builds one per call and serializes it with
 * Gson into the DATA_MESSAGE of the command bundle, so the public field names become the JSON
 * keys.
 */
package com.transsion.livecaption.bean;

import androidx.annotation.Keep;

@Keep
public class AISpeechInputBean {
    /**
     * The constructor never sets this, so it stays null unless setRequestID is called; a default
     * Gson skips null fields, so the JSON that play sends has no requestID key.
     */
    public String requestID;
    public String text;
    public String language;
    public String outVoice;
    public boolean interruptSignal;

    /**
     * play passes its mCancelAll flag in as interrupt, which is serialized under the key
     * interruptSignal.
     */
    public AISpeechInputBean(String text, String language, String outVoice, boolean interrupt) {
        this.text = text;
        this.language = language;
        this.outVoice = outVoice;
        this.interruptSignal = interrupt;
    }

    public boolean getInterruptSignal() {
        return interruptSignal;
    }

    public String getLanguage() {
        return language;
    }

    public String getOutVoice() {
        return outVoice;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getText() {
        return text;
    }

    public void setInterruptSignal(boolean interruptSignal) {
        this.interruptSignal = interruptSignal;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOutVoice(String outVoice) {
        this.outVoice = outVoice;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setText(String text) {
        this.text = text;
    }
}
