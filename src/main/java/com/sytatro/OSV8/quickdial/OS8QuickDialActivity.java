/*
 * Shows speed-dial slots in a three-column grid and keeps them as a JSON array string in the
 * static quickDialJsonData, which the add, remove and operator-slot edits parse, change and send
 * back. All work goes through taskRunner, which runs QuickDialWorker with a Bundle whose task_mode
 * selects the job: 0 on start, 3 for a result that is re-read against the contacts database, and 1
 * carrying an edited array as quick_dial_data. The single success callback routes each result by
 * mode, and anything that is not mode 0 or 3, including mode 1, ends in parseQuickDialData, which
 * caches the JSON and fills the adapter. Tapping a slot opens the phone picker, and the chosen
 * number is stored under the tapped position.
 */
package com.sytatro.OSV8.quickdial;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallLogPermissions;
import unnamed.ClickGuard;
import unnamed.ExecutorComponent;
import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.ToolbarStyler;
import unnamed.DialerUriUtils;
import unnamed.Analytics;
import unnamed.QuickDialWorker;
import unnamed.TaskExecutor;

public class OS8QuickDialActivity extends TransactionSafeActivity implements QuickDialAdapter.OnDialActionListener {

    public QuickDialAdapter adapter;
    public Toolbar toolbar;
    /**
     * Every execute call, whatever its mode, reports back through the one onSuccess listener built
     * in onCreate, which reads task_mode from the same Bundle.
     */
    public TaskExecutor<Bundle> taskRunner;
    /**
     * Static, so the cached array outlives this instance within the process; it is also saved and
     * restored with the instance state. Entries with id -1 produce no grid item and are never
     * matched by lookups or removal.
     */
    public static String quickDialJsonData = "[{\"id\": \"-1\"}]";
    /**
     * Position of the slot last tapped; static and saved with the instance state, so it still
     * holds when the picker result arrives after recreation.
     */
    public static int clickIndex = -1;

    /**
     * Slot ids and numbers that addDefaultQuickDials forces in for the two operator checks;
     * refreshQuickDial copies those slots without a contacts lookup.
     */
    public static String nicaraguaDialId = "2";
    public static String nicaraguaDialNumber = "*611";
    public static String emergencyDialId = "8";
    public static String emergencyDialNumber = "*911";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os8_quick_dial_activity);
        TextView setting = ((TextView) findViewById(R.id.tv_setting_title));
        setting.setText(getResources().getString(R.string.tab_speed_dial));
        toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);
        if (savedInstanceState != null) {
            String quickDialJsonDataSave = savedInstanceState.getString("mQuickDialAllJsonData");
            // The restored JSON and tap index replace the static values before the load task runs,
            // so later edits start from the pre-recreation data.
            quickDialJsonData = quickDialJsonDataSave;
            int clickIndexSave = savedInstanceState.getInt("clickIndex");
            clickIndex = clickIndexSave;
        }
        adapter = new QuickDialAdapter(this);
        adapter.setListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.os8_quick_dial_recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Type 1 items take one of the three columns and type 2 items span the whole row; any
        // other type returns -1.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                int itemViewType = OS8QuickDialActivity.this.adapter.getItemViewType(pos);
                if (itemViewType == 1) {
                    return 1;
                } else if (itemViewType != 2) {
                    return -1;
                } else {
                    return 3;
                }
            }
        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(gridLayoutManager);
        OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
        recyclerView.setAdapter(adapter);
        taskRunner = ExecutorComponent.from(this).executorFactory().createTaskBuilder(new QuickDialWorker(this)).onSuccess(new TaskExecutor.SuccessListener<Bundle, String>() {
            @Override
            public void onSuccess(@Nullable Bundle args, @Nullable String result) {
                if (args != null) {
                    int taskMode = args.getInt("task_mode");
                    AppLogger.info("OS8QuickDialActivity", "task_mode = " + taskMode + " ----quickDialJsonData = " + result);
                    // Start-up result: it is cached here only for the two operators, whose fixed
                    // slot is then merged in; on a restore it is also cached and shown through
                    // parseQuickDialData.
                    if (taskMode == 0) {
                        // The operator's fixed slot is added to the stored slots.
                        if (!TextUtils.isEmpty(result) && (AppInfo.isSimOperator7063() || AppInfo.isSimOperator71030())) {
                            quickDialJsonData = result;
                        }
                        OS8QuickDialActivity.this.addDefaultQuickDials(savedInstanceState);
                        if (savedInstanceState != null) {
                            OS8QuickDialActivity.this.parseQuickDialData(result);
                        }
                    } else if (taskMode == 3) {
                        // The refreshed array is sent back as mode 1, whose result is what the
                        // grid finally shows.
                        OS8QuickDialActivity.this.refreshQuickDial(result);
                    } else {
                        OS8QuickDialActivity.this.parseQuickDialData(result);
                    }
                }
            }
        }).build();
        // Must come after build(), since loadAllQuickDials uses taskRunner.
        loadAllQuickDials();
        Analytics.sendEvent(101460000098L, "speed_dial_show", null);
    }

    public final void loadAllQuickDials() {
        Bundle args = new Bundle();
        args.putInt("task_mode", 0);
        taskRunner.execute(args);
    }

    public final void requestQuickDialRefresh() {
        Bundle args = new Bundle();
        args.putInt("task_mode", 3);
        taskRunner.execute(args);
    }

    /**
     * Called only from the mode 0 callback. With neither operator, a fresh start asks for a mode 3
     * refresh, while a restore does nothing here because the callback already displays the loaded
     * result.
     */
    public final void addDefaultQuickDials(@Nullable Bundle savedInstanceState) {
        JSONObject contactObject;
        int index;
        Bundle args;
        // Operator-specific fixed slot. The first entry with that id is removed and a new one is
        // appended, so the slot always holds the fixed number and appears at most once. The array
        // is built from the cached quickDialJsonData, which holds the loaded result when present.
        if (AppInfo.isSimOperator7063()) {
            try {
                // Unparsable cached JSON, or an entry without an id, throws into the catch below,
                // so nothing is sent.
                JSONArray jsonArray = new JSONArray(quickDialJsonData);
                for (index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    if (TextUtils.equals(jsonObject.getString("id"), emergencyDialId)) {
                        jsonArray.remove(index);
                        break;
                    }
                }
                contactObject = new JSONObject();
                contactObject.put("id", emergencyDialId);
                contactObject.put("display_name", emergencyDialNumber);
                contactObject.put("number", emergencyDialNumber);
                contactObject.put("contact_id", "-1");
                // Stored as "0", unlike contact entries, which carry no is_enabled and so read
                // back as "1".
                contactObject.put("is_enabled", "0");
                jsonArray.put(contactObject);
                args = new Bundle();
                args.putInt("task_mode", 1);
                args.putString("quick_dial_data", jsonArray.toString());
                taskRunner.execute(args);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (AppInfo.isSimOperator71030()) {
            try {
                JSONArray jsonArray = new JSONArray(quickDialJsonData);
                for (index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    if (TextUtils.equals(jsonObject.getString("id"), nicaraguaDialId)) {
                        jsonArray.remove(index);
                        break;
                    }
                }
                contactObject = new JSONObject();
                contactObject.put("id", nicaraguaDialId);
                // Unlike the emergency slot, the display name comes from a string resource instead
                // of the number.
                contactObject.put("display_name", getString(R.string.nicaragua_quick_name));
                contactObject.put("number", nicaraguaDialNumber);
                contactObject.put("contact_id", "-1");
                contactObject.put("is_enabled", "0");
                jsonArray.put(contactObject);
                args = new Bundle();
                args.putInt("task_mode", 1);
                args.putString("quick_dial_data", jsonArray.toString());
                taskRunner.execute(args);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (savedInstanceState == null) {
            requestQuickDialRefresh();
        }
    }

    public final void parseQuickDialData(final String data) {
        // Empty data leaves the cache as it is but still clears the grid, because an empty list is
        // set below.
        if (!TextUtils.isEmpty(data)) {
            quickDialJsonData = data;
        }

        final List<QuickDialItem> list = Lists.newArrayList();
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONArray jsonArray = new JSONArray(data);
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String id = jsonObject.getString("id");
                    if (!TextUtils.equals(id, "-1")) {
                        String lookupKey = "";
                        // id, display_name, number and contact_id are required: a missing one
                        // throws out of the loop to the outer catch, and only the items built
                        // before it are shown.
                        String displayName = jsonObject.getString("display_name");
                        String number = jsonObject.getString("number");
                        String contactID = jsonObject.getString("contact_id");
                        // The optional keys fall back to an empty lookup key, a null type and a
                        // null enabled flag, which QuickDialItem turns into "1".
                        try {
                            lookupKey = jsonObject.getString("lookupKey");
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        String data2 = null;
                        try {
                            data2 = jsonObject.getString("data2");
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        String isEnabled = null;
                        try {
                            isEnabled = jsonObject.getString("is_enabled");
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        list.add(new QuickDialItem(id, displayName, number, contactID, lookupKey, data2, isEnabled));
                    }
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        adapter.setItems(list);
    }

    /**
     * id is the slot position string from onDialAction. Matching entries are dropped from the
     * cached array and the result is sent as mode 1; the -1 placeholder is never removed.
     */
    public final void removeQuickDial(String id) {
        try {
            JSONArray jsonArray = new JSONArray(quickDialJsonData);
            JSONObject jsonObject;
            for (int index = 0; index < jsonArray.length(); index++) {
                jsonObject = jsonArray.getJSONObject(index);
                String innerId = jsonObject.getString("id");
                if (!TextUtils.equals(innerId, "-1") && TextUtils.equals(innerId, id)) {
                    jsonArray.remove(index);
                }
            }
            Bundle args = new Bundle();
            args.putInt("task_mode", 1);
            args.putString("quick_dial_data", jsonArray.toString());
            taskRunner.execute(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addContactFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            String[] phoneContactProjection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.Contacts.Entity.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone.TYPE
            };
            // The picked URI is a phone data row, so the Phone columns apply; the indices below
            // follow this projection's order.
            cursor = getContentResolver().query(uri, phoneContactProjection, null, null, null);
            if (cursor == null) return;
            // Only the first row is read; an empty cursor makes getString throw, and the catch
            // below absorbs it.
            cursor.moveToFirst();

            String contactID = cursor.getString(0);
            // The new entry's id is the tapped slot position, e.g. clickIndex 4 gives id "4".
            String tag = String.valueOf(clickIndex);
            String displayNameForUi = cursor.getString(2);
            String phoneNumForUi = cursor.getString(1);
            // Long.parseLong throws on a null or non-numeric contact id, which also lands in the
            // catch.
            Uri lookupUri = ContactsContract.Contacts.getLookupUri(Long.parseLong(contactID), cursor.getString(3));
            String typeLabel = cursor.getString(4);
            String lookupKeyUri = lookupUri != null ? DialerUriUtils.uriToString(lookupUri) : null;

            // A duplicate needs the same contact and the same number, so another number of a
            // contact already in a slot is accepted.
            if (containsContact(contactID, phoneNumForUi)) {
                Toast.makeText(this, R.string.quick_dialer_contact_exist, Toast.LENGTH_SHORT).show();
            } else {
                JSONArray jsonArray = new JSONArray(quickDialJsonData);
                JSONObject entry = new JSONObject();
                entry.put("id", tag);
                entry.put("display_name", displayNameForUi);
                entry.put("number", phoneNumForUi);
                entry.put("contact_id", contactID);
                // Android's JSONObject.put removes the key when the value is null, so a missing
                // lookup URI leaves lookupKey out and parsing later falls back to an empty string.
                entry.put("lookupKey", lookupKeyUri);
                entry.put("data2", typeLabel);
                jsonArray.put(entry);

                Bundle args = new Bundle();
                args.putInt("task_mode", 1);
                args.putString("quick_dial_data", jsonArray.toString());
                taskRunner.execute(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        // Reached after success and after caught failures, but not after the early return on a
        // null cursor; the button value is one-based, e.g. slot 4 reports 5.
        Analytics.sendEvent(101460000410L, "speed_dial_done", Pair.create("button", String.valueOf(clickIndex + 1)));
    }

    /**
     * Scans the cached array; empty or unparsable data, or an exception at any entry, ends the
     * scan with false.
     */
    public final boolean containsContact(String contactID, String number) {
        if (TextUtils.isEmpty(quickDialJsonData)) {
            return false;
        }
        try {
            JSONArray jsonArray = new JSONArray(quickDialJsonData);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                if (!TextUtils.equals(jsonObject.getString("id"), "-1")) {
                    String existingContactID = jsonObject.getString("contact_id");
                    String existingNumber = jsonObject.getString("number");
                    if (TextUtils.equals(contactID, existingContactID) && TextUtils.equals(number, existingNumber)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Rebuilds the array from refreshJson by reloading each contact slot's number, name, lookup
     * key and type from the contacts database, then sends the rebuilt array as mode 1. Empty input
     * returns without sending anything.
     */
    public final void refreshQuickDial(String refreshJson) {
        if (TextUtils.isEmpty(refreshJson)) {
            return;
        }
        AppLogger.info("OS8QuickDialActivity", "refreshQuickDial  start = " + refreshJson);
        JSONArray resultArray = new JSONArray();

        Cursor contactCursor = null;
        try {
            JSONArray inputArray = new JSONArray(refreshJson);
            for (int index = 0; index < inputArray.length(); index++) {
                JSONObject localJson = inputArray.getJSONObject(index);
                String id = localJson.getString("id");
                // Placeholders are reduced to a bare id entry, dropping any other keys.
                if (TextUtils.equals(id, "-1")) {
                    JSONObject defaultEntry = new JSONObject();
                    defaultEntry.put("id", id);
                    resultArray.put(defaultEntry);
                } else if (AppInfo.isSimOperator7063() && TextUtils.equals(id, emergencyDialId)) {
                    resultArray.put(localJson);
                } else if (AppInfo.isSimOperator71030() && TextUtils.equals(id, nicaraguaDialId)) {
                    resultArray.put(localJson);
                } else {
                    // A missing contact_id throws to the outer catch and ends the loop; the
                    // entries collected so far are still sent below.
                    String contactID = localJson.getString("contact_id");
                    String data2 = null;
                    try {
                        data2 = localJson.getString("data2");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The previous entry's cursor is no longer needed
                    if (contactCursor != null) {
                        contactCursor.close();
                    }
                    // Fetches every phone row of the contact; a deleted contact or one without
                    // phones gives zero rows, and the stored entry is then kept as it was.
                    contactCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                                    ContactsContract.CommonDataKinds.Phone.TYPE
                            },
                            "contact_id=?",
                            new String[]{contactID},
                            null
                    );
                    try {
                        if (contactCursor != null && contactCursor.getCount() > 0) {
                            boolean writtenByTypeMatch = false;
                            // Prefers the row whose phone type matches the stored data2, so the
                            // slot keeps the same kind of number; e.g. stored type "2" with rows
                            // of types "1" and "2" picks the second row.
                            if (!TextUtils.isEmpty(data2)) {
                                // A fresh cursor starts before the first row, so moveToNext visits
                                // each row in turn.
                                while (contactCursor.moveToNext()) {
                                    String existingData2 = contactCursor.getString(3);
                                    if (TextUtils.equals(existingData2, data2)) {
                                        writtenByTypeMatch = appendContactEntry(contactCursor, contactID, id, resultArray);
                                        break;
                                    }
                                }
                            }
                            // No stored type, no matching row, or a failed append falls back to
                            // the first row.
                            if (!writtenByTypeMatch) {
                                contactCursor.moveToFirst();
                                appendContactEntry(contactCursor, contactID, id, resultArray);
                            }
                        } else {
                            resultArray.put(localJson);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (contactCursor != null) contactCursor.close();
        }

        Bundle args = new Bundle();
        args.putInt("task_mode", 1);
        AppLogger.info("OS8QuickDialActivity", "refreshQuickDial  end = " + resultArray.toString());
        args.putString("quick_dial_data", resultArray.toString());
        taskRunner.execute(args);
    }

    /**
     * Reads the cursor's current row in refreshQuickDial's projection order (number, name, lookup
     * key, type), which differs from the picker query's order. The slot id is kept, so the contact
     * stays in the same slot. Returns false on any failure so the caller can fall back to the
     * first row.
     */
    public final boolean appendContactEntry(Cursor contactCursor, String contactID, String id, JSONArray resultArray) {
        try {
            String phoneNumber = contactCursor.getString(0);
            String displayName = contactCursor.getString(1);
            String typeLabel = contactCursor.getString(3);
            Uri lookupUri = ContactsContract.Contacts.getLookupUri(Long.parseLong(contactID), contactCursor.getString(2));
            String lookupKeyUri = lookupUri == null ? null : DialerUriUtils.uriToString(lookupUri);
            JSONObject entry = new JSONObject();
            entry.put("id", id);
            entry.put("display_name", displayName);
            entry.put("number", phoneNumber);
            entry.put("contact_id", contactID);
            entry.put("lookupKey", lookupKeyUri);
            entry.put("data2", typeLabel);
            resultArray.put(entry);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the picker started in onDialAction.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri contactUri = data.getData();
            if (contactUri == null) {
                return;
            }
            // addContactFromUri stores the contact under clickIndex, set by the tap that opened
            // the picker.
            addContactFromUri(contactUri);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemID = menuItem.getItemId();
        if (itemID == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDialAction(int actionType, int position) {
        // Recorded before the guards, so a rejected tap still changes the target slot.
        clickIndex = position;
        if (actionType == 0) {
            if (ClickGuard.isFastDoubleClick()) {
                return;
            } else if (!CallLogPermissions.hasContactsPermission(this)) {
                Toast.makeText(this, R.string.permission_no_speeddial, Toast.LENGTH_SHORT).show();
                return;
            }
            // phone_v2 makes the picker return a phone data row URI, which matches the Phone
            // columns addContactFromUri reads.
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(intent, 0);
        } else if (actionType == 1) {
            // The slot position doubles as the entry id, matching the ids addContactFromUri
            // writes.
            removeQuickDial(String.valueOf(position));
        }
    }

    public static class QuickDialItem {
        public String data2;
        public String id;
        public String displayName;
        public String number;
        public String contactId;
        /**
         * Defaults to "1"; only a non-empty value passed to the seven-argument constructor
         * overrides it.
         */
        public String isEnabled = "1";
        public String lookupKey;

        public String getIsEnabled() {
            return isEnabled;
        }


        /**
         * Leaves lookupKey null and isEnabled at "1".
         */
        public QuickDialItem(String id, String displayName, String number, String contactId, String data2) {
            this.id = id;
            this.displayName = displayName;
            this.number = number;
            this.contactId = contactId;
            this.data2 = data2;
        }

        public QuickDialItem(String id, String displayName, String number, String contactId, String lookupKey, String data2,
                             String isEnabled) {
            this.id = id;
            this.displayName = displayName;
            this.number = number;
            this.contactId = contactId;
            this.lookupKey = lookupKey;
            this.data2 = data2;
            if (!TextUtils.isEmpty(isEnabled)) {
                this.isEnabled = isEnabled;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("refresh", false);
        // These keys must match the ones onCreate reads back.
        outState.putString("mQuickDialAllJsonData", quickDialJsonData);
        outState.putInt("clickIndex", clickIndex);

    }
}
