/*
 * Wraps a single call-state int as a Parcelable. readFromParcel reads callState and then a version
 * int. writeToParcel writes callState, then writes the version only when the lazily created
 * PhoneStateVersions table lists it at or below CurrentVersion.version. equals, hashCode and
 * toString use only callState, so version never affects equality or output.
 */
package com.transsion.island.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.version.PhoneStateVersions;
import com.transsion.island.sdk.version.CurrentVersion;

import java.util.Objects;

public class PhoneState implements Parcelable {
    @Keep @Version(name = "callState", minVersion = 200000000)
    private int callState;
    @Keep @Version(name = "version", minVersion = 200000009)
    private int version = 200020016;

    public PhoneState() {}
    public PhoneState(Parcel in) { readFromParcel(in); }

    public void readFromParcel(Parcel in){
        callState = in.readInt();
        // The version read here is stored in the field, overwriting the default.
        version = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(callState);
        // lazily create the shared version table
        if (PhoneStateVersions.instance == null) {
            // The second null check inside the lock lets a thread that waited skip construction
            // when another thread has already created the table.
            synchronized (PhoneStateVersions.class) {
                if (PhoneStateVersions.instance == null) {
                    PhoneStateVersions.instance = new PhoneStateVersions();
                }
            }
        }
        // Read after the lazy creation above, so it is the instance that block created or found.
        PhoneStateVersions versions = PhoneStateVersions.instance;
        // The version is written only when the table lists it at or below
        // CurrentVersion.version.
        if(versions.fieldsVersionMap.containsKey("version") && (Integer) versions.fieldsVersionMap.get("version") <= CurrentVersion.version){
            dest.writeInt(version);
        }
    }

    public static final Parcelable.Creator<PhoneState> CREATOR = new Parcelable.Creator<PhoneState>() {
        @Override
        public PhoneState createFromParcel(Parcel source) {
            return new PhoneState(source);
        }

        @Override
        public PhoneState[] newArray(int size) {
            return new PhoneState[size];
        }
    };

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    @Override
    public String toString() {
        return "PhoneState{" +
                "callState=" + callState +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhoneState that = (PhoneState) o;
        // Only callState is compared; two objects with different versions are equal.
        return callState == that.callState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(callState);
    }
}
