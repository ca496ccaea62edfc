package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.contacts.R;
import com.android.contacts.model.Contact;
import com.transsion.widgetslib.dialog.PromptDialog;

/**
 * The contact detail's share dialog: shows the text the contact is shared as and, on "Share",
 * hands it to the system share sheet (ACTION_SEND, text/plain).
 */
public class ShareDialogBuilder {
    private final Activity activity;
    private final Contact contact;
    private final PromptDialog.Builder builder;
    private String message;

    public ShareDialogBuilder(Activity activity, Contact contact, ContactGroupData contactData) {
        this.activity = activity;
        this.contact = contact;
        this.builder = new PromptDialog.Builder(activity);
    }

    public ShareDialogBuilder setMessage(String message) {
        this.message = message;
        builder.setMessage(message);
        return this;
    }

    public PromptDialog show() {
        builder.setTitle(contact == null ? null : contact.getDisplayName());
        builder.setPositiveButton(R.string.menu_share, (dialog, which) -> share());
        builder.setNegativeButton(android.R.string.cancel, null);
        PromptDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, message);
        StartActivityUtils.startActivitySafely(activity, Intent.createChooser(send, null));
    }
}
