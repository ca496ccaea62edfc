/*
 * Shares a contact through a system chooser, either as a vCard file or as formatted plain text,
 * with the work run on an AsyncTask. launchContactShare and launchTextShare call startTask with
 * mode 1 or 2. The task holds the helper only weakly and dispatches to shareContact or
 * shareTextContact from doInBackground. shareContact first copies the contact's vCard into the
 * cache directory and exposes it through a FileProvider URI. Only the latest task is tracked in
 * task, and starting a new one cancels a running one first.
 */
package unnamed;

import com.syteno.baselib.utils.ToastUtil;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.android.contacts.R$plurals;
import com.android.contacts.R$string;
import com.android.contacts.model.Contact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class ShareContactHelper {

    public final Activity activity;
    public final Contact contact;
    public ShareTask task;

    public ShareContactHelper(Activity activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    /**
     * Only a task that is running and not yet cancelled is interrupted and cleared; a pending or
     * finished task stays referenced until startTask replaces it.
     */
    public void cancelTask() {
        if (task != null && !task.isCancelled() && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
            task = null;
        }
    }

    public void startTask(int mode) {
        cancelTask();
        // Mode values other than 1 and 2 produce a task that does nothing.
        task = new ShareTask(this, mode);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The name is not sanitised here; shareContact replaces '/' beforehand so the name stays a
     * single path segment.
     */
    public final File getVCardFile(String filename) {
        return new File(activity.getCacheDir(), filename + ".vcf");
    }

    /**
     * Returns the FileProvider URI of the cached copy, or resourceUri itself when it is null or no
     * provider URI can be built. A failed copy is only logged, so the returned URI may point to an
     * empty or partial file.
     */
    public Uri getVCardFileUri(Uri resourceUri, String filename) {
        if (resourceUri == null) {
            return resourceUri;
        }
        // Copy the vCard into the cache dir so it can be shared through the FileProvider
        final File file = getVCardFile(filename);
        try (InputStream in = activity.getContentResolver().openInputStream(resourceUri);
             OutputStream out = new FileOutputStream(file)) {
            final byte[] buffer = new byte[8096];
            for (int bytesRead = 0; (bytesRead = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            LogUtils.logErrorThrowable("ShareContactHelper", "exception getVCardFilePathByUri ", e);
        }
        Uri shareFileUri;
        try {
            shareFileUri = FileProvider.getUriForFile(activity, activity.getString(R$string.contacts_file_provider_authority_config), file);
        } catch (Exception e) {
            LogUtils.logErrorThrowable("ShareContactHelper", "[getVCardFilePathByUri] [getUriForFile]", e);
            return resourceUri;
        }
        return shareFileUri;
    }

    public final void shareContact() {
        LogUtils.logDebug("ShareContactHelper", "[shareContact]");
        if (contact == null) {
            LogUtils.logError("ShareContactHelper", "shareContact: mContactData is null!");
            return;
        }
        // Share contact via Intent
        final String lookupKey = contact.getLookupKey();
        // The display name becomes the file name with '/' swapped for '_', e.g. "A/B" gives
        // A_B.vcf; an empty name gives .vcf.
        final Uri uri = getVCardFileUri(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey),
                TextUtils.isEmpty(contact.getDisplayName()) ? "" : contact.getDisplayName().replace('/', '_'));
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(ContactsContract.Contacts.CONTENT_VCARD_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        final Intent chooseIntent = Intent.createChooser(intent,
                activity.getResources().getQuantityString(R$plurals.title_share_via, 1));
        // When no activity can handle the chooser, a toast reports the error instead of the
        // exception propagating.
        try {
            ActivityStarter.startActivity(activity, chooseIntent);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(R$string.share_error);
        }
    }

    public void launchContactShare() {
        startTask(1);
    }

    public final void shareTextContact() {
        LogUtils.logDebug("ShareContactHelper", "[shareTextContact]");
        if (contact == null) {
            return;
        }
        // Builds the text body from the contact's text-share data and extras, with an empty string
        // as the second argument.
        final ContactTextFormatter mTextFormatter = new ContactTextFormatter(activity);
        final String tcontact = mTextFormatter.formatContact(contact.getTextShareData(), "", contact.getTextShareExtra());
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, tcontact);
        final Intent chooseIntent = Intent.createChooser(intent,
                activity.getResources().getQuantityString(R$plurals.title_share_via, 1));
        try {
            ActivityStarter.startActivity(activity, chooseIntent);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(R$string.share_error);
        }
    }

    public void launchTextShare() {
        startTask(2);
    }

    /**
     * Static and holding a WeakReference, so a pending task does not keep the helper, and through
     * it the Activity, from being collected.
     */
    public static class ShareTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<ShareContactHelper> shareRef;
        public final int mode;

        public ShareTask(ShareContactHelper shareContactHelper, int mode) {
            shareRef = new WeakReference<>(shareContactHelper);
            this.mode = mode;
        }

        @Override
        public Void doInBackground(Void... arg) {
            // Cancellation and the reference are checked once before dispatch; a cancel that
            // arrives after this point does not stop the share.
            if (isCancelled()) {
                LogUtils.logInfo("ShareContactHelper", "ShareTask doInBackground: isCancelled()");
            } else if (shareRef == null || shareRef.get() == null) {
                LogUtils.logInfo("ShareContactHelper", "ShareTask doInBackground weakReference is null");
            } else {
                if (mode == 1) {
                    shareRef.get().shareContact();
                } else if (mode == 2) {
                    shareRef.get().shareTextContact();
                }
            }
            return null;
        }
    }
}
