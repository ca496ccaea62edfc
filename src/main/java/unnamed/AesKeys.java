/*
 * Creates a fresh 128-bit AES key and encodes its 16 bytes as 32 uppercase hex characters, two per
 * byte.
 */
package unnamed;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AesKeys {
    /** Generates AES key and returns it as a hex string. */
    public static String generateAesKey() throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);
        SecretKey key =  kgen.generateKey();
        byte[] encoded = key.getEncoded();
        if (encoded == null) return "";

        StringBuffer strsbuf = new StringBuffer();
        for (int nb = 0; nb < encoded.length; nb++) {
            // Masking with 0xFF keeps negative bytes positive; byte 0x0A gives "a", which is
            // padded below to "0A".
            String strTemp = Integer.toHexString(encoded[nb] & 0xFF);
            if (strTemp.length() == 1) strsbuf.append("0");
            strsbuf.append(strTemp.toUpperCase());
        }
        return strsbuf.toString();
    }
}
