/*
 * Collects an electricity top-up for one operator: a contract type picked from a dialog plus three
 * typed fields, then hands the order to a confirm dialog. The operator name and country code
 * arrive as the "elec_op" and "ct_code" extras sent by ChooseOperationAdapter. MultiEdtManager
 * builds the fields and reports their contents. The confirm button is enabled only when every
 * reported field is non-empty, and that check runs again on resume and whenever the soft keyboard
 * hides. selectIndex is shared between the contract dialog, its label and toTopUp.
 */
package com.torsario.ULife.Merchant.TopUp.elec;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsario.ULife.Merchant.TopUp.MultiEdtManager;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.Merchant.TopUp.util.SoftKeyBoardListener;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ulife.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import unnamed.ThemeResolver;

public class FillElecDetailActivity extends AppCompatActivity {

    private TextView mContractTypeName;
    private ConstraintLayout mSelectContractTypeView;
    private LinearLayout elecMultiEtView;
    private MultiEdtManager multiEdtManager;
    private Button mConfirmBtn;
    private String mCountryCode;

    /**
     * 0 means prepaid and 1 postpaid; it starts at 0 to match the pre_paid label set in onCreate.
     */
    public int selectIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both theme calls come before super.onCreate so the chosen theme is in place before any
        // view is created.
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
            setTheme();
        }
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
        // Used without a null check, so the applied theme must provide an action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        setContentView(R.layout.fill_elec_detail_activity);
        mCountryCode = getIntent().getStringExtra("ct_code");
        mContractTypeName = findViewById(R.id.select_contract_type);
        mContractTypeName.setText(R.string.pre_paid);
        mSelectContractTypeView = findViewById(R.id.contract_content);
        elecMultiEtView = findViewById(R.id.elec_multi_et_view);
        multiEdtManager = new MultiEdtManager(elecMultiEtView);
        mConfirmBtn = findViewById(R.id.confirm_fill_elec);
        mSelectContractTypeView.setOnClickListener(v -> {
            showSelectContractTypeDialog();
        });
        String elecOp = getIntent().getStringExtra("elec_op");
        actionBar.setTitle(elecOp);
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.elec_fill_detail));
        multiEdtManager.setUp(items);
        // Tags are matched to the fields built from elec_fill_detail by position, so that array
        // must list benefit number, amount and phone number in that order; the same tags key
        // getEtContent and the completion listener.
        multiEdtManager.setEtTag("benefitNo", "amount", "phoneNumber");
        multiEdtManager.setEtInputType(new int[]{InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER}, new String[]{"benefitNo", "amount", "phoneNumber"});
        multiEdtManager.setOnInputCompleteListener(completeContents -> {
            Set<String> completeKey = completeContents.keySet();
            // The loop returns false at the first empty field, and it sets true after each filled
            // one. The button therefore ends up enabled only when every key is non-empty, and an
            // empty set leaves it unchanged.
            for (String key : completeKey) {
                if (TextUtils.isEmpty(completeContents.getCharSequence(key))) {
                    setConfirmEnable(false);
                    return;
                }
                setConfirmEnable(true);
            }
        });
        mConfirmBtn.setOnClickListener(v -> {
            toTopUp(elecOp);
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard counts as the end of editing, so the field contents are
                // reported and the confirm state is refreshed.
                multiEdtManager.inputComplete();
            }
        });
    }

    private void setConfirmEnable(boolean enable) {
        mConfirmBtn.setEnabled(enable);
        // A disabled button is also dimmed to half opacity.
        mConfirmBtn.setAlpha(enable ? 1f : 0.5f);
    }

    private void setTheme() {
        setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
    }

    private void showSelectContractTypeDialog() {
        // Back and outside touches do not close this dialog; only Cancel or OK do. A tapped item
        // is held as pending, and selectIndex and the label text change only on OK.
        final int[] pendingIndex = {selectIndex};
        new PromptDialog.Builder(this)
                .setTitle(R.string.select_contract)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingleChoiceItems(
                        R.array.elec_contract_type, selectIndex, (dialog, which) -> {
                            pendingIndex[0] = which;
                            if (which == 0) {
                                ULifeAthenaUtil.logEvent(101460000275L, "contact_type_cl", new Pair<>("type", "0"));
                            } else if (which == 1) {
                                ULifeAthenaUtil.logEvent(101460000275L, "contact_type_cl", new Pair<>("type", "1"));
                            }
                        })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selectIndex = pendingIndex[0];
                    if (selectIndex == 0) {
                        mContractTypeName.setText(R.string.pre_paid);
                    } else if (selectIndex == 1) {
                        mContractTypeName.setText(R.string.post_paid);
                    }
                })
                .create()
                .show();
    }


    private void toTopUp(String elecOp) {
        TopUpConstants.ElecInfo elecInfo = new TopUpConstants.ElecInfo();
        // The amount is passed on as the raw text of the field, with no parsing here.
        elecInfo.price = multiEdtManager.getEtContent("amount");
        elecInfo.countryCode = mCountryCode;
        elecInfo.bizType = "elec_topup";
        elecInfo.operatorCode = elecOp;
        // Any index other than 0 maps to postpaid.
        if (selectIndex == 0) {
            elecInfo.operatorBizCode = "prepaid";
        } else {
            elecInfo.operatorBizCode = "postpaid";
        }
        String elec_number = multiEdtManager.getEtContent("benefitNo");
        TopUpUtil.showConfirmDialog(elecInfo, elec_number, this, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts like Back, and the event is still passed on to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the completion check so the button state matches the field contents when this
        // screen is shown again.
        multiEdtManager.inputComplete();
    }
}
