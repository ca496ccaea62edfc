/*
 * JSON request model holding caller, owner and bot names, a preset content, the current query, and
 * a list of role/content messages as dialog history. Gson maps each field under a fixed name.
 */
package com.transsion.livecaption.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SmartAnswerModel {
    /**
     * Declared as a non-static inner class, so creating one needs an enclosing model instance, as
     * in model.new Msg(role, content).
     */
    public class Msg {

        @SerializedName("role")
        public String mRole;

        @SerializedName("content")
        public String mContent;

        public Msg(String mRole, String mContent) {
            this.mRole = mRole;
            this.mContent = mContent;
        }
    }

    @SerializedName("callerName")
    public String mCallerName;

    @SerializedName("masterNickName")
    public String mMasterNickName;


    @SerializedName("botNickName")
    public String mBotNickName;

    @SerializedName("presetContent")
    public String mPresetContent;

    @SerializedName("query")
    public String mQuery;

    /**
     * Starts as an empty list under both constructors, so code that builds a model can append to
     * it without a null check.
     */
    @SerializedName("dialogHistory")
    public List<Msg> mDialogHistory = new ArrayList<>();

    public SmartAnswerModel(String mCallerName, String mMasterNickName, String mBotNickName, String mPresetContent, String mQuery) {
        this.mCallerName = mCallerName;
        this.mMasterNickName = mMasterNickName;
        this.mBotNickName = mBotNickName;
        this.mPresetContent = mPresetContent;
        this.mQuery = mQuery;
    }

    /**
     * Leaves mPresetContent and mQuery null, for callers that set them later.
     */
    public SmartAnswerModel(String mCallerName, String mMasterNickName, String mBotNickName) {
        this.mCallerName = mCallerName;
        this.mMasterNickName = mMasterNickName;
        this.mBotNickName = mBotNickName;
    }
}
