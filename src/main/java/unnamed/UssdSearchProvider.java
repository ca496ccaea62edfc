/*
 * Searches a local SQLite table of USSD codes. For each inserted SIM, queryItems takes the rows
 * whose mcc_mnc contains that SIM's MCC/MNC and whose code contains the typed key, then keeps
 * those the T9Matcher accepts. reset refills the same table inside one transaction, from a
 * remote-config JSON string or, when that is empty or "0", from a local JSON file. Both methods
 * reach the database through the UssdDbHolder helper built from DialerApplication.dialerInstance.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.android.dialer.binary.common.DialerApplication;
import com.google.common.collect.Lists;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.util.ULifeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UssdSearchProvider implements ItemProvider {
    public Context context;

    public UssdSearchProvider(Context context) {
        this.context = context;
    }

    /**
     * SQLiteStatement.bindString does not accept null, so a null value is bound as SQL NULL
     * instead.
     */
    public final void bindStringOrNull(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override // unnamed.ItemProvider
    public ArrayList<UssdConstants.UssdRecord> queryItems(T9Matcher t9Matcher, String key) {
        try {
            if (!AppInfo.isNotLiteOsBuild || !RemoteConfigUtil.isRemoteUssdEnabled()) {
                SwitchableLogger.debug(UssdDatabaseHelper.logTag, "not support ussd search");
                return Lists.newArrayList();
            }
            if (TextUtils.isEmpty(key)) {
                return Lists.newArrayList();
            }
            if (SimStateHandler.getSimCount() == 0) {
                SwitchableLogger.debug(UssdDatabaseHelper.logTag, "sim count 0");
                return Lists.newArrayList();
            }
            List<ULifeConstants.SimCardMccMncInfo> sims = ULifeCopyFromAppUtil.getMncMccInfo(this.context);
            if (sims != null) {
                if (sims.size() != 0) {
                    // One list collects the matches for every SIM in turn, so the same code can
                    // appear once per slot.
                    ArrayList results = Lists.newArrayList();
                    SQLiteOpenHelper helper = UssdDbHolder.getInstance(DialerApplication.dialerInstance).getHelper(DialerApplication.dialerInstance);
                    SQLiteDatabase readableDatabase;
                    try {
                        readableDatabase = helper.getReadableDatabase();
                    } catch (Exception e) {
                        SwitchableLogger.error(UssdDatabaseHelper.logTag, "getUSSDMatch Exception 1 " + e.toString());
                        return Lists.newArrayList();
                    }
                    // Single quotes are removed because the key is pasted inside quoted LIKE
                    // literals, and the stripped key is also what the matcher sees. Example: key
                    // *12 gives the pattern %*12%.
                    String query = key.replaceAll("'", "");
                    String codePattern = "%" + query + "%";
                    for (ULifeConstants.SimCardMccMncInfo info : sims) {
                        String mccMncPattern = "%" + info.mccMnc + "%";
                        int slotId = info.cardIndex;
                        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM " + UssdConstants.ussdTable + " WHERE mcc_mnc LIKE '" + mccMncPattern + "' AND ussd_code LIKE '" + codePattern + "' ORDER BY _id ASC", null);
                        // Puts the cursor before the first row so the first moveToNext reads row
                        // 0.
                        cursor.moveToPosition(-1);
                        SwitchableLogger.debug(UssdDatabaseHelper.logTag, "one sim card search cursor count " + cursor.getCount());
                        // Per SIM, maps a code to the first two characters of its type plus the
                        // slot id; for example, type AB... in slot 1 gives AB1.
                        HashMap map = new HashMap();
                        try {
                            while (cursor.moveToNext()) {
                                String country = cursor.getString(UssdConstants.codeOne);
                                String operator = cursor.getString(UssdConstants.codeTwo);
                                String ussd = cursor.getString(UssdConstants.codeThree);
                                String type = cursor.getString(UssdConstants.codeFour);
                                // skip codes already seen with the same type prefix for this slot
                                if (TextUtils.equals((CharSequence) map.get(ussd), type.substring(0, 2) + slotId)) {
                                    continue;
                                }
                                if (t9Matcher.matchTarget(query, ussd)) {
                                    results.add(new UssdConstants.UssdRecord(country, operator, ussd, type, slotId, t9Matcher.getSpecialResult()));
                                }
                                // The entry is recorded even when the matcher rejects the code, so
                                // a later row with the same code and prefix is also skipped; only
                                // the last stored prefix is compared. A type shorter than two
                                // characters throws at the prefix check, which ends this SIM's
                                // loop but keeps its earlier matches.
                                map.put(ussd, type.substring(0, 2) + slotId);
                            }
                        } catch (Exception e) {
                            // A failure ends only the current SIM's rows; the finally closes the
                            // cursor and the loop moves on to the next SIM.
                            SwitchableLogger.error(UssdDatabaseHelper.logTag, "getUSSDMatch Exception 2" + e.toString());
                        } finally {
                            cursor.close();
                        }
                        SwitchableLogger.debug(UssdDatabaseHelper.logTag, "finally match ussd code " + results.size());
                    }
                    return results;
                }
            }
            SwitchableLogger.debug(UssdDatabaseHelper.logTag, "can not match mncmcc");
            return Lists.newArrayList();
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override // unnamed.ItemProvider
    public void reset() {
        SQLiteDatabase writableDatabase;
        try {
            SwitchableLogger.debug(UssdDatabaseHelper.logTag, "updateUSSDForm");
            // If the database cannot be opened, nothing is changed and reset returns.
            writableDatabase = UssdDbHolder.getInstance(DialerApplication.dialerInstance).getHelper(DialerApplication.dialerInstance).getWritableDatabase();
        } catch (Exception e) {
            SwitchableLogger.error(UssdDatabaseHelper.logTag, "updateUssdForm exception" + e.toString());
            return;
        }
        SQLiteStatement statement = null;
        try {
            // endTransaction in the finally commits only if setTransactionSuccessful was reached.
            // Any parse or insert error therefore rolls back the delete and the inserts, keeps the
            // old rows and skips the preference write.
            writableDatabase.beginTransaction();
            // The delete runs inside the transaction, so a failed load below rolls it back too.
            writableDatabase.delete(UssdConstants.ussdTable, null, null);
            statement = writableDatabase.compileStatement("INSERT INTO " + UssdConstants.ussdTable + " (_id, country, operator, ussd_code, ussd_type,mcc_mnc)  VALUES (?, ?, ?, ?, ?, ?)");
            // Column 1 (_id) is never bound, so it stays NULL for every insert; columns 2 to 6 are
            // rebound for each object.
            statement.clearBindings();
            String remoteJson = RemoteConfigUtil.getRemoteUssdInfo();
            if (TextUtils.isEmpty(remoteJson) || TextUtils.equals(remoteJson, "0")) {
                SwitchableLogger.debug(UssdDatabaseHelper.logTag, "remote json null or 0 , update from local");
                remoteJson = ULifeCopyFromAppUtil.getLocalJsonString(this.context, UssdConstants.ussdInfoFile);
            } else {
                SwitchableLogger.debug(UssdDatabaseHelper.logTag, "update from remote");
            }
            // Expects a top-level JSON array of objects; getString throws JSONException when any
            // of the five keys is missing, which rolls back the whole load.
            JSONArray jsonArray = new JSONArray(remoteJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                bindStringOrNull(statement, 2, jsonObject.getString("country"));
                bindStringOrNull(statement, 3, jsonObject.getString("operator"));
                bindStringOrNull(statement, 4, jsonObject.getString("ussd_code"));
                bindStringOrNull(statement, 5, jsonObject.getString("ussd_type"));
                bindStringOrNull(statement, 6, jsonObject.getString("mcc_mnc"));
                statement.executeInsert();
            }
            writableDatabase.setTransactionSuccessful();
            SwitchableLogger.error("USSDSearch", "finish update data");
            PreferenceHolder prefs = PreferenceHolder.get(this.context);
            // The preference is written after all rows are inserted and before endTransaction
            // commits them.
            prefs.getPreferences().edit().putString("ulife_search_data", "v5.0").apply();
        } catch (Exception e) {
            SwitchableLogger.error(UssdDatabaseHelper.logTag, "Couldn't read row, col 0 from CursorWindow" + e.toString());
        } finally {
            // statement is still null when the failure came before compileStatement.
            if (statement != null) {
                statement.close();
            }
            writableDatabase.endTransaction();
        }
    }
}
