package com.torsario.ULife.Merchant.TopUp.elec;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ulife.R;

import unnamed.ThemeResolver;

/**
 * Lists the electricity operators of one country (extra "ct_code"); a row opens
 * FillElecDetailActivity for that operator.
 */
public class ChooseElecOperationActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
            setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
        }
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_elec_operation_activity);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.choose_operation);

        String countryCode = getIntent().getStringExtra("ct_code");
        ChooseOperationAdapter adapter = new ChooseOperationAdapter(this);
        adapter.setCountryCode(countryCode);
        RecyclerView list = findViewById(R.id.choose_operator_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.update(TopUpUtil.getAllOperation(countryCode, "elec_topup"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
