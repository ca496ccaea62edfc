/*
 * Merges cloud records stored in the local cloud_table into lists the caller shows. One method
 * combines a preset ad with the cloud ad rows and orders them by a digit in each token. The other
 * inserts cloud USSD entries into an existing list, grouping them by level and placing each group
 * after an anchor level. Both methods open the database from the application returned by
 * AppUtils.getApp(). The USSD merge also refills cloudLevelList, so that field reflects only the
 * latest merge that found rows.
 */
package com.torsario.ULife.Cloud;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.trans.phone.extuitls.util.AppUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CloudUpdateManager {
    @SuppressLint("UseCompatLoadingForDrawables")
    public List<String> cloudLevelList = Lists.newArrayList();
    private Context mContext;

    public CloudUpdateManager(Context context) {
        mContext = context;
    }

    // 合并本地预置广告与云端广告数据
    public List<ULifeConstants.ULifeADInfo> mergeCloudADData(ULifeConstants.ULifeADInfo info, String mcc_mnc) {
        // The preset ad starts in the list so cloud rows can update or delete it; with no AD rows
        // it comes back alone, and the early return also skips the sort at the end.
        List<ULifeConstants.ULifeADInfo> cloudList = Lists.newArrayList();
        cloudList.add(info);
        Application application = AppUtils.getApp();
        SQLiteDatabase db = ULifeDatabase.get(application).getULifeDbHelper(application).getWritableDatabase();
        try (Cursor cursor = db.query("cloud_table",
                ULifeConstants.ULIFE_CLOUD_TABLE_PROJECT,
                "update_type =?",
                new String[]{"AD"}, null, null, null)) {
            if (cursor == null || cursor.getCount() == 0) {
                return cloudList;
            }
            if (cursor.moveToFirst()) {
                do {
                    @SuppressLint("Range") String bkgLink = cursor.getString(cursor.getColumnIndex("ad_bg_link"));
                    @SuppressLint("Range") String todoLink = cursor.getString(cursor.getColumnIndex("ad_todo_link"));
                    @SuppressLint("Range") String adToken = cursor.getString(cursor.getColumnIndex("update_token"));
                    @SuppressLint("Range") String behavior = cursor.getString(cursor.getColumnIndex("behavior"));
                    // Preset rows edit the passed-in info object itself, so an update also changes
                    // the caller's object; rows apply in cursor order, so an update that follows a
                    // delete puts the preset back.
                    if (CloudUtil.isPresetAD(adToken)) {
                        switch (behavior) {
                            case "update":                                                                  // 更新
                                // Removing before adding keeps a single copy even when several
                                // update rows arrive.
                                cloudList.remove(info);
                                info.bkgLink = bkgLink;
                                info.todoLink = todoLink;
                                cloudList.add(info);
                                break;
                            case "delete":                                                                  // 删除
                                cloudList.remove(info);
                                break;
                            case "reset":                                                                   // 重置
                                break;
                        }
                    } else {
                        ULifeConstants.ULifeADInfo adInfo = new ULifeConstants.ULifeADInfo();
                        adInfo.bkgLink = bkgLink;
                        adInfo.todoLink = todoLink;
                        adInfo.adToken = adToken;
                        cloudList.add(adInfo);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any failure, such as a null behavior reaching the switch, ends the scan, but the ads
            // gathered so far are still sorted and returned. That sort parses the character at
            // index 2 of every adToken, so each token needs a digit there: tokens with 5 and 2 at
            // that spot put the second ad first, and a shorter or non-digit token throws outside
            // this try.
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "CloudUpdateManager mergeCloudADData ex" + e.toString());
        }

        // 按照token第3位数字排序
        cloudList.sort((o1, o2) -> Integer.parseInt(o1.adToken.substring(2, 3)) - Integer.parseInt(o2.adToken.substring(2, 3)));
        return cloudList;
    }

    public void mergeCloudUSSDListInfo(List<ULifeConstants.ULifeInfo> list) {
        if (list.isEmpty()) return;
        String mcc = "";
        int simIndex = 0;
        // The mcc and SIM index come from the last main-page banner with a non-empty operation
        // name; only the first three characters of its mccMnc are kept, so cloud rows match on
        // country code alone. If no banner qualifies, the query runs with an empty mcc and SIM
        // index 0.
        for (ULifeConstants.ULifeInfo info : list) {
            if (info instanceof ULifeConstants.ULifeBannerMainPageInfo) {
                if (!TextUtils.isEmpty(info.operationName)) {
                    mcc = info.mccMnc.substring(0, 3);
                    simIndex = info.simIndex;

                }
            }
        }

        Application application = AppUtils.getApp();
        SQLiteDatabase db = ULifeDatabase.get(application).getULifeDbHelper(application).getWritableDatabase();
        // The cursor is closed by try-with-resources; it is walked once in step 1 and again for
        // each key in step 2, and every pass restarts with moveToFirst.
        try (Cursor cursor = db.query("cloud_table",
                ULifeConstants.ULIFE_CLOUD_TABLE_PROJECT,
                "update_type =? AND mcc_mnc =?",
                new String[]{"ussd", mcc}, null, null, null)) {
            if (cursor == null || cursor.getCount() == 0) {
                return;
            }
            HashSet<String> ussdLevels = new HashSet<>();
            Map<String, List<ULifeConstants.ULifeInfo>> levelsMap = new HashMap<>();
            cloudLevelList.clear();

            // 1、云端获取所有卡片code信息集合 (高中低)
            if (cursor.moveToFirst()) {
                do {
                    @SuppressLint("Range") String level = cursor.getString(cursor.getColumnIndex("ussd_level"));
                    @SuppressLint("Range") String afterWhat = cursor.getString(cursor.getColumnIndex("after_what"));
                    // Keys join level and after_what with "_" and are split on "_" later, so
                    // neither value may contain an underscore.
                    if (ussdLevels.add(level + "_" + afterWhat))
                        cloudLevelList.add(level);
                } while (cursor.moveToNext());
            }

            // 2、云端  高中低向下展开集合
            // [A,B], [C,D], [E,F]......
            for (String s : ussdLevels) {
                List<ULifeConstants.ULifeInfo> infoList = Lists.newArrayList();
                if (cursor.moveToFirst()) {
                    do {
                        @SuppressLint("Range") String level = s.split("_")[0];

                        // Rows match on level alone, so if one level has two after_what values,
                        // both groups receive every row of that level.
                        if (TextUtils.equals(cursor.getString(cursor.getColumnIndex("ussd_level")), level)) {
                            @SuppressLint("Range") String code = cursor.getString(cursor.getColumnIndex("ussd_code"));
                            @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("ussd_name"));
                            @SuppressLint("Range") String operation = cursor.getString(cursor.getColumnIndex("operation"));
                            @SuppressLint("Range") String iconLink = cursor.getString(cursor.getColumnIndex("ussd_icon_link"));

                            ULifeConstants.ULifeInfo info = new ULifeConstants.ULifeInfo();
                            info.mccMnc = mcc;
                            info.ussdCode = code;
                            info.ussdName = name;
                            info.ussdLevel = level;
                            info.simIndex = simIndex;
                            info.operationName = operation;
                            info.iconLink= iconLink;
                            infoList.add(info);
                        }
                    } while (cursor.moveToNext());
                }
                levelsMap.put(s, infoList);
            }

            // 3、合并至 List<ULifeInfo> list
            for (Map.Entry<String, List<ULifeConstants.ULifeInfo>> entry : levelsMap.entrySet()) {
                String afterWhat = entry.getKey().split("_")[1];

                // "top" groups go to the head of the list with no title; unless some item's
                // ussdLevel is literally "top", the anchor search leaves index at 0 and the
                // continue below skips the rest.
                if (TextUtils.equals(afterWhat, "top")) {
                    list.addAll(0, entry.getValue());
                }
                int index = 0;
                // The loop keeps the last match, so index ends at the position of the anchor
                // level's final item, as found by indexOf.
                for (ULifeConstants.ULifeInfo info : list) {
                    if (TextUtils.equals(info.ussdLevel, afterWhat)) {
                        index = list.indexOf(info);
                    }
                }

                // If the anchor is not found, or it sits at position 0, this entry is skipped and
                // the remaining map entries are still merged.
                if (index == 0) continue;
                else {
                    // title
                    ULifeConstants.ULifeListTitleInfo listTitleInfo = new ULifeConstants.ULifeListTitleInfo();
                    listTitleInfo.titleName = entry.getKey().split("_")[0] + " Service";
                    listTitleInfo.ussdLevel = entry.getKey().split("_")[0];
                    listTitleInfo.hideMore = true;
                    // The title is put into the stored group list, then index+1 places the title
                    // and the group right after the anchor; an anchor at 4 puts the title at 5 and
                    // the entries from 6.
                    entry.getValue().add(0, listTitleInfo);
                    index += 1;
                    list.addAll(index, entry.getValue());
                }
            }

        }
    }
}
