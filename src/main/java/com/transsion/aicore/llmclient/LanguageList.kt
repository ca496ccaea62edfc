/*
 * A Parcelable wrapper around a nullable list of LanguageData, sent across as a typed list whose
 * elements are built by LanguageData's CREATOR.
 */
package com.transsion.aicore.llmclient

import android.os.Parcel
import android.os.Parcelable

//  类似json格式定义,文本允许使用的语种定义
//   [
//        {
//            "codeISO": "en",
//            "name": "English"
//        },
//        {
//            "codeISO": "fr",
//            "name": "French"
//        },
//    ]
data class LanguageList(
    val languageList: List<LanguageData>?
) : Parcelable {
    /**
     * createTypedArrayList rebuilds each element through LanguageData.CREATOR, and a null list
     * written by writeTypedList comes back as null rather than empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(LanguageData.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(languageList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageList> {
        override fun createFromParcel(parcel: Parcel): LanguageList {
            return LanguageList(parcel)
        }

        override fun newArray(size: Int): Array<LanguageList?> {
            return arrayOfNulls(size)
        }
    }
}
