/*
 * Static helpers for showing contact phone data. They cap text size under large font scales, map
 * phone type codes to call or message label resources, and choose between two labels by a setting.
 * They also highlight every occurrence of a keyword and check number types and formats. The
 * methods share no state.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.contacts.R;

public class PhoneTextHelper {
    public static final String TAG = "yu";
    /**
     * At a font scale of 1.15 or more the size is fixed in dp at textSize × 1.15, so it stops
     * growing; for example, 14 at scale 1.3 gives 16.1dp. Below that, setTextSize(float) uses sp,
     * so the system scale still applies. A null view is logged and ignored.
     */
    public static void setAdaptiveTextSize(TextView tv, float textSize) {
        float MAX_FONTSCALE = 1.15f;
        if (tv == null) {
            SwitchableLogger.info(TAG, "adaptBigFont: tv is null!");
            return;
        }

        float fontScale = tv.getResources().getConfiguration().fontScale;
        SwitchableLogger.info(TAG, "adaptTamil: fontScale == " + fontScale);

        if (fontScale >= MAX_FONTSCALE) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * MAX_FONTSCALE);
        } else {
            tv.setTextSize(textSize);
        }
    }


    /**
     * Maps a ContactsContract phone type to a call label resource; null gives call_other, and any
     * unlisted code, including 0, gives call_custom.
     */
    public static int phoneTypeLabelRes(Integer type) {
        if (type == null) {
            return R.string.call_other;
        }
        switch (type.intValue()) {
            case 1 /* Phone.TYPE_HOME */:
                return R.string.call_home;
            case 2 /* Phone.TYPE_MOBILE */:
                return R.string.call_mobile;
            case 3 /* Phone.TYPE_WORK */:
                return R.string.call_work;
            case 4 /* Phone.TYPE_FAX_WORK */:
                return R.string.call_fax_work;
            case 5 /* Phone.TYPE_FAX_HOME */:
                return R.string.call_fax_home;
            case 6 /* Phone.TYPE_PAGER */:
                return R.string.call_pager;
            case 7 /* Phone.TYPE_OTHER */:
                return R.string.call_other;
            case 9 /* Phone.TYPE_CAR */:
                return R.string.call_car;
            case 10 /* Phone.TYPE_COMPANY_MAIN */:
                return R.string.call_company_main;
            case 11 /* Phone.TYPE_ISDN */:
                return R.string.call_isdn;
            case 12 /* Phone.TYPE_MAIN */:
                return R.string.call_main;
            case 13 /* Phone.TYPE_OTHER_FAX */:
                return R.string.call_other_fax;
            case 14 /* Phone.TYPE_RADIO */:
                return R.string.call_radio;
            case 15 /* Phone.TYPE_TELEX */:
                return R.string.call_telex;
            case 16 /* Phone.TYPE_TTY_TDD */:
                return R.string.call_tty_tdd;
            case 17 /* Phone.TYPE_WORK_MOBILE */:
                return R.string.call_work_mobile;
            case 18 /* Phone.TYPE_WORK_PAGER */:
                return R.string.call_work_pager;
            case 19 /* Phone.TYPE_ASSISTANT */:
                return R.string.call_assistant;
            case 20 /* Phone.TYPE_MMS */:
                return R.string.call_mms;
            case 8 /* Phone.TYPE_CALLBACK */:
                return R.string.call_callback;
            default:
                return R.string.call_custom;
        }
    }


    /**
     * With no settings, nameLabel wins unless it is null. When f() is 1, nameLabel is returned
     * even if null. When f() is 2, a non-empty displayLabel wins, otherwise nameLabel; for
     * example, ("A", "", f()=2) gives "A". Every other f() value gives nameLabel.
     */
    public static String chooseLabel(String nameLabel, String displayLabel, @Nullable ContactSettings contactSettings) {
        if (contactSettings == null) {
            return (nameLabel == null) ? displayLabel : nameLabel;
        } else if (contactSettings.f() == 1) {
            return nameLabel;
        } else if (contactSettings.f() == 2) {
            if (!TextUtils.isEmpty(displayLabel)) {
                return displayLabel;
            }
        }
        return nameLabel;
    }

    /**
     * Same codes as phoneTypeLabelRes, mapped to message label resources; null gives sms_other and
     * unlisted codes give sms_custom.
     */
    public static int smsTypeLabelRes(Integer type) {
        if (type == null) {
            return R.string.sms_other;
        }
        switch (type.intValue()) {
            case 1 /* Phone.TYPE_HOME */:
                return R.string.sms_home;
            case 2 /* Phone.TYPE_MOBILE */:
                return R.string.sms_mobile;
            case 3 /* Phone.TYPE_WORK */:
                return R.string.sms_work;
            case 4 /* Phone.TYPE_FAX_WORK */:
                return R.string.sms_fax_work;
            case 5 /* Phone.TYPE_FAX_HOME */:
                return R.string.sms_fax_home;
            case 6 /* Phone.TYPE_PAGER */:
                return R.string.sms_pager;
            case 7 /* Phone.TYPE_OTHER */:
                return R.string.sms_other;
            case 9 /* Phone.TYPE_CAR */:
                return R.string.sms_car;
            case 10 /* Phone.TYPE_COMPANY_MAIN */:
                return R.string.sms_company_main;
            case 11 /* Phone.TYPE_ISDN */:
                return R.string.sms_isdn;
            case 12 /* Phone.TYPE_MAIN */:
                return R.string.sms_main;
            case 13 /* Phone.TYPE_OTHER_FAX */:
                return R.string.sms_other_fax;
            case 14 /* Phone.TYPE_RADIO */:
                return R.string.sms_radio;
            case 15 /* Phone.TYPE_TELEX */:
                return R.string.sms_telex;
            case 16 /* Phone.TYPE_TTY_TDD */:
                return R.string.sms_tty_tdd;
            case 17 /* Phone.TYPE_WORK_MOBILE */:
                return R.string.sms_work_mobile;
            case 18 /* Phone.TYPE_WORK_PAGER */:
                return R.string.sms_work_pager;
            case 19 /* Phone.TYPE_ASSISTANT */:
                return R.string.sms_assistant;
            case 20 /* Phone.TYPE_MMS */:
                return R.string.sms_mms;
            case 8 /* Phone.TYPE_CALLBACK */:
                return R.string.sms_callback;
            default:
                return R.string.sms_custom;
        }
    }

    /**
     * Null text returns null; a null or empty keyword returns the text unhighlighted. The empty
     * check matters because indexOf("") returns the same index with zero length, so the loop would
     * never advance.
     */
    public static Spannable highlightAll(String text, String keywords){
        if(text==null){
            return null;
        }
        Spannable spannable = new SpannableString(text);
        int index = keywords==null||keywords.isEmpty()?-1:text.indexOf(keywords);
        while(index>=0){
            int end = index + keywords.length();
            spannable.setSpan(KeywordSpanFactory.create(keywords), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes at the end of the previous match, so matches never overlap and
            // are case-sensitive; for example, "aaa" with "aa" marks only characters 0 to 2.
            index = text.indexOf(keywords, end);
        }
        return spannable;
    }

    public static boolean isDefaultOrAssistant(Integer type){
        // True only for type codes 0 and 19.
        return (type==0 || type==19);
    }

    /**
     * The whole string must match Patterns.PHONE, not just part of it; null gives false.
     */
    public static boolean isPhoneNumber(CharSequence target) {
        if (target == null) {
            return false;
        }
        return Patterns.PHONE.matcher(target.toString()).matches();
    }
}
