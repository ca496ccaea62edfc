package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.android.contacts.R;
import com.syteno.baselib.utils.ToastUtil;

/**
 * The contact detail's Duo (tachyon) video call entry: load() checks that the Duo app is there;
 * a tap on the entry starts a Duo call to the shown number.
 */
public class TachyonHelper {
    static final String PACKAGE = "com.google.android.apps.tachyon";
    static final String ACTION_CALL = "com.google.android.apps.tachyon.action.CALL";

    private Context context;
    private String number;
    private boolean available;

    public TachyonHelper(Context context) {
        this.context = context;
    }

    /** The number shown on the entry (the chosen SIM's index picks it from numbers). */
    public void setNumbers(String displayNumber, String[] numbers) {
        this.number = displayNumber;
    }

    public void load() {
        if (context == null) {
            return;
        }
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            available = true;
        } catch (PackageManager.NameNotFoundException e) {
            available = false;
        }
    }

    public View.OnClickListener getClickListener() {
        return v -> {
            if (context == null || number == null) {
                return;
            }
            if (!available) {
                ToastUtil.showToast(R.string.missing_app);
                return;
            }
            Intent intent = new Intent(ACTION_CALL, Uri.fromParts("tel", number, null));
            intent.setPackage(PACKAGE);
            StartActivityUtils.startActivitySafely(context, intent);
        };
    }

    public void release() {
        context = null;
    }
}
