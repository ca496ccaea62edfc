/*
 * Describes a battery state (level, charge-level type, five charging flags, two Element icons and
 * a fast-charge level) and moves it between processes as a Parcelable. writeToParcel and
 * readFromParcel share one fixed field order, and only the trailing version int and
 * fastChargeLevel are optional. Whether version is written depends on the BatteryStatusVersions
 * map and CurrentVersion.version. fastChargeLevel is written and read only when the object's own
 * version reaches the map's minimum for it, so the version the sender wrote decides what the
 * reader expects next. Equality and hashing cover every field except version.
 */
package com.transsion.island.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.version.BatteryStatusVersions;
import com.transsion.island.sdk.version.CurrentVersion;

import java.util.Objects;

public class BatteryStatus implements Parcelable {

    @Version(minVersion = 200000000, name = "level")
    @Keep
    private int level;
    @Version(minVersion = 200000000, name = "isPowerWarning")
    @Keep
    private boolean isPowerWarning;
    @Version(minVersion = 200000000, name = "isCharging")
    @Keep
    private boolean isCharging;
    @Version(minVersion = 200000000, name = "isQuickCharging")
    @Keep
    private boolean isQuickCharging;
    @Version(minVersion = 200000000, name = "isChargeCompleted")
    @Keep
    private boolean isChargeCompleted;
    @Version(minVersion = 200000000, name = "isSuperFastCharging")
    @Keep
    private boolean isSuperFastCharging;
    @Version(minVersion = 200000000, name = "endIcon")
    @Keep
    private Element endIcon;
    @Version(minVersion = 200000000, name = "backgroundIcon")
    @Keep
    private Element backgroundIcon;
    @Version(minVersion = 200000000, name = "chargeLevelType")
    @Keep
    private String chargeLevelType = "0";
    @Version(minVersion = 200020000, name = "fastChargeLevel")
    @Keep
    private String fastChargeLevel;
    /**
     * No method sets it; it keeps the value below until readFromParcel replaces it, and it decides
     * whether fastChargeLevel is written or read.
     */
    @Version(minVersion = 200000009, name = "version")
    @Keep
    private int version = 200020016;

    public BatteryStatus() {
    }

    public BatteryStatus(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<BatteryStatus> CREATOR = new Creator<BatteryStatus>() {
        @Override
        public BatteryStatus createFromParcel(Parcel in) {
            return new BatteryStatus(in);
        }

        @Override
        public BatteryStatus[] newArray(int size) {
            return new BatteryStatus[size];
        }

    };

    /**
     * Reads in exactly the order writeToParcel writes: level, chargeLevelType, five flag bytes,
     * the two icons, version, then the optional fastChargeLevel.
     */
    public void readFromParcel(Parcel in) {
        level = in.readInt();
        chargeLevelType = in.readString();
        // Any non-zero byte is taken as true; writeToParcel only writes 0 or 1.
        isPowerWarning = in.readByte() != 0;
        isCharging = in.readByte() != 0;
        isQuickCharging = in.readByte() != 0;
        isChargeCompleted = in.readByte() != 0;
        isSuperFastCharging = in.readByte() != 0;
        // Element's class loader is passed so the nested Parcelables can be rebuilt; an icon
        // written as null comes back null.
        endIcon = in.readParcelable(Element.class.getClassLoader());
        backgroundIcon = in.readParcelable(Element.class.getClassLoader());
        version = in.readInt();
        // The version just read decides whether a fastChargeLevel string follows. If the map holds
        // 200020000 for fastChargeLevel, as the field's annotation states, a parcel with version
        // 200020016 carries the string and one with version 200000009 does not, leaving the field
        // null.
        BatteryStatusVersions batteryStatusVersions = BatteryStatusVersions.getInstance();
        if (batteryStatusVersions.fieldsVersionMap.containsKey("fastChargeLevel")) {
            if (batteryStatusVersions.fieldsVersionMap.get("fastChargeLevel") <= version) {
                fastChargeLevel = in.readString();
            }
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isPowerWarning() {
        return isPowerWarning;
    }

    public void setPowerWarning(boolean powerWarning) {
        isPowerWarning = powerWarning;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public boolean isQuickCharging() {
        return isQuickCharging;
    }

    public void setQuickCharging(boolean quickCharging) {
        isQuickCharging = quickCharging;
    }

    public boolean isChargeCompleted() {
        return isChargeCompleted;
    }

    public void setChargeCompleted(boolean chargeCompleted) {
        isChargeCompleted = chargeCompleted;
    }

    public boolean isSuperFastCharging() {
        return isSuperFastCharging;
    }

    public void setSuperFastCharging(boolean superFastCharging) {
        isSuperFastCharging = superFastCharging;
    }

    public Element getEndIcon() {
        return endIcon;
    }

    public void setEndIcon(Element endIcon) {
        this.endIcon = endIcon;
    }

    public Element getBackgroundIcon() {
        return backgroundIcon;
    }

    public void setBackgroundIcon(Element backgroundIcon) {
        this.backgroundIcon = backgroundIcon;
    }

    public String getChargeLevelType() {
        return chargeLevelType;
    }

    public void setChargeLevelType(String chargeLevelType) {
        this.chargeLevelType = chargeLevelType;
    }

    public String getFastChargeLevel() {
        return fastChargeLevel;
    }

    public void setFastChargeLevel(String fastChargeLevel) {
        this.fastChargeLevel = fastChargeLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must stay in step with readFromParcel; inserting or reordering a write
        // shifts every later read.
        dest.writeInt(level);
        dest.writeString(chargeLevelType);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (isPowerWarning ? 1 : 0));
        dest.writeByte((byte) (isCharging ? 1 : 0));
        dest.writeByte((byte) (isQuickCharging ? 1 : 0));
        dest.writeByte((byte) (isChargeCompleted ? 1 : 0));
        dest.writeByte((byte) (isSuperFastCharging ? 1 : 0));
        dest.writeParcelable(endIcon, flags);
        dest.writeParcelable(backgroundIcon, flags);
        // The version int is written only if the map lists "version" with a minimum at or below
        // CurrentVersion.version.
        BatteryStatusVersions batteryStatusVersions = BatteryStatusVersions.getInstance();
        if (batteryStatusVersions.fieldsVersionMap.containsKey("version")) {
            if (batteryStatusVersions.fieldsVersionMap.get("version") <= CurrentVersion.version) {
                dest.writeInt(version);
            }
        }
        // This check compares against the object's own version, the same value the reader compares
        // after reading it, so both sides agree on whether the string is present.
        BatteryStatusVersions fastChargeVersions = BatteryStatusVersions.getInstance();
        if (fastChargeVersions.fieldsVersionMap.containsKey("fastChargeLevel")) {
            if (fastChargeVersions.fieldsVersionMap.get("fastChargeLevel") <= version) {
                dest.writeString(fastChargeLevel);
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
        BatteryStatus that = (BatteryStatus) o;
        // version is excluded, so two statuses that differ only in version are equal and hash
        // alike.
        return level == that.level && Objects.equals(chargeLevelType, that.chargeLevelType) && isPowerWarning == that.isPowerWarning && isCharging == that.isCharging && isQuickCharging == that.isQuickCharging && isChargeCompleted == that.isChargeCompleted && isSuperFastCharging == that.isSuperFastCharging && Objects.equals(endIcon, that.endIcon) && Objects.equals(backgroundIcon, that.backgroundIcon) && Objects.equals(fastChargeLevel, that.fastChargeLevel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(level, chargeLevelType, isPowerWarning, isCharging, isQuickCharging, isChargeCompleted, isSuperFastCharging, endIcon, backgroundIcon, fastChargeLevel);
    }

    @Override
    public String toString() {
        return "BatteryStatus{" +
                "level=" + level +
                ", chargeLevelType=" + chargeLevelType +
                ", isPowerWarning=" + isPowerWarning +
                ", isCharging=" + isCharging +
                ", isQuickCharging=" + isQuickCharging +
                ", isChargeCompleted=" + isChargeCompleted +
                ", isSuperFastCharging=" + isSuperFastCharging +
                ", endIcon=" + endIcon +
                ", backgroundIcon=" + backgroundIcon +
                ", fastChargeLevel=" + fastChargeLevel +
                '}';
    }

}
