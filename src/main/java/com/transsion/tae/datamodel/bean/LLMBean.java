/*
 * Parcelable holder for a task id and two int fields, senseType and status, written and read in
 * that order. A subclass extends the layout by calling super first on both sides, as
 * NotifcationMode does, so these three fields lead its parcel.
 */
package com.transsion.tae.datamodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class LLMBean implements Parcelable {
    private String taskId;
    private int senseType;
    private int status;

    public LLMBean() {
    }

    public int getSenseType() {
        return senseType;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setSenseType(int senseType) {
        this.senseType = senseType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }


    /**
     * Reads taskId, senseType and status in the exact order writeToParcel writes them; a subclass
     * reads its own fields after this returns.
     */
    public LLMBean(Parcel in) {
        taskId = in.readString();
        senseType = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeInt(senseType);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LLMBean> CREATOR = new Creator<LLMBean>() {
        @Override
        public LLMBean createFromParcel(Parcel in) {
            return new LLMBean(in);
        }

        @Override
        public LLMBean[] newArray(int size) {
            return new LLMBean[size];
        }
    };

}
