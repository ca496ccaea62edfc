/*
 * Requests the payment order history from the top-up service and passes the parsed records to a
 * registered PayResultListener. loadBillInfo builds the parameters for page 1 with a page size of
 * 10, signs them, and posts them as JSON through OkGo. The response callback parses the reply and
 * calls the listener with either the records or an empty list. The callback reads
 * mPayResultListener only when the reply arrives, so the listener must be set by then or the
 * result is dropped.
 */
package com.torsario.ULife.Merchant.TopUp.Bill.model;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.UlifeLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;

public class BillModel implements IBillModel{

    /**
     * Read inside the response callback when the reply arrives, not when the request is sent, so a
     * listener set after loadBillInfo but before the reply still receives the result.
     */
    public PayResultListener mPayResultListener;

    @Override
    public void loadBillInfo(Context context) {
        Map<String,String> data = new HashMap<>();
        // Sent as requestTime and included in the signed parameters, so each call produces a
        // different signature.
        final String reqTime = String.valueOf(System.currentTimeMillis());
        data.put("appId", TopUpConstants.APP_ID);
        data.put("requestTime",reqTime);
        data.put("accountId", Build.getSerial());
        data.put("pageSize","10");
        data.put("currentPage","1");

        try {
            // The Signature header is TopUpUtil.MD5 applied to the sortStr form of all five
            // parameters with TopUpConstants.SECRET_KEY appended. Every entry must be in data
            // before this step, because a value added later would be in the body but not in the
            // signature.
            String sortStr = TopUpUtil.sortStr(data);
            String singure =  TopUpUtil.MD5(sortStr.concat(TopUpConstants.SECRET_KEY));

            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put("Accept", "application/json");
            httpHeaders.put("Content-Type", "application/json");
            httpHeaders.put("Signature", singure);

            Gson gson = new Gson();
            UlifeLogUtil.i("RefundActivity", "data " + gson.toJson(data) + "\n singure " + singure);
            // The body is the same map serialized by Gson, so the server receives exactly the
            // values that were signed.
            PostRequest<String> payPostRequest = OkGo.<String>post(TopUpConstants.PAY_AND_TOP_UP_BASE_URL + "/api/v1/listHistoryPayOrder")
                    .headers(httpHeaders);
            payPostRequest.upJson(gson.toJson(data)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Only HTTP 200 is examined; other statuses and onError never reach the
                    // listener.
                    if (response.code() == 200) {
                        String data = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(data);

                            int code = jsonObject.getInt("code");
                            // 1200 is the service's success code, and result.records is mapped by
                            // Gson into BillInfo objects. Any other code also gives the listener
                            // an empty list, so an empty list cannot distinguish "no bills" from a
                            // rejected request.
                            if (code == 1200) {
                                JSONObject payJson = jsonObject.getJSONObject("result");
                                JSONArray records = payJson.getJSONArray("records");
                                List<BillConstant.BillInfo> billInfos = gson.fromJson(records.toString(), new TypeToken<List<BillConstant.BillInfo>>(){}.getType());
                                if (null != mPayResultListener) {
                                    mPayResultListener.onPayComplete(billInfos);
                                }
                            } else if (null != mPayResultListener) {
                                mPayResultListener.onPayComplete(new ArrayList<BillConstant.BillInfo>());
                            }
                           } catch (JSONException e) {
                            e.printStackTrace();
                            if (null != mPayResultListener) {
                                mPayResultListener.onPayComplete(new ArrayList<BillConstant.BillInfo>());
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void setPayResultListener(PayResultListener listener) {
        mPayResultListener = listener;
    }

    /**
     * The list passed here is never null: it is either the parsed records or a new empty list.
     */
    public interface PayResultListener {
        void onPayComplete(List<BillConstant.BillInfo> data);
    }
}
