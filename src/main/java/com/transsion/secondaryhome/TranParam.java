/*
 * Carries a list of arbitrary values and a String-to-Integer map across a Parcel. writeToParcel
 * tags each value with an int: 1 for Serializable, 2 for Parcelable and 0 for anything else. The
 * Parcel constructor reads those tags back in the same order and then reads the map, so changing
 * the order on either side breaks the other.
 */
package com.transsion.secondaryhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.transsion.secondaryhome.common.KolunKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

@KolunKeep
public class TranParam implements Parcelable {

    /**
     * These tag values are shared by writeToParcel and the Parcel constructor; the third tag, 0,
     * is read back as a null entry.
     */
    public final int defaultType = 1;
    public final int defaultLevel = 2;
    public HashMap<String, Integer> params = new HashMap<>();
    public ArrayList<Object> values = new ArrayList<>();

    public TranParam() {
    }

    public TranParam(Parcel in) {
        int size = in.readInt();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int type = in.readInt();
                if (type == defaultType) {
                    values.add(in.readSerializable());
                } else if (type == defaultLevel) {
                    values.add(in.readParcelable(TranParam.class.getClassLoader()));
                } else {
                    values.add(null);
                }
            }
        }
        params = in.readHashMap(TranParam.class.getClassLoader());
    }

    public static final Creator<TranParam> CREATOR = new Creator<TranParam>() {
        @Override
        public TranParam createFromParcel(Parcel in) {
            return new TranParam(in);
        }

        @Override
        public TranParam[] newArray(int size) {
            return new TranParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(values.size());
        for (Object value : values) {
            // Serializable is tested first, so a value that is both Serializable and Parcelable
            // goes through serialization. A null value fails both tests and gets tag 0. Example:
            // values ["a", null] writes 2, then 1 and "a", then 0, then the map.
            if (value instanceof Serializable) {
                parcel.writeInt(defaultType);
                parcel.writeSerializable((Serializable) value);
            } else if (value instanceof Parcelable) {
                parcel.writeInt(defaultLevel);
                parcel.writeParcelable((Parcelable) value, flags);
            } else {
                parcel.writeInt(0);
            }
        }
        parcel.writeMap(params);
    }

}
