/*
 * Notification record that extends the task fields of LLMBean with notification and group keys, a
 * title, a content array, a summary and a package name. Gson maps these fields under fixed JSON
 * names. In the parcel they follow the inherited fields, so the constructor calls super(in) before
 * reading, and writeToParcel calls super first before writing. Both sides go in the same order:
 * three strings, a string array, then two strings.
 */
package com.transsion.livecaption.bean;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationMode extends LLMBean {

    @SerializedName("notiKey")
    private String mNotiKey;

    @SerializedName("groupKey")
    private String mGroupKey;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("content")
    private String[] mContent;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("packageName")
    private String mPackageName;

    public NotificationMode() {
    }

    /**
     * super(in) has to run first because the inherited fields come first in the parcel.
     */
    public NotificationMode(Parcel in) {
        super(in);
        mNotiKey = in.readString();
        mGroupKey = in.readString();
        mTitle = in.readString();
        // Pairs with writeStringArray in writeToParcel, which writes the array's length and then
        // its elements.
        mContent = in.createStringArray();
        mSummary = in.readString();
        mPackageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mNotiKey);
        dest.writeString(mGroupKey);
        dest.writeString(mTitle);
        dest.writeStringArray(mContent);
        dest.writeString(mSummary);
        dest.writeString(mPackageName);
    }

    /**
     * Gives this class its own CREATOR in place of the inherited one, so unmarshalling through it
     * builds a NotificationMode with all its fields.
     */
    public static final Creator<NotificationMode> CREATOR = new Creator<NotificationMode>() {
        @Override
        public NotificationMode createFromParcel(Parcel source) {
            return new NotificationMode(source);
        }

        @Override
        public NotificationMode[] newArray(int size) {
            return new NotificationMode[size];
        }
    };

    public String[] getmContent() {
        return mContent;
    }

    public String getmGroupKey() {
        return mGroupKey;
    }

    public String getmNotiKey() {
        return mNotiKey;
    }

    public String getmPackageName() {
        return mPackageName;
    }

    public String getmSummary() {
        return mSummary;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmContent(String[] mContent) {
        this.mContent = mContent;
    }

    public void setmGroupKey(String mGroupKey) {
        this.mGroupKey = mGroupKey;
    }

    public void setmNotiKey(String mNotiKey) {
        this.mNotiKey = mNotiKey;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public void setmSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * mContent is concatenated as an array reference, so the output shows the array's identity
     * string rather than its elements; mSenseType and mStatus are left out.
     */
    @Override
    public String toString() {
        return "NotificationMode{" +
                "notiKey='" + mNotiKey + '\'' +
                ", groupKey='" + mGroupKey + '\'' +
                ", title='" + mTitle + '\'' +
                ", content='" + mContent + '\'' +
                ", summary='" + mSummary + '\'' +
                ", packageName='" + mPackageName + '\'' +
                ", taskId='" + mTaskId + '\'' +
                '}';
    }
}
