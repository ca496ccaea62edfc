package com.android.contacts;

import android.app.Activity;
import android.app.IntentService;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.android.contacts.model.RawContactDeltaList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Writes contact changes (star, ringtone, group deletion, edited raw contacts) to the contacts provider off the main
 * thread. When a save intent carries a callback intent, the registered listener of the callback's
 * class gets it on the main thread once the save is done.
 */
public class ContactSaveService extends IntentService {
    public static final String ACTION_SET_STARRED = "setStarred";
    public static final String ACTION_SET_RINGTONE = "setRingtone";
    public static final String ACTION_DELETE_GROUP = "deleteGroup";
    public static final String ACTION_SAVE_CONTACT = "saveContact";
    public static final String EXTRA_OPERATIONS = "operations";
    public static final String EXTRA_CONTACT_URI = "contactUri";
    public static final String EXTRA_STARRED_FLAG = "starred";
    public static final String EXTRA_CUSTOM_RINGTONE = "customRingtone";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String ACTION_CREATE_GROUP = "createGroup";
    public static final String EXTRA_GROUP_LABEL = "groupLabel";
    public static final String EXTRA_RAW_CONTACTS_TO_ADD = "rawContactsToAdd";
    public static final String EXTRA_CALLBACK_INTENT = "callbackIntent";

    public interface Listener {
        void onServiceCompleted(Intent callbackIntent);
    }

    private static final CopyOnWriteArrayList<Listener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<>());
    private static ContactSaveService instance;

    public ContactSaveService() {
        super("ContactSaveService");
    }

    public static synchronized ContactSaveService getInstance() {
        if (instance == null) {
            instance = new ContactSaveService();
        }
        return instance;
    }

    public static void registerListener(Listener listener) {
        LISTENERS.add(0, listener);
    }

    public static void unregisterListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    /** Whether a save with this action is in progress. */
    public boolean isTaskRunning(String action) {
        return RUNNING.contains(action);
    }

    public static Intent createSetStarredIntent(Context context, Uri contactUri, boolean starred) {
        Intent intent = new Intent(context, ContactSaveService.class);
        intent.setAction(ACTION_SET_STARRED);
        intent.putExtra(EXTRA_CONTACT_URI, contactUri);
        intent.putExtra(EXTRA_STARRED_FLAG, starred);
        return intent;
    }

    public static Intent createSetRingtone(Context context, Uri contactUri, String ringtone) {
        Intent intent = new Intent(context, ContactSaveService.class);
        intent.setAction(ACTION_SET_RINGTONE);
        intent.putExtra(EXTRA_CONTACT_URI, contactUri);
        intent.putExtra(EXTRA_CUSTOM_RINGTONE, ringtone);
        return intent;
    }

    /**
     * Saves the edited raw contacts (their diff operations); the callback activity gets
     * callbackAction when done.
     */
    public static Intent createSaveContactIntent(Context context, RawContactDeltaList state,
            Class<? extends Activity> callbackActivity, String callbackAction) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (unnamed.OperationEntry entry : state.buildDiff()) {
            operations.add(entry.getOperation());
        }
        Intent intent = new Intent(context, ContactSaveService.class);
        intent.setAction(ACTION_SAVE_CONTACT);
        intent.putParcelableArrayListExtra(EXTRA_OPERATIONS, operations);
        intent.putExtra(EXTRA_CALLBACK_INTENT, new Intent(context, callbackActivity).setAction(callbackAction));
        return intent;
    }

    /**
     * Creates a group of the phone account named label with the given raw contacts as members; the
     * callback activity gets callbackAction when done. simGroup is kept for SIM account groups,
     * which this app does not make.
     */
    public static Intent createNewGroupIntent(Context context, String label, long[] rawContactsToAdd,
            Class<? extends Activity> callbackActivity, String callbackAction, boolean simGroup) {
        Intent intent = new Intent(context, ContactSaveService.class);
        intent.setAction(ACTION_CREATE_GROUP);
        intent.putExtra(EXTRA_GROUP_LABEL, label);
        intent.putExtra(EXTRA_RAW_CONTACTS_TO_ADD, rawContactsToAdd);
        intent.putExtra(EXTRA_CALLBACK_INTENT, new Intent(context, callbackActivity).setAction(callbackAction));
        return intent;
    }

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    public static Intent createGroupDeletionIntent(Context context, long groupId) {
        Intent intent = new Intent(context, ContactSaveService.class);
        intent.setAction(ACTION_DELETE_GROUP);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        RUNNING.add(action);
        try {
            Uri contactUri = intent.getParcelableExtra(EXTRA_CONTACT_URI);
            if (ACTION_SET_STARRED.equals(action) && contactUri != null) {
                ContentValues values = new ContentValues(1);
                values.put(ContactsContract.Contacts.STARRED, intent.getBooleanExtra(EXTRA_STARRED_FLAG, false));
                getContentResolver().update(contactUri, values, null, null);
            } else if (ACTION_SET_RINGTONE.equals(action) && contactUri != null) {
                ContentValues values = new ContentValues(1);
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, intent.getStringExtra(EXTRA_CUSTOM_RINGTONE));
                getContentResolver().update(contactUri, values, null, null);
            } else if (ACTION_SAVE_CONTACT.equals(action)) {
                ArrayList<ContentProviderOperation> operations = intent.getParcelableArrayListExtra(EXTRA_OPERATIONS);
                try {
                    getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
                } catch (Exception e) {
                    android.util.Log.e("ContactSaveService", "saveContact failed", e);
                    intent.removeExtra(EXTRA_CALLBACK_INTENT);
                }
            } else if (ACTION_CREATE_GROUP.equals(action)) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Groups.TITLE, intent.getStringExtra(EXTRA_GROUP_LABEL));
                values.put(ContactsContract.Groups.ACCOUNT_NAME, "Phone");
                values.put(ContactsContract.Groups.ACCOUNT_TYPE, unnamed.AccountConstants.PHONE_ACCOUNT_TYPE);
                Uri groupUri = getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, values);
                long[] members = intent.getLongArrayExtra(EXTRA_RAW_CONTACTS_TO_ADD);
                if (groupUri != null && members != null && members.length > 0) {
                    new unnamed.GroupUpdateTask(unnamed.GroupUpdateTask.ADD, this, members,
                            ContentUris.parseId(groupUri), null, null, null).run();
                }
            } else if (ACTION_DELETE_GROUP.equals(action)) {
                long groupId = intent.getLongExtra(EXTRA_GROUP_ID, -1);
                if (groupId != -1) {
                    getContentResolver().delete(
                            ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId), null, null);
                }
            }
        } finally {
            RUNNING.remove(action);
        }
        Intent callbackIntent = intent.getParcelableExtra(EXTRA_CALLBACK_INTENT);
        if (callbackIntent != null) {
            new Handler(Looper.getMainLooper()).post(() -> deliverCallback(callbackIntent));
        }
    }

    private static void deliverCallback(Intent callbackIntent) {
        String className = callbackIntent.getComponent() == null ? null : callbackIntent.getComponent().getClassName();
        for (Listener listener : LISTENERS) {
            if (listener.getClass().getName().equals(className)) {
                listener.onServiceCompleted(callbackIntent);
                return;
            }
        }
    }
}
