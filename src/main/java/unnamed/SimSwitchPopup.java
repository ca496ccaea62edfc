/*
 * Builds a SIM picker for a contact or call scene: a button placed in a container layout shows
 * which SIM a call will use, and tapping it opens a list popup of the active SIMs.
 * loadDefaultSimAsync works out that SIM on a background thread, then updates the button, or
 * removes it when fewer than two SIMs are usable. The SIM comes from a saved choice for the
 * contact or number, the newest call-log entry when the smart-callback setting is 1, or the
 * default voice subscription. Picking a popup row saves the subscription id and rewrites the
 * static SimCache. It then posts SimEvent objects on the default EventBus, so every instance
 * shares that cache and the multiSimActive flag.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.android.contacts.R;
import com.android.contacts.model.ContactsAccountTypeManager;
import com.google.common.util.concurrent.Futures;
import com.mediatek.contacts.model.account.AccountWithDataSetEx;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.syteno.baselib.utils.ToastUtil;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimSwitchPopup {
    /**
     * Fetched once in the constructor; hasMultipleSims and getSimInfos check it for null and
     * return an empty result when the service is missing.
     */
    private final SubscriptionManager subscriptionManager;

    /**
     * Key for the saved per-contact choice; an empty value means the scene is not tied to a
     * contact, and saveSimId then stores the choice only under sceneKey and the numbers.
     */
    private String contactKey;
    /**
     * Numbers of the contact; each one gets its own SimInfo entry in SimCache.simInfos and its own
     * saved choice.
     */
    private List<String> contactNumbers;
    /**
     * Keys SimCache.simInfoByKey and the saveByLookupUri entry; isEncodedUri also parses it as a
     * URI.
     */
    private String sceneKey;

    /**
     * Set to true when the settings row of the popup is tapped; being static, the value is shared
     * by all instances.
     */
    private static boolean settingsLaunched = false;

    private Context context;

    /**
     * Replaced by a new window each time showSimPopup runs; dismissPopup closes only the latest
     * one.
     */
    private ListPopupWindow popupWindow;
    /**
     * Created lazily by addButton and dropped by clearButton; the popup is anchored to it.
     */
    private SimButtonView simButton;
    /**
     * Written by buildDefaultSimInfo from the radio count and shared by all instances;
     * loadDefaultSimAsync shows the cached entry for the scene only while it is true.
     */
    public static boolean multiSimActive = true;

    public SimSwitchPopup(Context context, String sceneKey, String contactKey, List<String> contactNumbers) {
        this.context = context;
        subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        this.contactKey = contactKey;
        this.sceneKey = sceneKey;
        this.contactNumbers = contactNumbers;
    }

    /**
     * 检查是否有多个 SIM 卡
     */
    public boolean hasMultipleSims() {
        // Counts active subscriptions only, not radio state, so two inserted SIMs with one radio
        // off still give true; a missing service or list gives false.
        if (subscriptionManager == null) return false;
        List<SubscriptionInfo> slots = subscriptionManager.getActiveSubscriptionInfoList();
        if (slots == null) return false;
        return slots.size() > 1;
    }

    /**
     * Returns the 1-based slot: a subscription in slot index 0 gives 1, and one in slot index 1
     * gives 2. It returns -1 when the id is not active, and -1 later selects the "not set" label
     * and hides the button icon.
     */
    private int findSlotIndex(List<SubscriptionInfo> subscriptionInfos, int subId) {
        for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
            if (subscriptionInfo != null && subscriptionInfo.getSubscriptionId() == subId) {
                return subscriptionInfo.getSimSlotIndex() + 1;
            }
        }
        return -1;
    }

    /**
     * Null-safe membership test used before a saved or logged subscription id is trusted, since
     * that SIM may have been removed.
     */
    private boolean hasSubscription(List<SubscriptionInfo> subscriptionInfos, int subId) {
        for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
            if (subscriptionInfo != null && subscriptionInfo.getSubscriptionId() == subId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives every contact number the same subscription. For example, numbers ["123", "456"] with
     * subId 3 and slot 2 give two type-2 entries, both with subId 3 and slot 2. The list is empty
     * when subId is -1 or there are no numbers.
     */
    private List<SimInfo> buildNumberSims(int subId, int slot) {
        List<SimInfo> simList = new ArrayList<>();
        if (subId == -1 || contactNumbers == null) return simList;
        for (String phone : contactNumbers) {
            SimInfo simInfo = new SimInfo();
            simInfo.type = 2;
            simInfo.subId = subId;
            simInfo.slot = slot;
            simInfo.number = phone;
            simList.add(simInfo);
        }
        return simList;
    }

    /**
     * For Arabic-language locales outside DZ, MA and TN, the index is formatted with the Egyptian
     * Arabic number format, so the digits follow that locale's numbering. Any other locale gets
     * plain digits; for example, index 2 under fr-FR gives "2", so labels read "SIM2".
     */
    private static String formatSimIndex(int index) {
        String countryCode = Locale.getDefault().getCountry();
        String scriptLanguage = Locale.getDefault().getLanguage();
        Locale targetLocale = new Locale("ar", "EG");
        if ("ar".equals(scriptLanguage) && !"DZ".equals(countryCode) && !"MA".equals(countryCode) && !"TN".equals(countryCode)) {
            return NumberFormat.getInstance(targetLocale).format(index);
        } else {
            return String.valueOf(index);
        }
    }

    /**
     * Runs on a worker thread from loadDefaultSimAsync. It returns null, which makes the caller
     * remove the button, when there are fewer than two active subscriptions or fewer than two
     * radios are on. Otherwise it returns the type-1 button entry and refreshes the per-number
     * cache as a side effect.
     */
    private SimInfo buildDefaultSimInfo() {
        Context appContext = this.context;
        List<SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();

        if (subscriptionInfos == null || subscriptionInfos.size() < 2) {
            return null;
        }

        // The static flag is updated here so that later loadDefaultSimAsync calls stop showing
        // stale cached entries once a radio turns off.
        multiSimActive = countRadioOnSims(appContext,subscriptionInfos);
        if (!multiSimActive) {
            return null;
        }

        int defaultSubId = SubscriptionManager.getDefaultVoiceSubscriptionId();
        boolean isSmartCallbackEnabled = isSmartCallbackEnabled(appContext);

        String resolvedSubId = null;
        // The saved per-contact choice is tried first. When it is missing, each number is tried in
        // order, and the first hit wins.
        if (!TextUtils.isEmpty(contactKey)) {
            resolvedSubId = SimSubscriptionStore.getInstance().getSubscriptionIdByContactId(contactKey);
        }
        if (contactNumbers != null && TextUtils.isEmpty(resolvedSubId)) {
            for (String phoneNumber : contactNumbers) {
                resolvedSubId = SimSubscriptionStore.getInstance().getSubscriptionIdByPhoneNumber(appContext, phoneNumber);
                if (!TextUtils.isEmpty(resolvedSubId)) {
                    break;
                }
            }
            // A choice found by number is copied to the contact key, except for encoded scenes, so
            // the next lookup hits the contact key directly. This runs only inside the number
            // block, that is, only when the contact lookup failed.
            if (!isEncodedUri() && !TextUtils.isEmpty(contactKey) && !TextUtils.isEmpty(resolvedSubId)) {
                saveSimIdAsync(context.getApplicationContext(), resolvedSubId);
            }
        }

        AppLogger.e("MultiSimPop", "getTipByScene" + isSmartCallbackEnabled + ": " + defaultSubId + ": " + resolvedSubId);


        // Default label, kept unless a branch below finds an active slot.
        String displayLabel = context.getString(R.string.double_sim_default_not_set);
        List<SimInfo> updatedSimInfos = new ArrayList<>();

        int slotIndex = -1;
        // A saved choice is used only if that SIM is still active. The label uses the global tip
        // when the choice equals the default voice subscription, otherwise the special tip. For
        // example, a saved "2" in slot index 1 gives slotIndex 2 and "SIM2".
        if (!TextUtils.isEmpty(resolvedSubId) && hasSubscription(subscriptionInfos,Integer.parseInt(resolvedSubId))) {
            slotIndex = findSlotIndex(subscriptionInfos,Integer.parseInt(resolvedSubId));
            String labelFormat = Integer.parseInt(resolvedSubId) == defaultSubId ? context.getString((R.string.sim_dail_global_tip)): context.getString((R.string.sim_dail_special_tip));
            displayLabel = String.format(labelFormat, "SIM" + formatSimIndex(slotIndex));
            updatedSimInfos.addAll(buildNumberSims(Integer.parseInt(resolvedSubId), slotIndex));

        } else if (isSmartCallbackEnabled && contactNumbers != null) {
            resolvedSubId = queryCallLogSubId(appContext, contactNumbers);
            // No call-log match, so the default voice subscription is used with the global tip, as
            // in the last branch.
            if (TextUtils.isEmpty(resolvedSubId) && defaultSubId != -1) {
                resolvedSubId = String.valueOf(defaultSubId);
                slotIndex = findSlotIndex(subscriptionInfos, defaultSubId);
                displayLabel = String.format(context.getString(R.string.sim_dail_global_tip), "SIM" + formatSimIndex(slotIndex));
                updatedSimInfos.addAll(buildNumberSims(defaultSubId, slotIndex));
            } else if (!TextUtils.isEmpty(resolvedSubId)) {
                if (hasSubscription(subscriptionInfos, Integer.parseInt(resolvedSubId))) {
                    slotIndex = findSlotIndex(subscriptionInfos, Integer.parseInt(resolvedSubId));
                    displayLabel = String.format(context.getString(R.string.sim_dail_last_tip), "SIM" + formatSimIndex(slotIndex));
                }
                List<String> numberList = new ArrayList<>();
                for (String phone : contactNumbers) {
                    numberList.clear();
                    numberList.add(phone);
                    resolvedSubId = queryCallLogSubId(appContext, numberList);
                    if (!TextUtils.isEmpty(resolvedSubId) && hasSubscription(subscriptionInfos, Integer.parseInt(resolvedSubId))) {
                        SimInfo simInfo = new SimInfo();
                        simInfo.type = 2;
                        simInfo.subId = Integer.parseInt(resolvedSubId);
                        simInfo.slot = findSlotIndex(subscriptionInfos, Integer.parseInt(resolvedSubId));
                        simInfo.number = phone;
                        updatedSimInfos.add(simInfo);
                    }
                }
            }
        } else if (defaultSubId != -1) {
            resolvedSubId = String.valueOf(defaultSubId);
            slotIndex = findSlotIndex(subscriptionInfos, defaultSubId);
            displayLabel = String.format(context.getString(R.string.sim_dail_global_tip), "SIM" + formatSimIndex(slotIndex));
            updatedSimInfos.addAll(buildNumberSims(defaultSubId, slotIndex));
        }

        // Also covers a resolved id that findSlotIndex could not place, for example a default
        // voice subscription that is not in the active list.
        if (slotIndex == -1) {
            displayLabel = context.getString(R.string.double_sim_default_not_set);
        }

        // The shared list is refilled in place on the main thread. The event below carries that
        // same list object, not a snapshot.
        HandlerProvider.runOnMainThread(() -> {
            replaceSimInfos(updatedSimInfos);
        });
        EventBus.getDefault().post(new SimEvent(0, SimCache.simInfos));

        // Type 1 marks the button entry; subId is -1 when nothing was resolved.
        SimInfo simInfo = new SimInfo();
        simInfo.subId = !TextUtils.isEmpty(resolvedSubId) ? Integer.parseInt(resolvedSubId) : -1;
        simInfo.type = 1;
        simInfo.label = displayLabel;
        simInfo.slot = slotIndex;
        return simInfo;
    }

    /**
     * Adds the button only once per instance and inserts it before the container's last child.
     * With an empty container the index is -1, which ViewGroup treats as "append". A click on the
     * button goes to refreshSims.
     */
    private void addButton(ViewGroup containerLayout) {
        if (simButton == null && containerLayout != null) {
            simButton = new SimButtonView(containerLayout.getContext());
            simButton.setGroupBtnClickListener(this::refreshSims);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = ListItemStyle.getInstance().getListPadding();
            layoutParams.rightMargin = ListItemStyle.getInstance().getListPadding();
            simButton.setLayoutParams(layoutParams);
            containerLayout.addView(simButton, containerLayout.getChildCount() - 1);
        }
    }

    /**
     * Clears the static cache for every scene, not just this one. It then posts kind 0 with the
     * emptied list so subscribers drop their per-number SIMs.
     */
    public void removeButton(ViewGroup containerLayout) {
        if (simButton != null && containerLayout != null) {
            containerLayout.removeView(simButton);
        }
        clearButton();
        dismissPopup();
        SimCache.clearAll();
        EventBus.getDefault().post(new SimEvent(0, SimCache.simInfos));
    }

    /**
     * Shows the cached entry for this scene at once, then recomputes it in the background. With no
     * cached entry, updateButton still adds the button but leaves it unlabelled until onSuccess
     * runs. A null result removes the button; otherwise the cache and the button are updated.
     */
    public void loadDefaultSimAsync(ViewGroup containerLayout) {
        if (multiSimActive) {
            updateButton(containerLayout,SimCache.simInfoByKey.get(sceneKey));
        }
        ThreadUtils.execute(new ThreadUtils.SimpleTask<SimInfo>() {
            @Nullable
            @Override
            public SimInfo doInBackground() throws Throwable {
                return buildDefaultSimInfo();
            }

            @Override
            public void onSuccess(@Nullable SimInfo simInfo) {
                if (simInfo == null) {
                    removeButton(containerLayout);
                } else {
                    SimCache.simInfoByKey.put(sceneKey, simInfo);
                    updateButton(containerLayout,simInfo);
                }
            }
        });
    }

    /**
     * The list is read off the main thread. The result is dropped when the anchor's context is
     * gone or its Activity is finishing or destroyed, because showing a popup there would fail.
     * Any open popup is closed before the new one is shown.
     */
    private void loadSimsAsync(View anchorView) {
        ThreadUtils.execute(new ThreadUtils.SimpleTask<List<SimInfo>>() {
            @Nullable
            @Override
            public List<SimInfo> doInBackground() throws Throwable {
                return getSimInfos();
            }

            @Override
            public void onSuccess(@Nullable List<SimInfo> simInfos) {
                if (anchorView == null || anchorView.getContext() == null) {
                    Log.e("MultiSimPop", "multi onSuccess: context null");
                    return;
                }
                if (anchorView.getContext() instanceof Activity && ((Activity) anchorView.getContext()).isDestroyed()
                        || anchorView.getContext() instanceof Activity && ((Activity) anchorView.getContext()).isFinishing()) {
                    Log.e("MultiSimPop", "multi onSuccess: Activity destro");
                    return;
                }
                dismissPopup();
                showSimPopup(anchorView,simInfos);
            }
        });
    }

    /**
     * Row order is fixed and relied on by showSimPopup and SimAdapter: row 0 opens settings, row 1
     * resets the saved choice, and rows 2 and up are the active SIMs in slot order. For example,
     * two SIMs where the saved choice matches slot 1 give [settings, reset, SIM1, SIM2 selected].
     * Row 1 is selected only when no SIM row matched.
     */
    private List<SimInfo> getSimInfos() {
        Context context = this.context;
        List<SimInfo> simInfos = new ArrayList<>();
        if (subscriptionManager == null) {
            Log.e("MultiSimPop", "multi readSimInfo: manager null");
            return simInfos;
        }
        List<SubscriptionInfo> allSubs = subscriptionManager.getActiveSubscriptionInfoList();
        if (allSubs == null) {
            Log.e("MultiSimPop", "multi readSimInfo: sublist null");
            return simInfos;
        }
        String validSubId = null;
        if(!TextUtils.isEmpty(contactKey)){
             validSubId = SimSubscriptionStore.getInstance().getSubscriptionIdByContactId(contactKey);
        }
        AppLogger.e("MultiSimPop", "save contact SubId " + validSubId);
        // Same resolution order as buildDefaultSimInfo, contact key first and then numbers, but
        // nothing is saved here.
        if (contactNumbers != null && TextUtils.isEmpty(validSubId)) {
            for (String phoneNumber : contactNumbers) {
                validSubId = SimSubscriptionStore.getInstance().getSubscriptionIdByPhoneNumber(context, phoneNumber);
                if (!TextUtils.isEmpty(validSubId)) {
                    break;
                }
            }
        }
        boolean hasSelected = false;
        boolean hasEmptyNumber = false;

        // Sorting in place by physical slot makes row 2 the lowest slot, which the adapter's icon
        // choice expects.
        allSubs.sort(Comparator.comparingInt(SubscriptionInfo::getSimSlotIndex));

        simInfos.add(new SimInfo(context.getString(R.string.double_sim_set_default), "", "", -1, -1, false));

         AppLogger.e("MultiSimPop", "contactSubId: " + validSubId);
        for (SubscriptionInfo simInfo : allSubs) {
            String phoneNumber = getPhoneNumber(context, simInfo);
            String simLabel = "SIM" + formatSimIndex(simInfo.getSimSlotIndex() + 1);
            boolean isSelected = (!TextUtils.isEmpty(validSubId) && Integer.parseInt(validSubId) == simInfo.getSubscriptionId()) ? true : false;
            if (!hasSelected) {
                hasSelected = isSelected;
            }
            // The raw number and its E.164 form are both passed to formatNumber. hasEmptyNumber
            // becomes true once any SIM has neither a raw nor a formatted number.
            String countryCode = GeoUtil.getCurrentCountryIso(context);
            String formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber,
                    PhoneNumberUtils.formatNumberToE164(phoneNumber, countryCode), countryCode);
            if (!hasEmptyNumber) {
                hasEmptyNumber = TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(formattedNumber);
            }
            SimInfo entry = new SimInfo(simLabel, phoneNumber, formattedNumber, simInfo.getSubscriptionId(), simInfo.getSimSlotIndex()+1, isSelected);
            simInfos.add(entry);
        }
        // Inserted after the loop because its selected flag depends on whether any SIM row
        // matched.
        simInfos.add(1, new SimInfo(context.getString(R.string.notification_channel_misc), "", "", -1, -1, !hasSelected));

        // SIM account display names fill in rows that have no number. The header rows also pass
        // this test; they receive whatever is mapped to -1, which is null when nothing is.
        if (hasEmptyNumber) {
            Map<Integer, String> labelMap = loadAccountLabels(context);
            for (SimInfo item : simInfos) {
                if (labelMap.isEmpty()) {
                    break;
                }
                if (TextUtils.isEmpty(item.number) && TextUtils.isEmpty(item.formattedNumber)) {
                    item.formattedNumber = labelMap.get(item.subId);
                }
            }
        }
        return simInfos;
    }

    /**
     * Blocks on the account filter future; any exception is logged and gives an empty map. Only
     * SIM-type accounts whose account is an AccountWithDataSetEx are kept, keyed by subId.
     */
    private Map<Integer, String> loadAccountLabels(Context context) {
        List<AccountDisplayInfo> accounts = null;
        try {
            accounts = Futures.getUnchecked(ContactsAccountTypeManager.getInstance(context).filterAccountsAsync(ContactsAccountTypeManager.defaultAccountFilter()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<Integer, String> accountMap = new HashMap<>();
        if (accounts != null && !accounts.isEmpty()) {
            for (AccountDisplayInfo account : accounts) {
                if (account == null) continue;
                if (account.getAccountType() == null) continue;
                if (account.getAccountType().isSimAccount()) {
                    if (account.getAccount() instanceof AccountWithDataSetEx) {
                        AccountWithDataSetEx accountWithDataSetEx = (AccountWithDataSetEx) account.getAccount();
                        accountMap.put(accountWithDataSetEx.subId, accountWithDataSetEx.getDisplayName());
                    }
                }
            }
        }
        return accountMap;
    }

    /**
     * A null argument keeps the current value, so a key can be changed but never cleared through
     * this method.
     */
    public void updateKeys(String scene, String contactKey, List<String> contactNumbers) {
        if (scene != null && !scene.equals(this.sceneKey)) {
            this.sceneKey = scene;
        }
        if (contactKey != null && !contactKey.equals(this.contactKey)) {
            this.contactKey = contactKey;
        }
        if (contactNumbers != null && !contactNumbers.equals(this.contactNumbers)) {
            this.contactNumbers = contactNumbers;
        }
    }

    /**
     * Builds a new window each time, 296 dp wide and offset 8 dp right and 10 dp down from the
     * anchor. Clicks are dispatched by row position, matching the order built in getSimInfos.
     */
    private void showSimPopup(View anchorView, List<SimInfo> simInfos) {
        popupWindow = new ListPopupWindow(anchorView.getContext(), null, 0, R.style.OsListPopupWindowStyle);
        SimAdapter adapter = new SimAdapter(anchorView.getContext());
        adapter.setItems(simInfos);
        popupWindow.setWidth(DensityUtil.dpToPx(296));
        popupWindow.setAnchorView(anchorView);
        popupWindow.setAdapter(adapter);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 opens the system SIM settings screen through the action string;
                // FLAG_ACTIVITY_NEW_DOCUMENT lets it start from a non-Activity context.
                if (position == 0) {
                    // 跳转设置
                    Analytics.sendEvent(101460000438L, "con_switch_set", null);
                    settingsLaunched = true;
                    Intent intent = new Intent("com.android.settings.sim.SIM_SUB_INFO_SETTINGS");
                    intent.putExtra("current_activity_embedded", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    view.getContext().startActivity(intent);
                } else if (position == 1) {
                    DupContactsManager.EXECUTOR.execute(() -> {
                        persistSelection(context.getApplicationContext());
                        HandlerProvider.runOnMainThread(() -> {
                            if (simButton != null && simButton.getParent() != null) {
                                loadDefaultSimAsync((ViewGroup) simButton.getParent());
                            }
                        });
                    });
                } else {
                    // 切换选中sim
                    Analytics.sendEvent(101460000439L, "con_switch_done", null);
                    int subId = ((SimInfo) parent.getAdapter().getItem(position)).getSubIdValue();
                    Context context = SimSwitchPopup.this.context.getApplicationContext();
                    saveSimIdAsync(context, String.valueOf(subId));

                    SimCache.simInfos.clear();
                    SimCache.simInfos = buildNumberSims(
                        ((SimInfo) parent.getAdapter().getItem(position)).getSubIdValue(),
                        ((SimInfo) parent.getAdapter().getItem(position)).getSlotIndex()
                    );
                    EventBus.getDefault().post(new SimEvent(0, SimCache.simInfos));
                    SimInfo simInfo = new SimInfo();
                    simInfo.subId = subId;
                    simInfo.type = 1;
                    simInfo.slot = ((SimInfo) parent.getAdapter().getItem(position)).getSlotIndex();
                    // The global tip is used when the chosen SIM is also the default voice
                    // subscription, otherwise the special tip; the slot number comes from the
                    // clicked row.
                    String labelText = String.format(
                                    subId == SubscriptionManager.getDefaultVoiceSubscriptionId() ?
                                            view.getContext().getString(R.string.sim_dail_global_tip) :
                                            view.getContext().getString(R.string.sim_dail_special_tip),
                                    "SIM" + formatSimIndex(simInfo.slot)
                            );
                    simInfo.label = labelText;
                    EventBus.getDefault().post(new SimEvent(1, simInfo));
                    SimCache.simInfoByKey.put(sceneKey, simInfo);
                }
                // Every row closes the popup after its action has been started.
                popupWindow.dismiss();
            }
        });
        popupWindow.setVerticalOffset(DensityUtil.dpToPx(10));
        popupWindow.setHorizontalOffset(DensityUtil.dpToPx(8));
        popupWindow.show();
        AppLogger.e("MultiSimPop", "popWindow");
    }

    /**
     * Drops only the reference; removing the view from its layout is left to removeButton.
     */
    public void clearButton() {
        simButton = null;
    }

    /**
     * True only when at least two subscriptions report their radio on. For example, two active
     * SIMs with one radio off give a count of 1, so the result is false.
     */
    private boolean countRadioOnSims(Context context, List<SubscriptionInfo> activeSubInfoList) {
        if (activeSubInfoList == null) {
            return false;
        }
        int radioOnCount = 0;
        for (SubscriptionInfo subscriptionInfo : activeSubInfoList) {
            if (isRadioOn(subscriptionInfo.getSubscriptionId(), context)) {
                radioOnCount++;
            }
        }
        return radioOnCount > 1 ? true : false;
    }

    /**
     * Store writes run on the shared executor so the main thread never waits on them.
     */
    private void saveSimIdAsync(Context context, String simId) {
        DupContactsManager.EXECUTOR.execute(() -> saveSimId(simId, context));
    }

    /**
     * Rapid repeat clicks are ignored. A "querying" toast appears while the scene has no cached
     * label yet, then the SIM list is loaded and shown anchored to the button.
     */
    private void refreshSims() {
        if(ClickGuard.isFastClick()){
            return;
        }
         if(SimCache.simInfoByKey == null || SimCache.simInfoByKey.get(sceneKey) == null || TextUtils.isEmpty(SimCache.simInfoByKey.get(sceneKey).label)){
             ToastUtil.showToast(R.string.querying);
         }

         loadSimsAsync(simButton);
    }

    /**
     * Adds the button first, so it appears even when simInfo is null. Slot 1 gets the SIM1 icon
     * and any other non-negative slot gets the SIM2 icon; for example, slot 3 still shows the SIM2
     * icon. Slot -1 hides the icon.
     */
    private void updateButton(ViewGroup containerLayout, SimInfo simInfo) {
        addButton(containerLayout);
        if (simButton == null || simInfo == null) {
            return;
        }
        if (simInfo.slot != -1) {
            int iconResId = simInfo.getSlotIndex() == 1 ? R.drawable.ic_default_sim1 : R.drawable.ic_default_sim2;
            simButton.setIcon(iconResId);
            simButton.showIcon(true);
        } else {
            simButton.showIcon(false);
        }
        simButton.setLabel(new String[]{simInfo.label});
    }

    /**
     * The list is changed in place so that holders of the same list object, such as earlier kind-0
     * events, see the new contents.
     */
    public static void replaceSimInfos(List<SimInfo> simInfos) {
        SimCache.simInfos.clear();
        SimCache.simInfos.addAll(simInfos);
    }

    /**
     * Static state shared by all instances: simInfos holds the per-number entries, and
     * simInfoByKey holds the button entry for each scene key.
     */
    public static class SimCache {
        public static List<SimInfo> simInfos = new ArrayList<>();
        public volatile static Map<String, SimInfo> simInfoByKey = new HashMap<>();

        public static void clearAll() {
            simInfos.clear();
            simInfoByKey.clear();
        }
    }

    /**
     * In the shown code, kind 0 carries the per-number List of SimInfo and kind 1 carries a single
     * type-1 button entry.
     */
    public static class SimEvent {
        public final int kind;
        public final Object payload;

        public SimEvent(int kind, Object payload) {
            this.kind = kind;
            this.payload = payload;
        }
    }

    /**
     * type 1 is a button entry and type 2 a per-number entry; popup rows keep 0. slot is 1-based,
     * or -1 when no SIM applies.
     */
    public static class SimInfo {
        private int subId;
        private int slot;
        private String label;
        private String number;
        private String formattedNumber;
        private int type;
        private boolean selected;

        /**
         * Used for popup rows; type stays 0 and label is the text shown in the row.
         */
        public SimInfo(String label, String number, String formattedNumber, int subId, int slot, boolean selected) {
            this.label = label;
            this.subId = subId;
            this.slot = slot;
            this.number = number;
            this.formattedNumber = formattedNumber;
            this.selected = selected;
        }

        public SimInfo() {

        }
        public String getNumber() {
            return number;
        }

        public int getSlotIndex() {
            return slot;
        }

        public int getSubIdValue() {
            return subId;
        }

        public String getLabelText() {
            return label;
        }
    }

    public SimButtonView getButtonView() {
        return simButton;
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Removes the stored choice for these numbers, this contact and this scene, so the next
     * resolution falls back to the call log or the default SIM.
     */
    private void persistSelection(Context context) {
        SimSubscriptionStore.getInstance().deleteContact(context, contactNumbers, contactKey, sceneKey);
    }

    /**
     * saveByLookupUri under sceneKey runs in both branches. A non-empty contactKey is also saved
     * by contact id, and each number is saved on its own.
     */
    private void saveSimId(String simId, Context context) {
        List<String> numKeys = contactNumbers;
        if (TextUtils.isEmpty(contactKey)) {
            SimSubscriptionStore.getInstance().saveByLookupUri(sceneKey, simId);
        } else if (!TextUtils.isEmpty(contactKey)) {
            SimSubscriptionStore.getInstance().saveByLookupUri(sceneKey, simId);
            SimSubscriptionStore.getInstance().saveByContactId(contactKey, simId);
        }
        if (numKeys != null) {
            for (String num : numKeys) {
                SimSubscriptionStore.getInstance().saveByPhoneNumber(context, num, simId);
            }
        }
    }

    /**
     * Reads Settings.Global "saveInfo_<subId>", splits it on '#', and returns the first segment
     * containing "phoneNumber:" with that text removed. For example, "a:1#phoneNumber:555#b:2"
     * gives "555". A literal "null" becomes "". It returns null when the setting is empty or has
     * no such segment.
     */
    private String readSavedPhoneNumber(Context context, SubscriptionInfo simInfo) {
        String savedInfo = Settings.Global.getString(context.getContentResolver(),
                "saveInfo_" + simInfo.getSubscriptionId());
        if (!TextUtils.isEmpty(savedInfo)) {
            // 按 # 分割字符串
            String[] infoList = savedInfo.split("#");
            // 遍历分割后的字符串数组
            for (String info : infoList) {
                if (info.contains("phoneNumber:")) {
                    String phone = info.replace("phoneNumber:", "");
                    if ("null".equals(phone)) {
                        phone = "";
                    }
                    return phone;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Assumes the row order from getSimInfos: icons and the divider depend only on position. The
     * list passed to setItems is used as given, not copied.
     */
    public static class SimAdapter extends BaseAdapter {
        private List<SimInfo> items = new ArrayList<>();
        private Context context;

        public SimAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<SimInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each branch below sets the divider, icon, colours and number visibility, so a reused
            // view never keeps state from its previous row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_sim_pop, parent, false);
            }
            ImageView imageView = convertView.findViewById(R.id.icon);
            TextView tvLabel = convertView.findViewById(R.id.sim_pos);
            TextView tvSubscriptionNumber = convertView.findViewById(R.id.sim_number);
            if (position == 0) {
                convertView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_settings);
            } else if (position == 1) {
                convertView.findViewById(R.id.divider).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.icon_resotre_system_dial);
            } else if (position == 2) {
                convertView.findViewById(R.id.divider).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_account_settings_sim1);
            } else {
                convertView.findViewById(R.id.divider).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_account_settings_sim2);
            }

            // Selected rows take the theme's platform colour, with the number at 70% opacity;
            // other rows use the standard icon and text colours.
            if (items.get(position).selected) {
                imageView.setColorFilter(context.getColor(ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, context)));
                tvSubscriptionNumber.setTextColor(context.getColor(ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, context)));
                tvSubscriptionNumber.setAlpha(0.7f);
                tvLabel.setTextColor(context.getColor(ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, context)));
            } else {
                imageView.setColorFilter(context.getColor(R.color.os_fill_icon_primary_color));
                tvSubscriptionNumber.setTextColor(context.getColor(R.color.os_text_tertiary_color));
                tvLabel.setTextColor(context.getColor(R.color.os_text_primary_color));
            }

            tvLabel.setText(items.get(position).label);
            // The formatted number takes precedence, then the raw number; with neither, the number
            // line is hidden.
            if (!TextUtils.isEmpty(items.get(position).formattedNumber)) {
                tvSubscriptionNumber.setVisibility(View.VISIBLE);
                tvSubscriptionNumber.setText(items.get(position).formattedNumber);
            } else if (TextUtils.isEmpty(items.get(position).number)) {
                tvSubscriptionNumber.setVisibility(View.GONE);
            } else {
                tvSubscriptionNumber.setVisibility(View.VISIBLE);
                tvSubscriptionNumber.setText(items.get(position).number);
            }
            return convertView;
        }
    }

    /**
     * Returns the PHONE_ACCOUNT_ID of the newest call-log row matching any number, ordered by DATE
     * descending with a limit of 1; callers parse it as a subscription id. Each number matches as
     * written, without spaces when that differs, or by its E.164 normalized form. For example,
     * "123 45" adds number LIKE '123 45' OR number LIKE '12345'. Rows are kept when they have no
     * component name, a component outside one package prefix, or the video feature set. Errors
     * give null.
     */
    @RequiresApi(api = 28)
    private String queryCallLogSubId(Context context, List<String> phoneNumbers) {
        String filterNumber = "";
        Uri uri = CallLog.Calls.CONTENT_URI.buildUpon()
                .appendQueryParameter("limit", Integer.toString(1))
                .build();
        StringBuilder selections = new StringBuilder();
        selections.append("(");
        selections.append("(");
        for (int index = 0; index < phoneNumbers.size(); index++) {
            String phoneNumber = phoneNumbers.get(index);
            String numberNoSpace = phoneNumber.replaceAll(" ", "");
            String geoInfo = GeoUtil.getCurrentCountryIso(context);
            String targetPhoneNumber = PhoneNumberUtils.formatNumberToE164(phoneNumber, geoInfo);
            selections.append("number");
            selections.append(" LIKE ");
            selections.append(" '");
            // Each number is quoted into the selection string, so escapeQuotes must wrap every
            // value placed inside a literal.
            selections.append(escapeQuotes(phoneNumber));
            selections.append("'");
            if (!phoneNumber.equals(numberNoSpace)) {
                selections.append(" OR ");
                selections.append("number");
                selections.append(" LIKE ");
                selections.append(" '");
                selections.append(escapeQuotes(numberNoSpace));
                selections.append("'");
            }
            selections.append(" OR ");
            selections.append("normalized_number");
            selections.append(" LIKE ");
            selections.append(" '");
            selections.append(escapeQuotes(targetPhoneNumber));
            selections.append("'");
            if (index < phoneNumbers.size() - 1) {
                selections.append(" OR ");
            }
        }
        selections.append(")");
        selections.append(" AND (");
        selections.append("subscription_component_name");
        selections.append(" IS NULL OR ");
        selections.append("subscription_component_name");
        selections.append(" NOT LIKE 'com.google.android.apps.tachyon%' OR ");
        selections.append("features");
        selections.append(" & ");
        selections.append(CallLog.Calls.FEATURES_VIDEO);
        selections.append(" == ");
        selections.append(CallLog.Calls.FEATURES_VIDEO);
        selections.append(")");
        selections.append(")");
        if (selections.length() > 0) {
            filterNumber = selections.toString();
        }
        String filter = filterNumber.length() > 0 ? filterNumber : null;

        // Only the account id column is read. An empty or null cursor gives null, and
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{CallLog.Calls.PHONE_ACCOUNT_ID}, filter, null, CallLog.Calls.DATE + " DESC")) {
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            String subId = cursor.getString(0);
            return subId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Doubles single quotes so a number can sit inside a quoted SQL literal
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Android 13 and later read the number from SubscriptionManager by id; older releases use
     * SubscriptionInfo.getNumber.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private String getPhoneNumber(Context context, SubscriptionInfo simInfo) {
        String phoneNumber = "";
        if (subscriptionManager == null) {
            return phoneNumber;
        }
        // Falls back to the number saved in Settings.Global only when the subscription reports
        // none and DebugFlags.enabled is false. The method never returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            phoneNumber = subscriptionManager.getPhoneNumber(simInfo.getSubscriptionId());
        } else {
            phoneNumber = simInfo.getNumber();
        }
        if (TextUtils.isEmpty(phoneNumber) && !DebugFlags.enabled) {
            phoneNumber = readSavedPhoneNumber(context, simInfo);
        }
        return phoneNumber != null ? phoneNumber : "";
    }

    /**
     * Asks the hidden ITelephony binder through reflection whether the radio for this subscription
     * is on. Only a boxed true result counts, so any reflection failure, a missing method or a
     * non-true result gives false.
     */
    public boolean isRadioOn(int subId, Context context) {
        boolean isRadioOn = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class telephonyManagerClass = Class.forName("android.telephony.TelephonyManager");
            Method getITelephonyMethod = telephonyManagerClass.getDeclaredMethod("getITelephony");
            getITelephonyMethod.setAccessible(true);
            Object iTelephony = getITelephonyMethod.invoke(telephonyManager);

            Class iTelephonyClass = Class.forName("com.android.internal.telephony.ITelephony");
            Method isRadioOnForSubscriberMethod = iTelephonyClass.getDeclaredMethod("isRadioOnForSubscriber", int.class, String.class);
            isRadioOnForSubscriberMethod.setAccessible(true);
            isRadioOn = isRadioOnForSubscriberMethod.invoke(iTelephony, subId, context.getPackageName()) == Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isRadioOn;
    }

    /**
     * The setting must be exactly 1. A missing setting makes getInt throw; that is caught and
     * treated as off.
     */
    public boolean isSmartCallbackEnabled(Context context) {
        boolean isEnabled = false;

        try {
            int enableValue = Settings.Global.getInt(context.getContentResolver(), "tran_smart_callback_enable");
            isEnabled = (enableValue == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEnabled;
    }

    public boolean isEncodedUri() {
        return sceneKey != null && "encoded".equals(Uri.parse(sceneKey).getLastPathSegment());
    }
}
