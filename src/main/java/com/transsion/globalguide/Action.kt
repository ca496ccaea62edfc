/*
 * Parcelable button description holding a label, an optional PendingIntent, and hints for
 * multi-window launch and the target package.
 */
package com.transsion.globalguide

import android.app.PendingIntent
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Action(
    val text: String,
    val pendingIntent: PendingIntent? = null,
    var openInMultiWindow: Boolean? = false,
    val targetPackageName: String? = ""
) : Parcelable
