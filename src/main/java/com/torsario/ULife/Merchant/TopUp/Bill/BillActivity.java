/*
 * Shows the bill history screen. onCreate sets up the theme, the up button and a vertical list
 * backed by BillAdapter. It then creates a BillPresenter, which passes itself back through
 * setPresenter, and asks it to load. The presenter brackets the load with setRefresh(true) and
 * setRefresh(false) and delivers the bills to onBillInfoLoaded, which fills the adapter and saves
 * the first bill's orderTime to preferences.
 */
package com.torsario.ULife.Merchant.TopUp.Bill;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ulife.R;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.List;

import com.transsion.widgetslib.dialog.LoadingDialog;
import com.transsion.widgetslib.dialog.PromptDialog;
import unnamed.PreferenceHelper;
import unnamed.ThemeResolver;

public class BillActivity extends AppCompatActivity implements BillContract.View {

    private BillContract.Presenter mPresenter;
    private BillAdapter mAdapter;
    private RecyclerView mBillRecyclerView;
    private PromptDialog osLoadingDialog;

    private void loadBillInfo(){
        mPresenter.loadBill();
    }

    @Override
    public void onBillInfoLoaded(List<BillConstant.BillInfo> billInfoList) {
        // An empty result returns early, so the list keeps its current rows and the stored time is
        // left unchanged.
        if(billInfoList.isEmpty()){
            return;
        }

        mAdapter.updateBillInfo(billInfoList);
        PreferenceHelper.getInstance().putString("newest_save_bill_time",billInfoList.get(0).orderTime);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is already in place when the window
        // and action bar are created.
        setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        // The presenter is not stored here. Its constructor calls setPresenter, which fills
        // mPresenter, and loadBillInfo below depends on that having happened.
        new BillPresenter(this, this);
        setContentView(R.layout.bill_main_layout);
        mBillRecyclerView = (RecyclerView) findViewById(R.id.bill_recycler_view);
        mAdapter = new BillAdapter(BillActivity.this);
        LinearLayoutManager layoutWrapper = new LinearLayoutManager(this);
        layoutWrapper.setOrientation(LinearLayoutManager.VERTICAL);
        mBillRecyclerView.setLayoutManager(layoutWrapper);
        mBillRecyclerView.setAdapter(mAdapter);
        OverScrollDecorHelper.setUpOverScroll(mBillRecyclerView, 0);
        loadBillInfo();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes a loading dialog that is still showing once the activity leaves the screen.
        if(osLoadingDialog != null && osLoadingDialog.isShowing()){
            osLoadingDialog.dismiss();
        }
    }

    /**
     * Each call builds a loading dialog, but it is only shown when enable is true. A shown dialog
     * can be cancelled with back or an outside touch, and cancelling leaves the screen. With
     * enable false, the last shown dialog is dismissed.
     */
    @Override
    public void setRefresh(boolean enable) {
        LoadingDialog builder = new LoadingDialog(BillActivity.this)
            .setMessage("");

        if(enable) {
            osLoadingDialog = builder.show();
            osLoadingDialog.setCancelable(true);
            osLoadingDialog.setCanceledOnTouchOutside(true);
            osLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    BillActivity.this.onBackPressed();
                }
            });
        }else{
            if(osLoadingDialog != null){
                osLoadingDialog.dismiss();
            }
        }

    }

    /**
     * Called from the BillPresenter constructor.
     */
    @Override
    public void setPresenter(BillContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
