package com.torsario.ULife;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.torsario.ULife.MainList.ULifeMainListAdapter;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant;
import com.torsario.ULife.Merchant.TopUp.TopUpMainActivity;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.ULife.ULifeV4.MerchantDisplayActivity;
import com.torsario.ULife.ULifeV4.ULifeMerchantAdapter;
import com.torsario.ULife.banner.BannerContentManager;
import com.torsario.ULife.banner.ULifeBannerAdapter;
import com.torsario.ULife.recent.RecentUSSDManager;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.widgets.AutoPollRecyclerView;
import com.torsario.ULife.widgets.ULifeTabLayout;
import com.torsario.ulife.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The main screen's ULife tab: a SIM tab bar, the SIM's banner (number, balance, data and call
 * use), its recent USSD chips, its top-up packages and its USSD shortcut grid. Data is loaded per SIM by
 * ULifeModel on the ULife background thread.
 */
public class ULifeFragment extends Fragment implements ULifeContract.View, ULifeTabLayout.OnTabSelectListener {
    private ULifeContract.Presenter mPresenter;
    private ULifeTabLayout mTabLayout;
    private AutoPollRecyclerView mBannerView;
    private ULifeBannerAdapter mBannerAdapter;
    private ULifeMainListAdapter mMainListAdapter;
    private ULifeMerchantAdapter mMerchantAdapter;
    private View mRecentContainer;
    private FlexboxLayout mRecentLayout;
    private TextView mEmptyView;
    private RecentUSSDManager mRecentManager;
    private BannerContentManager mBannerContentManager;
    private Map<Integer, List<ULifeConstants.ULifeInfo>> mSimInfoMap = new HashMap<>();
    private int mSelectedSim;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ULifeOSFactory.getULifeOSFactory().get_ulife_fragment2(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = view.findViewById(R.id.ulife_tab_layout);
        mTabLayout.setOnTabSelectListener(this);
        mBannerView = view.findViewById(R.id.ulife_banner_recycler_view);
        mBannerAdapter = new ULifeBannerAdapter(requireContext());
        mBannerView.setAdapter(mBannerAdapter);
        RecyclerView mainList = view.findViewById(R.id.main_recycler_view);
        // The grid manager is set before the adapter, which installs its span lookup on attach.
        mainList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mMainListAdapter = new ULifeMainListAdapter(requireContext());
        mainList.setAdapter(mMainListAdapter);
        RecyclerView merchantList = view.findViewById(R.id.ulife_merchant_recycler_view);
        merchantList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mMerchantAdapter = new ULifeMerchantAdapter(requireContext());
        merchantList.setAdapter(mMerchantAdapter);
        mRecentContainer = view.findViewById(R.id.flex_box_container);
        mRecentLayout = view.findViewById(R.id.flex_box_layout);
        mEmptyView = view.findViewById(R.id.empty_view);
        mRecentManager = new RecentUSSDManager(requireContext());
        mBannerContentManager = new BannerContentManager(requireContext());
        new ULifePresenter(requireContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so balance, history and custom codes are current.
        mPresenter.loadAllPresetULifeData();
        mBannerView.startAutoPoll();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBannerView.stopPoll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.destroy();
    }

    /** Called by the main screen when SIM cards change. */
    public void onSimStateChange() {
        if (mPresenter != null && isAdded()) {
            mPresenter.loadAllPresetULifeData();
        }
    }

    @Override
    public void allPresetULifeDataLoaded(Map<Integer, List<ULifeConstants.ULifeInfo>> mGroupMap) {
        if (!isAdded() || getView() == null) {
            return;
        }
        mSimInfoMap = mGroupMap;
        mEmptyView.setVisibility(mGroupMap.isEmpty() ? View.VISIBLE : View.GONE);
        if (!mGroupMap.containsKey(mSelectedSim) && !mGroupMap.isEmpty()) {
            mSelectedSim = mGroupMap.keySet().iterator().next();
        }
        mBannerContentManager.loadOtherData(mGroupMap);
        mTabLayout.updateTabLayout(mGroupMap, mSelectedSim);
        showSim(mSelectedSim);
    }

    @Override
    public void onSelectedSim(int simId) {
        mSelectedSim = simId;
        showSim(simId);
    }

    /**
     * Banner entries go to the banner, merchants to the package grid under a title per kind; the
     * shortcut grid shows every level that has a title.
     */
    private void showSim(int simId) {
        List<ULifeConstants.ULifeInfo> list = mSimInfoMap.get(simId);
        if (list == null) {
            list = new ArrayList<>();
        }
        List<ULifeConstants.ULifeBannerInfo> banners = new ArrayList<>();
        Set<String> levels = new LinkedHashSet<>();
        List<ULifeConstants.MerchantInfo> merchants = new ArrayList<>();
        for (ULifeConstants.ULifeInfo info : list) {
            if (info instanceof ULifeConstants.ULifeBannerMainPageInfo) {
                banners.add((ULifeConstants.ULifeBannerInfo) info);
            } else if (info instanceof ULifeConstants.MerchantInfo) {
                ULifeConstants.MerchantInfo merchant = (ULifeConstants.MerchantInfo) info;
                if (merchants.isEmpty() || !TextUtils.equals(merchants.get(merchants.size() - 1).bizType, merchant.bizType)) {
                    ULifeConstants.MerchantTitleInfo title = new ULifeConstants.MerchantTitleInfo();
                    title.bizType = merchant.bizType;
                    merchants.add(title);
                }
                merchants.add(merchant);
            } else if (info instanceof ULifeConstants.ULifeListTitleInfo) {
                levels.add(info.ussdLevel);
            }
        }
        // The top-up card leads to the packages, so it is shown only where there are some.
        if (!merchants.isEmpty() && ULifeRemoteConfig.getULifeShowTopUp()) {
            banners.addAll(mBannerContentManager.getADInfo(null));
        }
        mBannerAdapter.updateBannerInfo(banners);
        mMerchantAdapter.updateData(merchants, true);
        mMainListAdapter.updateMainListInfo(list, levels.toArray(new String[0]));
        mRecentManager.upDateRecentLayout(mRecentContainer, mRecentLayout, simId);
    }

    /** The banner's top-up card opens the top-up home of the SIM's country. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopUpEvent(String event) {
        if (TextUtils.equals(event, "jump_to_top_up")) {
            String country = null;
            List<ULifeConstants.ULifeInfo> list = mSimInfoMap.get(mSelectedSim);
            for (ULifeConstants.ULifeInfo info : list == null ? new ArrayList<ULifeConstants.ULifeInfo>() : list) {
                if (info instanceof ULifeConstants.ULifeBannerMainPageInfo) {
                    country = info.country;
                }
            }
            startActivity(new Intent(requireContext(), TopUpMainActivity.class).putExtra("ct_code", country));
        }
    }

    /** A package, its kind's title or its "more" cell opens all packages of that kind. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreMerchant(ULifeConstants.MoreMerchantBusInfo info) {
        openTopUp(info.bizType);
    }

    private void openTopUp(String bizType) {
        ArrayList<ULifeConstants.MerchantInfo> packages = new ArrayList<>();
        Bundle bundle = new Bundle();
        List<ULifeConstants.ULifeInfo> list = mSimInfoMap.get(mSelectedSim);
        for (ULifeConstants.ULifeInfo info : list == null ? new ArrayList<ULifeConstants.ULifeInfo>() : list) {
            if (info instanceof ULifeConstants.MerchantInfo && TextUtils.equals(((ULifeConstants.MerchantInfo) info).bizType, bizType)) {
                packages.add((ULifeConstants.MerchantInfo) info);
                bundle.putString("top_country", ((ULifeConstants.MerchantInfo) info).countryCode);
            }
        }
        bundle.putString("top_bz_type", bizType);
        bundle.putSerializable("top_packages", packages);
        startActivity(new Intent(requireContext(), MerchantDisplayActivity.class).putExtra("extra_bundle", bundle));
    }

    /** The tab shows no bills. */
    @Override
    public void onBillInfoLoaded(List<BillConstant.BillInfo> infoResult) {
    }

    @Override
    public void onMoreULifeQueryCompleted(List<ULifeConstants.ULifeInfo> queryResult) {
    }

    @Override
    public void setPresenter(ULifeContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
