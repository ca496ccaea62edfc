package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import com.trans.phone.extuitls.util.AppUtils;

/** Whether hand-gesture answering can run at all: it needs the front camera. */
public final class GestureAvailability {
    private GestureAvailability() {
    }

    /** True while a device policy turns the camera off for this user. */
    public static boolean isDisabled() {
        Context context = AppUtils.getApp();
        DevicePolicyManager dpm = context == null ? null : context.getSystemService(DevicePolicyManager.class);
        return dpm != null && dpm.getCameraDisabled(null);
    }
}
