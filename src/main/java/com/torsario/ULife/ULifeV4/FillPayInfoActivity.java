/*
 * A window anchored to the bottom of the screen that collects a number for a top-up described by a
 * MerchantInfo passed in the intent, then starts payment. The input view reports the detected
 * operator through onOpCheck, toggles the confirm button through setEnable, and asks for contact
 * picking. The picked contact URI is handed back to it. On confirm, countries without quick pay
 * get a TopUpInfo matched to the biz type and a confirm dialog. All other countries go through a
 * QuickPay request whose parameters are enriched, posted to the server, and the outcome reported
 * back to the QuickPay manager.
 */
package com.torsario.ULife.ULifeV4;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torsario.ULife.Merchant.TopUp.Bill.BillActivity;
import com.torsario.ULife.Merchant.TopUp.Pay.ShowPayH5Activity;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.widgets.TopUpInputView;
import com.torsario.ulife.R;
import com.transsion.QuickPay.Builder.QuickPayDefaultBuilder;
import com.transsion.QuickPay.Builder.QuickPayManager;

import org.json.JSONObject;

import com.syteno.baselib.utils.ToastUtil;

public class FillPayInfoActivity extends AppCompatActivity implements TopUpInputView.OnInputViewEventListener,
      View.OnClickListener {
  private TopUpInputView mTopUpInputView;
  private String mCountryCode;
  private String mOperator;
  private Button mConfirm;
  /**
   * Set only by resolverExtra. onCreate and toPay read its fields, so the launching intent must
   * carry the "extra_bundle" bundle.
   */
  private ULifeConstants.MerchantInfo merchantInfo;
  private String phoneNumber;
  private String bizType;
  /**
   * The request code that onActivityResult matches to recognise a contact pick.
   */
  private static final int PICK_CONTACT_RESULT = 0;

  /**
   * Maps the four known biz type strings to their TopUpInfo subclasses. Any other value yields
   * null, and toPay then does nothing.
   */
  private TopUpConstants.TopUpInfo getBizTypeInfo(String bizType) {
    switch (bizType) {
      case "m_topup":
        return new TopUpConstants.MoneyInfo();
      case "tv_topup":
        return new TopUpConstants.TvInfo();
      case "elec_topup":
        return new TopUpConstants.ElecInfo();
      case "data_topup":
        return new TopUpConstants.DataInfo();
    }
    return null;
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The window gravity and animation are set before the content is created, so the window opens
    // at the bottom with the translucent style.
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setWindowAnimations(R.style.OS_Translucent);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fill_pay_info_activity);
    TextView title = (TextView) findViewById(R.id.pay_info_title);
    ImageView closeIv = (ImageView) findViewById(R.id.pay_info_close);
    mTopUpInputView = (TopUpInputView) findViewById(R.id.pay_info_input_view);
    closeIv.setOnClickListener(v -> onBackPressed());
    mConfirm = (Button) findViewById(R.id.confirm_pay_info);
    View rootLayout = findViewById(R.id.fill_info_root);
    mConfirm.setOnClickListener(this);
    // A touch-down anywhere on the root hides the input keyboard. Returning false lets the view's
    // normal touch handling continue.
    rootLayout.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        if (mTopUpInputView != null) {
          mTopUpInputView.showOrHideKeyboard(false);
        }
      }
      return false;
    });
    // This must come before the title and setUp calls, because both read bizType, mCountryCode and
    // phoneNumber.
    resolverExtra();
    title.setText(TopUpUtil.getTopUpTypeStr(this, bizType));
    mTopUpInputView.setUp(mCountryCode, phoneNumber, this);
  }

  private void resolverExtra() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    Bundle bundle = intent.getBundleExtra("extra_bundle");
    if (bundle == null || bundle.isEmpty()) {
      return;
    }
    phoneNumber = bundle.getString("top_number");
    merchantInfo = (ULifeConstants.MerchantInfo) bundle.getSerializable("top_merchant_info");
    mCountryCode = merchantInfo.countryCode;
    bizType = merchantInfo.bizType;
  }

  @Override
  public void onOpCheck(String operatorCode) {
    // The operator code is used only in the confirm-dialog branch of toPay. QuickPay sends
    // merchantInfo.operationName instead.
    mOperator = operatorCode;
  }

  private void toPay() {
    if (!TopUpUtil.isSupportQuickPay(mCountryCode)) {
      TopUpConstants.TopUpInfo topUpInfo = getBizTypeInfo(bizType);
      if (topUpInfo == null) {
        return;
      }
      // The price is the original price, and the discount rate is passed to the dialog separately.
      topUpInfo.countryCode = merchantInfo.countryCode;
      topUpInfo.bizType = merchantInfo.bizType;
      topUpInfo.operatorCode = mOperator;
      topUpInfo.packageId = merchantInfo.packageId;
      topUpInfo.goodsDesc = merchantInfo.goodsDesc;
      topUpInfo.price = merchantInfo.originalPrice;
      TopUpUtil.showConfirmDialog(topUpInfo, mTopUpInputView.getInputNumber(), this, merchantInfo.discountRate);
      return;
    }
    new QuickPayDefaultBuilder(this)
          .setCountryCode(merchantInfo.countryCode)
          .setBenefitNo(mTopUpInputView.getInputNumber())
          .setAmount(merchantInfo.originalPrice)
          .setPayAmount(merchantInfo.actualPrice)
          .setGoodDesc(merchantInfo instanceof ULifeConstants.DataInfo ? merchantInfo.goodsDesc : "")
          .setDisplayTitle(TopUpUtil.getTopUpTypeStr(this, merchantInfo.bizType))
          .create()
          .requestQuickPay(new QuickPayManager.QuickPayRequestCallBack() {
            @Override
            public void onResponsePayParam(String payParam, QuickPayManager manager) {
                try {
                  JSONObject jsonObject = new JSONObject(payParam);
                  jsonObject.put("bizType", merchantInfo.bizType);
                  jsonObject.put("operatorCode", merchantInfo.operationName);
                  // This is true for any merchant other than MoneyInfo that has a packageId, not
                  // only TV.
                  boolean isTv = !TextUtils.isEmpty(merchantInfo.packageId) && !(merchantInfo instanceof ULifeConstants.MoneyInfo);
                  if (isTv) {
                    jsonObject.put("packageId", merchantInfo.packageId);
                  }
                  payParam = jsonObject.toString();
                } catch (Exception e) {
                  e.printStackTrace();
                }
                TopUpUtil.toQuickPay(payParam, response -> {
                  // A non-200 HTTP status is shown as a toast and reported to QuickPay as a failed
                  // payment.
                  if (response.code() != 200) {
                    ToastUtil.showToast("code:" + response.code() + " error");
                    manager.callBackPayResult(false);
                    return;
                  }
                    try {
                      String data = response.body();
                      JSONObject dataResult = new JSONObject(data);
                      // The body carries its own status, and only 1200 counts as success. Any
                      // other value shows the server's "msg" text.
                      if (dataResult.getInt("code") != 1200) {
                        ToastUtil.showToast(dataResult.getString("msg"));
                        manager.callBackPayResult(false);
                        return;
                      }
                      JSONObject result = dataResult.getJSONObject("result");
                      // A non-empty payUrl means the payment continues in a web page. QuickPay is
                      // told false, and the whole result JSON is passed to ShowPayH5Activity.
                      if (result.has("payUrl") && !TextUtils.isEmpty(result.getString("payUrl"))) {
                        manager.callBackPayResult(false);
                        Intent intent = new Intent();
                        intent.putExtra("pay_result", result.toString());
                        intent.setClass(FillPayInfoActivity.this, ShowPayH5Activity.class);
                        startActivity(intent);
                        if (ULifeOption.IS_DEBUG) {
                          ToastUtil.showToast("has url, need show web");
                        }
                      } else {
                        manager.callBackPayResult(true);
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                      // Any parse error in the body is reported as a failed payment.
                      manager.callBackPayResult(false);
                    }
                });
              }
            @Override
            public void onDoPendingAction(int pendingType) {
              // Once the PIN has been entered, the bill screen is opened.
              if (pendingType == QuickPayManager.QuickPayPendingDoAction.PIN_CODE_ENTERED) {
                Intent bill = new Intent(FillPayInfoActivity.this, BillActivity.class);
                startActivity(bill);
              }
            }
          });
    // The activity closes 1000 ms after the request starts, whatever the outcome. The callbacks
    // above still run afterwards and start activities from this context. The confirm-dialog branch
    // returns earlier and does not close.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        FillPayInfoActivity.this.finish();
      }
    }, 1000);
  }

  @Override
  public void pickContact() {
    // ACTION_PICK with the phone content type lets the user choose one phone entry. Its URI comes
    // back in onActivityResult.
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
    startActivityForResult(intent, PICK_CONTACT_RESULT);
  }

  @Override
  public void setEnable(boolean enable) {
    mConfirm.setEnabled(enable);
    // A disabled button is drawn at half opacity.
    mConfirm.setAlpha(enable ? 1 : 0.5f);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, or a result without data or a URI, is ignored.
    if (requestCode == PICK_CONTACT_RESULT && resultCode == RESULT_OK) {
      if (data == null) {
        return;
      }
      Uri fileDir = data.getData();
      if (fileDir == null) {
        return;
      }
      // The input view turns the contact URI into a number.
      mTopUpInputView.fillPickNumber(fileDir);
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.confirm_pay_info) {
      toPay();
    }
  }
}
