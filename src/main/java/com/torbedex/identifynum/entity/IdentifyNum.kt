/*
 * Parcelable immutable record for one number: type, name, logo, marker fields, description,
 * integer authType and tagNum, and nameMultiLanguage.
 */
package com.torbedex.identifynum.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class IdentifyNum(
    val num: String,
    val fmNum: String,
    val type: String,
    val name: String,
    val logo: String,
    val marker: String,
    val markerName: String,
    val description: String,
    val authType: Int,
    val tagNum: Int,
    val nameMultiLanguage: String,
) : Parcelable
