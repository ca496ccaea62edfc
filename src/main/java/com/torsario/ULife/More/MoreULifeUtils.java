/*
 * Reads and edits the USSD entries kept in two SQLite tables: ulife_table holds built-in codes and
 * custom_table holds user-added ones. It also validates the name and code typed into the add or
 * edit dialog. Insert and update first call isModifiedUSSDExit, which looks for the MCC/MNC and
 * name pair in both tables, and stop with a toast on a match. Every successful write posts the
 * string event update_more_ulife on the default EventBus so subscribers can reload.
 * queryULifeInfoByLevel merges rows from both tables into one display list, and
 * updateInputDialogState applies the two private validators to the dialog's fields.
 */
package com.torsario.ULife.More;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;
import com.trans.phone.extuitls.util.AppUtils;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.List;


public class MoreULifeUtils {

    /**
     * Removes every custom_table row that matches all three values; ulife_table is never touched
     * here. The argument array is ordered mcc_mnc, operation, ussd_name to line up with the
     * placeholders, which differs from the parameter order.
     */
    public static void deleteCustomUSSD(String mccMnc, String ussdName, String operation) {
        Application application = AppUtils.getApp();
        SQLiteDatabase readableDatabase = ULifeDatabase.get(application).getULifeDbHelper(application).getReadableDatabase();
        readableDatabase.delete("custom_table", "mcc_mnc" + " =?" + " AND " + "operation" + " =?" + " AND " + "ussd_name" + " =?", new String[]{mccMnc, operation, ussdName});
        // Notify listeners that the USSD list has changed
        EventBus.getDefault().post("update_more_ulife");
    }

    /**
     * Returns null when the code is acceptable, otherwise a localized message naming the field. A
     * code must start with * or #, end with #, be longer than one character and be at most 30
     * characters. For example "*123#" returns null, "*123" gets the end-with message, "123#" the
     * start-with message, and a lone "#" the end-with message because its length is 1.
     */
    private static String getCodeErrorInfo(String code, String fieldName, Context context) {
        if (TextUtils.isEmpty(code)) {
            return context.getString(R.string.can_not_empty, fieldName);
        }
        if (code.startsWith("#") || code.startsWith("*")) {
            // This branch is entered for a well-formed ending or for any over-long code, and the
            // length test inside decides, so a 31-character code gets the length message even when
            // it ends with #.
            if ((code.length() > 1 && code.endsWith("#")) || code.length() > 30) {
                return code.length() > 30 ? context.getString(R.string.over_length_limit, fieldName) : null;
            }
            return context.getString(R.string.end_with, fieldName, "#");
        }
        return context.getString(R.string.start_with, fieldName, "*", "#");
    }

    /**
     * Same null-on-success contract as the code check: empty gives the empty message, more than 30
     * characters gives the length message, anything else is accepted.
     */
    private static String getNameErrorInfo(String name, String fieldName, Context context) {
        return TextUtils.isEmpty(name) ? context.getString(R.string.can_not_empty, fieldName) : name.length() > 30 ? context.getString(R.string.over_length_limit, fieldName) : null;
    }

    /**
     * Adds a user-defined entry to custom_table. A name already used for the same MCC/MNC in
     * either table is refused with a toast, and then nothing is written or posted.
     */
    public static void inertCustomUSSD(String ussdName, String ussdCode, String mccMnc, String operation, String ussdLevel) {
        Context context = AppUtils.getApp();
        SQLiteDatabase readableDatabase = ULifeDatabase.get(context).getULifeDbHelper(context).getReadableDatabase();
        if (isModifiedUSSDExit(mccMnc, ussdName, readableDatabase)) {
            Toast.makeText(context, context.getString(R.string.ussd_dup, ussdName), Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("operation", operation);
        contentValues.put("ussd_code", ussdCode);
        contentValues.put("mcc_mnc", mccMnc);
        contentValues.put("ussd_name", ussdName);
        contentValues.put("ussd_level", ussdLevel);
        readableDatabase.insert("custom_table", null, contentValues);
        EventBus.getDefault().post("update_more_ulife");
    }

    /**
     * Reports whether the MCC/MNC and name pair appears in ulife_table or custom_table; a match in
     * either counts. Both cursors are closed by the try-with-resources block. A query failure is
     * logged and treated as not found, so callers then go ahead with their write.
     */
    public static boolean isModifiedUSSDExit(String mccMnc, String ussdName, SQLiteDatabase database) {
        try (Cursor ulifeCursor = database.query("ulife_table", new String[]{"mcc_mnc", "ussd_name"}, "mcc_mnc =? AND ussd_name =?", new String[]{mccMnc, ussdName}, null, null, null);
             Cursor customCursor = database.query("custom_table", new String[]{"mcc_mnc", "ussd_name"}, "mcc_mnc =? AND ussd_name =?", new String[]{mccMnc, ussdName}, null, null, null)) {
            return ulifeCursor != null && customCursor != null
                    && ulifeCursor.getCount() + customCursor.getCount() > 0;
        } catch (Exception e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "isModifiedUSSDExit ex" + e.toString());
        }
        return false;
    }

    /**
     * Builds the list for one level: built-in rows from ulife_table in sort_key order, then, if
     * custom_table matches, a title item followed by those rows in _id order. The same selection
     * string and arguments are used on both tables, and every item gets the caller's simIndex.
     * When ulife_table has no match, an empty list is returned without reading custom rows.
     */
    @SuppressLint({"Range"})
    public static List<ULifeConstants.ULifeInfo> queryULifeInfoByLevel(Context context, String mccMnc, String ussdLevel, String operation, int simIndex) {
        SQLiteDatabase readableDatabase = ULifeDatabase.get(context).getULifeDbHelper(context).getReadableDatabase();
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = Lists.newArrayList();
        if (!TextUtils.equals(operation, "all_operation")) {
            selection.append("ussd_level").append(" =?");
            selectionArgs.add(ussdLevel);
            selection.append(" AND ").append("mcc_mnc").append(" =?");
            selectionArgs.add(mccMnc);
        } else {
            // Entries shared by all operators are matched by MCC only
            selection.append("mcc_mnc").append(" =?").append(" AND ").append("operation").append(" =?").append(" AND ").append("ussd_level").append(" =?");
            // Only the first three characters, the MCC, are kept; for "62130" the argument becomes
            // "621". mccMnc needs at least three characters here, since this substring runs before
            // the try block.
            selectionArgs.add(mccMnc.substring(0, 3));
            selectionArgs.add("all_operation");
            selectionArgs.add(ussdLevel);
        }
        List<ULifeConstants.ULifeInfo> infoList = Lists.newArrayList();
        try (Cursor ulifeCursor = readableDatabase.query("ulife_table", ULifeConstants.ULIFE_DB_PROJECT_ARRAY, selection.toString(), selectionArgs.toArray(new String[0]), null, null, "sort_key asc");
             Cursor customCursor = readableDatabase.query("custom_table", ULifeConstants.ULIFE_CUSTOM_TABLE_PROJECTS, selection.toString(), selectionArgs.toArray(new String[0]), null, null, "_id ASC")) {
            if (ulifeCursor == null || ulifeCursor.getCount() == 0) {
                return infoList;
            }
            if (ulifeCursor.moveToFirst()) {
                do {
                    String level = ulifeCursor.getString(ulifeCursor.getColumnIndex("ussd_level"));
                    // Rows at the data_bundle level are left out of the list.
                    if (!TextUtils.equals(level, "data_bundle")) {
                        // Built-in rows become ULifeBannerInfo objects and also carry their icon
                        // link; the custom rows below read no icon column.
                        ULifeConstants.ULifeInfo uLifeBannerInfo = new ULifeConstants.ULifeBannerInfo();
                        String operationName = ulifeCursor.getString(ulifeCursor.getColumnIndex("operation"));
                        String code = ulifeCursor.getString(ulifeCursor.getColumnIndex("ussd_code"));
                        uLifeBannerInfo.ussdName = ulifeCursor.getString(ulifeCursor.getColumnIndex("ussd_name"));
                        uLifeBannerInfo.operationName = operationName;
                        uLifeBannerInfo.ussdCode = code;
                        uLifeBannerInfo.ussdLevel = level;
                        uLifeBannerInfo.simIndex = simIndex;
                        uLifeBannerInfo.mccMnc = ulifeCursor.getString(ulifeCursor.getColumnIndex("mcc_mnc"));
                        uLifeBannerInfo.iconLink = ulifeCursor.getString(ulifeCursor.getColumnIndex("ussd_icon_link"));
                        uLifeBannerInfo._id = ulifeCursor.getInt(ulifeCursor.getColumnIndex("_id"));
                        infoList.add(uLifeBannerInfo);
                    }
                } while (ulifeCursor.moveToNext());
            }
            if (customCursor != null && customCursor.getCount() > 0) {
                // The title item separates the two groups and is added only when at least one
                // custom row exists.
                ULifeConstants.ULifeListTitleInfo uLifeListTitleInfo = new ULifeConstants.ULifeListTitleInfo();
                uLifeListTitleInfo.titleName = context.getString(R.string.custom) + " Service";
                infoList.add(uLifeListTitleInfo);
                if (customCursor.moveToFirst()) {
                    do {
                        ULifeConstants.ULifeInfo customUSSDInfo = new ULifeConstants.CustomUSSDInfo();
                        customUSSDInfo.mccMnc = customCursor.getString(customCursor.getColumnIndex("mcc_mnc"));
                        customUSSDInfo.simIndex = simIndex;
                        customUSSDInfo.ussdCode = customCursor.getString(customCursor.getColumnIndex("ussd_code"));
                        customUSSDInfo.ussdLevel = customCursor.getString(customCursor.getColumnIndex("ussd_level"));
                        customUSSDInfo.ussdName = customCursor.getString(customCursor.getColumnIndex("ussd_name"));
                        customUSSDInfo.operationName = customCursor.getString(customCursor.getColumnIndex("operation"));
                        customUSSDInfo._id = customCursor.getInt(customCursor.getColumnIndex("_id"));
                        infoList.add(customUSSDInfo);
                    } while (customCursor.moveToNext());
                }
            }
            return infoList;
        } catch (Exception e) {
            // Any cursor error is logged and whatever was collected so far is returned, so the
            // caller may get a partial list.
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "queryULifeInfoByLevel error : " + e.toString());
            return infoList;
        }
    }

    /**
     * Colors each field's underline red when its validator returns a message, otherwise the normal
     * fill color, and enables the positive button only when both pass. Passing ignoreErrors as
     * true marks both fields valid regardless of content. The field names used in the validators'
     * messages come from the hints.
     */
    public static void updateInputDialogState(EditText codeEdit, EditText nameEdit, View codeLine, View nameLine, PromptDialog promptDialog, Context context, boolean ignoreErrors) {
        boolean nameValid;
        boolean codeValid = true;
        if (TextUtils.isEmpty(getNameErrorInfo(nameEdit.getText().toString().trim(), nameEdit.getHint().toString().trim(), context)) || ignoreErrors) {
            nameLine.setBackgroundResource(R.color.os_fill_primary_color);
            nameValid = true;
        } else {
            nameLine.setBackgroundResource(R.color.os_red_basic_color);
            nameValid = false;
        }
        if (TextUtils.isEmpty(getCodeErrorInfo(codeEdit.getText().toString().trim(), codeEdit.getHint().toString().trim(), context)) || ignoreErrors) {
            codeLine.setBackgroundResource(R.color.os_fill_primary_color);
        } else {
            codeLine.setBackgroundResource(R.color.os_red_basic_color);
            codeValid = false;
        }
        // -1 is DialogInterface.BUTTON_POSITIVE, the OK button.
        promptDialog.getButton(-1).setEnabled(nameValid && codeValid);
    }

    /**
     * Writes a new name and code into the given table. The bundle carries the old values under
     * mccMnc, ussd_name and _id and the new ones under modify_name and modify_code. The duplicate
     * check runs only when the name changes, so editing just the code never collides with the
     * entry itself.
     */
    public static void updateULife(Bundle bundle, String table) {
        Context context = AppUtils.getApp();
        String mccMnc = bundle.getString("mccMnc");
        bundle.getString("ussd_code");
        String ussdName = bundle.getString("ussd_name");
        int id = bundle.getInt("_id");
        bundle.getString("operationName");
        String modifyName = bundle.getString("modify_name");
        String modifyCode = bundle.getString("modify_code");
        SQLiteDatabase readableDatabase = ULifeDatabase.get(context).getULifeDbHelper(context).getReadableDatabase();
        if (!TextUtils.equals(ussdName, modifyName) && isModifiedUSSDExit(mccMnc, modifyName, readableDatabase)) {
            Toast.makeText(context, context.getString(R.string.ussd_dup, modifyName), Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("ussd_code", modifyCode);
        contentValues.put("ussd_name", modifyName);
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = Lists.newArrayList();
        // Produces (mcc_mnc =? AND (ussd_name =? OR _id =?)), so a row under this MCC/MNC is
        // updated when either its name or its id matches; the arguments are added in that same
        // order.
        selection.append("(").append("mcc_mnc").append(" =?").append(" AND ").append("(").append("ussd_name").append(" =?").append(" OR ").append("_id").append(" =?").append(")").append(")");
        selectionArgs.add(mccMnc);
        selectionArgs.add(ussdName);
        selectionArgs.add(String.valueOf(id));
        readableDatabase.update(table, contentValues, selection.toString(), selectionArgs.toArray(new String[0]));
        EventBus.getDefault().post("update_more_ulife");
    }
}
