/*
 * Deletes contact groups after the user confirms. The static helpers show a prompt and then delete
 * the Groups row through the ContentResolver on a background task, then send a local
 * "groupDeleted" broadcast. The fragment form reads groupId, subId and label from its arguments
 * and starts a SIM or ContactSaveService deletion service.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.contacts.ContactSaveService;
import com.android.contacts.R$color;
import com.android.contacts.R$string;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.widgetslib.dialog.PromptDialog;

public class GroupDeleteDialog extends DialogFragment {
    /**
     * Starts at the default subscription and is replaced by the "subId" argument in
     * onCreateDialog.
     */
    public int subId = SettingsUtils.getDefaultSubId();

    public static void deleteGroup(final Activity activity, final long groupId) {
        // Deletes at once, with no confirmation; confirmDeleteGroup calls this from its positive
        // button.
        deleteGroupInBackground(activity, groupId);
    }

    public static void confirmDeleteGroup(final Activity activity, final long groupId) {
        // A null activity shows no dialog at all.
        if (activity == null) {
            return;
        }
        // Uses the only_delete_group text without a label argument, unlike onCreateDialog.
        String message = activity.getString(R$string.only_delete_group);
        PromptDialog.Builder builder = new PromptDialog.Builder(activity);
        builder.setMessage(message).setPositiveButton(activity.getString(R$string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                GroupDeleteDialog.deleteGroup(activity, groupId);
            }
        }).setNegativeButton(activity.getString(R$string.cancel), null);
        PromptDialog dialog = builder.create();
        dialog.show();
        // -1 is DialogInterface.BUTTON_POSITIVE; it is colored red after show().
        dialog.getButton(-1).setTextColor(activity.getResources().getColor(R$color.os_red_basic_color, null));
    }

    public static void deleteGroupInBackground(final Activity activity, final long groupId) {
        ThreadUtils.execute(new ThreadUtils.Task<Void>() {
            @Override
            @Nullable
            public Void doInBackground() {
                // With a null activity or application context, nothing is deleted. The task still
                // returns null, just as it does after a deletion.
                if (activity != null && activity.getApplicationContext() != null) {
                    Uri groupUri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId);
                    activity.getApplicationContext().getContentResolver().delete(groupUri, null, null);
                    return null;
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Void result) {
                // Checks the activity again, so a null activity sends no broadcast. Otherwise
                // receivers registered for "groupDeleted" in this process are told.
                if (activity != null && activity.getApplicationContext() != null) {
                    Intent intent = new Intent("groupDeleted");
                    LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
                }
            }
        });
    }

    public void startGroupDeletion() {
        long groupId = getArguments().getLong("groupId");
        int subscriptionId = getArguments().getInt("subId");
        // A positive subId sends deletion through the SIM intent, which also carries the label.
        // Zero, a negative value or a missing key (getInt gives 0) uses ContactSaveService
        // instead. This reads the argument, not the subId field.
        if (subscriptionId > 0) {
            Intent intent = SimIntents.createDeleteGroupIntent(getActivity(), groupId, subscriptionId, getArguments().getString("label"));
            getActivity().startService(intent);
            return;
        }
        Intent intent = ContactSaveService.createGroupDeletionIntent(getActivity(), groupId);
        getActivity().startService(intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        String label = getArguments().getString("label");
        // Inserts the group label into the confirmation text.
        String message = getActivity().getString(R$string.only_delete_group, new Object[]{label});
        this.subId = getArguments().getInt("subId");
        PromptDialog.Builder builder = new PromptDialog.Builder(getActivity());
        builder.setMessage(message).setPositiveButton(getString(R$string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                GroupDeleteDialog.this.startGroupDeletion();
            }
        }).setNegativeButton(getString(R$string.cancel), null);
        PromptDialog dialog = builder.create();
        // The dialog is shown here before it is returned, so the positive button can be colored.
        dialog.show();
        dialog.getButton(-1).setTextColor(getResources().getColor(R$color.os_red_basic_color, null));
        return dialog;
    }
}
