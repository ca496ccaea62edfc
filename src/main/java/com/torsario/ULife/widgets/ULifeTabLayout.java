/*
 * Shows one tab per SIM entry and reports which one is picked. updateTabLayout rebuilds the
 * children from a map keyed by tab position and labels each tab with the display name of the
 * active subscription at the same position. It then posts a selection, so the first tab is chosen
 * after the new children are attached. selectItem stores the index, restyles the tabs through
 * setSelected and notifies the listener. The layout is hidden when fewer than two entries are
 * given.
 */
package com.torsario.ULife.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ulife.R;

import java.util.List;
import java.util.Map;

public class ULifeTabLayout extends LinearLayout {
    /**
     * -1 means nothing is selected, so the first selectItem call passes the equality guard
     * whatever index it gets.
     */
    private int selectedTab = -1;
    private OnTabSelectListener mSelectListener;

    public ULifeTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setSelected(View selectedTabView) {

        for (int i = 0; i < getChildCount(); ++i) {
            View tabView = getChildAt(i);
            tabView.setSelected(tabView == selectedTabView);
            TextView textView = (TextView) tabView.findViewById(R.id.tab_layout_text);

            ImageView simImg = (ImageView) tabView.findViewById(R.id.image_sim);
            if (textView == null) {
                continue;
            }

            if (tabView == selectedTabView) {
                textView.setTextAppearance(R.style.os_medium_fontweight);
                if (i == 0)
                    if (ULifeUtil.isXOS) {
                        simImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ulife_sim1));
                    }else {
                        simImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ulife_sim1_hios));
                    }

                if (i == 1){
                    if (ULifeUtil.isXOS) {
                        simImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ulife_sim2));
                    }else {
                        simImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ulife_sim2_hios, getContext() == null ? null : getContext().getTheme()));
                    }

                }

            } else {
                textView.setTextAppearance(R.style.os_regular_fontweight);
                if (i == 0)
                    simImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ulife_sim1_null));
                if (i == 1)
                    simImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_ulife_sim2_null));

            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void selectItem(int selectedTab) {
        // Reselecting the current index returns early, so the listener is not told again.
        if (this.selectedTab == selectedTab) {
            return;
        }
        this.selectedTab = selectedTab;
        // Only the upper bound is checked: an index past the children, e.g. 3 with two tabs, is
        // still stored and passed to the listener, but no tab is restyled.
        if (selectedTab < getChildCount()) {
            setSelected(getChildAt(selectedTab));
        }

        if (mSelectListener != null) {
            mSelectListener.onSelectedSim(selectedTab);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mSelectListener = listener;
    }

    public void updateTabLayout(Map<Integer, List<ULifeConstants.ULifeInfo>> simInfoListMap, int showSimId) {
        removeAllViews();

        // Cleared so the posted selectItem below is not skipped when the same index was selected
        // before the rebuild.
        selectedTab = -1;

        if (simInfoListMap.size() < 2) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        ColorStateList textColor = getContext().getColorStateList(R.color.ulife_tab_select_color);
        for (int i = 0; i < simInfoListMap.size(); ++i) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.ulife_tab_layout_item, this, false);
            addView(tabView);

            TextView textView = tabView.findViewById(R.id.tab_layout_text);

            String operationName = "";
            String countryCode = "";
            // Entries are looked up by position. A missing or empty list leaves the country code
            // empty; otherwise the last banner main-page entry supplies it.
            List<ULifeConstants.ULifeInfo> infoList = simInfoListMap.get(i);
            if (infoList != null && !infoList.isEmpty()) {
                for (ULifeConstants.ULifeInfo info : infoList) {
                    if (info instanceof ULifeConstants.ULifeBannerMainPageInfo) {
                        operationName = info.operationName;
                        countryCode = ((ULifeConstants.ULifeBannerMainPageInfo) info).country;
                    }
                }
            }

            ImageView simImg = (ImageView) tabView.findViewById(R.id.image_sim);
            if (i == 0)
                simImg.setVisibility(View.VISIBLE);
            if (i == 1)
                simImg.setVisibility(View.VISIBLE);

            // The label comes from the active subscription at this position, not from the map.
            // With no list, or fewer subscriptions than tabs, the name stays empty.
            List<SubscriptionInfo> subscriptionInfos = SubscriptionManager.from(getContext()).getActiveSubscriptionInfoList();
            String simName = "";
            if (subscriptionInfos != null && i < subscriptionInfos.size()) {
                SubscriptionInfo subscriptionInfo = subscriptionInfos.get(i);
                simName = (String) subscriptionInfo.getDisplayName();
            }

            String showName = "";
            if (!TextUtils.isEmpty(simName)) {
                showName += simName;
            }

            // Debug builds append the country code in parentheses after the SIM name.
            if (ULifeOption.IS_DEBUG)
                showName += " (" + countryCode + ")";

            textView.setText(showName);

            textView.setTextColor(textColor);

            int finalI = i;
            // Clicks go through selectItem, so tapping the current tab neither restyles nor
            // notifies, but the event is still logged.
            tabView.setOnClickListener(v -> {
                selectItem(finalI);

                ULifeAthenaUtil.logEvent(101460000078L, "ulife_show_switch", null);
            });

            // With a single entry, its key rather than showSimId is selected: a map holding only
            // key 1 selects 1. One post is queued per loop pass, and the later ones return early
            // because the index already matches.
            if (simInfoListMap.size() == 1) {
                for (int state : simInfoListMap.keySet()) {
                    post(() -> selectItem(state));
                }
            } else {
                post(() -> selectItem(showSimId));
            }
        }
    }

    public interface OnTabSelectListener {
        void onSelectedSim(int simId);
    }
}
