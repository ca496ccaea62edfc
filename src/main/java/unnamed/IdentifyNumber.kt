/*
 * Room entity for one row of identify_number_table, keyed by fm_num alone, so two rows sharing
 * fmNum but differing in num cannot coexist. Every field has a Kotlin default, so constructing it
 * with no arguments yields empty strings and zeros. The self_, correct_ and offline_ column groups
 * each carry their own name or marker fields and their own update time beside the base record's
 * update_time.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Only offline_name_multi_language declares a schema default of empty text, because Room does not
 * copy Kotlin parameter defaults into the table definition.
 */
@Entity(tableName = "identify_number_table", primaryKeys = ["fm_num"])
data class IdentifyNumber(
    @ColumnInfo(name = "num") val num: String = "",
    @ColumnInfo(name = "fm_num") val fmNum: String = "",
    @ColumnInfo(name = "name") val name: String = "",
    @ColumnInfo(name = "logo") val logo: String = "",
    @ColumnInfo(name = "marker") val marker: String = "",
    @ColumnInfo(name = "description") val description: String = "",
    @ColumnInfo(name = "auth_type") val authType: Int = 0,
    @ColumnInfo(name = "tag_num") val tagNum: Int = 0,
    @ColumnInfo(name = "update_version") val updateVersion: String = "",
    @ColumnInfo(name = "expire_duration") val expireDuration: Long = 0,
    @ColumnInfo(name = "update_time") val updateTime: Long = 0,
    @ColumnInfo(name = "self_marker") val selfMarker: String = "",
    @ColumnInfo(name = "self_marker_name") val selfMarkerName: String = "",
    @ColumnInfo(name = "self_oper_type") val selfOperType: Int = 0,
    @ColumnInfo(name = "self_update_time") val selfUpdateTime: Long = 0,
    @ColumnInfo(name = "correct_new_name") val correctNewName: String = "",
    @ColumnInfo(name = "correct_original_name") val correctOriginalName: String = "",
    @ColumnInfo(name = "correct_remark") val correctRemark: String = "",
    @ColumnInfo(name = "correct_contact") val correctContact: String = "",
    @ColumnInfo(name = "correct_update_Time") val correctUpdateTime: Long = 0,
    @ColumnInfo(name = "offline_name") val offlineName: String = "",
    @ColumnInfo(name = "offline_marker") val offlineMarker: String = "",
    @ColumnInfo(name = "offline_update_version") val offlineUpdateVersion: String = "",
    @ColumnInfo(name = "offline_update_time") val offlineUpdateTime: Long = 0,
    @ColumnInfo(name = "offline_name_multi_language", defaultValue = "") val offlineNameMultiLanguage: String = ""
)
