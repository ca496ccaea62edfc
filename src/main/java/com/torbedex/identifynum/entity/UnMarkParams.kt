/*
 * Parcelable data holder bundling a number, its fmNum and an operType code.
 */
package com.torbedex.identifynum.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnMarkParams(
    val num: String,
    val fmNum: String,
    val operType: Int,
) : Parcelable
