/*
 * Builds and drives a column of text-input rows from a comma-separated list of field names, plus a
 * row of SIM-number chips placed right after the phone-number row. setUp inflates one row per
 * name, tags each EditText with its name by position, optionally pre-fills the phone field, then
 * applies input types and length limits by tag. Every edit and every chip tap packs all fields
 * into a Bundle keyed by tag and hands it to the OnInputCompleteListener. Tag lookups go through
 * getAllEdt, so each child of the root must be a ViewGroup holding its EditText directly.
 */
package com.transsion.QuickPay.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.common.collect.Lists;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.transsion.QuickPay.OS.QuickAthenaUtil;
import com.transsion.QuickPay.util.QuickPayConstants.FillQuickPayExtraParams;
import com.transsion.quickpay.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * @des 输入框管理类
 */
public class FillQuickPayInputManager {

    private final LinearLayout mRootView;

    /**
     * Field names from the last setUp, in row order.
     */
    private final List<String> mMultiEtInfoList = Lists.newArrayList();

    private final Context mContext;

    /**
     * Receives the field Bundle on every edit; it must be set before setUp pre-fills a number,
     * because that edit calls it at once.
     */
    public OnInputCompleteListener mListener;

    private String mExtraParams ;

    /**
     * Phone number setUp writes into the phone field, only when it is non-empty and the country is
     * not "PK".
     */
    private String mDefDisplayNumber ;

    private String mCountry ;

    private String payMethod ;

    /**
     * Chip container, inflated anew in each setUp and refilled by initSwitchNumberLayout; the
     * phone field's watcher relies on it already existing.
     */
    private FlexboxLayout switchNumberLayout ;


    /**
     * Builds no views; nothing appears until setUp is called.
     */
    public FillQuickPayInputManager(LinearLayout rootView , String mExtraParams, String mDefDisplayNumber , String mCountry) {
        mContext = rootView.getContext();
        mRootView = rootView;
        this.mExtraParams = mExtraParams ;
        this.mDefDisplayNumber = mDefDisplayNumber ;
        this.mCountry = mCountry ;
    }

    public void setUp () {
        // An empty field list returns early and leaves any existing rows in place.
        if (TextUtils.isEmpty(mExtraParams)) {
            return;
        }

        // Inflated without attaching so it can be inserted at a chosen position at the end of
        // setUp.
        switchNumberLayout = (FlexboxLayout) LayoutInflater.from(mContext).inflate(R.layout.quick_pay_switch_number_layouyt, mRootView,false);

        mMultiEtInfoList.clear();
        // No trimming is done: "phoneNumber, cnic" yields " cnic", which matches no tag used
        // below.
        mMultiEtInfoList.addAll(Arrays.asList(mExtraParams.split(",")));
        // Old rows go first so that update() rebuilds from scratch.
        mRootView.removeAllViews();

        // Stays -1 when no phoneNumber field exists, which puts the chips at position 0, above all
        // rows; for "cnic,phoneNumber" it becomes 1 and the chips go to 2. With a repeated
        // phoneNumber the last row wins.
        int index = -1 ;
        for (String fieldName : mMultiEtInfoList) {
            View itemView = addItem(fieldName);
            mRootView.addView(itemView);
            if (TextUtils.equals(fieldName,"phoneNumber")) {
                index = mRootView.indexOfChild(itemView);
            }
        }

        // Tags are handed out by position, so this runs before the chip row is inserted; it needs
        // at least as many EditTexts as names.
        setEtTag(mExtraParams.split(","));

        // setText here fires the phone watcher, which already sends the Bundle; inputComplete then
        // clears focus and sends it again.
        if (!TextUtils.isEmpty(mDefDisplayNumber)&&!TextUtils.equals(mCountry,"PK")) {
            setEtContent(new String[]{mDefDisplayNumber}, new String[]{"phoneNumber"});
            inputComplete();
        }

        // Tags with no matching row are skipped, so a form without a cnic field is unaffected.
        setEtInputType(new int[] {InputType.TYPE_CLASS_NUMBER,InputType.TYPE_CLASS_NUMBER} , new String[]{"phoneNumber",FillQuickPayExtraParams.CNIC});
        setEtLength(new int[]{6} , new String[]{FillQuickPayExtraParams.CNIC});

        mRootView.addView(initSwitchNumberLayout(),index+1);
    }


    private View addItem(String fieldName){
        View view = LayoutInflater.from(mContext).inflate(R.layout.quick_pay_fill_detail_input_item,mRootView,false) ;

        TextView titleTv = (TextView) view.findViewById(R.id.quick_pay_detail_tip);

        final EditText et = (EditText) view.findViewById(R.id.quick_pay_detail_et);

        et.setEllipsize(TextUtils.TruncateAt.END);

        et.setMaxEms(10);

        View itemDivider = view.findViewById(R.id.divider_view);

        final View clearBtn = view.findViewById(R.id.quick_pay_clear_input);
        final TextView errorHintTv = view.findViewById(R.id.quick_pay_input_error_tip);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });
        if (TextUtils.equals("phoneNumber", fieldName)) {
            titleTv.setText(R.string.pay_number);
        } else {
            // Looks for a string resource named after the field; getIdentifier returns 0 when
            // there is none, and the raw name is shown instead.
            int tipResId = mContext.getResources().getIdentifier(fieldName, "string", mContext.getPackageName());
            if (tipResId != 0) {
                titleTv.setText(mContext.getString(tipResId));
            } else {
                titleTv.setText(fieldName);
            }
        }

        // The cnic hint applies in every country; for "PK" only phone and email get hints, and any
        // other field gets none.
        if (TextUtils.equals(fieldName, FillQuickPayExtraParams.CNIC)) {
            et.setHint(mContext.getString(R.string.id_number_tip));
        } else {
            if (TextUtils.equals(mCountry ,"PK")) {
                if (TextUtils.equals(fieldName, "phoneNumber")) {
                    et.setHint("3XX XXXXXXX");
                } else if (TextUtils.equals(fieldName,FillQuickPayExtraParams.EMAIL)) {
                    et.setHint("abc@email.com");
                }
            } else {
                et.setHint(mContext.getString(R.string.insert_tip, fieldName));
            }
        }

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke sends every field, not just this one.
                callBackInputResult();
                clearBtn.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);

                if (TextUtils.equals(fieldName,"phoneNumber")) {
                    // Rebuilds the chips so the one whose number equals the typed text shows as
                    // selected.
                    initSwitchNumberLayout();
                    if (TextUtils.equals(mCountry , "PK")) {
                        String phoneFullNumber = editable.toString();
                        // For "PK" a number starting with "0" must have 11 characters and any
                        // other exactly 10; a 10-character value starting with "0" shows the
                        // error.
                        if (phoneFullNumber.startsWith("0")) {
                            if (editable.length() != 11) {
                                errorHintTv.setVisibility(View.VISIBLE);
                            } else {
                                errorHintTv.setVisibility(View.GONE);
                            }
                        } else {
                            if (editable.length () != 10) {
                                errorHintTv.setVisibility(View.VISIBLE);
                            } else {
                                errorHintTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

        return view ;
    }


    private String getPhoneCarrier(String phoneNumber) {
        PhoneNumberToCarrierMapper carrierMapper = PhoneNumberToCarrierMapper.getInstance();
        PhoneNumberUtil phoneNumUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneFormat = new Phonenumber.PhoneNumber();
        try {
            phoneFormat = phoneNumUtil.parse(phoneNumber, mCountry);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return carrierMapper.getNameForNumber(phoneFormat, Locale.ENGLISH);
    }

    private String checkCarrierByPayMethodForPK(String payMethod){
        String carrier = "";
        if (TextUtils.equals(payMethod,"JazzCash")) {
           carrier = "Jazz";
        } else if (TextUtils.equals(payMethod,"EasyPaisa")) {
            carrier = "Telenor";
        }
        return carrier ;
    }

    private String getCorrectCarrier(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }

        return checkCarrierByPayMethodForPK(phoneNumber);
    }


    /**
     * Tags the i-th EditText from getAllEdt with tags[i]; fewer EditTexts than tags throws
     * IndexOutOfBoundsException.
     */
    public void setEtTag(String... tags) {
        List<EditText> allEt = getAllEdt();
        for (int i = 0; i < tags.length; i++) {
            EditText et = allEt.get(i);
            et.setTag(tags[i]);
        }
    }

    /**
     * Writes contents[i] into every EditText tagged tags[i]; contents must be at least as long as
     * tags, and each write fires that field's watcher.
     */
    public void setEtContent(String[] contents, String[] tags) {

        List<EditText> allEt = getAllEdt();
        for (int i = 0; i < tags.length; i++) {
            for (EditText et : allEt) {
                if (TextUtils.equals(tags[i], (String) et.getTag())) {
                    et.setText(contents[i]);
                }
            }
        }
    }

    /**
     * The loop runs over type, so tags must be at least as long as type.
     */
    public void setEtInputType(int[] type , String[] tags){
        List<EditText> allEt = getAllEdt();

        for (int i = 0; i < type.length; i++) {
            for (EditText et : allEt) {
                if (TextUtils.equals(tags[i], (String) et.getTag())) {
                    et.setInputType(type[i]);
                }
            }
        }

    }


    /**
     * Replaces any existing filters with a single LengthFilter; len must be at least as long as
     * tags.
     */
    public void setEtLength(int[] len , String[] tags){
        List<EditText> allEt = getAllEdt();
        for (int i = 0; i < tags.length; i++) {
            for (EditText et : allEt) {
                if (TextUtils.equals(tags[i], (String) et.getTag())) {
                    et.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(len[i])
                    });
                }
            }
        }
    }


    /**
     * Checks only the direct children of each root child, in row order; a root child that is not a
     * ViewGroup fails the cast.
     */
    private List<EditText> getAllEdt() {

        int count = mRootView.getChildCount();
        List<EditText> result = Lists.newArrayList();
        for (int i = 0; i < count; i++) {
            ViewGroup row = (ViewGroup) mRootView.getChildAt(i);
            int subCount = row.getChildCount();

            for (int j = 0; j < subCount; j++) {
                View child = row.getChildAt(j);
                if (child instanceof EditText) {
                    result.add((EditText) child);
                }
            }
        }

        return result;
    }


    public interface OnInputCompleteListener {
        void onInputComplete(Bundle et);
    }

    /**
     * Keys are tags, so two fields with the same tag collapse to the later one's text; mListener
     * must not be null.
     */
    public void callBackInputResult() {
        List<EditText> allEdt = getAllEdt();
        Bundle bundle = new Bundle();
        for (EditText et : allEdt) {
            bundle.putCharSequence((String) et.getTag(), et.getText());
        }
        mListener.onInputComplete(bundle);
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        mListener = listener;
    }

    /**
     * Returns the first field with that tag, or null when none has it.
     */
    public EditText getEtByTag(String tag) {

        List<EditText> ets = getAllEdt();
        for (EditText et : ets) {
            String etTag = (String) et.getTag();
            if (TextUtils.equals(etTag, tag)) {
                return et;
            }
        }

        return null;

    }

    /**
     * Unlike callBackInputResult, it also takes focus off the focused field and hides the
     * keyboard, logging an event when that field is the phone number.
     */
    public void inputComplete() {

        List<EditText> ets = getAllEdt();
        Bundle bundle = new Bundle();
        for (EditText et : ets) {
            if (et.hasFocus()) {

                if (TextUtils.equals((String) et.getTag() , "phoneNumber")) {
                    QuickAthenaUtil.logEvent(101460000307L,"pay_sim_input",null);
                }

                et.clearFocus();
                QuickPayUtil.hideKeyboardFrom(mContext, et);
            }

            bundle.putCharSequence((String) et.getTag(), et.getText());
        }

        mListener.onInputComplete(bundle);
    }

    //更新状态
    public void update(String defDisplay ,String tags) {
        // mCountry is kept; an empty tags string stores the new values but setUp leaves the old
        // rows untouched.
        mExtraParams = tags ;
        mDefDisplayNumber = defDisplay ;
        setUp();
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod ;
    }

    /**
     * Refills and returns the same container on each call; chips come only from active
     * subscriptions.
     */
    private View initSwitchNumberLayout() {

        switchNumberLayout.removeAllViews();

        List<SwitchNumberInfo> simNumberList = Lists.newArrayList();
        SubscriptionManager sm = SubscriptionManager.from(mContext);
        @SuppressLint("MissingPermission") List<SubscriptionInfo> sis = sm.getActiveSubscriptionInfoList();
        // A null or empty subscription list leaves the container empty.
        if (sis != null && sis.size() > 0){
            for (SubscriptionInfo si : sis) {
                String phoneNumber = si.getNumber();
                // Falls back to the IMS-sourced number when the subscription reports none (Android 13+).
                if (TextUtils.isEmpty(phoneNumber) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    phoneNumber= sm.getPhoneNumber(si.getSubscriptionId() ,SubscriptionManager.PHONE_NUMBER_SOURCE_IMS);
                }
                // A number that formats to empty gets no chip, so a SIM with no known number is
                // left out.
                String phone = QuickPayUtil.formatNumberNoContryCode(phoneNumber,mCountry);
                if (!TextUtils.isEmpty(phone)) {
                    SimInfo simInfo = new SimInfo();
                    simInfo.simIndex = si.getSimSlotIndex();
                    simInfo.phoneNumber = phone;
                    simNumberList.add(simInfo);
                }
            }
        }


        for (SwitchNumberInfo  info : simNumberList) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.quick_pay_swicth_number_item , null);
            TextView tv = (TextView)v.findViewById(R.id.number_item);
           EditText phoneEt = getEtByTag("phoneNumber");
           // A chip is preselected only when the phone field's text equals its formatted number
           // exactly.
           if (phoneEt != null && phoneEt.getText() != null
                   && TextUtils.equals(phoneEt.getText().toString(),info.phoneNumber)){
               v.setSelected(true);
           }

            if (info instanceof SimInfo) {
                // The slot index is zero-based, so slot 0 is labelled "SIM1".
                tv.setText("SIM" + (((SimInfo)info).simIndex +1 ));
            } else if(info instanceof HistoryInfo){
                tv.setText(((HistoryInfo)info).phoneNumber);
            }
            
            v.setOnClickListener(mView -> {
                // Marks only the tapped chip as selected.
                for (int i = 0; i < switchNumberLayout.getChildCount(); i++) {
                    View child = switchNumberLayout.getChildAt(i);
                    child.setSelected(mView == child);
                }
                // Setting the text fires the phone watcher, which rebuilds these chips and derives
                // the selection again from the text; inputComplete then hides the keyboard and
                // sends the Bundle.
                setEtContent(new String[]{info.phoneNumber},new String[]{"phoneNumber"});
                inputComplete();

                if (info instanceof SimInfo) {
                    // The event id and name are both offset by the slot index.
                    QuickAthenaUtil.logEvent(101460000305L + ((SimInfo)info).simIndex,"pay_sim" + (((SimInfo)info).simIndex+1) + "_cl",null);
                }
            });
            switchNumberLayout.addView(v);
        }

        return switchNumberLayout ;
    }


    //===================================bean=================================

   public static class SwitchNumberInfo {
       public String phoneNumber;
   }

    public static class SimInfo extends SwitchNumberInfo {
        /**
         * Zero-based slot taken from SubscriptionInfo.getSimSlotIndex.
         */
        public int simIndex ;
    }

    public static class HistoryInfo extends SwitchNumberInfo implements Comparable<HistoryInfo>{
        public String saveTime ;
        public String payMethod ;
        public String extra_data ;


        /**
         * Compares the other item's saveTime with this one's, so a sort orders by saveTime as
         * strings, descending; a null saveTime throws NullPointerException.
         */
        @Override
        public int compareTo(HistoryInfo historyInfo) {
            return historyInfo.saveTime.compareTo(this.saveTime);
        }

        @Override
        public String toString() {
            return "HistoryInfo{" +
                    "phoneNumber='" + phoneNumber + '\'' +
                    ", saveTime='" + saveTime + '\'' +
                    ", payMethod='" + payMethod + '\'' +
                    ", extra_data='" + extra_data + '\'' +
                    '}';
        }
    }

}
