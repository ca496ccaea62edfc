/*
 * Shared static helpers: an MD5 fingerprint of the app's first signing certificate, logging, and
 * posting or cancelling Runnables on the main thread or on one background thread named
 * Service-Connect. Both handlers are created on first use under the class lock. The remove methods
 * cancel only posts made to the same handler with the same Runnable instance.
 */
package com.transsion.common.service.conn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ToggleUtils {
    private static Handler sMainHandler = null;
    /**
     * Bound to the Service-Connect thread, which starts once and is never stopped; runnables
     * posted to it run one at a time, in order.
     */
    private static Handler sWorkHandler = null;

    public static String getRawSignature(Context context) {
        String pkgName = context.getPackageName();
        // Returns null when the package name is missing, the package has no signatures, or the
        // lookup or hashing fails.
        if (pkgName == null || pkgName.length() == 0) {
            return null;
        }
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length <= 0) {
                return null;
            }
            // Only the first signer is hashed; any other signers are ignored.
            Signature signature = packageInfo.signatures[0];
            byte[] signBytes = signature.toByteArray();
            return getSignValidString(signBytes);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    private static String getSignValidString(byte[] bytes) throws NoSuchAlgorithmException {
        // MD5 gives 16 bytes, so the result is 32 lowercase hex characters.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(bytes);
        return toHexString(messageDigest.digest());
    }

    /**
     * Synchronized so two threads arriving at once create only one handler.
     */
    private static synchronized void initMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static synchronized void initWorkHandler() {
        if (sWorkHandler == null) {
            HandlerThread workHandlerThread = new HandlerThread("Service-Connect", Process.THREAD_PRIORITY_DEFAULT);
            workHandlerThread.start();
            sWorkHandler = new Handler(workHandlerThread.getLooper());
        }
    }

    /**
     * Discards the message; only logError writes to logcat.
     */
    public static void logInfo(String msg) {
    }

    public static void logError(String msg) {
        Log.e("<TranService> ", msg);
    }

    public static void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0);
    }

    /**
     * Delay is in milliseconds; 0 still queues the runnable behind work already waiting on the
     * main thread.
     */
    public static void postRunnable(Runnable runnable, long delay) {
        initMainHandler();
        sMainHandler.postDelayed(runnable, delay);
    }

    public static void postWorkRunnable(Runnable runnable) {
        postWorkRunnable(runnable, 0);
    }

    public static void removeRunnable(Runnable runnable) {
        initMainHandler();
        sMainHandler.removeCallbacks(runnable);
    }

    public static void removeWorkRunnable(Runnable runnable) {
        initWorkHandler();
        sWorkHandler.removeCallbacks(runnable);
    }

    private static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        int i = 0;
        while (i < bytes.length) {
            // Masking with 0xFF makes the byte unsigned: byte -1 gives 255, printed "ff"; byte 10
            // gives "a", padded to "0a", so each byte takes two characters.
            String hex = Integer.toString(bytes[i] & 0xFF, 16);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            builder.append(hex);
            i += 1;
        }
        return builder.toString();
    }

    public static void postWorkRunnable(Runnable runnable, long delay) {
        initWorkHandler();
        sWorkHandler.postDelayed(runnable, delay);
    }

    /**
     * Also discards its message.
     */
    public static void logWarn(String msg) {
    }
}
