/*
 * Parcelable guide-card description combining display flags, media references, title and
 * description text, and up to two Action buttons, so it can travel through a Parcel.
 */
package com.transsion.globalguide

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GuideCardParams(
    val id: Int,
    val pkg: String,
    val showOnFullScreen: Boolean = false,
    val showOnKeyguard: Boolean = false,
    val animationFileName: String = "",
    val imageResId: Int = 0,
    val resType: Int = 0,
    val title: String,
    val description: String,
    val action1: Action?,
    val action2: Action?
) : Parcelable
