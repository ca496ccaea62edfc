package unnamed

object StringUtils {
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String = String(bytes, CryptoConstants.CHARSET)
}
