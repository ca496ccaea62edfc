/*
 * Shows the pending-payment screen with the paying phone number and two buttons: one for when the
 * PIN has been entered and one for waiting in the background. Each button posts a
 * QuickPayPendingDoAction with its own action code on EventBus, logs an analytics event and
 * finishes the host activity. The number can arrive through setPhoneNumber before or after the
 * view exists.
 */
package com.transsion.QuickPay.Page.fragment;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.transsion.QuickPay.Builder.QuickPayManager;
import com.transsion.QuickPay.OS.QuickAthenaUtil;
import com.transsion.QuickPay.Page.QuickPayPageActivity;
import com.transsion.quickpay.R;


public class QuickPayPendingFragment extends Fragment {

    private QuickPayPageActivity activity;
    private View mView;
    private ImageView animationView;
    private Button mSurePin;
    private Button mWait;
    private TextView phoneNumber;
    /**
     * Kept so that initView can show a number that was set before the view was created.
     */
    private String payNumber;

    public QuickPayPendingFragment() {

    }

    private void initView() {
        mSurePin = mView.findViewById(R.id.sure_fill_pin);
        mWait = mView.findViewById(R.id.wait_background);
        animationView = mView.findViewById(R.id.loadingView);
        phoneNumber = mView.findViewById(R.id.pending_tv0);
        phoneNumber.setText(payNumber);
        // Both buttons post their action before calling finish; they differ only in the code sent,
        // PIN_CODE_ENTERED here and WAITING_PIN_CODE below.
        mSurePin.setOnClickListener(v -> {
            QuickPayManager.QuickPayPendingDoAction action = new QuickPayManager.QuickPayPendingDoAction();
            action.action = QuickPayManager.QuickPayPendingDoAction.PIN_CODE_ENTERED;
            EventBus.getDefault().post(action);
            QuickAthenaUtil.logEvent(101460000316L, "recharge_record_pin_cl", null);
            activity.finish();
        });

        mWait.setOnClickListener(v -> {
            QuickPayManager.QuickPayPendingDoAction action = new QuickPayManager.QuickPayPendingDoAction();
            action.action = QuickPayManager.QuickPayPendingDoAction.WAITING_PIN_CODE;
            EventBus.getDefault().post(action);
            QuickAthenaUtil.logEvent(101460000317L, "pay_bg_cl", null);
            activity.finish();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a QuickPayPageActivity; any other host throws
        // ClassCastException.
        activity = (QuickPayPageActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.quick_pay_pending_layout, container, false);
        initView();
        return mView;
    }

    public void setPhoneNumber(String payNumber) {
        // A null or empty number is ignored and the earlier value is kept. The TextView is set
        // only when the fragment is added, because the view exists only after onCreateView.
        if (TextUtils.isEmpty(payNumber)) {
            return;
        }
        this.payNumber = payNumber;
        if (isAdded()) {
            phoneNumber.setText(payNumber);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
