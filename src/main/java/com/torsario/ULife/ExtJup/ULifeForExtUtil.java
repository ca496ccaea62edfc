/*
 * Helpers that check whether a dialed string has the form of a USSD or supplementary-service code,
 * record a dial in history against one SIM's MCC/MNC, and look a dialed code up in ulife_table to
 * return 0, 1 or -1.
 */
package com.torsario.ULife.ExtJup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.DB.ULifeDbHelper;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ULifeForExtUtil {
    /**
     * Matches a prefix of *, #, *#, ** or ##, a 2-3 digit code, up to four *-led fields without *
     * or #, and a closing #, with anything allowed after it. Example: "*123*1#" matches with code
     * 123 and one field "1".
     */
    public static Pattern sPatternSuppService = Pattern.compile(
            "((\\*|#|\\*#|\\*\\*|##)(\\d{2,3})(\\*([^*#]*)(\\*([^*#]*)(\\*([^*#]*)(\\*([^*#]*))?)?)?)?#)(.*)");

    /**
     * Does nothing when SIM info is null or simCount falls outside 0..size-1, since simCount
     * indexes the SIM list. The dialed string fills both the second and fourth arguments.
     */
    public static void extWriteIntoUssdHistory(Context context, int simCount, String ussdNumber) {
        List<ULifeConstants.SimCardMccMncInfo> mSimCardMccMncInfo = ULifeCopyFromAppUtil.getMncMccInfo(context);
        if (mSimCardMccMncInfo == null ) {
            return;
        }
        if (simCount >= 0 && simCount < mSimCardMccMncInfo.size()) {
            ULifeUtil.writeToHistory(context, ussdNumber, mSimCardMccMncInfo.get(simCount).mccMnc, ussdNumber, "");
        }
    }

    /**
     * The whole string has to match the pattern; a null phoneNumber makes matcher() throw.
     */
    public static boolean isDialUssd(String phoneNumber) {
        final Matcher matcher = sPatternSuppService.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * Checks the rows whose ussd_code equals dialString exactly, in order, and the first row that
     * meets a rule decides the result. It returns 0 for the names "airtime balance", "data
     * balance" or "data bundles" in any case, or for level "data_bundle". It returns 1 for the
     * exact name "data_bundle", and -1 when no row matches or anything throws.
     */
    public static int needJumpToULife(Context context, String dialString) {
        final ULifeDbHelper uLifeDbHelper = ULifeDatabase.get(context).getULifeDbHelper(context);
        final SQLiteDatabase db = uLifeDbHelper.getReadableDatabase();
        // try-with-resources closes the cursor on every path, including the early returns inside
        // the loop.
        try (Cursor cursor = db.query("ulife_table",
                     new String[]{
                             "ussd_name",
                             "ussd_code",
                             "ussd_level"
                     },
                     "ussd_code =?",
                     new String[]{dialString},
                     null,
                     null,
                     null);) {
            if (null != cursor && cursor.getCount() != 0){
                if (cursor.moveToFirst()){
                    do {
                        int  moduleNameIndex = cursor.getColumnIndex("ussd_name");
                        final String  moduleName = cursor.getString(moduleNameIndex);
                        int  moduleLevelIndex = cursor.getColumnIndex("ussd_level");
                        final String  moduleLevel = cursor.getString(moduleLevelIndex);
                        // A null ussd_name makes toLowerCase throw, and the catch turns that into
                        // -1.
                        if (TextUtils.equals(moduleName.toLowerCase(), "airtime balance")
                            || TextUtils.equals(moduleName.toLowerCase(), "data balance")
                            || TextUtils.equals(moduleName.toLowerCase(), "data bundles")
                            || TextUtils.equals(moduleLevel, "data_bundle")) {
                            return 0;
                        } else if (TextUtils.equals(moduleName, "data_bundle")) {
                            return 1;
                        }

                    }while(cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "needJumpToULife ex" + e.toString());
            return -1;
        }
        return -1;
    }

}
