package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Runtime permission checks. */
public final class PermissionHelper {

    private PermissionHelper() {}

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasRecordPermission(Context context) {
        return hasPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public static boolean hasCallPermission(Context context) {
        return hasPermissions(context, new String[]{Manifest.permission.CALL_PHONE});
    }
}
