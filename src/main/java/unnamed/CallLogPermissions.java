package unnamed;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.core.content.PermissionChecker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Runtime permission checks, and an in-process broadcast per permission that tells screens a
 * permission was just granted.
 */
public final class CallLogPermissions {
    private CallLogPermissions() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** PermissionChecker's result for the calling process with the given uid and package. */
    public static int checkPermission(Context context, String permission, int uid, String packageName) {
        return PermissionChecker.checkPermission(context, permission, Binder.getCallingPid(), uid, packageName);
    }

    public static boolean hasContactsPermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_CONTACTS);
    }

    public static void notifyPermissionGranted(Context context, String permission) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(permission));
    }

    public static void registerPermissionReceiver(Context context, BroadcastReceiver receiver,
            String permission) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, new IntentFilter(permission));
    }

    public static void unregisterPermissionReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
