package com.torsario.ULife.Merchant.TopUp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.Merchant.TopUp.model.ITopUpModel;
import com.torsario.ULife.Merchant.TopUp.model.TopUpModel;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ULife.widgets.TopUpInputView;
import com.torsario.ulife.R;

import java.util.TreeMap;

import unnamed.ThemeResolver;

/**
 * The top-up home of one country (extra "ct_code"): a number field that finds the number's
 * operator, then that operator's packages by type (airtime, data, TV and electricity).
 */
public class TopUpMainActivity extends AppCompatActivity implements TopUpInputView.OnInputViewEventListener {
    private static final int PICK_CONTACT_RESULT = 0;

    private final ITopUpModel mModel = new TopUpModel();
    private TopUpInputView mTopUpInputView;
    private TopUpAdapter mAdapter;
    private String mCountryCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
            setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
        }
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ulife_merchant_main_activity);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.top_up);
        mCountryCode = getIntent().getStringExtra("ct_code");

        RecyclerView list = findViewById(R.id.merchant_info_recycler_view);
        // Three columns, as the adapter's title rows span three.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new TopUpAdapter(this);
        list.setAdapter(mAdapter);
        // The adapter lists the sections in map order; keys 1..3 are airtime, data and more.
        mModel.setOnAllMerchantLoadedListener(map -> mAdapter.update(new TreeMap<>(map)));

        mTopUpInputView = findViewById(R.id.top_up_input_view);
        mTopUpInputView.setUp(mCountryCode, null, this);
    }

    public String getInputNumber() {
        return mTopUpInputView.getInputNumber();
    }

    @Override
    public void onOpCheck(String op) {
        mModel.loadAllMerchantInfo(mCountryCode, op);
    }

    @Override
    public void setEnable(boolean enable) {
        mAdapter.setEnable(enable);
    }

    @Override
    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, PICK_CONTACT_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri contact = data == null ? null : data.getData();
        if (requestCode == PICK_CONTACT_RESULT && resultCode == RESULT_OK && contact != null) {
            mTopUpInputView.fillPickNumber(contact);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
