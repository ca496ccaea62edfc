/*
 * Drives the contact detail screen's card list. It takes its root view from the hosting
 * ContactDetailActivity, removes the call-detail app bar, sets up the title and a RecyclerView
 * backed by DetailAdapter, and hands header work to a DetailPresenter. Data arrives through
 * callbacks: onContactChanged binds the header and title, onContactLoaded stores the grouped data
 * and asks the activity for the call log, onSuggestionsLoaded fills call-log rows, and
 * rebuildEntries builds detail entries, showing two and keeping the rest behind an expandable
 * section. Adapter items are SparseArrays keyed by an item kind (1 entry, 9 spacer, 10 call-log
 * record, 11 call-log action, 15 section). SIM changes are debounced by 500 ms before the header
 * refreshes, and onDestroy unregisters and releases what the constructor set up.
 */
package unnamed;

import com.syteno.baselib.utils.ToastUtil;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.android.contacts.model.Contact;
import com.torsario.base.main.SimStateReceive;
import com.transsion.contacts.detail.ContactDetailActivity;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ContactCardPresenter implements DetailItemListener, DetailViewCallbacks {
    public static final String TAG = DetailViewBinder.class.getSimpleName();
    /**
     * Latest contact from onContactChanged; a subscription call passes its lookup URI.
     */
    public Contact contact;
    /**
     * Grouped data from onContactLoaded; getPhoneNumbers and onRefreshed return early while it is
     * null.
     */
    public ContactGroupData contactData;
    public DetailPresenter headerPresenter;
    public ContactActions entryFactory;
    /**
     * Held weakly so the presenter does not keep the activity alive; getActivity returns null once
     * it is collected.
     */
    public WeakReference<Context> contextRef;
    public RecyclerView recyclerView;
    public DetailAdapter adapter;
    public ViewGroup rootView;
    public TextView titleView;
    /**
     * Kept so the same lambda instance can be removed later; a new lambda would not match it.
     */
    public SimStateReceive.SimStateListener simStateListener;
    /**
     * Whether the whole call log is shown; it is set true by the view-all click or by a log of
     * three or fewer records, and nothing here sets it back to false.
     */
    public boolean expanded = false;
    /**
     * Created lazily on the first SIM change and cancelled in onDestroy.
     */
    public DelayedTask debouncer;

    /**
     * Order matters: initViews needs rootView, which needs the activity from contextRef, and the
     * SIM listener is registered last, after headerPresenter exists for the refreshes it posts.
     * The context must be a ContactDetailActivity or getActivity's cast throws.
     */
    public ContactCardPresenter(Context activity) {
        contextRef = new WeakReference<>(activity);
        rootView = getActivity().findViewById(R.id.root);
        initViews(rootView);

        headerPresenter = new DetailPresenter(getActivity());
        entryFactory = new ContactActions(activity, null);
        registerSimStateListener();
    }

    private void refreshHeader(){
        headerPresenter.refresh();
    }

    private void postRefresh(){
        // Posting to the header presenter's handler makes the debounced refresh run on that
        // handler's thread, whatever thread the timer fires on.
        headerPresenter.handler.post(()-> refreshHeader());
    }

    private void onSimStateChanged(int slotId){
        if (debouncer == null){
            debouncer = new DelayedTask();
        }

        // Every change schedules the header refresh 500 ms out on one shared DelayedTask, with
        // this presenter as the token; slotId is not used.
        debouncer.schedule(this, () -> postRefresh(), 500L, TimeUnit.MILLISECONDS);
    }

    private void onClearCallLogConfirmed(DialogInterface dialog, int which){
        // 埋点：清除通话记录
        Analytics.sendEvent(101460000136L, "clear_cl", null);
        // Uses the contactData current at confirm time, not at the time the dialog was shown;
        // dialog and which are unused.
        getActivity().requestClearCallLog(contactData);
    }

    /**
     * Builds the expand/collapse row: a SwappedPair.State holding the group and whether it is
     * active, wrapped under key 15 and handed to insertItems for that group.
     */
    public final void addSection(int group, boolean active){
        SparseArray<Object> wrapper = new SparseArray<>();
        SwappedPair.State state = new SwappedPair.State();
        state.active = active;
        state.position = group;
        wrapper.put(15, state);

        List<SparseArray<?>> container = new ArrayList<>();
        container.add(wrapper);
        adapter.insertItems(group, container, -1);
    }

    public final void addSpacer(){
        // A divider item under key 9 with no payload, appended at the end.
        SparseArray<Object> wrapper = new SparseArray<>();
        wrapper.put(9, null);

        adapter.addItem(wrapper);
    }

    /**
     * 处理联系人卡片项点击事件（电话号码/联系人/短信）
     */
    public final void onEntryClick(Object item) {
        // Only an EntryTag carries the intent, data id and flash-call flag; anything else is
        // logged and ignored.
        if (!(item instanceof EntryTag)) {
            ContactsLogger.logWarn(TAG, "EntryTag was not used correctly");
            return;
        }
        EntryTag entryTag = (EntryTag)item;
        // 获取操作Intent
        Intent intent = entryTag.getIntent();
        // 获取数据ID
        int dataId = entryTag.getId();
        // 获取是否闪呼邀请
        boolean flashCallInvite = entryTag.isFlashCall();

        ContactsLogger.logError(TAG, "[onClick] intent = " + intent+",dataId = "+dataId);

        // 处理拨号相关逻辑
        if (intent != null) {
            // Either extra may be absent; with no number both dual-SIM checks are skipped.
            String extraSub = intent.getStringExtra("contact_sub_id");
            String number = intent.getStringExtra("this_number");
            if (!TextUtils.isEmpty(number)){
                if (DualSimDialingManager.getInstanceWithFlashCall(flashCallInvite).isCalling(getActivity(), number)){
                    // 电话已拨号，跳过后续逻辑
                    return;
                }
            }
            // 指定了subscription时由双卡拨号处理
            if (!TextUtils.isEmpty(extraSub) && !TextUtils.isEmpty(number)) {
                // When the dual-SIM manager places the call the click ends here; if it returns
                // false, the intent is launched normally below.
                boolean handled =
                        DualSimDialingManager.getInstanceWithFlashCall(flashCallInvite)
                                .callNumber(getActivity(), number, extraSub, contact.getLookupUri());
                if (handled) {
                    return;
                }
            }
        }

        // Rapid repeated clicks are dropped; a null intent still reaches launchIntent, which
        // ignores it.
        if (!ClickGuard.isFastClick()) {
            launchIntent(intent, dataId);
        }
    }

    /**
     * 启动Intent操作
     * @param intent 目标Intent
     * @param dataId 数据源ID
     */
    public final void launchIntent(Intent intent, int dataId) {
        // An id of -2 or a null intent ends the call with nothing launched.
        if (dataId == -2 || intent == null) {
            return;
        }

        Intent intentToStart = intent;

        // Only CALL intents get the second fast-click check and the touch point; the caller's
        // intent object is modified in place, so the extras stay on it.
        if ("android.intent.action.CALL".equals(intentToStart.getAction())) {
            // 无效点击时不发起呼叫
            if (com.torsario.base.utils.ViewUtils.isFastClick()) {
                ContactsLogger.logError(TAG, "[onExpandingEntryClick] Invalid click.");
                return;
            }
            // The last recorded touch point travels to telecom inside the outgoing-call extras
            // bundle.
            if (TouchPointHolder.getInstance().hasTouchPoint()) {
                Bundle b = new Bundle();
                b.putParcelable("touchPoint", TouchPointHolder.getInstance().getTouchPoint());
                intentToStart.putExtra(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, b);
            }
        }

        try {
            // This action is started for a result with request code 0; every other intent goes
            // through CallIntentStarter with a fallback message id.
            if ("com.google.android.apps.tachyon.action.CALL".equals(intentToStart.getAction())) {
                getActivity().startActivityForResult(intentToStart, 0);
            } else {
                CallIntentStarter.startActivity(getActivity(), intentToStart, R.string.activity_not_available, false);
            }
        } catch (SecurityException ex) {
            // 没有启动权限，显示toast提醒
            ContactsLogger.logError(TAG, "QuickContacts does not have permission to launch: " + intentToStart);
            ToastUtil.showToast(R.string.missing_app);
        } catch (ActivityNotFoundException ex) {
            // 找不到目标Activity无法启动，显示toast提醒
            ContactsLogger.logError(TAG, "QuickContacts does not find the activity: " + intentToStart);
            ToastUtil.showToast(R.string.missing_app);
        } catch (Exception ex) {
            // Any other failure is only logged, and the user sees nothing.
            ContactsLogger.logError(TAG, "QuickContacts appear exception: " + ex);
        }
    }

    /**
     * 其实就是detail_activity的宿主
     */
    public final ContactDetailActivity getActivity(){
        // Null once the weak reference is cleared; the cast throws if the context is not a
        // ContactDetailActivity.
        return (ContactDetailActivity) contextRef.get();
    }

    /**
     * 初始化主要内容的视图
     */
    public final void initRecyclerView(View parent){
        recyclerView = parent.findViewById(R.id.contact_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(contextRef.get()));
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).topMargin = DensityUtil.dpToPx(13.0F);

        // The adapter is created here and this presenter becomes its listener, so item clicks
        // reach onItemClick.
        recyclerView.setAdapter(adapter = new DetailAdapter());
        adapter.setListener(this);
        OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
    }

    /**
     * 设置联系人详情标题的布局
     */
    public final void initTitle(View parent){
        titleView = parent.findViewById(R.id.contact_detail_title);
        // Dip units keep the title at 21 dp regardless of the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21.0F);
    }

    public final void initViews(View parent){
        // removeAppBar searches rootView, so rootView must be set before this runs.
        removeAppBar();
        initTitle(parent);
        initRecyclerView(parent);
    }

    public final void registerSimStateListener(){
        SimStateReceive.removeSubListener(simStateListener);
        // Any listener stored by an earlier call is removed before the new lambda is stored and
        // added, so repeated calls leave one registered.
        SimStateReceive.addSubListener(simStateListener = slotId -> onSimStateChanged(slotId));
    }

    public final void removeAppBar() {
        // The app bar must exist under rootView; it is detached from its parent rather than
        // hidden, so it takes no layout space.
        View appBar = rootView.findViewById(R.id.call_detail_appbar);
        ViewGroup parent = (ViewGroup) appBar.getParent();
        parent.removeView(appBar);
    }

    public final void showClearCallLogDialog(){
        String title = getActivity().getString(R.string.clearCallLogConfirmation_title);
        PromptDialog.Builder builder =
                new PromptDialog.Builder(getActivity());
        builder.setMessage(title)
                .setPositiveButton(getActivity().getString(R.string.clear), (dialog, which) -> onClearCallLogConfirmed(dialog, which))
                .setNegativeButton(getActivity().getString(R.string.cancel), null);
        PromptDialog dialog = builder.create();
        dialog.show();
        // The positive button is recoloured only after show(); cancel has no listener and just
        // dismisses.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getActivity().getColor(R.color.os_red_basic_color));
    }

    /**
     * 根据当前SIM卡信息更新联系人号码项的卡槽索引与subscription
     * @param simInfoList 当前SIM卡信息列表
     */
    public final void updateEntryNumbers(List<SimSwitchPopup.SimInfo> simInfoList) {
        if (adapter == null) {
            return;
        }
        // 获取所有数据项
        List<Object> cardData = adapter.collectValues(1);
        if (cardData == null) {
            return;
        }
        boolean changed = false;
        // 在当前SIM卡信息列表中遍历
        for (SimSwitchPopup.SimInfo simInfo : simInfoList) {
            // 在数据列表中遍历
            for (CardData cardVal : ((List<CardData>)(List)cardData)) {
                // 数据项为空时跳过
                if (cardVal == null || cardVal.getDataKind() == null) {
                    continue;
                }
                // 确认数据类型为"vnd.android.cursor.item/phone_v2"
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                        .equals(cardVal.getDataKind().getMimeType())) {
                    // 获取操作意图
                    Intent intent = cardVal.getIntent();
                    String originalNumber = null;
                    if (intent != null){
                        // 获取intent中携带的原始号码
                        originalNumber =
                                intent.getStringExtra("this_number");
                    }
                    // On a raw match the slot and sub id are written only if one differs, and
                    // break then leaves the inner loop, so each SIM updates at most one entry. For
                    // example, a SIM in slot 1 with sub id 3 matching an entry still at slot 0
                    // sets it to 1 and 3 and marks changed, while an entry already at 1 and 3 just
                    // moves on.
                    if (!TextUtils.isEmpty(originalNumber) && simInfo.getNumber().equals(originalNumber)) {
                        if (cardVal.getSimSlot() != simInfo.getSlotIndex()
                                || cardVal.getSubId() != simInfo.getSubIdValue()) {
                            // 更新SIM卡卡槽索引
                            cardVal.setSimSlot(simInfo.getSlotIndex());
                            // 更新卡subscription
                            cardVal.setSubId(simInfo.getSubIdValue());
                            changed = true;
                            break;
                        }
                        continue;
                    }
                    // The E.164 comparison needs the activity for the country ISO.
                    if (getActivity() == null || TextUtils.isEmpty(originalNumber)) {
                        continue;
                    }
                    // 获取当前国家码号，尝试转换成E164号码格式
                    String e164_number =
                            PhoneNumberUtils.formatNumberToE164(originalNumber, GeoUtil.getCurrentCountryIso(getActivity()));
                    // e164格式转换失败时跳过当前项
                    if (TextUtils.isEmpty(e164_number)) {
                        continue;
                    }
                    // 已选号码与数据项相同，卡槽索引或卡subscription不同时，更新卡槽索引与卡subscription
                    if (simInfo.getNumber().equals(e164_number)) {
                        // Same rule as the raw match, but an equal match falls through to the next
                        // entry.
                        if (cardVal.getSimSlot() != simInfo.getSlotIndex()
                                || cardVal.getSubId() != simInfo.getSubIdValue()) {
                            cardVal.setSimSlot(simInfo.getSlotIndex());
                            cardVal.setSubId(simInfo.getSubIdValue());
                            changed = true;
                            break;
                        }
                    }
                }
            }
        }
        // 已选号码列表为空时，清空数据项中的SIM卡相关数据
        if (simInfoList.isEmpty()) {
            for (CardData cardVal : ((List<CardData>)(List)cardData)) {
                // -1 is the unset value; only entries still holding a slot or sub id above it
                // count as a change.
                if (cardVal.getSimSlot() > -1
                        || cardVal.getSubId() > -1) {
                    // 清空卡槽索引
                    cardVal.setSimSlot(-1);
                    // 清空卡subscription
                    cardVal.setSubId(-1);
                    changed = true;
                }
            }
        }
        // 数据项有变更时，通知Adapter页面组件刷新
        if (changed) {
            // One full refresh after all updates, and none when nothing changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 重建明细卡片数据
     * @param contactData 联系人群组数据
     * @param contact 联系人
     * @param canWrite 是否可写
     */
    public final void rebuildEntries(ContactGroupData contactData, Contact contact, boolean canWrite) {
        // 群组数据为空时
        if (contactData == null) {
            return;
        }

        // 获取明细卡片数据
        List<CardData> entries = new ArrayList<>();
        // 根据群组数据生成第三方APP数据项
        entryFactory.flattenInto(
                contactData.thirdGroup,
                entries);
        // 根据群组数据生成消息数据项
        List<CardData> entryList = entryFactory.getMessagingEntries(contactData, false);
        entries.addAll(entryList);
        // 根据群组数据生成联系人姓名控制缓冲区
        List<List<CardData>> proofBuffers = entryFactory.insertNameEntry(contactData, contact, canWrite);
        // 插入联系人姓名控制缓冲区
        entryFactory.flattenInto(
                proofBuffers,
                entries
        );

        entryFactory.extractDuoEntries(entries);

        List<SparseArray<?>> normalContainer = new ArrayList<>();
        List<SparseArray<?>> expendedContainer = new ArrayList<>();

        // 将card数据项按照显示数量分成两级显示，Summary只显示前两项，后面的项作为隐藏项集合以供点击显示全部使用
        for (CardData item : entries) {
            SparseArray<Object> wrapper = new SparseArray<>();
            // For example, with five entries the first two go to normalContainer and the other
            // three to expendedContainer.
            if (normalContainer.size() < 2) {
                wrapper.put(1, item);
                normalContainer.add(wrapper);
            } else {
                wrapper.put(1, item);
                expendedContainer.add(wrapper);
            }
        }

        // 若adapter存在且数据集不为空，将数据加入Adapter
        if (adapter != null && !entries.isEmpty()) {
            // When the adapter is already expanded, hidden entries are inserted too, and
            // setExtraItems still receives them.
            if (adapter.expanded && !expendedContainer.isEmpty()) {
                normalContainer.addAll(expendedContainer);
            }
            // 再Adapter中保留隐藏数据集合的索引
            adapter.setExtraItems(expendedContainer);
            // 插入分组卡片项数据
            adapter.insertItems(1,
                    normalContainer,
                    0);
            // 若隐藏数据集合不为空，插入用于展示和收起隐藏数据的子组件
            if (!expendedContainer.isEmpty()) {
                // Only added when some entries are hidden, carrying the adapter's current expanded
                // state.
                addSection(1, adapter.expanded);
            }
            // 插入分割线
            addSpacer();
        }
        // 若adapter存在，通知数据集更新
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending header refreshes, unregisters the stored SIM listener and cancels the
        // debounce so no refresh runs after teardown; it also releases the action factory and
        // closes the shared SimSubscriptionStore.
        headerPresenter.handler.removeCallbacksAndMessages(null);
        SimStateReceive.removeSubListener(simStateListener);
        entryFactory.release();
        if (debouncer != null){
            debouncer.cancel();
        }
        SimSubscriptionStore.getInstance().close();
    }

    @Override
    public void onContactChanged(Contact contact) {
        this.contact = contact;
        headerPresenter.bindContact(contact);
        // The title is the header presenter's display name for the new contact.
        titleView.setText(headerPresenter.getDisplayName(this.contact));
    }

    /**
     * 显示当前的拨打记录，始终显示'clear'菜单，
     * 记录大于3且未展开时只显示前3条并显示'view all'菜单
     */
    @Override
    public void onSuggestionsLoaded(List<ContactCallLogEntry> callLog, boolean show) {
        // A null or empty log only removes the trailing call-log items.
        if (callLog == null || callLog.isEmpty()) {
            adapter.removeTrailingItems();
        } else {
            // The first record feeds the header's call info.
            if (headerPresenter != null && callLog.get(0) != null) {
                headerPresenter.bindCallInfo(callLog.get(0));
            }
            List<ContactCallLogEntry> temp = new ArrayList<>();

            boolean showAllActive = callLog.size() > 3;
            // Old call-log items go before new ones are added, so repeated loads do not stack.
            adapter.removeTrailingItems();

            // For example, five records with expanded false are cut to the first three, and both a
            // clear row and a view-all row are added; two records set expanded true, so later,
            // longer logs are shown in full.
            if (showAllActive && !expanded){
                for(int i = 0; i < 3; ++i){
                    temp.add(callLog.get(i));
                }
                callLog = temp;
            } else {
                expanded = true;
            }

            SwappedPair swappedPair = new SwappedPair();
            // The clear row is added whenever there are records; the row with left value 2 is
            // added only while the list is cut.
            swappedPair.setLeft(1);

            SparseArray<Object> wrapper = new SparseArray<>();
            wrapper.put(11, swappedPair);
            adapter.addItem(wrapper);

            if (showAllActive && !expanded){
                swappedPair = new SwappedPair();
                swappedPair.setLeft(2);

                wrapper = new SparseArray<>();
                wrapper.put(11, swappedPair);
                adapter.addItem(wrapper);
            }

            List<SparseArray<?>> container = new ArrayList<>();
            for (int i = 0; i < callLog.size(); ++i){
                // 设置索引值
                ContactCallLogEntry entry = callLog.get(i);
                // position is overwritten with the record's display position.
                entry.position = i;
                wrapper = new SparseArray<>();
                wrapper.put(10, entry);
                container.add(wrapper);
            }
            // Records are appended after the action rows, positions 0 up to the shown count minus
            // one.
            adapter.appendItems(container);
        }
    }

    /**
     * 提取当前contactData数据列表中的电话号码信息生成list
     * @return 电话号码String列表
     */
    @Override
    public List<String> getPhoneNumbers() {
        // Never returns null; each missing level yields an empty list.
        List<String> numbers = new ArrayList<>();

        // 若当前contactData数据列表为空直接返回
        if (contactData == null) {
            return numbers;
        }
        // 获取群组数据中的联系项
        Map<String, List<ContactDataItem>> groupedItems = contactData.groupedItems;
        if (groupedItems == null) {
            return numbers;
        }
        // 获取联系人类型为"vnd.android.cursor.item/phone_v2"的联系项
        List<ContactDataItem> list
                = groupedItems.get(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        if (list == null) {
            return numbers;
        }
        // 数据遍历，转换联系项为电话号码项，提取各项数据中的电话号码，并添加到numbers集合中
        for (ContactDataItem item : list) {
            // Other item types in the phone group are skipped.
            if (item instanceof PhoneDataItem) {
                PhoneDataItem row = (PhoneDataItem) item;
                String number = row.getPhoneNumber();
                // 去掉电话号码中的所有空格
                if (!TextUtils.isEmpty(number)) {
                    numbers.add(number.replaceAll(" ", ""));
                }

            }
        }
        return numbers;
    }

    /**
     * 响应SIM卡相关事件
     */
    @Override
    public void onSuggestionEvent(SimSwitchPopup.SimEvent event) {
        //检查SIM卡状态改变事件
        if (event == null) {
            return;
        }

        // 处理SIM卡状态改变
        if (event.kind == 0) {
            updateEntryNumbers((List<SimSwitchPopup.SimInfo>)event.payload);
        } else if (event.kind == 1) {
            // 卡更换
            headerPresenter.updateSimInfo((SimSwitchPopup.SimInfo)event.payload);
        }
    }

    @Override
    public void refreshAll() {
        // Removes the group's entries through the factory first, then rebuilds with canWrite fixed
        // to true.
        entryFactory.removeGroupEntries(contactData);
        rebuildEntries(contactData, contact, true);
    }

    /**
     * 绑定联系人群组的Card数据
     * @param contactData 联系人群组数据
     */
    @Override
    public void onContactLoaded(ContactGroupData contactData) {
        this.contactData = contactData;
        // Entries are not rebuilt here; only the call log is requested, with the current expanded
        // flag.
        getActivity().requestCallLog(contactData, expanded);
    }

    @Override
    public void onStop() {
        // Clears every adapter item if any are present.
        if (adapter.getItemCount() > 0) {
            adapter.clearItems();
        }
    }

    @Override
    public void onPause() {
        if (adapter != null) {
            // Removes the trailing call-log items, then pauses the header presenter.
            adapter.removeTrailingItems();
        }
        headerPresenter.onPause();
    }

    /**
     * 联系人卡片项数据的响应处理.
     * @param view 卡片项视图
     * @param dataKind 包含分组信息
     * @param item 操作Intent或操作对应抽象项
     */
    @Override
    public void onItemClick(View view, int dataKind, Object item) {
        // Kind 1 skips this fast-click check because onEntryClick applies its own. For kind 11 the
        // item must be an Integer: 1 opens the clear dialog and 2 expands.
        if (dataKind == 1) {
            // 联系人明细条目点击事件处理
            onEntryClick(item);
        } else if (!ClickGuard.isFastClick()){
            // 联系人其他明细卡片点击逻辑，重复点击过滤
            if (dataKind == 11) {
                // 点击清除通话记录或查看全部
                if (((Integer) item).intValue() == 1) {
                    showClearCallLogDialog();
                } else if (((Integer) item).intValue() == 2) {
                    // Set before the reload so that the next call-log load shows every record.
                    expanded = true;
                    onContactLoaded(contactData);
                }
            }
        }
    }

    @Override
    public DetailPresenter getPresenter() {
        return headerPresenter;
    }

    @Override
    public void onEntryViewClicked(View view) {

    }

    @Override
    public void onWhatsAppClick(String originalNumber, String format) {

    }

    @Override
    public void onFlashCallClick(String originalNumber) {

    }

    @Override
    public void onListRefreshed(boolean result) {

    }

    @Override
    public void onSaveState(@NonNull Bundle bundle) {

    }

    @Override
    public void onGroupsChanged(List<String> oldGroupNames, List<String> groupNames) {

    }

    @Override
    public void onContactRefresh() {

    }

    /**
     * 刷新头部信息，refreshing为true时重新加载通话记录
     */
    @Override
    public void onRefreshed(boolean refreshing) {
        if (contactData == null) {
            return;
        }
        // true also requests the call log again before the header refresh.
        if (refreshing) {
            onContactLoaded(contactData);
        }
        headerPresenter.refresh();
    }

    @Override
    public void onIdentifyAttached(IdentifyTask newTask) {

    }

    @Override
    public void onRingtoneChanged(Uri delayed_ringtone_uri, Uri delayed_ringtone_uri1) {

    }

    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public void restoreState(Bundle savedState) {

    }

    @Override
    public void scrollToTop() {

    }
}
