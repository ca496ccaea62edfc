/*
 * Loads per-app traffic entries through a presenter, splits them by SIM slot, and shows one slot
 * at a time in a RecyclerView. onCreate builds the views and adapter, hands the activity to
 * TrafficDetailPresenterImpl and starts it. The presenter answers through setLoading and
 * showTrafficData, which group entries into simDataMap keyed by zero-based slot. The popup menu
 * sets selectedSim, which is one-based, and picks which slot's map the adapter shows;
 * updateSimNumber reads the matching number from the launching intent's bundle. A package
 * broadcast receiver is registered on the application context in onCreate and unregistered in
 * onDestroy.
 */
package com.sytatro.osOldFeature.cardpackage.simboard.detail.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.EmptyContentView;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.LoadingDialog;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppSubcomponent;
import unnamed.AppUsageEntry;
import unnamed.Analytics;
import unnamed.DisplayUtils;
import unnamed.LocaleTextUtils;
import unnamed.SimStateHandler;
import unnamed.TrafficDetailAdapter;
import unnamed.TrafficDetailPresenter;
import unnamed.TrafficDetailPresenterImpl;
import unnamed.TrafficDetailView;

/**
 * Shows app traffic entries per SIM slot, with a menu to switch between the slots.
 */
public class TrafficDetailActivity extends TransactionSafeActivity
        implements TrafficDetailView,
        View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    public PackageChangeReceiver packageReceiver;
    public TrafficDetailAdapter adapter;
    public EmptyContentView emptyView;
    public TrafficDetailPresenter presenter;
    public RecyclerView recyclerView;
    public boolean loading;
    public SwipeRefreshLayout swipeRefresh;
    public PromptDialog loadingDialog;
    public LoadingDialog dialogBuilder;
    public TextView simNumView;
    public Bundle trafficRankBundle;
    public PopupMenu filterMenu;
    public ImageView backButton;
    public ImageView filterButton;
    /**
     * Zero-based slot mapped to entries keyed by package name; filled by showTrafficData and read
     * by the menu handler.
     */
    public Map<Integer, Map<String, AppUsageEntry>> simDataMap = new HashMap<>();
    /**
     * One-based slot on screen, so slot 0 corresponds to 1; updateSimNumber builds its bundle key
     * from it.
     */
    public int selectedSim = 1;
    public final SubscriptionManager.OnSubscriptionsChangedListener subscriptionsListener =
            new SubscriptionManager.OnSubscriptionsChangedListener() {
                @Override
                public void onSubscriptionsChanged() {
                }
            };
    public SubscriptionManager subscriptionManager;
    public Context appContext;

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Stores the flag that onMenuItemClick checks, shows or dismisses the dialog, and then stops
     * the refresh indicator. After a dismiss the dialog reference is set to null, so later calls
     * only update the flag and the indicator.
     */
    @Override
    public void setLoading(boolean loadState) {
        this.loading = loadState;
        if (loadingDialog != null) {
            if (loadState) {
                loadingDialog.show();
            } else {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    loadingDialog = null;
                }
            }
        }
        // Posted to the view's message queue so the indicator is stopped on the UI thread after
        // work already queued there.
        swipeRefresh.post(() -> stopRefreshing());
    }

    @Override
    public void setPresenter(TrafficDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Leaves the number view untouched when the intent carries no bundle. With fewer than two SIMs
     * the key is sim_num; otherwise it is built from selectedSim, e.g. 2 gives sim_2num. A missing
     * or empty value hides the view.
     */
    public final void updateSimNumber() {
        trafficRankBundle = getIntent().getBundleExtra("traffic_rank_num_bundle");
        if (trafficRankBundle != null) {
            String simNumber = SimStateHandler.getSimCount() < 2 ?
                    trafficRankBundle.getString("sim_num") : trafficRankBundle.getString("sim_" + selectedSim + "num");
            if (!TextUtils.isEmpty(simNumber)) {
                simNumView.setVisibility(View.VISIBLE);
                simNumView.setText(LocaleTextUtils.wrapLtr(simNumber));
            } else {
                simNumView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTrafficData(List<AppUsageEntry> items) {
        setLoading(false);

        // Collects the distinct slots; one slot, or none, hides the filter button since there is
        // nothing to switch between.
        Set<Integer> simsId = new HashSet<>();
        for (AppUsageEntry item : items) {
            simsId.add(item.simSlot);
        }

        int size = simsId.size();
        boolean singleSim = size < 2;
        filterButton.setVisibility(singleSim ? View.GONE : View.VISIBLE);

        // Empty result: hide the list and show the empty view. A ViewStub can be inflated only
        // once, so the inflated view is kept in emptyView and reused on later empty results.
        if (items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            if (this.emptyView == null) {
                ViewStub viewStub = findViewById(R.id.view_stub_empty_traffic_detail);
                this.emptyView = viewStub.inflate().findViewById(R.id.empty_view);
            }
            if (this.emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setImage(R.drawable.ic_empty_sim);
                emptyView.setDescription(R.string.detail_no_data);
            }
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }

        // Builds one map per slot keyed by package name, so a later entry for the same package in
        // that slot replaces an earlier one. A null result from sortByCountDesc leaves whatever
        // simDataMap already held for that slot.
        int slot = 0;
        for (Integer simId : simsId) {
            slot = simId;
            Map<String, AppUsageEntry> map = new HashMap<>();
            for (AppUsageEntry item : items) {
                if (slot == item.simSlot) {
                    map.put(item.packageName, item);
                }
            }
            Map<String, AppUsageEntry> sortedMap = DisplayUtils.sortByCountDesc(map);
            if (sortedMap != null) {
                simDataMap.put(slot, sortedMap);
            }
        }
        // With one slot, slot still holds that slot's id after the loop; e.g. slot 1 sets
        // selectedSim to 2, shows its map and refreshes the number. With two or more slots, slot
        // 0's map is shown and selectedSim is left as it was.
        if (size < 2) {
            if (simDataMap.containsKey(slot)) {
                selectedSim = slot + 1;
                adapter.setTrafficItems(simDataMap.get(slot));
                updateSimNumber();
            }
        } else {
            if (simDataMap.containsKey(0)) {
                adapter.setTrafficItems(simDataMap.get(0));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            onBackPressed();
        } else if (id == R.id.traffic_filter) {
            filterMenu.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffic_detail_main_activity);
        appContext = getApplicationContext();
        subscriptionManager = SubscriptionManager.from(this);
        subscriptionManager.addOnSubscriptionsChangedListener(subscriptionsListener);
        // The result is not kept: the presenter field is assigned only through setPresenter, and
        // presenter.start() further down depends on it being set.
        new TrafficDetailPresenterImpl(this, this);
        recyclerView = findViewById(R.id.traffic_detail_recycler_view);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        simNumView = findViewById(R.id.traffic_rank_num);
        packageReceiver = new PackageChangeReceiver();
        packageReceiver.setRegistered(true);
        // Pull-to-refresh gestures are turned off; the indicator is still styled here and stopped
        // by setLoading.
        swipeRefresh.setEnabled(false);

        int colors = AppSubcomponent.fromContext(this).getTheme().getColorPrimary();
        swipeRefresh.setColorSchemeColors(colors);
        swipeRefresh.setProgressBackgroundColorSchemeColor(
                getColor(R.color.background_dialer_light));
        dialogBuilder = new LoadingDialog(this).setMessage("");
        loadingDialog = dialogBuilder.create();
        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);
        filterButton = findViewById(R.id.traffic_filter);
        filterButton.setOnClickListener(this);
        filterMenu = new PopupMenu(this, filterButton, 0, 0, R.style.Traffic_Filter_Pop_Style);
        filterMenu.inflate(R.menu.traffic_drop_menu);
        filterMenu.setOnMenuItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
        adapter = new TrafficDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        // Started only after the views, dialog and adapter exist, since setLoading and
        // showTrafficData use them.
        presenter.start();
        updateSimNumber();
        Analytics.sendEvent(101460000093L, "data_info_show", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        packageReceiver.setRegistered(false);
        subscriptionManager.removeOnSubscriptionsChangedListener(subscriptionsListener);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Menu picks are ignored while loading. Each choice sets the one-based selectedSim and, if
        // slot selectedSim minus one has data, shows that map and refreshes the number.
        // selectedSim changes even when the slot has no data, leaving the list as it was.
        // Returning false reports the click as not consumed.
        if (!loading) {
            switch (menuItem.getItemId()) {
                case R.id.drop_sim1:
                    selectedSim = 1;
                    if (simDataMap.containsKey(0)) {
                        adapter.setTrafficItems(simDataMap.get(0));
                        updateSimNumber();
                    }
                    break;
                case R.id.drop_sim2:
                    selectedSim = 2;
                    if (simDataMap.containsKey(1)) {
                        adapter.setTrafficItems(simDataMap.get(1));
                        updateSimNumber();
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Gives the inner receiver the application context, which outlives this activity.
     */
    public static Context getAppContext(TrafficDetailActivity activity) {
        return activity.appContext;
    }

    public class PackageChangeReceiver extends BroadcastReceiver {

        public boolean registered;

        @Override
        public void onReceive(Context context, Intent intent) {
        }

        /**
         * The registered flag makes repeated calls harmless: a second registration is skipped, and
         * so is unregistering a receiver that is not registered, which would throw
         * IllegalArgumentException. Both registration and removal use the application context, so
         * they match.
         */
        public void setRegistered(boolean state) {
            if (state && !registered) {
                // Register for package broadcasts
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                // Package added and removed intents carry package: data URIs, so without this
                // scheme the filter would match none of them.
                filter.addDataScheme("package");
                getAppContext(TrafficDetailActivity.this)
                        .registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
                registered = true;
            } else if (!state && registered) {
                getAppContext(TrafficDetailActivity.this).unregisterReceiver(this);
                registered = false;
            }
        }
    }
}
