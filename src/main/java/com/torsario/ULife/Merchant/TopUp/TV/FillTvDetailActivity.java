/*
 * Collects the details for a TV top-up: an account number, an amount and, for the Startimes
 * operator, a phone number and a chosen package. The input fields live in a MultiEdtManager keyed
 * by tags, and its input-complete listener turns the confirm button on or off. That listener runs
 * on touches of the root view, when the soft keyboard hides and on resume. For Startimes, tapping
 * the package row posts a signed package request and opens SelectTvPackageActivity for a result.
 * onActivityResult then shows the chosen package and fills the amount with its price. Confirm
 * builds a TvInfo, hands it with the account number to TopUpUtil.showConfirmDialog, and logs an
 * event.
 */
package com.torsario.ULife.Merchant.TopUp.TV;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;
import com.torsario.ULife.Merchant.TopUp.MultiEdtManager;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.util.SoftKeyBoardListener;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ulife.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lzy.okgo.OkGo;
import com.transsion.widgetslib.dialog.LoadingDialog;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;

public class FillTvDetailActivity extends AppCompatActivity {

  /**
   * Request code for the package picker; onActivityResult ignores results that carry any other
   * code.
   */
  private static final int GTE_TV_PACKAGE = 0;

  private MultiEdtManager multiEdtManager;
  private TextView mTvPackageName;
  private Button mConfirmBtn;
  private PromptDialog osLoadingDialog;
  /**
   * Holds the picker's result intent; the confirm handler copies goodsDesc and packageId only when
   * this is non-null, so they stay unset until a package has been returned.
   */
  private Intent mResultIntent;


  /**
   * A disabled button is drawn at half opacity so the user can see that it is inactive.
   */
  private void setConfirmEnable(boolean enabled) {
    mConfirmBtn.setEnabled(enabled);
    mConfirmBtn.setAlpha(enabled ? 1 : 0.5f);


  }


  /**
   * Posts the signed parameter map as JSON and waits for a reply. The picker opens only when the
   * HTTP status is 200 and the body's code is 1200; in every other case the loading dialog is just
   * dismissed and nothing else happens.
   */
  private void showTvPackageDialog(String countryCode) {
    final LoadingDialog builder = new LoadingDialog(this)
            .setMessage("");

    // The millisecond timestamp is part of the signed map, so each request carries a different
    // signature.
    final String requestTime = String.valueOf(System.currentTimeMillis());
    Map<String, String> map = new HashMap<>();
    map.put("appId", TopUpConstants.APP_ID);
    map.put("requestTime", requestTime);
    map.put("countryCode", countryCode);
    map.put("bizType", "tv_topup");
    map.put("operatorCode", "Startimes");
    try {
      // Sign the sorted request parameters together with the secret key
      final String signature = TopUpUtil.MD5(TopUpUtil.sortStr(map).concat(TopUpConstants.SECRET_KEY));
      final HttpHeaders httpHeaders = new HttpHeaders();
      final String content = "application/json";
      httpHeaders.put("Accept", content);
      httpHeaders.put("Content-Type", content);
      httpHeaders.put("Signature", signature);
      Gson gson = new Gson();
      String data = gson.toJson(map);
      UlifeLogUtil.i("FillTv", "data " + data + "\n singure " + signature);
      // The shown dialog is kept in a field so that both callbacks can dismiss it.
      osLoadingDialog = builder.show();

      OkGo.<String>post(TopUpConstants.BASE_URL + "/api/v1/packages")
              .headers(httpHeaders)
              .upJson(gson.toJson(map))
              .execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                  if (osLoadingDialog != null) {
                    osLoadingDialog.dismiss();
                  }
                }

                @Override
                public void onSuccess(Response<String> response) {
                  if (osLoadingDialog != null) {
                    osLoadingDialog.dismiss();
                  }
                  if (response.code() != 200) {
                    return;
                  }

                  final String body = response.body();
                  try {
                    final JSONObject jsonObject = new JSONObject(body);
                    final int code = jsonObject.getInt("code");
                    if (code != 1200) {
                      return;
                    }
                    final JSONArray result = jsonObject.getJSONArray("result");
                    // Gson turns the "result" array into TvInfo objects, which are passed to the
                    // picker as the "tv_pkg_list" extra.
                    List<TopUpConstants.TvInfo> tvInfoList =
                            gson.fromJson(result.toString(),
                                    new TypeToken<List<TopUpConstants.TvInfo>>() {}.getType()
                            );
                    final Intent intent = new Intent();
                    intent.putExtra("tv_pkg_list", (Serializable) tvInfoList);
                    intent.setClass(FillTvDetailActivity.this, SelectTvPackageActivity.class);
                    startActivityForResult(intent, GTE_TV_PACKAGE);
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
              });
    } catch (Exception e) {}
  }

  /**
   * Copies the array into an ArrayList because the caller later removes an element, which the
   * fixed-size list from Arrays.asList would not allow.
   */
  private <E> List<E> transferArrayToList(E[] array) {
    List<E> result = new ArrayList<>();
    Arrays.stream(array).forEach(action -> result.add(action));
    return result;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != GTE_TV_PACKAGE || resultCode != RESULT_OK) {
      return;
    }
    if (data == null) {
      return;
    }

    // The intent is stored before goodsDesc is checked, so a result with a blank description still
    // supplies packageId at confirm time.
    mResultIntent = data;
    final String goodsDesc = data.getStringExtra("goodsDesc");
    if (TextUtils.isEmpty(goodsDesc)) {
      return;
    }
    mTvPackageName.setText(goodsDesc);
    // Prefills the field tagged "amount" with the package price; the value array and the tag array
    // are paired by index.
    multiEdtManager.setEtContent(new String[]{mResultIntent.getStringExtra("price")}, new String[]{"amount"});

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);
    setContentView(R.layout.tv_detail_activity);
    final Intent intent = getIntent();
    final String operatorCode = intent.getStringExtra("tv_op");
    final String countryCode = intent.getStringExtra("ct_code");



    actionBar.setTitle(operatorCode);
    final LinearLayout showTvPackage = findViewById(R.id.show_tv_package);
    final LinearLayout etRootView = findViewById(R.id.tv_et_root_view);
    mTvPackageName = findViewById(R.id.tv_package_name);
    final ConstraintLayout tvDetailRoot = findViewById(R.id.tv_detail_root);
    mConfirmBtn = findViewById(R.id.confirm_fill_tv);
    multiEdtManager = new MultiEdtManager(etRootView);


    tvDetailRoot.setOnTouchListener((v, event) -> {
      multiEdtManager.inputComplete();
      return false;
    });

    // The labels come from the tv_detail array. For operators other than Startimes, index 1 is
    // dropped, leaving two labels to match the two tags benefitNo and amount. Startimes keeps
    // three labels for benefitNo, phoneNumber and amount, so the tag order must follow the label
    // order.
    List<String> data = transferArrayToList(getResources().getStringArray(R.array.tv_detail));

    if (!TextUtils.equals(operatorCode, "Startimes")) {
      showTvPackage.setVisibility(View.GONE);
      data.remove(1);
    }
    multiEdtManager.setUp(data);


    if (!TextUtils.equals(operatorCode, "Startimes")) {

      multiEdtManager.setEtTag("benefitNo", "amount");
      multiEdtManager.setEtInputType(new int[]{EditorInfo.TYPE_CLASS_TEXT, EditorInfo.TYPE_CLASS_NUMBER},
              new String[]{"benefitNo", "amount"});
    } else {
      multiEdtManager.setEtTag("benefitNo", "phoneNumber", "amount");

      multiEdtManager.setEtInputType(new int[]{EditorInfo.TYPE_CLASS_TEXT, EditorInfo.TYPE_CLASS_NUMBER, EditorInfo.TYPE_CLASS_NUMBER}, new String[]{"benefitNo", "phoneNumber", "amount"});
    }

    // Any empty field disables confirm and ends the check. When all fields are filled, other
    // operators enable the button. Startimes enables it only when a package name is shown; if the
    // name is empty, the button keeps its previous state. For example, with all three Startimes
    // fields filled but no package chosen, the button stays as it was.
    multiEdtManager.setOnInputCompleteListener(text -> {


      boolean goodsDescActive = TextUtils.isEmpty(mTvPackageName.getText());

      for (String key : text.keySet()) {
        CharSequence value = text.getCharSequence(key);

        if (TextUtils.isEmpty(value)) {
          setConfirmEnable(false);
          return;
        }

        if (TextUtils.equals(operatorCode, "Startimes")) {
          if (!goodsDescActive) {
            setConfirmEnable(true);
          }
        } else {
          setConfirmEnable(true);
        }

      }


    });

    showTvPackage.setOnClickListener(v-> {
      // The package request is sent only when the network check passes, but the click event is
      // logged either way.
      if (TopUpUtil.checkNetWork()) {
        showTvPackageDialog(countryCode);
      }
      ULifeAthenaUtil.logEvent(101460000272L, "package_cl", null);
    });

    mConfirmBtn.setOnClickListener(v -> {
      // The price is read from the amount field, so a prefilled package price can still be edited
      // before confirming.
      TopUpConstants.TopUpInfo tvInfo = new TopUpConstants.TvInfo();
      tvInfo.bizType = "tv_topup";
      tvInfo.countryCode = countryCode;
      tvInfo.operatorCode = operatorCode;
      tvInfo.price = multiEdtManager.getEtContent("amount");


      if (mResultIntent != null) {
        tvInfo.goodsDesc = mTvPackageName.getText().toString();
        tvInfo.packageId = mResultIntent.getStringExtra("packageId");
      }

      TopUpUtil.showConfirmDialog(tvInfo, multiEdtManager.getEtContent("benefitNo"), this, "");

      // The analytics bundle records the entered price, the country code and the operator for the
      // confirm event.
      Bundle bundle = new Bundle();

      final String priceStr = "金额";
      final String cur = "cur";
      final String op = "operator";
      bundle.putString(priceStr, tvInfo.price);
      bundle.putString(cur, countryCode);
      bundle.putString(op, operatorCode);
      ULifeAthenaUtil.logBundleEvent(101460000273L, "confirm_cl", bundle);
    });

    SoftKeyBoardListener.setListener(FillTvDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

      @Override
      public void keyBoardShow(int height) {
      }

      @Override
      public void keyBoardHide(int height) {
        // Hiding the keyboard re-runs validation so the button reflects the text that was just
        // typed.
        multiEdtManager.inputComplete();

      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-runs validation on resume, for example after the picker has prefilled the amount.
    multiEdtManager.inputComplete();
  }
}
