/*
 * Fills a FlexboxLayout with one tappable item for each recent USSD entry stored for one SIM,
 * taking the entries from ULifeUtil.getHistoryUSSDInfo as a map keyed by SIM index. Each item
 * shows a localized name when ULifeUtil has one, and otherwise the stored name. A tap looks the
 * entry's name up in the custom table to refresh its code, then dials through ULifeUtil and logs
 * an analytics event. The Context given at construction is used for inflation, name lookup and
 * dialing.
 */
package com.torsario.ULife.recent;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.common.collect.Lists;
import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeConstants.ULifeInfo;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ulife.R;

import java.util.List;
import java.util.Map;

import unnamed.DebugLogger;

public class RecentUSSDManager {
    private static final String TAG = RecentUSSDManager.class.getSimpleName();
    public Context mContext;

    public RecentUSSDManager(Context context) {
        mContext = context;
    }

    /**
     * Rebuilds the items for sim_index from scratch on every call. parentView is hidden when
     * nothing is stored for any SIM, or nothing for this SIM, and shown otherwise.
     */
    public void upDateRecentLayout(View parentView, FlexboxLayout flexboxLayout, int sim_index) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        flexboxLayout.removeAllViews();
        final Map<Integer, List<ULifeInfo>> map = ULifeUtil.getHistoryUSSDInfo(mContext);
        if (map.isEmpty()) {
            parentView.setVisibility(View.GONE);
        } else {
            List<ULifeInfo> historyInfoList = map.get(sim_index);
            if (historyInfoList == null || historyInfoList.isEmpty()) {
                parentView.setVisibility(View.GONE);
            } else {
                parentView.setVisibility(View.VISIBLE);
                for (ULifeInfo historyInfo : historyInfoList) {
                    View history_item_view =
                            LayoutInflater.from(mContext).inflate(R.layout.histoty_item_layout, null);
                    TextView textView = history_item_view.findViewById(R.id.history_item);
                    String showName = ULifeUtil.getULifeUSSDStrByName(historyInfo.ussdName, mContext);
                    if (TextUtils.isEmpty(showName)) {
                        showName = historyInfo.ussdName;
                    }
                    textView.setText(showName);
                    // Each listener captures its own historyInfo object, so a code written into it
                    // here is still there on the next tap of the same item.
                    history_item_view.setOnClickListener(v -> {
                        SQLiteDatabase sqLiteDatabase =
                                ULifeDatabase.get(parentView.getContext()).getULifeDbHelper(parentView.getContext())
                                        .getReadableDatabase();
                        String whereClause =
                                ULifeConstants.ULIFE_CUSTOM_TABLE_CULUMNS.USSD_NAME + " =?";
                        List<String> queryArray = Lists.newArrayList();
                        queryArray.add(historyInfo.ussdName);
                        String[] queryStr = queryArray.toArray(new String[0]);
                        // Try-with-resources closes the cursor. Rows come in ascending _id order,
                        // so when several custom rows share the name, the one with the lowest _id
                        // supplies the code.
                        try (Cursor cursor = sqLiteDatabase.query(ULifeConstants.ULIFE_TABLE_CUSTOM,
                                ULifeConstants.ULIFE_CUSTOM_TABLE_PROJECTS, whereClause, queryStr, null, null,
                                ULifeConstants.ULIFE_DB_COLUMNS.ID + " ASC")) {
                            boolean find = false;
                            if (cursor == null || cursor.getCount() == 0) {
                                DebugLogger.error(TAG, "cannot load custom ussd");
                            }
                            if (cursor.moveToFirst()) {
                                // The name comparison repeats the where clause filter, and the
                                // loop stops at the first match. If no row matches, historyInfo
                                // keeps the code it already had.
                                do {
                                    String ussdName = cursor.getString(cursor.getColumnIndex(
                                            ULifeConstants.ULIFE_CUSTOM_TABLE_CULUMNS.USSD_NAME));
                                    String ussdCode = cursor.getString(cursor.getColumnIndex(
                                            ULifeConstants.ULIFE_CUSTOM_TABLE_CULUMNS.USSD_CODE));
                                    DebugLogger.error(TAG, "db ussdName: " + ussdName);
                                    DebugLogger.error(TAG, "db ussdCode: " + ussdCode);
                                    if (TextUtils.equals(ussdName, historyInfo.ussdName)) {
                                        historyInfo.ussdCode = ussdCode;
                                        find = true;
                                    }
                                } while (!find && cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            // A failed lookup is only printed, and dialing below still goes ahead
                            // with the code historyInfo currently holds.
                            e.printStackTrace();
                        }
                        // Dials on the SIM this layout was built for (sim_index), not on
                        // historyInfo.simIndex.
                        ULifeUtil.dialUssd(historyInfo.ussdCode, sim_index, historyInfo.ussdName,
                                historyInfo.mccMnc, mContext, historyInfo.operationName);
                        // Builds the analytics label. For example, name "Balance" gives "history :
                        // Balance", and an empty name with code "*123#" gives "history : unKnow
                        // name*123#", with no space before the code.
                        StringBuilder selectHistoryInfo = new StringBuilder();
                        selectHistoryInfo.append("history :").append(" ");
                        if (!TextUtils.isEmpty(historyInfo.ussdName)) {
                            String name = historyInfo.ussdName;
                            selectHistoryInfo.append(name);
                        } else {
                            selectHistoryInfo.append("unKnow name").append(historyInfo.ussdCode);
                        }
                        ULifeAthenaUtil.logEvent(101460000080L,
                                "ph_ul_cl", Pair.create("btn", selectHistoryInfo.toString()));
                    });
                    // Items are added in the order the history list holds them.
                    flexboxLayout.addView(history_item_view);
                }
            }
        }
    }
}
