package com.torbedex.identifynum.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

/** A ContentProvider that only reads and calls: inserts, updates and deletes change nothing. */
abstract class ContentProviderAdapter : ContentProvider() {
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
