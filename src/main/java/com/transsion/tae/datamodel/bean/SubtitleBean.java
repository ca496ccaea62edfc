/*
 * Holds a package name plus input and output language strings for subtitles. All three are public
 * and start as null, since the class has no constructor of its own. clone makes a field-by-field
 * copy; its AssertionError branch cannot run while the class implements Cloneable.
 */
package com.transsion.tae.datamodel.bean;

import androidx.annotation.Keep;

@Keep
public class SubtitleBean implements Cloneable {
    public String pkgName;
    public String inLanguage;
    public String outLanguage;

    public String getInLanguage() {
        return inLanguage;
    }

    public String getOutLanguage() {
        return outLanguage;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setInLanguage(String inLanguage) {
        this.inLanguage = inLanguage;
    }

    public void setOutLanguage(String outLanguage) {
        this.outLanguage = outLanguage;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public SubtitleBean clone() {
        try {
            return (SubtitleBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
