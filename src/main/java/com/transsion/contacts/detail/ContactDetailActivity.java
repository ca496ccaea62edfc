/*
 * Hosts the contact detail screen by parsing the launching intent into a lookup URI, an optional
 * number and prioritized and excluded MIME types. It builds either a tablet presenter or a phone
 * view binder and hands both to a ContactDataLoader, whose callbacks (onContactLoaded, onAction,
 * onEntriesUpdated) push results back into the binder. Extra refreshes come from a call-log
 * ContentObserver, EventBus events for blocked numbers, IMS state and SIM switches, and a
 * ContactStateNotifier finish signal. onCreate must build viewBinder and dataLoader before
 * processIntent, restoreState and loadContactData run, since those read both. onDestroy releases
 * them and unregisters the EventBus, call-log and notifier listeners.
 */
package com.transsion.contacts.detail;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.database.ContentObserver;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.window.embedding.SplitInfo;

import com.android.contacts.R;
import com.android.contacts.activities.RequestPermissionsActivity;
import com.android.contacts.model.Contact;
import com.android.contacts.util.ThemeUtils;
import com.torsario.base.main.DialerImsMmTelManager;
import com.transsion.common.TransHubSdkHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BlockNumberEvent;
import unnamed.ContactDataItem;
import unnamed.ContactDataLoader;
import unnamed.ContactDetailListener;
import unnamed.ContactGroupData;
import unnamed.ContactStateNotifier;
import unnamed.StartupInitializer;
import unnamed.ContactsLogger;
import unnamed.DebugFlags;
import unnamed.DelayedTask;
import unnamed.DetailItemListener;
import unnamed.DetailViewBinder;
import unnamed.DialerImsEvent;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.IdentifyTask;
import unnamed.ObserverEvents;
import unnamed.SimSwitchPopup;
import unnamed.ContactCallLogEntry;
import unnamed.ToolbarStyler;
import unnamed.OsSkinUtils;
import unnamed.CallLogPermissions;
import unnamed.Analytics;
import unnamed.DimenUtils;
import unnamed.ContactCardPresenter;
import unnamed.AegisSettings;
import unnamed.AppLogger;
import unnamed.FavoriteToast;
import com.syteno.baselib.utils.ToastUtil;
import unnamed.SimSubscriptionStore;

/**
 * Displays the details of a specific contact.
 * 联系人详情入口
 */
public class ContactDetailActivity extends ContactDetailHelperActivity implements ContactDetailListener, Observer {

    public static final String TAG = ContactDetailActivity.class.getSimpleName();

    public String prioritizedMimeType; // 需要着重展示的数据类型
    public Uri lookupUri;
    public String number; // 初始可能号码
    public String[] excludedMimeTypes; // 排除展示的类型

    public final int maxCount = 10;

    public final int defaultSource = 0;
    /**
     * Stays -1 when the intent has no "source" extra; onSaveInstanceState writes source and number
     * only when this is above -1.
     */
    public int source = -1;

    /**
     * Makes the favorite toast in onContactLoaded appear only on the first load for this activity
     * instance, not on every reload.
     */
    public boolean contactLoaded = false;
    /**
     * Set by onAction when new grouped data arrives; the next onEntriesUpdated clears it and does
     * one full stop-and-refresh of the binder before showing call-log entries.
     */
    public boolean needsRefresh = false;
    /**
     * True between onResume and onPause; onSplitInfoChange forwards split changes to the binder
     * only while it is set.
     */
    public boolean resumed = false;
    /**
     * Lets onResume register the call-log observer late, once both permissions are granted, and
     * lets onDestroy unregister it only when it was actually registered.
     */
    public boolean observerRegistered = false;

    public boolean isTabletMode;
    public DetailItemListener viewBinder;
    /**
     * callLogObserver reaches the binder through this weak handle instead of the strong viewBinder
     * field, which onDestroy sets to null.
     */
    public WeakReference<DetailItemListener> binderRef;
    public ContactDataLoader dataLoader;

    // 监听通话记录
    public final ContentObserver callLogObserver =
            new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    // The observer's Handler is created while the activity is constructed, so
                    // onChange is delivered on that thread's looper.
                    super.onChange(selfChange);
                    AppLogger.logDebug(TAG, "update calllog for detail");
                    if (binderRef != null && binderRef.get() != null) {
                        binderRef.get().onRefreshed(true);
                    }
                }
            };

    /**
     * Created lazily by scheduleRefresh; onDestroy cancels it and sets it back to null.
     */
    public DelayedTask delayedTaskRunner;
    /**
     * The same token object is passed with every scheduled refresh.
     */
    public final Object delayedTaskToken = new Object();

    private void refreshViewBinder() {
        if (viewBinder != null) {
            viewBinder.onRefreshed(false);
        }
    }

    /**
     * Hands the binder refresh to the UI thread, because the callback runs on whatever thread
     * DelayedTask uses.
     */
    private void refreshOnUiThread() {
        runOnUiThread(this::refreshViewBinder);
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Called in onCreate before the toolbar and binder exist; it drops every fragment the manager
     * holds in one transaction and skips null entries.
     */
    public final void removeAllFragments() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * Each call asks for a binder refresh 200 ms later, run through refreshOnUiThread with
     * onRefreshed(false).
     */
    public final void scheduleRefresh() {
        if (delayedTaskRunner == null) {
            delayedTaskRunner = new DelayedTask();
        }
        delayedTaskRunner
                .schedule(delayedTaskToken, this::refreshOnUiThread, 200L, TimeUnit.MILLISECONDS);
    }

    public final void setupToolbar() {
        ViewGroup rootLayout = findViewById(R.id.root);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        if (getSupportActionBar() != null) {
            // The value 16 with mask 18 turns the custom view on and the home icon off, leaving
            // every other display flag unchanged.
            getSupportActionBar().setDisplayOptions(16, 18);
            if (DebugFlags.hideHomeAsUp) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // Inflated against the root only for layout parameters and not attached; setCustomView
            // attaches it to the action bar.
            View v = LayoutInflater.from(this)
                    .inflate(R.layout.contact_detail_action_bar, rootLayout, false);
            getSupportActionBar().setCustomView(v);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.hideOverflowMenu();
        toolbar.setNavigationContentDescription(getString(R.string.back_description));

        // 顶部toolBar 的样式
        ToolbarStyler.apply(toolbar);

        // 适配大屏
        if (isTabletMode) {
            // In tablet mode the horizontal padding is removed, and the toolbar's first child,
            // when it is an ImageView, is centered and sized to 57 by 60 dp.
            toolbar.setPadding(0, toolbar.getPaddingTop(), 0, toolbar.getPaddingBottom());
            View view = toolbar.getChildAt(0);
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.getLayoutParams().width = DensityUtil.dpToPx(57.0f);
                view.getLayoutParams().height = DensityUtil.dpToPx(60.0f);
            }
        }
    }

    /**
     * Runs only with an intent, Aegis enabled, a binder, an encoded lookup URI and a non-empty
     * number. An optional "aegis_params" parcelable is copied into the binder's existing identify
     * task, and then a new IdentifyTask is attached.
     */
    public final void applyIntentCallData() {
        if (getIntent() == null || !AegisSettings.getInstance().isEnabled()) {
            return;
        }
        if (viewBinder == null || !isEncodedLookupUri() || TextUtils.isEmpty(this.number)) {
            return;
        }
        Bundle aegisBundle = getIntent().getBundleExtra("aegis_bundle");
        if (aegisBundle != null && viewBinder.getIdentifyTask() != null) {
            viewBinder.getIdentifyTask().result = aegisBundle.getParcelable("aegis_params");
        }

        // 获取通话信息
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("call_data");
        // The "call_data" list is read positionally: index 0 is the call type, 1 the duration, 2
        // the date. A missing list or one with fewer than three entries leaves all three at 0, and
        // a non-numeric entry throws NumberFormatException here.
        int callType = 0;
        long duration = 0L;
        long date = 0L;
        if (stringArrayListExtra != null && stringArrayListExtra.size() >= 3) {
            callType = Integer.parseInt(stringArrayListExtra.get(0));
            duration = Long.parseLong(stringArrayListExtra.get(1));
            date = Long.parseLong(stringArrayListExtra.get(2));
        }
        viewBinder.onIdentifyAttached(new IdentifyTask(this.number, callType, duration, date));
    }

    /**
     * True only when the URI's last path segment is literally "encoded", for example
     * .../lookup/encoded; such URIs drive the number-based lookup in onStart and the identify
     * data.
     */
    public boolean isEncodedLookupUri() {
        return lookupUri != null && "encoded".equals(lookupUri.getLastPathSegment());
    }

    /**
     * Only the first binder number is kept; an empty list or a non-encoded URI leaves number
     * unchanged.
     */
    public final void updateNumberFromList(List<String> lst) {
        if (isEncodedLookupUri() && lst.size() > 0) {
            number = lst.get(0); // 只使用第一个号码
        }
    }

    /**
     * A null intent or the "splitCompleted" action closes the screen. A URI with the "contacts"
     * authority is converted to a lookup URI through its raw contact id, and if that conversion
     * yields null, the null check below finishes the activity.
     */
    public final void processIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        if ("splitCompleted".equals(intent.getAction())) {
            ToastUtil.showToast(R.string.contactUnlinkedToast);
            finish();
            return;
        }

        Uri uri = intent.getData();
        ContactsLogger.logDebug(TAG, "The original uri from intent: " + uri);
        if (intent.getBooleanExtra("contact_edited", false)) {
            // Result code 4 is set when the caller flags an edit; onActivityResult can later
            // replace it, since it calls setResult with every returned code.
            setResult(4);
        }

        // 针对旧版本的逻辑兼容
        if (uri != null && "contacts".equals(uri.getAuthority())) {
            long contactId = ContentUris.parseId(uri);
            uri = ContactsContract.RawContacts.getContactLookupUri(getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contactId));
            ContactsLogger.logDebug(TAG, "The uri from old version: " + uri);
        }

        prioritizedMimeType = intent.getStringExtra(ContactsContract.QuickContact.EXTRA_PRIORITIZED_MIMETYPE);
        if (uri == null) {
            ContactsLogger.logWarn(TAG, "[processIntent]lookupUri is null,return!");
            finish();
            return;
        }
        // source and number are read from getIntent(), not the parameter, so onNewIntent calls
        // setIntent before this method to keep them in step.
        this.source = getIntent().getIntExtra("source", -1);
        this.number = getIntent().getStringExtra("number");
        this.lookupUri = uri;
        this.excludedMimeTypes = intent.getStringArrayExtra("android.provider.extra.EXCLUDE_MIMES");
        ContactsLogger.logDebug(TAG, "uri ::" + uri);
    }

    @SuppressLint("UnsafeOptInUsageWarning")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockNumberEvent(BlockNumberEvent event) {
        // Block events are not applied at once; each one schedules the delayed binder refresh.
        scheduleRefresh();
    }

    /**
     * Called from onCreate and again from onNewIntent after processIntent has refreshed the fields
     * it reads.
     */
    public void loadContactData() {
        applyIntentCallData();
        dataLoader.load(prioritizedMimeType, excludedMimeTypes, viewBinder);
        dataLoader.setLookupUri(this.lookupUri);
    }

    /**
     * The phone group only decides whether to query; the numbers themselves come from the binder.
     * With no phone group or no numbers, onEntriesUpdated still runs with null, so the binder
     * always gets a call-log callback.
     */
    public void requestCallLog(ContactGroupData contactGroupData, boolean isSim) {
        if (contactGroupData == null || viewBinder == null) {
            ContactsLogger.logError(TAG, "requestCallLog: cp2DataCardModel is " + contactGroupData
                    + ", mContactDetailViewBinder is" + viewBinder);
            return;
        }

        // Null group data or a missing binder only logs an error and returns, so no call-log
        // callback follows.
        List<ContactDataItem> phones =
                (List<ContactDataItem>) contactGroupData.groupedItems.get(Phone.CONTENT_ITEM_TYPE);
        if (phones == null) {
            onEntriesUpdated(null, isSim);
            return;
        }
        List<String> lst = this.viewBinder.getPhoneNumbers();
        updateNumberFromList(lst);
        if (lst.size() > 0) {
            this.dataLoader.requestCallLog(lst, isSim);
        } else {
            onEntriesUpdated(null, isSim);
        }
    }

    /**
     * Asks the loader to clear call log once per binder number, skipping empty ones; without a
     * phone group nothing is cleared.
     */
    public void requestClearCallLog(ContactGroupData contactGroupData) {

        if (contactGroupData == null || viewBinder == null) {
            ContactsLogger.logError(TAG, "requestClearCallLog: cp2DataCardModel is " + contactGroupData
                    + ", mContactDetailViewBinder is" + viewBinder);
            return;
        }

        List<ContactDataItem> phones =
                (List<ContactDataItem>) contactGroupData.groupedItems.get(Phone.CONTENT_ITEM_TYPE);
        if (phones == null) {
            return;
        }

        for (String number : viewBinder.getPhoneNumbers()) {
            if (TextUtils.isEmpty(number)) {
                continue;
            }
            dataLoader.clearCallLog(number);
        }
    }

    /**
     * A null contact is ignored. Otherwise lookupUri is replaced by the loaded contact's URI, so
     * later ringtone changes and saved state use the current one.
     */
    @Override
    public void onContactLoaded(Contact contact) {
        if (contact == null) {
            return;
        }
        lookupUri = contact.getLookupUri(); // 刷新lookupUri
        viewBinder.onContactChanged(contact);
        if (!contactLoaded) {
            contactLoaded = true;
            FavoriteToast.showToast(this, contact.getStarred());
        }
        if (!isFinishing()) {
            isDestroyed();
        }
    }

    /**
     * Does nothing without a bundle. number keeps its current value when the bundle lacks it,
     * because onSaveInstanceState stores it only when source > -1. lookup_uri replaces the current URI
     * only when present.
     */
    public final void restoreState(Bundle inState) {
        if (inState == null) {
            return;
        }
        // Runs after processIntent in onCreate, so saved values override those parsed from the
        // intent; source falls back to -1 when the bundle has none.
        viewBinder.restoreState(inState);
        this.source = inState.getInt("source", -1);
        this.number = inState.getString("number", this.number);
        Uri uri = inState.getParcelable("lookup_uri");
        if (uri != null) {
            this.lookupUri = uri;
        }
    }

    /**
     * The first entry's maxProgress reaches the binder only for an encoded URI and a non-null
     * first entry. The pending full refresh from onAction runs before the entries, which may be
     * null, are handed on.
     */
    @Override
    public void onEntriesUpdated(List<ContactCallLogEntry> callLog, boolean theSame) {
        if (viewBinder == null) {
            ContactsLogger.logError(TAG, "updateCallLog: mContactDetailViewBinder is null!");
            return;
        }
        ContactsLogger.logInfo(TAG, "updateCallLog: ");

        if (callLog != null && !callLog.isEmpty() && callLog.get(0) != null && isEncodedLookupUri()) {
            viewBinder.onPageChanged(callLog.get(0).maxProgress);
        }

        if (needsRefresh) {
            needsRefresh = false;
            this.viewBinder.onStop();
            this.viewBinder.refreshAll();

        }
        viewBinder.onSuggestionsLoaded(callLog, theSame);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDialerImsEventBus(DialerImsEvent og) {
        boolean enabled = og.isEnabled();
        if (viewBinder != null) {
            viewBinder.onListRefreshed(enabled);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(SimSwitchPopup.SimEvent simEvent) {
        if (viewBinder == null) {
            ContactsLogger.logError(TAG, "getEventBus: mContactDetailViewBinder is null");
            return;
        }
        viewBinder.onSuggestionEvent(simEvent);
    }

    @Override
    public void setLoading(boolean loading) {
        if (viewBinder != null) {
            viewBinder.onContactRefresh();
        }
    }

    @Override
    public void onAction(ContactGroupData contactGroupData) {
        Log.e(TAG, "updateBody: ");
        if (contactGroupData == null || contactGroupData.groupedItems == null) {
            return;
        }
        if (this.viewBinder == null) {

            return;
        }
        this.needsRefresh = true; // 后续需要刷新
        this.viewBinder.onContactLoaded(contactGroupData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContactsLogger
                .logDebug(TAG, "[onActivityResult] requestCode = " + requestCode + ", resultCode = "
                        + resultCode + ", data = " + data);

        // Only request 1 with result 2 or 3 closes the screen. For example, request 1 returning 3
        // finishes, while request 1 returning 0 does not; either way the code is passed to the
        // caller by setResult.
        boolean finish = false;
        if (requestCode == 1) {
            if (resultCode == 3 || resultCode == 2) {
                finish = true;
            }
        }
        setResult(resultCode);

        if (finish) {
            finish();

        } else if (requestCode == 4 && data != null) {
            // 设置手机铃声
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (viewBinder != null) {
                viewBinder.onRingtoneChanged(uri, lookupUri);
            }

        } else if (requestCode == 5) {
            // 恢复背景透明度
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.alpha = 1.0f;
            getWindow().setAttributes(layoutParams);
            if (data == null) {
                return;
            }
            // 移动联系人到分组
            ArrayList<String> groupNames = data.getStringArrayListExtra("key_list_group_name");
            ArrayList<String> groupIds =
                    data.getStringArrayListExtra("key_list_group_id");
            if (viewBinder != null) {
                viewBinder.onGroupsChanged(groupNames, groupIds);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The skin theme is set before super.onCreate and setContentView so it applies to the
        // inflated layout.
        setTheme();
        super.onCreate(savedInstanceState);
        ContactsLogger.logInfo(TAG, "onCreate: start.");

        TransHubSdkHelper.getInstance(this);

        isTabletMode = DebugFlags.isTabletMode(this);
        setContentView(R.layout.contact_activity_detail);

        ThemeUtils.applyActivityTheme(this);

        StartupInitializer.init();
        removeAllFragments();
        setupToolbar();

        // 视图组件管理
        this.viewBinder = isTabletMode
                ? new ContactCardPresenter(this)
                : new DetailViewBinder(this);
        this.binderRef = new WeakReference<>(this.viewBinder);
        this.dataLoader = new ContactDataLoader(this);
        SimSubscriptionStore.getInstance().setContext(getApplicationContext());

        // 参数解析，包括savedInstanceState
        processIntent(getIntent());
        restoreState(savedInstanceState);
        RequestPermissionsActivity.startPermissionActivityIfNeeded(this);

        // 加载contactData
        loadContactData();
        Analytics.sendEvent(101460000089L, "call_show", null);

        DialerImsMmTelManager.InstanceHolder.getInstance();

        int previousType = getIntent().getIntExtra("previous_screen_type", 0);
        // Only on a fresh start, not a recreation, and when the previous screen type is not 9, the
        // stack clearing is posted to the toolbar's queue so it runs after onCreate returns.
        if (savedInstanceState == null && previousType != 9) {
            findViewById(R.id.toolbar).post(() -> clearActivityStack(this));
        }

        EventBus.getDefault().register(this);

        // Registration needs both read and write call-log permission; without them onResume
        // retries on every resume.
        if (CallLogPermissions.hasPermission(this, android.Manifest.permission.READ_CALL_LOG)
                && CallLogPermissions.hasPermission(this, android.Manifest.permission.WRITE_CALL_LOG)) {
            // 注册通话事件监听
            this.getContentResolver()
                    .registerContentObserver(CallLog.Calls.CONTENT_URI, true, this.callLogObserver);
            this.observerRegistered = true;
        }
        // 接收关闭activity的消息
        ContactStateNotifier.getInstance().addObserver(this);
        ContactsLogger.logInfo(TAG, "onCreate: end.");
    }

    @Override
    public void onDestroy() {
        // After this, viewBinder and dataLoader are null, so callbacks that check the binder for
        // null return early.
        super.onDestroy();
        viewBinder.onDestroy();
        viewBinder = null;
        dataLoader.release();
        dataLoader = null;
        EventBus.getDefault().unregister(this);
        DelayedTask delayedTask = delayedTaskRunner;
        if (delayedTask != null) {
            delayedTask.cancel();
            delayedTaskRunner = null;
        }
        if (observerRegistered) {
            getContentResolver().unregisterContentObserver(this.callLogObserver);
            observerRegistered = false;
        }
        ContactStateNotifier.getInstance().deleteObserver(this);
        ImageLoader.getInstance(this).setPaused(false);
    }

    @Override
    public void onNewIntent(Intent intent) {

        // The new intent is stored before parsing because processIntent reads some extras from
        // getIntent(); the data is then loaded again.
        super.onNewIntent(intent);
        setIntent(intent); // 更新intent
        processIntent(intent);
        loadContactData(); // 重新加载业务与数据
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinder.onRefreshed(true);
        this.resumed = true;

        // This catches permissions granted after onCreate, for example from the permission
        // activity started there.
        if (!this.observerRegistered
                && CallLogPermissions.hasPermission(this, android.Manifest.permission.READ_CALL_LOG)
                && CallLogPermissions.hasPermission(this, android.Manifest.permission.WRITE_CALL_LOG)) {
            // 补充注册通话记录监听
            getContentResolver()
                    .registerContentObserver(CallLog.Calls.CONTENT_URI, true, this.callLogObserver);
            observerRegistered = true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinder.onSaveState(outState);
        // number is saved only together with a valid source, which is why restoreState keeps the
        // current number when the key is missing.
        if (this.source > -1) {
            outState.putInt("source", source);
            outState.putString("number", number);
        }
        if (this.lookupUri != null) {
            outState.putParcelable("lookup_uri", lookupUri);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onSplitInfoChange(boolean splitInfoListNotEmpty, List<SplitInfo> splitInfo) {
        super.onSplitInfoChange(splitInfoListNotEmpty, splitInfo);
        // Outside multi-window the up button is always shown; in multi-window it is shown only
        // when no split is active.
        if (getSupportActionBar() != null) {
            if (!isInMultiWindowMode()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(!splitInfoListNotEmpty);
            }
        }
        if (this.viewBinder == null || !this.resumed) {
            return;
        }
        viewBinder.onSplitChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isTabletMode) {
            return;
        }
        // Only in phone mode, and on every start, an encoded URI with a number starts a fresh
        // number lookup.
        if (this.isEncodedLookupUri() && !TextUtils.isEmpty(this.number)) {
            dataLoader.startLookup(this.number);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop scrolls the detail list back to the top.
        viewBinder.scrollToTop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup rootLayout = findViewById(R.id.root);
            // On focus gain the root gets a 10 dp bottom margin on large screens and 0 otherwise,
            // but only when its parameters are FrameLayout ones.
            boolean isTabletLayout = DebugFlags.isLargeScreen(this);
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) params;
                marginLayoutParams.bottomMargin = DensityUtil.dpToPx(isTabletLayout ? 10.0f : 0.0f);
                rootLayout.setLayoutParams(marginLayoutParams);
            }
        }
    }

    public final void setTheme() {
        // Picks one of three QuickContact styles through OsSkinUtils, then applies the activity
        // theme.
        OsSkinUtils.applyTheme(this, R.style.Theme_QuickContact_Hios,
                R.style.Theme_QuickContact_Xos, R.style.Theme_QuickContact_Itel, false);
        ThemeUtils.applyActivityTheme(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an Integer equal to FINISH_EVENT closes the screen, and not when it is already
        // finishing or destroyed.
        if (!(arg instanceof Integer)) {
            return;
        }
        int event = (int) arg;
        boolean close = event == ObserverEvents.FINISH_EVENT;
        if (close && !isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    @Override
    public boolean isContactListActivity() {
        return false;
    }

    @Override
    public boolean needSplitListener() {
        return true;
    }

}
