/*
 * Parcelable immutable bundle of six strings: num, fmNum, new and original names, remark and
 * contact.
 */
package com.torbedex.identifynum.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CorrectMarkParams(
    val num: String,
    val fmNum: String,
    val newName: String,
    val originalName: String,
    val remark: String,
    val contact: String,
) : Parcelable
