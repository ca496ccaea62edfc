/*
 * Holds the content of an expanded island card: icon, big image, title, description, up to three
 * action Elements, dismiss and click PendingIntents, flags and an optional MediaStatus.
 * writeToParcel writes eleven base values in a fixed order, then appends version, mediaStatus,
 * action3 and the related-animation flag, each only when the shared ExpandIslandVersions instance
 * supports its name. readFromParcel reads the base values, takes the next int as the sender's
 * version, stores that version on the shared ExpandIslandVersions instance, and reads each later
 * field only if its entry in that instance's fieldsVersionMap is at or below the sender's version.
 * Nested Elements are parcelled through Element's own versioned format.
 */
package com.transsion.island.sdk.bean;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.version.ExpandIslandVersions;

import java.util.Objects;

public class ExpandIsland implements Parcelable {
    @Version(minVersion = 200000000, name = "icon")
    @Keep
    private Element icon;
    @Version(minVersion = 200000000, name = "bigImage")
    @Keep
    private Element bigImage;
    @Version(minVersion = 200000000, name = "title")
    @Keep
    private String title;
    @Version(minVersion = 200000000, name = "describe")
    @Keep
    private String describe;
    @Version(minVersion = 200000000, name = "action1")
    @Keep
    private Element action1;
    @Version(minVersion = 200000000, name = "action2")
    @Keep
    private Element action2;
    @Version(minVersion = 200000000, name = "flags")
    @Keep
    private int flags = 140;
    @Version(minVersion = 200000000, name = "normalDismissPendingIntent")
    @Keep
    private PendingIntent normalDismissPendingIntent;
    @Version(minVersion = 200000000, name = "forceDismissPendingIntent")
    @Keep
    private PendingIntent forceDismissPendingIntent;
    @Version(minVersion = 200000000, name = "clickExpandCardPendingIntent")
    @Keep
    private PendingIntent clickExpandCardPendingIntent;
    @Version(minVersion = 200000000, name = "pkg")
    @Keep
    private String pkg;
    @Version(minVersion = 200000009, name = "version")
    @Keep
    private int version = 200020016;

    @Version(minVersion = 200010000, name = "mediaStatus")
    @Keep
    private MediaStatus mediaStatus;

    @Version(minVersion = 200020000, name = "action3")
    @Keep
    private Element action3;

    /**
     * Travels as an int 1 or 0 and is read back as true only for 1; equals, hashCode and copies of
     * the card ignore it.
     */
    @Version(minVersion = 200020000, name = "isClickSupportRelatedAnim")
    @Keep
    private boolean isClickSupportRelatedAnim = false;

    public boolean isClickSupportRelatedAnimSupport() {
        return isClickSupportRelatedAnim;
    }

    public void setClickSupportRelatedAnimSupport(boolean clickSupportRelatedAnim) {
        this.isClickSupportRelatedAnim = clickSupportRelatedAnim;
    }

    public ExpandIsland() {
    }

    public ExpandIsland(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields are written in this order, with pkg placed right after title rather than in
     * declaration order. readFromParcel depends on that exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.icon, flags);
        dest.writeParcelable(this.bigImage, flags);
        dest.writeString(this.title);
        dest.writeString(this.pkg);
        dest.writeString(this.describe);
        dest.writeParcelable(this.action1, flags);
        dest.writeParcelable(this.action2, flags);
        dest.writeParcelable(this.normalDismissPendingIntent, flags);
        dest.writeParcelable(this.forceDismissPendingIntent, flags);
        dest.writeInt(this.flags);
        dest.writeParcelable(this.clickExpandCardPendingIntent, flags);

        // Each later field is appended only when ExpandIslandVersions supports its name, with no
        // marker of its own, so reader and writer must decide alike.
        if (ExpandIslandVersions.getInstance().isSupported("version")) {
            dest.writeInt(this.version);
        }

        if (ExpandIslandVersions.getInstance().isSupported("mediaStatus")) {
            dest.writeParcelable(this.mediaStatus, flags);
        }

        if (ExpandIslandVersions.getInstance().isSupported("action3")) {
            dest.writeParcelable(this.action3, flags);
        }

        if (ExpandIslandVersions.getInstance().isSupported("isClickSupportRelatedAnim")) {
            // A boolean goes out as an int: 1 for true, 0 for false.
            dest.writeInt(this.isClickSupportRelatedAnim ? 1 : 0);
        }
    }

    /**
     * Reads the base values in writeToParcel's order, using Element's class loader for the nested
     * elements and PendingIntent's for the three intents.
     */
    public void readFromParcel(Parcel source) {
        this.icon = source.readParcelable(Element.class.getClassLoader());
        this.bigImage = source.readParcelable(Element.class.getClassLoader());
        this.title = source.readString();
        this.pkg = source.readString();
        this.describe = source.readString();
        this.action1 = source.readParcelable(Element.class.getClassLoader());
        this.action2 = source.readParcelable(Element.class.getClassLoader());
        this.normalDismissPendingIntent = source.readParcelable(PendingIntent.class.getClassLoader());
        this.forceDismissPendingIntent = source.readParcelable(PendingIntent.class.getClassLoader());
        this.flags = source.readInt();
        this.clickExpandCardPendingIntent = source.readParcelable(PendingIntent.class.getClassLoader());

        // The int after the base values is always taken as the sender's version, even if this
        // writer's table did not write one.
        int version = source.readInt();
        // Stores the sender's version on the singleton, so every card that is read overwrites a
        // value that all other users of ExpandIslandVersions see.
        ExpandIslandVersions.getInstance().version = version;

        // Optional fields are only present when the sender's version supports them
        ExpandIslandVersions mediaStatusVersions = ExpandIslandVersions.getInstance();
        // containsKey is checked first, so a name missing from the map skips the read rather than
        // comparing against a missing entry. For example, if mediaStatus maps to 200010000 and the
        // sender's version is 200000009, the read is skipped and mediaStatus stays null.
        if (mediaStatusVersions.fieldsVersionMap.containsKey("mediaStatus")
                && mediaStatusVersions.fieldsVersionMap.get("mediaStatus") <= version) {
            this.mediaStatus = source.readParcelable(MediaStatus.class.getClassLoader());
        }

        // Same rule as mediaStatus: with action3 mapped to 200020000, a sender at 200020016
        // supplies it, and one at 200010000 does not.
        ExpandIslandVersions action3Versions = ExpandIslandVersions.getInstance();
        if (action3Versions.fieldsVersionMap.containsKey("action3")
                && action3Versions.fieldsVersionMap.get("action3") <= version) {
            this.action3 = source.readParcelable(Element.class.getClassLoader());
        }

        ExpandIslandVersions relatedAnimVersions = ExpandIslandVersions.getInstance();
        if (relatedAnimVersions.fieldsVersionMap.containsKey("isClickSupportRelatedAnim")
                && relatedAnimVersions.fieldsVersionMap.get("isClickSupportRelatedAnim") <= version) {
            // Only exactly 1 reads as true, so any other int, including 2, gives false.
            this.isClickSupportRelatedAnim = source.readInt() == 1;
        }
    }

    /**
     * Framework entry point for unparcelling; createFromParcel delegates to the Parcel
     * constructor, which runs readFromParcel.
     */
    public static final Creator<ExpandIsland> CREATOR = new Creator<ExpandIsland>() {
        public ExpandIsland createFromParcel(Parcel source) {
            return new ExpandIsland(source);
        }

        public ExpandIsland[] newArray(int size) {
            return new ExpandIsland[size];
        }
    };

    public Element getIcon() {
        return this.icon;
    }

    public void setIcon(Element icon) {
        this.icon = icon;
    }

    public Element getBigImage() {
        return bigImage;
    }

    public void setBigImage(Element bigImage) {
        this.bigImage = bigImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Element getAction1() {
        return action1;
    }

    public void setAction1(Element action) {
        this.action1 = action;
    }

    public Element getAction2() {
        return action2;
    }

    public void setAction2(Element action) {
        this.action2 = action;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public PendingIntent getNormalDismissPendingIntent() {
        return normalDismissPendingIntent;
    }

    public void setNormalDismissPendingIntent(PendingIntent normalDismissPendingIntent) {
        this.normalDismissPendingIntent = normalDismissPendingIntent;
    }

    public PendingIntent getForceDismissPendingIntent() {
        return forceDismissPendingIntent;
    }

    public void setForceDismissPendingIntent(PendingIntent forceDismissPendingIntent) {
        this.forceDismissPendingIntent = forceDismissPendingIntent;
    }

    public PendingIntent getClickExpandCardPendingIntent() {
        return clickExpandCardPendingIntent;
    }

    public void setClickExpandCardPendingIntent(PendingIntent clickExpandCardPendingIntent) {
        this.clickExpandCardPendingIntent = clickExpandCardPendingIntent;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(MediaStatus mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public Element getAction3() {
        return action3;
    }

    public void setAction3(Element action3) {
        this.action3 = action3;
    }

    /**
     * Compares the content fields, the PendingIntents and mediaStatus. It leaves out version and
     * isClickSupportRelatedAnim, so two cards that differ only in that flag are equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExpandIsland that = (ExpandIsland) o;
        return Objects.equals(icon, that.icon)
                && Objects.equals(bigImage, that.bigImage)
                && Objects.equals(title, that.title)
                && Objects.equals(describe, that.describe)
                && Objects.equals(action1, that.action1)
                && Objects.equals(action2, that.action2)
                && Objects.equals(pkg, that.pkg)
                && flags == that.flags
                && Objects.equals(normalDismissPendingIntent, that.normalDismissPendingIntent)
                && Objects.equals(forceDismissPendingIntent, that.forceDismissPendingIntent)
                && Objects.equals(clickExpandCardPendingIntent, that.clickExpandCardPendingIntent)
                && Objects.equals(mediaStatus, that.mediaStatus)
                && Objects.equals(action3, that.action3);
    }

    /**
     * Hashes the same field set that equals compares, so equal cards always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(icon, bigImage, title, describe, action1, action2, pkg, normalDismissPendingIntent, forceDismissPendingIntent, flags, clickExpandCardPendingIntent, mediaStatus, action3);
    }

    /**
     * flags is printed in binary so single bits are easy to read, and the three PendingIntents
     * appear only as presence flags.
     */
    @Override
    public String toString() {
        return "ExpandIsland{" +
                "icon=" + icon +
                ", bigImage=" + bigImage +
                ", title='" + title + '\'' +
                ", pkg='" + pkg + '\'' +
                ", describe='" + describe + '\'' +
                ", action1=" + action1 +
                ", action2=" + action2 +
                ", flags=" + Integer.toBinaryString(flags) +
                ", hasNormalPendingIntent=" + (normalDismissPendingIntent != null) +
                ", hasForcePendingIntent=" + (forceDismissPendingIntent != null) +
                ", hasClickExpandCardPendingIntent=" + (clickExpandCardPendingIntent != null) +
                ", mediaStatus=" + mediaStatus +
                ", action3=" + action3 +
                ", isClickSupportRelatedAnim=" + isClickSupportRelatedAnim +
                '}';
    }
}
