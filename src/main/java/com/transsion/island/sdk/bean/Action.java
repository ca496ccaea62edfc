/*
 * Carries an icon resource id, a text label and an optional PendingIntent across process
 * boundaries as a Parcelable. writeToParcel emits these three in a fixed order and appends the
 * version int only when the shared ActionVersions map lists "version" with a minimum at or below
 * CurrentVersion.version; readFromParcel reads the same order and always reads a trailing int.
 * Equality and hashing cover the three content fields and leave version out.
 */
package com.transsion.island.sdk.bean;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.version.ActionVersions;
import com.transsion.island.sdk.version.CurrentVersion;

import java.util.Objects;

public class Action implements Parcelable {

    @Keep
    @Version(minVersion = 200000000, name = "iconRes")
    private int iconRes;
    @Keep
    @Version(minVersion = 200000000, name = "text")
    private String text;
    @Keep
    @Version(minVersion = 200000000, name = "pendingIntent")
    private PendingIntent pendingIntent;
    /**
     * Starts at the value below and is replaced only by what readFromParcel reads; no method in
     * the class sets it otherwise.
     */
    @Keep
    @Version(minVersion = 200000009, name = "version")
    private int version = 200020016;


    public Action() {
    }

    public Action(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    /**
     * Field order must match writeToParcel exactly, since a Parcel holds no field names: int,
     * string, parcelable, then int.
     */
    public void readFromParcel(Parcel in) {
        iconRes = in.readInt();
        text = in.readString();
        pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        version = in.readInt();
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconRes);
        dest.writeString(text);
        dest.writeParcelable(pendingIntent, flags);
        // Creates the shared ActionVersions on first write; checking again inside the lock stops
        // two threads that both saw null from each creating one.
        if (ActionVersions.instance == null) {
            synchronized (ActionVersions.class) {
                if (ActionVersions.instance == null) {
                    ActionVersions.instance = new ActionVersions();
                }
            }
        }
        ActionVersions actionVersions = ActionVersions.instance;
        // The version int is written only when both checks pass; an absent key or a minimum above
        // CurrentVersion.version leaves it out of the parcel.
        if (actionVersions.fieldsVersionMap.containsKey("version")) {
            if (actionVersions.fieldsVersionMap.get("version") <= CurrentVersion.version) {
                dest.writeInt(version);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Action action = (Action) o;
        // version is left out, so two actions that differ only in version compare equal and hash
        // alike.
        return iconRes == action.iconRes && Objects.equals(text, action.text) && Objects.equals(pendingIntent, action.pendingIntent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iconRes, text, pendingIntent);
    }

    @Override
    public String toString() {
        // Reports only whether a PendingIntent is present rather than printing the intent itself.
        return "Action{" +
                "iconRes=" + iconRes +
                ", text='" + text + '\'' +
                ", hasPendingIntent=" + (pendingIntent != null) +
                '}';
    }
}
