/*
 * Adds, removes and checks numbers in the platform blocked-numbers provider. blockNumber and
 * unblockNumber both pass the number through getCountryIso and formatToE164. blockNumber stores
 * the E.164 form when formatting succeeds. unblockNumber matches rows under both the raw and the
 * E.164 form. isBlocked asks BlockedNumberContract directly. Failures, including the
 * SecurityException raised when the app may not use the provider, come back as false instead of
 * being thrown.
 */
package unnamed

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Build
import android.provider.BlockedNumberContract
import android.telephony.PhoneNumberUtils
import android.text.TextUtils

import androidx.annotation.RequiresApi

object BlockedNumbersManager {
    @RequiresApi(Build.VERSION_CODES.N)
    fun unblockNumber(context: Context, number: String?): Boolean {
        val contentResolver = context.contentResolver
        var success: Boolean
        if (number == null) {
            return false
        }
        val countryIso = getCountryIso(context)
        val e164 = formatToE164(number, countryIso)
        try {
            // Deletes rows whose original number equals the raw input. When the E.164 form is
            // non-empty, it also deletes rows whose e164_number or original_number equals that
            // form. The ?2 != '' guard stops an empty E.164 string from matching rows that have
            // empty columns.
            contentResolver.delete(
                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                "original_number=?1 OR (?2 != '' AND (e164_number=?2 OR original_number=?2))",
                arrayOf(number, e164)
            )
            success = true
        } catch (e: SecurityException) {
            success = false
        }
        return success
    }

    fun getCountryIso(context: Context?): String {
        val regionInfo = RegionInfo.fromContext(context!!)!!
        val simCountryIso = regionInfo.countryIso
        StringBuilder().append("getCurrentCountryIso=").append(simCountryIso)
        return simCountryIso
    }

    fun formatToE164(rawNumber: String?, currentCountryIso: String?): String {
        // Input containing '@' is returned unchanged. Null or empty input gives an empty string,
        // and so does a number the platform cannot format.
        if (rawNumber?.contains("@") == true) { //特殊处理邮件号码
            return rawNumber
        }
        if (TextUtils.isEmpty(rawNumber)) {
            return ""
        }
        return PhoneNumberUtils.formatNumberToE164(rawNumber, currentCountryIso) ?: ""
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun blockNumber(context: Context, number: String?, displayName: String?): Boolean {
        StringBuilder().append("trace-->blocknumber: ").append(displayName)

        var success: Boolean
        if (TextUtils.isEmpty(number)) {
            return false
        }
        // 检查是否支持BLOCKED_NUMBERS_COLUMN_NUMBER_NAME列
        var supportsNumberName = false
        // The provider is queried only when there is a name to store; the cursor's columns show
        // whether number_name exists.
        if (!TextUtils.isEmpty(displayName)) {
            val contentResolver = context.contentResolver
            val query = try {
                contentResolver.query(
                    BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    null,
                    null,
                    null,
                    null
                )
            } catch (e: SecurityException) {
                // Not the default phone app
                return false
            }
            query.use { cursor ->
                supportsNumberName =
                    cursor != null && cursor.getColumnIndex("number_name") != -1
            }
        }
        val countryIso = getCountryIso(context)
        val e164Number = formatToE164(number, countryIso)
        // Falls back to the raw number when E.164 formatting yields an empty string.
        val insertNumber = if (!TextUtils.isEmpty(e164Number)) e164Number else number
        val ops = ArrayList<ContentProviderOperation>()
        // 构建插入操作
        var insertOpBuilder = ContentProviderOperation.newInsert(BlockedNumberContract.BlockedNumbers.CONTENT_URI)
            .withValue("original_number", insertNumber)

        // 如果支持名称列，则添加回填的联系人名称
        if (supportsNumberName) {
            insertOpBuilder = insertOpBuilder.withValue("number_name", displayName)
        }

        val insertOp = insertOpBuilder.build()
        ops.add(insertOp)

        try {
            // Applies the single insert as a batch on the blocked-number authority; any exception
            // becomes false.
            context.contentResolver.applyBatch("com.android.blockednumber", ops)
            success = true
        } catch (e: Exception) {
            success = false
        }
        StringBuilder().append("insertStatus:").append(success)

        return success
    }


    fun isBlocked(context: Context?, number: String?): Boolean {
        var b = false
        try {
            // A null number counts as not blocked, and any caught exception also leaves the result
            // false.
            if (number != null && BlockedNumberContract.isBlocked(context, number)) {
                b = true
            }
        } catch (ignored: SecurityException) {
            // no permission
        } catch (ex: IllegalArgumentException) {
        } catch (ignored: Exception) {
            StringBuilder().append("isBlocked: Unknown Exception: ").append(ignored)
        }
        return b
    }
}
