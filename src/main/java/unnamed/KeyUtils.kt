package unnamed

import android.os.Bundle
import android.telephony.PhoneNumberUtils

/**
 * Keys of the caller-ID engine: a number without separators (digits, a leading '+', '*' and '#').
 * The key is the number's fmNum (the store's primary key) and names its cache entry and callbacks.
 */
object KeyUtils {
    @JvmStatic
    fun normalizeKey(num: String): String = PhoneNumberUtils.normalizeNumber(num)

    /** The request's key; fills the bundle's "fmNum" when the client sent only "num". */
    @JvmStatic
    fun keyFromBundle(bundle: Bundle): String {
        val key = normalizeKey(bundle.getString("num").orEmpty())
        if (bundle.getString("fmNum").isNullOrEmpty()) {
            bundle.putString("fmNum", key)
        }
        return key
    }
}
