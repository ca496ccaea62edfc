/*
 * Serializable record of one translation result holding source text, translated text and an
 * integer state that Gson reads from the JSON key "state"; the two text fields are mapped by their
 * field names.
 */
package com.transsion.livecaption.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransBean implements Serializable {
    private String ori_text;
    private String trans_text;
    @SerializedName("state")
    private int mState;

    public String getOri_text() {
        return ori_text;
    }

    public int getState() {
        return mState;
    }

    public String getTrans_text() {
        return trans_text;
    }

    /**
     * Only state 2 counts as the end of the source text; every other value returns false.
     */
    public boolean isOriEnd() {
        return mState == 2;
    }

    public void setOri_text(String ori_text) {
        this.ori_text = ori_text;
    }

    public void setState(int state) {
        this.mState = state;
    }

    public void setTrans_text(String trans_text) {
        this.trans_text = trans_text;
    }
}
