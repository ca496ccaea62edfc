/*
 * Hex-string encryption and decryption extensions keyed by SignKeyUtil.roomKey.
 */
package unnamed

import com.torbedex.identifynum.util.SignKeyUtil

fun String.signKeyDecode(): String =
    CryptoUtils.decryptHex(this, SignKeyUtil.roomKey)

fun String.signKeyEncode(): String =
    CryptoUtils.encryptHex(this, SignKeyUtil.roomKey)
