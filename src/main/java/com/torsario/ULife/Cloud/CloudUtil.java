/*
 * Applies a JSON array of cloud-pushed change records to the app's SQLite tables. updateCloudTable
 * opens one writable database and routes each record by its "update_type" to the ad, pinned-view
 * or USSD handler, passing the same connection along. Ad and pinned records are single rows in
 * cloud_table keyed by "update_token", and tokens in the preset arrays are only ever inserted or
 * updated, never deleted. USSD records carry a "data" array of entries keyed by ussd_name plus
 * mcc_mnc, which are added, deleted, renamed or reordered in ulife_table or cloud_table depending
 * on "is_preset". Each handler logs and swallows its own JSON errors, and there is no transaction,
 * so rows written before a failure stay written.
 */
package com.torsario.ULife.Cloud;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.DB.ULifeDbBindings;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.trans.phone.extuitls.util.AppUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudUtil {
    /**
     * Update tokens of ads that updateCloudADInfo never deletes, checked through isPresetAD.
     */
    public static String[] PRESET_AD_ARRAY = new String[]{"ad1"};
    /**
     * Update tokens of preset pinned views, compared as exact strings, so "10" matches but "010"
     * does not.
     */
    public static String[] PRESET_PINNENT_ARRAY = new String[]{"10", "20", "30", "40"};

    /**
     * Linear membership test over the preset array; a null token gives false because the array
     * holds no null.
     */
    public static boolean isPresetAD(String adToken) {
        return Arrays.asList(PRESET_AD_ARRAY).contains(adToken);
    }

    public static boolean isPresetPinnedView(String pinnedToken) {
        return Arrays.asList(PRESET_PINNENT_ARRAY).contains(pinnedToken);
    }

    /**
     * Reports whether at least one row matches both ussd_name and mcc_mnc, searching ulife_table
     * when isPreset is true and cloud_table otherwise. Query exceptions are not caught here and
     * reach the caller.
     */
    private static boolean isThisUSSDExit(SQLiteDatabase db, boolean isPreset, String MCC_MNC, String ussdToken) {
        String tableName = isPreset ? "ulife_table" : "cloud_table";
        try (Cursor cursor = db.query(tableName, new String[]{"ussd_name", "mcc_mnc"}, "ussd_name =? AND mcc_mnc =?",
                new String[]{ussdToken, MCC_MNC}, null, null, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /**
     * Looks only in cloud_table by update_token, the same query isThisAdExit runs, so any row with
     * that token counts, whatever its update_type. Any exception is logged and treated as "not
     * present", which makes the callers insert.
     */
    public static boolean isThisPinnedExit(String pinnedToken, SQLiteDatabase db) {
        try (Cursor cursor = db.query("cloud_table", new String[]{"update_token"},
                "update_token =?", new String[]{pinnedToken}, null, null, null)) {
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->isThisPinnedExit ex: " + e.toString());
        }
        return false;
    }


    /**
     * Same lookup as isThisPinnedExit; an exception is logged and reported as absent.
     */
    private static boolean isThisAdExit(String adToken, SQLiteDatabase db) {
        try (Cursor cursor = db.query("cloud_table", new String[]{"update_token"},
                "update_token =?", new String[]{adToken}, null, null, null)) {
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->isThisAdExit ex: " + e.toString());
        }
        return false;
    }

    /**
     * Removes every cloud_table row with the record's update_token; if the token key is missing,
     * the JSONException is logged and nothing is deleted.
     */
    private static void deleteAd(SQLiteDatabase db, JSONObject jo) {
        try {
            db.delete("cloud_table", "update_token =?", new String[]{jo.getString("update_token")});

        } catch (JSONException ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->deleteAd ex: " + ex.toString());
        }
    }

    /**
     * Rewrites only the two link columns and behavior, leaving update_type and update_token as
     * stored. Every key is read before db.update, so one missing key skips the write entirely
     * rather than applying part of it.
     */
    private static void updateAd(SQLiteDatabase db, JSONObject jo) {
        ContentValues cv = new ContentValues();
        try {
            cv.put("ad_bg_link", jo.getString("ad_bg_link"));
            cv.put("ad_todo_link", jo.getString("ad_todo_link"));
            cv.put("behavior", jo.getString("behavior"));
            db.update("cloud_table", cv, "update_token =?", new String[]{jo.getString("update_token")});
        } catch (JSONException ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateAd ex: " + ex.toString());
        }
    }

    /**
     * Inserts a new cloud_table row with five columns taken from the record; a missing key aborts
     * before the insert, so no row is added.
     */
    private static void insetAd(SQLiteDatabase db, JSONObject jo) {
        ContentValues cv = new ContentValues();
        try {
            cv.put("ad_bg_link", jo.getString("ad_bg_link"));
            cv.put("ad_todo_link", jo.getString("ad_todo_link"));
            cv.put("behavior", jo.getString("behavior"));
            cv.put("update_type", jo.getString("update_type"));
            cv.put("update_token", jo.getString("update_token"));
            db.insert("cloud_table", null, cv);
        } catch (JSONException ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->insetAd ex: " + ex.toString());
        }
    }

    /**
     * Applies one ad record. For a preset token, "update", "delete" and "reset" all become an
     * upsert, and "add" does nothing. For any other token, "add" inserts only when absent,
     * "update" upserts, "delete" removes only when present, and other behaviors are ignored.
     */
    private static void updateCloudADInfo(JSONObject jo, SQLiteDatabase db) {
        try {
            String behavior = jo.getString("behavior");
            String updateToken = jo.getString("update_token");
            // Example: behavior "delete" with token "ad1" already stored runs updateAd, so the row
            // is kept but its behavior column now reads "delete".
            if (isPresetAD(updateToken)) {
                // preset ads are always kept: insert when missing, otherwise update
                switch (behavior) {
                    case "update":
                    case "delete":
                    case "reset":
                        if (!isThisAdExit(updateToken, db)) {
                            insetAd(db, jo);
                        } else {
                            updateAd(db, jo);
                        }
                        break;
                }
            } else {
                // Non-preset tokens get no "reset" case, so a reset record for them is dropped
                // without a log line.
                switch (behavior) {
                    case "add":
                        if (!isThisAdExit(updateToken, db)) {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudADInfo to add AD info");
                            insetAd(db, jo);
                        } else {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudADInfo, to add ADInfo: this ad exit");
                        }
                        break;
                    case "update":
                        if (!isThisAdExit(updateToken, db)) {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudADInfo, to update ADInfo: this ad not Exit， " +
                                    "so to insert");
                            insetAd(db, jo);
                        } else {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudADInfo to update AD info");
                            updateAd(db, jo);
                        }
                        break;
                    case "delete":
                        if (!isThisAdExit(updateToken, db)) {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudADInfo, to delete ADInfo: this ad not Exit");
                        } else {
                            deleteAd(db, jo);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudADInfo ex " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Deletes by update_token alone, so it would also remove an ad row sharing that token; a
     * record lacking the key is logged and skipped.
     */
    public static void deleteCloudPinned(JSONObject jo, SQLiteDatabase db) {
        try {
            db.delete("cloud_table", "update_token =?"
                    , new String[]{jo.getString("update_token")});
        } catch (JSONException ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->deleteCloudPinned ex: " + ex.toString());
        }
    }

    /**
     * Overwrites the pinned icon link, target link, name and behavior, keyed by update_token; all
     * four values must be present or no update happens.
     */
    public static void updateCloudPinned(JSONObject jo, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        try {
            cv.put("pinned_icon_link", jo.getString("pinned_icon_link"));
            cv.put("pinned_todo_link", jo.getString("pinned_todo_link"));
            cv.put("behavior", jo.getString("behavior"));
            cv.put("pinned_name", jo.getString("pinned_name"));
            db.update("cloud_table", cv, "update_token =?", new String[]{jo.getString("update_token")});
        } catch (JSONException ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudPinned ex: " + ex.toString());
        }
    }

    /**
     * Inserts a pinned-view row with six columns; unlike updateCloudPinned it also stores
     * update_token and update_type, which later lookups by token depend on.
     */
    public static void insertCloudPinned(JSONObject jo, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        try {
            cv.put("pinned_icon_link", jo.getString("pinned_icon_link"));
            cv.put("pinned_todo_link", jo.getString("pinned_todo_link"));
            cv.put("update_token", jo.getString("update_token"));
            cv.put("pinned_name", jo.getString("pinned_name"));
            cv.put("behavior", jo.getString("behavior"));
            cv.put("update_type", jo.getString("update_type"));
            db.insert("cloud_table", null, cv);
        } catch (JSONException ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->insertCloudPinned ex: " + ex.toString());
        }

    }

    /**
     * Mirrors updateCloudADInfo for pinned views: preset tokens "10" to "40" are upserted for
     * update, delete and reset, and other tokens follow the add, update and delete rules.
     */
    private static void updateCloudPinnedInfo(JSONObject jo, SQLiteDatabase db) {
        try {
            String behavior = jo.getString("behavior");
            String updateToken = jo.getString("update_token");
            if (isPresetPinnedView(updateToken)) {
                // preset pinned views are always kept: insert when missing, otherwise update
                switch (behavior) {
                    case "update":
                    case "delete":
                    case "reset":
                        if (!isThisPinnedExit(updateToken, db)) {
                            insertCloudPinned(jo, db);
                        } else {
                            updateCloudPinned(jo, db);
                        }
                        break;
                }
            } else {
                switch (behavior) {
                    case "add":
                        if (!isThisPinnedExit(updateToken, db)) {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudPinnedInfo to add PinnedView info");
                            insertCloudPinned(jo, db);
                        } else {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudPinnedInfo, to add PinnedView: this ad exit");
                        }
                        break;

                    case "update":
                        if (!isThisPinnedExit(updateToken, db)) {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudPinnedInfo, to update ADInfo: this PinnedView not Exit， " +
                                    "so to insert");
                            insertCloudPinned(jo, db);
                        } else {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudPinnedInfo to update PinnedView info");
                            updateCloudPinned(jo, db);
                        }
                        break;
                    case "delete":
                        if (!isThisPinnedExit(updateToken, db)) {
                            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil-->updateCloudPinnedInfo, to delete PinnedView: this ad not Exit");
                        } else {
                            deleteCloudPinned(jo, db);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUtil --> updateCloudPinnedInfo ex" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Deletes each entry of "data", matching the entry's update_token against the ussd_name column
     * within its mcc_mnc. Boolean.parseBoolean gives true only for "true", in any letter case, so
     * any other value selects cloud_table.
     */
    private static void deleteUSSD(JSONObject jo, SQLiteDatabase db) {
        try {
            boolean is_preset = Boolean.parseBoolean(jo.getString("is_preset"));
            String tableName = is_preset ? "ulife_table" : "cloud_table";
            JSONArray ja = jo.getJSONArray("data");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                String MCC_MNC = jsonObject.getString("mcc_mnc");
                String ussd_name = jsonObject.getString("update_token");
                // The first entry that is not found ends the whole method, so later entries in the
                // same array are left alone while earlier deletions remain.
                if (!isThisUSSDExit(db, is_preset, MCC_MNC, ussd_name)) {
                    UlifeLogUtil.i(ULifeConstants.LOG_TAG, "Cloud Uitl --> deleteUSSD : this " + ussd_name + " not exit ");
                    return;
                }
                db.delete(tableName, "ussd_name =? AND mcc_mnc =?",
                        new String[]{ussd_name, MCC_MNC});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames entries: the row whose ussd_name equals the entry's update_token gets the new
     * ussd_name, code and icon link. The update_token column itself is not rewritten, so it keeps
     * the old name.
     */
    private static void updateUSSD(JSONObject jo, SQLiteDatabase db) {
        try {
            boolean is_preset = Boolean.parseBoolean(jo.getString("is_preset"));
            String tableName = is_preset ? "ulife_table" : "cloud_table";
            JSONArray ja = jo.getJSONArray("data");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);

                String ussd_name = jsonObject.getString("ussd_name");
                String ussd_code = jsonObject.getString("ussd_code");
                String ussd_iconLink = jsonObject.getString("ussd_icon_link");
                String MCC_MNC = jsonObject.getString("mcc_mnc");
                String target_update_token = jsonObject.getString("update_token");

                ContentValues cv = new ContentValues();
                // Requires the old name to exist and the new name to be free within the same
                // mcc_mnc. Example: update_token "A", ussd_name "B" with only "A" stored renames A
                // to B; if "B" already exists, the method stops there. An entry whose ussd_name
                // equals its update_token is therefore seen as taken and also stops the loop.
                if (isThisUSSDExit(db, is_preset, MCC_MNC, target_update_token)) {
                    if (!isThisUSSDExit(db, is_preset, MCC_MNC, ussd_name)) {
                        cv.put("ussd_name", ussd_name);
                        cv.put("ussd_code", ussd_code);
                        cv.put("ussd_icon_link", ussd_iconLink);
                        db.update(tableName, cv, "ussd_name =? AND mcc_mnc =?",
                                new String[]{target_update_token, MCC_MNC});
                    } else {
                        UlifeLogUtil.i(ULifeConstants.LOG_TAG, "Cloud Uitl --> updateUSSD : this want to modify " + target_update_token +
                                " is" + " exit  ");
                        return;
                    }
                } else {
                    UlifeLogUtil.i(ULifeConstants.LOG_TAG, "Cloud Uitl --> updateUSSD : this target ussd:  " + target_update_token + " not " +
                            "exit ");
                    return;
                }
            }
        } catch (Exception ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "Cloud Uitl --> updateUSSD ex : " + ex.toString());
        }
    }

    /**
     * For each entry, reads the sort_key of the row named update_token (origin) and of the row
     * named ussd_name (target) in the same mcc_mnc, then swaps them. Example: origin 5 and target
     * 2 leave the origin at 2 and the target at 5.
     */
    private static void sortUSSD(JSONObject jo, SQLiteDatabase db) {
        Cursor cursor_ori = null, cursor_tar = null;
        try {
            boolean is_preset = Boolean.parseBoolean(jo.getString("is_preset"));
            String tableName = is_preset ? "ulife_table" : "cloud_table";
            JSONArray ja = jo.getJSONArray("data");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                String ori_ussd_update_token = jsonObject.getString("update_token");
                String tar_ussd_update_token = jsonObject.getString("ussd_name");
                String MCC_MNC = jsonObject.getString("mcc_mnc");
                // Closes the previous iteration's cursor before requerying, so at most two cursors
                // are open; the finally block closes the last pair.
                if (cursor_ori != null) {
                    cursor_ori.close();
                }
                cursor_ori = db.query(tableName, new String[]{"mcc_mnc", "ussd_name", "sort_key"},
                        "ussd_name =? AND mcc_mnc =?", new String[]{ori_ussd_update_token, MCC_MNC}, null, null, null);
                // -1 marks "not found", so a row whose stored sort_key really is -1 is handled as
                // missing.
                int ori_sortKey = -1, tar_sortKey = -1;
                if (cursor_ori.moveToFirst()) {
                    ori_sortKey = cursor_ori.getInt(cursor_ori.getColumnIndex("sort_key"));
                }
                if (cursor_tar != null) {
                    cursor_tar.close();
                }
                cursor_tar = db.query(tableName, new String[]{"mcc_mnc", "ussd_name", "sort_key"},
                        "ussd_name =? AND mcc_mnc =?",
                        new String[]{tar_ussd_update_token, MCC_MNC}, null, null, null);
                if (cursor_tar.moveToFirst()) {
                    tar_sortKey = cursor_tar.getInt(cursor_tar.getColumnIndex("sort_key"));
                }
                if (ori_sortKey == -1 || tar_sortKey == -1) {
                    UlifeLogUtil.i(ULifeConstants.LOG_TAG, "cloud util --> sortUSSD ex : some ussdID cant not query");
                    return;
                }
                // Only moves an entry toward a smaller key; equal keys pass and the swap leaves
                // both unchanged.
                if (tar_sortKey > ori_sortKey) {
                    UlifeLogUtil.i(ULifeConstants.LOG_TAG, "cloud util --> sortUSSD ex : sort id must < target ID ");
                    return;
                }
                // swap the sort keys of the two entries
                ContentValues cv1 = new ContentValues();
                cv1.put("sort_key", tar_sortKey);
                db.update(tableName, cv1, "ussd_name =? AND mcc_mnc =?",
                        new String[]{ori_ussd_update_token, MCC_MNC});
                ContentValues cv2 = new ContentValues();
                cv2.put("sort_key", ori_sortKey);
                db.update(tableName, cv2, "ussd_name =? AND mcc_mnc =?",
                        new String[]{tar_ussd_update_token, MCC_MNC});
            }
        } catch (Exception e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "cloud util --> sortUSSD: ex" + e.toString());
        } finally {
            if (cursor_ori != null) {
                cursor_ori.close();
            }
            if (cursor_tar != null) {
                cursor_tar.close();
            }
        }
    }

    /**
     * Adds entries to cloud_table only, with is_preset forced to "false". update_type, ussd_level,
     * behavior, after_what and operation are read once and shared by every entry in "data".
     */
    private static void insertUSSD(JSONObject jo, SQLiteDatabase db) {
        try {
            String update_type = jo.getString("update_type");
            String ussd_level = jo.getString("ussd_level");
            String behavior = jo.getString("behavior");
            String after_what = jo.getString("after_what");
            String operation = jo.getString("operation");
            JSONArray ja = jo.getJSONArray("data");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                String ussd_name = jsonObject.getString("ussd_name");
                String ussd_code = jsonObject.getString("ussd_code");
                String ussd_icon_link = jsonObject.getString("ussd_icon_link");
                String MCC_MNC = jsonObject.getString("mcc_mnc");
                // Checks for duplicates in cloud_table alone, so a name that exists only in
                // ulife_table is still inserted. The first duplicate stops the loop, keeping
                // entries inserted before it.
                if (isThisUSSDExit(db, false, MCC_MNC, ussd_name)) {
                    UlifeLogUtil.i(ULifeConstants.LOG_TAG, "insertUSSD fail : this ussd has exit");
                    return;
                }
                ContentValues cv = new ContentValues();
                cv.put("update_type", update_type);
                cv.put("ussd_level", ussd_level);
                cv.put("ussd_name", ussd_name);
                cv.put("ussd_code", ussd_code);
                cv.put("mcc_mnc", MCC_MNC);
                cv.put("ussd_icon_link", ussd_icon_link);
                // update_token is set to the name, so a freshly inserted row's update_token column
                // holds the same value that delete, update and sort later match against ussd_name.
                cv.put("update_token", ussd_name);
                cv.put("behavior", behavior);
                cv.put("is_preset", "false");
                cv.put("after_what", after_what);
                cv.put("operation", operation);
                db.insert("cloud_table", null, cv);
            }
        } catch (Exception ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "insertUSSD ex:" + ex.toString());
        }
    }

    /**
     * Routes a USSD record by behavior; any value other than add, delete, update or sort is
     * ignored, and a missing behavior key is only printed as a stack trace.
     */
    public static void updateCloudUSSDInfo(JSONObject jo, SQLiteDatabase db) {
        try {
            String behavior = jo.getString("behavior");
            switch (behavior) {
                case "add":
                    insertUSSD(jo, db);
                    break;
                case "delete":
                    deleteUSSD(jo, db);
                    break;
                case "update":
                    updateUSSD(jo, db);
                    break;
                case "sort":
                    sortUSSD(jo, db);
                    break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateCloudTable(String json) {
        // Null or empty input returns before the database is opened.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Application mContext = AppUtils.getApp();
        ULifeDbBindings uLifeDatabase = ULifeDatabase.get(mContext);
        // One writable connection is shared by every record; it is not closed here.
        SQLiteDatabase db = uLifeDatabase.getULifeDbHelper(mContext).getWritableDatabase();
        try {
            // Invalid JSON, a non-object element or a missing update_type raises JSONException,
            // which is logged and stops the loop, while records already applied keep their
            // changes.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.getJSONObject(i);
                // Records whose update_type is none of "AD", "pinned_displayed" or "ussd" are
                // skipped silently.
                if (TextUtils.equals(jo.getString("update_type"), "AD")) {
                    updateCloudADInfo(jo, db);
                } else if (TextUtils.equals(jo.getString("update_type"), "pinned_displayed")) {
                    updateCloudPinnedInfo(jo, db);
                } else if (TextUtils.equals(jo.getString("update_type"), "ussd")) {
                    updateCloudUSSDInfo(jo, db);
                }
            }
        } catch (JSONException ex) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "updateCloudTable ex :" + ex.toString());
        }
    }
}
