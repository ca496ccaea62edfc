/*
 * Collects bank and contact details for refunding one order and submits them to the top-up
 * service. onCreate reads the orderNo extra, builds six input fields through MultiEdtManager and
 * sets up the agreement link. The input-complete listener enables the confirm button when every
 * field has text and the agreement box is checked. toRefund signs the fields with the same scheme
 * as the bill list request, posts them to /api/v1/refund, and on service code 1200 shows a dialog
 * that leads to BillActivity. Root touches, checkbox clicks, keyboard hiding and onResume all call
 * inputComplete so the button state is recomputed.
 */
package com.torsario.ULife.Merchant.TopUp.Refund;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.torsario.ULife.Merchant.TopUp.Bill.BillActivity;
import com.torsario.ULife.Merchant.TopUp.MultiEdtManager;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.policy.PolicyActivity;
import com.torsario.ULife.Merchant.TopUp.util.SoftKeyBoardListener;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ulife.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.lzy.okgo.OkGo;
import com.transsion.widgetslib.dialog.LoadingDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;
import com.syteno.baselib.utils.ToastUtil;

public class RefundActivity extends AppCompatActivity {

    /**
     * The order to refund, taken from the orderNo extra and sent unchanged in the request.
     */
    private String orderNo;
    private LinearLayout mETContainerView;
    /**
     * Holds the six input fields; values are read back by the tags assigned in setUpMultiEt.
     */
    private MultiEdtManager mMultiEdtManager;
    private Button mConfirm;
    private ConstraintLayout mRootView;
    private ScrollView mScrollView;
    private CheckBox mAgreeCheck;
    private TextView mAgreeTV;

    /**
     * Formats refund_service with service_agree as its argument and makes only that inserted text
     * clickable, opening PolicyActivity. The formatted text must contain serviceStr; otherwise
     * indexOf returns -1 and setSpan receives a negative start.
     */
    private void setAgreeLink() {
        String serviceStr = getString(R.string.service_agree);
        String agreeStr = getString(R.string.refund_service, serviceStr);

        SpannableString spannableString = new SpannableString(agreeStr);
        ClickableSpan protocolClickSpannable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyActivity.start(RefundActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link color comes from the theme attribute, so it follows the platform color;
                // the underline and shadow are removed.
                ds.setColor(getColor(
                        ULifeThemeMgr.getResID(R.attr.os_platform_basic_color, RefundActivity.this)));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        int start = agreeStr.indexOf(serviceStr);
        spannableString.setSpan(protocolClickSpannable, start, start + serviceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpan receive taps, and a transparent highlight
        // hides the flash when the link is tapped.
        mAgreeTV.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeTV.setHighlightColor(Color.TRANSPARENT);
        mAgreeTV.setText(spannableString);
    }

    /**
     * A disabled button is also drawn at half opacity so its state is visible.
     */
    private void setConfirmEnable(boolean enable) {
        mConfirm.setEnabled(enable);
        mConfirm.setAlpha(enable ? 1f : 0.5f);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showPayResultDialog() {

         // Shown only after the service returns 1200; OK closes this page and then opens the bill
         // list.
         new PromptDialog.Builder(RefundActivity.this)
                .setTitle(R.string.submit_success)
                .setMessage(R.string.refund_result_tip)
                .setPositiveButton(R.string.ok_got_it, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                        Intent intent = new Intent(RefundActivity.this, BillActivity.class);
                        startActivity(intent);
                    }

                }).show();
    }

    private void toRefund() {
        // Disabling the button first stops a second tap from sending another request while this
        // one runs.
        setConfirmEnable(false);

        // The loading dialog is dismissed in every response branch, in both onSuccess and onError.
        PromptDialog osLoadingDialog = new LoadingDialog(this)
                .setMessage("")
                .show();
        // These keys must match the tags given to setEtTag in setUpMultiEt, or the field values
        // cannot be found.
        String bankAccount = mMultiEdtManager.getEtContent("bankAccount");
        String accountName = mMultiEdtManager.getEtContent("accountName");
        String bankName = mMultiEdtManager.getEtContent("bankName");
        String phoneNo = mMultiEdtManager.getEtContent("phoneNo");
        String email = mMultiEdtManager.getEtContent("email");
        String refundReason = mMultiEdtManager.getEtContent("refundReason");

        // requestTime is part of the signed data, so each submission carries its own signature.
        final String reqTime = String.valueOf(System.currentTimeMillis());

        Map<String, String> data = new HashMap<>();
        data.put("appId", TopUpConstants.APP_ID);
        data.put("requestTime", reqTime);
        data.put("orderNo", orderNo);

        data.put("bankAccount", bankAccount);
        data.put("accountName", accountName);
        data.put("bankName", bankName);
        data.put("phoneNo", phoneNo);
        data.put("email", email);
        data.put("refundReason", refundReason);
        try {
            // Signed the same way as the bill list request: the sorted parameters with SECRET_KEY
            // appended, passed to TopUpUtil.MD5. All nine entries must be in data before this
            // point.
            String sortStr = TopUpUtil.sortStr(data);
            String singure = TopUpUtil.MD5(sortStr.concat(TopUpConstants.SECRET_KEY));

            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put("Accept", "application/json");
            httpHeaders.put("Content-Type", "application/json");
            httpHeaders.put("Signature", singure);

            Gson gson = new Gson();
            UlifeLogUtil.i(RefundActivity.class.getSimpleName(), "data " + gson.toJson(data) + "\n singure " + singure);
            PostRequest<String> payPostRequest = OkGo.<String>post(TopUpConstants.PAY_AND_TOP_UP_BASE_URL + "/api/v1/refund")
                    .headers(httpHeaders);
            payPostRequest.upJson(gson.toJson(data)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    osLoadingDialog.dismiss();
                    if (response.code() == 200) {
                        String data = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(data);

                            int code = jsonObject.getInt("code");
                            // On 1200 a toast and the result dialog are shown; any other code
                            // shows the server's msg field as a toast.
                            if (code == 1200) {

                                ToastUtil.showToast(RefundActivity.this.getString(R.string.refund_in));
                                showPayResultDialog();
                            } else {
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            osLoadingDialog.dismiss();
                            ToastUtil.showToast(R.string.net_error);
                            mMultiEdtManager.inputComplete();
                        }
                    } else {
                        osLoadingDialog.dismiss();
                        ToastUtil.showToast(R.string.net_error);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    osLoadingDialog.dismiss();
                    ToastUtil.showToast(R.string.net_error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        setContentView(R.layout.refund_activity);

        mETContainerView = findViewById(R.id.root_view);
        mConfirm = findViewById(R.id.refund_confirm);
        mRootView = findViewById(R.id.refund_root_view);
        mAgreeTV = findViewById(R.id.agree_content);
        mAgreeCheck = findViewById(R.id.check_agree);

        // A touch on the blank area finishes input; returning false lets the touch continue to
        // other handlers.
        mRootView.setOnTouchListener((v, event) -> {
            mMultiEdtManager.inputComplete();
            return false;
        });

        // Toggling the agreement reruns the input-complete listener, which reads isChecked to
        // decide the button state.
        mAgreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultiEdtManager.inputComplete();
            }
        });

        // orderNo must be read before toRefund can run, and toRefund runs only from a button tap.
        orderNo = getIntent().getStringExtra("orderNo");

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRefund();
            }
        });

        // The listeners above use mMultiEdtManager but fire only on later events, after this
        // assignment has run.
        mMultiEdtManager = new MultiEdtManager(mETContainerView);
        setUpMultiEt();

        setAgreeLink();

        // Hiding the keyboard counts as finishing input, so the confirm button state is updated.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                mMultiEdtManager.inputComplete();
            }
        });
        // Logs a view event for the refund page.
        ULifeAthenaUtil.logEvent(101460000271L, "refund_page", null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the button state on return to this page, for example after viewing
        // PolicyActivity.
        mMultiEdtManager.inputComplete();
    }

    /**
     * Builds the fields from the labels in R.array.refund_info. The tag list and the input-type
     * list below follow the same six-field order.
     */
    public void setUpMultiEt() {
        List<String> titles = Arrays.asList(this.getResources().getStringArray(
                R.array.refund_info));
        mMultiEdtManager.setUp(titles);

        mMultiEdtManager.setEtTag("bankAccount","accountName","bankName","phoneNo","email","refundReason");

        // Each input type is paired with the tag at the same position; only phoneNo gets numeric
        // input.
        mMultiEdtManager.setEtInputType(new int[]{
                InputType.TYPE_CLASS_TEXT,
                InputType.TYPE_CLASS_TEXT,
                InputType.TYPE_CLASS_TEXT,
                InputType.TYPE_CLASS_NUMBER,
                InputType.TYPE_CLASS_TEXT,
                InputType.TYPE_CLASS_TEXT},
                new String[]{
                        "bankAccount",
                        "accountName",
                        "bankName",
                        "phoneNo",
                        "email",
                        "refundReason"});

        // Disables the button at the first empty value and stops; each non-empty value sets the
        // button to the checkbox state. Example: with bankAccount "1" and email "", the result is
        // disabled whichever key comes first. With all six fields filled and the box checked, the
        // result is enabled. An empty bundle leaves the button unchanged.
        mMultiEdtManager.setOnInputCompleteListener(bundle -> {
            for (String key : bundle.keySet()) {
                if (TextUtils.isEmpty(bundle.getCharSequence(key))) {
                    setConfirmEnable(false);
                    return;
                }
                setConfirmEnable(mAgreeCheck.isChecked());
            }
        });
    }
}
