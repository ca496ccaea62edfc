// Stand-in for the vendor utility library com.trans.phone.extuitls: runtime permission checks.
// Permission groups ("android.permission-group.X") stand for their permissions below.
// request() reports what is granted; it shows no system dialog (the stand-in has no activity).
// Shrunk/other names in callers: t()/permissionGroup() = permission(); f() = callback();
// b/Callback = FullCallback; v() = request(); r()/openAppSettings() = launchAppDetailsSettings();
// n() = isGranted(); hasContactsPermission(s)(context)/k(context) = isGranted(CONTACTS group);
// hasPhonePermissions(context)/p(activity) = isGranted(PHONE group).
package com.trans.phone.extuitls.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {
    private final Set<String> permissions;
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = expand(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String p : expand(permissions)) {
            if (AppUtils.getApp().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + AppUtils.getApp().getPackageName()));
        AppUtils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(p) ? granted : denied).add(p);
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(new ArrayList<>(), denied);
        }
    }

    private static Set<String> expand(String... names) {
        Set<String> out = new LinkedHashSet<>();
        for (String name : names) {
            switch (name) {
                case "android.permission-group.CONTACTS":
                    out.addAll(Arrays.asList(Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS));
                    break;
                case "android.permission-group.PHONE":
                    out.addAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
                            Manifest.permission.WRITE_CALL_LOG));
                    break;
                case "android.permission-group.STORAGE":
                    out.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    break;
                case "android.permission-group.MICROPHONE":
                    out.add(Manifest.permission.RECORD_AUDIO);
                    break;
                case "android.permission-group.CAMERA":
                    out.add(Manifest.permission.CAMERA);
                    break;
                case "android.permission-group.SMS":
                    out.addAll(Arrays.asList(Manifest.permission.SEND_SMS,
                            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS));
                    break;
                default:
                    out.add(name);
            }
        }
        return out;
    }

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }
}
