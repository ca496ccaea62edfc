/*
 * Parcelable value object carrying three strings (package, class and service name) so they can be
 * passed across a binder call; it is written and rebuilt field by field.
 */
package com.transsion.kolun.oxygenbus.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceEntity implements Parcelable {
    private String packageName;
    private String className;
    private String serviceName;
    public ServiceEntity(String packageName, String className, String serviceName) {
        this.packageName = packageName;
        this.className = className;
        this.serviceName = serviceName;
    }

    public String getClassName() {
        return this.className;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. Reordering
        // either side would silently swap the three names on the receiving end.
        dest.writeString(this.packageName);
        dest.writeString(this.className);
        dest.writeString(this.serviceName);
    }

    /**
     * Creator used by Parcel to rebuild instances and arrays; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ServiceEntity> CREATOR = new Creator<ServiceEntity>() {
        @Override
        public ServiceEntity createFromParcel(Parcel source) {
            return new ServiceEntity(source);
        }

        @Override
        public ServiceEntity[] newArray(int size) {
            return new ServiceEntity[size];
        }
    };
    /**
     * Reads the strings back in package, class, service order, the same order writeToParcel wrote
     * them.
     */
    public ServiceEntity(Parcel source) {
        this.packageName = source.readString();
        this.className = source.readString();
        this.serviceName = source.readString();
    }
}
