/*
 * Carries media playback state for an island as a Parcelable: play state, progress and duration
 * ints, previous, play and next Element controls, a progress PendingIntent and a seek-availability
 * flag. writeToParcel and readFromParcel use the same positional order: seven base fields with no
 * condition, then a version int and an isSeekAvailable byte, each behind a lookup in
 * MediaStatusVersions' fieldsVersionMap. On both sides, the version value decides whether the seek
 * byte follows. equals, hashCode and toString cover every field except version.
 */
package com.transsion.island.sdk.bean;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.version.ExpandIslandVersions;
import com.transsion.island.sdk.version.MediaStatusVersions;
import com.transsion.island.sdk.version.CurrentVersion;

import java.util.Objects;

public class MediaStatus implements Parcelable {
    /**
     * play state
     */
    @Keep @Version(name = "playState", minVersion = 200010000)
    private int playState;

    /**
     * media process
     */
    @Keep @Version(name = "process", minVersion = 200010000)
    private int process;

    /**
     * media duration
     */
    @Keep @Version(name = "duration", minVersion = 200010000)
    private int duration;

    /**
     * pre Element
     */
    @Keep @Version(name = "preElement", minVersion = 200010000)
    private Element preElement;

    /**
     * Element triggered when the playback state is switched
     */
    @Keep @Version(name = "playElement", minVersion = 200010000)
    private Element playElement;

    /**
     * Next Element
     */
    @Keep @Version(name = "nextElement", minVersion = 200010000)
    private Element nextElement;

    /**
     * progress pending intent
     */
    @Keep @Version(name = "progressPendingIntent", minVersion = 200010000)
    private PendingIntent progressPendingIntent;

    /**
     * On the write side, this value also decides whether the seek byte is written.
     */
    @Keep @Version(name = "version", minVersion = 200010013)
    private int version = 200020016;

    //200010013 begin
    @Keep @Version(name = "isSeekAvailable", minVersion = 200010013)
    private boolean isSeekAvailable = true;
    //200010013 end

    public MediaStatus() {}
    public MediaStatus(Parcel in) { readFromParcel(in); }

    /**
     * Reads in exactly the order writeToParcel writes. The first seven values need no version
     * check.
     */
    public void readFromParcel(Parcel in) {
        playState = in.readInt();
        process = in.readInt();
        duration = in.readInt();
        preElement = in.readParcelable(Element.class.getClassLoader());
        playElement = in.readParcelable(Element.class.getClassLoader());
        nextElement = in.readParcelable(Element.class.getClassLoader());
        progressPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        MediaStatusVersions versions = MediaStatusVersions.getInstance();
        // Read once here and used only for the version gate below.
        int expandVersion = ExpandIslandVersions.getInstance().version;
        // The gate here compares against ExpandIslandVersions' version, while the write side
        // compares against CurrentVersion.version.
        if (versions.fieldsVersionMap.containsKey("version") && (Integer) versions.fieldsVersionMap.get("version") <= expandVersion) {
            version = in.readInt();
        } else {
            // If no version int is read, the version is set to 200010000, and the seek gate below
            // compares the table's isSeekAvailable entry against that value.
            version = 200010000;
        }
        MediaStatusVersions seekVersions = MediaStatusVersions.getInstance();
        // Compares against the version just read or assigned, which is the same value the writer
        // compared against. If the check fails, no byte is read and isSeekAvailable keeps its
        // default of true.
        if (seekVersions.fieldsVersionMap.containsKey("isSeekAvailable") && (Integer) seekVersions.fieldsVersionMap.get("isSeekAvailable") <= version) { //200010013
            // Any nonzero byte is decoded as true; the writer sends only 1 or 0.
            isSeekAvailable = (in.readByte() != 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(playState);
        dest.writeInt(process);
        dest.writeInt(duration);
        dest.writeParcelable(preElement, flags);
        dest.writeParcelable(playElement, flags);
        dest.writeParcelable(nextElement, flags);
        dest.writeParcelable(progressPendingIntent, flags);
        MediaStatusVersions versions = MediaStatusVersions.getInstance();
        // The writer checks the table entry against CurrentVersion.version; on success it writes
        // this object's version int.
        if(versions.fieldsVersionMap.containsKey("version") && (Integer) versions.fieldsVersionMap.get("version") <= CurrentVersion.version){
            dest.writeInt(version);
        }
        MediaStatusVersions seekVersions = MediaStatusVersions.getInstance();
        // Uses this object's version, the value just written. For example, with the default
        // 200020016, the byte is written whenever the table lists isSeekAvailable at or below that
        // number.
        if(seekVersions.fieldsVersionMap.containsKey("isSeekAvailable") && (Integer) seekVersions.fieldsVersionMap.get("isSeekAvailable") <= version) {
            dest.writeByte((byte) (isSeekAvailable ? 1 : 0));
        }
    }

    public static final Parcelable.Creator<MediaStatus> CREATOR = new Parcelable.Creator<MediaStatus>() {
        @Override
        public MediaStatus createFromParcel(Parcel source) {
            return new MediaStatus(source);
        }

        @Override
        public MediaStatus[] newArray(int size) {
            return new MediaStatus[size];
        }
    };

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Element getPreElement() {
        return preElement;
    }

    public void setPreElement(Element preElement) {
        this.preElement = preElement;
    }

    public Element getPlayElement() {
        return playElement;
    }

    public void setPlayElement(Element playElement) {
        this.playElement = playElement;
    }

    public Element getNextElement() {
        return nextElement;
    }

    public void setNextElement(Element nextElement) {
        this.nextElement = nextElement;
    }

    /**
     * Defaults to true, and stays true after unmarshalling when the sender's version is below the
     * table's entry for this field.
     */
    public boolean isSeekAvailable(){
        return isSeekAvailable;
    }

    public void setSeekAvailable(boolean seekAvailable) {
        isSeekAvailable = seekAvailable;
    }

    public PendingIntent getProgressPendingIntent() {
        return progressPendingIntent;
    }

    public void setProgressPendingIntent(PendingIntent progressPendingIntent) {
        this.progressPendingIntent = progressPendingIntent;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the progress PendingIntent object itself rather than whether it is set, and omits
        // version.
        return "MediaStatus{" +
                "playState=" + playState +
                ", process=" + process +
                ", duration=" + duration +
                ", preElement=" + preElement +
                ", playElement=" + playElement +
                ", nextElement=" + nextElement +
                ", processPendingIntent=" + progressPendingIntent +
                ", isSeekAvailable=" + isSeekAvailable +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaStatus that = (MediaStatus) o;
        // version is not compared, matching hashCode, which also leaves it out.
        return that.playState == playState && that.process == process && that.duration == duration && Objects.equals(preElement, that.preElement) && Objects.equals(playElement, that.playElement) && Objects.equals(nextElement, that.nextElement)
                && Objects.equals(progressPendingIntent, that.progressPendingIntent) && that.isSeekAvailable == isSeekAvailable  ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(playState, process, duration, preElement, playElement, nextElement, progressPendingIntent, isSeekAvailable);
    }
}
