/*
 * Parcelable immutable bundle of num and fmNum with integer scene and ioType, Long duration and
 * startTime, and an optional version.
 */
package com.torbedex.identifynum.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class QueryParams(
    val num: String,
    val fmNum: String,
    val scene: Int,
    val ioType: Int,
    val duration: Long,
    val startTime: Long,
    val version: String = ""
) : Parcelable
