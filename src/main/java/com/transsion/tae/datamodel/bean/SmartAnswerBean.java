/*
 * Holds the settings for an automatic call answer: caller and nickname strings, preset replies for
 * online and offline use, several prompt and tip texts, a language, two voice names, an integer
 * timeout and a path for saved recordings. Every field is public and also has a getter and setter,
 * so callers may read or write either way. The constructor fills all thirteen fields in one call.
 * @Keep stops code shrinking from removing or renaming the class and its members. clone gives a
 * copy whose fields can be reassigned without touching the original.
 */
package com.transsion.tae.datamodel.bean;

import androidx.annotation.Keep;

@Keep
public class SmartAnswerBean implements Cloneable {
    public String callerName;
    public String masterNickName;
    public String botNickName;
    public String onlinePresetContent;
    public String offlinePresetContent;
    public String timeoutHangUpPrompt;
    public String securityInterceptTips;
    public String llmDisconnectTips;
    public String language;
    public String googleVoice;
    public String microsoftVoice;
    public int communicationTimeout;
    public String saveRecordPath;

    /**
     * Arguments follow the field order. Nothing is checked, so null strings and any int, including
     * zero or a negative value, are stored exactly as given.
     */
    public SmartAnswerBean(
        String callerName,
        String masterNickName,
        String botNickName,
        String onlinePresetContent,
        String offlinePresetContent,
        String timeoutHangUpPrompt,
        String securityInterceptTips,
        String llmDisconnectTips,
        String language,
        String googleVoice,
        String microsoftVoice,
        int communicationTimeout,
        String saveRecordPath
    ) {
        this.callerName = callerName;
        this.masterNickName = masterNickName;
        this.botNickName = botNickName;
        this.onlinePresetContent = onlinePresetContent;
        this.offlinePresetContent = offlinePresetContent;
        this.timeoutHangUpPrompt = timeoutHangUpPrompt;
        this.securityInterceptTips = securityInterceptTips;
        this.llmDisconnectTips = llmDisconnectTips;
        this.language = language;
        this.googleVoice = googleVoice;
        this.microsoftVoice = microsoftVoice;
        this.communicationTimeout = communicationTimeout;
        this.saveRecordPath = saveRecordPath;
    }

    public String getBotNickName() {
        return botNickName;
    }

    public String getCallerName() {
        return callerName;
    }

    public int getCommunicationTimeout() {
        return communicationTimeout;
    }

    public String getGoogleVoice() {
        return googleVoice;
    }

    public String getLanguage() {
        return language;
    }

    public String getLlmDisconnectTips() {
        return llmDisconnectTips;
    }

    public String getMasterNickName() {
        return masterNickName;
    }

    public String getMicrosoftVoice() {
        return microsoftVoice;
    }

    public String getOfflinePresetContent() {
        return offlinePresetContent;
    }

    public String getOnlinePresetContent() {
        return onlinePresetContent;
    }

    public String getSaveRecordPath() {
        return saveRecordPath;
    }

    public String getSecurityInterceptTips() {
        return securityInterceptTips;
    }

    public String getTimeoutHangUpPrompt() {
        return timeoutHangUpPrompt;
    }

    public void setBotNickName(String botNickName) {
        this.botNickName = botNickName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public void setCommunicationTimeout(int communicationTimeout) {
        this.communicationTimeout = communicationTimeout;
    }

    public void setGoogleVoice(String googleVoice) {
        this.googleVoice = googleVoice;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLlmDisconnectTips(String llmDisconnectTips) {
        this.llmDisconnectTips = llmDisconnectTips;
    }

    public void setMasterNickName(String masterNickName) {
        this.masterNickName = masterNickName;
    }

    public void setMicrosoftVoice(String microsoftVoice) {
        this.microsoftVoice = microsoftVoice;
    }

    public void setOfflinePresetContent(String offlinePresetContent) {
        this.offlinePresetContent = offlinePresetContent;
    }

    public void setOnlinePresetContent(String onlinePresetContent) {
        this.onlinePresetContent = onlinePresetContent;
    }

    public void setSaveRecordPath(String saveRecordPath) {
        this.saveRecordPath = saveRecordPath;
    }

    public void setSecurityInterceptTips(String securityInterceptTips) {
        this.securityInterceptTips = securityInterceptTips;
    }

    public void setTimeoutHangUpPrompt(String timeoutHangUpPrompt) {
        this.timeoutHangUpPrompt = timeoutHangUpPrompt;
    }

    /**
     * Object.clone copies each field into a new instance, so both objects share the same string
     * references. Strings are immutable, so reassigning a field on the copy leaves the original
     * unchanged.
     */
    @Override
    public SmartAnswerBean clone() {
        try {
            return (SmartAnswerBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // This branch cannot run while the class implements Cloneable, which is why it raises
            // AssertionError instead of returning a value.
            throw new AssertionError();
        }
    }
}
