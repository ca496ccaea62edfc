/*
 * A Parcelable language entry with an ISO code, a display name and an integer support type,
 * rebuilt through the parcel constructor in the same order writeToParcel writes it.
 */
package com.transsion.aicore.llmclient

import android.os.Parcel
import android.os.Parcelable

data class LanguageData(
    val codeISO: String?,
    val name: String?,
    val supportType: Int,//语种支持的推理服务
) : Parcelable {
    /**
     * The read order must match writeToParcel: two strings, then an int; changing one side alone
     * would shift every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeISO)
        parcel.writeString(name)
        parcel.writeInt(supportType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            return LanguageData(parcel)
        }

        override fun newArray(size: Int): Array<LanguageData?> {
            return arrayOfNulls(size)
        }
    }
}
