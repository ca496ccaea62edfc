/*
 * Shows the TV packages passed in through the "tv_pkg_list" extra as a vertical list. When a row
 * is tapped, the adapter's intent is set as a RESULT_OK result and the screen closes back to the
 * caller. The theme is applied before super.onCreate, and only when the OS type differs from the
 * default theme.
 */
package com.torsario.ULife.Merchant.TopUp.TV;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ulife.R;

import java.util.List;

public class SelectTvPackageActivity extends AppCompatActivity {

  private void setTheme() {
    int theme = ULifeThemeMgr.getHasActionBarThemeRes();
      setTheme(theme);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The theme has to be set before super.onCreate and setContentView, or the views are built
    // with the old theme.
    if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
      setTheme();
    }
    super.onCreate(savedInstanceState);
    final ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setDisplayShowHomeEnabled(true);
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    supportActionBar.setDisplayShowTitleEnabled(true);
    setContentView(R.layout.select_tv_package_activity);
    final RecyclerView recyclerView = findViewById(R.id.tv_package_recycler_view);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    final TvPackageAdapter adapter = new TvPackageAdapter(this);
    recyclerView.setAdapter(adapter);


    final Intent intent = getIntent();
    // If the extra is missing or is not a List, the adapter stays empty and has no listener, so
    // the screen shows nothing and returns no result.
    if (!(intent.getSerializableExtra("tv_pkg_list") instanceof List)) {
      return;
    }

    List<TopUpConstants.TvInfo> list =
            (List<TopUpConstants.TvInfo>) intent.getSerializableExtra("tv_pkg_list");

    // onBackPressed finishes the activity, which delivers the result that was just set.
    adapter.setOnTvPkgSelectListener(resultIntent -> {
      setResult(RESULT_OK, resultIntent);
      onBackPressed();
    });
    adapter.update(list);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
