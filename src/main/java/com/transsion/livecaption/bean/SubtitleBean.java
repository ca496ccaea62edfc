/*
 * Caption configuration holding the source package, whether input is audio or text, and the input
 * and output languages, each under a fixed JSON name. clone() makes a shallow copy, which is
 * independent because the fields are Strings and an enum.
 */
package com.transsion.livecaption.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SubtitleBean implements Cloneable {

    @Keep
    public enum InputType {
        AUDIO, TEXT
    }

    @SerializedName("pkgName")
    public String mPkgName;

    @SerializedName("inputType")
    public InputType mInputType;

    @SerializedName("inLanguage")
    public String mInLanguage;

    @SerializedName("outLanguage")
    public String mOutLanguage;

    @Override
    public SubtitleBean clone() {
        SubtitleBean clone = null;
        try {
            clone = (SubtitleBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
        return clone;
    }
}
