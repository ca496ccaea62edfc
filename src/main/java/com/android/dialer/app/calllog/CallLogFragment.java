/*
 * Shows the call log in a RecyclerView and keeps it current. CallLogQuery fetches a cursor
 * filtered by filterType and dateLimit, and onCallsFetched swaps it into the CallLogAdapter; the
 * empty view, the tab bar and the list padding then follow whether rows came back. A main-thread
 * handler re-runs refreshData on each minute boundary while the fragment is resumed. refreshData
 * runs a new query only when dataRefreshRequired is set; otherwise it just rebinds rows. A
 * multi-select mode, driven through MainViewModel, animates the collapsing toolbar between its
 * title and the select-all and cancel controls, and deletes the chosen calls.
 */
package com.android.dialer.app.calllog;

import unnamed.EmptyViewConfigs;
import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.CallLog.Calls;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.PathInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.app.voicemail.VoicemailPlaybackPresenter;
import com.android.dialer.binary.common.DialerApplication;
import com.android.dialer.main.impl.MainActivity;
import com.android.dialer.searchfragment.list.SearchListController;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;
import com.syteno.baselib.lang.LangInfo;
import com.syteno.baselib.lang.LanguageManager;
import com.syteno.baselib.utils.Executors;
import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;
import com.torsario.base.location.CountryDetector;
import com.torsario.base.main.SimStateReceive;
import com.torsario.base.utils.Assert;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.utils.ViewUtils;
import com.torsario.base.widget.CheckBoxLayout;
import com.torsario.base.widget.EmptyContentView;
import com.torsario.fullorlite.utils.LottieEmptyComponent;
import com.sytatro.OSV8.OS8_6.CallLogTabLayout;
import com.sytatro.osOldFeature.settings.FlashCallSettingActivity;
import com.sytatro.osOldFeature.settings.NewDialerSettingsActivity;
import com.trans.phone.extuitls.util.PermissionUtils;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.effectengine.bounceeffect.IOverScrollDecor;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.livecaption.models.ModelManager;
import com.transsion.widgetslib.dialog.LoadingDialog;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.util.search.SearchAnimManager;
import com.transsion.widgetslib.view.BadgeView;
import com.transsion.widgetslib.widget.tablayout.TabLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.LogUtil;
import unnamed.JankMonitorHelper;
import unnamed.CallAccountCache;
import unnamed.IntentFactory;
import unnamed.PresenterFactory;
import unnamed.Logger;
import unnamed.CallLogUpdater;
import unnamed.LayoutOverrides;
import unnamed.PopTipUtils;
import unnamed.MmkvStore;
import unnamed.TipPopupHelper;
import unnamed.EmptyViewConfig;
import unnamed.ContactsStatus;
import unnamed.FlagHolder;
import unnamed.CallLogLoader;
import unnamed.CallLogRequest;
import unnamed.CallDetailListener;
import unnamed.DebugFlags;
import unnamed.CollapsingToolbarStyler;
import unnamed.CallTriggerLogger;
import unnamed.CallLogCacheProvider;
import unnamed.AppBarHelper;
import unnamed.CallLogAdapterFactory;
import unnamed.RecyclerViewHelper;
import unnamed.CallLogQuery;
import unnamed.ExpirableCacheHeadlessFragment;
import unnamed.AnimationConstants;
import unnamed.ThemeResolver;
import unnamed.MainViewModel;
import unnamed.Analytics;
import unnamed.PackageUtils;
import unnamed.AdapterFactoryProvider;
import unnamed.SettingsChangedEvent;
import unnamed.EmptyViewHost;
import unnamed.AppInfo;
import unnamed.DensityUtil;
import unnamed.TitleFormatter;

/**
 * Displays a list of call log entries. To filter for a particular kind of call (all, missed or
 * voicemails), specify it in the constructor.
 */
public class CallLogFragment extends Fragment
    implements CallLogQuery.Listener,
        CallLogAdapter.CallLogChangeListener,
        EmptyContentView.OnEmptyViewActionButtonClickedListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        RecyclerView.OnItemTouchListener,
        CallLogListItemViewHolder.CallLogItemActionListener,
        View.OnClickListener,
        CallDetailListener
       {

    /**
     * Select-all control in the app bar. It stays null until getSelectAllLayout inflates its
     * ViewStub, so most paths check it for null or go through that getter.
     */
    public CheckBoxLayout selectAllLayout;
    public ImageView cancelView;
    /**
     * Latest scroll state, copied by the first scroll listener. With rows present,
     * checkFlingVelocity hides the dialpad only while this is not idle.
     */
    public int scrollState;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * Set the first time the over-scroll offset goes positive, so the dialpad is hidden once per
     * pull. Cleared only when the offset comes back to exactly zero.
     */
    public boolean overscrolled;
    public LoadingDialog deletingDialog;
    /**
     * Built lazily on the first denial in onEmptyViewActionButtonClicked and then reused.
     * Dismissed on configuration change and in onStop.
     */
    public PromptDialog permissionDialog;

    public View rootView;
    public MainViewModel viewModel;
    /**
     * Becomes true once a fetch returns rows while the tab bar exists. An empty missed-calls
     * result then keeps the tab bar visible so the user can switch back to All. Saved across
     * recreation.
     */
    public boolean callAllHaveData = false;
    public BadgeView aiBadge;
    /**
     * Guards updateAiBadge against adding a second badge to the toolbar. The multi-select observer
     * also reads it to decide whether initAiModel should run again.
     */
    public boolean badgeAdded = false;
    public View settingView;
    public View searchView;
    /**
     * Non-null means the tips popup was already created. refreshAiTips and showAiTipsPopup test it
     * for null so the popup is shown at most once per fragment.
     */
    public PopupWindow aiTipsPopup;


    /** Implemented by the host to show or hide the dialpad. */
    public interface DialpadVisibility {
        void hide();
        void show();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
        /**
         * These equal View.GONE and View.VISIBLE, so a ViewState value can be compared with the
         * framework constants.
         */
        int GONE = 8;
        int VISIBLE = 0;
    }

    public final String tag = "CallLogFragment";

    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the fragment. onCallsFetched uses it to post the deferred scroll to the top.
     */
    public final Handler mainHandler=new Handler();

    /**
     * Defaults to all call types (-1) with the first query capped at 10 rows. onCallsFetched lifts
     * the cap after the first non-empty result.
     */
    public CallLogFragment() {
        this(-1, 10);
    }

    @SuppressLint("ValidFragment")
    public CallLogFragment(int filterType, int logLimit) {
        // A dateLimit of 0L is what fetchCalls then passes to the query unless a saved state
        // overrides it.
        this(filterType, logLimit, 0L);
    }

    @SuppressLint("ValidFragment")
    public CallLogFragment(int filterType, int logLimit, long dateLimit) {
        // These three values are written to the saved state and read back in onCreate, so they
        // survive recreation when the framework rebuilds the fragment with the no-argument
        // constructor.
        this.filterType = filterType;
        this.logLimit = logLimit;
        this.dateLimit = dateLimit;
    }

    /**
     * This is the only message code the handler accepts. Any other code throws.
     */
    private static final int EVENT_UPDATE_DISPLAY = 1;

    @SuppressLint("HandlerLeak")
    public final Handler eventHandler =
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case EVENT_UPDATE_DISPLAY:
                        LogUtil.e(CallLogFragment.class.getSimpleName(),"EVENT_UPDATE_DISPLAY message event");
                        // Each tick refreshes the list and then queues the next tick, so the
                        // updates form a chain that stops only when the message is removed.
                        refreshData();
                        /*
                         * Update the display every minute, adjusting the amount of time until the next update
                         * so that it happens exactly on the minute
                         */
                        scheduleMinuteUpdate();
                        LogUtil.e(tag,"message finished");
                        break;
                    default:
                        // Fails fast on any message that is not the minute update.
                        throw Assert.createIllegalStateFailException("Invalid message: " + msg);
                }
            }
        };

    public final void scheduleMinuteUpdate(){
        // The hasMessages check keeps the queue at one pending update. loadCallLogData and the
        // handler both call this method, and without the check they would stack duplicate ticks.
        if (!eventHandler.hasMessages(EVENT_UPDATE_DISPLAY)) {
            // The delay is the time left until the next whole minute. Example: if the current time
            // mod 60000 is 45200 ms, the delay is 14800 ms, and the refresh lands on the minute.
            long nextMinuteDelay =
                DateUtils.MINUTE_IN_MILLIS - System.currentTimeMillis() % DateUtils.MINUTE_IN_MILLIS;
            eventHandler.sendEmptyMessageDelayed(EVENT_UPDATE_DISPLAY, nextMinuteDelay);
        }
    }

    public final void cancelDisplayUpdate() {
        // Called from onPause, which breaks the chain of minute updates until onResume reschedules
        // it.
        eventHandler.removeMessages(EVENT_UPDATE_DISPLAY);
    }

    /**
     * Stored in the saved state. It is refreshed on each loadCallLogData from the phone permission
     * group.
     */
    public boolean hasCallLogPermission;

    /**
     * When true, the next refreshData runs a full query; when false, it only rebinds existing
     * rows. onCreate, permission grants and the sticky update event set it, and refreshData clears
     * it after use.
     */
    public boolean dataRefreshRequired;

    /** Requests updates to the data to be shown. */
    public final void loadCallLogData() {
        if(!isAdded()){
            return;
        }
        hasCallLogPermission = PermissionUtils.isGranted("android.permission-group.PHONE");
        if (hasCallLogPermission) {
            dataRefreshRequired=true;
        }
        // Arms receiveStickyUpdateContactEvent so that the next update event causes a single extra
        // refresh.
        needsRefresh = true;
        refreshData();
        updateEmptyText(filterType);
        // In flip mode an empty adapter shows the empty view through showEmptyView. That call
        // skips the dialpad check that setEmptyViewState applies outside two-pane mode.
        if(DebugFlags.isFlipMode(getActivity())&&adapter!=null&&adapter.getItemCount()==0){
            showEmptyView(ViewState.VISIBLE);
        }
        if (adapter != null) {
            // Resets the trigger logger and rebinds the adapter to this fragment before it
            // re-reads permissions, so the next bind sees the current state.
            CallTriggerLogger.reset();
            adapter.setActiveFragment(this);
            adapter.refreshPermissionState();
        }
        scheduleMinuteUpdate();
        hideAiBadge();
    }

    /**
     * Start time of the latest query; onCallsFetched logs the elapsed load time against it. It
     * stays null until the first fetch.
     */
    public Long fetchStartTime;

    /**
     * clearTempoData is true for tab switches, which must load even mid-scroll. Calls from
     * onCallLogChanged pass false and are dropped while the list is moving. The loader cache is
     * cleared before every query so rows are rebuilt from the new cursor.
     */
    public void fetchCalls(boolean clearTempoData) {
        if (!clearTempoData && recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            LogUtil.e(CallLogFragment.class.getSimpleName(), "recycler view is scrolling, do not fetchCalls");
            return;
        }
        callLogLoader.clearCache();
        // A limit of 10 marks the short first query. After the first non-empty result,
        // onCallsFetched raises it to -1.
        if(callLogQuery.getLogLimit() == 10){
            Logger.e("CallLogFragment","fetchCalls --> during quickStart ");
        }
        fetchStartTime = System.currentTimeMillis();
        callLogQuery.fetchCalls(filterType, dateLimit);
    }

    @Override
    public boolean isInSelectionMode() {
        return selectionMode;
    }

    @Override
    public void onSelectionStarted(int position) {
        enterSelectMode(1);
    }

    public final void enterSelectMode(int selectCount) {
        // Flip mode has no multi-select, so this does nothing there. invalidateOptionsMenu lets
        // the menu redraw, and the mode is shared through MainViewModel.
        if (getActivity() != null && !DebugFlags.isFlipMode(getActivity())) {
            selectionMode = true;
            getActivity().invalidateOptionsMenu();
            updateSelectText(selectCount);
            viewModel.setSelectionMode(selectionMode);
        }
    }

    /**
     * Once the user has selected a number and placed or canceled a secondary action on it, we should
     * exit the selection mode. So that user doesn't have to exit selection mode by themselves
     */
    public void exitSelectMode() {

        // Mirrors enterSelectMode's guard, so in flip mode the selection is never cleared here.
        // The work happens only when a selection is active.
        if(getActivity()==null||DebugFlags.isFlipMode(getActivity())){
            return;
        }
        if (selectionMode) {
            selectionMode = false;
            getActivity().invalidateOptionsMenu();
            adapter.notifyDataSetChanged();
            adapter.clearSelection();
            viewModel.setSelectionMode(selectionMode);
        }
    }

    public void onClearLogClicked() {
        showClearLogDialog();
    }

    public void deleteSelectedCalls() {
        // The progress dialog appears only when rows are selected. Either the delete-task
        // callbacks or dismissDeleteProgress (through the "delete_recent_finish" event) closes it.
        if (adapter.getSelectedCount() > 0) {
            deletingDialog=new LoadingDialog(getActivity());
            deletingDialog.setMessage(R.string.deleting_call_log);
            deleteProgressDialog = deletingDialog.show();
        }

        // The task path runs only when select-all is checked on the All tab. It deletes on a
        // background thread through CallLogDeleteTask. If there is no context, that delete is
        // skipped.
        if (selectAllLayout.isChecked()&&tabType== CallLogTabLayout.ALL_CALL_TYPE){

            if(getContext()!=null){
                ThreadUtils.execute(new CallLogDeleteTask(getContext(),new CallLogDeleteTask.Listener(){

                    @Override
                    public void onDeleteSuccess(){
                        if (deleteProgressDialog != null) {
                            deleteProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDeleteStart(){
                        if (deleteProgressDialog != null) {
                            deleteProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDeleteFinish(){
                        if (deleteProgressDialog != null) {
                            deleteProgressDialog.dismiss();
                        }
                    }
                }));
            }

        }else{
            // Every other case deletes only the selected rows, using the where clause the adapter
            // builds from its selection.
            callLogQuery.deleteCalls(adapter.buildSelectionWhereClause());
        }

        if (recyclerView != null) {
            // fetchCalls(false) and onCallsFetched both back off while the list scrolls. Stopping
            // any fling first lets the reload that follows the delete be applied.
            recyclerView.stopScroll();
        }

        // Tells the shared updater and the dialpad, through EventBus, that the call history
        // changed, then leaves selection mode.
        CallLogUpdater.getInstance().update(getContext());
        EventBus.getDefault().post("update_dialpad_outgoing");
        exitSelectMode();
    }

    /**
     * Exists only from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. The scroll listeners read it
     * only while it is non-null.
     */
    public VelocityTracker velocityTracker;
    /**
     * Y position at ACTION_DOWN. onInterceptTouchEvent measures drag distance from it.
     */
    private float touchDownY;

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final void initVelocityTracker() {
        // Recycles any tracker left from a gesture that never reached UP or CANCEL before it
        // obtains a new one.
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
    }

    public final void addVelocityMovement(MotionEvent motionEvent) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
    }

    /** Hides the dialpad when the list is flung while the dialpad is shown. */
    public final void checkFlingVelocity() {
        if (velocityTracker != null) {
            // Velocity is in pixels per second because of the 1000 ms unit. The 10 px/s threshold
            // means almost any real swipe counts.
            velocityTracker.computeCurrentVelocity(1000);
            float yVelocity = velocityTracker.getYVelocity();
            if (Math.abs(yVelocity) > 10 && isDialpadShown()) {
                // With rows present, the dialpad hides only while the list is actually scrolling.
                // With an empty list, any swipe over the threshold hides it. Example: yVelocity
                // -850 with the dialpad open and the list settling hides it.
                if (adapter != null && adapter.getItemCount() > 0) {
                    if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        PresenterFactory.getParent(CallLogFragment.this, DialpadVisibility.class).hide();
                    }
                } else {
                    Logger.e("CallLogFragment","velocityTracker.getYVelocity() = " + yVelocity);
                    PresenterFactory.getParent(CallLogFragment.this, DialpadVisibility.class).hide();
                }

            }
        }
    }

    @Override
    public void onItemClicked(CallLogListItemViewHolder callLogItem) {
        if(adapter==null||callLogItem==null){
            return;
        }
        CompoundButton completerView = (CheckBox) callLogItem.rootView.findViewById(androidx.appcompat.R.id.checkbox);
        if (completerView != null) {
            boolean mChecked = completerView.isChecked();
            updateSelectText(adapter.toggleRowSelection(callLogItem.getAdapterPosition()));
            completerView.setChecked(!mChecked);
        }
    }

    public final boolean isDialpadShown() {
        // Assumes the host is MainActivity; the cast throws for any other activity.
        return ((MainActivity) getActivity()).isPresenterActive();
    }

    @Override
    public void onPositionSelected(int selectCount) {
        updateSelectText(selectCount);
    }

    public void updateSelectText(int selectCount) {

        // Logs the lifecycle flags because the method returns early while the fragment is detached
        // or hidden.
        Logger.e("CallLogFragment",
            "updateSelectText:" + isAdded()+" isHidden:"+isHidden()+" isResumed:"+isResumed());
        if(!isAdded()||isHidden()){
            return;
        }

        if (getActivity() == null || DebugFlags.isFlipMode(getActivity())) {
            return;
        }

        // A failure while publishing the count is only printed, so the title update below still
        // runs.
        try {
            viewModel.setSelectCount(selectCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (selectionMode) {
            // A count of zero shows the "unselect" title. Any other count shows the formatted
            // count.
            if (selectCount == 0) {
                collapsingToolbar.setTitle(getString(R.string.unselect));
            } else {
                // On the first selection the title waits 100 ms so it appears after the toolbar
                // fade in updateUI. The isAdded check covers the fragment leaving during that
                // wait.
                if(selectionPending){
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isAdded()){
                                setTitleCount(selectCount);
                            }
                        }
                    },100);
                }else{
                    setTitleCount(selectCount);
                }

            }

            // The select-all box is synced 10 ms later. If allSelected was restored from saved
            // state, it forces the box on. Otherwise the box is checked exactly when every row is
            // selected. Example: with 5 rows, a count of 5 checks it and a count of 4 clears it.
            getSelectAllLayout().getCheckBox().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isAdded()){
                        return;
                    }
                    getSelectAllLayout().getCheckBox().removeCallbacks(this);
                    if (allSelected){
                        getSelectAllLayout().setChecked(allSelected);
                        getSelectAllLayout().jumpDrawablesToCurrentState();
                    } else {
                        if (selectCount == adapter.getItemCount()) {
                            getSelectAllLayout().setChecked(true);
                        } else {
                            getSelectAllLayout().setChecked(false);
                        }
                    }
                    // allSelected is consumed once, so later counts go back to the count
                    // comparison.
                    allSelected=false;
                }
            }, 10);

        }
    }

    /**
     * When set, the next applied onCallsFetched scrolls the list back to the top and clears this
     * flag.
     */
    public boolean scrollToTopPending;
    public CallLogLoader callLogLoader;

    /**
     * Row count of the last applied cursor. 0 lets the "show_empty_view" event show the empty
     * view. 10, the first-query cap, stops onCallsFetched from deferring while the list scrolls.
     */
    public int logCount;
    public LottieEmptyComponent emptyComponent;
    /**
     * Must run after initRecyclerView, because it uses recyclerView and layoutManager;
     * onCreateView keeps that order. The loader gets the cache of a headless child fragment, a
     * provider keyed by the current country ISO, and only a weak reference to adapterListener.
     */
    public void initAdapter() {
        String callerTag=CountryDetector.getInstance(getActivity()).getCurrentCountryIso();
        callLogLoader = new CallLogLoader(ExpirableCacheHeadlessFragment.obtain(getChildFragmentManager()).getCache(),
                new CallLogCacheProvider(getActivity().getApplicationContext(),callerTag),new WeakReference<>(adapterListener));
        CallLogAdapter.SelectionListener selectionListener = new CallLogAdapter.SelectionListener() {
            // Disables the tab bar while rows are being selected, inflating the tab bar first if
            // needed.
            @Override
            public void onSelectionChanged(boolean isNowSelecting) {
                if(tabLayout==null){
                    tabLayout = getTabLayoutOrInflate();
                }
                if(tabLayout!=null){
                    tabLayout.setEnable(!isNowSelecting);
                }
            }

        };
        CallLogAdapterFactory adapterFactory = AdapterFactoryProvider.get(getActivity());
        CallAccountCache accountCache = new CallAccountCache(getActivity().getApplicationContext());
        getVoicemailPresenter();
        adapter = adapterFactory.create(
            getActivity(), recyclerView, this, accountCache, callLogLoader,
            null,  selectionListener);
        adapter.setActiveFragment(this);
        adapter.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Re-applies a highlighted detail row restored from saved state. Long.MIN_VALUE means no
        // row is highlighted.
        if (selectedDetailId != Long.MIN_VALUE) {
            adapter.setHighlightedRowId(selectedDetailId);
        }
    }

    /**
     * Kept in a final field because the loader holds it only through a WeakReference. This field
     * keeps the listener reachable for the fragment's lifetime. Each loader data change rebinds
     * the whole list.
     */
    public final CallLogLoader.Listener adapterListener=new CallLogLoader.Listener() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onDataChanged() {
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    };

    public RecyclerView recyclerView;
    public FrameLayout rootFrame;

    public final boolean isViewAttached() {
        // True only when the fragment has a host, a context and is added. The over-scroll callback
        // checks this before touching views.
        return getHost() == null || getContext() == null || !isAdded() ? false : true;
    }

    public final void initAppBar(View view){
        // Flip mode gets plain over-scroll and returns early. toolbar, appBarLayout,
        // collapsingToolbar, searchView, settingView and cancelView stay null there, which is why
        // many methods check isFlipMode first.
        if (DebugFlags.isFlipMode(getActivity())) {
            OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
            return;
        }

        overScrollDecor =
                OverScrollDecorHelper.setUpOverScroll(recyclerView, 0, true);
        toolbar = view.findViewById(R.id.coll_toolbar);
        appBarLayout = view.findViewById(R.id.call_log_app_bar_layout);
        // AppBarHelper.expanded is static, so the expanded or collapsed state carries over between
        // fragment instances. It is applied without animation.
        appBarLayout.setExpanded(AppBarHelper.expanded,false);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // Skips repeated callbacks that report the same offset once updates have started.
                if(appBarOffset==verticalOffset&&appBarUpdating){
                    return;
                }
                appBarOffset=verticalOffset;
                appBarUpdating=true;

                // Offset 0 means fully expanded, the near edge. An offset whose size reaches the
                // total scroll range means fully collapsed, the far edge. Example: with a range of
                // 300, -300 records the bar as collapsed, while -120 reports neither edge and
                // leaves the flag unchanged.
                if (verticalOffset == 0) {
                    AppBarHelper.expanded=true;
                    if (overScrollDecor!=null) {
                        overScrollDecor.notifyNestedScrollEdgeReached(true);
                        overScrollDecor.notifyNestedScrollFarEdgeReached(false);
                    }
                } else
                if (overScrollDecor!=null) {
                    overScrollDecor.notifyNestedScrollEdgeReached(false);
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        AppBarHelper.expanded=false;
                        overScrollDecor.notifyNestedScrollFarEdgeReached(true);
                    } else {
                        overScrollDecor.notifyNestedScrollFarEdgeReached(false);
                    }
                }else
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    AppBarHelper.expanded=false;
                }


            }
        });

        searchView=view.findViewById(R.id.enter_search);
        searchView.setOnClickListener(this);
        settingView=view.findViewById(R.id.enter_setting);
        settingView.setOnClickListener(this);

        collapsingToolbar = view.findViewById(R.id.calllog_collapsingtoolbarlayout);
        CollapsingToolbarStyler.apply(getContext(),collapsingToolbar);
        // A one-shot layout listener that removes itself on the first pass. It then swaps the
        // interpolator of the private text helper. Any reflection failure is only printed, and the
        // default interpolator stays.
        collapsingToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onGlobalLayout() {
                collapsingToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Class clazz = collapsingToolbar.getClass();
                try {
                    // The text helper is private in CollapsingToolbarLayout, so reach it by reflection.
                    Field textHelperField = clazz.getDeclaredField("collapsingTextHelper");
                    textHelperField.setAccessible(true);
                    CollapsingTextHelper textHelper = (CollapsingTextHelper) textHelperField.get(collapsingToolbar);
                    if (textHelper != null) {
                        textHelper.setPositionInterpolator(AnimationConstants.DEFAULT_INTERPOLATOR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        // The text helper and field are looked up once and captured by the over-scroll lambda
        // below, so each scroll frame avoids reflection lookups.
        final CollapsingTextHelper textHelper = AppBarHelper.getTextHelper(collapsingToolbar);
        final Field  textField =AppBarHelper.getTextField(collapsingToolbar);

        if (overScrollDecor != null) {
            overScrollDecor.setDoubleFriction(true);
            overScrollDecor.setOverScrollListener(offset -> applyOverScrollTranslation(textHelper, textField, offset));
        }

        cancelView = view.findViewById(R.id.choose_cancel);
        cancelView.setOnClickListener(this);
        // Prefixes the spoken title with whether the dialpad is open, computed fresh each time an
        // accessibility event is built.
        collapsingToolbar.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(@NonNull View host, @NonNull AccessibilityEvent event) {
                host.setContentDescription(
                    (isDialpadShown() ? getString(R.string.dialpad_open) : getString(R.string.dialpad_close))
                        + getResources().getString(R.string.tab_title_call_history));
                super.onInitializeAccessibilityEvent(host, event);
            }
        });
        // The no-network manager is created only when the flag is on, the user is primary and the
        // named package is installed. It follows the fragment lifecycle as an observer.
        if(DebugFlags.intercomEnabled&& PopTipUtils.isPrimaryUser(DialerApplication.instance)&& PackageUtils.isPackageInstalled("com.transsion.intercom",getContext())){
            NoNetWorkCommunicationManager mNoNetworkManager = new NoNetWorkCommunicationManager(getContext(), view);
            getLifecycle().addObserver(mNoNetworkManager);
        }
    }

    public IOverScrollDecor overScrollDecor;
    /**
     * Last reported app bar offset. updateUI treats 0 as fully expanded and chooses the toolbar
     * animation from it.
     */
    public int appBarOffset;
    public boolean appBarUpdating;

    private void applyOverScrollTranslation(CollapsingTextHelper textHelper,Field textField,float offset){

        if (!isViewAttached()) {
            return;
        }

        // Move the header with the over scroll and back to its place when released.
        if (Float.compare(offset, 0) >= 0) {
            AppBarHelper.applyTranslation(offset,textHelper,textField);
            appBarLayout.setTranslationY(offset);
            View view= collapsingToolbar.getChildAt(0);
            float transLationY=-offset;
            view.setTranslationY(transLationY);
            cancelView.setTranslationY(transLationY);
            searchView.setTranslationY(transLationY);
            settingView.setTranslationY(transLationY);
            if(aiBadge!=null){
                aiBadge.setTranslationY(transLationY);
            }
            if(selectAllLayout!=null){
                selectAllLayout.setTranslationY(transLationY);
            }
            if(emptyView!=null){
                emptyView.setTranslationY(offset);
            }
        }

        // Hides the dialpad once, at the start of a downward pull.
        if (offset > 0 && !overscrolled) {
            overscrolled = true;

            PresenterFactory.getParent(CallLogFragment.this, DialpadVisibility.class).hide();

        }

        if (Float.compare(offset, 0) == 0) {
            overscrolled = false;
        }

    }

    /** Current tab: all or missed calls. */
    public int tabType;

    /** Select-all check box of the call log, inflated on first use. */
    public final CheckBoxLayout getSelectAllLayout() {

        // Returns null while appBarLayout is null, as in flip mode, or when the stub is missing.
        // Both the inflated layout and its inner check box route clicks to onClick.
        if(selectAllLayout==null&&appBarLayout!=null){
            ViewStub viewStub=(ViewStub)appBarLayout.findViewById(R.id.all_checkbox_viewstub);
            if(viewStub!=null){
                selectAllLayout= (CheckBoxLayout) viewStub.inflate();
                selectAllLayout.setOnClickListener(this::onClick);
                selectAllLayout.getCheckBox().setOnClickListener(this);
            }

        }
        return selectAllLayout;
    }

    public final float calculateRecyclerHeight() {
        // Leaves room for a panel of six dialpad key rows plus 152 dp. Example: a 2400 px screen
        // at 3x density minus 456 px, minus 6 × 150 px keys, gives 1044 px. A non-positive result
        // falls back to MATCH_PARENT.
        float targetPanelHeight = getScreenHeight() - DensityUtil.dpToPx(getContext(), 152.0F) - getResources()
            .getDimensionPixelSize(R.dimen.dialpad_key_height) * 6;
        return targetPanelHeight;
    }

    public CallLogLayoutManager layoutManager;

    /**
     * Scene id passed to the jank monitor while the list scrolls.
     */
    private static final int JANK_SCENE_SMOOTH_SLIDE= 10901;

    @SuppressLint("ClickableViewAccessibility")
    public void initRecyclerView(View view) {

        setHasOptionsMenu(true);
        recyclerView = view.findViewById(R.id.recycler_view);
        rootFrame = view.findViewById(R.id.fl_root);

        if (!DebugFlags.isFlipMode(getActivity())) {
            // Outside flip mode, the list starts at the height that leaves room for the dialpad.
            // The dialpad-state observer and onCallsFetched later resize it.
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            int height = (int) calculateRecyclerHeight();
            layoutParams.height = height;
            if (layoutParams.height <= 0) {
                Logger.e("CallLogFragment","recyclerView height calculate bad, reset height() :" + layoutParams.height);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            recyclerView.setLayoutParams(layoutParams);
        }
        // No item animator, so swapped cursors and selection changes are redrawn in place without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = recyclerView.getScrollState();
                Logger.e("CallLogFragment","recyclerView.getScrollState() :" + recyclerView.getScrollState());
                // Any drag or fling dismisses the adapter's popups, so they don't float over moved
                // rows.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // Close the popups of the list while scrolling.
                    if (adapter!=null) {
                        adapter.dismissPopup();
                    }
                }
            }
        });
        layoutManager = new CallLogLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // A reload while the list is scrolling may throw here.
                try {
                    // The failed layout pass is only printed, and the next layout request draws
                    // the list.
                    super.onLayoutChildren(recycler,state);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(this);

        // The second listener brackets each scroll with the jank monitor. It flags fast flings in
        // FlagHolder: isRunning while moving, and isReady once the tracked speed exceeds 12000
        // px/s. Both are cleared when the list goes idle. Example: yVelocity -13500 sets isReady.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean fling = false;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    JankMonitorHelper.getInstance().end(JANK_SCENE_SMOOTH_SLIDE);
                    FlagHolder.isReady = false;
                    FlagHolder.isRunning = false;
                } else {
                    JankMonitorHelper.getInstance().begin(recyclerView, JANK_SCENE_SMOOTH_SLIDE);
                    FlagHolder.isRunning = true;
                    if (velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000);
                        fling = Math.abs(velocityTracker.getYVelocity()) > 12000;
                    }
                    if (fling) {
                        FlagHolder.isReady = true;
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean fling=false;
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                  // Re-checks fling speed on every scroll step, so isReady can turn on mid-scroll
                  // and not only when the state changes.
                  fling = Math.abs(velocityTracker.getYVelocity()) > 12000;
                }
                if (fling){
                    FlagHolder.isReady = true;
                }

            }
        });

        RecyclerViewHelper.configure(recyclerView);
        initAppBar(view);
        // Picks one of two empty-view configurations by OS type. The choice is fixed for the life
        // of this view.
        if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
            emptyConfig = EmptyViewConfigs.get("recentsEmptyConfig_xos");
        } else {
            emptyConfig = EmptyViewConfigs.get("recentsEmptyConfig_hios");
        }

        // The empty view is bound to a ViewStub and stays uninflated until first shown. The
        // component observes the fragment lifecycle until onDestroy removes it.
        emptyComponent = new LottieEmptyComponent(emptyConfig, new EmptyViewHost(
                view,
                R.id.viewstub_empty_callloglist_view,
                R.id.lottie_day,
                R.id.lottie_night,
                R.id.empty_list_view_message));
        getLifecycle().addObserver(emptyComponent);
    }

    public EmptyViewConfig emptyConfig;

    public final void setTitleCount(int selectCount) {
        collapsingToolbar.setTitle(TitleFormatter.formatSelected(getContext(), selectCount));
    }

    public EmptyContentView emptyView;

    public final void updateEmptyText(int filterType) {
        // Missing phone or contacts permission overrides the filter text with a permission message
        // and an action label. Otherwise the message follows the filter with no action label.
        if (getActivity() == null) {
            return;
        }
        emptyConfig.setMessage(getString(R.string.call_log_all_empty));
        emptyComponent.setActionLabel(0);
        if (!PermissionUtils.isGranted(
            "android.permission-group.PHONE", "android.permission-group.CONTACTS")) {
            emptyConfig.setMessage(getString(R.string.permission_no_calllog));
            emptyComponent.setActionLabel(R.string.permission_single_turn_on);
            return;
        }

        switch (filterType) {
            case -1:
                emptyConfig.setMessage(getString(R.string.call_log_all_empty));
                emptyComponent.setActionLabel(0);
                break;
            case Calls.MISSED_TYPE:
                emptyConfig.setMessage(getString(R.string.call_log_missed_empty));
                emptyComponent.setActionLabel(0);
                break;
            case Calls.VOICEMAIL_TYPE:
                emptyConfig.setMessage(getString(R.string.call_log_voicemail_empty));
                emptyComponent.setActionLabel(0);
                break;
            default:
                // Only -1, missed and voicemail are accepted; any other filter type throws from
                // here.
                throw new IllegalArgumentException("Unexpected filter type in CallLogFragment: " + filterType);
        }
    }

    /**
     * Kept so onConfigurationChanged can rebuild the dialog and onStop and onDestroy can dismiss
     * it.
     */
    public PromptDialog clearDialog;

    /**
     * Holds whatever LoadingDialog.show returns. It is dismissed by the delete-task callbacks,
     * dismissDeleteProgress and onDestroy.
     */
    public PromptDialog deleteProgressDialog;

    public final void showClearLogDialog() {
        // Confirming calls deleteSelectedCalls, so what is removed depends on the current
        // selection and the select-all box.
        clearDialog = new PromptDialog.Builder(getActivity())
            .setCanceledOnTouchOutside(true).setCancelable(true)
            .setTitle(R.string.clearCallLogConfirmation_title)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete, this::onClearConfirmed).create();
        clearDialog.show();
        // The positive button is recoloured after show, because the button is read from the dialog
        // only once it is shown.
        clearDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(),R.color.dialer_red_basic_color));
    }

    private void onClearConfirmed(DialogInterface dialog, int which) {
        deleteSelectedCalls();
        // Resets the title to the zero-selection text after the delete.
        updateSelectText(0);
    }

    /**
     * Restored from saved state as the select-all box's last checked state. updateSelectText reads
     * it once and then clears it.
     */
    public boolean allSelected;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The box state is read before it changes. The adapter gets the inverse right away,
            // and the box itself flips 10 ms later. Example: an unchecked box selects all rows and
            // then shows as checked.
            case R.id.choose_all_checkbox:
                boolean selected =  selectAllLayout.isChecked();
                // Change the check box state a little later.
                selectAllLayout.getCheckBox().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectAllLayout.getCheckBox().removeCallbacks(this);
                        selectAllLayout.setChecked(!selected );
                    }
                },10);
                if(adapter!=null){
                    adapter.applySelectAll(!selected);
                }
                updateUI();
                Analytics.sendEvent(101460000111L, "all_cl", null);
                break;
            // Leaves selection mode like exitSelectMode, but without its flip-mode and activity
            // checks.
            case R.id.choose_cancel:
                selectionMode = false;
                getActivity().invalidateOptionsMenu();
                adapter.notifyDataSetChanged();
                adapter.clearSelection();
                viewModel.setSelectionMode(selectionMode);
                break;
            case R.id.enter_search:
                // A fast repeat tap is ignored. Otherwise the parent that implements the search
                // listener expands search over rootView, and the empty search page is requested.
                if(ViewUtils.isFastClick()){
                    break;
                }
                CallTriggerLogger.searchOpened=true;
                SearchAnimManager.getInstance().setActionPolicy(1);
                PresenterFactory.getParent(this,SearchListController.Listener.class).onSearchExpanded((ViewGroup) rootView);
                EventBus.getDefault().post("show_search_empty_page");
                Analytics.sendEvent(101460000103L, "search_cl", Pair.create("source","0"));
                break;
            // Here the click has already toggled the box, so the adapter follows its current state
            // rather than the inverse.
            case R.id.check_box:
                if (adapter!=null){
                    adapter.applySelectAll(selectAllLayout.isChecked());
                }
                updateUI();
                break;
            case R.id.enter_setting:
                // Skips opening settings when the two-pane settings screen is already open in this
                // task.
                if(getActivity()==null||isDialerSettingsOpen()){
                    break;
                }
                IntentFactory.getInstance().openDialerSettings(getContext());
                break;
            default:
                break;
        }

    }

    public final boolean isDialerSettingsOpen() {
        // Scans the app's activity stack for a settings activity in the same task. A match counts
        // only in two-pane mode.
        for (Activity activityRef : BaseApplication.activityStack){
            if(activityRef.getClass().getName().equals(NewDialerSettingsActivity.class.getName())&&DebugFlags.isTwoPane(getActivity())&&activityRef.getTaskId()==getActivity().getTaskId()){
                return true;
            }
        }
        return false;
    }

    public int getScreenHeight() {
        // Screen height in pixels from the default display. Only calculateRecyclerHeight uses it.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /** Asks for the missing permissions, or opens the dialpad when they are granted. */
    @Override
    @SuppressLint("WrongConstant")
    public void onEmptyViewActionButtonClicked() {
        // With permissions granted, the button opens the dialpad instead.
        if (getActivity() == null) {
            return;
        }

        if (!PermissionUtils.isGranted("android.permission-group.PHONE", "android.permission-group.CONTACTS")) {
            PermissionUtils.permission(
                "android.permission-group.PHONE", "android.permission-group.CONTACTS")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> denieds, List<String> fores) {
                        // After a denial, a prompt offers the app's system settings. It is built
                        // only once and only while added, then re-shown if it is not already
                        // visible.
                        if (!denieds.isEmpty()){
                            if (permissionDialog == null && isAdded()) {
                                permissionDialog = new PromptDialog.Builder(getContext())
                                    .setTitle(R.string.permission_always_dined)
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                        PermissionUtils.launchAppDetailsSettings();
                                    })
                                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {

                                    }).setCanceledOnTouchOutside(false).create();
                            }
                            if(permissionDialog != null && !permissionDialog.isShowing()){
                                permissionDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onGranted(List<String> fores) {
                        // A grant only flags a reload. The query runs on the next refreshData, for
                        // example from onResume.
                        dataRefreshRequired = true;
                    }
            }).request();

        } else {
            PresenterFactory.getParent(this, DialpadVisibility.class).show();
        }
    }

    public boolean dialpadVisible = false;

    public void setDialpadVisible(boolean dialpadVisible) {

        // Pushes the highlight state to the adapter only when the value actually changes.
        if(this.dialpadVisible != dialpadVisible ){
            this.dialpadVisible = dialpadVisible;
            if(adapter!=null){
                adapter.setHighlighted(dialpadVisible);
            }

        }
    }

    public long selectedDetailId = Long.MIN_VALUE;


    @Override
    public void setSelectedDetailId(long rowId) {
        // Highlighting applies only in two-pane mode. The id is stored and saved so initAdapter
        // can highlight the row again after recreation.
        if(getActivity()==null||!DebugFlags.isTwoPane(getActivity())){
            return;
        }
        setDialpadVisible(true);
        selectedDetailId = rowId;
       if(adapter != null) {
           adapter.setHighlightedRowId(selectedDetailId);
       }
    }

    public void updateAccessibilityForQuery(String query) {
        // While a search query is non-empty, the list and its children are hidden from
        // accessibility services. Two-pane mode is left unchanged.
        if (rootView != null && getActivity() != null && !DebugFlags.isTwoPane(getActivity())) {
            if (TextUtils.isEmpty(query)) {
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Lets the adapter handle the new configuration before any dialogs are touched.
        if (adapter!=null) {
            adapter.handleConfigurationChange(newConfig);
        }

        if (permissionDialog != null && permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }

        // The clear-log dialog is rebuilt so it is laid out with the new configuration. The
        // permission dialog is only dismissed.
        if (clearDialog != null && clearDialog.isShowing()){
            clearDialog.dismiss();
            showClearLogDialog();
        }

    }

    /**
     * True while the host activity shows the second mask for selection mode, so addSecondMaskMsg
     * runs once per entry.
     */
    public boolean secondMaskShown;

    /**
     * Renders the toolbar for the current selectionMode. It returns early when detached, hidden or
     * in flip mode, and ends by rebinding all rows so check boxes appear or disappear.
     */
    public final void updateUI() {
        Logger.e("CallLogFragment","updateUI:" + isAdded()+" isHidden:"+isHidden()+" isResumed:"+isResumed());
        if(!isAdded()||isHidden()){
            return;
        }
        if(getActivity()==null||DebugFlags.isFlipMode(getActivity())){
            return;
        }
         final PathInterpolator pathInterpolator = new PathInterpolator(0.33f, 0f, 0.66f, 1f);
        if (tabLayout == null) {
            tabLayout = getTabLayoutOrInflate();
        }
        // On entering selection mode, the tabs are locked. The first entry (selectionPending)
        // fades the tab bar to 0.6 alpha over 100 ms.
        if (selectionMode) {
            selectionAnimating=true;
            if (tabLayout != null) {
                tabLayout.setEnable(false);
            }

            if(selectionPending){
                selectionPending=false;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tabLayout, "alpha", 1f, 0.6f);
                objectAnimator.setDuration(100);
                objectAnimator.setInterpolator(pathInterpolator);
                objectAnimator.start();

                // With the bar fully expanded, the icons hide and the toolbar dips to 0.07 alpha
                // for 100 ms, then returns to full over 200 ms. With the bar collapsed, the icons
                // hide and the title clears at once.
                if(appBarOffset==0){
                    settingView.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    if(aiBadge!=null){
                        aiBadge.setVisibility(View.GONE);
                    }

                    ValueAnimator toolAnim=ValueAnimator.ofFloat(1.0f,0.07f);
                    toolAnim.setDuration(100);
                    toolAnim.setInterpolator(pathInterpolator);
                    toolAnim.addUpdateListener(anim-> dimToolbar(anim));
                    ValueAnimator toolAnim2=ValueAnimator.ofFloat(0.07f,1.0f);
                    toolAnim2.setDuration(200);
                    toolAnim2.setInterpolator(pathInterpolator);
                    toolAnim2.addUpdateListener(anim-> restoreToolbar(anim));
                    AnimatorSet animatorSet=new AnimatorSet();
                    animatorSet.playSequentially(toolAnim,toolAnim2);
                    animatorSet.start();

                }else {
                    settingView.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    if(aiBadge!=null){
                        aiBadge.setVisibility(View.GONE);
                    }
                    collapsingToolbar.setTitle("");
                }

                // After the 100 ms dip, the cancel and select-all controls fade in.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCancelView(pathInterpolator);
                    }
                },100);

            }

            // Insets are widened to leave room for the cancel icon, and a relayout is requested so
            // the title moves.
            toolbar.setContentInsetsRelative(getResources().getDimensionPixelSize(R.dimen.toolbar_icon_width),
                getResources().getDimensionPixelSize(R.dimen.toolbar_height));
            toolbar.requestLayout();

            TransactionSafeActivity  activity = (TransactionSafeActivity) getActivity();
            if(isAdded() && !secondMaskShown && activity != null ){
                activity.setAddSecondMask(true);
                activity.addSecondMaskMsg();
                secondMaskShown=true;
            }

        } else {
            // Leaving selection re-arms selectionPending, so the next entry animates again. The
            // reverse animation runs only if an entry animation ran before.
            selectionPending=true;
            if(selectionAnimating){
                selectionAnimating=false;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tabLayout, "alpha", 0.6f, 1f);
                objectAnimator.setDuration(100);
                objectAnimator.setInterpolator(pathInterpolator);
                objectAnimator.start();
                if(appBarOffset==0){
                    settingView.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    if(aiBadge!=null){
                        aiBadge.setVisibility(View.GONE);
                    }
                    // Fades the toolbar and select-all control out over 100 ms. When that ends,
                    // the icons return and the select-all control hides. The toolbar then fades
                    // back in over 200 ms.
                    ValueAnimator toolAnim=ValueAnimator.ofFloat(1.0f,0.07f);
                    toolAnim.setDuration(100);
                    toolAnim.setInterpolator(pathInterpolator);
                    toolAnim.addUpdateListener(anim-> fadeToolbarAndSelect(anim));
                    toolAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            settingView.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.VISIBLE);
                            if(aiBadge != null) {
                                aiBadge.setVisibility(View.VISIBLE);
                            }
                            if (selectAllLayout !=null){
                                selectAllLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    ValueAnimator toolAnim2=ValueAnimator.ofFloat(0.07f,1.0f);
                    toolAnim2.setDuration(200);
                    toolAnim2.setInterpolator(pathInterpolator);
                    toolAnim2.addUpdateListener(anim-> revealToolbar(anim));
                    AnimatorSet animatorSet=new AnimatorSet();
                    animatorSet.playSequentially(toolAnim,toolAnim2);
                    animatorSet.start();

                    // After 100 ms, hides the cancel control and restores the history title,
                    // unless the fragment has left.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!isAdded()){
                                return;
                            }
                            cancelView.setVisibility(View.GONE);
                            collapsingToolbar.setTitle(getString(R.string.tab_title_call_history));
                            selectAllLayout.setVisibility(View.GONE);
                        }
                    },100);
                }else {
                    collapsingToolbar.setTitle(getString(R.string.tab_title_call_history));
                    settingView.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    if(aiBadge!=null){
                        aiBadge.setVisibility(View.VISIBLE);
                    }
                }
                // Restores the normal start inset without the cancel icon.
                toolbar.setContentInsetsRelative(
                    getResources().getDimensionPixelSize(R.dimen.toolbar_message_paddingStart), 0);
                toolbar.requestLayout();
            }
            // These reset steps run on every exit, animated or not. They clear the select-all
            // state and remove the activity's second mask.
            cancelView.setVisibility(View.GONE);
            if (tabLayout != null) {
                tabLayout.setEnable(true);
            }

            if (selectAllLayout != null) {
                selectAllLayout.setChecked(false);
                selectAllLayout.setVisibility(View.GONE);
            }
            TransactionSafeActivity  activity = (TransactionSafeActivity) getActivity();
            activity.setAddSecondMask(false);
            activity.removeSecondMask();
            secondMaskShown=false;
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Drives the fade of both the toolbar and the select-all control on exit.
     */
    private void fadeToolbarAndSelect(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        collapsingToolbar.setAlpha(value);
        if(selectAllLayout !=null){
            selectAllLayout.setAlpha(value);
        }
    }
    private void revealToolbar(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        collapsingToolbar.setAlpha(value);
    }


    private void dimToolbar(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        collapsingToolbar.setAlpha(value);
    }

    private void restoreToolbar(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        collapsingToolbar.setAlpha(value);
    }

    /**
     * Shows the cancel and select-all controls and fades both from 0 to full alpha over 200 ms.
     * getSelectAllLayout inflates the select-all stub if needed.
     */
    private void showCancelView(PathInterpolator pathInterpolator) {
        Logger.e("mCancelView","VISIBLE");
        cancelView.setVisibility(View.VISIBLE);
        getSelectAllLayout().setVisibility(View.VISIBLE);

        ObjectAnimator cancelObjAnim = ObjectAnimator.ofFloat(cancelView, "alpha", 0, 1f);
        cancelObjAnim.setDuration(200);
        cancelObjAnim.setInterpolator(pathInterpolator);
        cancelObjAnim.start();

        ObjectAnimator checkBoxAnim = ObjectAnimator.ofFloat(getSelectAllLayout(), "alpha", 0, 1f);
        checkBoxAnim.setDuration(200);
        checkBoxAnim.setInterpolator(pathInterpolator);
        checkBoxAnim.start();
    }

    public boolean selectionMode = false;
    // Delays the title update on the first selection so that it matches the selection animation.
    public boolean selectionPending = true;
    /**
     * True while in selection mode after updateUI ran. The exit path uses it to decide whether the
     * reverse animation is needed.
     */
    public boolean selectionAnimating = false;

    /**
     * Set by loadCallLogData and cleared when the sticky update event uses it, so that event
     * refreshes at most once per load.
     */
    public boolean needsRefresh = false;
    /**
     * Set when a tab switch changes the filter. onCallsFetched then applies the result even
     * mid-scroll, then clears it.
     */
    public boolean reloadPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any new fragment starts needing a full query. A saved value below overrides this.
        dataRefreshRequired=true;
        if (savedInstanceState != null) {
            // In flip mode the filter is not restored, so the constructor value stays.
            if(!DebugFlags.isFlipMode(getContext())){
                filterType =
                    savedInstanceState.getInt(KEY_FILTER_TYPE, filterType);
            }
            logLimit = savedInstanceState.getInt(KEY_LOG_LIMIT, logLimit);
            dateLimit = savedInstanceState.getLong(KEY_DATE_LIMIT, dateLimit);
            callLogActivity = savedInstanceState.getBoolean("is_call_log_activity", callLogActivity);
            hasCallLogPermission = savedInstanceState.getBoolean("has_read_call_log_permission", false);
            dataRefreshRequired =
                savedInstanceState.getBoolean("refresh_data_required", dataRefreshRequired);
            callAllHaveData = savedInstanceState.getBoolean("call_all_have_data", callAllHaveData);

            selectedDetailId = savedInstanceState.getLong(KEY_DETAIL_SELECTED_ID, Long.MIN_VALUE);
            allSelected= savedInstanceState.getBoolean("key_all_select");

        }
        viewModel= new ViewModelProvider(getActivity()).get(MainViewModel.class);
        Context appContext = getActivity();
        ContentResolver contentResolver = appContext.getContentResolver();
        // The query is built from the possibly restored logLimit. After recreation it may no
        // longer be the short first-query cap.
        callLogQuery = new CallLogQuery(appContext, contentResolver, this, logLimit);

        // SIM changes clear the account and app caches and rebind the list. A status of 1 with an
        // empty operator skips the rebind.
        simStateListener = new SimStateReceive.SimStateListener(){

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimStatusChanged(int status){
                CallAccountCache.getInstance().reset();
                BaseApplication.stringCache.clear();
                BaseApplication.flagCache.clear();
                if(adapter != null && isAdded()) {
                    if (TextUtils.isEmpty(AppInfo.getSimOperator()) && status == 1) {
                        return;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Both registrations last until onDestroy removes them.
        SimStateReceive.addSubListener(simStateListener);
        EventBus.getDefault().register(this);
    }

    public SimStateReceive.SimStateListener simStateListener;

    /** Save the state of the adapter. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adapter selection is saved before the fragment's own keys.
        if (adapter!=null) {
            adapter.saveSelectionState(outState);
        }
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_FILTER_TYPE, filterType);
        outState.putInt(KEY_LOG_LIMIT, logLimit);
        outState.putLong(KEY_DATE_LIMIT, dateLimit);
        outState.putBoolean("is_call_log_activity", callLogActivity);
        outState.putBoolean("has_read_call_log_permission", hasCallLogPermission);
        outState.putBoolean("refresh_data_required", dataRefreshRequired);
        outState.putBoolean("call_all_have_data", callAllHaveData);
        outState.putLong(KEY_DETAIL_SELECTED_ID, selectedDetailId);
        // getSelectAllLayout may inflate the stub here. Its checked state becomes allSelected
        // after restore.
        if(getSelectAllLayout()!=null){
            outState.putBoolean("key_all_select", getSelectAllLayout().isChecked());
        }
    }

    @Override
    public void onStart() {
        Logger.d("CallLogFragment.onStart" );
        super.onStart();

         CallLogRequest request = null;
        // The loader starts with a request only when CallLogRequest is enabled; otherwise it gets
        // null. onStop stops it.
        if(CallLogRequest.isEnabled(getContext())){
            request = new CallLogRequest();
        }
        callLogLoader.start(request);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.call_log_fragment;
        // The flip layout is chosen when LayoutOverrides selects it. Both layouts must provide the
        // ids used in initRecyclerView.
        layoutId = LayoutOverrides.getInstance().selectLayout(getContext(), layoutId, R.layout.call_log_fragment_flip);
        View view = inflater.inflate(layoutId, container, false);
        rootView=view;
        // initRecyclerView must come first, because initAdapter needs the list and its layout
        // manager.
        initRecyclerView(view);
        initAiModel();
        initAdapter();
        setHasOptionsMenu(true);

        // Flip mode forces selection off and clears it. Otherwise updateUI redraws the toolbar.
        // Leaving selection retries initAiModel if no badge was added, and entering selection
        // hides the badge.
        viewModel.getCallLogMultiSelectMode().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean changed) {
                if(DebugFlags.isFlipMode(getContext())){
                    selectionMode=false;
                    if(adapter!=null){
                        adapter.clearSelection();
                    }
                    return;
                }
                selectionMode=changed;
                updateUI();
                if(!changed && !badgeAdded){
                    initAiModel();
                }
                if (changed&&aiBadge != null){
                    aiBadge.setVisibility(View.GONE);
                }
            }
        });

        // While the dialpad is visible, the list height becomes the root frame's measured height
        // minus the dialpad height. Example: 2000 - 900 = 1100 px. A non-positive result, such as
        // an unmeasured frame, falls back to MATCH_PARENT.
        viewModel.getDialpadState().observe(getViewLifecycleOwner(), new Observer<ContactsStatus>() {
            @Override
            public void onChanged(ContactsStatus status){
                if(recyclerView == null){
                    return;
                }
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                if( status.isVisible()) {
                    layoutParams.height =rootFrame.getMeasuredHeight()- status.getHeight();
                } else {

                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                if (layoutParams.height <= 0) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    Logger.w("CallLogFragment", "recyclerView height <= 0");
                }
                recyclerView.setLayoutParams(layoutParams);
            }
        });
        // Tells the dialpad, through EventBus, that the call log view now exists.
        EventBus.getDefault().post("update_dialpad_show");

        if(DebugFlags.isFlipMode(getContext())){
            // Flip mode always starts with selection off.
            viewModel.setSelectionMode(false);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the saved selection only after onCreateView has created the adapter, then
        // rebinds every row so their check boxes match.
        if (savedInstanceState != null) {
            if (adapter != null) {
                adapter.restoreSelection(savedInstanceState);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    public final void initAiModel(){
        // Primary user only. With AI support, the model setup and TTS language merge run on a pool
        // thread, then the badge and tips are applied on the main thread. With flash-call support
        // only, they are applied directly.
        if (!PopTipUtils.isPrimaryUser(getContext())){
            return;
        }
        if(AppInfo.isAiAssistantSupport()){
            Executors.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    ModelManager.Companion.getInstance().init();
                    List<LangInfo> list = LanguageManager.Companion.getInstance().getLangConfig().getTts();
                    if (list != null && list.size() > 0) {
                        List<String> aiTipsCountries=   ModelManager.Companion.getAiTipsCountrys();
                        // Appends each TTS language not already present to the list from
                        // getAiTipsCountrys, changing that list in place.
                        for (LangInfo langInfo : list) {
                            if(!aiTipsCountries.contains(langInfo.getLanguage())){
                                aiTipsCountries.add(langInfo.getLanguage());
                            }
                        }
                    }
                    Executors.MAIN_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            updateAiBadge();
                            refreshAiTips();
                        }
                    });
                }
            });
        }else if(DebugFlags.isFlashCallSupported()){
            updateAiBadge();
            refreshAiTips();
        }
    }

    /**
     * The popup is shown only when the tips flag is unset, it was not shown before and settingView
     * exists. An AI-supported country uses the AI title; otherwise flash-call support uses the
     * flash-call title.
     */
    public final synchronized void refreshAiTips(){
       boolean flash= DebugFlags.isFlashCallSupported();
       boolean hasAiTips =AppInfo.isAiAssistantSupport() ;
       if (!PopTipUtils.isPrimaryUser(getContext())){
            return;
       }

        ModelManager instance = ModelManager.Companion.getInstance();
        boolean AITips = instance.getAITips();
        boolean isSupportCountry = instance.isSupportCountry();
        boolean isCountryTips = aiTipsPopup == null;
        boolean hasViews= settingView !=null;
        if(hasAiTips){
            if (isSupportCountry&&
                !AITips && isCountryTips && hasViews) {
                showAiTipsPopup(getContext().getString(R.string.ai_assistant));
            } else if (flash &&
                !AITips && isCountryTips && hasViews) {
                showAiTipsPopup(getContext().getString(R.string.flash_call_title));
            }

        } else if(flash &&
            !AITips && isCountryTips && hasViews) {
            showAiTipsPopup(getContext().getString(R.string.flash_call_title));
        }
    }

    @Override
    public void dismissDeleteProgress() {
         // Dismisses only while the activity is still alive, to avoid touching a dialog of a
         // finishing activity.
         if (getActivity() != null && !getActivity().isFinishing()) {
            if (deleteProgressDialog != null) {
                deleteProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCallLogChanged(){
        // Goes through fetchCalls(false), so a change reported while the list scrolls is dropped.
        fetchCalls(false);
    }

    /** Called by the CallLogQueryHandler when the list of calls has been fetched or updated. */
    @Override
    public boolean onCallsFetched(Cursor cursor) {
        // Returns false whenever the cursor is not applied. That happens when the activity is
        // finishing, an expanded row is visible, or the list is scrolling.
        Logger.e("CallLogFragment","total load time "+(System.currentTimeMillis()-fetchStartTime));
        if(getActivity()==null||getActivity().isFinishing()){
            return false;
        }
        if(hasExpandedItem()){
            return false;
        }
        // A pending tab switch, or a last count equal to the 10-row cap, forces the result to be
        // applied even mid-scroll. A non-empty result also gets through while the adapter is still
        // empty.
        boolean loadExtraTaskByScroll = false;
        if(recyclerView!=null&&(recyclerView.getScrollState()!=RecyclerView.SCROLL_STATE_IDLE)){
            loadExtraTaskByScroll=true;
        }
        if(reloadPending||logCount==10){
            loadExtraTaskByScroll=false;
        }

        if (loadExtraTaskByScroll){
            if(cursor!=null&&cursor.getCount()>0&&adapter.getItemCount()==0){
                LogUtil.e(CallLogFragment.class.getSimpleName(),"cursor count != 0 ,adapter count == 0");
            }else{
                LogUtil.e(CallLogFragment.class.getSimpleName(),"recycler view is scrolling, we don't handle this invocation");
                return false;
            }

        }

        // Applying clears the tab-switch flag and re-enables the adapter, which refreshData
        // disabled before the query.
        reloadPending=false;
        adapter.setEnabled(true);
        adapter.swapCursor(cursor);

        // Rows arrived: keep the FAB bottom padding outside flip mode, show the tab bar, hide the
        // empty view, and restore full height when the dialpad is closed.
        if(cursor != null && cursor.getCount() > 0&&recyclerView!=null){
            logCount = cursor.getCount();
            int listBottomPadding = DebugFlags.isFlipMode(getActivity())
                ? 0
                : getResources().getDimensionPixelSize(R.dimen.floating_action_button_list_bottom_padding);
            recyclerView.setPaddingRelative(
                recyclerView.getPaddingStart(),
                0,
                recyclerView.getPaddingEnd(),
                listBottomPadding);
            if (tabLayout == null) {
                tabLayout = getTabLayoutOrInflate();
            }
            if (tabLayout != null) {
                tabLayout.setVisibility(View.VISIBLE);
                callAllHaveData = true;
            }
            setEmptyViewState(ViewState.GONE);
            boolean isDiapanelShow= ((MainActivity) getActivity()).isPresenterActive();
            if (!isDiapanelShow&&!DebugFlags.isFlipMode(getActivity())){
                ViewGroup.LayoutParams layoutParams= recyclerView.getLayoutParams();
                if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
            // Example: the first query capped at 10 returns 10 rows. The limit becomes -1 and the
            // query runs again for the full list. The second result sees -1 and stops here.
            if (callLogQuery.getLogLimit() != -1) {
                callLogQuery.setLogLimit(-1);
                Logger.e("CallLogFragment","onCallsFetched --> logLimit is not -1. so modify to -1.and reLoad");
                fetchStartTime = System.currentTimeMillis();
                onCallLogChanged();
            }

        } else if(recyclerView!=null){
            Logger.e("CallLogFragment  onCallsFetched","cursor is null or size 0");

            logCount = 0;
            recyclerView.setPaddingRelative(recyclerView.getPaddingStart(), 0, recyclerView.getPaddingEnd(), 0);
            if (filterType == -1) {
                if (tabLayout != null) {
                    tabLayout.setVisibility(View.GONE);
                }
            } else {
                if (callAllHaveData) {
                    if (tabLayout == null) {
                        tabLayout = getTabLayoutOrInflate();
                    }
                    if (tabLayout != null) {
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            setEmptyViewState(ViewState.VISIBLE);
            /** When reloading data ,exit selection mode */
            if (selectionMode) {
                exitSelectMode();
            }
        }

        // Smooth-scrolls only when more than 5 rows are above the first visible one. It scrolls
        // again after the current frame so the swapped cursor's layout is settled.
        if (scrollToTopPending) {
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                recyclerView.smoothScrollToPosition(0);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(getActivity()==null||getActivity().isFinishing()){
                        return;
                    }
                    recyclerView.smoothScrollToPosition(0);
                }
            });
            scrollToTopPending = false;
        }

        if(getActivity()!=null&&DebugFlags.isTwoPane(getActivity())){
            // In two-pane mode, EventBus announces that the fetch finished.
            EventBus.getDefault().post("call_log_fetched_event");
        }

        return true;
    }

    @Override
    public void onCursorLoaded(Cursor data){}
    @Override
    public void onCursorUpdated(Cursor cursor){}
    @Override
    public void onCursorCleared(Cursor cursor){}
    /**
     * Outside two-pane mode, a VISIBLE request becomes GONE while the dialpad panel is active, so
     * the empty view never sits under it. The empty view is fetched and wired once, on its first
     * show.
     */
    public final void setEmptyViewState(@ViewState int viewState) {
        if(getActivity()!=null&&!DebugFlags.isTwoPane(getActivity())){
            boolean isDiapanelShow= ((MainActivity) getActivity()).isPresenterActive();
            Logger.e(tag,"setEmptyViewState() viewState: " + viewState + ", isDialpadShow: " + isDiapanelShow);
            if(viewState==ViewState.VISIBLE&&isDiapanelShow){
                viewState=ViewState.GONE;
            }
        }

        if(emptyComponent==null){
            return;
        }

        boolean visble=viewState==ViewState.VISIBLE;
        if (emptyView == null && visble) {
            emptyView = emptyComponent.getEmptyContentView();
            emptyView.setActionClickedListener(this);
        }
        updateEmptyText(filterType);
        emptyComponent.updateState(visble, appBarLayout);
    }

    /**
     * Same as setEmptyViewState but without the dialpad override. loadCallLogData and
     * onHiddenChanged use it to force the view in flip or two-pane mode.
     */
    public final void showEmptyView(@ViewState int viewState) {
        if(emptyComponent==null){
            return;
        }

        boolean visble=viewState==ViewState.VISIBLE;
        if (emptyView == null && visble) {
            emptyView = emptyComponent.getEmptyContentView();
            emptyView.setActionClickedListener(this);
        }
        updateEmptyText(filterType);

        if (appBarLayout == null || appBarLayout.getVisibility() == View.INVISIBLE) {
            Logger.e("CallLogFragment","mAppBarLayout now is invisible and will show empty view");
        }
        emptyComponent.updateState(visble, appBarLayout);
    }

    public final boolean hasExpandedItem(){
        // Checks only when flash-call support is on, and only the attached children.
        // onCallsFetched skips swapping the cursor while one of them is expanded.
        if (DebugFlags.isFlashCallSupported()) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager.getChildCount() > 0) {
                int start = 0;
                for (int i = start; i < layoutManager.getChildCount(); i++) {
                    View view = layoutManager.getChildAt(i);
                    if (view != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder instanceof CallLogListItemViewHolder) {
                            if(((CallLogListItemViewHolder) viewHolder).isExpanded()){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initVelocityTracker();
                addVelocityMovement(e);
                touchDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                addVelocityMovement(e);
                float eventYMove = e.getY();
                float deltaY = Math.abs(eventYMove - touchDownY);
                // During a move, the fling check starts once the finger is more than 200 px from
                // where it went down. Example: down at 500 and now at 720 is 220 px, which checks.
                if (deltaY > 200){
                    checkFlingVelocity();
                }
                break;
            case MotionEvent.ACTION_UP:
            // Ending the gesture runs a final check, then frees the tracker.
            case MotionEvent.ACTION_CANCEL:
                addVelocityMovement(e);
                checkFlingVelocity();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            Analytics.sendEvent(101460000084L, "rec_show", Pair.create("source","tab"));
            // On becoming visible, flip and two-pane modes show the empty view for an empty
            // adapter. The static expanded state is re-applied because another instance may have
            // changed it.
            if(getActivity()!=null&&(DebugFlags.isTwoPane(getActivity())||DebugFlags.isFlipMode(getActivity()))&&adapter != null && adapter.getItemCount() == 0){
                showEmptyView(ViewState.VISIBLE);
            }
            if(appBarLayout!=null){
                appBarLayout.setExpanded(AppBarHelper.expanded, false);
            }
        }
    }

    @Override
    public void onPause() {
        Logger.d("CallLogFragment.onPause");
        // Stops the minute updates and closes popups. The adapter must exist by now.
        cancelDisplayUpdate();
        adapter.dismissPopup();
        if(aiTipsPopup != null){
            aiTipsPopup.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.d(tag+".onResume");
        super.onResume();
        // Reloads and restarts the minute updates each time the fragment resumes.
        loadCallLogData();
        LogUtil.e(tag,"CallLogFragment onResume finished");
    }

    @Override
    public void onStop() {
        Logger.d("CallLogFragment.onStop");
        super.onStop();
        // Clears pending minute updates, then releases adapter resources and stops the loader
        // started in onStart.
        eventHandler.removeCallbacksAndMessages(null);
        adapter.releaseResources();
        callLogLoader.stop();

        if (permissionDialog != null && permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
        if (clearDialog != null && clearDialog.isShowing()){
            clearDialog.dismiss();
        }

    }



    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only the first result counts. A grant flags a full
        // reload for the next refreshData.
        if (requestCode == 1) {
            if (grantResults.length >= 1 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                // Force a refresh of the data since we were missing the permission before this.
                dataRefreshRequired = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("CallLogFragment.onDestroy");

        // Detaches the cursor from the adapter before the loader is released and listeners are
        // unregistered.
        if(adapter != null){
            adapter.swapCursor(null);
        }
        super.onDestroy();
        if (clearDialog != null){
            clearDialog.dismiss();
        }
        if (deleteProgressDialog != null) {
            deleteProgressDialog.dismiss();
        }
        if(callLogLoader!=null)
        callLogLoader.release();
        SimStateReceive.removeSubListener(simStateListener);
        EventBus.getDefault().unregister(this);
        if(emptyComponent!=null){
            getLifecycle().removeObserver(emptyComponent);
        }
        eventHandler.removeCallbacksAndMessages(null);

    }

    @Nullable
    public VoicemailPlaybackPresenter getVoicemailPresenter(){
        return null;
    }

    public final void updateAiBadge(){
        // A badge is added when flash-call support has an unset badge key, or when AI support, a
        // supported country and an unset AI badge flag all hold. It also needs the primary user,
        // no existing badge and no selection. When none of these hold and the AI badge flag is
        // set, any existing badge is removed.
        boolean flash =DebugFlags.isFlashCallSupported();
        boolean flashTest= flash && !MmkvStore.getInstance().getBoolean(FlashCallSettingActivity.flashCallBadgeKey);

        boolean country = AppInfo.isAiAssistantSupport();
        boolean showAiBadge = country && ModelManager.Companion.getInstance().isSupportCountry()
            && !ModelManager.Companion.getInstance().getAIBadge();
        if((!flashTest && !showAiBadge) || !PopTipUtils.isPrimaryUser(getContext()) || badgeAdded || selectionMode){
            if(ModelManager.Companion.getInstance().getAIBadge()){
                if((aiBadge != null) && (collapsingToolbar != null)){
                    aiBadge.setVisibility(View.GONE);
                    collapsingToolbar.removeView(aiBadge);
                }
            }
            return;
        }

        // The badge is pinned to the end of the collapsing toolbar, 14 dp from the top and 20 dp
        // from the end.
        aiBadge = new BadgeView(getContext());
        CollapsingToolbarLayout.LayoutParams layoutParams=new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT, CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        layoutParams.gravity= Gravity.END;
        layoutParams.setMargins(0,DensityUtil.dpToPx(getContext(),14),0,0);
        layoutParams.setMarginEnd(DensityUtil.dpToPx(20));
        aiBadge.setLayoutParams(layoutParams);
        collapsingToolbar.addView(aiBadge);
        badgeAdded = true;
    }

    public final void showAiTipsPopup(final String calllogFlg){
        // Posted to settingView so it runs after the view is laid out. It checks the activity and
        // re-checks the shown state, since refreshAiTips may call it more than once.
        settingView.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null){
                    return;
                }
                LogUtil.info("CallLogFragment","run: show mAiTipsPopup");
                if (!ModelManager.Companion.getInstance().getAITips() && aiTipsPopup==null){
                    aiTipsPopup = TipPopupHelper.showTipPopup(
                            settingView,
                            getContext().getString(R.string.real_time_guide_title,calllogFlg),
                            8388693,0,-50);
                    aiTipsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ((TransactionSafeActivity)getActivity()).setHasPopWindow(false);
                        }
                    });

                    // Marks the tips as shown, so later refreshAiTips calls skip them. The popup
                    // is also handed to the activity, which tracks an open popup until dismissal
                    // clears the flag.
                    ModelManager.Companion.getInstance().setAITips(true);
                    ((MainActivity)getActivity()).setPopupWindow(aiTipsPopup);
                    aiTipsPopup.setOutsideTouchable(false);
                    ((TransactionSafeActivity) getActivity()).setHasPopWindow(true);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String backString){
        if ("show_empty_view".equals(backString)){
            Logger.d("CalLogFragment ..getEventBus SHOW_EMPTY_VIEW");
            // Outside flip mode, the list gets full height back before the empty view is shown.
            if(!DebugFlags.isFlipMode(getActivity())){
                ViewGroup.LayoutParams layoutParams= recyclerView.getLayoutParams();
                if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
            // Don't show the empty view while the dialpad of MainActivity is shown.
            int dialpadState= 0;
            // The panel state defaults to 0 when the host is not MainActivity. The empty view
            // shows only with an adapter, no rows and a state of 0.
            if(getActivity() instanceof MainActivity){
                dialpadState= ((MainActivity)getActivity()).getPresenterState();
            }
            if (adapter != null&& logCount == 0&&dialpadState== 0){
                setEmptyViewState(ViewState.VISIBLE);
            }

        } else if ( "hide_empty_view".equals(backString)){
            setEmptyViewState(ViewState.GONE);
        } else if(TextUtils.equals("close_popupwindow",backString)){
            if (adapter != null) {
                adapter.dismissPopup();
            }
            if (aiTipsPopup != null) {
                aiTipsPopup.dismiss();
            }
        } else if (TextUtils.equals("call_log_refresh",backString)){
            Logger.e("CallLogFragment","CALL_LOG_REFRESH");
            loadCallLogData();
        } else if (TextUtils.equals("delete_recent_finish", backString)) {
            dismissDeleteProgress();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void receiveStickyUpdateContactEvent(String tag) {
        if(TextUtils.equals(" update_calllog",tag)&&CallLogFragment.this.isAdded()){
            Logger.d("CalLogFragment ..getEventBus UPADTE_CONTACTS:"+isHidden());
            if (!dataRefreshRequired){
                dataRefreshRequired=true;
            }
            if(needsRefresh&&!isHidden()){
                needsRefresh = false;
                refreshData();
                callLogLoader.setForceRefresh(true);
                adapter.notifyDataSetChanged();
            }
        }
        EventBus.getDefault().removeStickyEvent(tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCallLogList(SettingsChangedEvent settingsChangedEvent) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void refreshData() {
        // With dataRefreshRequired set, the adapter is disabled and a query starts; onCallsFetched
        // re-enables the adapter. Without it, rows from the first visible one are rebound, or all
        // rows when there is no layout manager.
        Logger.e(tag,"refreshData:"+dataRefreshRequired);
        if(dataRefreshRequired){
            adapter.setEnabled(false);
            // Throttle reloads while a monkey test is running.
            if(ActivityManager.isUserAMonkey()){
                long elapseTime=SystemClock.elapsedRealtime();
                long delta=elapseTime-lastRefreshTime;
                Logger.e(tag,"fetchCalls time:"+delta);
                if(delta>1000){
                    Logger.e(tag,"fetchCalls loading time:"+delta);
                    lastRefreshTime=elapseTime;
                    onCallLogChanged();
                }
            }else {
                onCallLogChanged();
            }
            dataRefreshRequired=false;
        }else if(layoutManager!=null){
            Logger.e(tag,"notifiy--recycleview:"+layoutManager.findFirstVisibleItemPosition()+"last:"+layoutManager.findLastVisibleItemPosition());
            adapter.notifyItemRangeChanged(layoutManager.findFirstVisibleItemPosition(),layoutManager.findLastVisibleItemPosition());
        }else{
            adapter.notifyItemRangeChanged(0,adapter.getItemCount());
        }
    }


    /**
     * Elapsed-realtime stamp of the last throttled query. It starts at 0, so the first check
     * passes.
     */
    public long lastRefreshTime;

    /**
     * Saved-state keys for the constructor values and the highlighted detail row.
     */
    private final String KEY_FILTER_TYPE = "filter_type";
    private final String KEY_LOG_LIMIT = "log_limit";
    private final String KEY_DATE_LIMIT = "date_limit";
    private final String KEY_DETAIL_SELECTED_ID = "key_detail_selected_id";

    public CallLogAdapter adapter;
    public CallLogQuery callLogQuery;

    /**
     * -1 means all calls. The tab bar switches between -1 and Calls.MISSED_TYPE, and
     * updateEmptyText also accepts Calls.VOICEMAIL_TYPE.
     */
    public int filterType = -1;
    /**
     * onCallsFetched moves the query's limit to -1 after the first non-empty result, for the full
     * reload.
     */
    public int logLimit = -1;
    public long dateLimit = 0L;

    public CallLogTabLayout tabLayout;

    /**
     * Only saved and restored here.
     */
    public boolean callLogActivity = false;

    /** Inflates the all/missed tab bar on first use. */
    public final CallLogTabLayout getTabLayoutOrInflate() {
        if(getView()==null||DebugFlags.isFlipMode(getActivity())){
            return null;
        }
        if (tabLayout == null) {
            View tabStub = getView().findViewById(R.id.call_log_tab_stub);
            if (tabStub == null) {
                return null;
            }
            ViewStub viewstub = (ViewStub) tabStub;
            View view = viewstub.inflate();
            tabLayout = view.findViewById(R.id.call_log_tab);
            TabLayout tabLa = tabLayout.getTabLayout();
            // Tab 0 is All and tab 1 is Missed, matching the positions stored in tabType.
            tabLa.addTab(tabLa.newTab().setText(R.string.call_log_all_title));
            tabLa.addTab(tabLa.newTab().setText(R.string.notification_missedCallsTitle));
            tabLa.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab){

                    tabType=tab.getPosition();

                    // The position is recorded even during selection, but the filter does not
                    // change then.
                    if (selectionMode) {
                        return;
                    }
                    if(recyclerView!=null&&adapter!=null){
                        // Setting the adapter again resets the list before the new filter loads.
                        recyclerView.setAdapter(adapter);
                    }

                    // Marks a pending reload only on a real filter change. fetchCalls(true)
                    // bypasses the scroll guard so the switch always loads.
                    if (tabType == CallLogTabLayout.ALL_CALL_TYPE) {
                        if (filterType == Calls.MISSED_TYPE) {
                            reloadPending = true;
                        }

                        filterType = -1;
                        fetchCalls(true);
                        Analytics.sendEvent(101460000120L, "filter_all_cl", null);
                   }else if(tabType==CallLogTabLayout.MISS_CALL_TYPE){

                        if (filterType == -1) {
                            reloadPending = true;
                        }
                        filterType = Calls.MISSED_TYPE;
                        fetchCalls(true);
                        Analytics.sendEvent(101460000121L, "filter_miss_cl", null);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab){
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab){
                }
            });
            // Starts on the tab that matches the current filter, which may be restored from saved
            // state.
            if (filterType ==-1) {
                tabLa.selectTab(tabLa.getTabAt(0));
            } else if (filterType == Calls.MISSED_TYPE) {
                tabLa.selectTab(tabLa.getTabAt(1));
            }


        }
        return tabLayout;
    }

    public final void hideAiBadge() {
        // Removes the badge when no flash-call badge and no AI badge is pending. badgeAdded is not
        // reset, so updateAiBadge will not add it back.
        boolean isLaunchS2om = DebugFlags.isFlashCallSupported();
        boolean isHideAIFlagBadge = !(AppInfo.isAiAssistantSupport() && !ModelManager.Companion.getInstance().getAIBadge());
        boolean isHideOtherBadgeStyle = !isLaunchS2om || MmkvStore.getInstance().getBoolean(FlashCallSettingActivity.flashCallBadgeKey);

        if (aiBadge != null && collapsingToolbar != null && isHideOtherBadgeStyle && isHideAIFlagBadge) {
            aiBadge.setVisibility(View.GONE);
            collapsingToolbar.removeView(aiBadge);
        }
    }
}
