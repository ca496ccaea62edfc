package unnamed

object HexUtils {
    @JvmStatic
    fun bytes2HexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /** Odd-length or non-hex text gives an empty array. */
    @JvmStatic
    fun hexString2Bytes(hex: String): ByteArray {
        if (hex.length % 2 != 0) return ByteArray(0)
        return runCatching { ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }
            .getOrDefault(ByteArray(0))
    }
}
