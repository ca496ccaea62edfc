/*
 * Carries out actions from a contact detail screen for its hosting activity: editing or adding a
 * contact, picking a ringtone, toggling auto call recording, pinning a launcher shortcut, opening
 * recording and summary lists, and reshaping the card entry lists shown for a contact. The
 * activity is held only through a weak reference and cast by getActivity. RecordingStateTask reads
 * whether the contact is on the auto-record list, stores it in autoRecording and reports it to the
 * ResultListener. ShortcutTask checks for and creates a launcher shortcut. release cancels running
 * tasks and drops the listener.
 */
package unnamed;

import com.syteno.baselib.utils.ToastUtil;
import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.SubscriptionInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.os.BuildCompat;

import com.android.contacts.ContactSaveService;
import com.android.contacts.R;
import com.android.contacts.group.GroupMetaData;
import com.android.contacts.model.Contact;
import com.android.contacts.model.RawContact;
import com.android.contacts.quickcontact.callSummary.QuickSummaryFileListActivity;
import com.android.contacts.quickcontact.callrecord.QuickRecordingFileListActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ContactActions {
    /**
     * Tag shared by the log lines of this class and its two task classes.
     */
    public static final String logTag = "ee0";
    /**
     * Weak, so this object and its tasks do not keep the activity alive; once it is collected,
     * getActivity returns null.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Latest recording-state task; startRecordingStateCheck replaces it, and cancelRecordingTask
     * clears it only when it was running.
     */
    public RecordingStateTask recordingTask;
    /**
     * Ringtone kept as a string, set by updateRingtone or setRingtoneUri and parsed back by
     * pickRingtone to preselect the current choice.
     */
    public String ringtoneUri;
    /**
     * Receives recording-state results; release sets it to null, after which onPostExecute
     * delivers nothing.
     */
    public ResultListener listener;
    public ShortcutTask shortcutTask;
    /**
     * Cached auto-record flag for the current contact, written by RecordingStateTask on its
     * background thread and flipped by toggleAutoRecording.
     */
    public boolean autoRecording;

    /**
     * Called on the main thread by RecordingStateTask: onResult gets the flag, and onFinished
     * follows only when the task was started with notifyFinished true.
     */
    public interface ResultListener {
        void onResult(boolean autoRecord);

        void onFinished();
    }

    public ContactActions(Context activity, ResultListener listener) {
        this.contextRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    /**
     * Casts the held context to Activity, so it returns null once the reference is cleared and
     * throws ClassCastException if the constructor received a non-Activity context.
     */
    public final Activity getActivity() {
        return (Activity) this.contextRef.get();
    }

    public final ResultListener getCallbackListener() {
        return this.listener;
    }

    /**
     * Background lookup of the contact's auto-record state. It holds the owner weakly, so a closed
     * screen can be collected while the task runs.
     */
    public static class RecordingStateTask extends AsyncTask<Void, Void, Boolean> {
        public final Contact contact;
        public final WeakReference<ContactActions> activityRef;
        public final boolean notifyFinished;

        /**
         * notifyFinished decides whether onFinished follows onResult; toggleAutoRecording passes
         * false.
         */
        public RecordingStateTask(ContactActions actions, Contact contact, boolean notifyFinished) {
            this.activityRef = new WeakReference<>(actions);
            this.contact = contact;
            this.notifyFinished = notifyFinished;
        }

        @Override
        public Boolean doInBackground(Void... voidArr) {
            // A cancelled task skips the store lookup; AsyncTask then calls onCancelled instead of
            // onPostExecute, so this false never reaches the listener.
            if (isCancelled()) {
                ContactsLogger.logInfo(ContactActions.logTag, "doInBackground: isCancelled()");
                return Boolean.FALSE;
            } else if (this.activityRef == null || activityRef.get() == null) {
                ContactsLogger.logInfo(ContactActions.logTag, "doInBackground mActivity is null");
                return Boolean.FALSE;
            } else {
                Activity activity = activityRef.get().getActivity();
                if (contact != null && activity != null) {
                    // The contact id, not a phone number, is the key in the auto-record store;
                    // toggleAutoRecording writes under the same key.
                    String key = Long.toString(this.contact.getId());
                    boolean isAutoRecording = AutoRecordNumberStore.isAutoRecordNumber(activity.getApplicationContext(), key);
                    activityRef.get().autoRecording = isAutoRecording;
                    return activityRef.get().autoRecording;
                }
                // Without a contact or an activity, the previously cached flag is returned
                // unchanged.
                return activityRef.get().autoRecording;
            }
        }

        @Override
        public void onPostExecute(Boolean autoRecord) {
            super.onPostExecute(autoRecord);
            // Runs on the main thread; nothing is delivered if the owner was collected or release
            // cleared the listener.
            if (activityRef != null && activityRef.get() != null) {
                ResultListener resultListener = activityRef.get().getCallbackListener();
                if (resultListener == null) {
                    return;
                }
                resultListener.onResult(autoRecord);
                if (notifyFinished) {
                    resultListener.onFinished();
                }
            } else {
                ContactsLogger.logInfo(ContactActions.logTag, "onPostExecute mActivity is null or cancel");
            }
            return;
        }
    }

    /**
     * Background check-and-create of a launcher shortcut; any Exception is logged and swallowed,
     * and the task completes with null.
     */
    public static class ShortcutTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<ContactActions> activityRef;
        public Contact contact;

        public ShortcutTask(ContactActions actions, Contact contact) {
            this.activityRef = new WeakReference<>(actions);
            this.contact = contact;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            if (isCancelled()) {
                ContactsLogger.logInfo(ContactActions.logTag, "CreateShortcutTask doInBackground: isCancelled()");
                return null;
            } else if (activityRef == null || activityRef.get() == null) {
                ContactsLogger.logInfo(ContactActions.logTag, "CreateShortcutTask doInBackground mActivity is null");
                return null;
            } else {
                try {
                    if (activityRef.get().isShortcutCreatable(contact)) {
                        activityRef.get().createLauncherShortcut(contact);
                    }
                } catch (Exception e) {
                    ContactsLogger.logErrorThrowable(logTag, "Exception: ", e);
                }
                return null;
            }
        }
    }

    /**
     * Returns false for null, the user's own profile, directory entries, and contacts whose
     * indicator is zero or more. On O and later the answer is whether ShortcutManager supports pin
     * requests. Before O it is true only when at least one broadcast receiver handles the
     * install-shortcut action.
     */
    public boolean isShortcutCreatable(Contact contact) {
        boolean creatable = false;
        if (contact != null && !contact.isUserProfile() && !contact.isDirectoryEntry()) {
            if (contact.getIndicator() >= 0) {
                ContactsLogger.logDebug(logTag, "[isShortcutCreatable()] contact indicator: " + contact.getIndicator());
                return false;
            }
            if (BuildCompat.isAtLeastO()) {
                return ((ShortcutManager) getActivity().getSystemService(Context.SHORTCUT_SERVICE)).isRequestPinShortcutSupported();
            }
            // Before O, a launcher must accept the legacy install-shortcut broadcast
            Intent intent = new Intent();
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            List<ResolveInfo> receivers = getActivity().getPackageManager().queryBroadcastReceivers(intent, 0);
            if (receivers != null && receivers.size() > 0) {
                creatable = true;
            }
        }
        return creatable;
    }

    /**
     * Cancels both tasks before dropping the listener; call it when the host is torn down.
     */
    public void release() {
        cancelShortcutTask();
        cancelRecordingTask();
        listener = null;
    }

    /**
     * Stores the new ringtone string first so a later pickRingtone preselects it, then asks
     * ContactSaveService to write it to contactUri.
     */
    public void updateRingtone(final Uri changedUri, final Uri contactUri) {
        ringtoneUri = UriUtils.uriToString(changedUri);
        Intent updateContactIntent = ContactSaveService.createSetRingtone(getActivity(), contactUri, ringtoneUri);
        getActivity().startService(updateContactIntent);
    }

    public void insertNewContact(@NonNull final Context context, final String number, final String name) {
        // Opens the contact editor for a new contact prefilled with number and name; the extra
        // asks the editor to finish once saving completes.
        final Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra("account_type", 0);
        // setFlags replaces any earlier flags; FLAG_ACTIVITY_FORWARD_RESULT hands a result request
        // made to the calling activity on to the editor.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        StartActivityUtils.startActivitySafely(context, intent);
    }

    /**
     * Moves matching entries out of list. An entry matches when its header equals the
     * os_contact_duo_name string or its mime type contains the tachyon phone type. list is changed
     * in place, and the removed entries are returned in their original order.
     */
    public List<CardData> extractDuoEntries(List<CardData> list) {
        List<CardData> duoEntries = new ArrayList<>();
        String duoName = getActivity().getString(R.string.os_contact_duo_name);
        for (CardData entry : list) {
            String mimeType = null;
            if (!(entry.getDataKind() == null)) {
                mimeType = entry.getDataKind().getMimeType();
            }
            if (duoName.equals(entry.getHeader()) || mimeType != null && mimeType.contains("vnd.android.cursor.item/com.google.android.apps.tachyon.phone")) {
                duoEntries.add(entry);
            }
        }
        list.removeAll(duoEntries);
        return duoEntries;
    }

    /**
     * Strips group-membership entries from each inner list of thirdGroup, in place. Entries match
     * by the contact_group header or the group_membership mime type. groupEntries is reused and
     * cleared for each inner list.
     */
    public void removeGroupEntries(ContactGroupData contactData) {
        if (contactData != null && contactData.thirdGroup != null) {
            List groupEntries = new ArrayList();
            List<List<CardData>> list = contactData.thirdGroup;
            String groupHeader = getActivity().getString(R.string.contact_group);
            for (List<CardData> entries : list) {
                if (entries != null) {
                    groupEntries.clear();
                    for (CardData entry : entries) {
                        if (entry != null) {
                            // Entries that match neither the header nor the mime type are kept.
                            if ((!groupHeader.equals(entry.getHeader())) && ((entry.getDataKind() == null) || (!"vnd.android.cursor.item/group_membership".equals(entry.getDataKind().getMimeType())))) {
                                continue;
                            }
                            groupEntries.add(entry);
                        }
                    }
                    entries.removeAll(groupEntries);
                }
            }
        }
    }

    /**
     * Adds a single-entry group holding the phonetic name when it is requested and non-empty. It
     * goes at index 1 if the first group starts with a nickname entry, otherwise at index 0.
     * Example: [[nickname],[email]] becomes [[nickname],[phonetic],[email]]. contactData must be
     * non-null. When thirdGroup is null, a new list is created and returned but not stored back
     * into contactData.
     */
    public List<List<CardData>> insertNameEntry(ContactGroupData contactData, Contact contact, boolean showPhoneticName) {
        List<List<CardData>> list = contactData.thirdGroup;
        String phoneticName = contact.getPhoneticName();
        if (showPhoneticName && !TextUtils.isEmpty(phoneticName)) {
            CardData entry = new CardData(-1, null, contextRef.get().getResources().getString(R.string.name_phonetic), phoneticName, null, null, null, null, null, null, null, null, false, false, new DataKind(phoneticName, contextRef.get().getString(R.string.name_phonetic), null, -1L, false), null, null, null, 1, null, true, 0);
            List<CardData> phoneticGroup = new ArrayList<>();
            phoneticGroup.add(entry);
            if (list == null) {
                list = new ArrayList<>();
            }
            // Keep the nickname group first when present
            if (list.size() > 0 && list.get(0).size() > 0 && list.get(0).get(0).getHeader().equals(contextRef.get().getString(R.string.header_nickname_entry))) {
                list.add(1, phoneticGroup);
            } else {
                list.add(0, phoneticGroup);
            }
        }
        return list;
    }

    /**
     * Flattens secondGroup into one list and takes out the three messaging-app entry sets by mime
     * type or header. With contactCardLayoutEnabled they are put back at the front. Otherwise they
     * are left out of the result. A null contactData gives an empty list.
     */
    public List<CardData> getMessagingEntries(ContactGroupData contactData, boolean contactCardLayoutEnabled) {
        ArrayList entries = new ArrayList();
        if (contactData == null) {
            return entries;
        }
        flattenInto(contactData.secondGroup, entries);
        // The business entries must come out first: the plain mime type is a prefix of the
        // business one, so contains would match business entries in the next filter too.
        List<CardData> whatsAppBusinessEntries = filterEntries(entries, "vnd.android.cursor.item/vnd.com.whatsapp.w4b", getActivity().getString(R.string.os_contact_whatsapp_business_name));
        entries.removeAll(whatsAppBusinessEntries);
        List<CardData> whatsAppEntries = filterEntries(entries, "vnd.android.cursor.item/vnd.com.whatsapp", getActivity().getString(R.string.os_contact_whatsapp_name));
        entries.removeAll(whatsAppEntries);
        List<CardData> telegramEntries = filterEntries(entries, "vnd.android.cursor.item/vnd.org.telegram", getActivity().getString(R.string.os_contact_telegram_name));
        entries.removeAll(telegramEntries);
        if (contactCardLayoutEnabled) {
            // Each addAll(0, ...) inserts ahead of the previous one, so the final order is
            // whatsAppEntries, whatsAppBusinessEntries, telegramEntries, then the remaining
            // entries.
            entries.addAll(0, telegramEntries);
            entries.addAll(0, whatsAppBusinessEntries);
            entries.addAll(0, whatsAppEntries);
        }
        return entries;
    }

    /**
     * Returns the secondGroup entries whose mime type contains mimeType, with no header matching;
     * null contactData gives an empty list.
     */
    public List<CardData> getEntriesMatching(ContactGroupData contactData, String mimeType) {
        ArrayList entries = new ArrayList();
        if (contactData == null) {
            return entries;
        }
        flattenInto(contactData.secondGroup, entries);
        return filterEntries(entries, mimeType, null);
    }

    /**
     * Appends each non-null entry of each non-null group to out, in order; a null groups list adds
     * nothing.
     */
    public void flattenInto(List<List<CardData>> groups, List<CardData> out) {
        if (groups == null) {
            return;
        }
        for (List<CardData> group : groups) {
            if (group != null) {
                for (CardData entry : group) {
                    if (entry != null) {
                        out.add(entry);
                    }
                }
            }
        }
    }

    /**
     * Cancels a running check first so only the newest task reports; execute runs the task on
     * AsyncTask's default serial executor.
     */
    public void startRecordingStateCheck(Contact contact, boolean notifyFinished) {
        cancelRecordingTask();
        recordingTask = new RecordingStateTask(this, contact, notifyFinished);
        recordingTask.execute(new Void[0]);
    }

    public final void cancelRecordingTask() {
        RecordingStateTask recordingStateTask = recordingTask;
        if (recordingStateTask == null) {
            return;
        }
        // Only a task in RUNNING state is cancelled and the field cleared; a pending or finished
        // task is left as it is.
        if (!recordingStateTask.isCancelled() && recordingTask.getStatus() == AsyncTask.Status.RUNNING) {
            recordingTask.cancel(true);
            recordingTask = null;
        }
    }

    /**
     * An entry matches if its header equals the given header (when that is non-null) or its mime type
     * contains mimeType. mimeType must not be null, because String.contains rejects null. The input is left
     * unchanged.
     */
    public List<CardData> filterEntries(List<CardData> entries, String mimeType, String header) {
        ArrayList matches = new ArrayList();
        for (CardData entry : entries) {
            String entryMimeType = null;
            if (!(entry.getDataKind() == null)) {
                entryMimeType = entry.getDataKind().getMimeType();
            }
            // With a null header only the mime type test applies.
            if ((header != null && header.equals(entry.getHeader())) || (entryMimeType != null && entryMimeType.contains(mimeType))) {
                matches.add(entry);
            }
        }
        return matches;
    }

    /**
     * Opens the insert-or-edit chooser for the number only when READ_CONTACTS is granted;
     * otherwise nothing happens. The analytics event is sent after the start attempt.
     */
    public void addContactWithPhone(@NonNull final Context context, final String number) {
        boolean hasReadContactsPermission = CallLogPermissions.hasPermission(context, Manifest.permission.READ_CONTACTS);
        if (hasReadContactsPermission) {
            final Intent createContact = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            createContact.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            createContact.putExtra(ContactsContract.Intents.Insert.PHONE, number);
            createContact.putExtra("key_hide_create_new_contact", true);
            StartActivityUtils.startActivitySafely(context, createContact);
            Analytics.sendEvent(101460000131L, "add_cl", null);
        }
    }

    /**
     * Opens this app's contact editor with the contact's data rows as donor values, so the editor
     * starts prefilled. The display name goes in as NAME only when its source is 35 or higher,
     * which in DisplayNameSources covers phonetic and structured names.
     */
    public void editContact(final Contact contact) {
        if (contact == null) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);

        // Build list of raw contact values
        final ArrayList<ContentValues> donorValues = contact.getContentValues();
        if (contact.getDisplayNameSource() >= 35) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getDisplayName());
        } else if (contact.getDisplayNameSource() == 30) {
            // The display name came from the organization, so pass it on as a company row
            final ContentValues cv = new ContentValues();
            cv.put(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getDisplayName());
            cv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
            donorValues.add(cv);
        }
        intent.putExtra(ContactsContract.Intents.Insert.DATA, donorValues);

        // Account and data set are passed only when there is exactly one raw contact; the data set
        // comes from that first raw contact.
        if (contact.getRawContactCount() == 1) {
            intent.putExtra(ContactsContract.Intents.Insert.EXTRA_ACCOUNT, new Account(contact.getAccountName(), contact.getAccountType()));
            final RawContact rawContact = contact.getRawContacts().get(0);
            intent.putExtra(ContactsContract.Intents.Insert.EXTRA_DATA_SET, rawContact.getDataSet());
        }

        // Hide the delete menu option in the editor
        intent.putExtra("disableDeleteMenuOption", true);
        // setPackage keeps the intent within this app; the result comes back to the activity with
        // request code 2.
        intent.setPackage(getActivity().getPackageName());
        getActivity().startActivityForResult(intent, 2);
    }

    /**
     * Opens the emergency info editor in a fresh task. ClickGuard drops rapid repeat taps, and a
     * failed start is only logged.
     */
    public void openEmergencyInfo() {
        if (ClickGuard.isFastClick()) {
            return;
        }

        Intent launchIntent = new Intent();
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent.setComponent(new ComponentName("com.android.emergency", "com.android.emergency.edit.EditInfoActivity"));
        try {
            getActivity().startActivity(launchIntent);
        } catch (Exception e) {
            ContactsLogger.logError(logTag, "ex = " + e.toString());
        }
    }

    /**
     * Flips the cached flag and writes it to the auto-record store under the contact id. It then
     * shows a toast with the new state and reruns the state check without onFinished, so the flag
     * is read back from the store.
     */
    public void toggleAutoRecording(Contact contact) {
        if (contact == null) return;

        autoRecording = autoRecording ? false : true;
        String number = Long.toString(contact.getId());
        AutoRecordNumberStore.insertToAutoRecordList(getActivity().getApplicationContext(), number, autoRecording);
        try {
            // A toast failure is only logged, so it cannot stop the state recheck that follows.
            ToastUtil.showToast(autoRecording ? R.string.auto_call_recording_on : R.string.auto_call_recording_off);
        } catch (IllegalStateException e) {
            ContactsLogger.logErrorThrowable(logTag, "[toast]IllegalStateException", e);
        }
        startRecordingStateCheck(contact, false);
    }

    /**
     * Launches the system ringtone picker with default and silent options, preselecting
     * ringtoneUri and using the type from getRingtoneType. If no picker exists, a toast is shown.
     * The pick comes back with request code 4.
     */
    public void pickRingtone() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, getRingtoneType());
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);

        Uri ringTone = UriUtils.parseUri(ringtoneUri);
        ContactsLogger.logDebug(logTag, "[doPickRingtone] ringtoneUri = " + ringTone);

        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringTone);

        try {
            getActivity().startActivityForResult(intent, 4);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(R.string.missing_app);
        }
    }

    /**
     * Replaces a running shortcut task; this one runs on the thread pool executor, so it is not
     * queued behind tasks on the serial executor.
     */
    public void createShortcut(Contact contact) {
        if (contact == null) return;

        cancelShortcutTask();
        shortcutTask = new ShortcutTask(this, contact);
        shortcutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns 32 only when exactly one subscription is active and its slot index is 1. Zero or
     * several subscriptions, or a single one in slot 0, give TYPE_RINGTONE.
     */
    public final int getRingtoneType() {
        List<SubscriptionInfo> subInfoList = DualSimDialingManager.getInstance().getActiveSubscriptions();
        ContactsLogger.logDebug(logTag, "[getRingtoneType] size = " + (subInfoList == null ? 0 : subInfoList.size()));
        if (null != subInfoList && subInfoList.size() == 1) {
            for (SubscriptionInfo subscriptionInfo : subInfoList) {
                ContactsLogger.logDebug(logTag, "[getRingtoneType] index = " + subscriptionInfo.getSimSlotIndex());
                // A single SIM in the second slot uses the second slot's ringtone type
                if (subscriptionInfo.getSimSlotIndex() == 1)
                    return 32;
            }
        }
        return RingtoneManager.TYPE_RINGTONE;
    }

    /**
     * Same rule as cancelRecordingTask: only a running task is cancelled and the field cleared.
     */
    public void cancelShortcutTask() {
        if (null != shortcutTask && !shortcutTask.isCancelled() && shortcutTask.getStatus() == AsyncTask.Status.RUNNING) {
            shortcutTask.cancel(true);
            shortcutTask = null;
        }
    }

    /**
     * Opens the recording file list for these numbers; a null or empty list does nothing.
     */
    public void showRecordingFiles(final ArrayList<String> phoneNumbers) {
        if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
            final Intent intent = new Intent(getActivity().getApplicationContext(),
                    QuickRecordingFileListActivity.class);
            intent.putStringArrayListExtra("record_number", phoneNumbers);
            intent.putExtra("select_mode", 101);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Opens the summary list for the numbers, sending an analytics event first. The query name
     * selects which summaries are listed; the title and empty-state text come from resources. It
     * returns early, with a log, for no numbers or no activity.
     */
    public void showAllSummaries(final ArrayList<String> phoneNumbers) {
        if (phoneNumbers == null || phoneNumbers.isEmpty()
                || getActivity() == null) {
            AppLogger.logError(logTag, " clickToShowAllSummary is null return");
            return;
        }
        Analytics.sendPairMessage("call_logs_details_summary_mark_click", null);
        final Intent intent = new Intent(getActivity().getApplicationContext(),
                QuickSummaryFileListActivity.class);
        intent.putStringArrayListExtra("summary_number",
                phoneNumbers);
        intent.putExtra("select_mode", 101);
        intent.putExtra("query_name", "getCallSummaryListByPhoneNum");
        intent.putExtra("title_name", getActivity().getString(R.string.summary_history_content));
        intent.putExtra("no_content_tip", getActivity().getString(R.string.no_summary_file));
        getActivity().startActivity(intent);
    }

    /**
     * Same screen as showAllSummaries, but with the auto-answer query, title and empty-state text,
     * and no analytics event.
     */
    public void showAutoAnswerSummaries(final ArrayList<String> phoneNumbers) {
        if (phoneNumbers == null || phoneNumbers.isEmpty()
                || getActivity() == null) {
            AppLogger.logError(logTag, " clickToShowAutoAnswer is null return");
            return;
        }
        final Intent intent = new Intent(getActivity().getApplicationContext(),
                QuickSummaryFileListActivity.class);
        intent.putStringArrayListExtra("summary_number",
                phoneNumbers);
        intent.putExtra("select_mode", 101);
        intent.putExtra("query_name", "getAutoCallSummaryListByPhoneNum");
        intent.putExtra("title_name", getActivity().getString(R.string.ai_answer_title));
        intent.putExtra("no_content_tip", getActivity().getString(R.string.no_auto_answer_file));
        getActivity().startActivity(intent);
    }

    /**
     * Called from ShortcutTask's background thread and does nothing if the activity is finishing
     * or destroyed. On O and later it builds a ShortcutInfo from id, lookup key and name, using a
     * placeholder when unnamed, and requests pinning if one was built. Earlier versions build a
     * legacy shortcut intent and broadcast it through sendInstallShortcut.
     */
    public final void createLauncherShortcut(Contact contact) {
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            ContactsLogger.logDebug(logTag, "[onShortcutIntentCreated]ignore! mIsResumed = false");
            return;
        }
        if (BuildCompat.isAtLeastO()) {
            ShortcutManager shortcutManager = (ShortcutManager) getActivity().getSystemService(Context.SHORTCUT_SERVICE);
            FavoriteToast toast = new FavoriteToast(getActivity().getApplicationContext());
            String name = contact.getDisplayName();
            if (name == null)
                name = getActivity().getString(R.string.missing_name);

            ContactsLogger.logError(logTag, "createLauncherShortcutForCall" + name);
            ShortcutInfo shortcut = toast.createShortcutInfo(contact.getContactId(), contact.getLookupKey(), name);

            if (shortcut != null) {
                shortcutManager.requestPinShortcut(shortcut, null);
            }
        } else {
            new ShortcutIntentBuilder(getActivity(), (uri, intent) -> sendInstallShortcut(uri, intent)).createContactShortcutIntent(contact.getLookupUri());
        }
    }

    /**
     * Turns the built intent into the legacy install broadcast and shows a success toast, using
     * the no-name message when the shortcut name extra is empty.
     */
    private void sendInstallShortcut(Uri uri, Intent shortcutIntent) {
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getActivity().sendBroadcast(shortcutIntent);
        String name = shortcutIntent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        ToastUtil.showToast(TextUtils.isEmpty(name) ? getActivity().getString(R.string.createContactShortcutSuccessful_NoName) : getActivity().getString(R.string.createContactShortcutSuccessful, name));
    }

    /**
     * Returns the contact's groups by matching each group membership row to the contact's group
     * metadata, skipping default and favorites groups. Missing inputs give an empty list. Once
     * membership rows exist, removeGroupEntries strips group entries from thirdGroup, even if no
     * metadata is then found.
     */
    public ArrayList<GroupMetaData> getContactGroups(ContactGroupData contactData, Contact contact) {
        ArrayList<GroupMetaData> groups = new ArrayList<>();

        if (contactData == null || contactData.groupedItems == null || contact == null) {
            return groups;
        }
        // Extract all group memberships
        List<ContactDataItem> groupMemberships = contactData.groupedItems.get("vnd.android.cursor.item/group_membership");
        if (groupMemberships == null || groupMemberships.isEmpty()) {
            return groups;
        }
        removeGroupEntries(contactData);

        // Find what groups this contact belongs to and create a flat list of those groups
        final List<GroupMetaData> allGroups = contact.getGroupMetaData();
        if (allGroups == null || allGroups.isEmpty()) {
            return groups;
        }

        for (ContactDataItem groupMembership : groupMemberships) {
            // Rows of other ContactDataItem types are skipped.
            if (groupMembership instanceof GroupMembership) {
                final long groupId = ((GroupMembership) groupMembership).getGroupRowId();
                final GroupMetaData group = findGroupById(allGroups, groupId);
                if (group != null) {
                    groups.add(group);
                }
            }
        }

        return groups;
    }

    /**
     * Linear scan that returns the first group with this id that is neither default nor favorites,
     * or null.
     */
    public final GroupMetaData findGroupById(List<GroupMetaData> groups, long groupId) {
        for (GroupMetaData group : groups) {
            if (groupId == group.groupId && !group.defaultGroup && !group.favorites) {
                return group;
            }
        }

        return null;
    }

    public String getRingtoneUri() {
        return ringtoneUri;
    }

    public void setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }
}
