/*
 * Lists the USSD entries for one operator and level, followed by a row for adding a custom entry.
 * onCreate sets the theme before super.onCreate and creates a ULifePresenter with this activity as
 * its view. It then reads the operator details from the "extra_bundle" intent extra, sets up the
 * RecyclerView and registers with EventBus. Each onResume, and each "update_more_ulife" string
 * posted on the bus, asks the presenter to query again. The result arrives in
 * onMoreULifeQueryCompleted, which appends the add-entry holder and passes the list to the
 * adapter. onDestroy undoes the EventBus registration.
 */
package com.torsario.ULife.More;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ULife.ULifeContract;
import com.torsario.ULife.ULifePresenter;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ThemeResolver;

public class MoreULifeActivity extends AppCompatActivity implements ULifeContract.View {
    /**
     * This field is filled only through setPresenter, and refreshAllData dereferences it, so it
     * must be set before the first onResume.
     */
    private ULifeContract.Presenter mPresenter;
    private MoreULifeAdapter mAdapter;
    private int mSimIndex;
    private String mccMnc;
    private String operation;
    private String ussdLevel;

    private void refreshAllData() {
        // The query is skipped when the level or MCC/MNC is missing, for example when the bundle
        // lacked those keys; an empty operation is still sent.
        if (TextUtils.isEmpty(ussdLevel) || TextUtils.isEmpty(mccMnc)) return;
        mPresenter.queryMoreULifeData(mccMnc, ussdLevel, operation, mSimIndex);
    }

    private void setTheme() {
        setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
    }

    /**
     * Handled on the main thread because a refresh ends in adapter updates; any other string
     * posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        if (TextUtils.equals("update_more_ulife", event)) {
            refreshAllData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The action-bar theme is applied only when the OS type differs from the default theme.
        // Themes must be set before super.onCreate and setContentView to affect the inflated
        // views.
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
            setTheme();
        }
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
        new ULifePresenter(this, this);
        setContentView(R.layout.more_ulife_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        Intent intent = getIntent();
        // The bundle must be present because it is read without a check; if "simIndex" is absent,
        // getInt yields 0.
        Bundle bundle = intent.getBundleExtra("extra_bundle");
        String topic = bundle.getString("ulife_more_title");
        ussdLevel = bundle.getString("ulife_level");
        mccMnc = bundle.getString("mccMnc_or_mcc");
        operation = bundle.getString("operation");
        mSimIndex = bundle.getInt("simIndex");
        if (!TextUtils.isEmpty(topic)) {
            actionBar.setTitle(topic);
        }

        RecyclerView moreULiferRecyclerView = findViewById(R.id.more_ulife_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MoreULifeActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moreULiferRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MoreULifeAdapter(MoreULifeActivity.this);
        moreULiferRecyclerView.setAdapter(mAdapter);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Add and remove animations last 100 ms each.
        defaultItemAnimator.setAddDuration(100);
        defaultItemAnimator.setRemoveDuration(100);
        moreULiferRecyclerView.setItemAnimator(defaultItemAnimator);
        OverScrollDecorHelper.setUpOverScroll(moreULiferRecyclerView, 0);
        // Register eventBus
        EventBus.getDefault().register(MoreULifeActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(MoreULifeActivity.this);
    }

    /**
     * This screen does not use the preset-group or bill callbacks of the shared view contract.
     */
    @Override
    public void allPresetULifeDataLoaded(Map<Integer, List<ULifeConstants.ULifeInfo>> mGroupMap) {

    }

    @Override
    public void onBillInfoLoaded(List<BillConstant.BillInfo> infoResult) {

    }

    @Override
    public void onMoreULifeQueryCompleted(List<ULifeConstants.ULifeInfo> queryResult) {
        // The add row copies the first result's name and code so the add dialog can show them as
        // hints. For this, queryResult must hold at least one entry and accept add, since get(0)
        // and add are called on it.
        ULifeConstants.ULifeInfo ulifeinfo = new ULifeConstants.AddUSSDHolder();
        ulifeinfo.mccMnc = mccMnc;
        ulifeinfo.operationName = operation;
        ulifeinfo.ussdLevel = ussdLevel;
        ulifeinfo.ussdName = queryResult.get(0).ussdName;
        ulifeinfo.ussdCode = queryResult.get(0).ussdCode;
        queryResult.add(ulifeinfo);
        // The adapter copies the list and redraws, so the add row always ends up last.
        mAdapter.updateInfo(queryResult);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAllData();
    }

    @Override
    public void setPresenter(ULifeContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
