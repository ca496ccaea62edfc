/*
 * Shows a list taken from the launching Intent in a three-column grid inside a ScrollView, with a
 * label above it filled from the stored "operation_name_or_num" preference. onCreate applies the
 * theme before inflating the layout, finds the views, wires the adapter and grid, and then calls
 * refreshData. refreshData sets the label and hands the "data_bundle" extra to the adapter. The
 * grid does not scroll by itself; the ScrollView does the scrolling and gets the over-scroll
 * effect.
 */
package com.torsario.ULife.DataBundle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.MainList.ULifeMainListAdapter;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ulife.R;
import com.transsion.effectengine.bounceeffect.IOverScrollDecor;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.List;

import unnamed.PreferenceHelper;
import unnamed.ThemeResolver;

public class UCDataBundleActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ScrollView mScrollView;
    private ULifeMainListAdapter mAdapter;
    private TextView mNameOrNum;
    private IOverScrollDecor mOverScrollDecor;

    /**
     * Hides the label when the preference is empty or absent. It returns without touching the
     * adapter unless the extra is a List; a missing extra is null, fails instanceof, and leaves
     * the adapter as it was built.
     */
    private void refreshData () {

        String mOpNameOrNum = PreferenceHelper.getInstance().getString("operation_name_or_num", "");
        if (!TextUtils.isEmpty(mOpNameOrNum)) {
            mNameOrNum.setVisibility(View.VISIBLE);
            mNameOrNum.setText(ULifeCopyFromAppUtil.getPhoneNum(mOpNameOrNum));
        } else {
            mNameOrNum.setVisibility(View.GONE);
        }

        final Intent intent = getIntent();
        if (!(intent.getSerializableExtra("data_bundle") instanceof  List)) {
            return;
        }
        // The list's element type is not checked here; the adapter gets whatever the sender
        // serialized.
        List dataBundleValues =  (List)intent.getSerializableExtra("data_bundle");
        mAdapter.updateMainListInfo(dataBundleValues, "data_bundle");
    }
    private void setTheme() {
        setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView so the inflated views use it; this step is
        // skipped when the OS type equals DEF_APP_THEME.
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)){
            setTheme();
        }
        ThemeResolver.apply(this);
        setContentView(R.layout.buy_data_bundle_layout);
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        mRecyclerView = findViewById(R.id.buy_data_recyclerview);
        mScrollView = findViewById(R.id.data_bundle_scroll);
        mNameOrNum = findViewById(R.id.by_data_number);

        mAdapter = new ULifeMainListAdapter(this);
        // canScrollVertically returns false, so the RecyclerView lays out every row at full height
        // inside the outer ScrollView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Example: an item of view type 0 takes all 3 spans and sits alone on its row, while other
        // items take 1 span each, three to a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                // view type 0 spans the whole row
                if (type == 0){
                    return 3;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The over-scroll effect goes on the ScrollView because that is the view that scrolls.
        OverScrollDecorHelper.setUpOverScroll(mScrollView);

        // Runs last because it needs mNameOrNum and mAdapter from the steps above.
        refreshData();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch(id) {
            // The Up arrow acts like Back, and the event is still passed on to super.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
