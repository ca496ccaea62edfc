package com.android.contacts.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the contacts and phone permissions a contacts screen needs, then starts that screen
 * again. A screen calls startPermissionActivityIfNeeded first thing and is closed if they lack.
 */
public class RequestPermissionsActivity extends Activity {
    public static final String EXTRA_PREVIOUS_INTENT = "previous_intent";
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.CALL_PHONE,
    };

    /** Starts this screen and closes the caller when a required permission is missing. */
    public static boolean startPermissionActivityIfNeeded(Activity activity) {
        if (missingPermissions(activity).isEmpty()) {
            return false;
        }
        Intent intent = new Intent(activity, RequestPermissionsActivity.class);
        intent.putExtra(EXTRA_PREVIOUS_INTENT, activity.getIntent());
        activity.startActivity(intent);
        activity.finish();
        return true;
    }

    private static List<String> missingPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            List<String> missing = missingPermissions(this);
            if (missing.isEmpty()) {
                restartPreviousScreen();
            } else {
                requestPermissions(missing.toArray(new String[0]), 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (missingPermissions(this).isEmpty()) {
            restartPreviousScreen();
        } else {
            finish();
        }
    }

    private void restartPreviousScreen() {
        Intent previous = getIntent().getParcelableExtra(EXTRA_PREVIOUS_INTENT);
        if (previous != null) {
            startActivity(previous);
        }
        finish();
    }
}
