package unnamed

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {
    @JvmStatic
    fun encryptAES(data: ByteArray, key: ByteArray, transformation: String, iv: ByteArray): ByteArray? =
        aes(Cipher.ENCRYPT_MODE, data, key, transformation, iv)

    @JvmStatic
    fun decryptAES(data: ByteArray, key: ByteArray, transformation: String, iv: ByteArray): ByteArray? =
        aes(Cipher.DECRYPT_MODE, data, key, transformation, iv)

    private fun aes(mode: Int, data: ByteArray, key: ByteArray, transformation: String, iv: ByteArray): ByteArray? {
        if (data.isEmpty() || key.isEmpty()) return null
        val cipher = Cipher.getInstance(transformation)
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv.copyOf(16)))
        return cipher.doFinal(data)
    }
}
