/*
 * Collects the payer's details for a chosen pay method and turns them into a payment request.
 * setData supplies the entry, extra params and country, either before the view exists or while it
 * is shown. initView builds a FillQuickPayInputManager over the input container, and that manager
 * reports values back through onInputComplete, which validates them, fills mInputDetailMap and
 * toggles the confirm button. Pressing confirm builds a body from the entry and the map, posts it
 * on EventBus and saves the details as history. It also starts the loading state that
 * setLoadingStatus can later change.
 */
package com.transsion.QuickPay.Page.fragment;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.transsion.QuickPay.Builder.QuickPayEntry;
import com.transsion.QuickPay.Builder.QuickPayManager;
import com.transsion.QuickPay.OS.OSOption;
import com.transsion.QuickPay.OS.QuickAthenaUtil;
import com.transsion.QuickPay.Page.QuickPayPageActivity;
import com.transsion.QuickPay.util.FillQuickPayInputManager;
import com.transsion.QuickPay.util.QuickPayConstants.FillQuickPayExtraParams;
import com.transsion.QuickPay.util.QuickPayUtil;
import com.transsion.QuickPay.widget.LoadingButton;
import com.transsion.quickpay.R;

import java.util.HashMap;
import java.util.Map;

import com.syteno.baselib.utils.ToastUtil;

public class QuickPayFillDetailFragment extends Fragment implements FillQuickPayInputManager.OnInputCompleteListener {

    private View mView;
    private QuickPayPageActivity activity;
    /**
     * Static, so the entry last passed to setData is shared by every instance of this class.
     */
    private static QuickPayEntry mEntry;
    private String mExtraParams;
    private String mDefNumber;
    private String mCountry;
    private FillQuickPayInputManager mFillQuickPayInputManager;
    private View mRootView;
    /**
     * Holds the values of the latest input that passed validation, keyed by field name; it is
     * cleared and rebuilt on each onInputComplete.
     */
    private final Map<String, String> mInputDetailMap = new HashMap<>();
    private LoadingButton mToPayBtn;
    private int height;
    private String phoneBand;
    private TextView mDetailTip;

    public QuickPayFillDetailFragment() {
        phoneBand = QuickPayUtil.getPhoneBand(OSOption.getOSType());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(View currentView) {
        LinearLayout inputContainer = currentView.findViewById(R.id.quick_pay_input_view_container);
        mToPayBtn = currentView.findViewById(R.id.quick_pay_confirm);
        mRootView = currentView.findViewById(R.id.quick_pay_fill_detail_root_view);
        mDetailTip = currentView.findViewById(R.id.quick_pay_fill_detail_tip);
        TextView tipView = currentView.findViewById(R.id.safe_tip_view);
        // The manager is built from fields that setData must already have filled, and mEntry is
        // dereferenced just below, so setData has to run before the view is created.
        mFillQuickPayInputManager = new FillQuickPayInputManager(inputContainer, mExtraParams, mDefNumber, mCountry);
        mFillQuickPayInputManager.setOnInputCompleteListener(this);
        mFillQuickPayInputManager.setUp();
        mFillQuickPayInputManager.setPayMethod(mEntry.getPayMethod());

        // Touching anywhere in the root finishes input. Returning false leaves the touch
        // unconsumed, so other views still receive it.
        mRootView.setOnTouchListener((v, event) -> {
            mFillQuickPayInputManager.inputComplete();
            return false;
        });

        mToPayBtn.setOnClickListener(v -> {
            mFillQuickPayInputManager.inputComplete();
            // An EMAIL value that fails QuickPayUtil.isEmail shows a toast and stops before
            // loading starts or anything is posted; without an EMAIL key the check is skipped.
            if (mInputDetailMap.containsKey(FillQuickPayExtraParams.EMAIL)
                    && !QuickPayUtil.isEmail(String.valueOf(mInputDetailMap.get(FillQuickPayExtraParams.EMAIL)))) {
                ToastUtil.showToast(R.string.correct_email_tip);
                return;
            }
            mToPayBtn.executeLoading();

            String body = QuickPayUtil.getQuickPayBody(QuickPayFillDetailFragment.mEntry, mInputDetailMap);
            QuickPayManager.QuickPayResponseBody responseBody = new QuickPayManager.QuickPayResponseBody();
            responseBody.setBody(body);
            EventBus.getDefault().post(responseBody);
            // Map.get gives null here when the input had no "phoneNumber" field.
            activity.setPayNumber(mInputDetailMap.get("phoneNumber"));
            // The method and its details are offered again on this country's next payment.
            QuickPayUtil.saveToHistory(mEntry, mInputDetailMap, mCountry);
            QuickAthenaUtil.logEvent(101460000315L, "pay_custom_cl", null);
        });

        mToPayBtn.setEnableListener(new LoadingButton.OnEnableListener() {
            @Override
            public void isEnable(boolean isEnable) {

            }
        });

        tipView.setText(getString(R.string.safe_tip, phoneBand));
        setDetailTipText();
    }

    private void setConfirmEnable(boolean isEnable) {
        mToPayBtn.setEnabled(isEnable);
    }

    /**
     * Colours the first occurrence of the fill_quick_pay_secure string inside the tip text, using
     * the colour resource that the theme maps to os_platform_basic_color.
     */
    private void setDetailTipText() {
        String text = mDetailTip.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        String spanTxt = getResources().getString(R.string.fill_quick_pay_secure);
        int i = text.indexOf(spanTxt);

        final Resources.Theme current = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        try {
            current.resolveAttribute(R.attr.os_platform_basic_color, typedValue, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(typedValue.resourceId)), i,
                i + spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDetailTip.setText(spannableString);
    }

    /**
     * The manager exists only after initView, and the isAdded check keeps calls made before
     * attachment, or after removal, from reaching it.
     */
    public void inputComplete() {
        if (mFillQuickPayInputManager != null && isAdded()) {
            mFillQuickPayInputManager.callBackInputResult();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fill_quick_pay_detail_layout, container, false);
        activity = (QuickPayPageActivity) getActivity();
        initView(mView);
        return mView;
    }


    @Override
    public void onInputComplete(Bundle data) {
        // Each key must pass every check before its value enters the map. The first failure
        // disables confirm and returns, leaving only the earlier keys in the map. An empty bundle
        // leaves the map empty and the button unchanged.
        mInputDetailMap.clear();
        for (String key : data.keySet()) {
            if (TextUtils.isEmpty(data.getCharSequence(key))) {
                setConfirmEnable(false);
                return;
            }
            if (TextUtils.equals(key, FillQuickPayExtraParams.CNIC) && data.getCharSequence(FillQuickPayExtraParams.CNIC).length() < 6) {
                setConfirmEnable(false);
                return;
            }

            // For PK the required length depends on a leading zero: "0" plus 10 digits (11
            // characters) passes, 10 characters without the zero pass, and 10 characters starting
            // with "0" fail.
            if (TextUtils.equals(mCountry, "PK")
                    && TextUtils.equals(key, "phoneNumber")) {
                if (data.getCharSequence("phoneNumber").toString().startsWith("0")) {
                    if (data.getCharSequence("phoneNumber").toString().length() != 11) {
                        setConfirmEnable(false);
                        return;
                    }
                } else {
                    if (data.getCharSequence("phoneNumber").toString().length() != 10) {
                        setConfirmEnable(false);
                        return;
                    }
                }
            }

            mInputDetailMap.put(key, data.getCharSequence(key).toString());
            // Because the button is enabled after each accepted key, it ends enabled only when the
            // loop finishes without an early return.
            setConfirmEnable(true);
        }
    }

    public void setData(QuickPayEntry entry, String extraParams) {
        mEntry = entry;
        mExtraParams = extraParams;
        mCountry = entry.getCountryCode();
        // PK gets no prefilled number; other countries prefill the entry's benefit number.
        if (TextUtils.equals(mCountry, "PK")) {
            mDefNumber = "";
        } else {
            mDefNumber = entry.getBenefitNo();
        }
        // When the view already exists, the manager is updated in place; otherwise initView reads
        // these fields when the view is created.
        if (isAdded()) {
            mFillQuickPayInputManager.update(mDefNumber, extraParams);
            mFillQuickPayInputManager.setPayMethod(mEntry.getPayMethod());
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLoadingStatus(boolean isLoading) {
        if (isLoading) {
            mToPayBtn.executeLoading();
        } else {
            mToPayBtn.stopLoading();
        }
    }
}
