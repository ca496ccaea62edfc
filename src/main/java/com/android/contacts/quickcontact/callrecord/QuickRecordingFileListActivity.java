/*
 * Lists the call recordings stored under a PhoneRecord folder for the phone numbers passed in the
 * launching intent, plays them through a bound SoundRecorderService, and lets the user delete,
 * rename or share them. A background QueryRecorderDataTask reads MediaStore audio rows, and its
 * onPostExecute either builds the RecordListAdapter or refreshes it, along with the selection
 * controls and the empty view. Queries restart on resume, on media-scan broadcasts, on an EventBus
 * string event and after rename or delete results. The adapter mode (101 normal, 100 selection)
 * decides whether a row tap plays or toggles selection, and updateListState brings the toolbar,
 * footer height and long-press handler back in line with it. Deletes and renames go through system
 * MediaStore consent requests, whose results arrive in onActivityResult under request codes 0 and
 * 1.
 */
package com.android.contacts.quickcontact.callrecord;

import unnamed.EmptyViewConfigs;
import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.MediaColumns;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.contacts.R;
import com.android.contacts.activities.CallRecordRequestPermissionsActivity;
import com.android.contacts.util.ThemeUtils;
import com.syteno.baselib.utils.ToastUtil;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.fullorlite.utils.LottieEmptyComponent;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ClickGuard;
import unnamed.OsSkinUtils;
import unnamed.DensityUtil;
import unnamed.EmptyViewConfig;
import unnamed.EmptyViewHost;
import unnamed.GeoUtil;
import unnamed.HandlerProvider;
import unnamed.ListItemStyle;
import unnamed.ContactsLogger;
import unnamed.ThemeResolver;
import unnamed.ToolbarPadding;
import unnamed.ContactsUiUtils;

/**
 * Registers itself as the service's progress, error, storage and state listener, as the adapter's
 * row listener and as the list's scroll listener, so all playback UI updates meet in this one
 * class.
 */
public class QuickRecordingFileListActivity extends TransactionSafeActivity implements
        View.OnClickListener, SoundRecorderService.PlaybackProgressListener,
        SoundRecorderService.ErrorListener, SoundRecorderService.StorageStateListener,
        SoundRecorderService.StateListener, RecordListAdapter.RecordListListener,
        AbsListView.OnScrollListener {

    private static final String TAG = "QuickRecordingFileListActivity";
    /**
     * Gates the per-tick progress log in onProgress, which would otherwise write a line on every
     * progress report.
     */
    private static final boolean DEBUG = ContactsLogger.isLoggable("record", Log.DEBUG);
    /**
     * Created once by registerMediaScanReceiver and released in onDestroy; a null value means
     * nothing is registered.
     */
    private BroadcastReceiver mediaScanReceiver = null;
    private ListView listView;
    private RecordListAdapter recorderAdapter;
    private SoundRecorderService recorderService;
    private Button deleteButton;
    private TextView selectedCountView;
    private ImageView backButton;
    private CheckBox selectAllCheckBox;
    /**
     * A running share task is cancelled without interruption in onStop and with interruption in
     * onDestroy.
     */
    private AsyncTask<Void, Void, Void> shareTask = null;
    /**
     * Holds the row view last found by getViewAtPosition; onProgress asks it to relayout after
     * revealing the playback controls.
     */
    private View playingView;
    /**
     * Holder of the visible row that shows playback controls. It is null when nothing plays or the
     * playing row is scrolled off screen, so every user checks it before touching views.
     */
    private RecordListAdapter.RecordViewHolder playingViewHolder;
    /**
     * Adapter position of the recording being played, or -1 when there is none.
     */
    private int playingPosition = -1;
    /**
     * Created on the first query result and afterwards cleared and refilled in place. The adapter
     * is built with this same list object, so notifyDataSetChanged shows the new contents.
     */
    private ArrayList<RecorderModel> recorderModels;
    private QueryRecorderDataTask queryTask;
    /**
     * Replaced in onCreate by the "record_number" extra. The query task reads it on a worker
     * thread and returns an empty result when it is empty.
     */
    private ArrayList<String> phoneNumbers = new ArrayList<>();
    /**
     * Last progress reported by the service, in milliseconds; onScroll puts it back on the seek
     * bar of a paused row that returns into view.
     */
    private int playbackProgress;
    /**
     * Copy of the adapter mode, taken from the "select_mode" extra at first (default 101) and
     * later from the adapter itself.
     */
    private int selectMode;
    /**
     * The rename target and the new name span the system write-consent round trip. They are saved
     * in instance state, so case 1 of onActivityResult can still finish after the activity is
     * recreated.
     */
    private RecorderModel renameModel;
    private String renameString;
    private PromptDialog optionsDialog;
    private View footerView;
    private TextView footerTextView;
    private LottieEmptyComponent emptyComponent;
    /**
     * Position of the last started playback; tapping that same row again pauses or resumes instead
     * of restarting.
     */
    private int lastClickedPosition = -1;

    /**
     * Handle back button navigation.
     * Mode 101 is the normal list, mode 100 is the selection mode.
     */
    private void handleNavigationBack() {
        // The adapter exists only after the first query has finished, so a back tap before that
        // does nothing.
        if (recorderAdapter == null) {
            return;
        }
        if (recorderAdapter.getMode() == 101) {
            setResult(Activity.RESULT_CANCELED);
            // onBackPressed pauses an active playback before finishing; an exception thrown from
            // this delayed runnable is logged instead of reaching the main looper.
            try {
                onBackPressed();
            } catch (Exception e) {
                ContactsLogger.logError(TAG,
                        "[configureActionBar] onBackPressed, Exception: " + e);
            }
        } else if (recorderAdapter.getMode() == 100) {
            exitSelectMode();
            showHistoryTitle();
        }
    }

    /**
     * Handle back button click after a short delay.
     */
    private void handleBackClick(View view) {
        // Navigation runs 150 ms after the click, from the back button's message queue, and not
        // inside the click callback.
        backButton.postDelayed(this::handleNavigationBack, 150);
    }

    /**
     * On connect the activity registers as all four service listeners. On disconnect
     * recorderService is cleared, so the next onResume binds again.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        private SoundRecorderService.LocalBinder localBinder;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            localBinder = (SoundRecorderService.LocalBinder) iBinder;
            recorderService = localBinder.getService();
            recorderService.setProgressListener(QuickRecordingFileListActivity.this);
            recorderService.setErrorListener(QuickRecordingFileListActivity.this);
            recorderService.setStorageListener(QuickRecordingFileListActivity.this);
            recorderService.setStateListener(QuickRecordingFileListActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            recorderService = null;
            if (localBinder != null) {
                // The old binder is detached and dropped; a later connection supplies a fresh one.
                localBinder.detach();
                localBinder = null;
            }
        }
    };

    @Override
    public boolean needSetTheme() {
        return false;
    }

    @Override
    public void onCreate(Bundle icycle) {
        // The skin theme must be applied before super.onCreate and setContentView, because views
        // read theme attributes when they are inflated.
        OsSkinUtils.applyTheme(this,
                R.style.RecordingFileTheme_Hios,
                R.style.RecordingFileTheme_Xos,
                R.style.RecordingFileTheme_Itel
        );
        super.onCreate(icycle);
        ContactsUiUtils.applyLightSystemUi(this);
        this.setContentView(R.layout.record_file_list_activity);
        ThemeUtils.applyActivityTheme(this);
        // setupActionBar has to run before initViews: it finds selectAllCheckBox in the custom
        // action bar view, and initViews then sets the click listener on it.
        setupActionBar();
        setupWindowInsets();
        initViews();
        // When the permission screen is started, onCreate stops here, so the receiver, the list
        // listeners, the empty view, the first query and the EventBus registration are all
        // skipped.
        if (CallRecordRequestPermissionsActivity.startPermissionActivityIfNeeded(this, false)) {
            return;
        }
        StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
        Intent intent = this.getIntent();
        if (intent != null) {
            // The extra replaces the default empty list, and the select mode falls back to 101
            // (normal list) when the extra is missing.
            phoneNumbers = intent.getStringArrayListExtra("record_number");
            selectMode = intent.getIntExtra("select_mode", 101);
        }
        ContactsLogger.logDebug(TAG, "[onCreate] mNumberList = " + phoneNumbers
                + ", mSelectMode = " + selectMode);
        this.registerMediaScanReceiver();
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnItemClickListener(new RecordItemClickListener());
        listView.setOnScrollListener(this);
        // Rows get a transparent divider whose height is 16 dp in the new list style and zero
        // otherwise.
        initListDivider();
        OverScrollDecorHelper.setUpOverScroll(listView);

        EmptyViewConfig emptyViewConfig;
        // Chooses one of two preset empty-view configurations by theme type, then replaces its
        // message with the no-recording text.
        if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
            emptyViewConfig = EmptyViewConfigs.get(
                    "recordEmptyConfig_xos");
        } else {
            emptyViewConfig = EmptyViewConfigs.get(
                    "recordEmptyConfig_hios");
        }
        emptyViewConfig.setMessage(this.getString(R.string.no_recording_file));
        emptyComponent = new LottieEmptyComponent(
                emptyViewConfig,
                new EmptyViewHost(
                        this.getWindow().getDecorView(),
                        R.id.empty_contact_record_file_stub,
                        R.id.lottie_day,
                        R.id.lottie_night,
                        R.id.empty_list_view_message
                )
        );
        // The empty component follows the activity lifecycle until onDestroy removes it as an
        // observer.
        this.getLifecycle().addObserver(emptyComponent);

        // First load. onResume starts another one right after, and startQueryTask cancels a query
        // that is still running before it starts the new one.
        startQueryTask();
        // Paired with the unregister at the end of onDestroy; getEventBus then receives string
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the state listener is checked. When it no longer points at this activity, all four
        // listeners are set again.
        if (recorderService != null) {
            if (!recorderService.isStateListener(this)) {
                recorderService.setErrorListener(this);
                recorderService.setStorageListener(this);
                recorderService.setStateListener(this);
                recorderService.setProgressListener(this);
            }
        } else {
            // Binding is asynchronous, so the listeners are attached later, in onServiceConnected.
            this.bindRecorderService();
        }
        // Requeries on every resume, so recordings added or removed while the screen was hidden
        // show up.
        startQueryTask();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("reNameModel", renameModel);
        outState.putString("reNameStr", renameString);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        renameModel = (RecorderModel) savedInstanceState.getSerializable("reNameModel");
        renameString = savedInstanceState.getString("reNameStr");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the adapter's playing highlight when the screen is no longer visible; the service
        // itself is not stopped here.
        if (recorderAdapter != null) {
            recorderAdapter.setPlayingPosition(-1);
        }
        if (shareTask != null) {
            // cancel(false) does not interrupt a share that is already running; it only marks the
            // task cancelled, and the field is dropped.
            shareTask.cancel(false);
            shareTask = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the delete request in deleteSelectedRecords, and 1 from the
        // write request in requestRenameAccess.
        switch (requestCode) {
            // delete request
            case 0:
                // The list is reloaded whatever the user answered, so it matches what the system
                // actually deleted.
                startQueryTask();
                if (resultCode == RESULT_OK) {
                    removeOldFragment("Progress");
                    // If nothing is left after the delete, selection mode is closed and the plain
                    // history title is shown instead of a selection count.
                    if (recorderAdapter != null && recorderAdapter.getCount() == 0) {
                        exitSelectMode();
                        showHistoryTitle();
                        return;
                    }
                    updateListState();
                    // The title stays "unselect" while the adapter is still in selection mode
                    // (100), and switches back to the history title otherwise.
                    String title = getString(recorderAdapter != null
                            && recorderAdapter.getMode() == 100
                            ? R.string.unselect : R.string.record_history_content);
                    int resId = OsSkinUtils.defaultColors(
                            R.drawable.os_ic_back_hios,
                            R.drawable.os_ic_back_hios,
                            R.drawable.os_ic_back_hios
                    );
                    setActionBarTitle(resId, title);
                }
                break;
            // rename (write) request
            case 1:
                if (resultCode == RESULT_OK) {
                    // Both values are set in the rename listener before consent is requested, or
                    // restored from instance state; if either is missing the rename cannot go on.
                    if (renameModel == null || TextUtils.isEmpty(renameString)) {
                        ToastUtil.showToast(this, getString(R.string.rename_failed));
                        return;
                    }
                    renameString = renameString.trim();
                    if (renameString.length() == 0) {
                        ToastUtil.showToast(this, getString(R.string.invalid_empty_name));
                        return;
                    }
                    String oldName = renameModel.getDisplayName();
                    // A display name without a dot has no extension. With "call_01.amr" the extension is
                    // ".amr", and a new name "work" becomes "work.amr" in the same directory.
                    String extension = oldName.lastIndexOf(".") >= 0
                            ? oldName.substring(oldName.lastIndexOf(".")) : "";
                    // Renaming to the current name, extension included, returns without any
                    // message or database change.
                    if (oldName.equals(renameString + extension)) {
                        return;
                    }
                    File renameFile = new File(new File(renameModel.getFilePath()).getParent()
                            + "/" + renameString + extension);
                    // The name is refused when a file with it already exists in the same directory
                    // as the recording.
                    if (renameFile.exists()) {
                        ToastUtil.showToast(this, getString(R.string.file_name_exists));
                        return;
                    }
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // Only the MediaStore row of the item is updated, setting its display name
                    // (with extension) and its title (without); no direct File rename is done
                    // here.
                    contentValues.put("_display_name", renameFile.getName());
                    contentValues.put("title", renameString);
                    Uri renameFileUri = Uri.withAppendedPath(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, renameModel.getMediaId());
                    int updatedRows = 0;
                    try {
                        // A failing update is logged and leaves updatedRows at 0, so the failure
                        // toast below is shown.
                        updatedRows = resolver.update(renameFileUri, contentValues, null, null);
                    } catch (Exception e) {
                        ContactsLogger.logInfo(TAG, "resolver.update ex = " + e.getMessage());
                    }
                    if (updatedRows > 0) {
                        ToastUtil.showToast(this, getString(R.string.rename_successfully));
                        if (!TextUtils.isEmpty(renameFile.getAbsolutePath())) {
                            // Asks the media scanner to index the new path.
                            MediaScannerConnection.scanFile(this,
                                    new String[]{renameFile.getAbsolutePath()}, null, null);
                        }
                        // Reloads the list 500 ms later on the shared main handler; onDestroy
                        // clears that handler, so a pending reload does not run after the activity
                        // is gone.
                        HandlerProvider.getMainHandler().postDelayed((new Runnable() {
                            @Override
                            public void run() {
                                QuickRecordingFileListActivity.this.startQueryTask();
                            }
                        }), 500L);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.rename_failed));
                    }
                    if (resolver != null) {
                        // Change observers of the item URI are notified whether the update worked
                        // or not.
                        resolver.notifyChange(renameFileUri, null);
                    }
                } else {
                    // The user declined the write consent, or the request failed.
                    ToastUtil.showToast(this, getString(R.string.rename_failed));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the system for write consent on the item's MediaStore URI and delivers the answer under
     * request code 1. The new name is not used here; the caller stores it in renameString before
     * calling.
     */
    @RequiresApi(api = 30)
    public void requestRenameAccess(final RecorderModel model, final String newName) {
        try {
            Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    model.getMediaId());
            final List<Uri> uris = new ArrayList<>();
            uris.add(uri);
            PendingIntent pi = MediaStore.createWriteRequest(getContentResolver(), uris);
            startIntentSenderForResult(pi.getIntentSender(), 1, null, 0, 0, 0);
        } catch (Exception e) {
            // The consent request could not be built or started, so the rename ends here with a
            // failure toast.
            ToastUtil.showToast(this, getString(R.string.rename_failed));
            new StringBuilder()
                    .append(" reNameFileForAndroid12 e:")
                    .append(e.getMessage());
        }
    }

    private void onDeleteClick(View view) {
        // Fast repeated taps are dropped, so at most one mode switch or one delete request starts
        // per tap burst.
        if (ClickGuard.isDoubleClick()) {
            return;
        }
        deleteSelectedRecords();
    }

    /**
     * Starts a fresh query after stopping any running one. The thread-pool executor lets it run
     * alongside a share task instead of queueing behind it on the serial default executor.
     */
    private void startQueryTask() {
        this.cancelQueryTask();
        queryTask = new QueryRecorderDataTask(QuickRecordingFileListActivity.this);
        queryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        // Only the exact string "query_recorder_data" triggers a reload; other string events
        // posted on the bus are ignored.
        if ("query_recorder_data".equals(event)) {
            startQueryTask();
        }
    }

    private void initListDivider() {
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(ListItemStyle.getInstance().isNewTheme()
                ? DensityUtil.dpToPx(16f) : 0);
    }

    /**
     * Called with the new data before recorderModels is refilled, so it compares the old size with
     * the new one. A change closes the options dialog, because that dialog holds a position taken
     * at long-press time.
     */
    private void onListChanged(List<RecorderModel> newList) {
        if (recorderModels.size() != newList.size()) {
            if (optionsDialog != null && optionsDialog.isShowing()) {
                optionsDialog.dismiss();
            }
            // Posted, so the title is recomputed after onPostExecute has refilled the list and
            // synced the adapter's selection.
            selectedCountView.post(this::updateSelectedTitle);
        }
    }

    private void updateSelectedTitle() {
        if (recorderAdapter != null && recorderAdapter.getMode() == 100) {
            String title;
            // With 3 selected paths the plural resource gets 3 as both the count and the format
            // argument; with none the "unselect" text is shown.
            if (recorderAdapter.getSelectedPaths().size() > 0) {
                int num = recorderAdapter.getSelectedPaths().size();
                title = getResources().getQuantityString(R.plurals.selected_items_count_os, num, num);
            } else {
                title = getString(R.string.unselect);
            }
            if (selectedCountView != null) {
                selectedCountView.setText(title);
            }
        }
    }

    private void registerMediaScanReceiver() {
        ContactsLogger.logInfo(TAG, "[registerExternalStorageListener]");
        // The null check keeps a second call from registering a second receiver.
        if (mediaScanReceiver == null) {
            mediaScanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action != null && action.equals("android.intent.action.MEDIA_SCANNER_FINISHED")) {
                        QuickRecordingFileListActivity.this.startQueryTask();
                    }

                }
            };
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
            // MEDIA_SCANNER_FINISHED is sent with a file: data URI, and a filter that declares no
            // data scheme does not match intents that carry data.
            iFilter.addDataScheme("file");
            // Registered as exported so the system's media-scanner broadcast can reach it.
            registerReceiver(mediaScanReceiver, iFilter,Context.RECEIVER_EXPORTED);
        }
    }

    protected void removeOldFragment(String fragmentTag) {
        ContactsLogger.logInfo(TAG, "[removeOldFragmentByTag] tag = " + fragmentTag);
        // The fragment found by tag is cast to DialogFragment; dismissAllowingStateLoss still
        // works after instance state has been saved.
        DialogFragment fragment = (DialogFragment) this.getFragmentManager()
                .findFragmentByTag(fragmentTag);
        ContactsLogger.logInfo(TAG, "[removeOldFragmentByTag] oldFragment = " + fragment);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }

    protected void showHistoryTitle() {
        // The three skin choices name the same back icon, so every theme gets that icon.
        int resId = OsSkinUtils.defaultColors(
                R.drawable.os_ic_back_hios,
                R.drawable.os_ic_back_hios,
                R.drawable.os_ic_back_hios
        );
        String title = getString(R.string.record_history_content);
        setActionBarTitle(resId, title);
    }

    protected void exitSelectMode() {
        // Resets the adapter to normal mode. The checkbox becomes INVISIBLE and keeps its space,
        // the delete button becomes GONE, and row long-press opens the options dialog again.
        recorderAdapter.setMode(101);
        selectAllCheckBox.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.GONE);
        listView.setOnItemLongClickListener(itemLongClickListener);
        this.closeOptionsMenu();
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the absolute path. When one is found,
     * the share intent gets that row's MIME type and content URI; when there is no cursor, no row
     * or an exception, it falls back to getIntent. The cursor is closed on every path.
     */
    protected Intent resolveShareIntent(Context ctx, Intent intent, String path) {
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.AudioColumns._ID,
                            MediaStore.Audio.AudioColumns.DATA,
                            MediaStore.Audio.AudioColumns.MIME_TYPE},
                    MediaStore.Audio.Media.DATA + " = ?",
                    new String[]{path},
                    null);
            if (cursor == null || !cursor.moveToNext()) {
                return getIntent(intent, path);
            }
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID));
            Uri resolverUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            ContactsLogger.logDebug(TAG, "resolveIntent type = " + mimeType + ", uri = " + resolverUri);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, resolverUri);
        } catch (Exception e) {
            ContactsLogger.logErrorThrowable(TAG, "resolveIntent exception", e);
            return getIntent(intent, path);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return intent;
    }

    private Intent getIntent(Intent intent, String path) {
        final Uri resolverUri = Uri.fromFile(new File(path));
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, resolverUri);
        return intent;
    }

    /**
     * Maps an adapter position to a visible child. With the first visible position 5 and position
     * 7, child index 2 is used; positions outside the visible range give null.
     */
    protected RecordListAdapter.RecordViewHolder getViewAtPosition(int position) {
        // get the position of first and last items
        if (position < this.listView.getFirstVisiblePosition()
                || position > this.listView.getLastVisiblePosition()) {
            return null;
        }
        int visibleIndex = position - this.listView.getFirstVisiblePosition();
        if (visibleIndex < 0) {
            return null;
        }
        View view = this.listView.getChildAt(visibleIndex);
        if (view != null) {
            // Side effect: the found row view is remembered for the relayout in onProgress.
            this.playingView = view;
            // The row's tag is read as its view holder.
            return (RecordListAdapter.RecordViewHolder) view.getTag();
        }
        return null;
    }

    private void cancelQueryTask() {
        // Only a task that is running and not already cancelled is interrupted and cleared;
        // otherwise the field keeps its reference until startQueryTask replaces it.
        if (queryTask != null && !queryTask.isCancelled()
                && queryTask.getStatus() == AsyncTask.Status.RUNNING) {
            queryTask.cancel(true);
            queryTask = null;
        }
    }

    private void bindRecorderService() {
        Intent intent = new Intent(this, SoundRecorderService.class);
        try {
            // Unbinds first, ignoring the exception thrown when not bound, so calling this again
            // does not leave two bindings on the same connection.
            this.unbindService(serviceConnection);
        } catch (Exception ignored) {
        }
        // BIND_AUTO_CREATE starts the service if it is not already running.
        this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Turns a number into the folder name searched for under PhoneRecord. The number is converted
     * to E.164 for the current country when possible, a +86, +91 or +971 prefix is removed, and
     * only digits are kept. For example "+8613800000000" becomes "13800000000"; an empty or null
     * input is returned unchanged.
     */
    protected String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        String iso = GeoUtil.getCurrentCountryIso(this);
        String numberToE164 = PhoneNumberUtils.formatNumberToE164(number, iso);
        ContactsLogger.logDebug(TAG, "getFormatNumber: numberToE164 : " + numberToE164);
        if (!TextUtils.isEmpty(numberToE164)) {
            number = numberToE164;
        }
        number = stripNonDigits(number).replace(" ", "").replace("-", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("+91")) {
            number = number.substring(3);
        }
        // Runs after the +86/+91 branch, so it only affects numbers that did not start with either
        // of those.
        if (number.startsWith("+971")) {
            number = number.substring(4);
        }
        String regex = "[^0-9]";
        Pattern patter = Pattern.compile(regex);
        Matcher matcher = patter.matcher(number);
        // This last pass leaves digits only, whatever stripNonDigits kept.
        number = matcher.replaceAll("").trim();
        return number;
    }

    private static String stripNonDigits(String original) {
        // Removes every character outside the pattern's character class and trims the result;
        // formatNumber then strips spaces, dashes and all remaining non-digits anyway.
        String patternString = "[^\\+*\\d[\\d -]*\\d$]";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(original);
        return matcher.replaceAll("").trim();
    }

    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) (this.getSystemService("layout_inflater"));
        this.footerView = inflater.inflate(R.layout.record_list_view_footer_view, null);
        this.footerTextView = footerView.findViewById(R.id.record_list_footer_view);
        // The footer starts at its minimum height; updateListState switches it between the minimum
        // height (normal mode) and the maximum height (selection mode).
        footerTextView.setHeight(this.getResources()
                .getDimensionPixelSize(R.dimen.os_record_list_view_footView_min_height));
        listView = findViewById(R.id.recording_file_list_view);
        // The footer is added as not selectable, but it still takes the list position right after
        // the last recording, which is why click handlers check positions against the list size.
        listView.addFooterView(footerView, null, false);
        deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(view -> QuickRecordingFileListActivity.this.onDeleteClick(view));
        // selectAllCheckBox was found in setupActionBar, which onCreate calls before this method.
        selectAllCheckBox.setOnClickListener(this);
    }

    private void setupWindowInsets() {
        if (getWindow() != null) {
            // Window insets are handled on the decor view by the static applyWindowInsets below.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(),
                    QuickRecordingFileListActivity::applyWindowInsets);
        }
    }

    /**
     * Pads the view by the system-bar insets, despite the variable name, and returns CONSUMED so
     * child views do not apply the same insets again.
     */
    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(
                imeInsets.left,
                imeInsets.top,
                imeInsets.right,
                imeInsets.bottom
        );
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Brings the toolbar, footer, long-press handler and playing row back in line with the adapter
     * mode, then finds the row of the recording the service holds. Any current playback is first
     * asked to stop.
     */
    private void updateListState() {
        if (recorderAdapter != null) {
            if (recorderService != null) {
                recorderService.stopPlaybackAsync();
            }
            this.selectMode = recorderAdapter.getMode();
            if (selectMode == 101) {
                deleteButton.setVisibility(View.GONE);
                selectAllCheckBox.setChecked(false);
                selectAllCheckBox.jumpDrawablesToCurrentState();
                selectAllCheckBox.setVisibility(View.GONE);
                setDeleteEnabled(false);
                if (footerView != null && footerTextView != null) {
                    // The footer is removed and added again around the height change, the same
                    // pattern used when entering selection mode.
                    listView.removeFooterView(footerView);
                    footerTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.os_record_list_view_footView_min_height));
                    listView.addFooterView(footerView, null, false);
                }
                if (listView != null) {
                    listView.setOnItemLongClickListener(itemLongClickListener);
                }
            } else {
                if (recorderAdapter != null) {
                    // In selection mode the checkbox and delete button appear only when there are
                    // rows; the delete button starts disabled and is enabled below if anything is
                    // selected.
                    if (recorderAdapter.getCount() > 0) {
                        selectAllCheckBox.setVisibility(View.VISIBLE);
                        deleteButton.setVisibility(View.VISIBLE);
                        setDeleteEnabled(false);
                        String title;
                        int num = recorderAdapter.getSelectedPaths().size();
                        if (num > 0) {
                            title = getResources().getQuantityString(R.plurals.selected_items_count_os, num, num);
                        } else {
                            title = getString(R.string.unselect);
                        }
                        setActionBarTitle(R.drawable.os_ic_close, title);
                    } else {
                        selectAllCheckBox.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.GONE);
                    }
                }
                // Delete is enabled only when at least one path is selected, overriding the
                // disable a few lines above.
                if (recorderAdapter != null && recorderAdapter.getSelectedPaths().size() > 0) {
                    setDeleteEnabled(true);
                }
                if (footerView != null && footerTextView != null) {
                    listView.removeFooterView(footerView);
                    footerTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.os_record_list_view_footView_max_height));
                    listView.addFooterView(footerView, null, false);
                }
                if (listView != null) {
                    // Long-press is switched off in selection mode, so the options dialog cannot
                    // open while rows are being selected.
                    listView.setOnItemLongClickListener(null);
                }
            }
        }

        // The previous playing row's controls are hidden and its progress reset before a row is
        // searched for again.
        if (playingViewHolder != null) {
            playingViewHolder.playingLayout.setVisibility(View.GONE);
            playingViewHolder.seekBar.setVisibility(View.GONE);
            playingViewHolder.playButton.setVisibility(View.GONE);
            playingViewHolder.seekBar.setProgress(0);
            playingViewHolder.progressTimeView.setVisibility(View.GONE);
            playingViewHolder = null;
        }
        if (recorderModels != null) {
            // The first row whose path equals the service's file path is scrolled to, recorded as
            // playing, and ends the method, which skips the stop below. Each non-matching row
            // resets both fields, so when nothing matches they end as -1 and null.
            for (int i = 0; i < recorderModels.size(); i++) {
                if (recorderService != null && recorderModels.get(i).getFilePath().equals(recorderService.getFilePath())) {
                    listView.setSelection(i);
                    playingPosition = i;
                    playingViewHolder = getViewAtPosition(i);
                    return;
                } else {
                    playingPosition = -1;
                    playingViewHolder = null;
                }
            }
        }
        // No matching row was found (or the list is null or empty), so the service is told to stop
        // playback.
        if (playingViewHolder == null) {
            if (recorderService != null) {
                recorderService.stopPlay();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The only view handled here is the select-all checkbox; other views that call this
        // listener are ignored.
        switch (view.getId()) {
            case R.id.selectall:
                String title;
                // Toggles between all and none: with 5 of 5 selected the selection is cleared, and
                // with 3 of 5 every row is selected.
                if (recorderAdapter.getSelectedPaths().size() == recorderAdapter.getCount()) {
                    selectAllCheckBox.setChecked(false);
                    selectAllCheckBox.jumpDrawablesToCurrentState();
                    setDeleteEnabled(false);
                    recorderAdapter.clearSelection();

                } else {
                    selectAllCheckBox.setChecked(true);
                    setDeleteEnabled(true);
                    recorderAdapter.selectAll();
                }
                if (recorderAdapter.getSelectedPaths().size() > 0) {
                    int num = recorderAdapter.getSelectedPaths().size();
                    title = getResources().getQuantityString(R.plurals.selected_items_count_os, num, num);
                } else {
                    title = getString(R.string.unselect);
                }
                setActionBarTitle(R.drawable.os_ic_close, title);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In normal mode a playing recording (state 4) is paused before the activity finishes;
        // onDestroy later stops it because it is then paused.
        if (recorderAdapter != null && recorderAdapter.getMode() == 101) {
            // 4: playing
            if (recorderService != null && recorderService.getState() == 4) {
                recorderService.pausePlay();
            }
            super.onBackPressed();
        } else if (recorderAdapter != null && recorderAdapter.getMode() == 100) {
            // The mode is set to 101 before updateListState, so that call takes the normal-mode
            // branch; exitSelectMode then sets the same mode again.
            recorderAdapter.setMode(101);
            updateListState();
            exitSelectMode();
            showHistoryTitle();
        }
    }

    /**
     * Enable or disable delete button
     */
    private void setDeleteEnabled(boolean enabled) {
        if (deleteButton != null) {
            deleteButton.setEnabled(enabled);
        }
    }


    /**
     * In normal mode the first tap only switches to selection mode. In selection mode the selected
     * paths are turned into MediaStore URIs, and one system delete request is sent for all of
     * them.
     */
    protected void deleteSelectedRecords() {
        this.selectMode = recorderAdapter.getMode();
        if (this.selectMode == 101) {
            if (recorderAdapter != null) {
                recorderAdapter.setMode(100);
            }
            updateListState();
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.jumpDrawablesToCurrentState();
            // Any playing row is reset once selection mode starts.
            this.onComplete();
        } else {
            if (recorderAdapter == null) {
                return;
            } else {
                Collection<String> selectedPaths = recorderAdapter.getSelectedPaths();
                List<RecorderModel> deleteList = new ArrayList<>();
                // Each selected path is matched against every model, so a path present in several
                // models adds each of them.
                for (String path : selectedPaths) {
                    for (int i = 0; i < recorderModels.size(); i++) {
                        RecorderModel item = recorderModels.get(i);
                        if (item.getFilePath().equals(path)) {
                            deleteList.add(item);
                        }
                    }
                }
                final List<Uri> uriList = new ArrayList<>();
                for (RecorderModel item : deleteList) {
                    String mediaId = item.getMediaId();
                    Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId);
                    uriList.add(uri);
                }
                // The system shows its own delete confirmation, and its answer comes back under
                // request code 0.
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);
                try {
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 0, null, 0, 0, 0);
                } catch (Exception e) {
                    // A failure to start the confirmation is only printed; the list and the
                    // selection stay as they are.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs 100 ms after startPlayback to show the seek bar once the row's holder exists.
     */
    private void showPlayingProgress() {
        if (playingViewHolder != null) {
            playingViewHolder.seekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgress(long playProgress) {
        if (DEBUG) {
            ContactsLogger.logInfo(TAG, "[updateTimerView] time = " + playProgress);
        }
        if (playingViewHolder != null) {
            // A hidden play button marks a row whose controls have not been revealed yet, so the
            // first report after that shows them and relayouts the row.
            if (playingViewHolder.playButton.getVisibility() == View.GONE) {
                playingViewHolder.playingLayout.setVisibility(View.VISIBLE);
                playingViewHolder.seekBar.setVisibility(View.VISIBLE);
                playingViewHolder.playButton.setVisibility(View.VISIBLE);
                playingViewHolder.progressTimeView.setVisibility(View.VISIBLE);
                if (playingView != null) {
                    playingView.requestLayout();
                }
            }

            // The seek bar uses milliseconds: its maximum is the service's duration, compared
            // directly with the reported progress.
            playingViewHolder.seekBar.setMax((int) recorderService.getDuration());
            Drawable drawable;
            // 4: playing
            if (recorderService.getState() == 4) {
                int resId = OsSkinUtils.defaultColors(
                        R.drawable.os_ic_pause,
                        R.drawable.os_ic_pause,
                        R.drawable.ic_record_list_pause_itel
                );
                drawable = getResources().getDrawable(resId);
            } else {
                int resId = OsSkinUtils.defaultColors(
                        R.drawable.os_ic_play,
                        R.drawable.os_ic_play,
                        R.drawable.ic_record_list_play_itel
                );
                drawable = getResources().getDrawable(resId);
            }

            // The tag holds the service state code, matching what onStateChange and
            // resetPlayingItem store in it.
            playingViewHolder.playButton.setTag(recorderService.getState());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            playingViewHolder.playButton.setCompoundDrawables(drawable, null, null, null);

            playbackProgress = (int) playProgress;
            // The bar only moves forward: a report of 3000 while it shows 4000 leaves it at 4000.
            if (playbackProgress > playingViewHolder.seekBar.getProgress()) {
                playingViewHolder.seekBar.setProgress(playbackProgress);
            }
            // Milliseconds are divided by 1000 for formatElapsedTime, so 65000 ms is shown as
            // 01:05.
            playingViewHolder.durationView.setText(DateUtils.formatElapsedTime(recorderService.getDuration() / 1000));
            playingViewHolder.progressTimeView.setText(DateUtils.formatElapsedTime(playProgress / 1000));
        } else {
            playingViewHolder = this.getViewAtPosition(playingPosition);
        }
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onComplete() {
        this.runOnUiThread(this::resetPlayingItem);
    }

    /**
     * Hides the playing row's controls, gives it the play icon and the stopped code 1 as its tag,
     * then forgets the row and clears the adapter's playing position; with no holder it does
     * nothing.
     */
    private void resetPlayingItem() {
        if (playingViewHolder != null) {
            playingViewHolder.playingLayout.setVisibility(View.GONE);
            playingViewHolder.seekBar.setVisibility(View.GONE);
            playingViewHolder.seekBar.setProgress(0);
            playingViewHolder.progressTimeView.setVisibility(View.GONE);
            int resId = OsSkinUtils.defaultColors(
                    R.drawable.os_ic_play,
                    R.drawable.os_ic_play,
                    R.drawable.ic_record_list_play_itel
            );
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            playingViewHolder.playButton.setTag(1);
            playingViewHolder.playButton.setCompoundDrawables(drawable, null, null, null);
            playingViewHolder = null;
            if (recorderAdapter != null) {
                recorderAdapter.setPlayingPosition(-1);
            }
        }
    }

    @Override
    public void onStorageState(int witch) {
    }

    /**
     * A tap on the same row as the last started playback, while its holder is known, toggles pause
     * and resume. Any other tap, or a tap on that row after it scrolled out and lost its holder,
     * starts playback from the beginning.
     */
    @Override
    public void onPlayClick(int position) {
        if (playingViewHolder != null && this.lastClickedPosition == position) {
            // 4: playing, 5: paused
            if (recorderService.getState() == 4) {
                recorderService.pausePlay();
                // The state code is set explicitly after each call, so getState matches the toggle
                // right away.
                recorderService.setStateCode(5);
            } else if (recorderService.getState() == 5) {
                recorderService.resumePlayback();
                recorderService.setStateCode(4);
            }
        } else if (this.recorderAdapter != null) {
            startPlayback(position);
        }
    }

    /**
     * Stops any playing or paused recording and resets its row, then starts the file at the
     * position and marks that row as the playing one. lastClickedPosition is updated even when the
     * position is out of range.
     */
    private void startPlayback(int position) {
        this.lastClickedPosition = position;
        if (recorderService != null && (recorderService.getState() == 4
                || recorderService.getState() == 5)) {
            recorderService.stopPlay();
            this.onComplete();
        }
        // Positions at or past the end of the data, such as the footer's index, stop here after
        // the old playback has been stopped.
        if (position >= recorderModels.size()) {
            return;
        }
        if (recorderService != null) {
            // The state is set to playing (4) before playFile, so callbacks fired during start
            // already see it.
            recorderService.setStateCode(4);
            recorderService.playFile(recorderModels.get(position).getFilePath());
        }
        playingViewHolder = getViewAtPosition(position);
        playingPosition = position;
        if (recorderAdapter != null) {
            recorderAdapter.setPlayingPosition(position);
        }
        // The seek bar becomes visible 100 ms later through showPlayingProgress, and its progress
        // is reset to zero right away.
        HandlerProvider.getMainHandler().postDelayed((QuickRecordingFileListActivity.this::showPlayingProgress), 100);
        playingViewHolder.seekBar.setProgress(0);
    }

    @Override
    public void onStateChange(int state) {
        this.runOnUiThread(new Runnable() {
            int s;
            Runnable init(int s) {
                this.s = s;
                return this;
            }
            public void run() {
                if (playingViewHolder != null) {
                    playingViewHolder.playButton.setTag(s);
                    // 5: paused
                    if (s == 5) {
                        int resId = OsSkinUtils.defaultColors(
                                R.drawable.os_ic_play,
                                R.drawable.os_ic_play,
                                R.drawable.ic_record_list_play_itel
                        );
                        Drawable drawable = getResources().getDrawable(resId);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        playingViewHolder.playButton.setCompoundDrawables(drawable, null, null, null);
                    // 4: playing
                    } else if (s == 4) {
                        int resId = OsSkinUtils.defaultColors(
                                R.drawable.os_ic_pause,
                                R.drawable.os_ic_pause,
                                R.drawable.ic_record_list_pause_itel
                        );
                        Drawable drawable = getResources().getDrawable(resId);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        playingViewHolder.playButton.setCompoundDrawables(drawable, null, null, null);
                    // 1: stopped
                    } else if (s == 1) {
                        playingViewHolder.playingLayout.setVisibility(View.GONE);
                        playingViewHolder.seekBar.setVisibility(View.GONE);
                        playingViewHolder.playButton.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.drawable.os_ic_play);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        playingViewHolder.playButton.setCompoundDrawables(drawable, null, null, null);
                        playingViewHolder.seekBar.setProgress(0);
                        playingViewHolder.progressTimeView.setVisibility(View.GONE);
                        playingViewHolder = null;
                        playingPosition = -1;
                        recorderAdapter.setPlayingPosition(
                                playingPosition);
                    }
                }
            }
        }.init(state));
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When the playing row is outside the visible range, its controls are hidden and its
        // holder dropped, because the row view may be reused for another item.
        if (this.playingPosition != -1
                && (this.playingPosition < this.listView.getFirstVisiblePosition()
                || this.playingPosition > this.listView.getLastVisiblePosition())) {
            if (this.playingViewHolder != null) {
                this.playingViewHolder.playingLayout.setVisibility(View.GONE);
                this.playingViewHolder.progressTimeView.setVisibility(View.GONE);
            }
            playingViewHolder = null;
        } else {
            if (this.recorderService != null && (this.recorderService.getState() == 4
                    || this.recorderService.getState() == 5)) {
                // While playing or paused, the holder is looked up again at playingPosition, since
                // the row may now be drawn by a different view.
                this.playingViewHolder = this.getViewAtPosition(playingPosition);
                setPlayingViewVisible(true);
            } else {
                setPlayingViewVisible(false);
            }
            // A paused row coming back into view gets the last reported progress back on its seek
            // bar.
            if (playingViewHolder != null && recorderService != null
                    && recorderService.getState() == 5) {
                playingViewHolder.seekBar.setProgress(this.playbackProgress);
            }
        }
    }

    /**
     * Set visibility for playing view based on parameter.
     */
    private void setPlayingViewVisible(boolean visible) {
        if (playingViewHolder != null) {
            playingViewHolder.playingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            playingViewHolder.progressTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (!visible) {
            playingViewHolder = null;
        }
    }

    @Override
    public void onDestroy() {
        ContactsLogger.logInfo(TAG, "[onDestroy]");
        // Only a paused playback (state 5) is stopped here; a back press pauses a playing one
        // first, so leaving that way also stops it.
        if (recorderService != null && recorderService.getState() == 5) {
            recorderService.stopPlay();
        }
        if (mediaScanReceiver != null) {
            unregisterReceiver(mediaScanReceiver);
            mediaScanReceiver = null;
        }
        try {
            if (serviceConnection != null) {
                // Unbinding is wrapped in a try, because the activity may never have bound, for
                // example after the early return for permissions in onCreate.
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            ContactsLogger.logWarnThrowable(TAG, "[onDestroy] unbindService ", e);
        }
        cancelQueryTask();
        cancelShareTask();
        super.onDestroy();
        dismissOptionsDialog();
        if (emptyComponent != null) {
            this.getLifecycle().removeObserver(emptyComponent);
            emptyComponent = null;
        }
        // Clearing with a null token removes every pending callback on the shared main handler,
        // including the delayed reload and showPlayingProgress.
        HandlerProvider.getMainHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismiss option dialog and set null
     */
    void dismissOptionsDialog() {
        if (optionsDialog != null) {
            optionsDialog.dismiss();
            optionsDialog = null;
        }
    }

    private void cancelShareTask() {
        if (shareTask != null) {
            shareTask.cancel(true);
            shareTask = null;
        }
    }

    /**
     * Builds a dialog titled with the recording's name and three entries. Their order fixes the
     * action indexes handled by onItemActionSelected: 0 delete, 1 rename, 2 share.
     */
    private void showItemOptions(final RecorderModel model, final int position) {
        if (this.optionsDialog != null) {
            optionsDialog.dismiss();
        }
        PromptDialog.Builder builder = new PromptDialog.Builder(this);
        ListView headerList = new ListView(this);
        headerList.setDivider(null);
        builder.setTitle(model.getDisplayName());
        builder.setView(headerList);
        this.optionsDialog = builder.create();
        String[] titleList = new String[]{
                getResources().getString(R.string.delete),
                getResources().getString(R.string.rename),
                getResources().getString(R.string.menu_share)
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.record_file_list_dialog_item, titleList);
        headerList.setAdapter(adapter);
        OverScrollDecorHelper.setUpOverScroll(headerList);
        ViewGroup.LayoutParams params = headerList.getLayoutParams();
        // The 10 dp margins are applied only when the list's layout params are FrameLayout params.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            frameParams.topMargin = DensityUtil.dpToPx(10f);
            frameParams.bottomMargin = DensityUtil.dpToPx(10f);
            headerList.setLayoutParams(frameParams);
        }
        headerList.setOnItemClickListener((parent, view, action, id) ->
                QuickRecordingFileListActivity.this
                        .handleDialogItemClick(model, position, parent, view, action, id));
        optionsDialog.show();
    }

    /**
     * The dialog is dismissed in finally, so it closes even when the chosen action throws.
     */
    private void handleDialogItemClick(RecorderModel model, int position,
            AdapterView<?> parent, View view, int action, long id) {
        try {
            this.onItemActionSelected(action, model, position);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            optionsDialog.dismiss();
        }

    }

    private void onItemActionSelected(int action, final RecorderModel model, final int position) {
        switch (action) {
            // Delete from the dialog enters selection mode with this row already selected. With 4
            // rows this gives 1 selected, the select-all box unchecked, delete enabled and a title
            // showing 1.
            case 0:
                if (footerView != null && footerTextView != null) {
                    listView.removeFooterView(footerView);
                    footerTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.os_record_list_view_footView_max_height));
                    listView.addFooterView(footerView, null, false);
                }
                listView.setOnItemLongClickListener(null);
                recorderAdapter.setMode(100);
                deleteButton.setVisibility(View.VISIBLE);
                selectAllCheckBox.setVisibility(View.VISIBLE);
                // The row is looked up in recorderModels by position, while the dialog title came
                // from the adapter's item at the same position.
                recorderAdapter.toggleSelection(recorderModels.get(position).getFilePath());
                int num = recorderAdapter.getSelectedPaths().size();
                selectAllCheckBox.setChecked(num == recorderAdapter.getCount());
                selectAllCheckBox.jumpDrawablesToCurrentState();
                setDeleteEnabled(true);
                String title = getResources().getQuantityString(R.plurals.selected_items_count_os,
                        num, num);
                setActionBarTitle(R.drawable.os_ic_close, title);
                break;
            case 1:
                showRenameDialog(model, new RenameDialogFragment.RenameResultListener() {
                    @Override
                    public void onRenamed(String newName) {
                        // The model and new name are stored before requesting consent, because the
                        // rename itself is finished in onActivityResult case 1.
                        renameModel = model;
                        renameString = newName;
                        requestRenameAccess(model, newName);
                        // When the list no longer contains the model, it is reloaded.
                        if (recorderModels != null && !recorderModels.contains(model)) {
                            startQueryTask();
                        }
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
                break;
            case 2:
                // Sharing runs on the thread pool, and the task is kept so onStop and onDestroy
                // can cancel it.
                this.shareTask = new ShareRecordTask(QuickRecordingFileListActivity.this, model);
                this.shareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            default:
        }
    }

    /**
     * Shows the rename dialog with the current name minus its extension as the starting text:
     * "call_01.amr" becomes "call_01". A name without a dot is not prefilled here.
     */
    protected void showRenameDialog(RecorderModel model, RenameDialogFragment.RenameResultListener renameResultListener) {
        FragmentManager fragmentManager = getFragmentManager();
        RenameDialogFragment renameDialogFragment = new RenameDialogFragment(false, false);
        String fileName = model.getDisplayName();
        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            renameDialogFragment.setInitialName(fileName.substring(0, fileName.lastIndexOf(".")));
        }
        renameDialogFragment.show(fragmentManager, "rename_dialog_fragment_tag");
        // Runs the show transaction at once, so the fragment is attached before its result
        // listener is set.
        fragmentManager.executePendingTransactions();
        renameDialogFragment.setResultListener(renameResultListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled without any action.
        return true;
    }

    @Override
    public void onSeekBarChanged(int progress) {
        // Forwards the position chosen on a row's seek bar to the service.
        recorderService.seekTo(progress);
    }

    /**
     * Opens a chooser for an ACTION_SEND intent whose stream and type come from
     * resolveShareIntent; ShareRecordTask calls it from its worker thread.
     */
    private void sendRecordFile(RecorderModel model) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        this.startActivity(Intent.createChooser(this.resolveShareIntent(this, i, model.getFilePath()), this.getResources().getString(R.string.send_file)));
    }

    /**
     * An empty title clears the text, and a resId of 0 leaves the current back icon in place.
     */
    private void setActionBarTitle(int resId, String title) {
        if (selectedCountView != null) {
            selectedCountView.setText(TextUtils.isEmpty(title) ? "" : title);
        }
        if (backButton != null && resId != 0) {
            backButton.setImageResource(resId);
        }
    }

    private void setupActionBar() {
        // Inflating against a throwaway LinearLayout without attaching gives the custom view
        // layout params from that parent.
        View v = LayoutInflater.from(this).inflate(R.layout.record_custom_action_bar,
                new LinearLayout(this), false);
        selectedCountView = v.findViewById(R.id.selected);
        selectAllCheckBox = v.findViewById(R.id.selectall);
        selectedCountView.setText(R.string.record_history_content);
        backButton = (ImageView) v.findViewById(R.id.action_back);
        backButton.setOnClickListener(view -> handleBackClick(view));
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The mask turns on the custom view and turns off the default title and home views.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE
                            | ActionBar.DISPLAY_SHOW_HOME);
            ab.setCustomView(v, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT));
            ab.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // After setCustomView the custom view's parent is the toolbar, whose content insets are
        // set to zero so the bar spans the full width.
        Toolbar parent = (Toolbar) v.getParent();
        if (parent != null) {
            parent.setContentInsetsAbsolute(0, 0);
        }
        ToolbarPadding.adjustChildTextPadding((ViewGroup) v);
    }

    /**
     * Holds only a weak reference, so a query still running does not keep a destroyed activity
     * alive; both callbacks give up when the activity is gone.
     */
    private static class QueryRecorderDataTask extends AsyncTask<Void, Void, List<RecorderModel>> {
        private WeakReference<QuickRecordingFileListActivity> activityRef;

        QueryRecorderDataTask(QuickRecordingFileListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override

        protected List<RecorderModel> doInBackground(Void... voids) {
            if (isCancelled()) {
                ContactsLogger.logInfo(TAG, "QueryRecorderDataTask doInBackground: isCancelled()");
                return null;
            }
            if (activityRef == null || activityRef.get() == null) {
                ContactsLogger.logInfo(TAG, "QueryRecorderDataTask doInBackground mActivity is null");
                return null;
            }
            ContactsLogger.logDebug(TAG, "[queryRecorderData] doInBackground mNumberList = "
                    + activityRef.get().phoneNumbers);
            // With no numbers there is nothing to match, so an empty list is returned without
            // querying.
            if (activityRef.get().phoneNumbers.isEmpty()) {
                return Collections.emptyList();
            }
            List<RecorderModel> recordModel = new ArrayList<>();
            StringBuilder where = new StringBuilder();
            String name;
            for (int i = 0; i < activityRef.get().phoneNumbers.size(); ++i) {
                name = activityRef.get().phoneNumbers.get(i);
                // Builds one LIKE clause per number, joined by OR. Two numbers give "_data LIKE
                // '%/PhoneRecord/123/%' OR _data LIKE '%/PhoneRecord/456/%'", with each number
                // passed through formatNumber first.
                if (i > 0) {
                    where.append(" OR ");
                }
                where.append(MediaColumns.DATA).append(" LIKE '%").append("/").append("PhoneRecord/").append(activityRef.get().formatNumber(TextUtils.isEmpty(name) ? "" : name)).append("/%'");
            }
            String selection = where.toString();
            ContactsLogger.logDebug(TAG, "[queryRecorderData] selection = " + selection);
            // Newest MediaStore IDs come first.
            String sortOrder = Audio.AudioColumns._ID + " DESC";
            Cursor cursor;
            try {
                cursor = activityRef.get().getContentResolver().query(Audio.Media.EXTERNAL_CONTENT_URI, null, selection, null, sortOrder);
            } catch (RuntimeException ex) {
                ContactsLogger.logError(TAG, "[queryRecorderData] Exception: " + ex);
                return Collections.emptyList();
            }
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Column indexes are looked up once, before the loop over the rows.
                        int idCol = cursor.getColumnIndex(Audio.Media._ID);
                        int durationCol = cursor.getColumnIndex(Audio.Media.DURATION);
                        int dataCol = cursor.getColumnIndex(Audio.Media.DATA);
                        int displayNameCol = cursor.getColumnIndex(Audio.Media.DISPLAY_NAME);
                        int createDateCol = cursor.getColumnIndex(Audio.Media.DATE_ADDED);
                        do {
                            String mediaId = cursor.getString(idCol);
                            long duration = cursor.getLong(durationCol);
                            name = cursor.getString(dataCol);
                            String displayName = cursor.getString(displayNameCol);
                            long createDate = cursor.getLong(createDateCol);
                            // A row is kept only when its path contains /PhoneRecord/ and the file
                            // still exists, so MediaStore entries whose files are gone are left
                            // out.
                            if (name != null && Pattern.matches("(.*)/PhoneRecord/(.*)", name)) {
                                // check exist
                                if (new File(name).exists()) {
                                    RecorderModel model = new RecorderModel(name, displayName, duration, createDate, mediaId);
                                    recordModel.add(model);
                                }
                            }
                            ContactsLogger.logInfo(TAG, "[queryRecorderData] createDate = " + createDate);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
            }
            return recordModel;
        }

        @Override
        protected void onPostExecute(List<RecorderModel> data) {
            super.onPostExecute(data);
            try {
                if (activityRef == null || activityRef.get() == null) {
                    ContactsLogger.logInfo(TAG, "onPostExecute mActivity is null or cancel");
                    return;
                }
                ContactsLogger.logDebug(TAG, "[queryRecorderData] onPostExecute data length = "
                        + data.size());
                // The first result creates the list; later results are compared with the old one
                // through onListChanged and then replace its contents in place.
                if (activityRef.get().recorderModels == null) {
                    activityRef.get().recorderModels = new ArrayList<>();
                } else {
                    activityRef.get().onListChanged(data);
                    activityRef.get().recorderModels.clear();
                }
                activityRef.get().recorderModels.addAll(data);
                // On the first result the adapter is created on the shared list, attached, and the
                // empty view is shown or hidden by its row count.
                if (activityRef.get().recorderAdapter == null) {
                    activityRef.get().recorderAdapter = new RecordListAdapter(activityRef.get(),
                            activityRef.get().recorderModels);
                    activityRef.get().recorderAdapter.setListener(activityRef.get());
                    if (activityRef.get().listView != null) {
                        activityRef.get().listView.setAdapter(activityRef.get().recorderAdapter);
                    }
                    activityRef.get().updateListState();
                    if (activityRef.get().recorderAdapter.getCount() == 0) {
                        activityRef.get().dismissOptionsDialog();
                        activityRef.get().showHistoryTitle();
                        Optional.ofNullable(activityRef.get().emptyComponent)
                                .ifPresent(emptyComponent -> showEmpty(emptyComponent));
                    } else {
                        Optional.ofNullable(activityRef.get().emptyComponent)
                                .ifPresent(emptyComponent -> hideEmpty(emptyComponent));
                    }
                } else {

                    // On later results an empty list leaves selection mode, closes the options
                    // dialog and shows the empty view.
                    if (activityRef.get().recorderAdapter.getCount() == 0) {
                        activityRef.get().exitSelectMode();
                        activityRef.get().showHistoryTitle();
                        activityRef.get().dismissOptionsDialog();
                        Optional.ofNullable(activityRef.get().emptyComponent)
                                .ifPresent(emptyComponent -> showEmptyAfterDelete(emptyComponent));
                        return;
                    }
                    Optional.ofNullable(activityRef.get().emptyComponent)
                            .ifPresent(emptyComponent -> hideEmptyAfterDelete(emptyComponent));
                    QuickRecordingFileListActivity activity = activityRef.get();
                    // In selection mode the adapter's selection is synced with the new rows, then
                    // the select-all box and delete button are updated from it.
                    if (activity.recorderAdapter.getMode() == 100) {
                        activity.recorderAdapter.syncSelection();
                        activityRef.get().selectAllCheckBox.setChecked(
                                activityRef.get().recorderAdapter.getCount()
                                        == activityRef.get().recorderAdapter.getSelectedPaths().size());
                        activityRef.get().selectAllCheckBox.jumpDrawablesToCurrentState();
                        activityRef.get().setDeleteEnabled(
                                !activityRef.get().recorderAdapter.getSelectedPaths().isEmpty());
                    }
                    activityRef.get().recorderAdapter.notifyDataSetChanged();
                    activityRef.get().updateListState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static void showEmpty(LottieEmptyComponent emptyComponent) {
            emptyComponent.show(true);
        }

        private static void hideEmpty(LottieEmptyComponent emptyComponent) {
            emptyComponent.show(false);
        }

        private static void showEmptyAfterDelete(LottieEmptyComponent emptyComponent) {
            emptyComponent.show(true);
        }

        private static void hideEmptyAfterDelete(LottieEmptyComponent emptyComponent) {
            emptyComponent.show(false);
        }
    }

    /**
     * Sends one recording to a share chooser from a worker thread, which is where
     * resolveShareIntent queries MediaStore; nothing is done when the task is cancelled or the
     * activity is gone.
     */
    private static class ShareRecordTask extends AsyncTask<Void, Void, Void> {
        private RecorderModel model;
        private WeakReference<QuickRecordingFileListActivity> activityRef;

        ShareRecordTask(QuickRecordingFileListActivity activity, RecorderModel model) {
            this.activityRef = new WeakReference<>(activity);
            this.model = model;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (this.activityRef != null && this.activityRef.get() != null) {
                if (this.isCancelled()) {
                    return null;
                } else {
                    this.activityRef.get().sendRecordFile(this.model);
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * A row tap plays or pauses in normal mode, and toggles selection in selection mode.
     */
    private class RecordItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (recorderAdapter != null
                    && recorderAdapter.getMode() == 101) {
                onPlayClick(position);
            } else {
                // Taps at or past the end of the data, such as the footer, are ignored.
                if (position >= recorderModels.size()) {
                    return;
                }
                recorderAdapter.toggleSelection(recorderModels.get(position).getFilePath());
                int num = recorderAdapter.getSelectedPaths().size();
                // The select-all box is checked only when every row is selected; with 2 of 3
                // selected it is unchecked and the title shows 2.
                selectAllCheckBox.setChecked(num == recorderAdapter.getCount());
                selectAllCheckBox.jumpDrawablesToCurrentState();
                if (num > 0) {
                    setDeleteEnabled(true);
                } else {
                    setDeleteEnabled(false);
                }
                String title = num > 0
                        ? getResources().getQuantityString(R.plurals.selected_items_count_os, num, num)
                        : getString(R.string.unselect);
                setActionBarTitle(R.drawable.os_ic_close, title);
            }
        }
    }

    /**
     * Set only while in normal mode. It stops playback, resets the playing row, then opens the
     * options dialog for the pressed row.
     */
    private final AdapterView.OnItemLongClickListener itemLongClickListener =
            new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    recorderService.stopPlaybackAsync();
                    QuickRecordingFileListActivity.this.onComplete();
                    // The model comes from the adapter's item at the pressed position and is
                    // passed on to the dialog along with that position.
                    RecorderModel model = (RecorderModel) recorderAdapter.getItem(position);
                    showItemOptions(model, position);
                    return true;
                }
            };
}
