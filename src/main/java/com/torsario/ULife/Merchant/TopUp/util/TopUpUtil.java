/*
 * Supports a mobile top-up flow: it builds signed JSON requests for a top-up backend, formats
 * prices, phone numbers and dates, shows the purchase confirmation dialog, renders an order-status
 * banner, keeps a short per-country list of recent numbers, and loads preset merchant data into
 * SQLite. Each signed request follows the same path: parameters go into a map, sortStr joins them
 * in key order, MD5 hashes that string with the secret key appended, and the digest goes in the
 * Signature header while Gson sends the same map as the body. updateMerchantData fills
 * merchant_preset_topup_table, which hasPresetMerchantData and getAllOperation read back.
 * saveToTopUpHistory writes the preference entry that getTopUpHistory reads. All methods are
 * static; the only shared state is the database and the preference store behind
 * UnencryptedSPUtils.
 */
package com.torsario.ULife.Merchant.TopUp.util;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.icu.lang.UCharacter;
import android.icu.text.BreakIterator;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lzy.okgo.model.HttpHeaders;
import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.Merchant.TopUp.Bill.BillActivity;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant.BillInfo;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant.CodeStatus;
import com.torsario.ULife.Merchant.TopUp.Pay.ShowPayH5Activity;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants.DataInfo;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants.ElecInfo;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants.MoneyInfo;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants.TopUpInfo;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;
import com.trans.phone.extuitls.util.AppUtils;
import com.trans.phone.extuitls.util.NetworkUtils;
import com.transsion.QuickPay.util.FillQuickPayInputManager;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ClickUtil;
import unnamed.DensityUtil;
import com.lzy.okgo.OkGo;
import com.transsion.widgetslib.dialog.LoadingDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;
import com.syteno.baselib.utils.ToastUtil;

public class TopUpUtil {
    public static final String LOG_TAG = "ULIFE_TopUpUtil";

    /**
     * An optional leading sign, then any run of digits and dots, so "12.50" and "-3" match while
     * "1e5" and "12,5" do not; isFloat relies on it before callers parse amounts and timestamps.
     */
    private static final Pattern PATTERN = Pattern.compile("^[-\\+]?[.\\d]*$");

    /**
     * Looks up the operator for a number by posting appId, requestTime, countryCode and
     * phoneNumber to /api/v1/phone/operator. The raw OkGo response goes to the listener on both
     * success and error, so the caller parses the body. If building the request throws, the
     * exception is printed and the listener is not called.
     */
    public static void getOperationByNumber(String countryCode, String phoneNumber, OnResultListener listener) {
        // The millisecond timestamp is one of the signed parameters, so two otherwise identical
        // requests get different signatures.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("appId", TopUpConstants.APP_ID);
        params.put("requestTime", timeStamp);
        params.put("countryCode", countryCode);
        params.put("phoneNumber", phoneNumber);
        try {
            // For params {appId=A, countryCode=KE, ...} the string is "appId=A&countryCode=KE&..."
            // in sorted key order; the secret key is appended before hashing.
            String sortStr = sortStr(params);
            String signure = MD5(sortStr + TopUpConstants.SECRET_KEY);

            HttpHeaders headers = new HttpHeaders();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json");
            headers.put("Signature", signure);

            Gson gson = new Gson();

            UlifeLogUtil.i("TopUpUtil", "data " + gson.toJson(params) + "\n singure " + signure);
            // The body is the same map serialized by Gson, so the server can rebuild the sorted
            // string from the body it receives and compare signatures.
            OkGo.<String>post(TopUpConstants.BASE_URL + "/api/v1/phone/operator")
                    .headers(headers)
                    .upJson(gson.toJson(params))
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            listener.onResult(response);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (listener != null) {
                                listener.onResult(response);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hashes the UTF-8 bytes of the input with MD5 and returns 32 uppercase hex characters, two
     * per digest byte.
     */
    public static String MD5(String str) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] bytes = md.digest(str.getBytes("UTF-8"));
        StringBuilder ret = new StringBuilder();
        for (byte aByte : bytes) {
            // ORing with 0x100 forces a three-digit hex string so substring(1, 3) keeps a leading
            // zero: byte 0x0A becomes 0x10A, "10a", then "0a".
            String t = Integer.toHexString(aByte & 0xff | 0x100).substring(1, 3);
            ret.append(t);
        }
        return ret.toString().toUpperCase();
    }


    /**
     * Receives the raw OkGo response from both the success and the error path of the request
     * helpers.
     */
    public interface OnResultListener {
        void onResult(Response<String> response);
    }

    /**
     * Parses the number with libphonenumber, using region as the default region for numbers
     * without a leading plus, and returns it in national format with spaces removed, so "+254 712
     * 345678" with region "KE" gives the national digits. Other characters the national format
     * inserts, such as hyphens or parentheses, stay. If parsing fails, the input is returned
     * unchanged.
     */
    public static String formatNumberNoContryCode(String number, String region) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, region);
            number = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            number = number.replaceAll(" ", "");
            return number;
        } catch (NumberParseException e) {
            e.printStackTrace();
            return number;
        }

    }

    /**
     * Formats the timestamp with DateUtils using the caller's flags, then capitalizes the result
     * through toTitleCase.
     */
    public static CharSequence forMatBillTime(long billTime, Context context, int flags) {
        CharSequence formatStr = DateUtils.formatDateTime(context, billTime, flags);
        return toTitleCase(formatStr);
    }

    /**
     * A sentence BreakIterator with TITLECASE_NO_LOWERCASE raises only the first letter of each
     * sentence and leaves the remaining letters as they are, so "mar 5, 10:00" becomes "Mar 5,
     * 10:00" in the default locale.
     */
    private static CharSequence toTitleCase(CharSequence str) {
        return UCharacter.toTitleCase(Locale.getDefault(),
                str.toString(),
                BreakIterator.getSentenceInstance(),
                UCharacter.TITLECASE_NO_LOWERCASE);
    }

    /**
     * Shows the net_error toast and returns false when there is no connection. Callers use the
     * result to skip the network step.
     */
    public static boolean checkNetWork() {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast(R.string.net_error);
            return false;
        }
        return true;
    }

    /**
     * Returns the currency symbol for a country code. KE and TZ share one symbol, and PK and ID
     * share another. Unknown codes return an empty string, so prices show as bare numbers.
     * countryCode must not be null, because switching on a null String throws
     * NullPointerException.
     */
    public static String getCurrency(String countryCode) {
        switch (countryCode) {
            case "KE":
            case "TZ":
                return "Sh";
            case "PK":
            case "ID":
                return "\u20A8";
            case "NG":
                return "\u20A6";
            case "GH":
                return "\u20B5";
            default:
                break;
        }
        return "";
    }

    /**
     * Gives the dialog title for a bizType. elec_topup returns the fixed text "ELEC" instead of a
     * string resource. Unrecognized types return an empty string, and a null bizType throws in the
     * switch.
     */
    public static String getTopUpTypeStr(Context context, String bizType) {
        switch (bizType) {
            case "m_topup":
                return context.getString(R.string.top_up_airtime);
            case "data_topup":
                return context.getString(R.string.buy_data);
            case "tv_topup":
                return context.getString(R.string.TV);
            case "elec_topup":
                return "ELEC";
            case "more_topup":
                return context.getString(R.string.more_topup);
        }
        return "";

    }

    /**
     * Shows the order confirmation dialog and, on OK, places the paid top-up. The view shows the
     * number, the listed amount and, for data plans, the plan text. The title shows the discounted
     * price when a discount applies. Tapping OK shows a loading dialog and posts signed order
     * parameters to /api/v1/payAndTopUp. A body code of 1200 opens ShowPayH5Activity with the
     * result JSON. History saving and the "finish_pay" event run right after the request is
     * queued, not after it completes.
     */
    public static void showConfirmDialog(TopUpInfo data, String phoneNumber, Context context, String discount) {
        // Taps within 500 ms of the previous one are ignored, so a double tap cannot stack two
        // dialogs.
        if (ClickUtil.isFastClick(500L)) {
            return;
        }
        View dialogView = View.inflate(context, R.layout.merchant_top_up_confirm_dialog_view, null);
        TextView orderTitle = dialogView.findViewById(R.id.order_title);
        LinearLayout planLayout = dialogView.findViewById(R.id.order_plan_layout);
        TextView orNumber = dialogView.findViewById(R.id.or_number_number);
        TextView orderPlanDetail = dialogView.findViewById(R.id.order_plan_detail);
        TextView orderAmountDetail = dialogView.findViewById(R.id.order_amount_detail);

        // The plan row is shown only for DataInfo items that have a description. Airtime and other
        // kinds hide it.
        if (!TextUtils.isEmpty(data.goodsDesc) && data instanceof DataInfo) {
            planLayout.setVisibility(View.VISIBLE);
            orderPlanDetail.setText(data.goodsDesc);
        } else {
            planLayout.setVisibility(View.GONE);
        }
        orNumber.setText(phoneNumber);
        String formatPrice = data.price;
        // Locale.US keeps the dot as the decimal separator: "50" becomes "50.00". A non-numeric
        // price is shown as given.
        if (isFloat(formatPrice)) {
            formatPrice = String.format(Locale.US, "%.2f", Float.parseFloat(formatPrice));
        }
        orderAmountDetail.setText(String.format("%s%s", getCurrency(data.countryCode), formatPrice));
        String payPrice = data.price;
        // The discount is a fraction of the price. With price "100" and discount "0.1", 100 × 0.9
        // = 90.0, and "%.0f" turns it into "90". A price of "99" gives 89.1, which rounds to "89".
        // Without a usable discount, payPrice stays the listed price.
        if (isFloat(data.price) && !TextUtils.isEmpty(discount) && Float.parseFloat(discount) != 0) {
            float discountF = Float.parseFloat(discount);
            String priceF = String.valueOf(Float.parseFloat(data.price) * (1 - discountF));
            payPrice = String.format(Locale.getDefault(), "%.0f", Float.parseFloat(priceF));
            if (payPrice.indexOf(".") > 0) {
                payPrice = payPrice.replaceAll("0+?$", "").replaceAll("[.]$", "");
            }
            // Builds "<symbol><pay price> <symbol><listed price>", for example "Sh90 Sh100", so
            // the original price can be styled after the discounted one.
            String priceStr = getCurrency(data.countryCode) + payPrice + " " + getCurrency(data.countryCode) + data.price;
            SpannableString spannableString = new SpannableString(priceStr);
            // The index points just past the second currency symbol. In "Sh90 Sh100",
            // indexOf("Sh100") is 5 and adding the symbol length 2 gives 7. The strike runs from 7
            // to 10 over the digits only, while the size and color spans start at 5 to include the
            // symbol.
            int originalPrice = priceStr.indexOf(getCurrency(data.countryCode) + data.price) + getCurrency(data.countryCode).length();
            int priceLenth = priceStr.length();
            spannableString.setSpan(new StrikethroughSpan(), originalPrice, priceLenth, 33);
            // The true flag makes 14 a dp size rather than pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), originalPrice - getCurrency(data.countryCode).length(), priceLenth, 33);
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.os_text_tertiary_color)), originalPrice - getCurrency(data.countryCode).length(), priceLenth, 33);
            orderTitle.setText(spannableString);
        } else {
            orderTitle.setText(String.format("%s%s", getCurrency(data.countryCode), data.price));
        }
        // This one bundle is shared by the display events here and by both button handlers. The
        // handlers add a "type" key later, so it is mutated after the first events are logged.
        Bundle bundle = new Bundle();
        bundle.putString("amt", payPrice);
        bundle.putString("cur", data.currency);
        bundle.putString("operator", data.operatorCode);

        // Only DataInfo adds its plan name as flow_rate. MoneyInfo logs a different event, and
        // other TopUpInfo kinds log nothing at this point.
        if (data instanceof DataInfo) {
            bundle.putString("flow_rate", data.name);
            ULifeAthenaUtil.logBundleEvent(101460000263L, "flow_package_cl", bundle);
        } else if (data instanceof MoneyInfo) {
            ULifeAthenaUtil.logBundleEvent(101460000262L, "face_value_of_tp_charges", bundle);
        }

        // The loading dialog is built up front but shown only when OK is tapped.
        LoadingDialog quickPayLoadingDialogBui = new LoadingDialog(context)
                .setMessage("");

        // payPrice is reassigned above, so a final copy is needed for the lambda that sends
        // payAmount.
        final String fPayPrice = payPrice;
        new PromptDialog.Builder(context)
                .setTitle(getTopUpTypeStr(context, data.bizType))
                .setView(dialogView)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel tags data plans as "1" and money top-ups as "0" before logging; other
                    // kinds are logged without a type.
                    if (data instanceof DataInfo) {
                        bundle.putString("type", "1");
                    } else if (data instanceof MoneyInfo) {
                        bundle.putString("type", "0");
                    }
                    ULifeAthenaUtil.logBundleEvent(101460000265L, "cancel_cl", bundle);
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The returned dialog handle is what the callbacks later check and dismiss.
                    PromptDialog osLoadingDialog = quickPayLoadingDialogBui.show();
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    Map<String, String> params = new HashMap<>();
                    params.put("appId", TopUpConstants.APP_ID);
                    params.put("requestTime", timeStamp);
                    // A new 32-character hex transaction id is generated on each OK tap, so the
                    // server sees every confirmation as a distinct order.
                    String transId = UUID.randomUUID().toString().replace("-", "").trim();
                    params.put("transId", transId);
                    // The device serial number is sent as accountId.
                    params.put("accountId", android.os.Build.getSerial());
                    params.put("countryCode", data.countryCode);
                    params.put("bizType", data.bizType);

                    params.put("operatorCode", data.operatorCode);
                    params.put("benefitNo", phoneNumber);

                    // amount carries the listed price and payAmount the discounted figure computed
                    // above, so the server receives both.
                    params.put("amount", data.price);
                    // packageId is sent for items that carry one, except MoneyInfo airtime
                    // amounts.
                    if (!TextUtils.isEmpty(data.packageId) && !(data instanceof MoneyInfo)) {
                        params.put("packageId", data.packageId);
                    }
                    params.put("payAmount", fPayPrice);
                    params.put("memo", "话费充值");
                    params.put("useUsdWallet", "false");

                    // Electricity orders add operatorBizCode only when it is present.
                    if (data instanceof ElecInfo) {
                        ElecInfo tempInfo = (ElecInfo) data;
                        if (!TextUtils.isEmpty(tempInfo.operatorBizCode)) {
                            params.put("operatorBizCode", tempInfo.operatorBizCode);
                        }
                    }

                    if (data instanceof DataInfo) {
                        bundle.putString("type", "1");
                    } else if (data instanceof MoneyInfo) {
                        bundle.putString("type", "0");
                    }
                    ULifeAthenaUtil.logBundleEvent(101460000264L, "ok_cl", bundle);
                    try {
                        String sortStr = sortStr(params);
                        String signure = TopUpUtil.MD5(sortStr + TopUpConstants.SECRET_KEY);
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Accept", "application/json");
                        headers.put("Content-Type", "application/json");
                        headers.put("Signature", signure);
                        Gson gson = new Gson();
                        UlifeLogUtil.i("TopUpUtil", "data " + gson.toJson(params) + "\n singure " + signure);
                        OkGo.<String>post(TopUpConstants.PAY_AND_TOP_UP_BASE_URL + "/api/v1/payAndTopUp")
                                .headers(headers)
                                .upJson(gson.toJson(params))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Response<String> response) {
                                        // The response can arrive after the activity has finished.
                                        // Dismissing only through isDialogDismissLegally avoids
                                        // touching a dialog whose window is gone.
                                        if (isDialogDismissLegally(osLoadingDialog, context)) {
                                            osLoadingDialog.dismiss();
                                        }
                                        ToastUtil.showToast(R.string.net_error);
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (isDialogDismissLegally(osLoadingDialog, context)) {
                                            osLoadingDialog.dismiss();
                                        }
                                        int code = response.code();
                                        // An HTTP 200 is only the first check. The JSON body's own
                                        // code decides the outcome: 1200 opens the payment page,
                                        // and any other code shows the server's msg text.
                                        if (code == 200) {
                                            String body = response.body();
                                            try {
                                                JSONObject jsonObject = new JSONObject(body);
                                                int resultCode = jsonObject.getInt("code");
                                                if (resultCode == 1200) {
                                                    JSONObject result = jsonObject.getJSONObject("result");
                                                    Intent intent = new Intent();
                                                    // The whole result object is passed as a JSON string
                                                    // extra named pay_result for the payment activity to
                                                    // parse.
                                                    intent.putExtra("pay_result", result.toString());
                                                    intent.setClass(context, ShowPayH5Activity.class);
                                                    context.startActivity(intent);
                                                } else {
                                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                if (isDialogDismissLegally(osLoadingDialog, context)) {
                                                    osLoadingDialog.dismiss();
                                                }
                                                ToastUtil.showToast(R.string.net_error);
                                            }
                                        } else {
                                            ToastUtil.showToast(R.string.net_error);
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        // If signing or sending throws, the loading dialog is closed and no toast
                        // is shown.
                        e.printStackTrace();
                        if (isDialogDismissLegally(osLoadingDialog, context)) {
                            osLoadingDialog.dismiss();
                        }

                    }
                    // This runs once the request is queued, whatever its outcome. The number is
                    // saved under the order's countryCode as the history key suffix.
                    saveToTopUpHistory(phoneNumber, data.countryCode);
                    // The String "finish_pay" goes to every EventBus subscriber registered for
                    // String events.
                    EventBus.getDefault().post("finish_pay");

                })
                .create()
                .show();
    }

    /**
     * Returns true only when the dialog exists and is showing and the context is an Activity that
     * is neither destroyed nor finishing. With a non-Activity context it always returns false, so
     * the dialog is not dismissed by these callers.
     */
    private static boolean isDialogDismissLegally(PromptDialog osLoadingDialog, Context context) {
        return osLoadingDialog != null
                && osLoadingDialog.isShowing()
                && context instanceof Activity
                && !((Activity) context).isDestroyed()
                && !((Activity) context).isFinishing();
    }

    /**
     * Null and empty strings return false; anything else must fully match PATTERN.
     */
    public static boolean isFloat(String amount) {
        if (amount == null || "".equals(amount)) {
            return false;
        }
        return PATTERN.matcher(amount).matches();
    }

    /**
     * Reports whether at least one preset row exists for the country. Any query exception is
     * swallowed and reported as false.
     */
    public static boolean hasPresetMerchantData(String countryCode) {
        Application application = AppUtils.getApp();
        SQLiteDatabase writableDatabase = ULifeDatabase.get(application).getULifeDbHelper(application).getReadableDatabase();
        try (Cursor cursor = writableDatabase.query("merchant_preset_topup_table",
                TopUpConstants.MERCHANT_TOP_UP_DB_PROJECTS,
                "countryCode =?",
                new String[]{countryCode}, null, null, null)) {
            if (cursor != null && cursor.getCount() != 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Shows a banner for in-progress orders newer than the last one the user dismissed. A bill
     * qualifies when its orderTime is numeric, its status code lies strictly between PAY_FAIL and
     * REFUNDING as integers and is not ORDER_CLOSE, and its time is later than the stored
     * local_newest_order. statusCode values must parse as integers, or parseInt throws. One bill
     * gets its own status text; several get a shared tip. A "view detail" link is appended on the
     * same line or the next, depending on measured width.
     */
    public static void handleULifeMainPageOrderState(View itemView,
                                                     List<BillInfo> list) {
        TextView orderStateTip = itemView.findViewById(R.id.order_state_tip);
        LinearLayout orderStateGroup = itemView.findViewById(R.id.order_state_group);
        ImageView closeOrderState = itemView.findViewById(R.id.close_order_state);
        Context context = orderStateTip.getContext();
        if (list == null || list.isEmpty()) {
            orderStateGroup.setVisibility(View.GONE);
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "handleULifeMainPageOrderState: billInfoList is empty ");
            return;
        }

        // local_newest_order holds the orderTime of the bill whose banner was last dismissed or
        // opened. The default 0 lets every qualifying bill through.
        long lastSaveOrderTime = UnencryptedSPUtils.getInstance().getLong("local_newest_order", 0);
        List<BillInfo> filterBillInfoList = Lists.newArrayList();
        for (BillInfo billInfo : list) {
            if (!TextUtils.isEmpty(billInfo.orderTime) && isFloat(billInfo.orderTime)) {
                if (Integer.parseInt(billInfo.statusCode) > Integer.parseInt(CodeStatus.PAY_FAIL)
                        && !TextUtils.equals(billInfo.statusCode, CodeStatus.ORDER_CLOSE)
                        && Integer.parseInt(billInfo.statusCode) < Integer.parseInt(CodeStatus.REFUNDING)) {
                    if (Long.parseLong(billInfo.orderTime) > lastSaveOrderTime) {
                        filterBillInfoList.add(billInfo);
                    }
                }
            }
        }
        // The close handler reads the first filtered bill, which is the first qualifying bill in
        // the input list's order. Storing its time hides the banner until a bill with a later time
        // arrives.
        closeOrderState.setOnClickListener(v -> {
            String orderTime = filterBillInfoList.get(0).orderTime;
            if (!TextUtils.isEmpty(orderTime) && isFloat(orderTime)) {
                long newestOrderTime = Long.parseLong(orderTime);
                orderStateGroup.setVisibility(View.GONE);
                UnencryptedSPUtils.getInstance().put("local_newest_order", newestOrderTime);
                ULifeAthenaUtil.logEvent(101460000301L, "recharge_record_noti_close", null);
            } else {
                orderStateGroup.setVisibility(View.GONE);
                UlifeLogUtil.i("Dialer", "handleULifeMainPageOrderState: orderTime format ex ");
            }

        });
        // When nothing qualifies, the group is hidden here, so the close button attached above
        // cannot be reached with an empty list.
        if (filterBillInfoList.isEmpty()) {
            orderStateGroup.setVisibility(View.GONE);
            UlifeLogUtil.i("Dialer", "handleULifeMainPageOrderState: filter the bill list ,can not find we need");
            return;
        }

        orderStateGroup.setVisibility(View.VISIBLE);
        String showStr = "";
        // Two or more bills share one generic tip. A single bill shows "one order" plus its
        // status, and a top-up failure adds a hint to request a refund.
        if (filterBillInfoList.size() > 1) {
            showStr = context.getString(R.string.multi_order_tip);
        } else {
            StringBuilder oneStateSb = new StringBuilder();
            oneStateSb.append(context.getString(R.string.one_order));
            String statusCode = filterBillInfoList.get(0).statusCode;
            oneStateSb.append(getPayState(statusCode, context));
            if (TextUtils.equals(statusCode, CodeStatus.TOP_UP_FAIL)) {
                oneStateSb.append(", ").append(context.getString(R.string.please_refund));
            }
            showStr = oneStateSb.toString();
        }
        // The leading space separates the link from the status text when both stay on one line.
        String viewDetail = " " + context.getString(R.string.view_detail);

        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        // Both strings are measured at 12dp before bidi wrapping, so the width check uses the
        // visible characters only.
        Paint textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.dpToPx(12));
        Rect firstNoteRect = new Rect();
        textPaint.getTextBounds(showStr, 0, showStr.length(), firstNoteRect);
        int firstNoteWidth = firstNoteRect.width();
        Rect viewDetailRect = new Rect();
        textPaint.getTextBounds(viewDetail, 0, viewDetail.length(), viewDetailRect);
        int viewDetailWidtd = viewDetailRect.width();
        // LTR text is wrapped with direction marks so that in an RTL layout the status and link
        // keep their own order instead of being reordered together.
        if (!bidiFormatter.isRtl(showStr)) {
            showStr = bidiFormatter.unicodeWrap(showStr, TextDirectionHeuristics.LTR);
        }
        if (!bidiFormatter.isRtl(viewDetail)) {
            viewDetail = bidiFormatter.unicodeWrap(viewDetail, TextDirectionHeuristics.LTR);

        }

        // If the space left after the status text is smaller than the link width, the link moves
        // to a new line. For example, 600 − 450 = 150 < 200 wraps. getWidth is 0 before layout,
        // which always gives a negative remainder and so always wraps.
        int tipWidth = orderStateTip.getWidth();
        String showStrFull = tipWidth - firstNoteWidth < viewDetailWidtd ? showStr + "\n" + viewDetail : showStr + viewDetail;

        int orderColor = ULifeThemeMgr.getResID(R.attr.os_platform_basic_color, context);

        SpannableString spannableString = new SpannableString(showStrFull);

        // The link opens the bill list only when the network check passes. The banner is dismissed
        // and the newest time stored in either case.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (TopUpUtil.checkNetWork()) {
                    Intent intent = new Intent(context, BillActivity.class);
                    context.startActivity(intent);
                }
                String orderTime = filterBillInfoList.get(0).orderTime;
                if (!TextUtils.isEmpty(orderTime) && isFloat(orderTime)) {
                    long newestOrderTime = Long.parseLong(orderTime);
                    orderStateGroup.setVisibility(View.GONE);
                    UnencryptedSPUtils.getInstance().put("local_newest_order", newestOrderTime);
                    ULifeAthenaUtil.logEvent(101460000300L, "recharge_record_noti_cl", null);
                } else {
                    orderStateGroup.setVisibility(View.GONE);
                    UlifeLogUtil.i("Dialer", "handleULifeMainPageOrderState: orderTime format ex ");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getColor(orderColor));
            }
        };
        // The span is placed by locating the (possibly wrapped) link text inside the full string,
        // which works whether a newline was inserted or not.
        int clickStart = showStrFull.indexOf(viewDetail);
        int clickEnd = clickStart + viewDetail.length();
        spannableString.setSpan(clickableSpan, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), clickStart, clickEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // ClickableSpan receives clicks only through LinkMovementMethod. The transparent highlight
        // stops the pressed link from being tinted.
        orderStateTip.setMovementMethod(LinkMovementMethod.getInstance());
        orderStateTip.setHighlightColor(Color.TRANSPARENT);
        orderStateTip.setText(spannableString);
    }


    /**
     * Maps each CodeStatus value to its display label. Any other code falls back to the unknown
     * label, and a null code throws in the switch.
     */
    public static String getPayState(String statusCode, Context context) {
        String stateStr = context.getString(R.string.unknown);
        switch (statusCode) {
            case CodeStatus.WAIT_TO_PAY:
                stateStr = context.getString(R.string.wait_pay);
                break;
            case CodeStatus.DURING_PAY:
                stateStr = context.getString(R.string.in_pay);
                break;

            case CodeStatus.PAY_FAIL:
                stateStr = context.getString(R.string.pay_fail);
                break;

            case CodeStatus.PAY_SUCCESS:
                stateStr = context.getString(R.string.pay_success);
                break;
            case CodeStatus.PENDING:
                stateStr = context.getString(R.string.in_top_up);
                break;
            case CodeStatus.TOP_UP_SUCCESS:
                stateStr = context.getString(R.string.top_up_success);
                break;
            case CodeStatus.TOP_UP_FAIL:
                stateStr = context.getString(R.string.top_up_fail);
                break;
            case CodeStatus.ORDER_CLOSE:
                stateStr = context.getString(R.string.order_close);
                break;
            case CodeStatus.REFUNDING:
                stateStr = context.getString(R.string.refund_in);
                break;
            case CodeStatus.REFUND_SUCCESS:
                stateStr = context.getString(R.string.refund_success);
                break;
            case CodeStatus.REFUND_FAIL:
                stateStr = context.getString(R.string.refund_fail);
                break;
        }
        return stateStr;
    }

    /**
     * Returns the icon for airtime, data, TV and electricity. Any other bizType, including
     * more_topup, returns null, so callers must handle a missing drawable.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getTopUpIcon(String bizType, Context context) {
        switch (bizType) {
            case "m_topup":
                return context.getDrawable(R.drawable.ic_icon_topup_hios);
            case "data_topup":
                return context.getDrawable(R.drawable.ic_icon_data_hios);
            case "tv_topup":
                return context.getDrawable(R.drawable.ic_tv_top_up);
            case "elec_topup":
                return context.getDrawable(R.drawable.ic_elec_toop_up);
        }
        return null;
    }

    /**
     * Reads the JSON array stored under "top_up_pay_history" plus the suffix and converts it to at
     * most three HistoryInfo entries, in stored order. A missing or empty entry gives an empty
     * list, and malformed JSON is swallowed, returning the empty list.
     */
    public static List<FillQuickPayInputManager.HistoryInfo> getTopUpHistory(String savePrefix) {
        String history;
        List<FillQuickPayInputManager.HistoryInfo> list = Lists.newArrayList();
        JSONArray jsonArray;

        history = UnencryptedSPUtils.getInstance().getString("top_up_pay_history" + savePrefix, "");
        try {
            if (!TextUtils.isEmpty(history)) {
                jsonArray = new JSONArray(history);
            } else {
                jsonArray = new JSONArray();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Empty objects are dropped so they do not become blank HistoryInfo entries after
                // Gson conversion.
                if (object == null || TextUtils.isEmpty(object.toString()) || object.length() == 0) {
                    jsonArray.remove(i);
                }
            }
            if (jsonArray.length() == 0) {
                return list;
            }
            Gson gson = new Gson();
            list = gson.fromJson(jsonArray.toString(), new TypeToken<List<FillQuickPayInputManager.HistoryInfo>>() {
            }.getType());
            // The cap keeps only the first three entries; subList returns a view over the Gson
            // list.
            if (list.size() > 3) {
                list = list.subList(0, 3);
            }
        } catch (Exception e) {
        }
        return list;
    }


    /**
     * Adds a number to the history stored under "top_up_pay_history" plus savePrefix, recording
     * the current time as saveTime. A number already present leaves the stored list untouched,
     * including its saveTime. Otherwise the entry is appended, all entries are sorted by
     * HistoryInfo's own ordering, and only the first three are written back. For example, with A,
     * B and C stored, saving D sorts four entries and keeps three. Any failure is printed and
     * nothing is written.
     */
    public static void saveToTopUpHistory(String phoneNumber, String savePrefix) {
        try {
            String history;
            Gson gson = new Gson();
            JSONObject object = new JSONObject();
            object.put("saveTime", String.valueOf(System.currentTimeMillis()));
            object.put("phoneNumber", phoneNumber);
            JSONArray jsonArray;
            boolean isSaved = false;
            history = UnencryptedSPUtils.getInstance().getString("top_up_pay_history" + savePrefix, "");
            if (!TextUtils.isEmpty(history)) {
                jsonArray = new JSONArray(history);
            } else {
                jsonArray = new JSONArray();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject oldObj = jsonArray.getJSONObject(i);
                // Numbers are compared as exact strings, so "0712345678" and "+254712345678" count
                // as different entries.
                if (TextUtils.equals(object.getString("phoneNumber"), oldObj.getString("phoneNumber"))) {
                    isSaved = true;
                }
            }

            if (!isSaved) {
                jsonArray.put(object);
                List<FillQuickPayInputManager.HistoryInfo> list = gson.fromJson(jsonArray.toString(),
                        new TypeToken<List<FillQuickPayInputManager.HistoryInfo>>() {
                        }.getType());
                // Collections.sort needs HistoryInfo to be Comparable; its compareTo decides which
                // three entries survive the cap.
                Collections.sort(list);
                if (list.size() > 3) {
                    list = list.subList(0, 3);
                }
                JSONArray jsonArrayNew = new JSONArray(gson.toJson(list));
                UnencryptedSPUtils.getInstance().put("top_up_pay_history" + savePrefix, jsonArrayNew.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Quick pay is enabled only for KE, GH and PK; null or any other code returns false.
     */
    public static boolean isSupportQuickPay(String countryCode) {
        return TextUtils.equals(countryCode, "KE")
                || TextUtils.equals(countryCode, "GH")
                || TextUtils.equals(countryCode, "PK");
    }

    /**
     * Lists preset items for one country and bizType from merchant_preset_topup_table in cursor
     * order. Only name and goodsDesc are filled; every other TopUpInfo field keeps its default. A
     * query error is logged, and whatever was collected up to that point is returned.
     */
    public static List<TopUpConstants.TopUpInfo> getAllOperation(String countryCode, String currentBizType) {
        List<TopUpConstants.TopUpInfo> list = com.google.common.collect.Lists.newArrayList();

        Application application = AppUtils.getApp();
        SQLiteDatabase writableDatabase = ULifeDatabase.get(application).getULifeDbHelper(application).getReadableDatabase();
        try (Cursor cursor = writableDatabase.query("merchant_preset_topup_table",
                TopUpConstants.MERCHANT_TOP_UP_DB_PROJECTS,
                "countryCode =? AND bizType =?",
                new String[]{countryCode, currentBizType}, null, null, null)) {
            if (cursor.moveToFirst()) {
                do {
                    TopUpConstants.TopUpInfo topUpInfo = new TopUpConstants.TopUpInfo();
                    topUpInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                    topUpInfo.goodsDesc = cursor.getString(cursor.getColumnIndex("goodsDesc"));
                    list.add(topUpInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            UlifeLogUtil.i(LOG_TAG, "TopUpUtil --getAllOperation ex :" + e.toString());
        }
        return list;
    }


    /**
     * Returns the distinct operator codes for airtime (m_topup) in ulife_merchant_table for a
     * country. The set drops repeats while the list keeps the order of first appearance, so rows
     * with operators A, B, A give [A, B]. Errors are logged and yield the list built so far.
     */
    public static List<String> getDefaultOperationList(String countryCode) {
        List<String> list = Lists.newArrayList();

        Application application = AppUtils.getApp();
        SQLiteDatabase writableDatabase = ULifeDatabase.get(application).getULifeDbHelper(application).getReadableDatabase();
        try (Cursor cursor = writableDatabase.query("ulife_merchant_table",
                ULifeConstants.ULIFE_MERCHANT_TABLE_PROJECTS,
                "countryCode =? AND bizType =?",
                new String[]{countryCode, "m_topup"}, null, null, null)) {
            if (cursor.moveToFirst()) {
                Set<String> set = new HashSet<>();
                do {
                    String phoneOperationCodeTemp = cursor.getString(cursor.getColumnIndex("operator"));
                    if (set.add(phoneOperationCodeTemp)) {
                        list.add(phoneOperationCodeTemp);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            UlifeLogUtil.i(LOG_TAG, "TopUpUtil --getDefaultOperationList ex :" + e.toString());
        }
        return list;
    }

    /**
     * Replaces the preset table with the contents of the bundled JSON asset. The delete commits on
     * its own before the transaction opens; if the import then fails, the table stays empty rather
     * than keeping the old rows. All inserts share one transaction, so they are committed together
     * or rolled back together. The "merchant_top_up_vs" marker is written only after a complete
     * import.
     */
    public static void updateMerchantData() {
        Application application = AppUtils.getApp();
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = ULifeDatabase.get(application).getULifeDbHelper(application).getWritableDatabase();
            writableDatabase.delete("merchant_preset_topup_table", null, null);
            UlifeLogUtil.i(LOG_TAG, "updateMerchantData reset success");
        } catch (Exception e) {
            UlifeLogUtil.i(LOG_TAG, "updateMerchantData reset error :" + e.toString());
        }

        SQLiteStatement insert = null;
        try {
            writableDatabase.beginTransaction();
            insert = writableDatabase.compileStatement("INSERT INTO merchant_preset_topup_table"
                    + " (_id, countryCode, operatorCode, bizType, name, goodsDesc, price,packageId,currency) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Parameter 1 (_id) is never bound and stays NULL. Parameters 2 to 9 are rebound for
            // every row, so values cannot leak from one row into the next.
            insert.clearBindings();
            // The asset is an array of objects, each with countryCode, bizType, operatorCode, an
            // optional currency and a data array. Each data item has name, goodsDesc and optional
            // price and packageId. A missing required key throws and rolls back the whole import.
            String merchantTopupJson = ULifeCopyFromAppUtil.getLocalJsonString(application, "MercFhant_Preset_Topup.json");
            JSONArray everyCountrysJson = new JSONArray(merchantTopupJson);
            for (int i = 0; i < everyCountrysJson.length(); i++) {
                JSONObject everyCountryJsonData = everyCountrysJson.getJSONObject(i);
                String countryCodeValue = everyCountryJsonData.getString("countryCode");
                String bizTypeValue = everyCountryJsonData.getString("bizType");
                String operatorCodeValue = everyCountryJsonData.getString("operatorCode");

                UlifeLogUtil.i("MerchantData", "everyCountryJsonData" + everyCountryJsonData);

                String currency;
                if (!everyCountryJsonData.has("currency")) {
                    // Missing optional fields are stored as the string "Nil" rather than SQL NULL,
                    // so readers see "Nil" in currency, price and packageId.
                    currency = "Nil";
                } else {
                    currency = everyCountryJsonData.getString("currency");
                }

                JSONArray everyBizTypeChilds = everyCountryJsonData.getJSONArray("data");
                for (int j = 0; j < everyBizTypeChilds.length(); j++) {
                    JSONObject everyBizTypeChild = everyBizTypeChilds.getJSONObject(j);
                    String nameValue = everyBizTypeChild.getString("name");
                    String good_descripValue = everyBizTypeChild.getString("goodsDesc");
                    String priceValue;
                    if (!everyBizTypeChild.has("price")) {
                        priceValue = "Nil";
                    } else {
                        priceValue = everyBizTypeChild.getString("price");
                    }
                    String packageIdValue;
                    if (!everyBizTypeChild.has("packageId")) {
                        packageIdValue = "Nil";
                    } else {
                        packageIdValue = everyBizTypeChild.getString("packageId");
                    }
                    insert.bindString(2, countryCodeValue);
                    insert.bindString(3, operatorCodeValue);
                    insert.bindString(4, bizTypeValue);
                    insert.bindString(5, nameValue);
                    insert.bindString(6, good_descripValue);
                    insert.bindString(7, priceValue);
                    insert.bindString(8, packageIdValue);
                    insert.bindString(9, currency);
                    insert.executeInsert();
                }
            }

            // Marking success before endTransaction commits the inserts. If an exception skips
            // this line, endTransaction rolls everything back.
            writableDatabase.setTransactionSuccessful();
            UlifeLogUtil.i(LOG_TAG, "updateMerchantData inset success");
            UnencryptedSPUtils.getInstance().put("merchant_top_up_vs", "v1.2");
        } catch (Exception e) {
            UlifeLogUtil.i(LOG_TAG, "updateMerchantData inset error " + e.toString());
        } finally {
            if (insert != null) {
                insert.close();
            }
            writableDatabase.endTransaction();
        }
    }


    /**
     * Builds the string that is signed. Keys are sorted in String order, which is case-sensitive
     * with uppercase before lowercase, and values are trimmed. Pairs whose value is blank are left
     * out, and the trailing "&" is removed. For {b=" 2 ", a="1", c=""} the result is "a=1&b=2".
     * Values must be non-null, and at least one must be non-blank, or substring(0, -1) throws. The
     * JSON body still carries the blank entries the signature skips.
     */
    public static String sortStr(Map<String, String> data) {
        String[] keySet = data.keySet().toArray(new String[0]);
        Arrays.sort(keySet);
        StringBuilder tempStr = new StringBuilder();
        for (String key : keySet) {
            if (data.get(key).trim().length() > 0) {
                tempStr.append(key).append("=").append(data.get(key).trim()).append("&");
            }
        }
        tempStr = new StringBuilder(tempStr.substring(0, tempStr.length() - 1));
        return tempStr.toString();
    }

    /**
     * Places a quick-pay order through the same payAndTopUp endpoint as the confirmation dialog.
     * appId, requestTime, a fresh transId and accountId are set first; every key in payParams is
     * then copied in, overwriting any base key with the same name. The raw response goes to the
     * listener, and any exception while building the request is printed with no callback.
     */
    public static void toQuickPay(String payParams, OnResultListener listener) {
        try {
            String timeStamp = String.valueOf(System.currentTimeMillis());
            Map<String, String> params = new HashMap<>();
            params.put("appId", TopUpConstants.APP_ID);
            params.put("requestTime", timeStamp);
            String transId = UUID.randomUUID().toString().replace("-", "").trim();
            params.put("transId", transId);
            params.put("accountId", android.os.Build.getSerial());

            JSONObject jsonObject = new JSONObject(payParams);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // getString turns numeric and boolean JSON values into their string form, so all
                // signed values are strings.
                params.put(key, jsonObject.getString(key));
            }

            String sortStr = sortStr(params);
            String signure = TopUpUtil.MD5(sortStr + TopUpConstants.SECRET_KEY);
            HttpHeaders headers = new HttpHeaders();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json");
            headers.put("Signature", signure);
            Gson gson = new Gson();

            UlifeLogUtil.i(LOG_TAG, "toQuickPay data body : " + gson.toJson(params) + "\n singure " + signure);
            OkGo.<String>post(TopUpConstants.PAY_AND_TOP_UP_BASE_URL + "/api/v1/payAndTopUp")
                    .headers(headers)
                    .upJson(gson.toJson(params))
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            listener.onResult(response);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            listener.onResult(response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the phone number from a contacts data URI, typically one returned by a contact picker.
     * Column 0 is Phone.NUMBER because the projection has only that column. An empty cursor, a
     * null cursor or a query error returns null.
     */
    public static String getNumberFromUri(Uri data, Context context) {
        String phoneNumber = null;
        try (Cursor cursor = context.getContentResolver().query(data, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    int numberColumnIndex = 0;
                    phoneNumber = cursor.getString(numberColumnIndex);
                    return phoneNumber;
                }
            } else {
                UlifeLogUtil.i(ULifeConstants.LOG_TAG, "TopUpUtil -->getNumberFromUri --> cursor 0 or null");
            }
        } catch (Exception e) {
            UlifeLogUtil.i(ULifeConstants.LOG_TAG, "TopUpUtil -->getNumberFromUri ex:" + e.toString());

        }
        return null;

    }


    public static boolean isHttpUrl(String urls) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        Pattern pat = Pattern.compile(regex.trim());
        Matcher mat = pat.matcher(urls.trim());

        return mat.matches();
    }

    /**
     * Gives the action button label for failed states: retry payment, refund, or retry refund.
     * Every other status returns an empty string.
     */
    public static String getActionBtnStr(String statusCode, Context context) {
        switch (statusCode) {
            case CodeStatus.PAY_FAIL:
                return context.getString(R.string.retry_pay);
            case CodeStatus.TOP_UP_FAIL:
                return context.getString(R.string.refund);
            case CodeStatus.REFUND_FAIL:
                return context.getString(R.string.retry_refund);
        }
        return "";
    }


    /**
     * && binds tighter than ||, so NG and GH return true for every operator, while PK returns true
     * only when the operator is not "Zong". For ("PK", "Zong") the result is false; for ("GH",
     * "Zong") it is true.
     */
    public static boolean isSupportCustomPrice(String countryCode, String topUpOperatorCode) {
        return TextUtils.equals(countryCode, "NG")
                || TextUtils.equals(countryCode, "GH")
                || TextUtils.equals(countryCode, "PK") && !TextUtils.equals(topUpOperatorCode, "Zong");
    }

}
