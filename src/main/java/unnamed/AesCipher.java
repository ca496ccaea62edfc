/*
 * Holds an AES/CBC/PKCS5Padding encrypting and decrypting cipher pair, both keyed from one byte
 * array with the same fixed IV, and encrypts UTF-8 strings with the first. If setup throws, the
 * error is logged and encrypt returns null instead of bytes.
 */
package unnamed;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public Cipher encryptCipher;
    public Cipher decryptCipher;

    public AesCipher(byte[] key) {
        byte[] iv = "abcdefghijk1mnop".getBytes();
        try {
            SecretKeySpec keySpecEnc = new SecretKeySpec(key, "AES");
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            this.encryptCipher.init(1, keySpecEnc, new IvParameterSpec(iv));
            SecretKeySpec keySpecDec = new SecretKeySpec(key, "AES");
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            this.decryptCipher.init(2, keySpecDec, new IvParameterSpec(iv));
        } catch (Exception e) {
            DefaultTagLogger.error(Log.getStackTraceString(e));
        }
    }

    public byte[] encrypt(String data) {
        Cipher cipher = this.encryptCipher;
        if (cipher != null) {
            try {
                // PKCS5 padding always adds at least one byte, so a 5-byte string gives 16 output
                // bytes and a 16-byte string gives 32.
                return cipher.doFinal(data.getBytes("UTF-8"));
            } catch (Exception e) {
                DefaultTagLogger.error(Log.getStackTraceString(e));
                // An encoding error or a cipher left uninitialized by a failed constructor both
                // end here as null.
                return null;
            }
        } else {
            return null;
        }
    }
}
