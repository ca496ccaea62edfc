package unnamed

import java.security.MessageDigest

object HashUtil {
    /** Lower-case hex MD5 of the bytes. */
    @JvmStatic
    fun md5(data: ByteArray): String? =
        runCatching { HexUtils.bytes2HexString(MessageDigest.getInstance("MD5").digest(data)) }.getOrNull()
}
