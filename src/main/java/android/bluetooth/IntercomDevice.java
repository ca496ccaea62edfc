/*
 * A Parcelable value holding an intercom device's priority, name, address and two slot numbers,
 * passed across Binder by IIntercomManagerService. writeToParcel writes an int and then four
 * strings, and the private Parcel constructor reads them back in the same order; CREATOR uses that
 * constructor to rebuild each instance. Adding a field means changing both methods in step, or
 * every later field is read from the wrong position. Builder fixes priority, name and address up
 * front and defaults both slots to empty strings, while the public constructor stores whatever it
 * is given.
 */
package android.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class IntercomDevice implements Parcelable {

    private int mPriority;
    @NonNull
    private String mDeviceName = "";
    private String mAddr;
    private String mSlot1;
    private String mSlot2;

    @NonNull
    public static final Creator<IntercomDevice> CREATOR = new Creator<IntercomDevice>() {
        @Override
        public IntercomDevice createFromParcel(@NonNull Parcel parcel) {
            return new IntercomDevice(parcel);
        }

        @Override
        public IntercomDevice[] newArray(int size) {
            return new IntercomDevice[size];
        }
    };

    public String getAddress() {
        return this.mAddr;
    }

    @NonNull
    public String getDeviceName() {
        return this.mDeviceName;
    }

    public int getPriority() {
        return this.mPriority;
    }

    public String getSlot1Number() {
        return this.mSlot1;
    }

    public String getSlot2Number() {
        return this.mSlot2;
    }

    @Override
    public int describeContents() {
        // The parcel holds only an int and strings, with no file descriptors, so no content flags
        // are needed.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(this.mPriority);
        parcel.writeString(this.mDeviceName);
        parcel.writeString(this.mAddr);
        parcel.writeString(this.mSlot1);
        parcel.writeString(this.mSlot2);
    }

    public IntercomDevice(int priority, @NonNull String deviceName, String addr, String slot1, String slot2) {
        this.mPriority = priority;
        this.mDeviceName = deviceName;
        this.mAddr = addr;
        this.mSlot1 = slot1;
        this.mSlot2 = slot2;
    }

    /**
     * Must read in exactly the order writeToParcel writes: priority, name, address, slot 1, slot
     * 2.
     */
    private IntercomDevice(@NonNull Parcel parcel) {
        this.mPriority = parcel.readInt();
        this.mDeviceName = parcel.readString();
        this.mAddr = parcel.readString();
        this.mSlot1 = parcel.readString();
        this.mSlot2 = parcel.readString();
    }

    /**
     * Priority, name and address are required in the constructor; the slots stay empty strings
     * unless setSlot1 or setSlot2 is called, and each setter returns the builder for chaining.
     */
    public static final class Builder {
        private String mAddr;
        private String mDeviceName;
        private int mPriority;
        private String mSlot1 = "";
        private String mSlot2 = "";

        public Builder(int priority, @NonNull String deviceName, String addr) {
            this.mPriority = priority;
            this.mDeviceName = deviceName;
            this.mAddr = addr;
        }

        @NonNull
        public IntercomDevice build() {
            return new IntercomDevice(mPriority, mDeviceName, mAddr, mSlot1, mSlot2);
        }

        @NonNull
        public Builder setSlot1(String slot1) {
            this.mSlot1 = slot1;
            return this;
        }

        @NonNull
        public Builder setSlot2(String slot2) {
            this.mSlot2 = slot2;
            return this;
        }
    }
}
