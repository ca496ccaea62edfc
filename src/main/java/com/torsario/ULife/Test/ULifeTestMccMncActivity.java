/*
 * A test screen that lets the user pick a country, then an operator, from a local database table
 * and saves the matching mcc_mnc string for SIM slot 1 or 2 into unencrypted shared preferences.
 * loadData runs once at creation and builds two lists: the distinct countries, plus "other", and
 * the "country,operation,mcc_mnc" entries. A country click filters the entries into the operator
 * grid. An operator click resolves the mcc_mnc value. Save writes that value under a key that
 * includes the slot number. The save button is enabled only when both names are set or the country
 * is "other".
 */
package com.torsario.ULife.Test;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.DB.ULifeDbBindings;
import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ULifeTestMccMncActivity extends AppCompatActivity implements ULifeTestAdapter.onItemClickListener,
      View.OnClickListener {
  private static String TAG = "ULifeTestMccMncActivity";
  private RecyclerView mncView;
  private RecyclerView mccView;
  private TextView mSimView;
  /**
   * The slot number, 1 or 2, set from the popup menu and appended to the preference key on save.
   */
  private int curSimTag = 1;
  private ULifeTestAdapter mccAdapter;
  private ULifeTestAdapter mncAdapter;
  private PopupMenu mPopMenu;
  private Button mSaveBtn;
  /**
   * Holds the chosen mcc_mnc value. It is cleared on each country click, and an empty value falls
   * back to a fixed code on save.
   */
  private String selectMccMnc = "";

  private List<String> queryMccList = Lists.newArrayList();
  private List<String> queryMncList = Lists.newArrayList();
  /**
   * Fields are read back with split(","), so this parsing relies on none of the three fields
   * containing a comma.
   */
  private List<String> queryMccMncList = Lists.newArrayList();
  private String operationNameStr;
  private String countryNameStr;
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ulife_test_layout);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    initView();
    // initView must run first, because initData pushes the lists into the adapters created there.
    initData();
  }

  private void initData() {
    loadData();
    mccAdapter.updateInfo(queryMccList);
    mncAdapter.updateInfo(queryMncList);
  }

  @SuppressLint("DefaultLocale")
  private void initView() {
    GridLayoutManager mccLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    GridLayoutManager mncLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    mccView = (RecyclerView) findViewById(R.id.mcc_view);
    mncView = (RecyclerView) findViewById(R.id.mnc_view);
    mSimView = (TextView) findViewById(R.id.sim_view);
    mSimView.setOnClickListener(this);
    mSimView.setText(String.format("SIM%d", curSimTag));
    mSaveBtn = (Button) findViewById(R.id.save);
    mSaveBtn.setOnClickListener(this);
    // Both names are still null here, so the button starts disabled.
    updateSaveBtnState();
    mPopMenu = new PopupMenu(this, mSimView);
    mPopMenu.inflate(R.menu.u_life_select_sim_menu);
    // Dismissing the popup flips the selected state back, undoing the toggle made in onClick, and
    // redraws the label with the current slot.
    mPopMenu.setOnDismissListener(menu -> {
      mSimView.setSelected(!mSimView.isSelected());
      mSimView.setText(String.format("SIM%d", curSimTag));
    });
    mPopMenu.setOnMenuItemClickListener( item -> {
      int id = item.getItemId();
      if (id == R.id.sim1) {
        curSimTag = 1;
        mSimView.setText(String.format("SIM%d", 1));
      } else if (id == R.id.sim2) {
        curSimTag = 2;
        mSimView.setText(String.format("SIM%d", 2));
      }
      return false;
    });
    mccView.setLayoutManager(mccLayoutManager);
    mncView.setLayoutManager(mncLayoutManager);
    mccAdapter = new ULifeTestAdapter(this, this, true);
    mccView.setAdapter(mccAdapter);
    mncAdapter = new ULifeTestAdapter(this, this, false);
    mncView.setAdapter(mncAdapter);
  }

  private void loadData() {
    queryMccList.clear();
    queryMccMncList.clear();
    queryMncList.clear();
    ULifeDbBindings ulifeDatabase = ULifeDatabase.get(this);
    SQLiteDatabase db = ulifeDatabase.getULifeDbHelper(this).getReadableDatabase();
    // Rows whose operation is "all_operation" are excluded from the query.
    try (Cursor c = db.query("ulife_table", new String[]{
          "country", "operation", "mcc_mnc"}, "operation !=?",
          new String[] {"all_operation"},null, null, null)) {
      // When there are no rows, the method returns before "other" is appended, so both lists stay
      // empty.
      if( c == null || c.getCount() == 0) {
        UlifeLogUtil.i(ULifeConstants.LOG_TAG, TAG + " loadData cursor == null");
        return;
      }
      Set<String> countrySet = new HashSet<>();
      Set<String> operationSet = new HashSet<>();
      if (c.moveToFirst()) {
        do {
          String countryStr = c.getString(c.getColumnIndex("country"));
          // HashSet.add returns false for a repeat, so each country is listed once, in the order
          // it is first seen.
          if (countrySet.add(countryStr)) {
            queryMccList.add(countryStr);
          }
          String operation = c.getString(c.getColumnIndex("operation"));
          String mmc_mnc = c.getString(c.getColumnIndex("mcc_mnc"));
          // The country and operation are joined with no separator. Only the first row for each
          // pair is kept, along with that row's mcc_mnc.
          String operationStr = countryStr + operation;
          // Entries are stored as "country,operation,mcc_mnc"
          if (operationSet.add(operationStr)) {
            queryMccMncList.add(countryStr + "," + operation + "," + mmc_mnc);
          }
        } while (c.moveToNext());
      }
      // "other" has no entries in queryMccMncList. Clicking it empties the operator grid but still
      // enables save.
      queryMccList.add("other");
    } catch (Exception e) {
      UlifeLogUtil.i(ULifeConstants.LOG_TAG, TAG + " loadData ex" + e.toString());
    }
  }

  public void onMccClick(String mcc) {
    if (queryMccMncList.size() == 0) {
      return;
    }
    countryNameStr = mcc;
    queryMncList.clear();
    // Clearing the operator and the code disables save again, unless the country is "other".
    operationNameStr = "";
    selectMccMnc = "";
    for (String s : queryMccMncList) {
      if(TextUtils.equals(s.split(",")[0], mcc)) {
        queryMncList.add(s.split(",")[1]);
      }
    }
    mncAdapter.updateInfo(queryMncList);
    updateSaveBtnState();
  }

  private void updateSaveBtnState() {
    // Example: country "other" with no operator makes the second test false, so save is enabled.
    // Country "X" with no operator disables it.
    if ((TextUtils.isEmpty(operationNameStr) || TextUtils.isEmpty(countryNameStr)) && !TextUtils.equals(countryNameStr,"other")) {
        mSaveBtn.setEnabled(false);
        mSaveBtn.setClickable(false);
    } else {
        mSaveBtn.setEnabled(true);
        mSaveBtn.setClickable(true);
    }
  }

  @Override
  public void onMncClick(String mnc) {
    operationNameStr = mnc;
    // The key is built the same way as in the loop: country plus operator, with no separator. The
    // matching entry's third field replaces it. If nothing matches, the concatenated names remain
    // as the value.
    selectMccMnc = countryNameStr + operationNameStr;
    for (String s : queryMccMncList) {
      if(TextUtils.equals(selectMccMnc, s.split(",")[0] + s.split(",")[1])) {
        selectMccMnc = s.split(",")[2];
      }
    }
    updateSaveBtnState();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.sim_view) {
      // The popup is shown only when this click turns the view to selected. The dismiss listener
      // then turns it back.
      mSimView.setSelected(!mSimView.isSelected());
      if (mSimView.isSelected()) {
        mPopMenu.show();
      }
    } else if (id == R.id.save) {
      // This applies when the country is "other" or no operator was picked.
      if (TextUtils.isEmpty(selectMccMnc)) {
        selectMccMnc = "42101";
      }
      // Only the part before the first underscore is kept, so "12345_2" becomes "12345".
      if (selectMccMnc.contains("_")) {
        selectMccMnc = selectMccMnc.split("_")[0];
      }
      Toast.makeText(this, "save sim" + curSimTag + " mccMnc: " + selectMccMnc, Toast.LENGTH_SHORT).show();
      // For slot 2 the key is "test_mcc_mnc2".
      UnencryptedSPUtils.getInstance().put("test_mcc_mnc" + curSimTag, selectMccMnc);
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
