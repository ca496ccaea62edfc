/*
 * Settings bundle that Gson maps field by field under fixed JSON names. It holds three names
 * (caller, owner and bot), two preset contents, one for online use and one for offline, several
 * prompt and tip texts, a language, two voice names, a communication timeout and a record-saving
 * path. clone() makes a shallow copy. Since every field is either a String or an int, changing a
 * field on the copy never affects the original.
 */
package com.transsion.livecaption.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SmartAnswerBean implements Cloneable {

    @SerializedName("callerName")
    public String mCallerName;

    @SerializedName("masterNickName")
    public String mMasterNickName;

    @SerializedName("botNickName")
    public String mBotNickName;

    @SerializedName("onlinePresetContent")
    public String mOnlinePresetContent;

    @SerializedName("offlinePresetContent")
    public String mOfflinePresetContent;

    @SerializedName("timeoutHangUpPrompt")
    public String mTimeoutHangUpPrompt;

    @SerializedName("securityInterceptTips")
    public String mSecurityInterceptTips;

    @SerializedName("llmDisconnectTips")
    public String mLlmDisconnectTips;

    @SerializedName("language")
    public String mLanguage;

    @SerializedName("googleVoice")
    public String mGoogleVoice;

    @SerializedName("microsoftVoice")
    public String mMicrosoftVoice;

    /**
     * The only non-String field; the code assigns it no unit and applies no range check.
     */
    @SerializedName("communicationTimeout")
    public int mCommunicationTimeout;

    @SerializedName("saveRecordPath")
    public String mSaveRecordPath;

    /**
     * Takes all thirteen values in the same order the fields are declared, with no validation or
     * defaults.
     */
    public SmartAnswerBean(String mCallerName, String mMasterNickName, String mBotNickName, String mOnlinePresetContent,
                           String mOfflinePresetContent, String mTimeoutHangUpPrompt, String mSecurityInterceptTips, String mLlmDisconnectTips,
                           String mLanguage, String mGoogleVoice, String mMicrosoftVoice, int mCommunicationTimeout, String mSaveRecordPath) {
        this.mCallerName = mCallerName;
        this.mMasterNickName = mMasterNickName;
        this.mBotNickName = mBotNickName;
        this.mOnlinePresetContent = mOnlinePresetContent;
        this.mOfflinePresetContent = mOfflinePresetContent;
        this.mTimeoutHangUpPrompt = mTimeoutHangUpPrompt;
        this.mSecurityInterceptTips = mSecurityInterceptTips;
        this.mLlmDisconnectTips = mLlmDisconnectTips;
        this.mLanguage = mLanguage;
        this.mGoogleVoice = mGoogleVoice;
        this.mMicrosoftVoice = mMicrosoftVoice;
        this.mCommunicationTimeout = mCommunicationTimeout;
        this.mSaveRecordPath = mSaveRecordPath;
    }


    /**
     * Overrides clone with a covariant return type, so callers need no cast.
     */
    @Override
    public SmartAnswerBean clone() {
        SmartAnswerBean clone = null;
        try {
            clone = (SmartAnswerBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, because the class implements Cloneable and super.clone()
            // therefore cannot throw.
            throw new AssertionError();
        }
        return clone;
    }
}
