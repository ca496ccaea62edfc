/*
 * Static helpers for the quick-pay flow: phone-number and pay-method normalizing, currency
 * symbols, asset reading, request-body JSON, and a per-country payment history. The history is a
 * JSON array string kept in UnencryptedSPUtils under "quick_pay_history" plus a country code.
 * saveToHistory writes that array, while getQuickPayHistory and hasHistoryRecord only read it and
 * drop empty objects in memory. The readers must be given the same code that the entry's
 * getCountryCode() returned, or they look under a different key.
 */
package com.transsion.QuickPay.util;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.transsion.QuickPay.Builder.QuickPayEntry;
import com.transsion.QuickPay.OS.OSOption;
import com.transsion.QuickPay.OS.UnencryptedSPUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SwitchableLogger;

@SuppressWarnings("unused")
public class QuickPayUtil {

    /**
     * Chosen pay way; it adds a number field that toString leaves out.
     */
    public static class SelectQuickPayWayInfo extends QuickPayWayInfo {

        public String number;


        public SelectQuickPayWayInfo() {
        }

        @NonNull
        @Override
        public String toString() {
            return "QuickPayWaySingleChoiceInfo{" +
                "payWay='" + super.payWay + '\'' +
                ", extraPayParams='" + super.extraPayParams + '\'' +
                '}';
        }
    }


    public static class ShowQuickPayWayInfo extends QuickPayWayInfo {

        public ShowQuickPayWayInfo() {
        }

        @Override
        public String toString() {
            return "QuickPayWayToPickInfo{" +
                "payWay='" + super.payWay + '\'' +
                ", extraPayParams='" + super.extraPayParams + '\'' +
                '}';
        }
    }

    /**
     * Base pair of public fields shared by the two subclasses above and by the fetch callback's
     * result list.
     */
    public static class QuickPayWayInfo {
        public String payWay;
        public String extraPayParams;
    }

    /**
     * Transformation number to national number.
     */

    public static String formatNumberNoContryCode(String phoneNumber, String country) {
        // Parses in the given region so that numbers without a leading plus are read as local,
        // then formats them in national style and strips spaces, so a national form "0801 234
        // 5678" becomes "08012345678". Input that cannot be parsed is returned as given.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber p = phoneUtil.parse(phoneNumber, country);
            String result = phoneUtil.format(p, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                .replaceAll(" ", "");
            return result;
        } catch (NumberParseException e) {
            e.printStackTrace();
            return phoneNumber;
        }
    }

    /**
     * clean extra chars in pay method.
     */
    public static String formatPayMethod(String payMethod) {
        // Keeps only the text before the first space, upper-cased with Locale.US and with hyphens
        // removed: "m-pesa wallet" becomes "MPESA". If that part comes out empty, as with a
        // leading space, the input is returned unchanged.
        String[] arr = payMethod.split(" ");
        String result = arr[0].toUpperCase(Locale.US);
        result = result.replaceAll("-", "");
        return TextUtils.isEmpty(result) ? payMethod : result;
    }

    public static String getCurrency(String country) {
        // Matching is case-sensitive, and any unlisted code, including a lower-case one, falls to
        // the default and gets an empty string.
        switch (country) {
            case "NG":
                return "₦";
            case "KE":
            case "TZ":
                return "Sh";
            case "GH":
                return "₵";
            case "ID":
            case "PK":
                return "₨";

            default:
                return "";
        }
    }

    public static void hideKeyboardFrom(Context context, View view) {
        Context applicationContext = context.getApplicationContext().getApplicationContext();
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to be hidden.
        InputMethodManager imm = (InputMethodManager) applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getAssetJsonString(Context context, String fName) {
        StringBuilder returnString = new StringBuilder();
        String[] jsonStr = new String[1];
        AssetManager am = context.getAssets();
        // Lines are appended without their line breaks, which JSON parsing does not need. On an
        // IOException the text read so far, possibly empty, is returned after logging, and the
        // reader is closed by try-with-resources.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(am.open(fName)))) {
            while ((jsonStr[0] = in.readLine()) != null) {
                returnString.append(jsonStr[0]);
            }
        } catch (IOException e) {
            SwitchableLogger.error(QuickPayConstants.QUICK_PAY_TAG, "getLocalJsonString error " + e.toString());
            e.printStackTrace();
        }

        return returnString.toString();
    }


    public static String getPhoneBand(String pkgName) {
        String brand;
        // Any package name other than the two OS types gives "ULife".
        switch (pkgName) {
            case OSOption.OsType.HIOS:
                brand = "TECNO";
                break;
            case OSOption.OsType.XOS:
                brand = "INFINIX";
                break;
            default:
                brand = "ULife";
                break;
        }

        return brand;
    }

    /**
     * generate body json string.
     */
    public static String getQuickPayBody(QuickPayEntry quickPayEntry, Map<String, String> map) {
        Map<String, Object> bodyMapObj = new HashMap<>();
        bodyMapObj.put("countryCode", quickPayEntry.getCountryCode());
        bodyMapObj.put("benefitNo", quickPayEntry.getBenefitNo());
        bodyMapObj.put("amount", quickPayEntry.getAmount());
        bodyMapObj.put("payAmount", quickPayEntry.getPayAmount());
        bodyMapObj.put("payMethod", formatPayMethod(quickPayEntry.getPayMethod()));
        // The map is added after the fixed fields, so a map key such as "amount" overwrites the
        // entry's value. payMethod is sent normalized, for example as "MPESA".
        bodyMapObj.putAll(map);
        Gson gson = new Gson();

        return gson.toJson(bodyMapObj);
    }


    public static void saveToHistory(QuickPayEntry quickPayEntry, Map<String, String> map, String country) {
        try {
            Gson gson = new Gson();
            JSONObject object = new JSONObject();
            object.put("saveTime", String.valueOf(System.currentTimeMillis()));
            // History stores the raw pay method, not the normalized one sent in the body, so
            // duplicate matching compares methods exactly as given.
            object.put("payMethod", quickPayEntry.getPayMethod());
            object.put("phoneNumber", map.get("phoneNumber"));

            // The whole map, phoneNumber included, is also kept as a JSON string under extra_data.
            if (!map.isEmpty()) {
                object.put("extra_data", gson.toJson(map));
            }

            String historyServer = UnencryptedSPUtils.getInstance().getString("quick_pay_history" + quickPayEntry.getCountryCode(), "");
            JSONArray array;
            if (!TextUtils.isEmpty(historyServer)) {
                array = new JSONArray(historyServer);
            } else {
                array = new JSONArray();
            }

            //clean empty info
            for (int i = 0; i < array.length(); i++) {
                JSONObject singleObj = array.getJSONObject(i);
                if (singleObj == null || singleObj.length() == 0) {
                    array.remove(i);
                    i--;
                }
            }

            // canReplace becomes true if any stored entry has the same pay method and either the
            // identical phone string or the same number after national formatting, such as one
            // copy stored with a country prefix and one typed locally. When it is true nothing is
            // written, so the existing entry keeps its old saveTime and extra data.
            boolean canReplace = false;
            String formatNumberDst, formatNumberSrc = "";
            // An empty new number leaves formatNumberSrc empty, which the check below never treats
            // as a match, so only an exact string match can then block the save.
            if (!TextUtils.isEmpty(object.getString("phoneNumber"))) {
                formatNumberSrc = formatNumberNoContryCode(object.getString("phoneNumber"), country);
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject singleObj = array.getJSONObject(i);
                if (!TextUtils.equals(object.getString("phoneNumber"), singleObj.getString("phoneNumber"))
                    || !TextUtils.equals(object.getString("payMethod"), singleObj.getString("payMethod"))) {
                    //Same number and same pay type both do not need to be written.
                    //Check format again
                    if (!TextUtils.isEmpty(singleObj.getString("phoneNumber"))) {
                        formatNumberDst = formatNumberNoContryCode(singleObj.getString("phoneNumber"), country);
                    } else {
                        formatNumberDst = "";
                    }

                    if (!TextUtils.isEmpty(formatNumberSrc)
                        && !TextUtils.isEmpty(formatNumberDst)
                        && TextUtils.equals(formatNumberSrc, formatNumberDst)
                        && TextUtils.equals(object.getString("payMethod")
                        , singleObj.getString("payMethod"))) {
                        canReplace = true;
                    }
                } else {
                    canReplace = true;
                }
            }

            // The new entry is appended and converted through Gson into HistoryInfo objects, then
            // ordered by HistoryInfo's own compareTo, and at most four are kept. With four stored
            // and one new, all five are sorted and the last after sorting is dropped.
            if (!canReplace) {
                //save time,pay method,phone number.then add extra data(map).
                array.put(object);

                List<FillQuickPayInputManager.HistoryInfo> needSaveList = gson.fromJson(array.toString(), new TypeToken<List<FillQuickPayInputManager.HistoryInfo>>() {
                }.getType());

                Collections.sort(needSaveList);
                if (needSaveList.size() > 4) {
                    needSaveList = needSaveList.subList(0, 4);
                }

                JSONArray arrayFinished = new JSONArray(gson.toJson(needSaveList));

                UnencryptedSPUtils.getInstance().put("quick_pay_history" + quickPayEntry.getCountryCode(), arrayFinished.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when nothing is stored, when every entry is an empty object, or when
     * parsing fails. Empty entries are filtered only in this copy, not in storage.
     */
    public static List<FillQuickPayInputManager.HistoryInfo> getQuickPayHistory(String country) {
        List<FillQuickPayInputManager.HistoryInfo> pickRes = Lists.newArrayList();

        String historyLocal = UnencryptedSPUtils.getInstance().getString("quick_pay_history" + country, "");
        try {
            JSONArray array;
            if (!TextUtils.isEmpty(historyLocal)) {
                array = new JSONArray(historyLocal);
            } else {
                array = new JSONArray();
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject singleObj = array.getJSONObject(i);
                if (singleObj == null || TextUtils.isEmpty(singleObj.toString()) || singleObj.length() == 0) {
                    array.remove(i);
                    i--;
                }

            }

            if (array.length() != 0) {
                Gson gson = new Gson();
                pickRes = gson.fromJson(array.toString(), new TypeToken<List<FillQuickPayInputManager.HistoryInfo>>() {
                }.getType());
            }
        } catch (Exception e) {
            return pickRes;
        }
        return pickRes;
    }

    public static void init(Application application) {
    }

    public static boolean isFloat(String string) {
        if (string != null && !"".equals(string)) {
            // Accepts an optional sign followed by any mix of digits and dots, so "+3.5" and "12"
            // match and "3e5" does not; null or empty input gives false.
            final Pattern PATTERN = Pattern.compile("^[-\\+]?[.\\d]*$");
            return PATTERN.matcher(string).matches();
        }
        return false;
    }

    public static boolean isEmail(String sequence) {
        boolean matches = false;
        if (sequence == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher matcher = pattern.matcher(sequence);
        if (matcher.matches()) {
            matches = true;
        }
        return matches;
    }

    /**
     * True only when the stored array parses and holds at least one non-empty object; a parse
     * failure gives false.
     */
    public static boolean hasHistoryRecord(String country) {
        String historyLocal = UnencryptedSPUtils.getInstance().getString("quick_pay_history" + country, "");
        JSONArray array;
        try {
            if (!TextUtils.isEmpty(historyLocal)) {
                array = new JSONArray(historyLocal);
            } else {
                array = new JSONArray();
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject singleObj = array.getJSONObject(i);
                if (singleObj == null || TextUtils.isEmpty(singleObj.toString()) || singleObj.length() == 0) {
                    array.remove(i);
                    i--;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return array.length() != 0;
    }
}
