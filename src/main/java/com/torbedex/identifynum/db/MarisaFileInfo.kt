/*
 * Room row keyed by url, storing a file's MD5 and creation time, and Parcelable so Android
 * components can pass it along.
 */
package com.torbedex.identifynum.db

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Entity(tableName = "marisa_file_info_table", primaryKeys = ["url"])
@Parcelize
data class MarisaFileInfo(
    @ColumnInfo(name = "url") val url: String = "",
    @ColumnInfo(name = "file_md5") val fileMd5: String = "",
    @ColumnInfo(name = "create_time") val createTime: Long = 0,
) : Parcelable {
    /**
     * A url ending in /dir/b.dat gives b.dat; with no path segment, fileMd5 is used.
     */
    fun getFileName() = Uri.parse(url).lastPathSegment ?: fileMd5
}
