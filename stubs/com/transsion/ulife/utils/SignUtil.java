// Stand-in for the vendor signing library (com.transsion.ulife.utils.SignUtil), whose keys and
// native code can't be had. It signs the same way on both sides of the caller-ID link: lower-case
// hex SHA-256 over the package name and every part in order, so a part changed gives another
// signature.
package com.transsion.ulife.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtil {
    private SignUtil() {
    }

    public static String sign(Context context, byte[]... parts) {
        return sign(context.getPackageName(), parts);
    }

    /** The same signature for a package name, as the server side computes it. */
    public static String sign(String packageName, byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(packageName.getBytes(StandardCharsets.UTF_8));
            for (byte[] part : parts) {
                digest.update(part);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
