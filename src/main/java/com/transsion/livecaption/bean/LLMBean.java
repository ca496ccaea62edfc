/*
 * Parcelable base that carries a task id, a sense type and a status, with fixed JSON names for
 * Gson. The parcel format is the task id string followed by the two ints. writeToParcel and the
 * Parcel constructor must keep that order, because subclasses append their own fields after it.
 */
package com.transsion.livecaption.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LLMBean implements Parcelable {

    @SerializedName("taskId")
    public String mTaskId;

    @SerializedName("senseType")
    public int mSenseType;

    @SerializedName("status")
    public int mStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here (string, int, int) has to match LLMBean(Parcel) exactly, or every later
     * field, including a subclass's, is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTaskId);
        dest.writeInt(mSenseType);
        dest.writeInt(mStatus);
    }

    public static final Creator<LLMBean> CREATOR = new Creator<LLMBean>() {
        @Override
        public LLMBean createFromParcel(Parcel source) {
            return new LLMBean(source);
        }

        @Override
        public LLMBean[] newArray(int size) {
            return new LLMBean[size];
        }
    };

    public LLMBean(Parcel in) {
        mTaskId = in.readString();
        mSenseType = in.readInt();
        mStatus = in.readInt();
    }

    public LLMBean() {
    }

}
