package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.android.contacts.R;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.widgetslib.dialog.PromptDialog;

/**
 * The contact detail's delete action: asks, deletes the contact behind the lookup URI off the
 * main thread, and closes the screen when finishWhenDone is set. The user's own profile is never
 * deleted this way.
 */
public final class ContactNavigator {
    private ContactNavigator() {
    }

    public static void openContact(Activity activity, Uri contactUri, boolean finishWhenDone, boolean isProfile) {
        if (activity == null || contactUri == null || isProfile) {
            return;
        }
        new PromptDialog.Builder(activity)
                .setMessage(R.string.delete_multi_dialog_msg_one)
                .setPositiveButton(R.string.delete, (dialog, which) -> delete(activity, contactUri, finishWhenDone))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    private static void delete(Activity activity, Uri contactUri, boolean finishWhenDone) {
        ThreadUtils.execute(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                return activity.getContentResolver().delete(contactUri, null, null);
            }

            @Override
            public void onSuccess(Integer deleted) {
                if (finishWhenDone && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
    }
}
