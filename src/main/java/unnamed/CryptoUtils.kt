/*
 * Runs AES in CTR mode without padding over byte arrays and strings: decryptHex turns hex text
 * into bytes, decrypts them and builds a string, while encryptHex encrypts the string's bytes and
 * returns hex. Failures inside encrypt and decrypt are logged and turned into an empty array
 * instead of an exception.
 */
package unnamed

import android.util.Log

object CryptoUtils {

    /**
     * 解密数据
     */
    fun decryptHex(data: String, aesKey: ByteArray): String {
        val bytes = HexUtils.hexString2Bytes(data)
        return StringUtils.bytesToString(decrypt(bytes, aesKey))
    }

    fun decrypt(data: ByteArray, aesKey: ByteArray): ByteArray {
        return runCatching {
            // A null result from EncryptUtils also becomes an empty array.
            EncryptUtils.decryptAES(
                data,
                aesKey,
                "AES/CTR/NoPadding",
                aesKey
            ) ?: ByteArray(0)
        }.onFailure {
            Log.e("INSDK", "decrypt: 解密失败:, onFailure", it)
        }.getOrDefault(byteArrayOf())
    }

    /**
     * 加密数据
     */
    fun encryptHex(data: String, aesKey: ByteArray): String {
        // toByteArray without an argument encodes as UTF-8.
        val bytes = data.toByteArray()
        return HexUtils.bytes2HexString(encrypt(bytes, aesKey))
    }

    fun encrypt(data: ByteArray, aesKey: ByteArray): ByteArray {
        return runCatching {
            EncryptUtils.encryptAES(
                data,
                aesKey,
                "AES/CTR/NoPadding",
                aesKey
            ) ?: ByteArray(0)
        }.onFailure {
            Log.e("INSDK", "encrypt: 加密失败:, onFailure", it)
        }.getOrDefault(byteArrayOf())
    }
}
