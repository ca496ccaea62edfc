/*
 * Decrypts Base64 text that holds a 12-byte IV followed by AES-GCM ciphertext and its tag. decrypt
 * splits the decoded bytes and passes the IV to createCipher, which builds the key and sets up the
 * cipher.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesGcmUtils {
    /** Decrypts Base64 input whose first 12 bytes are the GCM IV. */
    public static String decrypt(String inputText, String keyStr) throws InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // Flag 2 is Base64.NO_WRAP. If fewer than 12 bytes are decoded, the next line gets a
        // negative array size and throws NegativeArraySizeException.
        byte[] decoded = Base64.decode(inputText, 2);
        byte[] iv = new byte[12];
        byte[] cipherText = new byte[decoded.length - 12];
        System.arraycopy(decoded, 0, iv, 0, 12);
        System.arraycopy(decoded, 12, cipherText, 0, cipherText.length);
        // Mode 2 is Cipher.DECRYPT_MODE.
        Cipher createCipher = createCipher(keyStr, 2, iv);
        // doFinal checks the 128-bit tag. For example, 40 decoded bytes give 12 IV bytes and 28
        // cipher bytes; 16 of those are the tag, which leaves 12 plaintext bytes. A wrong key or
        // altered data makes doFinal throw AEADBadTagException.
        return new String(createCipher.doFinal(cipherText));
    }

    public static Cipher createCipher(String keyStr, int mode, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key is the first 16 characters of keyStr. A shorter string makes substring throw,
        // and 16 ASCII characters give a 16-byte AES-128 key.
        byte[] bytes = keyStr.substring(0, 16).getBytes(StandardCharsets.UTF_8);
        cipher.init(mode, new SecretKeySpec(bytes, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
