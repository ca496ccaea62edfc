/*
 * Pre-call step that, when call permission is missing, shows a long toast and then runs the host's
 * call action.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.android.dialer.callintent.CallIntentBuilder;
import com.sh.smart.caller.R;

/**
 * Pre-call check for phone permission.
 */
public class PhonePermissionPreCallCheck implements PreCallCheck {

    @Override
    public void onPreCall(CallIntentHost callIntentHost) {
        // When permission is present this method does nothing, so the host is run only on the
        // missing-permission path.
        if (!lacksPhonePermission(callIntentHost.getActivity(), callIntentHost.getBuilder())) {
            return;
        }
        // Display message
        Toast.makeText(callIntentHost.getActivity(),
                callIntentHost.getActivity().getString(R.string.pre_call_permission_check_no_phone_permission),
                Toast.LENGTH_LONG).show();
        // Execute
        callIntentHost.run();
    }

    @Override
    public void onDismiss() {
    }

    /**
     * The result comes only from PermissionHelper.hasCallPermission on the context; the builder
     * does not affect it.
     */
    public boolean lacksPhonePermission(Context context, CallIntentBuilder builder) {
        return !PermissionHelper.hasCallPermission(context);
    }
}
