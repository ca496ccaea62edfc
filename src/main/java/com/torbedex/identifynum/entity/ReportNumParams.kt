/*
 * Parcelable data holder carrying a number, its fmNum, report type and name, detail text and
 * contact.
 */
package com.torbedex.identifynum.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportNumParams(
    val num: String,
    val fmNum: String,
    val reportType: Int,
    val reportName: String,
    val detail: String,
    val contact: String,
) : Parcelable
