/*
 * Android screen that lists top-up packages in a three-column grid below a phone-number input
 * view. onCreate reads country, number, business type and package list from the launching intent's
 * bundle, then builds the grid and hands control to the input view. The input view calls back
 * through onOpCheck with an operator, and the activity filters the packages by that name, sorts
 * data top-ups under day titles, and passes the result to the adapter. Contact picking goes out
 * through pickContact and comes back through onActivityResult into the input view. The activity is
 * registered on the default EventBus from onCreate until onDestroy, and a "finish_pay" string
 * refreshes the input view.
 */
package com.torsario.ULife.ULifeV4;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeOSFactory;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.widgets.TopUpInputView;
import com.torsario.ulife.R;

import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ThemeResolver;

public class MerchantDisplayActivity extends AppCompatActivity implements TopUpInputView.OnInputViewEventListener {
    /**
     * Request code sent with the contact picker and matched again in onActivityResult.
     */
    private static final int PICK_CONTACT_RESULT = 0;
    private static final int KEYBOARD_CHANGE = 1;
    
    /**
     * Gets "NG" only when the extra bundle exists but has no "top_country" key; it stays null when
     * there is no bundle at all.
     */
    private String mCountryCode;
    
    /**
     * Starts empty so onOpCheck has a list to filter when no extras arrive; resolverExtra replaces
     * it with the bundle's own list.
     */
    private List<ULifeConstants.MerchantInfo> merchantInfoList = Lists.newArrayList();
    
    private String phoneNumber;
    
    private String bizType;
    
    private ULifeMerchantAdapter adapter;
    
    private TopUpInputView mTopUpInputView;
    
    /**
     * Takes the text after the first "-" and strips every non-digit, so "1GB-7Days" gives "7Days",
     * then "7", then 7. A segment without digits makes parseInt throw NumberFormatException.
     */
    private int resolverDay(String str) {
        String dayStr = str.split("-")[1];
        String numStr = Pattern.compile("[^0-9]").matcher(dayStr).replaceAll("").trim();
        int day = Integer.parseInt(numStr);
        return day;
    }
    
    /**
     * Either early return leaves every field at its initial value.
     */
    private void resolverExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        final Bundle extraBundle = intent.getBundleExtra("extra_bundle");
        if (extraBundle == null || extraBundle.isEmpty()) {
            return;
        }
        
        mCountryCode = extraBundle.getString("top_country", "NG");
        phoneNumber = extraBundle.getString("top_number");
        bizType = extraBundle.getString("top_bz_type");
        // Unchecked cast, so the bundle's list must really hold MerchantInfo objects.
        merchantInfoList = (List<ULifeConstants.MerchantInfo>) extraBundle.getSerializable("top_packages");
        
    }
    
    private void setTheme() {
        setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
    }
    
    /**
     * Sorts the caller's list in place, then copies it into a new list with a title entry before
     * the first package of each distinct day segment. Packages "A-1Day", "B" and "C-1Day" come out
     * as B, title "1Day", A, C.
     */
    private List<ULifeConstants.MerchantInfo> sortAndAddTitle(List<ULifeConstants.MerchantInfo> merchantInfoList) {
        List<ULifeConstants.MerchantInfo> mInfos = Lists.newArrayList();
        merchantInfoList.sort((ULifeConstants.MerchantInfo o1, ULifeConstants.MerchantInfo o2) -> {
            // A day package has a "-" segment and contains "Day". The others come first, so none
            // of them falls under a day title.
            boolean isDay1 = o1.goodsDesc.split("-").length > 1 && o1.goodsDesc.contains("Day");
            boolean isDay2 = o2.goodsDesc.split("-").length > 1 && o2.goodsDesc.contains("Day");
            if (isDay1 != isDay2) {
                return isDay1 ? 1 : -1;
            }
            // Day packages are ordered by the number resolverDay extracts, so "2Days" comes before
            // "10Days" although it sorts after it as text.
            if (isDay1) {
                int day1 = resolverDay(o1.goodsDesc);
                int day2 = resolverDay(o2.goodsDesc);
                int days = day1 - day2;
                if (days > 0) {
                    return 1;
                } else if (days < 0) {
                    return -1;
                } else {
                    return 0;
                }
            } else {
                // Non-day packages are ordered by price, so actualPrice must parse as a float.
                float change = Float.parseFloat(o1.actualPrice) - Float.parseFloat(o2.actualPrice);
                if (change > 0) {
                    return 1;
                } else if (change < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        // Titles are keyed by the raw segment text, so "7Days" and "7 Days" sort as equal but each
        // gets its own title.
        HashSet<String> set = new HashSet<>();
        for (ULifeConstants.MerchantInfo info : merchantInfoList) {
            // add title
            if (info.goodsDesc.split("-").length > 1 && info.goodsDesc.contains("Day")) {
                String dayStr = info.goodsDesc.split("-")[1];
                if (set.add(dayStr)) {
                    // The title is itself a MerchantInfo subtype, which lets the adapter receive
                    // titles and packages in one list.
                    ULifeConstants.MerchantTitleInfo titleInfo = new ULifeConstants.MerchantTitleInfo();
                    titleInfo.titleName = dayStr;
                    titleInfo.showDay = true;
                    mInfos.add(titleInfo);
                }
            }
            mInfos.add(info);
        }
        return mInfos;
    }
    
    /**
     * Delivered on the main thread because it updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String prompt) {
        if (TextUtils.equals("finish_pay", prompt)) {
            if (mTopUpInputView != null) {
                mTopUpInputView.updateSwitchNumberLayout();
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT_RESULT && resultCode == RESULT_OK) {
            if (data == null)
                return;
            Uri contactData = data.getData();
            if (contactData == null)
                return;
            // The URI is handed to the input view, which reads the number from it.
            mTopUpInputView.fillPickNumber(contactData);
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
            setTheme();
        }
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowTitleEnabled(true);
        EventBus.getDefault().register(this);
        setContentView(ULifeOSFactory.getULifeOSFactory().get_ulife_merchant_main_activity());
        resolverExtra();
        // Must follow resolverExtra, since bizType comes from the extras.
        bar.setTitle(TopUpUtil.getTopUpTypeStr(this, bizType));
        
        RecyclerView goodsRecyclerView = findViewById(R.id.merchant_info_recycler_view);
        // On each touch-down it hides the input view's keyboard and, when the last row is a
        // custom-price holder, that row's keyboard too. It returns false so the RecyclerView still
        // scrolls and clicks. The adapter it reads is assigned below, but touches only arrive
        // after onCreate has finished.
        goodsRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mTopUpInputView != null) {
                    mTopUpInputView.showOrHideKeyboard(false);
                }
                if (adapter.getItemCount() > 1) {
                    RecyclerView.ViewHolder viewHolder = goodsRecyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
                    if (viewHolder instanceof ULifeMerchantAdapter.CustomPriceViewHolder) {
                        ULifeCopyFromAppUtil.hideKeyboardFrom(this, ((ULifeMerchantAdapter.CustomPriceViewHolder) viewHolder).mInput);
                    }
                }
            }
            return false;
        });
        
        adapter = new ULifeMerchantAdapter(this);
        // Three columns, scrolling vertically.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        goodsRecyclerView.setLayoutManager(layoutManager);
        goodsRecyclerView.setAdapter(adapter);
        mTopUpInputView = findViewById(R.id.top_up_input_view);

        
        // Called last, after the adapter exists, so callbacks into onOpCheck and setEnable find
        // it.
        mTopUpInputView.setUp(mCountryCode, phoneNumber, this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Custom prices are offered only when the country and operator support them and the business
     * type is "m_topup".
     */
    @Override
    public void onOpCheck(String op) {
        adapter.setOperator(op);
        
        if (TopUpUtil.isSupportCustomPrice(mCountryCode, op) && TextUtils.equals(bizType, "m_topup")) {
            adapter.setSupportCustomPrice(true, mCountryCode, bizType);
        } else {
            adapter.setSupportCustomPrice(false, mCountryCode, bizType);
        }
        
        List<ULifeConstants.MerchantInfo> dataList = Lists.newArrayList();
        // Only packages whose operationName exactly equals the operator are kept.
        for (ULifeConstants.MerchantInfo info : merchantInfoList) {
            if (TextUtils.equals(info.operationName, op)) {
                dataList.add(info);
            }
        }
        // Only data top-ups get sorting and day titles; other types keep the bundle's order.
        if (TextUtils.equals(bizType, "data_topup")) {
            dataList = sortAndAddTitle(dataList);
        }
        
        updateDisplayMerchantInfo(dataList);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void pickContact() {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        // The phone content type makes the picker return a phone data row that fillPickNumber can
        // read.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, PICK_CONTACT_RESULT);
    }
    
    @Override
    public void setEnable(final boolean enable) {
        // The adapter gets the current number before it is told whether input is enabled.
        adapter.setPhoneNumber(mTopUpInputView.getInputNumber());
        adapter.setEnable(enable);
    }
    
    public void updateDisplayMerchantInfo(List<ULifeConstants.MerchantInfo> dataList) {
        adapter.updateData(dataList, false);
    }
}
