/*
 * Computes the MD5 digest of a file's bytes, either raw or as a hex string through HexUtils. A
 * null file, or any read or algorithm error, makes the raw result null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Util {
    public static byte[] computeMd5(final File file) {
        if (file == null) return null;
        DigestInputStream digestInputStream = null;
        try {
            final InputStream is = new FileInputStream(file);
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            digestInputStream = new DigestInputStream(is, messageDigest);
            byte[] buffer = new byte[1 << 18]; // 256kb
            while (digestInputStream.read(buffer) > 0) ;
            return digestInputStream.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            if (digestInputStream != null) {
                try {
                    digestInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    public static String computeMd5Hex(final File file) {
        return HexUtils.bytes2HexString(computeMd5(file));
    }
}
