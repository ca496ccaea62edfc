/*
 * Parcelable immutable bundle of num, fmNum, marker and markerName, plus an integer operType.
 */
package com.torbedex.identifynum.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MarkParams(
    val num: String,
    val fmNum: String,
    val marker: String,
    val markerName: String,
    val operType:Int
) : Parcelable
