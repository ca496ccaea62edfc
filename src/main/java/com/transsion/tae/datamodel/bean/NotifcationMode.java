/*
 * Extends LLMBean with notification text fields and its own Parcelable CREATOR. The Parcel
 * constructor calls super(in) before reading its six fields, and writeToParcel calls super before
 * writing them. The parent's taskId, senseType and status therefore come first, and both sides
 * stay aligned.
 */
package com.transsion.tae.datamodel.bean;

import android.os.Parcel;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class NotifcationMode extends LLMBean{

    private String notiKey;
    private String groupKey;
    private String title;
    private String[] content;
    private String summary;
    private String packageName;

    public NotifcationMode() {
    }

    public NotifcationMode(Parcel in) {
        super(in);
        notiKey = in.readString();
        groupKey = in.readString();
        title = in.readString();
        // createStringArray pairs with writeStringArray below; a null content array is written as
        // a null marker and read back as null.
        content = in.createStringArray();
        summary = in.readString();
        packageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(notiKey);
        dest.writeString(groupKey);
        dest.writeString(title);
        dest.writeStringArray(content);
        dest.writeString(summary);
        dest.writeString(packageName);
    }

    /**
     * It is redeclared so that reading through this class's CREATOR builds a NotifcationMode
     * rather than a plain LLMBean, which keeps the extra fields.
     */
    public static final Creator<NotifcationMode> CREATOR = new Creator<NotifcationMode>() {
        @Override
        public NotifcationMode createFromParcel(Parcel in) {
            return new NotifcationMode(in);
        }

        @Override
        public NotifcationMode[] newArray(int size) {
            return new NotifcationMode[size];
        }
    };

    public String[] getContent() {
        return content;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getNotiKey() {
        return notiKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setNotiKey(String notiKey) {
        this.notiKey = notiKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists only this class's fields; taskId, senseType and status from LLMBean do not appear, and
     * content is shown through Arrays.toString inside quotes.
     */
    @Override
    public String toString() {
        return "NotifcationMode{" +
                "notiKey='" + notiKey + '\'' +
                ", groupKey='" + groupKey + '\'' +
                ", title='" + title + '\'' +
                ", content='" + Arrays.toString(content) + '\'' +
                ", summary='" + summary + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }

}
