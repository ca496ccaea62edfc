/*
 * Mutable holder for a speech configuration: the input and output kinds (text or audio), the input
 * and output languages and voices, and an output speed. The constructor sets all seven fields at
 * once. The fields are also public, so the getters and setters are just one more way to reach the
 * same values. @Keep stops a code shrinker from removing or renaming the class.
 */
package com.transsion.livecaption.bean;

import androidx.annotation.Keep;

@Keep
public class AISpeechConfigBean {
    public DataType inType;
    public DataType outType;
    public String inLanguage;
    public String outLanguage;
    public String inVoice;
    public String outVoice;
    /**
     * Stored exactly as passed; neither the constructor nor setOutSpeed checks its range.
     */
    public float outSpeed;

    public AISpeechConfigBean(DataType inType, DataType outType, String inLanguage,
                              String outLanguage, String inVoice, String outVoice, float outSpeed) {
        this.inType = inType;
        this.outType = outType;
        this.inLanguage = inLanguage;
        this.outLanguage = outLanguage;
        this.inVoice = inVoice;
        this.outVoice = outVoice;
        this.outSpeed = outSpeed;
    }

    public String getInLanguage() {
        return inLanguage;
    }

    public DataType getInType() {
        return inType;
    }

    public String getInVoice() {
        return inVoice;
    }

    public String getOutLanguage() {
        return outLanguage;
    }

    public float getOutSpeed() {
        return outSpeed;
    }

    public DataType getOutType() {
        return outType;
    }

    public String getOutVoice() {
        return outVoice;
    }

    public void setInLanguage(String inLanguage) {
        this.inLanguage = inLanguage;
    }

    public void setInType(DataType inType) {
        this.inType = inType;
    }

    public void setInVoice(String inVoice) {
        this.inVoice = inVoice;
    }

    public void setOutLanguage(String outLanguage) {
        this.outLanguage = outLanguage;
    }

    public void setOutSpeed(float outSpeed) {
        this.outSpeed = outSpeed;
    }

    public void setOutType(DataType outType) {
        this.outType = outType;
    }

    public void setOutVoice(String outVoice) {
        this.outVoice = outVoice;
    }

    /**
     * One enum serves both directions, so inType and outType take the same two values.
     */
    public static enum DataType{
        TEXT,AUDIO;
    }

}
