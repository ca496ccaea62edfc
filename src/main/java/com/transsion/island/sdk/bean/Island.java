/*
 * Holds the state of one island entry (identity, show and source types, timing, start and end
 * elements, expanded view, battery and phone state, flags and several PendingIntent callbacks) and
 * carries it between processes as a Parcelable. writeToParcel and readFromParcel must keep the
 * same field order, because a Parcel is read back by position. Seventeen base fields come first
 * with no condition, then a version int, then later fields each behind an IslandVersions check.
 * The writer calls isSupported with each field name; the reader calls isSupportedAtVersion with
 * the version taken from the parcel, so both sides must agree on which trailing fields are
 * present.
 */
package com.transsion.island.sdk.bean;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.constants.IslandType;
import com.transsion.island.sdk.version.IslandVersions;

import java.util.Objects;

public class Island implements Parcelable {
    @Keep @Version(name = "id", minVersion = 200000000)
    private int id = 0;
    /**
     * Still takes the second int slot in the parcel and is used by setPriority, equals, hashCode
     * and toString, but getPriority does not return it.
     */
    @Keep @Version(name = "priority", minVersion = 200000000) @Deprecated
    private int priority = 1000;
    /**
     * Defaults to -1, which passes the showType half of checkTypeValidity, since only -300 is
     * rejected there.
     */
    @Keep @Version(name = "showType", minVersion = 200000000)
    private int showType = -1;
    /**
     * Defaults to 0, which checkTypeValidity rejects, so a newly built Island is invalid until
     * setSourceType gives it a nonzero value.
     */
    @Keep @Version(name = "sourceType", minVersion = 200000000)
    private int sourceType = 0;
    @Keep @Version(name = "pkg", minVersion = 200000000)
    private String pkg;
    @Keep @Version(name = "createTime", minVersion = 200000000)
    private long createTime = 0;
    @Keep @Version(name = "expiredTime", minVersion = 200000000)
    private long expiredTime = 0;
    @Keep @Version(name = "startActionTime", minVersion = 200000000)
    private long startActionTime = 0;
    @Keep @Version(name = "timeState", minVersion = 200000000)
    private int timeState = 0;

    @Keep @Version(name = "startElement", minVersion = 200000000)
    private Element startElement;
    @Keep @Version(name = "endElement", minVersion = 200000000)
    private Element endElement;
    @Keep @Version(name = "expandIsland", minVersion = 200000000)
    private ExpandIsland expandIsland;
    @Keep @Version(name = "batteryStatus", minVersion = 200000000)
    private BatteryStatus batteryStatus;
    /**
     * Printed in binary by toString, and not the same as the flags parameter of writeToParcel.
     */
    @Keep @Version(name = "flags", minVersion = 200000000)
    private int flags = 0;
    @Keep @Version(name = "longClickPendingIntent", minVersion = 200000000)
    private PendingIntent longClickPendingIntent;
    @Keep @Version(name = "phoneState", minVersion = 200000000)
    private PhoneState phoneState;
    @Keep @Version(name = "dismissPendingIntent", minVersion = 200000000)
    private PendingIntent dismissPendingIntent;
    /**
     * Written right after the seventeen base fields; readFromParcel reads the incoming version
     * into a local, so this field keeps its default on unmarshalling.
     */
    @Keep @Version(name = "version", minVersion = 200000009)
    private int version = 200020016;

    //200010000 begin
    @Keep @Version(name = "forceDismissPendingIntent", minVersion = 200010000)
    private PendingIntent forceDismissPendingIntent;
    //200010000 end

    //200010009 begin
    @Keep @Version(name = "unableShowPendingIntent", minVersion = 200010009)
    private PendingIntent unableShowPendingIntent;//sdk unable to show island pending intent
    //200010009 end

    //200020000 begin
    @Keep @Version(name = "clickIslandPendingIntent", minVersion = 200020000)
    private PendingIntent clickIslandPendingIntent;//click island main body pending intent
    //200020000 end

    //200020003 begin
    @Keep @Version(name = "relatedAnimationTime", minVersion = 200020003)
    private String relatedAnimationTime = "";
    //200020003 end

    //200020001 begin
    @Keep @Version(name = "isLongClickRelatedAnim", minVersion = 200020001)
    private boolean isLongClickRelatedAnim = false;
    //200020001 end

    //200020012 begin
    @Keep @Version(name = "endCountdownTime", minVersion = 200020012)
    private long endCountdownTime = 0; //end countdown time
    //200020012 end

    public Island() {}

    /**
     * Used by CREATOR; all decoding happens in readFromParcel.
     */
    public Island(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Mirrors writeToParcel read for read. Reading one field out of order, or adding a field on
     * one side only, shifts every later read onto the wrong bytes.
     */
    public void readFromParcel(Parcel in){
        id = in.readInt();
        priority = in.readInt();
        showType = in.readInt();
        sourceType = in.readInt();
        timeState = in.readInt();
        pkg = in.readString();
        createTime = in.readLong();
        expiredTime = in.readLong();
        startActionTime = in.readLong();
        // Each nested bean is loaded with its own class loader; a null written by writeParcelable
        // comes back as null.
        startElement = in.readParcelable(Element.class.getClassLoader());
        endElement = in.readParcelable(Element.class.getClassLoader());
        expandIsland = in.readParcelable(ExpandIsland.class.getClassLoader());
        batteryStatus = in.readParcelable(BatteryStatus.class.getClassLoader());
        longClickPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // The int for flags sits between the long-click and phone-state parcelables, matching the
        // write order.
        flags = in.readInt();
        phoneState = in.readParcelable(PhoneState.class.getClassLoader());
        dismissPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // A local that shadows the field. It holds the sender's version, which then decides each
        // optional read below.
        int version = in.readInt();
        // Each gated read must follow the same order as its gated write. When a check fails, the
        // field keeps its initializer value (null, false, empty string or 0).
        if (IslandVersions.getInstance().isSupportedAtVersion("forceDismissPendingIntent", version)) { //200010000
            forceDismissPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        }
        if (IslandVersions.getInstance().isSupportedAtVersion("unableShowPendingIntent", version)) { //200010009
            unableShowPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        }
        if (IslandVersions.getInstance().isSupportedAtVersion("clickIslandPendingIntent", version)) { //200020000
            clickIslandPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        }
        if (IslandVersions.getInstance().isSupportedAtVersion("isLongClickRelatedAnim", version)) { //200020001
            // Decodes the boolean from an int: only 1 gives true, matching the 1 or 0 that
            // writeToParcel writes.
            isLongClickRelatedAnim = (in.readInt() == 1);
        }
        if (IslandVersions.getInstance().isSupportedAtVersion("relatedAnimationTime", version)) { //200020003
            // If the sender wrote a null string, readString returns null and replaces the
            // empty-string default.
            relatedAnimationTime = in.readString();
        }
        if (IslandVersions.getInstance().isSupportedAtVersion("endCountdownTime", version)) { //200020012
            endCountdownTime = in.readLong();
        }
    }

    /**
     * Required by Parcelable for unmarshalling; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Island> CREATOR = new Parcelable.Creator<Island>() {
        @Override
        public Island createFromParcel(Parcel source) {
            return new Island(source);
        }

        @Override
        public Island[] newArray(int size) {
            return new Island[size];
        }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout readFromParcel expects.
        dest.writeInt(id);
        dest.writeInt(priority);
        dest.writeInt(showType);
        dest.writeInt(sourceType);
        dest.writeInt(timeState);
        dest.writeString(pkg);
        dest.writeLong(createTime);
        dest.writeLong(expiredTime);
        dest.writeLong(startActionTime);
        // Nested beans are written with the caller's flags parameter, not with this object's flags
        // field.
        dest.writeParcelable(startElement, flags);
        dest.writeParcelable(endElement, flags);
        dest.writeParcelable(expandIsland, flags);
        dest.writeParcelable(batteryStatus, flags);
        dest.writeParcelable(longClickPendingIntent, flags);
        // this.flags is needed because the parameter named flags shadows the field.
        dest.writeInt(this.flags);
        dest.writeParcelable(phoneState, flags);
        dest.writeParcelable(dismissPendingIntent, flags);
        // Each trailing write happens only when IslandVersions reports the named field as
        // supported, and the checks run in the same order as the gated reads.
        if(IslandVersions.getInstance().isSupported("version")){
            dest.writeInt(version);
        }
        if(IslandVersions.getInstance().isSupported("forceDismissPendingIntent")){
            dest.writeParcelable(forceDismissPendingIntent, flags);
        }
        if(IslandVersions.getInstance().isSupported("unableShowPendingIntent")){
            dest.writeParcelable(unableShowPendingIntent, flags);
        }
        if(IslandVersions.getInstance().isSupported("clickIslandPendingIntent")){
            dest.writeParcelable(clickIslandPendingIntent, flags);
        }
        if(IslandVersions.getInstance().isSupported("isLongClickRelatedAnim")){
            // Encoded as 1 or 0 so that readFromParcel's comparison with 1 restores the value.
            dest.writeInt(isLongClickRelatedAnim ? 1 : 0);
        }
        if(IslandVersions.getInstance().isSupported("relatedAnimationTime")){
            dest.writeString(relatedAnimationTime);
        }
        if(IslandVersions.getInstance().isSupported("endCountdownTime")){
            dest.writeLong(endCountdownTime);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 灵动岛展示的优先级，从高到低排序。
     * 不全面有隐患。建议改为getShowType
     * 已废弃，始终返回0。
     */
    @Deprecated
    public int getPriority() {
        return 0;
    }

    /**
     * 灵动岛展示的优先级，从高到低排序。
     * 不全面有隐患。建议改为getShowType
     */
    @Deprecated
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getSourceType() {
        return sourceType;
    }

    // description of the source type
    public String getDesc() {
        // Returns the same text that toString prints for sourceType, taken from IslandType's
        // mapping.
        return IslandType.getSourceType(sourceType);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public long getStartActionTime() {
        return startActionTime;
    }

    public void setStartActionTime(long startActionTime) {
        this.startActionTime = startActionTime;
    }

    public int getTimeState() {
        return timeState;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }

    public Element getStartElement() {
        return startElement;
    }

    public void setStartElement(Element startElement) {
        this.startElement = startElement;
    }

    public Element getEndElement() {
        return endElement;
    }

    public void setEndElement(Element endElement) {
        this.endElement = endElement;
    }

    public ExpandIsland getExpandIsland() {
        return expandIsland;
    }

    public void setExpandIsland(ExpandIsland expandIsland) {
        this.expandIsland = expandIsland;
    }

    public BatteryStatus getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(BatteryStatus batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public PendingIntent getLongClickPendingIntent() {
        return longClickPendingIntent;
    }

    public void setLongClickPendingIntent(PendingIntent longClickPendingIntent) {
        this.longClickPendingIntent = longClickPendingIntent;
    }

    public PhoneState getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(PhoneState phoneState) {
        this.phoneState = phoneState;
    }

    public PendingIntent getDismissPendingIntent() {
        return dismissPendingIntent;
    }

    public void setDismissPendingIntent(PendingIntent dismissPendingIntent) {
        this.dismissPendingIntent = dismissPendingIntent;
    }

    public PendingIntent getForceDismissPendingIntent() {
        return forceDismissPendingIntent;
    }

    public void setForceDismissPendingIntent(PendingIntent forceDismissPendingIntent) {
        this.forceDismissPendingIntent = forceDismissPendingIntent;
    }

    public PendingIntent getUnableShowPendingIntent() {
        return unableShowPendingIntent;
    }

    public void setUnableShowPendingIntent(PendingIntent unableShowPendingIntent) {
        this.unableShowPendingIntent = unableShowPendingIntent;
    }

    public PendingIntent getClickIslandPendingIntent() {
        return clickIslandPendingIntent;
    }

    public void setClickIslandPendingIntent(PendingIntent clickIslandPendingIntent) {
        this.clickIslandPendingIntent = clickIslandPendingIntent;
    }

    /**
     * Reads and writes the field isLongClickRelatedAnim under a name ending in Support.
     */
    public boolean isLongClickRelatedAnimSupport() {
        return isLongClickRelatedAnim;
    }

    public void setLongClickRelatedAnimSupport(boolean isSupported) {
        isLongClickRelatedAnim = isSupported;
    }

    public String getRelatedAnimationTime() {
        return relatedAnimationTime;
    }

    public void setRelatedAnimationTime(String relatedAnimationTime) {
        this.relatedAnimationTime = relatedAnimationTime;
    }

    public long getEndCountdownTime() {
        return endCountdownTime;
    }

    public void setEndCountdownTime(long endCountdownTime) {
        this.endCountdownTime = endCountdownTime;
    }

    @Override
    public String toString() {
        // Prints flags in binary (for example, flags 5 gives "101") and shows each PendingIntent
        // only as whether it is set. version is left out.
        return "Island{" +
                "id=" + id +
                ", priority=" + priority +
                ", showType=" + showType +
                ", sourceType= " + IslandType.getSourceType(sourceType) +
                ", pkg='" + pkg + '\'' +
                ", createTime=" + createTime +
                ", expiredTime=" + expiredTime +
                ", startActionTime=" + startActionTime +
                ", endCountdownTime=" + endCountdownTime +
                ", timeState=" + timeState +
                ", startElement=" + startElement +
                ", endElement=" + endElement +
                ", expandIsland=" + expandIsland +
                ", batteryStatus=" + batteryStatus +
                ", flags=" + Integer.toBinaryString(flags) +
                ", hasLongClickPendingIntent=" + (longClickPendingIntent != null) +
                ", phoneState=" + phoneState +
                ", hasDismissPendingIntent=" + (dismissPendingIntent != null) +
                ", hasForceDismissPendingIntent=" + (forceDismissPendingIntent != null) +
                ", hasUnablePendingIntent=" + (unableShowPendingIntent != null) +
                ", hasClickIslandPendingIntent=" + (clickIslandPendingIntent != null) +
                ", isLongClickRelatedAnim=" + isLongClickRelatedAnim +
                ", relatedAnimationTime=" + relatedAnimationTime +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Island island = (Island) o;
        // Compares the same fields that hashCode hashes. createTime, expiredTime,
        // isLongClickRelatedAnim and version are not compared, so islands that differ only in
        // those are equal. PendingIntents are compared with their own equals.
        return id == island.id && priority == island.priority && showType == island.showType && sourceType == island.sourceType && startActionTime == island.startActionTime && timeState == island.timeState && Objects.equals(pkg, island.pkg) && Objects.equals(startElement, island.startElement) && Objects.equals(endElement, island.endElement) && Objects.equals(expandIsland, island.expandIsland) && Objects.equals(batteryStatus, island.batteryStatus) && Objects.equals(longClickPendingIntent, island.longClickPendingIntent) && flags == island.getFlags() && Objects.equals(phoneState, island.phoneState) && Objects.equals(dismissPendingIntent, island.dismissPendingIntent) && Objects.equals(forceDismissPendingIntent, island.forceDismissPendingIntent) && Objects.equals(unableShowPendingIntent, island.unableShowPendingIntent) && Objects.equals(clickIslandPendingIntent, island.clickIslandPendingIntent) && Objects.equals(relatedAnimationTime, island.relatedAnimationTime) && endCountdownTime == island.endCountdownTime;
    }

    @Override
    public int hashCode() {
        // Uses the same field set as equals, so equal islands always hash alike.
        return Objects.hash(id, priority, showType, sourceType, pkg, timeState, startActionTime, startElement, endElement, expandIsland, batteryStatus, longClickPendingIntent, flags, phoneState, dismissPendingIntent, forceDismissPendingIntent, unableShowPendingIntent, clickIslandPendingIntent, relatedAnimationTime, endCountdownTime);
    }

    /**
     * call for check sourceType/showType validity
     * @return true sourceType/showType is valid，false invalid。
     */
    public boolean checkTypeValidity(){
        // Example: a new Island has showType -1 and sourceType 0, so this returns false. After
        // setSourceType(1) it returns true, because -1 is not -300.
        return showType != -300 && sourceType != 0;
    }
}
