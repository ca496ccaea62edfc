/*
 * Pairs a title string, empty by default, with a vector image.
 */
package com.transsion.syteno.app.bean

import android.graphics.drawable.VectorDrawable

data class PopupWindowDate(
    val title: String = "",
    val img: VectorDrawable
)
