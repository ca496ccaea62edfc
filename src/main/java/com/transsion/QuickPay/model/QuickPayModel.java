/*
 * Builds the list of pay methods for a country from a bundled asset JSON, then drops any method
 * that a cached per-country list leaves out. FetchQuickWaysInfo scans the asset for the first
 * entry whose countryCode matches, turns each item of its data array into a pay-way record, and
 * asks getPayMethodValid whether to keep it. The cached list is read from UnencryptedSPUtils under
 * a key built from the country; when it is missing, empty or unreadable, every method is kept.
 */
package com.transsion.QuickPay.model;

import static com.transsion.QuickPay.util.QuickPayConstants.QUICK_PAY_TAG;
import static com.transsion.QuickPay.util.QuickPayConstants.QUICK_PAY_WAY_DEFAULT_JSON;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.transsion.QuickPay.OS.UnencryptedSPUtils;
import com.transsion.QuickPay.util.QuickPayUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickPayModel implements IQuickPayModel {


    @Override
    public List<QuickPayUtil.QuickPayWayInfo> FetchQuickWaysInfo(Context mContext, String mCountry) {
        final List<QuickPayUtil.QuickPayWayInfo> quickPayWayInfoList = Lists.newArrayList() ;
        String json = QuickPayUtil.getAssetJsonString(mContext,QUICK_PAY_WAY_DEFAULT_JSON) ;

        // Every return hands back the list created above, so the caller gets an empty list here,
        // not null.
        if (TextUtils.isEmpty(json)){
            UlifeLogUtil.i(QUICK_PAY_TAG,"error :get local quick pay json is empty");
            return quickPayWayInfoList ;
        }

        JSONArray allCountryJson = null;
        // A missing key or malformed JSON jumps to the catch; items already added stay, so the
        // caller can receive a partial list.
        try {
            allCountryJson = new JSONArray(json) ;
            JSONObject singleCountry ;
            for (int i = 0 ; i< allCountryJson.length() ; i ++){
                singleCountry = allCountryJson.getJSONObject(i) ;
                String currentCountry = singleCountry.getString("countryCode") ;
                // Only the first matching country is used; a later entry with the same code is
                // never read. With no match the loop ends and an empty list is returned.
                if (TextUtils.equals(currentCountry,mCountry)){
                    JSONArray payWaySingleInfoArray = singleCountry.getJSONArray("data") ;
                    JSONObject payWaySingleInfo ;
                    for (int j = 0 ; j < payWaySingleInfoArray.length() ; j ++){
                        payWaySingleInfo = payWaySingleInfoArray.getJSONObject(j) ;
                        QuickPayUtil.ShowQuickPayWayInfo quickPayWayInfo = new QuickPayUtil.ShowQuickPayWayInfo() ;
                        String payMethod = payWaySingleInfo.getString("pay_type") ;
                        quickPayWayInfo.payWay = payMethod ;
                        quickPayWayInfo.extraPayParams = payWaySingleInfo.getString("need_param") ;

                        //是否获取远程配置的网关信息过滤此种支付网关，不添加到支付网关列表中
                        boolean isValid = getPayMethodValid(payMethod, mCountry);
                        UlifeLogUtil.i(QUICK_PAY_TAG,"FetchQuickWaysInfo isThisPayMethodIsValid  "+ payMethod + " : " + isValid);

                        if (isValid){
                            quickPayWayInfoList.add(quickPayWayInfo);
                        }
                    }
                    return quickPayWayInfoList ;
                }
            }
        } catch (JSONException e) {
           UlifeLogUtil.i(QUICK_PAY_TAG,"FetchQuickWaysInfo JSONException "+e.toString());
        }

        return quickPayWayInfoList ;
    }

    //支付网关信息是否存在
    private boolean getPayMethodValid(String payMethod, String country) {
        UlifeLogUtil.i(QUICK_PAY_TAG, "getPayMethodValid  : check  payMethod is : " + payMethod);
        // Defaults to true: a method is dropped only when a non-empty list is cached and does not
        // contain it.
        boolean isValid = true;
        // The key is the country code with "pay_method" appended, e.g. "PK" gives "PKpay_method".
        String key = country + "pay_method";
        UnencryptedSPUtils sh = UnencryptedSPUtils.getInstance();
        String s = sh.getString(key, "");
        if (TextUtils.isEmpty(s)) {
            UlifeLogUtil.i(QUICK_PAY_TAG, "getPayMethodValid  : this country payMethod cache " + key +"  is null!!! so  ignore" );
            return isValid;
        }

        try {
            JSONArray jsonArray = new JSONArray(s);
            if (jsonArray.length() == 0) {
                UlifeLogUtil.i(QUICK_PAY_TAG, "getPayMethodValid  : this country payMethod cache  " + key+ " length is 0!!!  so  ignore" );
                return isValid;
            }
            List<String> payMethods = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<String>>() {
            }.getType());
            UlifeLogUtil.i(QUICK_PAY_TAG, "getPayMethodValid  : this country all valid pat Method is " + payMethods );
            if (payMethods == null || payMethods.isEmpty()) {
                return isValid ;
            }

            // Compares against QuickPayUtil.formatPayMethod(payMethod), not the raw pay_type, so
            // cached entries must be in the formatted form.
            return payMethods.contains(QuickPayUtil.formatPayMethod(payMethod));
        }catch (Exception e) {
            UlifeLogUtil.i(QUICK_PAY_TAG, "getPayMethodValid  : Exception!! " + e.toString() );
        }

        return isValid ;
    }
}
