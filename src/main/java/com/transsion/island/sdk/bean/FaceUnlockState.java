/*
 * Holds a face-unlock state code and a PendingIntent, and parcels them. writeToParcel writes the
 * state and the intent, creates the shared FaceUnlockStateVersions table on first use, and appends
 * the version int only when the table's entry for "version" is at or below CurrentVersion.version.
 * readFromParcel always reads all three values back, including the version.
 */
package com.transsion.island.sdk.bean;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.version.CurrentVersion;
import com.transsion.island.sdk.version.FaceUnlockStateVersions;

import java.util.Objects;

public class FaceUnlockState implements Parcelable {
    @Version(minVersion = 200000000, name = "state")
    @Keep
    private int state;

    @Version(minVersion = 200000000, name = "pendingIntent")
    @Keep
    private PendingIntent pendingIntent;

    /**
     * Holds this class's default until readFromParcel overwrites it with the sender's value;
     * equals, hashCode and toString ignore it.
     */
    @Version(minVersion = 200000009, name = "version")
    @Keep
    private int version = 200020016;

    public FaceUnlockState() {

    }

    public FaceUnlockState(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The state and the intent always come first, in the order readFromParcel reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeParcelable(this.pendingIntent, flags);
        // Lazily create the shared version table
        if (FaceUnlockStateVersions.instance == null) {
            synchronized (FaceUnlockStateVersions.class) {
                // The null check is repeated under the class lock, so a thread that waited for the
                // lock does not replace a table that another thread has just created.
                if (FaceUnlockStateVersions.instance == null) {
                    FaceUnlockStateVersions.instance = new FaceUnlockStateVersions();
                }
            }
        }
        FaceUnlockStateVersions versions = FaceUnlockStateVersions.instance;
        // containsKey comes before get, so a table with no "version" entry leaves the int out
        // instead of comparing against a missing value.
        if (versions.fieldsVersionMap.containsKey("version")
                && versions.fieldsVersionMap.get("version") <= CurrentVersion.version) {
            dest.writeInt(this.version);
        }
    }

    /**
     * Reads state, intent and version with no gate, so the parcel must hold the version int that
     * writeToParcel appends conditionally.
     */
    public void readFromParcel(Parcel source) {
        this.state = source.readInt();
        this.pendingIntent = source.readParcelable(PendingIntent.class.getClassLoader());
        this.version = source.readInt();
    }

    public static final Parcelable.Creator<FaceUnlockState> CREATOR = new Parcelable.Creator<FaceUnlockState>() {
        public FaceUnlockState createFromParcel(Parcel source) {
            return new FaceUnlockState(source);
        }

        public FaceUnlockState[] newArray(int size) {
            return new FaceUnlockState[size];
        }
    };


    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }


    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }


    /**
     * Only state and pendingIntent take part, matching hashCode, so instances that differ only in
     * version are equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FaceUnlockState action = (FaceUnlockState) o;
        return state == action.state
                && Objects.equals(pendingIntent, action.pendingIntent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, pendingIntent);
    }

    @Override
    public String toString() {
        return "Action{" +
                "state=" + state +
                ", hasPendingIntent=" + (pendingIntent != null) +
                '}';
    }
}
