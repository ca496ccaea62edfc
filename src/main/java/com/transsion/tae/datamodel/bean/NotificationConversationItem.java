/*
 * Parcelable record with the same eleven fields and the same parcel order as
 * NotificationConversation, so data written by either class reads field for field into the other.
 * The only internal difference is that the summary is held in mSummary, which getSummary and
 * setSummary still expose. writeToParcel and the Parcel constructor must keep one order: the two
 * keys, title, message1 to message5, summary, the status int, then packageName.
 */
package com.transsion.tae.datamodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class NotificationConversationItem implements Parcelable {

    private String notiKey;
    private String groupKey;
    private String title;
    private String message1;
    private String message2;
    private String message3;
    private String message4;
    private String message5;
    /**
     * Backs getSummary and setSummary, and is written in the summary slot after message5 and
     * before status.
     */
    private String mSummary;
    private int status;
    private String packageName;

    /**
     * Fields stay null, and status stays 0, until set.
     */
    public NotificationConversationItem() {
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getMessage1() {
        return message1;
    }

    public String getMessage2() {
        return message2;
    }

    public String getMessage3() {
        return message3;
    }

    public String getMessage4() {
        return message4;
    }

    public String getMessage5() {
        return message5;
    }

    public String getNotiKey() {
        return notiKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getTitle() {
        return title;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    public void setMessage3(String message3) {
        this.message3 = message3;
    }

    public void setMessage4(String message4) {
        this.message4 = message4;
    }

    public void setMessage5(String message5) {
        this.message5 = message5;
    }

    public void setNotiKey(String notiKey) {
        this.notiKey = notiKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        // The output starts with the NotificationConversation prefix and omits groupKey, so log
        // lines from this class look the same as those from NotificationConversation.
        return "NotificationConversation{" +
                "notiKey='" + notiKey + '\'' +
                ", title='" + title + '\'' +
                ", message1='" + message1 + '\'' +
                ", message2='" + message2 + '\'' +
                ", message3='" + message3 + '\'' +
                ", message4='" + message4 + '\'' +
                ", message5='" + message5 + '\'' +
                ", summary='" + mSummary + '\'' +
                ", status=" + status + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any reordering here must be mirrored in the Parcel constructor. The strings carry no names,
     * so a swap shows up only as values in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notiKey);
        dest.writeString(groupKey);
        dest.writeString(title);
        dest.writeString(message1);
        dest.writeString(message2);
        dest.writeString(message3);
        dest.writeString(message4);
        dest.writeString(message5);
        dest.writeString(mSummary);
        dest.writeInt(status);
        dest.writeString(packageName);
    }

    /**
     * CREATOR lets Parcel rebuild this type through the Parcel constructor; newArray only
     * allocates and leaves each slot null.
     */
    public static final Creator<NotificationConversationItem> CREATOR = new Creator<NotificationConversationItem>() {
        @Override
        public NotificationConversationItem createFromParcel(Parcel in) {
            return new NotificationConversationItem(in);
        }

        @Override
        public NotificationConversationItem[] newArray(int size) {
            return new NotificationConversationItem[size];
        }
    };

    /**
     * Reads fields in writeToParcel's order; a null string written for any field comes back as
     * null.
     */
    public NotificationConversationItem(Parcel in) {
        notiKey = in.readString();
        groupKey = in.readString();
        title = in.readString();
        message1 = in.readString();
        message2 = in.readString();
        message3 = in.readString();
        message4 = in.readString();
        message5 = in.readString();
        mSummary = in.readString();
        status = in.readInt();
        packageName = in.readString();
    }
}
