/*
 * Carries one answer request: caller and nickname strings, an optional preset text and query, and
 * a list of untyped dialog history entries. The three-argument constructor leaves presetContent
 * and query null, to be set later through the setters; the five-argument one sets them as well.
 */
package com.transsion.tae.datamodel.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SmartAnswerModel {
    public String callerName;
    public String masterNickName;
    public String botNickName;
    public String presetContent;
    public String query;
    /**
     * Starts as an empty ArrayList, so a fresh model never returns null here. setDialogHistory may
     * store null or a list shared with other code. getDialogHistory returns the stored list
     * itself, so any change a caller makes to it shows in the model.
     */
    public List<Object> dialogHistory = new ArrayList<>();

    public SmartAnswerModel(String callerName, String masterNickName, String botNickName) {
        this.callerName = callerName;
        this.masterNickName = masterNickName;
        this.botNickName = botNickName;
    }

    public SmartAnswerModel(String callerName, String masterNickName, String botNickName, String presetContent, String query) {
        this.callerName = callerName;
        this.masterNickName = masterNickName;
        this.botNickName = botNickName;
        this.presetContent = presetContent;
        this.query = query;
    }

    public String getBotNickName() {
        return botNickName;
    }

    public String getCallerName() {
        return callerName;
    }

    public List<Object> getDialogHistory() {
        return dialogHistory;
    }

    public String getMasterNickName() {
        return masterNickName;
    }

    public String getPresetContent() {
        return presetContent;
    }

    public String getQuery() {
        return query;
    }

    public void setBotNickName(String botNickName) {
        this.botNickName = botNickName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public void setDialogHistory(List<Object> dialogHistory) {
        this.dialogHistory = dialogHistory;
    }

    public void setMasterNickName(String masterNickName) {
        this.masterNickName = masterNickName;
    }

    public void setPresetContent(String presetContent) {
        this.presetContent = presetContent;
    }

    public void setQuery(String query) {
        this.query = query;
    }

}
