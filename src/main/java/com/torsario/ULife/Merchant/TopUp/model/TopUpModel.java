/*
 * Builds the lists of top-up products for one country and operator by combining rows preset in a
 * local SQLite table with the server's current packages. loadAllMerchantInfo walks
 * TopUpConstants.TOP_UP_TYPE. For each type it first reads the preset rows and, if the type has a
 * map key, publishes them at once. It then posts a signed request, and a successful reply replaces
 * that key's list. All results go into one map keyed 1 for m_topup, 2 for data_topup and 3 for
 * more_topup. The listener receives that same map instance after each update, so it can be called
 * several times per load, and it must be set before loading because it is used without a null
 * check.
 */
package com.torsario.ULife.Merchant.TopUp.model;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;
import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.trans.phone.extuitls.util.AppUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class TopUpModel implements ITopUpModel {

    /**
     * Accepts digits with an optional leading sign, e.g. "150", "-5" or "+20"; "12.5" and "1 000"
     * fail.
     */
    private static final Pattern PATTERN = Pattern.compile("^[-\\+]?[\\d]*$");
    private OnAllMerchantLoadedListener mListener;

    /**
     * Chooses the subclass that a row is filled into; any type not listed falls back to the base
     * TopUpInfo.
     */
    private TopUpConstants.TopUpInfo getBizTypeBean(String bizType) {
        if (TextUtils.equals(bizType, "data_topup")) {
            return new TopUpConstants.DataInfo();
        } else if (TextUtils.equals(bizType, "m_topup")) {
            return new TopUpConstants.MoneyInfo();
        } else if (TextUtils.equals(bizType, "elec_topup")) {
            return new TopUpConstants.ElecInfo();
        } else if (TextUtils.equals(bizType, "tv_topup")) {
            return new TopUpConstants.TvInfo();
        }
        return new TopUpConstants.TopUpInfo();
    }

    /**
     * Only the three list types have keys. elec_topup and tv_topup return -1, so they are never
     * published as lists of their own.
     */
    private int getBizTypeKey(String bizType) {
        int bizTypeKey = -1;
        if (TextUtils.equals(bizType, "data_topup")) {
            bizTypeKey = 2;
        } else if (TextUtils.equals(bizType, "m_topup")) {
            bizTypeKey = 1;
        } else if (TextUtils.equals(bizType, "more_topup")) {
            bizTypeKey = 3;
        }
        return bizTypeKey;
    }

    //获取数字
    public static String getNum(String str) {
        // Strips every non-digit, e.g. "Pkg 12-A" gives "12"; null gives "".
        return str != null ? str.replaceAll("[^0-9]", "") : "";
    }

    private boolean isInteger(String str) {
        // null and "" are rejected before the pattern runs.
        return str != null && !"".equals(str) && PATTERN.matcher(str).matches();
    }

    /**
     * Reads the preset products for one type from merchant_preset_topup_table. Errors are logged
     * and the method returns whatever list was built so far, so callers get an empty or partial
     * list instead of an exception.
     */
    private List<TopUpConstants.TopUpInfo> loadPresetMerchantTopUpData(String type, String countryCode, String operation) {
        List<TopUpConstants.TopUpInfo> presetInfo = Lists.newArrayList();
        String selection = "";
        String[] selectionArgs = null;
        Application application = AppUtils.getApp();
        SQLiteDatabase database = ULifeDatabase.get(application).getULifeDbHelper(application).getReadableDatabase();
        // For data_topup and m_topup the operator is matched as a substring, so operation "abc"
        // also matches a stored "xabcx". more_topup ignores the operator and takes every tv_topup
        // or elec_topup row for the country.
        if (TextUtils.equals(type, "data_topup") || TextUtils.equals(type, "m_topup")) {
            selection = "countryCode =? AND bizType =? AND operatorCode LIKE? ";
            selectionArgs = new String[]{countryCode, type, "%" + operation + "%"};
        } else if (TextUtils.equals(type, "more_topup")) {
            selection = "countryCode =? AND  (bizType =? OR bizType =? )";
            selectionArgs = new String[]{countryCode, "tv_topup", "elec_topup"};
        }
        // Any other type keeps an empty selection and null arguments, which queries the whole
        // table. Neither branch below reads those rows, so the result is empty. try-with-resources
        // closes the cursor on every return path.
        try (Cursor cursor = database.query(
                "merchant_preset_topup_table"
                , TopUpConstants.MERCHANT_TOP_UP_DB_PROJECTS
                , selection
                , selectionArgs
                , null
                , null
                , null
        )) {
            if (cursor == null || cursor.getCount() == 0) {
                UlifeLogUtil.i("ULIFE_TopUpUtil", " no preset data " + type + " operation " + countryCode);
                return presetInfo;
            }
            if (TextUtils.equals(type, "data_topup") || TextUtils.equals(type, "m_topup")) {
                //有预设数据
                if (cursor.moveToFirst()) {
                    do {
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String desc = cursor.getString(cursor.getColumnIndex("goodsDesc"));
                        String price = cursor.getString(cursor.getColumnIndex("price"));
                        String packageId = cursor.getString(cursor.getColumnIndex("packageId"));
                        String currency = cursor.getString(cursor.getColumnIndex("currency"));
                        TopUpConstants.TopUpInfo info = getBizTypeBean(type);
                        info.countryCode = countryCode;
                        info.bizType = type;
                        // operatorCode is set to the requested operator, not to the stored value
                        // that the LIKE matched.
                        info.operatorCode = operation;
                        info.name = name;
                        info.goodsDesc = desc;
                        info.price = price;
                        info.packageId = packageId;
                        info.currency = currency;
                        presetInfo.add(info);
                    } while (cursor.moveToNext());
                }
            } else if (TextUtils.equals(type, "more_topup")) {
                // The set keeps one entry per distinct bizType, so at most one tv_topup and one
                // elec_topup item come back, in hash order rather than row order.
                HashSet<String> parentBizType = new HashSet<>();
                if (cursor.moveToFirst()) {
                    do {
                        String pType = cursor.getString(cursor.getColumnIndex("bizType"));
                        parentBizType.add(pType);
                    } while (cursor.moveToNext());
                }
                for (String pType : parentBizType) {
                    TopUpConstants.TopUpInfo moreInfo = getBizTypeBean(pType);
                    // For these group items, name holds the bizType string rather than a product
                    // name.
                    moreInfo.name = pType;
                    moreInfo.countryCode = countryCode;
                    presetInfo.add(moreInfo);
                }
            }
            return presetInfo;
        } catch (Exception ex) {
            UlifeLogUtil.i("ULIFE_TopUpUtil", " LoadPresetMerchantTopUpData ex" + ex.toString());
        }
        return presetInfo;
    }

    @Override
    public void loadAllMerchantInfo(String countryCode, String operation) {
        Map<Integer, List<TopUpConstants.TopUpInfo>> topUpInfoMap = new HashMap<>();
        // The preset list is published before the request is sent, so the listener sees local data
        // first and the server's data for the same key later.
        for (String topUpType : TopUpConstants.TOP_UP_TYPE) {
            List<TopUpConstants.TopUpInfo> preSetInfoList = loadPresetMerchantTopUpData(topUpType, countryCode, operation);
            if (preSetInfoList != null && !preSetInfoList.isEmpty()) {
                int key = getBizTypeKey(topUpType);
                if (key != -1) {
                    // A title item named after the type goes in front so the list starts with its
                    // header.
                    TopUpConstants.TopUpInfo title = new TopUpConstants.TitleInfo();
                    title.name = topUpType;
                    preSetInfoList.add(0, title);
                    topUpInfoMap.put(key, preSetInfoList);
                    mListener.loaded(topUpInfoMap);
                }
            }
            // requestTime is the current time in milliseconds, as a decimal string.
            String currTime = String.valueOf(System.currentTimeMillis());
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("appId", TopUpConstants.APP_ID);
            paramsMap.put("requestTime", currTime);
            paramsMap.put("countryCode", countryCode);
            paramsMap.put("bizType", topUpType);
            paramsMap.put("operatorCode", operation);
            try {
                //进行排序拼接
                String str = TopUpUtil.sortStr(paramsMap);
                String signSource = str.concat(TopUpConstants.SECRET_KEY);
                //MD5加密
                String signature = TopUpUtil.MD5(signSource);
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.put("Accept", "application/json");
                httpHeaders.put("Content-Type", "application/json");
                httpHeaders.put("Signature", signature);

                Gson gson = new Gson();
                UlifeLogUtil.i("TopUpModel", "data " + gson.toJson(paramsMap) + "\n singure " + signature);
                // The reply arrives later through the callback, after this loop has moved on, so
                // replies for different types can land in any order.
                OkGo.<String>post(TopUpConstants.BASE_URL + "/api/v1/packages").headers(httpHeaders).upJson(gson.toJson(paramsMap)).execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UlifeLogUtil.i("ULIFE_TopUpUtil", "loadAllMerchantInfo onError : " + "code:" + response.code());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        int code = response.code();
                        // A non-200 status, or below an app code other than 1200, leaves the
                        // preset list in the map and does not notify the listener again.
                        if (code != 200) {
                            UlifeLogUtil.i("ULIFE_TopUpUtil", "loadAllMerchantInfo response code error ：" + code);
                            return;
                        }
                        String body = response.body();
                        try {
                            JSONObject obj = new JSONObject(body);
                            int resultCode = obj.getInt("code");
                            if (resultCode != 1200) {
                                UlifeLogUtil.i("ULIFE_TopUpUtil", operation + "  loadAllMerchantInfo code error ：" + resultCode + "topUpType: " + topUpType);
                                return;
                            }
                            // A successful response drops this type's preset list. data_topup and
                            // m_topup are refilled below; more_topup ends up absent from the map.
                            topUpInfoMap.remove(getBizTypeKey(topUpType));
                            // The result array is read only for data_topup and m_topup.
                            JSONArray array = obj.getJSONArray("result");
                            if (TextUtils.equals(topUpType, "data_topup")) {
                                // Gson maps each array element into a DataInfo; the title is
                                // inserted only when there is at least one package.
                                List<TopUpConstants.TopUpInfo> dataInfos = gson.fromJson(array.toString(), new TypeToken<List<TopUpConstants.DataInfo>>() {
                                }.getType());
                                if (dataInfos.size() != 0) {
                                    TopUpConstants.TopUpInfo title = new TopUpConstants.TitleInfo();
                                    title.name = topUpType;
                                    dataInfos.add(0, title);
                                }
                                // position counts from the start of the list as it was before
                                // removals and still advances after each one, so index 0 is the
                                // title whenever one was added.
                                int position = -1;
                                Iterator iterator = dataInfos.iterator();
                                while (iterator.hasNext()) {
                                    position++;
                                    TopUpConstants.TopUpInfo item = (TopUpConstants.TopUpInfo) iterator.next();
                                    // An item is dropped when its price is an integer above 2000,
                                    // or when its name is longer than 7 characters and it is not
                                    // at index 0. For example, price "2500" is removed while
                                    // "2000" or "12.5" stays, and a package named "Bundle2GB" (9
                                    // characters) is removed while the title "data_topup" passes
                                    // the name test only because it sits at index 0.
                                    if (!TextUtils.isEmpty(item.price) && isInteger(item.price) && Integer.parseInt(item.price) > 2000
                                            || !TextUtils.isEmpty(item.name) && item.name.length() > 7 && position != 0
                                    ) {
                                        iterator.remove();
                                    }
                                }
                                topUpInfoMap.put(getBizTypeKey(topUpType), dataInfos);
                            } else if (TextUtils.equals(topUpType, "m_topup")) {
                                List<TopUpConstants.TopUpInfo> moneyInfos = gson.fromJson(array.toString(), new TypeToken<List<TopUpConstants.MoneyInfo>>() {
                                }.getType());
                                if (moneyInfos.size() != 0) {
                                    TopUpConstants.TopUpInfo title = new TopUpConstants.TitleInfo();
                                    title.name = topUpType;
                                    moneyInfos.add(0, title);
                                }
                                // m_topup packages are kept as returned, without the price or name
                                // filter applied to data_topup.
                                topUpInfoMap.put(getBizTypeKey(topUpType), moneyInfos);
                            }
                            // Called for every successful reply, more_topup included, so the
                            // listener sees the map after each type's update.
                            mListener.loaded(topUpInfoMap);
                        } catch (JSONException e) {
                            UlifeLogUtil.i("ULIFE_TopUpUtil", "loadAllMerchantInfo ex" + e.toString());
                        }
                    }
                });
            } catch (Exception exception) {
                // Failures while building or sending the request are only printed, and the loop
                // goes on to the next type.
                exception.printStackTrace();
            }
        }
    }

    //收集商品描述中的套餐编号
    private static void sortPkg(List<TopUpConstants.TopUpInfo> sourceList) {

        final HashSet<String> pkgId = new HashSet<>();
        final HashMap<String, TopUpConstants.TopUpInfo> idMapInfo = new HashMap<>();

        for (TopUpConstants.TopUpInfo dpi : sourceList) {
            final String[] d = dpi.goodsDesc.split("-");
            pkgId.add(getNum(d[1].trim()));
        }
    }

    @Override
    public void setOnAllMerchantLoadedListener(OnAllMerchantLoadedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the shared map from list key to items; the lists built here put a TitleInfo first
     * when they have items.
     */
    public interface OnAllMerchantLoadedListener {
        void loaded(Map<Integer, List<TopUpConstants.TopUpInfo>> topUpMap);

    }
}
