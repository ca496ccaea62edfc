package com.android.contacts.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Asks for the permission to read the call recordings (audio in MediaStore), then starts the
 * recordings screen again. The screen calls startPermissionActivityIfNeeded first thing.
 */
public class CallRecordRequestPermissionsActivity extends Activity {
    private static final String EXTRA_PREVIOUS_INTENT = "previous_intent";

    private static String requiredPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Starts this screen when the permission is missing; the caller is closed unless it is
     * the one to be called back (isCallerSelf).
     */
    public static boolean startPermissionActivityIfNeeded(Activity activity, boolean isCallerSelf) {
        if (activity.checkSelfPermission(requiredPermission()) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Intent intent = new Intent(activity, CallRecordRequestPermissionsActivity.class);
        intent.putExtra(EXTRA_PREVIOUS_INTENT, activity.getIntent());
        activity.startActivity(intent);
        if (!isCallerSelf) {
            activity.finish();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(new String[]{requiredPermission()}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (checkSelfPermission(requiredPermission()) == PackageManager.PERMISSION_GRANTED) {
            Intent previous = getIntent().getParcelableExtra(EXTRA_PREVIOUS_INTENT);
            if (previous != null) {
                startActivity(previous);
            }
        }
        finish();
    }
}
