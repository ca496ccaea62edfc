/*
 * Derives signing material from the app's own signing certificate. The MD5 string of the first
 * signature is computed once and passed to SignUtil.sign, together with nonce and timestamp
 * strings. roomKey and deriveKey cut the signed string's bytes to 16. signData returns the signed
 * string whole. clientHeaderKey turns a device id, or a stored random UUID, into a stable
 * name-based UUID.
 */
package com.torbedex.identifynum.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.transsion.ulife.utils.SignUtil
import java.util.UUID
import unnamed.AppContextHolder
import unnamed.CryptoConstants
import unnamed.HashUtil
import unnamed.PrefsHelper

object SignKeyUtil {

    private val charset = CryptoConstants.CHARSET

    /**
     * The `!!` operators throw if there is no signature or the MD5 result is null; a failed lazy
     * initializer runs again on the next access.
     */
    private val signaturesMD5: String by lazy {
        val context = AppContextHolder.get().applicationContext
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES,
        )
        HashUtil.md5(packageInfo.signatures!![0].toByteArray())!!
    }

    private fun getDeviceId(): String? {
        val generator = CommonParamsGenerator.getInstance()
        return generator?.deviceId
    }

    val clientHeaderKey: String by lazy {
        // The id comes from the device id first, then from the stored value, then from a fresh
        // random UUID that is saved, so the key stays the same across restarts.
        var id = getDeviceId().orEmpty()
        if (id.isEmpty()) {
            id = PrefsHelper.get("clientHeaderKey").orEmpty()
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString()
                PrefsHelper.put("clientHeaderKey", id, true)
            }
        }
        // Gives a version-3 UUID, so the same id always maps to the same key.
        UUID.nameUUIDFromBytes(id.toByteArray(charset)).toString()
    }

    // Signs the four quarters of the signature digest and keeps the first 16 bytes
    val roomKey: ByteArray by lazy {
        synchronized(this) {
            // Uses integer division, so a 32-character digest splits into four 8-character parts;
            // the last part takes any remainder.
            val quarter = signaturesMD5.length / 4
            val context = AppContextHolder.get().applicationContext
            val signature = SignUtil.sign(
                context,
                signaturesMD5.substring(0, quarter).toByteArray(charset),
                signaturesMD5.substring(quarter, quarter * 2).toByteArray(charset),
                signaturesMD5.substring(quarter * 2, quarter * 3).toByteArray(charset),
                signaturesMD5.substring(quarter * 3).toByteArray(charset),
            )
            // Pads with zero bytes if the signature is shorter than 16 bytes and drops anything
            // past 16.
            signature.toByteArray(charset).copyOf(16)
        }
    }

    @Synchronized
    fun signData(data: ByteArray, nonce: String, ts: String): String {
        val context = AppContextHolder.get().applicationContext
        return SignUtil.sign(
            context,
            data,
            nonce.toByteArray(charset),
            ts.toByteArray(charset),
            signaturesMD5.toByteArray(charset),
        )!!
    }

    @Synchronized
    fun deriveKey(nonce: String, ts: String): ByteArray {
        val context = AppContextHolder.get().applicationContext
        val signature = SignUtil.sign(
            context,
            signaturesMD5.toByteArray(charset),
            nonce.toByteArray(charset),
            ts.toByteArray(charset),
            signaturesMD5.toByteArray(charset),
        )
        // Same truncation as roomKey, but the result varies with each nonce and ts pair.
        return signature.toByteArray(charset).copyOf(16)
    }

    fun generateUuid(): String = UUID.randomUUID().toString()

    fun currentTimestamp(): String = System.currentTimeMillis().toString()
}
