/*
 * Shows the call summaries stored for one or more phone numbers in a list, and lets the user open,
 * rename or delete them. Each backend request is wrapped in a SummaryCallTask. Its doInBackground
 * calls one of the activity's request methods (querySummaries, sendRenameRequest,
 * deleteSelectedSummaries or fetchNoteExistence), and its onSuccess passes the response to the
 * matching handle method, which updates the UI. A query runs on every resume, on an EventBus
 * query_summary_data event, after a finished media scan and after a successful rename or delete.
 * Its result refills summaryList in place, which is the same list the adapter was built on. The
 * adapter holds the current mode, browse or multi-select, and updateListMode, exitSelectionMode
 * and the action-bar helpers keep the select-all box, delete button, title, footer height and
 * long-click listener in step with it.
 */
package com.android.contacts.quickcontact.callSummary;

import unnamed.EmptyViewConfigs;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.contacts.R;
import com.android.contacts.quickcontact.callrecord.RenameDialogFragment;
import com.android.contacts.util.ThemeUtils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.torsario.base.BaseApplication;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.fullorlite.utils.LottieEmptyComponent;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.view.OSLoadingView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.ClickGuard;
import unnamed.ContactsLogger;
import unnamed.DensityUtil;
import unnamed.EmptyViewConfig;
import unnamed.EmptyViewHost;
import unnamed.GeoUtil;
import unnamed.HandlerProvider;
import unnamed.ListItemStyle;
import unnamed.AppLogger;
import unnamed.OsSkinUtils;
import unnamed.SummaryListAdapter;
import unnamed.ThemeResolver;
import com.syteno.baselib.utils.ToastUtil;
import unnamed.ToolbarPadding;
import unnamed.ContactsUiUtils;

public class QuickSummaryFileListActivity extends TransactionSafeActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    /**
     * Shared with the adapter, which showQueryData creates on this same instance. Later queries
     * clear and refill it rather than replacing it, and showQueryData and isNameDuplicate both
     * lock on the activity while touching it.
     */
    public ArrayList<SummaryModel> summaryList;
    public ListView fileListView;
    public Button deleteButton;
    public CheckBox selectAllCheckBox;
    public SummaryListAdapter summaryAdapter;
    /**
     * Holds the long-press options dialog. showOptionsDialog replaces it and dismissOptionsDialog
     * dismisses and clears it; the delete confirmation dialog is never stored here.
     */
    public PromptDialog dialog;
    /**
     * Footer row added as non-selectable. Its text view's height switches between the min and max
     * footer dimensions as the delete button is hidden or shown.
     */
    public View footerView;
    public OSLoadingView loadingView;
    public ImageView backButton;
    public TextView selectedCountText;
    /**
     * Written to and read back from the instance state bundle under the reNameModel and reNameStr
     * keys, so SummaryModel must be Serializable.
     */
    public SummaryModel renameModel;
    public String renameStr;
    public TextView footerTextView;
    public LottieEmptyComponent emptyComponent;
    /**
     * Created and registered once by registerMediaScanReceiver, then unregistered and cleared in
     * onDestroy.
     */
    public BroadcastReceiver mediaScanReceiver = null;
    /**
     * onCreate overwrites this with the summary_number intent extra, so it becomes null when that
     * extra is absent.
     */
    public ArrayList<String> numberList = new ArrayList<>();
    // list mode: 101 = browse, 100 = multi-select
    public int selectMode;
    /**
     * Set true while querySummaries builds its request, and back to false once a successful query
     * result has been shown; the back handler logs it.
     */
    public boolean isQuerying;
    /**
     * Number of query retries already run. retryQuery stops scheduling at 3, and the shown code
     * never resets it, so the limit spans the activity's whole lifetime.
     */
    public int retryQueryCount;
    /**
     * API method name that querySummaries sends. An empty value falls back to
     * getCallSummaryListByPhoneNum, and onStop uses it to pick the exposure event name.
     */
    public String queryName;
    public String titleName;
    public String noContentTip;
    /**
     * Time of the first resume since the last onStop, with -1 meaning nothing is being measured;
     * onStop turns it into the exposure duration.
     */
    public long resumeTimeMillis = -1;

    /**
     * Defers the back handling by 150 ms by posting it on the back button itself.
     */
    private void onBackButtonClicked(View v) {
        backButton.postDelayed(this::handleBackAction, 150);
    }


    /**
     * In browse mode the back arrow sets RESULT_CANCELED and goes through onBackPressed, which
     * finishes the activity. In multi-select mode it leaves selection mode and restores the
     * default title and icon instead. Before the first result has created the adapter, it falls
     * back to onBackPressed. Exceptions from onBackPressed are logged, not rethrown.
     */
    private void handleBackAction() {
        AppLogger.logInfo("QuickSummaryFileListShow", "Back onClick: mAdapter " + summaryAdapter + " mIsQuerying " + isQuerying);
        if (summaryAdapter != null) {
            if (summaryAdapter.getMode() == 101) {
                setResult(Activity.RESULT_CANCELED);
                try {
                    onBackPressed();
                } catch (Exception e) {
                    AppLogger.logError("QuickSummaryFileListShow", "[configureActionBar] onBackPressed, Exception: " + e);
                }
            } else if (summaryAdapter.getMode() == 100) {
                exitSelectionMode();
                showDefaultActionBar();
            }
        } else {
            try {
                onBackPressed();
            } catch (Exception exception) {
                AppLogger.logError("QuickSummaryFileListShow", "[configureActionBar] mIsQuerying onBackPressed, Exception.. " + exception);
            }
        }
    }

    /**
     * Pads the given view by the system bar insets and returns CONSUMED, so views below it get no
     * further insets. onCreate installs it on the decor view.
     */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Themes are applied before super.onCreate and setContentView so the layout inflates with
     * them. setupCustomActionBar must run before initViews, because initViews attaches a listener
     * to the select-all box that setupCustomActionBar looks up. The first query starts in
     * onResume, not here. The loading view shown at the end stays visible until a query result
     * arrives or the retries run out.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OsSkinUtils.applyTheme(this, R.style.RecordingFileTheme_Hios, R.style.RecordingFileTheme_Xos, R.style.RecordingFileTheme_Itel);
        super.onCreate(savedInstanceState);
        ContactsUiUtils.applyLightSystemUi(this);
        setContentView(R.layout.summary_file_list_activity);
        ThemeUtils.applyActivityTheme(this);
        Analytics.sendPairMessage("call_logs_details_summary_list_click", null);
        // A VmPolicy builder with nothing enabled turns on no checks, so this replaces any VM
        // policy set earlier in the process.
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .build());

        // Each extra overwrites the field's value. select_mode defaults to 101, and the string
        // extras come back null when absent.
        Intent intent = getIntent();
        if(intent != null){
            numberList = intent.getStringArrayListExtra("summary_number");
            selectMode = intent.getIntExtra("select_mode", 101);
            queryName = intent.getStringExtra("query_name");
            titleName = intent.getStringExtra("title_name");
            noContentTip = intent.getStringExtra("no_content_tip");
        }
        AppLogger.logInfo("QuickSummaryFileListShow", "[onCreate] mNumberList = " + numberList + ", mSelectMode = " + selectMode);
        AppLogger.logDebug("QuickSummaryFileListShow", "[onCreate] mNumberList = " + numberList + ", mSelectMode = " + selectMode + " mQueryName " + queryName + " mTitleName " + titleName + " mNoContentTip " + noContentTip);
        setupCustomActionBar();
        initViews();
        registerMediaScanReceiver();
        OverScrollDecorHelper.setUpOverScroll(fileListView);

        // The empty-state config is picked by ThemeResolver.osType and then given the caller's
        // no-content message.
        EmptyViewConfig emptyViewConfig;
        if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
            emptyViewConfig = EmptyViewConfigs.get("recordEmptyConfig_xos");
        } else {
            emptyViewConfig = EmptyViewConfigs.get("recordEmptyConfig_hios");
        }
        emptyViewConfig.setMessage(noContentTip);

        // The empty component is bound to view stubs in the decor view and follows the activity
        // lifecycle as an observer; onDestroy removes it.
        emptyComponent = new LottieEmptyComponent(emptyViewConfig, new EmptyViewHost(getWindow().getDecorView(), R.id.empty_contact_summary_file_stub, R.id.lottie_day, R.id.lottie_night, R.id.empty_list_view_message));
        getLifecycle().addObserver(emptyComponent);

        // Paired with EventBus.getDefault().unregister(this) in onDestroy. The @Subscribe method below depends on this
        // pairing.
        EventBus.getDefault().register(this);
        // Insets go to the decor view, so the whole content is padded clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), QuickSummaryFileListActivity::applyWindowInsets);

        showLoading();

    }


    /**
     * Returns the adapter to browse mode, hides the select-all box and delete button, and restores
     * the long-click listener that selection mode removes. It does not clear the selection, resize
     * the footer or change the title, so callers pair it with showDefaultActionBar or
     * updateListMode.
     */
    public final void exitSelectionMode() {
        if (summaryAdapter != null) {
            summaryAdapter.setMode(101);
        }
        if (selectAllCheckBox != null) {
            selectAllCheckBox.setVisibility(View.INVISIBLE);
        }
        if (deleteButton != null) {
            deleteButton.setVisibility(View.GONE);
        }

        if (fileListView != null) {
            fileListView.setOnItemLongClickListener(this.itemLongClickListener);
        }
        closeOptionsMenu();
    }

    /**
     * Answers false to the base activity's theme hook; this screen applies its themes itself at
     * the start of onCreate.
     */
    @Override
    public boolean needSetTheme() {
        return false;
    }

    /**
     * The broadcast receiver is unregistered before super.onDestroy, and the EventBus registration
     * made in onCreate is released last. removeCallbacksAndMessages with a null token drops every
     * pending callback and message on the main handler from HandlerProvider, not only those posted
     * by this screen.
     */
    @Override
    public void onDestroy() {
        AppLogger.logInfo("QuickSummaryFileListShow", "[onDestroy]");
        if (mediaScanReceiver != null) {
            unregisterReceiver(mediaScanReceiver);
            mediaScanReceiver = null;
        }
        super.onDestroy();
        dismissOptionsDialog();

        if (null != emptyComponent) {
            getLifecycle().removeObserver(emptyComponent);
        }
        HandlerProvider.getMainHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("reNameModel", renameModel);
        outState.putString("reNameStr", renameStr);
    }


    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        renameModel = (SummaryModel) savedInstanceState.getSerializable("reNameModel");
        renameStr = savedInstanceState.getString("reNameStr");
    }


    /**
     * Dismisses and forgets the long-press options dialog; does nothing when no dialog is held.
     */
    public void dismissOptionsDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Reloads the list on every resume. The start time is taken only after onStop has reset it, so
     * repeated resumes without a stop keep the earliest time.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSummaryData();
        if (resumeTimeMillis == -1) {
            resumeTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Schedules a query task. The result reaches handleQueryResponse, or retryQuery when the
     * request produced nothing.
     */
    public final void loadSummaryData() {
        AppLogger.logInfo("jdoe" , " querySummaryData " + Thread.currentThread().getName());
        ThreadUtils.execute(new SummaryCallTask(this, "query"));
    }

    /**
     * Reports how long the list was visible, then resets the start time. The assistant event name
     * is used only when queryName is getAutoCallSummaryListByPhoneNum. Example: resumed at 10000
     * ms and stopped at 13500 ms sends time "3500".
     */
    @Override
    public void onStop() {
        super.onStop();
        if (resumeTimeMillis != -1) {
            long time = System.currentTimeMillis() - resumeTimeMillis;
            String eventName;
            if ("getAutoCallSummaryListByPhoneNum".equals(queryName)) {
                eventName = "phone_details_assistant_document_list_exposure";
            } else {
                eventName = "phone_details_summary_document_list_exposure";
            }
            Analytics.sendPairMessage(eventName, new Pair<>("time", String.valueOf(time)));
            resumeTimeMillis = -1;
        }
    }

    /**
     * Consumes every menu selection, including the home item, without acting on it; the custom
     * back arrow handles navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    /**
     * EventBus delivers String events here on the main thread. Only query_summary_data triggers a
     * reload, delayed 200 ms through the decor view; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        if ("query_summary_data".equals(event)) {
            Window window = getWindow();
            if (window == null) {
                ContactsLogger.logDebug("QuickSummaryFileListShow", " getEventBus window is null return ");
                return;
            }
            window.getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logDebug("QuickSummaryFileListShow", " getEventBus [querySummaryData] start ");
                    loadSummaryData();
                }
            }, 200L);
        }
    }

    /**
     * In multi-select mode a tap toggles the row's summary id in the adapter's selection, passing
     * the model's id rather than the row position. In browse mode the tap opens that summary's
     * note directly.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (summaryAdapter != null && summaryAdapter.getMode() == 100) {
                // Drops a tap on a row that is no longer in summaryList after a refresh.
                if (summaryList == null || position >= summaryList.size() || summaryList.get(position) == null) {
                    ContactsLogger.logDebug("QuickSummaryFileListShow", "onItemClick position " + position + " mFileList " + summaryList.size() + " return.");
                    return;
                }
                summaryAdapter.toggleSelection(summaryList.get(position).getId());
                int selectedItemCount = summaryAdapter.getSelectedPositions().size();
                if (selectAllCheckBox != null) {
                    // The select-all box is checked only when every row is selected. For example,
                    // 3 of 3 checks it and 2 of 3 clears it.
                    selectAllCheckBox.setChecked(selectedItemCount == summaryAdapter.getCount());
                    selectAllCheckBox.jumpDrawablesToCurrentState();
                }
                if (selectedItemCount > 0) {
                    setDeleteEnabled(true);
                } else {
                    setDeleteEnabled(false);
                }
                // The title shows the plural selected count, or the unselect string once nothing
                // is selected.
                String countText = selectedItemCount > 0
                    ? getResources().getQuantityString(R.plurals.selected_items_count_os, selectedItemCount, selectedItemCount)
                    : getString(R.string.unselect);
                applyTitleAndIcon(R.drawable.os_ic_close, countText);
            } else {
                int summaryId = summaryList.get(position).getId();
                startSummaryNote(summaryId);
            }
        }
    }

    /**
     * Long-press opens the delete and rename options for that row and returns true to consume the
     * press, so no click follows. Selection mode removes this listener and browse mode puts it
     * back.
     */
    public AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (summaryAdapter != null) {
                showOptionsDialog((SummaryModel) summaryAdapter.getItem(position), position);
            }
            return true;
        }
    };

    /**
     * Called before summaryList is cleared, so it compares the old size with the new result. When
     * the size changes, the position an open options dialog was built with can now refer to a
     * different row, so the dialog is closed and the selection title is refreshed on a later
     * frame.
     */
    public final void checkListSizeChanged(List<SummaryModel> newList) {
        if (summaryList.size() != newList.size()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (selectedCountText != null) {
                selectedCountText.post(this::updateSelectedCountText);
            }
        }
    }

    /**
     * selectAllCheckBox must already be assigned by setupCustomActionBar, which onCreate calls
     * first. The footer starts at its min height. The divider is transparent, with 16 dp spacing
     * under the new list style and none otherwise.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.summary_list_view_footer_view, null);
        footerTextView = footerView.findViewById(R.id.summary_list_footer_view);
        footerTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.os_record_list_view_footView_min_height));
        fileListView = findViewById(R.id.summary_file_list_view);
        fileListView.addFooterView(footerView, null, false);
        fileListView.setOnItemLongClickListener(this.itemLongClickListener);
        fileListView.setOnItemClickListener(new ItemClickListener());
        fileListView.setOnScrollListener(this);
        fileListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        fileListView.setDividerHeight(ListItemStyle.getInstance().isNewTheme() ? DensityUtil.dpToPx(16f) : 0);
        loadingView = findViewById(R.id.osLoading);
        deleteButton = findViewById(R.id.summary_delete_button);
        deleteButton.setOnClickListener(this::onDeleteButtonClicked);
        selectAllCheckBox.setOnClickListener(this);
    }

    public final void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The result listener is attached after show and executePendingTransactions, so the fragment
     * already exists when the listener is set. A null model or an empty name opens the dialog with
     * no initial text.
     */
    public void showRenameDialog(SummaryModel model, RenameDialogFragment.RenameResultListener renameResultListener) {
        FragmentManager fileMgr = getFragmentManager();
        RenameDialogFragment renameDialog = new RenameDialogFragment(false, true);
        String currentName = model == null ? "" : model.getName();// 获取当前名称
        if (!TextUtils.isEmpty(currentName)) {
            renameDialog.setInitialName(currentName);
        }
        renameDialog.show(fileMgr, "rename_dialog_fragment_tag");
        fileMgr.executePendingTransactions();// 立即执行挂起的 Fragment 事务
        renameDialog.setResultListener(renameResultListener);
    }

    /**
     * Also reached from the back arrow. In multi-select mode back only leaves selection mode and
     * keeps the activity open; otherwise the default handling finishes it. The loading view is
     * hidden in both cases.
     */
    @Override
    public void onBackPressed() {
        hideLoading();
        AppLogger.logInfo("QuickSummaryFileListShow", "onBackPressed super onBackPressed. mAdapter " + summaryAdapter);
        if (summaryAdapter != null && summaryAdapter.getMode() == 100) {
            AppLogger.logInfo("QuickSummaryFileListShow", "onBackPressed resetDisplayMode. ");
            summaryAdapter.setMode(101);
            updateListMode();
            exitSelectionMode();
            showDefaultActionBar();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Restores the screen title (titleName or the default summary string) and the back icon
     * resolved through OsSkinUtils.
     */
    public final void showDefaultActionBar() {
        int backIcon = R.drawable.os_ic_back_hios;
        applyTitleAndIcon(OsSkinUtils.defaultColors(backIcon, backIcon, backIcon),  getTitleText());
    }

    public final void setEmptyComponentVisible(boolean visible) {
        if (emptyComponent != null) {
            emptyComponent.show(visible);
        }
    }

    public final void hideLoading() {
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Copies the parsed rows into summaryList under the activity lock, which isNameDuplicate also
     * takes on the task thread. The adapter is built once on summaryList and later calls only
     * notify it, so the list instance must stay the same. An empty result shows the empty view and
     * resets the action bar. On later loads an empty result also leaves selection mode and returns
     * before notifying the adapter.
     */
    public final void showQueryData(List<SummaryModel> dataList) {

        synchronized (this) {
            if (summaryList == null) {
                summaryList = new ArrayList<SummaryModel>();
            } else {
                // The size comparison must run before the clear below, while summaryList still
                // holds the previous rows.
                checkListSizeChanged(dataList);
                summaryList.clear();
            }

            summaryList.addAll(dataList);
        }
        if (summaryAdapter == null) {
            summaryAdapter = new SummaryListAdapter(QuickSummaryFileListActivity.this, summaryList);
            if (fileListView != null) {
                fileListView.setAdapter(summaryAdapter);
            }
            if (summaryAdapter.getCount() == 0) {
                dismissOptionsDialog();
                showDefaultActionBar();
                setEmptyComponentVisible(true);
            } else {
                setEmptyComponentVisible(false);
            }
        } else {
            if (summaryAdapter.getCount() == 0) {
                exitSelectionMode();
                showDefaultActionBar();
                dismissOptionsDialog();
                setEmptyComponentVisible(true);
                return;
            }
            setEmptyComponentVisible(false);
            summaryAdapter.notifyDataSetChanged();
        }
        AppLogger.logInfo("QuickSummaryFileListShow", "showQueryData done.");
    }

    /**
     * Handles only the select-all box. If every row is already selected, the selection is cleared
     * and delete is disabled; otherwise all rows are selected and delete is enabled. Example with
     * 4 rows and 4 selected: the box unchecks, the selection empties and the title becomes the
     * unselect string.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.selectall) {

            if (summaryAdapter == null) {
                return;
            }
            String titleInfo;
            if (summaryAdapter.getSelectedPositions().size() == summaryAdapter.getCount()) {
                if (selectAllCheckBox != null) {
                    selectAllCheckBox.setChecked(false);
                    selectAllCheckBox.jumpDrawablesToCurrentState();
                }
                setDeleteEnabled(false);
                summaryAdapter.clearSelection();
            } else {
                if (selectAllCheckBox != null) {
                    selectAllCheckBox.setChecked(true);
                }
                setDeleteEnabled(true);
                summaryAdapter.selectAll();
            }
            if (summaryAdapter.getSelectedPositions().size() > 0) {
                int selectedItemCount = summaryAdapter.getSelectedPositions().size();
                titleInfo = getResources().getQuantityString(R.plurals.selected_items_count_os, selectedItemCount, selectedItemCount);
            } else {
                titleInfo = getString(R.string.unselect);
            }
            applyTitleAndIcon(R.drawable.os_ic_close, titleInfo);
        }
    }

    /**
     * Inflates against a throwaway LinearLayout with attachToRoot false, so the root gets layout
     * params without being attached. The display-options mask covers custom, title and home, but
     * the value sets only custom, so the default title and home icon are hidden. After
     * setCustomView the view's parent is the toolbar, whose content insets are zeroed so the
     * custom bar spans the full width.
     */
    public final void setupCustomActionBar() {
        View customActionBar = LayoutInflater.from(this).inflate(R.layout.summary_custom_action_bar, new LinearLayout(this), false);
        selectedCountText = customActionBar.findViewById(R.id.selected);
        selectAllCheckBox = customActionBar.findViewById(R.id.selectall);
        selectedCountText.setText(getTitleText());
        backButton = customActionBar.findViewById(R.id.action_back);
        backButton.setOnClickListener(view -> onBackButtonClicked(view));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_CUSTOM
                    | ActionBar.DISPLAY_SHOW_TITLE
                    | ActionBar.DISPLAY_SHOW_HOME);
            actionBar.setCustomView(customActionBar, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Toolbar parent = (Toolbar) customActionBar.getParent();
        if (parent != null) {
            parent.setContentInsetsAbsolute(0, 0);
        }
        ToolbarPadding.adjustChildTextPadding((ViewGroup) customActionBar);
    }

    /**
     * A null or empty titleName falls back to the default summary history string.
     */
    public final String getTitleText() {
        if (TextUtils.isEmpty(titleName)) {
            return getString(R.string.summary_history_content);
        }
        return titleName;
    }

    /**
     * A null or empty title clears the text, and an icon of 0 leaves the current back icon
     * unchanged.
     */
    public final void applyTitleAndIcon(int icon, String title) {
        if (selectedCountText != null) {
            selectedCountText.setText(TextUtils.isEmpty(title) ? "" : title);
        }
        if (backButton != null && icon != 0) {
            backButton.setImageResource(icon);
        }

    }

    /**
     * Exact, case-sensitive match against every name in summaryList, under the same lock as
     * showQueryData; null rows never match. The summary being renamed is included, so renaming it
     * to its own current name counts as a duplicate. sendRenameRequest passes the trimmed name, so
     * "Call 1 " matches an existing "Call 1".
     */
    public final boolean isNameDuplicate(String newName) {
        synchronized (this) {
            for (SummaryModel item : summaryList) {
                String itemName = null;
                if (item != null) {
                    itemName = item.getName();
                }

                if (newName.equals(itemName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null model is ignored. Otherwise the rename runs as a task keyed by the summary id, and
     * the name is validated in sendRenameRequest on the task thread.
     */
    public final void startRenameTask(SummaryModel newSummaryModel, String newName) {
        if (newSummaryModel == null) {
            return;
        }
        int summaryId = newSummaryModel.getId();
        ThreadUtils.execute(new SummaryCallTask(this, "rename", summaryId, newName));
    }

    /**
     * ClickGuard drops rapid repeated taps before any mode change or dialog.
     */
    private void onDeleteButtonClicked(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        onDeleteAction();
    }

    /**
     * The delete button works in two steps. In browse mode it switches to multi-select mode with
     * nothing checked; in multi-select mode it asks for confirmation before deleting the
     * selection.
     */
    public final void onDeleteAction() {
        if (summaryAdapter == null) {
            return;
        }
        selectMode = summaryAdapter.getMode();
        if (selectMode == 101) {
            summaryAdapter.setMode(100);
            updateListMode();
            if (selectAllCheckBox != null) {
                selectAllCheckBox.setChecked(false);
                selectAllCheckBox.jumpDrawablesToCurrentState();
            }
        } else {
            showDeleteConfirmDialog(this::onDeleteConfirmed);
        }
    }

    /**
     * Runs only for the positive button. The delete task reads the adapter's selection at the
     * moment it executes.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        ThreadUtils.execute(new SummaryCallTask(this, "delete"));
    }

    /**
     * Only one options dialog is kept, so an earlier one is dismissed first. The action array
     * order, Delete at 0 and Rename at 1, must match the which values in handleItemAction. The 10
     * dp margins apply only when the created dialog gave the list FrameLayout params.
     */
    public final void showOptionsDialog(SummaryModel newSummaryModel, int position) {
        if (dialog != null) {
            dialog.dismiss();
        }
        PromptDialog.Builder builder = new PromptDialog.Builder(this);
        ListView listView = new ListView(this);
        listView.setDivider(null);
        builder.setTitle(newSummaryModel == null ? "" : newSummaryModel.getName());
        builder.setView(listView);
        dialog = builder.create();
        String[] actions = {getResources().getString(R.string.delete), getResources().getString(R.string.rename)};
        ArrayAdapter<String> optionsAdapter = new ArrayAdapter<String>(this, R.layout.summary_file_list_dialog_item, actions);
        listView.setAdapter(optionsAdapter);
        OverScrollDecorHelper.setUpOverScroll(listView);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.topMargin = DensityUtil.dpToPx(10);
            params.bottomMargin = DensityUtil.dpToPx(10);
            listView.setLayoutParams(params);
        }
        listView.setOnItemClickListener((parent, view, which, itemId) ->
            handleOptionSelected(newSummaryModel, position, parent, view, which, itemId));
        dialog.show();
    }

    /**
     * The dialog is dismissed in finally, so it closes even when the action throws; the exception
     * is only logged.
     */
    private void handleOptionSelected(SummaryModel newSummaryModel, int position, AdapterView<?> parent, View view, int which, long itemId) {
        try {
            handleItemAction(which, newSummaryModel, position);
        } catch (Exception ex) {
            AppLogger.logError("QuickSummaryFileListShow", "itemsOpreation Exception " + ex);
        } finally {
            dialog.dismiss();
        }
    }

    /**
     * Delete (0) starts multi-select mode with the long-pressed row already selected. It does
     * inline what updateListMode does for selection mode: max footer, no long-click, and a visible
     * delete button and select-all box. Rename (1) opens the rename dialog and runs the rename
     * task on confirm, while cancel does nothing. Any other value is ignored.
     */
    public final void handleItemAction(int which, SummaryModel newSummaryModel, int position) {
        if (which == 0) {//delete
            if (fileListView != null && footerView != null && footerTextView != null) {
                fileListView.removeFooterView(footerView);
                footerTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.os_record_list_view_footView_max_height));
                fileListView.addFooterView(footerView, null, false);
            }

            if (fileListView != null) {
                fileListView.setOnItemLongClickListener(null);
            }
            if (summaryAdapter != null) {
                summaryAdapter.setMode(100);
            }
            if (deleteButton != null) {
                deleteButton.setVisibility(View.VISIBLE);
            }
            if (summaryList.get(position) != null) {
                summaryAdapter.toggleSelection(summaryList.get(position).getId());
            }
            int selectedItemCount = summaryAdapter == null ? -1 : summaryAdapter.getSelectedPositions().size();
            int totalItemCount = summaryAdapter == null ? 0 : summaryAdapter.getCount();
            if (selectAllCheckBox != null) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
                // With a single row, selecting it makes the selected count equal the total, so the
                // select-all box starts checked.
                selectAllCheckBox.setChecked(selectedItemCount == totalItemCount);
                selectAllCheckBox.jumpDrawablesToCurrentState();
            }
            setDeleteEnabled(true);
            applyTitleAndIcon(R.drawable.os_ic_close, getResources().getQuantityString(R.plurals.selected_items_count_os, selectedItemCount, selectedItemCount));

        } else if (which == 1) {//rename
            showRenameDialog(newSummaryModel, new RenameDialogFragment.RenameResultListener() {
                @Override
                public void onCancelled() {
                }

                @Override
                public void onRenamed(String newName) {
                    startRenameTask(newSummaryModel, newName);
                }

            });
        }
    }

    public final void setDeleteEnabled(boolean enabled) {
        if (deleteButton != null) {
            deleteButton.setEnabled(enabled);
        }
    }

    /**
     * The confirmation dialog sits at the bottom of the window, raised by the delete dialog
     * padding dimension. It ignores outside touches and colors the positive Delete button red.
     * Cancel has no listener and just closes it. The positive button is fetched only after show.
     */
    public final void showDeleteConfirmDialog(DialogInterface.OnClickListener listener) {
        String message = getString(R.string.summary_list_selected_delete);
        PromptDialog.Builder pro = new PromptDialog.Builder(this);
        pro.setMessage(message).setPositiveButton(getString(R.string.delete), listener).setNegativeButton(getString(R.string.cancel), null);
        PromptDialog alertDialog = pro.create();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = getResources().getDimensionPixelSize(R.dimen.os_record_delete_dialog_padding_bottom);
        window.setAttributes(layoutParams);
        alertDialog.show();
        window.setGravity(Gravity.BOTTOM);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.os_red_basic_color, null));
    }

    /**
     * Opens the note for this summary through an ACTION_VIEW URI that carries the id as note_id,
     * in a new cleared task. Failures, such as no activity handling the URI, are logged and
     * swallowed.
     */
    public final void startSummaryNote(int summaryId) {
        try {
            ContactsLogger.logDebug("QuickSummaryFileListShow", "[startSummaryNote] summaryId " + summaryId);
            String note = "note://notebook.example/specificnote?from=dialer&note_id=" + summaryId;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(note));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            AppLogger.logError("QuickSummaryFileListShow", "startSummaryNote Exception is " + e);
        }
    }

    /**
     * Required by the scroll listener interface; neither scroll callback does anything here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Strips every asterisk, then formats the number to E.164 for the current country. If
     * formatting yields nothing, the stripped input is returned unchanged. Otherwise the E.164
     * form is returned, except that a result starting with 0 whose remainder equals the parsed
     * national number loses that 0: "0123" with national number 123 gives "123". Parse failures
     * are logged and leave the E.164 form.
     */
    public final String normalizePhoneNumber(String number) {
        if (number != null) {
            number = number.replaceAll("\\*", "");
        }

        String countryIso = GeoUtil.getCurrentCountryIso(BaseApplication.instance);
        String formatNumber = PhoneNumberUtils.formatNumberToE164(number, countryIso);

        String returnNumber = formatNumber;
        if (TextUtils.isEmpty(formatNumber)) {
            returnNumber = number;
            AppLogger.logInfo("QuickSummaryFileListShow", "[querySummaryData] getNumber formatNumber is null return " + number);
            return returnNumber;
        }

        PhoneNumberUtil mUtil = PhoneNumberUtil.getInstance();
        AppLogger.logInfo("QuickSummaryFileListShow", "[querySummaryData] getNumber number is " + number + " formatNumber " + formatNumber);
        try {
            Phonenumber.PhoneNumber phoneNumber = mUtil.parse(formatNumber, GeoUtil.getCurrentCountryIso(BaseApplication.instance));
            int countryCode = phoneNumber.getCountryCode();
            long longNationalNumber = phoneNumber.getNationalNumber();
            AppLogger.logInfo("QuickSummaryFileListShow", "[querySummaryData] getNumber countryCode is " + countryCode + " nationalNumber " + longNationalNumber);
            boolean containsFlagZeroPrefix = formatNumber.startsWith("0");
            String subNumber = formatNumber.substring(1);
            AppLogger.logInfo("QuickSummaryFileListShow", "[querySummaryData] getNumber subNumber is " + subNumber);
            if (containsFlagZeroPrefix && subNumber.equals(String.valueOf(longNationalNumber))) {
                returnNumber = subNumber;
            }
        } catch (Exception e) {
            AppLogger.logError("QuickSummaryFileListShow", "getNumber fail Exception: " + e);
        }
        AppLogger.logInfo("QuickSummaryFileListShow", "[querySummaryData] getNumber return " + returnNumber);
        return returnNumber;
    }

    /**
     * Registers at most once; a later call while the receiver exists does nothing. A finished
     * media scan triggers a reload. The file scheme is added because an Android filter without a
     * data spec does not match broadcasts that carry a data URI.
     */
    public final void registerMediaScanReceiver() {
        ContactsLogger.logInfo("QuickSummaryFileListShow", "[registerExternalStorageListener]");
        if (null == mediaScanReceiver) {
            mediaScanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action != null && action.equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
                        loadSummaryData();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
            filter.addDataScheme("file");
            registerReceiver(mediaScanReceiver, filter, Context.RECEIVER_EXPORTED);
        }
    }

    /**
     * Syncs selectMode from the adapter, then lays out the controls for that mode. Browse mode
     * restores long-click, hides and disables delete, unchecks and hides select-all, and uses the
     * min footer. Multi-select mode with rows shows select-all and delete, titles the count, and
     * enables delete only when something is selected; with no rows both are hidden. Both
     * multi-select cases switch to the max footer and drop the long-click listener.
     */
    public final void updateListMode() {
        if (summaryAdapter != null) {
            selectMode = summaryAdapter.getMode();
            if (selectMode == 101) {
                if (fileListView != null) {
                    fileListView.setOnItemLongClickListener(this.itemLongClickListener);
                }
                if (deleteButton != null) {
                    deleteButton.setVisibility(View.GONE);
                }

                if (selectAllCheckBox != null) {
                    selectAllCheckBox.setChecked(false);
                    selectAllCheckBox.jumpDrawablesToCurrentState();
                    selectAllCheckBox.setVisibility(View.GONE);
                }
                setDeleteEnabled(false);

                if (fileListView != null) {
                    if (footerView != null && footerTextView != null) {
                        fileListView.removeFooterView(footerView);
                        footerTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.os_record_list_view_footView_min_height));
                        fileListView.addFooterView(footerView, null, false);
                    }
                }
            } else if (summaryAdapter != null) {
                if (summaryAdapter.getCount() > 0) {

                    if (selectAllCheckBox != null) {
                        selectAllCheckBox.setVisibility(View.VISIBLE);
                    }
                    if (deleteButton != null) {
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                    // Delete starts disabled and is re-enabled just below when the selection is
                    // non-empty.
                    setDeleteEnabled(false);
                    String titleInfo;
                    int selectedItemCount = summaryAdapter.getSelectedPositions().size();
                    if (selectedItemCount > 0) {
                        titleInfo = getResources().getQuantityString(R.plurals.selected_items_count_os, selectedItemCount, selectedItemCount);
                    } else {
                        titleInfo = getString(R.string.unselect);
                    }
                    applyTitleAndIcon(R.drawable.os_ic_close, titleInfo);
                } else {
                    if (selectAllCheckBox != null) {
                        selectAllCheckBox.setVisibility(View.GONE);
                    }
                    if (deleteButton != null) {
                        deleteButton.setVisibility(View.GONE);
                    }
                }
                if (summaryAdapter != null && summaryAdapter.getSelectedPositions() != null && summaryAdapter.getSelectedPositions().size() > 0) {
                    setDeleteEnabled(true);
                }

                if (fileListView != null) {
                    if (footerView != null && footerTextView != null) {
                        fileListView.removeFooterView(footerView);
                        footerTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.os_record_list_view_footView_max_height));
                        fileListView.addFooterView(footerView, null, false);
                        fileListView.setOnItemLongClickListener(null);
                    }
                }
            }
        }

    }

    /**
     * Refreshes only the title text, and only in multi-select mode. checkListSizeChanged posts it
     * after a refresh changes the row count.
     */
    private void updateSelectedCountText() {
        if (summaryAdapter != null && summaryAdapter.getMode() == 100) {
            String countText;
            if (summaryAdapter.getSelectedPositions() != null && summaryAdapter.getSelectedPositions().size() > 0) {
                int selectedCount = summaryAdapter.getSelectedPositions().size();
                countText = getResources().getQuantityString(R.plurals.selected_items_count_os, selectedCount, selectedCount);
            } else {
                countText = getString(R.string.unselect);
            }

            if (selectedCountText != null) {
                selectedCountText.setText(countText);
            }
        }
    }

    /**
     * On success the list is requeried and the fragment tagged Progress is dismissed.
     * loadSummaryData only schedules the query, so the adapter count checked here still reflects
     * the rows from before the delete; showQueryData handles an emptied list when the result
     * arrives. Otherwise the selection is cleared and the controls are rebuilt for multi-select
     * mode with the unselect title. A failure is only logged and keeps the selection.
     */
    public final void handleDeleteResponse(ApiResponse apiResponse) {
        AppLogger.logInfo("QuickSummaryFileListShow", "delete message: " + apiResponse);
        if (apiResponse.isSuccess()) {
            loadSummaryData();
            removeFragmentByTag("Progress");
            if (summaryAdapter != null && summaryAdapter.getCount() == 0) {
                exitSelectionMode();
                showDefaultActionBar();
                AppLogger.logInfo("QuickSummaryFileListShow", "delete message: return ");
                return;
            }
            if (summaryAdapter != null) {
                summaryAdapter.clearSelection();
            }
            updateListMode();
            String countText = getString(R.string.unselect);
            applyTitleAndIcon(R.drawable.os_ic_close, countText);
        } else {
            AppLogger.logInfo("QuickSummaryFileListShow", "delete error message: " + apiResponse.errorMsg);
        }
    }

    /**
     * dismissAllowingStateLoss lets this run even after the activity state has been saved. A tag
     * with no fragment does nothing.
     */
    public final void removeFragmentByTag(String fragmentTag) {
        AppLogger.logInfo("QuickSummaryFileListShow", "[removeOldFragmentByTag] tag = " + fragmentTag);
        DialogFragment oldFragment = (DialogFragment)getFragmentManager().findFragmentByTag(fragmentTag);
        AppLogger.logInfo("QuickSummaryFileListShow", "[removeOldFragmentByTag] oldFragment = " + oldFragment);
        if (oldFragment != null) {
            oldFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * The response content is a string that SummaryModel.parseList turns into models. Loading is
     * hidden before the list is shown, and any unsuccessful response goes to retryQuery.
     */
    public final void handleQueryResponse(ApiResponse apiResponse) {
        if (apiResponse != null && apiResponse.isSuccess()) {
            String dataValue = (String)apiResponse.content();
            //正常返回数据
            AppLogger.logDebug("QuickSummaryFileListShow", "[querySummaryData] Data value = " + dataValue);
            List<SummaryModel> dataList = SummaryModel.parseList(dataValue);
            AppLogger.logInfo("QuickSummaryFileListShow", "[querySummaryData] Data list = " + dataList);
            hideLoading();
            showQueryData(dataList);
            isQuerying = false;
        } else {
            AppLogger.logError("QuickSummaryFileListShow", "querySummaryData fail error: " + apiResponse.errorMsg);
            retryQuery();
        }
    }

    /**
     * Schedules up to three retries, 800 ms apart, and the counter increments when a retry runs.
     * Trace: failures at counts 0, 1 and 2 each schedule a retry. A failure at count 3 schedules
     * none, hides loading, and shows the loading-error toast only if no adapter exists, meaning no
     * result was ever shown. Without a list view, no retry is scheduled.
     */
    public final void retryQuery() {
        AppLogger.logInfo("QuickSummaryFileListShow", "retryQuery retryQueryCount " + retryQueryCount);
        if (fileListView != null && retryQueryCount < 3) {
            fileListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSummaryData();
                    retryQueryCount++;
                }
            }, 800);
        }

        if (retryQueryCount >= 3) {
            hideLoading();
            if (summaryAdapter == null) {
                ToastUtil.showToast(R.string.loading_error);
            }
        }
    }

    /**
     * Removes spaces and normalizes each number before the whole list goes out as one parameter.
     * The request runs synchronously on the task thread.
     */
    public final ApiResponse querySummaries() {
        try {
            ArrayList<String> listPhone = new ArrayList<String>();
            String number = null;
            // A null numberList (the intent lacked "summary_number") throws here. The catch below
            // then returns null, and the task sends that result to the retry path.
            for (String numberItem : numberList) {
                number = numberItem;
                number = number.replace(" ", "");
                number = normalizePhoneNumber(number);
                listPhone.add(number);
            }
            // Marked only after every number has been normalized, just before the request is sent.
            isQuerying = true;
            AppLogger.logInfo("QuickSummaryFileListShow", "[querySummaryData] numberList = " + listPhone);
            if (TextUtils.isEmpty(queryName)) {
                queryName = "getCallSummaryListByPhoneNum";
            }
            AppLogger.logDebug("QuickSummaryFileListShow", "[querySummaryData] mQueryName = " + queryName);
            AppLogger.logDebug("QuickSummaryFileListShow", "[querySummaryData] request start ");
            ApiResponse apiResponse = new ApiRequest.Builder()
                .channel("RecordSummaryChannel")
                .apiName("SummaryApiService")
                .addParameter(listPhone)
                .apiMethod(queryName)
                .build().invoke();
            AppLogger.logDebug("QuickSummaryFileListShow", "[querySummaryData] request end ");
            return apiResponse;
        } catch (Exception e) {
            AppLogger.logError("QuickSummaryFileListShow", "[querySummaryData] Exception is " + e);
        }
        return null;
    }

    /**
     * Called on the task thread with the id and the raw name from the rename dialog. An exception
     * from the request is logged and also returns null.
     */
    public final ApiResponse sendRenameRequest(int summaryId, String newName) {
        try {
            // Blank or whitespace-only names are rejected. Surrounding whitespace is trimmed
            // before the duplicate check and before the name is sent. A rejected name returns
            // null, so no rename response follows. This runs on the task's thread, so the
            // toasts are shown from the UI thread.
            if (TextUtils.isEmpty(newName) || newName.trim().isEmpty()) {
                runOnUiThread(() -> Toast.makeText(this, R.string.invalid_empty_name, Toast.LENGTH_SHORT).show());
                return null;
            }
            newName = newName.trim();
            if (isNameDuplicate(newName)) {
                runOnUiThread(() -> Toast.makeText(this, R.string.file_name_exists, Toast.LENGTH_SHORT).show());
                return null;
            }
            AppLogger.logInfo("QuickSummaryFileListShow", "[fileRename] request start ");
            ApiResponse apiResponse = new ApiRequest.Builder()
                .channel("RecordSummaryChannel")
                .apiName("SummaryApiService")
                .addParameter(summaryId)
                .addParameter(newName)
                .apiMethod("renameSummaryTitle")
                .build().invoke();
            AppLogger.logInfo("QuickSummaryFileListShow", "[fileRename] request end ");
        return apiResponse;
        } catch (Exception exception) {
            AppLogger.logError("QuickSummaryFileListShow", "[fileRename] Exception is " + exception);
        }
        return null;
    }


    /**
     * Asks whether a note exists for the summary; handleNoteExistResponse reads the content as a
     * boolean. An exception returns null, which onSuccess drops for this action.
     */
    public final ApiResponse fetchNoteExistence(int summaryId) {
        try {
            ContactsLogger.logDebug("QuickSummaryFileListShow", "[startNote] request start ");
            ApiResponse apiResponse = new ApiRequest.Builder()
                .channel("RecordSummaryChannel")
                .apiName("SummaryApiService")
                .apiMethod("isSummaryNoteExist")
                .addParameter(summaryId)
                .build().invoke();
            ContactsLogger.logDebug("QuickSummaryFileListShow", "[startNote] request end ");
            return apiResponse;
        } catch (Exception e) {
            ContactsLogger.logError("QuickSummaryFileListShow", "[startNote] Exception is " + e);
        }
        return null;
    }



    /**
     * Reads the adapter's current selection, which holds summary ids because toggleSelection is
     * passed model ids. The ids are copied into a new list before sending. Runs on the task
     * thread, and a null adapter throws here and yields null.
     */
    public final ApiResponse deleteSelectedSummaries() {
        try {
            List<Integer> ids = new ArrayList<>();
            ids.addAll(summaryAdapter.getSelectedPositions());
            ContactsLogger.logDebug("QuickSummaryFileListShow", "[fileDelete] request start " + ids);
            ApiResponse apiResponse = new ApiRequest.Builder()
                .channel("RecordSummaryChannel")
                .apiName("SummaryApiService")
                .apiMethod("deleteSummaryById")
                .addParameter(ids)
                .build().invoke();
            ContactsLogger.logDebug("QuickSummaryFileListShow", "[fileDelete] request end ");
            return apiResponse;
        } catch (Exception e) {
            ContactsLogger.logError("QuickSummaryFileListShow", "[fileDelete] Exception is " + e);
        }
        return null;
    }

    /**
     * Opens the note only when the request succeeded and its content is Boolean true; a missing or
     * false result is only logged.
     */
    public final void handleNoteExistResponse(ApiResponse apiResponse, int summaryId) {
        if (apiResponse.isSuccess()) {
            if (apiResponse.content() != null && (boolean) apiResponse.content()) {
                startSummaryNote(summaryId);
            } else {
                AppLogger.logInfo("QuickSummaryFileListShow", "note is not exist.");
            }
        } else {
            AppLogger.logInfo("QuickSummaryFileListShow", "launch note error message: " + apiResponse.errorMsg);
        }
    }

    /**
     * On success a toast confirms the rename and the list is reloaded so the new title appears; a
     * failure is only logged.
     */
    public final void handleRenameResponse(ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            Toast.makeText(QuickSummaryFileListActivity.this, R.string.rename_successfully, Toast.LENGTH_SHORT).show();
            loadSummaryData();
            AppLogger.logInfo("QuickSummaryFileListShow", "RENAME success.");
        } else {
            AppLogger.logInfo("QuickSummaryFileListShow", "RENAME error message: " + apiResponse.errorMsg);
        }

    }

    /**
     * Holds the activity weakly, so a pending task does not keep a destroyed activity alive and
     * does nothing once the activity is collected. The action string picks both the request method
     * and the response handler. summaryId and renameName are set only by the four-argument
     * constructor and otherwise stay 0 and null.
     */
    public static class SummaryCallTask extends ThreadUtils.SimpleTask<ApiResponse> {
        public String action;
        public WeakReference<QuickSummaryFileListActivity> activityRef;
        public int summaryId;
        public String renameName;

        public SummaryCallTask(QuickSummaryFileListActivity activity, String action) {
            this.activityRef = new WeakReference<>(activity);
            this.action = action;
        }

        public SummaryCallTask(QuickSummaryFileListActivity activity, String action, int summaryId, String renameName) {
            this(activity, action);
            this.summaryId = summaryId;
            this.renameName = renameName;

        }

        /**
         * Runs the blocking request for the action. An unknown action or a collected activity
         * returns null.
         */
        @Override
        public ApiResponse doInBackground() {
            AppLogger.logInfo("QuickSummaryFileListShow", "SummaryCallTask doInBackground delegate " + activityRef + " action " + action + " currentThread " + Thread.currentThread().getName());
            if (activityRef == null || activityRef.get() == null) {
                return null;
            }
            if ("query".equals(action)) {
                return activityRef.get().querySummaries();
            } else if ("rename".equals(action)) {
                return activityRef.get().sendRenameRequest(summaryId, renameName);
            } else if ("delete".equals(action)) {
                return activityRef.get().deleteSelectedSummaries();
            } else if ("start".equals(action)) {
                return activityRef.get().fetchNoteExistence(summaryId);
            }
            return null;
        }

        @Override
        public void onSuccess(@Nullable ApiResponse response) {

            AppLogger.logInfo("QuickSummaryFileListShow", "SummaryCallTask onSuccess apiResponse " + response);
            // A null response from a rename or delete (exception, empty or duplicate name) gets no
            // callback. A null query response goes through the bounded retry path.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            if (response == null) {
                if ("query".equals(action)) {
                    activityRef.get().retryQuery();
                }
                return;
            }
            if ("query".equals(action)) {
                activityRef.get().handleQueryResponse(response);
            } else if ("rename".equals(action)) {
                activityRef.get().handleRenameResponse(response);
            } else if ("delete".equals(action)) {
                activityRef.get().handleDeleteResponse(response);
            } else if ("start".equals(action)) {
                activityRef.get().handleNoteExistResponse(response, summaryId);
            }
        }
    }

}
