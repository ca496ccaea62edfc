/*
 * Holds one display element, such as an icon, an animation file, text, colours or a click
 * PendingIntent, and flattens it to and from a Parcel. writeToParcel always writes eight base
 * fields in a fixed order, then appends each later field only when the shared ElementVersions
 * instance reports its name as supported. readFromParcel reads the same base fields, takes the
 * next int as the sender's version, and asks ElementVersions, for each later field and that
 * version, whether to read it. The two methods must keep the same field order, or every value
 * after the first mismatch is read from the wrong position.
 */
package com.transsion.island.sdk.bean;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.version.ElementVersions;

import java.util.Objects;

public class Element implements Parcelable {
    @Version(minVersion = 200000000, name = "iconType")
    @Keep
    private int iconType;
    @Version(minVersion = 200000000, name = "animaFileName")
    @Keep
    private String animaFileName;
    @Version(minVersion = 200000000, name = "animaRepeatCount")
    @Keep
    private int animaRepeatCount;
    @Version(minVersion = 200000000, name = "iconRes")
    @Keep
    private int iconRes;
    @Version(minVersion = 200000000, name = "delayPlayAnimaDurations")
    @Keep
    private long delayPlayAnimaDurations;
    @Version(minVersion = 200000000, name = "flags")
    @Keep
    private int flags = 4;
    @Version(minVersion = 200000000, name = "text")
    @Keep
    private String text;
    @Version(minVersion = 200000000, name = "pendingIntent")
    @Keep
    private PendingIntent pendingIntent;
    @Version(minVersion = 200000009, name = "version")
    @Keep
    private int version = 200020016;
    @Version(minVersion = 200010000, name = "icon")
    @Keep
    private Icon icon;
    /**
     * Together with expectHeight, 0 means no size was requested; setExpectWH only ever stores
     * positive pairs.
     */
    @Version(minVersion = 200010001, name = "expectWidth")
    @Keep
    private int expectWidth = 0;
    @Version(minVersion = 200010001, name = "expectHeight")
    @Keep
    private int expectHeight = 0;
    @Version(minVersion = 200010002, name = "loopStartFrameIndex")
    @Keep
    private int loopStartFrameIndex = 0;

    @Version(minVersion = 200010004, name = "pkg")
    @Keep
    private String pkg;

    @Version(minVersion = 200020012, name = "primaryColor")
    @Keep
    private int primaryColor;

    @Version(minVersion = 200020012, name = "secondaryColor")
    @Keep
    private int secondaryColor;

    @Version(minVersion = 200020012, name = "secondaryColorTime")
    @Keep
    private int secondaryColorTime;

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public int getSecondaryColorTime() {
        return secondaryColorTime;
    }

    public void setSecondaryColorTime(int secondaryColorTime) {
        this.secondaryColorTime = secondaryColorTime;
    }


    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getPkg() {
        return this.pkg;
    }

    /**
     * Zero and negative values are ignored, so once the index is 5, calls with 0 or -1 keep 5; it
     * can only be set to another positive frame.
     */
    public void setLoopStartFrameIndex(int loopStartFrameIndex) {
        if (loopStartFrameIndex > 0) {
            this.loopStartFrameIndex = loopStartFrameIndex;
        }
    }

    public int getLoopStartFrameIndex() {
        return loopStartFrameIndex;
    }

    /**
     * True only when both sides are positive; the default 0 and 0 gives false, and so does 100 and
     * 0 after a parcel read.
     */
    public boolean isValidExpectWH() {
        return expectWidth > 0 && expectHeight > 0;
    }

    /**
     * Both sides must be positive or neither is stored: (100, 50) replaces the pair, but (100, 0)
     * leaves the previous width and height unchanged.
     */
    public void setExpectWH(int width, int height) {
        if (width > 0 && height > 0) {
            this.expectWidth = width;
            this.expectHeight = height;
        }
    }

    public void setIcon(@Nullable Icon icon) {
        this.icon = icon;
    }

    public Icon getIcon() {
        return icon;
    }

    public int getExpectWidth() {
        return expectWidth;
    }

    public int getExpectHeight() {
        return expectHeight;
    }

    public Element() {

    }

    /**
     * Used by CREATOR; all state comes from readFromParcel, so field initialisers only survive for
     * fields the gates skip.
     */
    public Element(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields are written unconditionally in this order, and readFromParcel reads them back in
     * the same order. The PendingIntent goes through writeParcelable, so a null intent is written
     * too and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iconType);
        dest.writeString(this.animaFileName);
        dest.writeInt(this.animaRepeatCount);
        dest.writeInt(this.iconRes);
        dest.writeString(this.text);
        dest.writeParcelable(this.pendingIntent, flags);
        dest.writeLong(this.delayPlayAnimaDurations);
        dest.writeInt(this.flags);
        // Each later field is appended only when ElementVersions supports its name, with no
        // per-field marker, so the reader has to reach the same decisions to find the next value.
        if (ElementVersions.getInstance().isSupported("version")) {
            dest.writeInt(this.version);
        }
        if (ElementVersions.getInstance().isSupported("icon")) {
            dest.writeParcelable(this.icon, flags);
        }

        if (ElementVersions.getInstance().isSupported("expectWidth")) {
            dest.writeInt(this.expectWidth);
        }

        if (ElementVersions.getInstance().isSupported("expectHeight")) {
            dest.writeInt(this.expectHeight);
        }
        if (ElementVersions.getInstance().isSupported("loopStartFrameIndex")) {
            dest.writeInt(this.loopStartFrameIndex);
        }
        if (ElementVersions.getInstance().isSupported("pkg")) {
            dest.writeString(this.pkg);
        }

        if (ElementVersions.getInstance().isSupported("primaryColor")) {
            dest.writeInt(this.primaryColor);
        }

        if (ElementVersions.getInstance().isSupported("secondaryColor")) {
            dest.writeInt(this.secondaryColor);
        }
        if (ElementVersions.getInstance().isSupported("secondaryColorTime")) {
            dest.writeInt(this.secondaryColorTime);
        }

    }

    /**
     * Mirrors writeToParcel: eight base values first, then one int read as the sender's version,
     * then the gated fields in the order they were written.
     */
    public void readFromParcel(Parcel source) {
        this.iconType = source.readInt();
        this.animaFileName = source.readString();
        this.animaRepeatCount = source.readInt();
        this.iconRes = source.readInt();
        this.text = source.readString();
        this.pendingIntent = source.readParcelable(PendingIntent.class.getClassLoader());
        this.delayPlayAnimaDurations = source.readLong();
        this.flags = source.readInt();
        // The int after flags is always read as the version, whether or not this writer's
        // ElementVersions wrote one.
        int version = source.readInt();

        // Optional fields are only present when the sender's version supports them
        if (ElementVersions.getInstance().isSupportedAtVersion("icon", version)) {
            this.icon = source.readParcelable(Icon.class.getClassLoader());
        }

        // Each gate passes the sender's version read above, not this class's own version. A field
        // the gate skips keeps its current value: 0 or null on a new instance, or the older value
        // when an instance is read again.
        if (ElementVersions.getInstance().isSupportedAtVersion("expectWidth", version)) {
            this.expectWidth = source.readInt();
        }

        if (ElementVersions.getInstance().isSupportedAtVersion("expectHeight", version)) {
            this.expectHeight = source.readInt();
        }
        if (ElementVersions.getInstance().isSupportedAtVersion("loopStartFrameIndex", version)) {
            this.loopStartFrameIndex = source.readInt();
        }

        if (ElementVersions.getInstance().isSupportedAtVersion("pkg", version)) {
            this.pkg = source.readString();
        }

        if (ElementVersions.getInstance().isSupportedAtVersion("primaryColor", version)) {
            this.primaryColor = source.readInt();
        }

        if (ElementVersions.getInstance().isSupportedAtVersion("secondaryColor", version)) {
            this.secondaryColor = source.readInt();
        }
        if (ElementVersions.getInstance().isSupportedAtVersion("secondaryColorTime", version)) {
            this.secondaryColorTime = source.readInt();
        }
    }

    /**
     * Framework entry point for unparcelling; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
        public Element createFromParcel(Parcel source) {
            return new Element(source);
        }

        public Element[] newArray(int size) {
            return new Element[size];
        }
    };

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getAnimaFileName() {
        return animaFileName;
    }

    public void setAnimaFileName(String animaFileName) {
        this.animaFileName = animaFileName;
    }

    public int getAnimaRepeatCount() {
        return animaRepeatCount;
    }

    public void setAnimaRepeatCount(int animaRepeatCount) {
        this.animaRepeatCount = animaRepeatCount;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public long getDelayPlayAnimaDurations() {
        return delayPlayAnimaDurations;
    }

    public void setDelayPlayAnimaDurations(long delayPlayAnimaDurations) {
        this.delayPlayAnimaDurations = delayPlayAnimaDurations;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }


    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    /**
     * Builds a shallow copy through the setters: the Icon and PendingIntent references are shared,
     * not duplicated, and version is not copied, so the copy holds the class default.
     */
    public Element copy() {
        Element element = new Element();
        element.setIconType(getIconType());
        element.setAnimaFileName(getAnimaFileName());
        element.setAnimaRepeatCount(getAnimaRepeatCount());
        element.setIconRes(getIconRes());
        element.setFlags(getFlags());
        element.setPendingIntent(getPendingIntent());
        element.setDelayPlayAnimaDurations(getDelayPlayAnimaDurations());
        element.setText(getText());
        element.setIcon(getIcon());
        // Goes through the positive-only guard. A source pair like 100 and 0, which readFromParcel
        // can produce, is copied as 0 and 0; a valid pair such as 120 and 80 copies unchanged.
        element.setExpectWH(getExpectWidth(), getExpectHeight());
        // A source index of 0 is skipped by the setter, which gives the same 0 as the new
        // instance's default.
        element.setLoopStartFrameIndex(getLoopStartFrameIndex());
        element.setPkg(getPkg());

        element.setPrimaryColor(getPrimaryColor());
        element.setSecondaryColor(getSecondaryColor());
        element.setSecondaryColorTime(getSecondaryColorTime());
        return element;
    }

    /**
     * The PendingIntent appears only as a presence flag, while the icon is printed through its own
     * toString.
     */
    @Override
    public String toString() {
        return "Element{" +
                "iconType=" + iconType +
                ", animaFileName='" + animaFileName + '\'' +
                ", animaRepeatCount=" + animaRepeatCount +
                ", iconRes=" + iconRes +
                ", delayPlayAnimaDurations=" + delayPlayAnimaDurations +
                ", flags=" + flags +
                ", text='" + text + '\'' +
                ", hasPendingIntent=" + (pendingIntent != null) +
                ", icon=" + icon +
                ", expectWidth=" + expectWidth +
                ", expectHeight=" + expectHeight +
                ", loopStartFrameIndex=" + loopStartFrameIndex +
                ", pkg=" + pkg +
                ", primaryColor=" + primaryColor +
                ", secondaryColor=" + secondaryColor +
                ", secondaryColorTime=" + secondaryColorTime +
                '}';
    }

    /**
     * Compares every field except version, so a decoded element and a locally built one with the
     * same content count as equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Element element = (Element) o;
        return iconType == element.iconType
                && animaRepeatCount == element.animaRepeatCount
                && iconRes == element.iconRes
                && Objects.equals(animaFileName, element.animaFileName)
                && delayPlayAnimaDurations == element.delayPlayAnimaDurations
                && flags == element.flags
                && Objects.equals(text, element.text)
                && Objects.equals(pendingIntent, element.pendingIntent)
                && Objects.equals(icon, element.icon)
                && Objects.equals(expectHeight, element.expectHeight)
                && Objects.equals(expectWidth, element.expectWidth)
                && Objects.equals(loopStartFrameIndex, element.loopStartFrameIndex)
                && Objects.equals(pkg, element.pkg)
                && Objects.equals(primaryColor, element.primaryColor)
                && Objects.equals(secondaryColor, element.secondaryColor)
                && Objects.equals(secondaryColorTime, element.secondaryColorTime);
    }

    /**
     * Hashes a subset of the fields that equals compares. It leaves out the expected size and the
     * loop frame, so equal objects still hash the same, but elements that differ only in those
     * fields collide.
     */
    @Override
    public int hashCode() {
        return Objects.hash(iconType, animaFileName, animaRepeatCount, iconRes, text, delayPlayAnimaDurations, flags, pendingIntent, icon, pkg, primaryColor, secondaryColor, secondaryColorTime);
    }
}
