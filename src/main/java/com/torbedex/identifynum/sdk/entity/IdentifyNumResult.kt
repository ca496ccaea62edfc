package com.torbedex.identifynum.sdk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.AppContextHolder
import unnamed.MarkerNames

@Parcelize
data class IdentifyNumResult(
    /**
     * Phone number being queried.
     */
    val num: String,
    /**
     * Mark type.
     */
    val type: String,
    /**
     * Mark name.
     */
    val name: String,
    /**
     * Logo.
     */
    val logo: String,
    /**
     * Tag type.
     */
    val marker: String,
    /**
     * Tag name, see [markerDisplayName] for the displayed one.
     */
    val _markerName: String,
    /**
     * Description.
     */
    val description: String,
    /**
     * Authentication type.
     */
    val authType: Int,
    val tagNum: Int,
    /**
     * Tag name in multiple languages.
     */
    val nameMultiLanguage: String
) : Parcelable {
    /**
     * Tag name displayed.
     */
    val markerDisplayName: String get() {
        // Computed on every read from the application context. It is not a constructor property,
        // so it is never written to the parcel.
        val context = AppContextHolder.get().applicationContext
        return MarkerNames.getMarkerName(context, marker, _markerName)
    }

    companion object
}
