/*
 * Drives a contact search page. Typed text becomes the query: non-empty text restarts a contact
 * search loader and empty text restarts a search-history loader. onLoadFinished swaps each cursor
 * into its adapter, and updateEmptyState then picks the result list, the history chips or an empty
 * view. Choosing a contact saves the query to history on a background task and opens the contact.
 * IME height, tracked through window-insets animations on phones and a KeyboardHeightProvider on
 * tablets, moves the empty view. SearchAnimManager supplies the enter and exit transitions, and an
 * activity-scoped MainViewModel shares window insets and the search-active flag.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.torsario.base.utils.BackgroundTask;
import com.torbedex.identifynum.KeyboardUtils;
import com.torsario.base.utils.KeyboardHeightProvider;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.utils.ViewUtils;
import com.torsario.base.widget.DialerSearchBar;
import com.torsario.base.widget.EmptyContentView;
import com.torsario.base.widget.TouchRecyclerView;
import com.torsario.fullorlite.utils.LottieEmptyComponent;
import com.trans.phone.extuitls.util.PermissionUtils;
import com.transsion.contacts.detail.ContactDetailActivity;
import com.transsion.contactslib.search.FlexboxLayoutManagerCustom;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.util.search.SearchAnimManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Passed as the listener to both adapters, to the empty view's action button and to the history
 * delete button.
 */
public class ContactSearchFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, EmptyContentView.OnEmptyViewActionButtonClickedListener,
        ContactSearchListener, View.OnClickListener {

    private static final String TAG = "NewSearchContactFragment";
    /**
     * Loader ids: 0 runs SearchContactLoader for the query and 1 runs HistoryLoader.
     * onCreateLoader, onLoadFinished and onHiddenChanged switch on these values.
     */
    private static final int CONTACTS_LOADER_ID = 0;
    private static final int CONTACTS_SEARCH_HISTORY = 1;
    /**
     * Matched in onRequestPermissionsResult, where a grant in the first result starts the loaders.
     */
    private static final int REQUEST_CONTACTS = 1;
    /**
     * Keys for the saved-state Bundle written in onSaveInstanceState. onCreate reads the URI and
     * the selected flag back, onViewCreated reads the keyboard flag, and restoreState reads the
     * empty-view pair.
     */
    private static final String KEY_QUERY = "key_query";
    private static final String KEY_SELECTED_CONTACT_URI = "selected_contact_uri";
    private static final String KEY_SELECTED_CONTACT_SHOW = "selected_show";
    private static final String KEY_SAVE_KEY_BOARD_STATE = "save_key_board_state";
    private static final String IS_FIRST_EMPTY_TOP = "is_first_empty_top";
    private static final String EMPTY_TOP = "empty_top";

    /**
     * Written in onHiddenChanged and otherwise only logged.
     */
    private boolean isVisibleToUser;
    private EditText searchEditText;

    private TouchRecyclerView recyclerView;
    private SearchContactAdapter resultAdapter;
    private HistoryAdapter historyAdapter;

    /**
     * Message configuration for the empty view, chosen by OS type in onCreateView.
     * updateEmptyState sets its message before each updateState call.
     */
    private EmptyViewConfig emptyTipsComponent;
    private LottieEmptyComponent emptyComponent;
    /**
     * Current search text; null or empty means history mode. Only setQuery assigns it, and the
     * text watcher calls setQuery on every edit.
     */
    private String query;

    private View searchContent;
    /**
     * Last contact opened from the results. It is kept across recreation so the new adapter can
     * mark it again.
     */
    private Uri selectedContactUri;
    private PromptDialog promptDialog;

    private KeyboardHeightProvider keyboardHeightProvider;
    private DialerSearchBar searchBar;
    private View historyContainer;
    private View searchContainer;

    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    private VoiceAssistantController searchHelper;

    private MainViewModel viewModel;
    /**
     * True while the IME is shown. It is set from the IME height on phones and from
     * KeyboardHeightProvider on tablets, saved on recreation, and read by the empty view's
     * placement callback.
     */
    private boolean keyboardVisible;
    private ImeHeightListener imeListener;

    private Observer<WindowInsetsInfo> insetsObserver;
    /**
     * One-shot flag from saved state. scheduleKeyboardRestore shows the keyboard once and then
     * clears it.
     */
    private boolean restoredKeyboardState;

    /**
     * Top margin in pixels last given to the empty view. It is saved with isFirstEmptyTop so
     * restoreState can reapply it without waiting for a new measurement.
     */
    private int emptyTop;
    private boolean isFirstEmptyTop;
    /**
     * True when the view was created from saved state. In that case InitialLayoutRunnable starts
     * no enter animation, and handleBackClick may finish without an exit animator.
     */
    private boolean isRestoring;

    /**
     * Time of the last backspace handled by the custom key listener. Further deletes within 50 ms
     * of it are left to default handling.
     */
    private long lastDeleteTime = 0;

    public static ContactSearchFragment newInstance() {
        // The arguments Bundle is empty; the fragment reads no arguments.
        ContactSearchFragment searchfragment = new ContactSearchFragment();
        Bundle args = new Bundle();
        searchfragment.setArguments(args);
        return searchfragment;
    }

    /**
     * Click handler for the icon installed by the show_ella event. It closes the keyboard before
     * waking the assistant.
     */
    private void onEllaIconClicked(View v) {
        hideKeyboard();
        searchHelper.wakeUpAssistant();
    }

    /**
     * Kept in a field so the same instance can be removed from the main handler before reposting,
     * and again in onDestroy.
     */
    private final Runnable restartContactsLoader = () -> restartContactsLoaderNow();

    private void restartContactsLoaderNow() {
        // A posted run can arrive after the fragment has left its host; such runs do nothing.
        if (getHost() != null) {
            LoaderManager.getInstance(this).restartLoader(CONTACTS_LOADER_ID, null, this);
        }
    }

    private final Runnable restartHistoryLoader = () -> restartHistoryLoaderNow();

    private void restartHistoryLoaderNow() {
        if (getHost() != null) {
            LoaderManager.getInstance(this)
                    .restartLoader(CONTACTS_SEARCH_HISTORY, null, this);
        }
    }

    /**
     * Whether the selected contact is highlighted in the results. It is passed to the adapter in
     * onCreateView and saved across recreation.
     */
    private boolean selectedShow = false;

    @Override
    public void onContactSelected(String callNumber, int callDuration, String displayName,
            Uri uri, ImageView photo, long time) {

        // History stores the display name, or the number when there is no name. saveQuery skips
        // empty values.
        saveQuery(TextUtils.isEmpty(displayName) ? callNumber : displayName);
        try {
            // Tablets show the quick-contact card anchored to the photo. Phones open the detail
            // screen with the number and time.
            if (DebugFlags.isTablet(getActivity())) {
                ContactsContract.QuickContact.showQuickContact(requireContext(), photo, uri,
                        ContactsContract.QuickContact.MODE_LARGE, null);
            } else {
                StartActivityUtils.startContactDetail(requireContext(), uri, callNumber, time);
            }

            // If opening the contact threw, this line and the highlight below are skipped and the
            // error is only logged.
            selectedContactUri = uri;

            // The adapter exists only after onCreateView; before that the highlight flag stays
            // unchanged.
            if (resultAdapter != null) {
                selectedShow = true;
                resultAdapter.updateFlag(true, false);
                this.resultAdapter.setUri(selectedContactUri);
            }
        } catch (Exception ex) {
            AppLogger.error("EventHost", "onContactSelected ex" + ex.toString());
        }
    }

    /**
     * Hides the IME for the search field and drops its focus. Called on scroll, drag, back and the
     * assistant click.
     */
    public void hideKeyboard() {
        if (searchEditText != null) {
            UiUtils.hideKeyboardFrom(getContext(), searchEditText);
            searchEditText.clearFocus();
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it hears IME changes only while the
     * fragment is resumed.
     */
    private final ContactSearchFragment.InputMethodReceiver inputMethodReceiver = new ContactSearchFragment.InputMethodReceiver();

    private void initSearchHelper() {
        searchHelper = new VoiceAssistantController(getContext());
        searchHelper.startVoiceTask(getContext());
    }

    /**
     * Reapplies the saved empty-view offset and installs the IME insets-animation callback on the
     * activity's decor view. It also sets the placement rule that the empty view calls back into.
     * It needs emptyComponent, which is why onCreateView calls it near its end.
     */
    private void restoreState(Bundle savedState) {
        if (savedState != null) {
            this.isFirstEmptyTop = savedState.getBoolean(IS_FIRST_EMPTY_TOP, false);
            // The saved margin is reapplied only when the empty view had been placed before
            // recreation.
            if (isFirstEmptyTop) {
                emptyTop = savedState.getInt(EMPTY_TOP, 0);
                ViewUtils.setViewMargins(emptyComponent.getEmptyContentView(), 0, emptyTop, 0, 0);
                emptyComponent.setFirstShow(isFirstEmptyTop);
                emptyComponent.updateState(true, searchBar);
            }
        }

        ensureImeListener();

        // No IME height updates while a monkey test runs.
        if (ActivityManager.isUserAMonkey()) {
            imeListener = null;
        }

        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views also receive the insets animation.
        // After the monkey check the callback is built with a null listener and reports no
        // heights.
        ImeInsetsCallback imeInsetsCallback = new ContactSearchFragment.ImeInsetsCallback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE, imeListener);

        // Set on the decor view so IME animations anywhere in the window are seen. onDestroy
        // clears it again.
        ViewCompat.setWindowInsetsAnimationCallback(getActivity().getWindow().getDecorView(),
                imeInsetsCallback);

        emptyComponent.setActionListener(new LottieEmptyComponent.OnActionListener() {
            @Override
            public void onAction(int bottomGap) {
                // Centers the empty view's text block inside the search content, above the
                // bottomGap that the component supplies.
                View view = getSearchContent(ContactSearchFragment.this);
                if (view == null) {
                    return;
                }

                int containerHeight = view.getMeasuredHeight();
                int textHeight = getEmptyComponent(ContactSearchFragment.this).getEmptyContentView()
                        .getDescriptionView().getBottom();
                // Falls back to 500 px when the description has not been laid out yet and reports
                // a bottom of 0.
                if (textHeight == 0) {
                    textHeight = 500;
                }
                if (bottomGap == 0 && isKeyboardVisible(ContactSearchFragment.this)) {
                    // Example: a container of 1600, a bottomGap of 0 and a text bottom of 500 give
                    // a top margin of (1600 - 0 - 500) / 2 = 550. The value is also stored in
                    // emptyTop so it can be saved.
                    int newTop = (containerHeight - bottomGap - textHeight) / 2;
                    setEmptyTop(ContactSearchFragment.this, newTop);

                    ViewUtils.setViewMargins(getEmptyComponent(ContactSearchFragment.this).getEmptyContentView(),
                            0, newTop, 0, 0);
                    getEmptyComponent(ContactSearchFragment.this).setFirstShow(true);

                } else {
                    // With a keyboard gap of 700, the same container gives (1600 - 700 - 500) / 2
                    // = 200.
                    int newTop = (containerHeight - bottomGap - textHeight) / 2;
                    setEmptyTop(ContactSearchFragment.this, newTop);
                    ViewUtils.setViewMargins(getEmptyComponent(ContactSearchFragment.this).getEmptyContentView(),
                            0, newTop, 0, 0);
                    getEmptyComponent(ContactSearchFragment.this).setFirstShow(true);
                }
            }
        });
    }

    /**
     * Create the IME height listener if not already present.
     */
    private void ensureImeListener() {
        // An existing listener is reused. This is called from restoreState and from every IME
        // animation frame.
        if (imeListener == null) {
            imeListener = new ContactSearchFragment.ImeHeightUpdater(new WeakReference<>(this));
        }
    }

    /**
     * Start required loaders; permission check is done by the caller.
     */
    private void initLoaders() {
        // initLoader reuses an existing loader with the same id, so the calls after view creation
        // and after a permission grant do not start duplicates.
        LoaderManager.getInstance(this).initLoader(CONTACTS_LOADER_ID, null, this);
        LoaderManager.getInstance(this).initLoader(CONTACTS_SEARCH_HISTORY, null, this);
    }

    private void scheduleContactsReload() {
        // Coalesces requests. Removing the pending runnable before posting with zero delay means
        // several calls in one main-thread turn restart the loader once.
        HandlerProvider.getMainHandler().removeCallbacks(restartContactsLoader);
        HandlerProvider.getMainHandler().postDelayed(restartContactsLoader, 0);
    }

    /**
     * EventBus delivers String events here on the main thread; other strings pass through with no
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String eventMessage) {
        if ("update_dialer_database".equals(eventMessage)) {
            // Database updates queue a reload even when the fragment is not added, because the
            // runnable itself checks for a host.
            scheduleContactsReload();
            return;
        } else if ("refresh_contacts".equals(eventMessage)) {
            if (isAdded()) {
                scheduleContactsReload();
            }
            return;
        } else if ("show_ella".equals(eventMessage)) {
            if (searchBar != null) {
                searchBar.setSearchBarIconInEdittext(R.drawable.ella_icon);
                // When text is already typed, the custom icon inside the field stays hidden.
                if (!TextUtils.isEmpty(query)) {
                    searchBar.getImgCustomInEdittext().setVisibility(View.GONE);
                }
                searchBar.getImgCustomInEdittext().setOnClickListener(this::onEllaIconClicked);
            }
        }
    }

    private void scheduleHistoryReload() {
        // Needs a context and the contacts permission group; otherwise no reload is queued.
        if (getContext() != null && PermissionUtils.isGranted("android.permission-group.CONTACTS")) {
            HandlerProvider.getMainHandler().removeCallbacks(restartHistoryLoader);
            HandlerProvider.getMainHandler().postDelayed(restartHistoryLoader, 0);
        }
    }

    /**
     * Whether this fragment is added and has a host and a context.
     */
    private boolean isViewAttached() {
        return getHost() != null && getContext() != null && isAdded();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        boolean isHidden = isHidden();
        boolean isVisiable = isVisible();
        AppLogger.debug(TAG, "Loader finished: " + loader + " cursor:" + cursor
                + " isHidden:" + isHidden + " isVisable:" + isVisiable);
        // Results are dropped once the fragment is detached or when a closed cursor arrives. A
        // null cursor still goes through.
        if (!isViewAttached() || ((cursor != null && cursor.isClosed()))) {
            return;
        }
        switch (loader.getId()) {
            case CONTACTS_LOADER_ID:
                // The cast expects SearchContactLoader to deliver a ContactCursor; a null cursor
                // clears the list.
                resultAdapter.swapCursor((ContactCursor) cursor);
                if (!TextUtils.isEmpty(query)) {
                    AppLogger.debug(TAG,
                            "CONTACTS_LOADER_ID: cursor count = " + cursor);
                    historyContainer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case CONTACTS_SEARCH_HISTORY:
                historyAdapter.swapCursor(cursor);
                // History replaces the result list only when the query is empty, so a late history
                // load cannot hide live results.
                if (TextUtils.isEmpty(query)) {
                    emptyComponent.show(false);
                    // The hidden result list is reset to its top for the next search.
                    recyclerView.scrollToPosition(0);
                    AppLogger.debug(TAG,
                            "CONTACTS_SEARCH_HISTORY: cursor count = " + cursor);
                    historyContainer.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Runs for both loaders after the visibility switch, to decide between the list, the
        // history and the empty view.
        updateEmptyState(loader, cursor);
    }

    /**
     * Leaves search. It marks search inactive, asks SearchAnimManager for the exit animator and
     * runs the end steps: it posts show_dialpad when the action policy is 1 and notifies a parent
     * SearchTransitionListener.
     */
    public void handleBackClick() {
        // Rapid repeated taps are ignored.
        if (ViewUtils.isFastClick()) {
            return;
        }

        if (viewModel != null) {
            viewModel.setSearchActive(false);
        }
        Animator animator = SearchAnimManager.getInstance().exitSearch();
        // A restored page may have no exit animator, so the end steps run at once. A fresh page
        // with no animator gets only the inactive flag.
        if (isRestoring && animator == null) {
            hideKeyboard();
            updateNavigationBarColor();
            if (SearchAnimManager.getInstance().getActionPolicy() == 1) {
                EventBus.getDefault().post("show_dialpad");
            }
            if (isAdded() && PresenterFactory.getParent(this,
                    ContactSearchFragment.SearchTransitionListener.class) != null) {
                PresenterFactory.requireParent(this,
                        ContactSearchFragment.SearchTransitionListener.class).onSearchTransitionEnd();
            }
        } else if (animator != null) {
            // The keyboard and the navigation bar change immediately, while the dialpad event and
            // the parent notification wait for the animation to end.
            hideKeyboard();
            updateNavigationBarColor();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (SearchAnimManager.getInstance().getActionPolicy() == 1) {
                        EventBus.getDefault().post("show_dialpad");
                    }
                    // isAdded is checked here because the animation can end after the fragment has
                    // been removed.
                    if (isAdded() && PresenterFactory.getParent(ContactSearchFragment.this,
                            ContactSearchFragment.SearchTransitionListener.class) != null) {
                        PresenterFactory.requireParent(ContactSearchFragment.this,
                                ContactSearchFragment.SearchTransitionListener.class).onSearchTransitionEnd();
                    }
                }
            });
        }
    }

    public void setSelectedShow(boolean state) {
        if (resultAdapter != null) {
            // The flag changes only when the adapter exists, so calls made before onCreateView
            // have no effect.
            selectedShow = state;
            resultAdapter.updateFlag(state, true);
        }
    }

    public void scheduleKeyboardRestore(boolean isInitialEntry) {
        // Acts only after a recreation in which the keyboard was visible when state was saved.
        if (restoredKeyboardState) {
            View editText = searchEditText;
            if (editText != null) {
                editText.postDelayed(new Runnable() {
                    public void run() {
                        KeyboardUtils.showKeyboard(searchEditText);
                    }
                }, 75L);
                // Cleared once the runnable is posted, so later calls do nothing.
                restoredKeyboardState = false;
            }
        }
    }

    private void updateNavigationBarColor() {
        // Two OS types get the primary color; every other type gets the quaternary color. Each
        // branch needs an activity.
        if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
            if (getActivity() != null) {
                getActivity().getWindow().setNavigationBarColor(getActivity().getColor(R.color.os_altitude_primary_color));
            }
        } else if (ThemeResolver.osType.equals("itel")) {
            if (getActivity() != null) {
                getActivity().getWindow().setNavigationBarColor(getActivity().getColor(R.color.os_altitude_primary_color));
            }
        } else {
            if (getActivity() != null) {
                getActivity().getWindow().setNavigationBarColor(getActivity().getColor(R.color.os_altitude_quaternary_color));
            }
        }
    }

    /**
     * Update search query and reload results.
     */
    public void setQuery(String query) {
        this.query = query;
        // Empty text switches to history mode. The contacts loader is not restarted, so the old
        // results stay in the adapter until the next non-empty query.
        if (TextUtils.isEmpty(query)) {
            scheduleHistoryReload();
        } else {
            // Before onCreateView the query is only stored and no search runs; onCreateView later
            // passes it to the new adapter.
            if (resultAdapter != null) {
                this.resultAdapter.setQuery(query);
                scheduleContactsReload();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the history delete button is registered here. The null query makes ClearHistoryTask
        // clear all history.
        if (id == R.id.iv_delete) {
            new ClearHistoryTask(requireContext(), null).execute();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only when the debug flag is on does a configuration change post show_search_empty_page,
        // reload both lists and refocus the field with the keyboard after 75 ms.
        if (DebugFlags.isEnabled) {
            EventBus.getDefault().post("show_search_empty_page");

            scheduleContactsReload();
            scheduleHistoryReload();
            searchEditText.postDelayed(new Runnable() {
                public void run() {
                    searchEditText.requestFocus();
                    KeyboardUtils.showKeyboard(searchEditText);
                }
            }, 75L);
        }
    }

    /** Listen for IME height changed and update the empty/status view offsets. */
    private static class ImeHeightUpdater implements ContactSearchFragment.ImeHeightListener {
        private final WeakReference<ContactSearchFragment> ownerRef;

        ImeHeightUpdater(WeakReference<ContactSearchFragment> owner) {
            this.ownerRef = owner;
        }

        @Override
        public void onHeightChanged(int height) {
            try {
                // Stops once the fragment has been collected.
                if (ownerRef == null || ownerRef.get() == null) return;

                // Update keyboard visibility state (skip on tablet).
                if (ownerRef.get().getActivity() != null && ContactSearchFragment.isAttached(ownerRef.get())
                        && !DebugFlags.isTablet(ownerRef.get().getActivity())) {
                    boolean visible = height > 0;
                    ContactSearchFragment.setKeyboardVisible(ownerRef.get(), visible);
                }

                // onDestroy nulls the fragment's listener, so late animation frames stop here
                // before touching the empty view.
                if (ContactSearchFragment.getImeListener(ownerRef.get()) == null) {
                    return;
                }

                if(ContactSearchFragment.getEmptyComponent(ownerRef.get()) != null) {
                    // The raw height goes to the empty component. A showing view is then laid out
                    // again against the search bar, and a hidden one is kept hidden.
                    ContactSearchFragment.getEmptyComponent(ownerRef.get()).setCallbackValue(height);
                }

                if (ContactSearchFragment.getEmptyComponent(ownerRef.get()) != null && ContactSearchFragment.getEmptyComponent(ownerRef.get()).isShowing()) {
                    ContactSearchFragment.getEmptyComponent(ownerRef.get()).updateState(true, ContactSearchFragment.getSearchBar(ownerRef.get()));
                }

                if(ContactSearchFragment.getEmptyComponent(ownerRef.get()) != null && !ContactSearchFragment.getEmptyComponent(ownerRef.get()).isShowing()) {
                    ContactSearchFragment.getEmptyComponent(ownerRef.get()).show(false);
                }
            } catch (Exception ex) {
                // Any exception during an animation frame is printed and swallowed.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; events arrive through getEventBus.
        EventBus.getDefault().register(this);

        // Restored before onCreateView, which passes both values to the new result adapter.
        if (savedInstanceState != null) {
            selectedContactUri = savedInstanceState.getParcelable(KEY_SELECTED_CONTACT_URI);
            selectedShow = savedInstanceState.getBoolean(KEY_SELECTED_CONTACT_SHOW);
        }

        // Tablets outside monkey tests track the keyboard with KeyboardHeightProvider instead of
        // the IME height updater. onDestroy dismisses it.
        if (getActivity() != null && !ActivityManager.isUserAMonkey() && DebugFlags.isTablet(getActivity())) {
            keyboardHeightProvider = new KeyboardHeightProvider(getActivity(),
                    new KeyboardHeightProvider.KeyboardHeightListener() {
                        @Override
                        public void onKeyboardHeightChanged(int height, boolean hide, boolean isSplitMode) {
                            if (getActivity() != null && ContactSearchFragment.isAttached(ContactSearchFragment.this)) {
                                // Stores the hide argument directly as keyboardVisible.
                                ContactSearchFragment.setKeyboardVisible(ContactSearchFragment.this, hide);
                            }
                        }
                    }, false);
        }

        if (getContext() != null) {
            // Uses the application context's clipboard. Every primary-clip change posts
            // show_clip_layout, and onDestroy removes the listener.
            clipboardManager =
                    (ClipboardManager) getContext().getApplicationContext().getSystemService(
                            Context.CLIPBOARD_SERVICE);
            clipListener = () -> onClipChanged();
            clipboardManager.addPrimaryClipChangedListener(clipListener);
        }

        // Activity-scoped, so the MainViewModel is shared with anything else that uses this
        // activity as owner. onCreateView needs it for the insets observer.
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    private static void onClipChanged() {
        EventBus.getDefault().post("show_clip_layout");
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        switch (id) {
            case CONTACTS_LOADER_ID: {
                if (("tr").equals(Locale.getDefault().getLanguage())) {
                    String turkishStr = null;
                    // An empty query skips the mapping and goes straight to the loader.
                    if (TextUtils.isEmpty(query)) {
                        turkishStr = query;
                    } else {
                        turkishStr = query.toUpperCase(Locale.ENGLISH);
                    }
                    if (!TextUtils.isEmpty(turkishStr)) {
                        turkishStr = turkishStr.replace("Ş", "s");
                        turkishStr = turkishStr.replace("I", "i");
                        turkishStr = turkishStr.replace("Ö", "O");
                        turkishStr = turkishStr.replace("Ğ", "g");
                        turkishStr = turkishStr.replace("Ü", "u");
                        turkishStr = turkishStr.replace("Ç", "c");
                        return new SearchContactLoader(getContext(), turkishStr);
                    } else {
                        return new SearchContactLoader(getContext(), query);
                    }
                } else {
                    return new SearchContactLoader(getContext(), query);
                }
            }
            case CONTACTS_SEARCH_HISTORY: {
                // History ignores the query.
                return new HistoryLoader(getContext());
            }
            default:
                // Only ids 0 and 1 are created here.
                throw new IllegalStateException("Invalid loader id: " + id);
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "CutPasteId"})
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_search, container, false);
        searchBar = view.findViewById(R.id.search_bar);
        // The search bar starts with IME status on; AnimationEndListener turns it off after the
        // enter animation.
        searchBar.setImeStatus(true);
        searchBar.setTextHeightElegant(true);
        searchBar.setHint(getString(R.string.searchHint));
        searchBar.getLinearRootView()
                .setBackgroundResource(R.color.caller_window_background);
        searchEditText = searchBar.getEditText();

        RecyclerView historyRecyclerView = view.findViewById(R.id.recycler_history);
        historyContainer = view.findViewById(R.id.ll_delete);
        View deleteButton = view.findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(this);

        searchContainer = view.findViewById(R.id.search_container);
        // Pads the search container by the top and bottom insets published through the view model.
        // It is observed with the activity as owner, so onDestroy removes it explicitly.
        insetsObserver = new Observer<WindowInsetsInfo>() {
            public void onChanged(WindowInsetsInfo insets) {
                searchContainer.setPadding(0, insets.top, 0, insets.bottom);
            }
        };
        viewModel.getInsetsLiveData().observe(getActivity(), insetsObserver);

        // Every edit ends in setQuery through SearchTextWatcher.
        searchEditText.addTextChangedListener(new ContactSearchFragment.SearchTextWatcher());
        searchEditText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        searchEditText.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        // The language code my gets a fixed text size of 16 dp.
        if (TextUtils.equals(Locale.getDefault().getLanguage(), "my")) {
            searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                AppLogger.debug("onFocusChange", "hasFocus = " + hasFocus);
                // The keyboard is hidden when the field loses focus, and also on any focus change
                // while the fragment is not resumed.
                if (!hasFocus) {
                    UiUtils.hideKeyboardFrom(v.getContext(), v);
                }

                if (!isResumed()) {
                    UiUtils.hideKeyboardFrom(v.getContext(), v);
                }
            }
        });

        // With the debug flag on, backspace at the end of the text is handled here. Example: with
        // abc and the caret at 3, DEL sets ab and moves the caret to 2. A DEL within 50 ms of the
        // last one, or with the caret elsewhere, returns false and is left to default handling.
        if (DebugFlags.isEnabled) {
            searchEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    int length = searchEditText.getText().toString().length();
                    if ((System.currentTimeMillis() - lastDeleteTime > 50) && keyCode
                            == KeyEvent.KEYCODE_DEL && (searchEditText != null
                            && searchEditText.getSelectionStart() == length) && length > 0) {
                        searchEditText.setText(searchEditText.getText().toString()
                                .substring(0, searchEditText.getText().toString().length() - 1));
                        searchEditText.setSelection(searchEditText.getText().toString().length());
                        lastDeleteTime = System.currentTimeMillis();
                        return true;
                    }
                    return false;
                }
            });
        }

        searchBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackClick();
            }
        });

        resultAdapter = new SearchContactAdapter(getContext(),
                this,
                selectedContactUri, selectedShow);
        resultAdapter.setQuery(query);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Exceptions thrown inside onLayoutChildren are printed and swallowed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(final RecyclerView.Recycler recycler,
                    final RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(resultAdapter);
        // Scrolling the results, or starting a drag on them, closes the keyboard.
        recyclerView.setRecyclerScrollListener(new TouchRecyclerView.OnRecyclerScrollListener() {
            @Override
            public void onRecyclerScroll() {
                hideKeyboard();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView,
                    int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    hideKeyboard();
                }
            }
        });
        OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);

        historyAdapter = new HistoryAdapter(getContext(), this);
        // History entries are laid out with a flexbox layout manager.
        historyRecyclerView.setLayoutManager(new FlexboxLayoutManagerCustom(getContext()));
        historyRecyclerView.setAdapter(historyAdapter);

        searchContent = view.findViewById(R.id.search_content);
        // Kept invisible until InitialLayoutRunnable runs after attachment, so the page does not
        // show before the enter transition.
        view.setVisibility(View.INVISIBLE);
        // Action policy 0 hands the search content to SearchAnimManager separately; other policies
        // pass only the search bar and the root view.
        if (SearchAnimManager.getInstance().getActionPolicy() != 0) {
            SearchAnimManager.getInstance().setupSecondPage(savedInstanceState, searchBar,
                    view);
        } else {
            SearchAnimManager.getInstance().setupSecondPageWithViews(savedInstanceState, searchBar,
                    view, view, searchContent);
        }

        // The OS_XOS type gets its own empty-view configuration; every other type uses the other
        // one.
        emptyTipsComponent = ThemeResolver.osType.equals(ThemeResolver.OS_XOS)
                ? EmptyViewConfigs.get("searchEmptyConfig_xos")
                : EmptyViewConfigs.get("searchEmptyConfig_hios");

        emptyComponent = new LottieEmptyComponent(emptyTipsComponent,
                new EmptyViewHost(
                        view,
                        R.id.viewstub_empty_search_view,
                        R.id.lottie_day,
                        R.id.lottie_night,
                        R.id.empty_list_view_message
                )
        );
        // Observes the fragment lifecycle; onDestroy removes it.
        getLifecycle().addObserver(emptyComponent);

        // Without the contacts permission no loader starts, and the empty view shows the
        // permission prompt instead.
        if (PermissionUtils.isGranted("android.permission-group.CONTACTS")) {
            initLoaders();
        } else {
            updateEmptyState(null, null);
        }

        // Must follow the creation of emptyComponent, which restoreState uses.
        restoreState(savedInstanceState);
        initSearchHelper();

        return view;
    }

    @Override
    public void onDestroy() {

        AppLogger.debug(TAG, "onDestroy");
        // Dismissed before super.onDestroy.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.dismiss();
            keyboardHeightProvider = null;
        }

        super.onDestroy();

        SearchTipsHelper.setTips(null);

        // Pending restart runnables are removed so they cannot restart loaders after destruction.
        HandlerProvider.getMainHandler().removeCallbacks(restartContactsLoader);
        HandlerProvider.getMainHandler().removeCallbacks(restartHistoryLoader);

        LoaderManager.getInstance(this).destroyLoader(CONTACTS_LOADER_ID);
        LoaderManager.getInstance(this).destroyLoader(CONTACTS_SEARCH_HISTORY);

        if (searchHelper != null) {
            searchHelper.stop();
        }

        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }

        EventBus.getDefault().unregister(this);

        if (emptyComponent != null) {
            getLifecycle().removeObserver(emptyComponent);
        }

        // With the listener null, any later ImeHeightUpdater call returns before touching views.
        imeListener = null;
        // Cursors still held by the adapters are closed here.
        if (resultAdapter.getCursor() != null && !resultAdapter.getCursor().isClosed()) {
            resultAdapter.getCursor().close();
        }

        if (historyAdapter.getCursor() != null && !historyAdapter.getCursor().isClosed()) {
            historyAdapter.getCursor().close();
        }

        if (getActivity() != null) {
            // Clears the decor-view callback set in restoreState. That callback is an inner class
            // that holds this fragment.
            ViewCompat.setWindowInsetsAnimationCallback(getActivity().getWindow().getDecorView(),
                    null);
        }

        // Search is marked inactive in the shared view model when the fragment is destroyed.
        if (viewModel != null) {
            viewModel.setSearchActive(false);
        }

        if (insetsObserver != null && viewModel != null) {
            viewModel.getInsetsLiveData().removeObserver(insetsObserver);
            insetsObserver = null;
        }
    }

    @Override
    public void onEmptyViewActionButtonClicked() {

        // A request is made only when the permission group is not granted. The grant callback does
        // nothing.
        if (!PermissionUtils.isGranted("android.permission-group.CONTACTS")) {
            PermissionUtils.permission("android.permission-group.CONTACTS")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {

                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            // Only a permanent denial prompts. The dialog is built once and
                            // reused: its OK button opens the app details settings and cancel just
                            // closes it.
                            if (!deniedForever.isEmpty()) {
                                if (promptDialog == null && isAdded()) {
                                    promptDialog = new PromptDialog.Builder(getContext())
                                            .setMessage(
                                                    com.android.contacts.R.string.permission_always_dined)
                                            .setPositiveButton(android.R.string.ok,
                                                    (dialog, i) -> PermissionUtils.launchAppDetailsSettings())
                                            .setNegativeButton(android.R.string.cancel,
                                                    (dialog, i) -> {
                                                    })
                                            .setCancelable(false)
                                            .create();
                                }
                                // Shown only when it is not already showing; onPause dismisses it.
                                if ((promptDialog != null) && !promptDialog.isShowing()) {
                                    promptDialog.show();
                                }
                            }
                        }
                    }).request();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding destroys the contacts loader. Showing again restarts it, unless some loader is
        // still running.
        isVisibleToUser = !hidden;
        final boolean hasLoaders = LoaderManager.getInstance(this).hasRunningLoaders();
        AppLogger.debug(TAG,
                "onHiddenChanged:" + hasLoaders + " hide:" + hidden + " isVisableToUser:"
                        + isVisibleToUser);
        if (hidden) {
            LoaderManager.getInstance(this).destroyLoader(CONTACTS_LOADER_ID);
            return;
        }

        if (hasLoaders) {
            return;
        }

        LoaderManager.getInstance(this)
                .restartLoader(CONTACTS_LOADER_ID, null, this);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        AppLogger.debug(TAG, "Loader reset: " + loader);
        // Only the contacts loader clears its adapter on reset; the history adapter keeps its
        // cursor.
        if (loader instanceof SearchContactLoader) {
            resultAdapter.swapCursor(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping focus also hides the keyboard through the focus listener.
        searchEditText.clearFocus();

        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }

        // Balances the registration made in onResume.
        if (getActivity() != null && inputMethodReceiver != null) {
            getActivity().unregisterReceiver(inputMethodReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Request code 1 with a first result of granted starts the loaders and queues a history
        // reload.
        if (requestCode == REQUEST_CONTACTS && grantResults.length >= 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            initLoaders();
            scheduleHistoryReload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CallTriggerLogger.logTrigger();

        // Every resume refreshes both the results and the history.
        scheduleContactsReload();
        scheduleHistoryReload();

        if (getActivity() != null && inputMethodReceiver != null) {
            // Listens only for ACTION_INPUT_METHOD_CHANGED while resumed.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED);
            getActivity().registerReceiver(inputMethodReceiver, intentFilter,
                    Context.RECEIVER_EXPORTED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_QUERY, query);
        outState.putParcelable(KEY_SELECTED_CONTACT_URI, selectedContactUri);
        outState.putBoolean(KEY_SELECTED_CONTACT_SHOW, selectedShow);
        // Keyboard visibility is read back as restoredKeyboardState in onViewCreated.
        outState.putBoolean(KEY_SAVE_KEY_BOARD_STATE, keyboardVisible);
        if (this.emptyComponent != null) {
            // firstShow and emptyTop let restoreState reapply the empty view's margin.
            outState.putBoolean(IS_FIRST_EMPTY_TOP, emptyComponent.firstShow);
        }
        outState.putInt(EMPTY_TOP, emptyTop);

        historyAdapter.saveState(outState);

        // Tells SearchAnimManager that the second page will be recreated.
        SearchAnimManager.getInstance().setSecondPageReCreate(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured now and passed to InitialLayoutRunnable for its phone-width check.
        Configuration configuration = getResources().getConfiguration();
        if (savedInstanceState != null) {
            restoredKeyboardState = savedInstanceState.getBoolean(KEY_SAVE_KEY_BOARD_STATE);
        }

        // Any saved state marks a restore, which skips the enter animation.
        isRestoring = savedInstanceState != null;

        // if is Restoring, NavigationBar color should be set here
        if (isRestoring) {
            if (historyAdapter != null) {
                historyAdapter.restoreState(savedInstanceState);
                historyAdapter.notifyDataSetChanged();
            }

            // Only phones (smallest width below 600 dp and not flagged as a tablet) get a
            // navigation bar that matches the window background.
            if (configuration.smallestScreenWidthDp < 600
                    && !DebugFlags.isTablet(getActivity())) {
                getActivity().getWindow().setNavigationBarColor(
                        getActivity().getColor(ThemeResolver.resolveAttr(
                                android.R.attr.windowBackground,
                                getActivity())));
            }

        }

        searchEditText.setVisibility(View.VISIBLE);
        // The field takes focus now, and a posted runnable shows the keyboard 75 ms later.
        searchEditText.requestFocus();
        searchEditText.postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showKeyboard(searchEditText);
            }
        }, 75L);
        // view.post runs the runnable once the view is attached. There the view becomes visible
        // and the enter animation starts.
        view.post(new InitialLayoutRunnable(this, view, configuration));
    }

    /**
     * Chooses what the page shows after a load. With permission, a contact result with text shows
     * the list or a no-results view, and a history result without text shows the history or a
     * no-history message. A null contacts cursor while the list is showing falls back to the empty
     * view. Without permission, a message with an enable button appears.
     */
    private void updateEmptyState(Loader<Cursor> loader, Cursor cursor) {
        if (getContext() == null) {
            return;
        }

        if (PermissionUtils.isGranted("android.permission-group.CONTACTS")) {
            if (loader != null && cursor != null && !cursor.isClosed()) {
                if (loader instanceof SearchContactLoader && !TextUtils.isEmpty(query)) {
                    historyContainer.setVisibility(View.GONE);
                    if (cursor.getCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        SearchTipsHelper.setTips(null);
                    } else {
                        if (TextUtils.isEmpty(query)) {
                            emptyTipsComponent.setMessage(
                                    getString(R.string.search_no_history_tips));
                            SearchTipsHelper.setTips(
                                    getString(R.string.search_no_history_tips));
                        } else {
                            emptyTipsComponent.setMessage(
                                    getString(R.string.search_no_results_tips));
                            SearchTipsHelper.setTips(
                                    getString(R.string.search_no_results_tips));
                        }

                        emptyComponent.setActionLabel(0);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // The empty view appears only for zero results on a non-tablet, anchored to
                    // the search bar. Otherwise it is hidden with no anchor.
                    boolean visible = cursor.getCount() == 0 && !DebugFlags.isTablet(getActivity());
                    emptyComponent.updateState(visible, visible ? searchBar : null);

                } else if (loader instanceof HistoryLoader && TextUtils.isEmpty(query)) {
                    recyclerView.setVisibility(View.GONE);
                    if (cursor.getCount() > 0) {
                        historyContainer.setVisibility(View.VISIBLE);
                        emptyComponent.show(false);
                        SearchTipsHelper.setTips(null);
                    } else {
                        historyContainer.setVisibility(View.GONE);
                        // Tablets show the no-history text through SearchTipsHelper instead of the
                        // empty view.
                        if (!DebugFlags.isTablet(getActivity())) {
                            emptyTipsComponent.setMessage(
                                    getString(R.string.search_no_history_tips));
                            emptyComponent.setActionLabel(0);
                            emptyComponent.updateState(true, searchBar);
                        } else {
                            SearchTipsHelper.setTips(
                                    getString(R.string.search_no_history_tips));
                            emptyComponent.show(false);
                        }
                    }
                }
            } else if (loader != null && loader instanceof SearchContactLoader && cursor == null
                    && recyclerView.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(query)) {
                    emptyTipsComponent.setMessage(
                            getString(R.string.search_no_history_tips));
                    SearchTipsHelper.setTips(
                            getString(R.string.search_no_history_tips));
                } else {
                    emptyTipsComponent.setMessage(getString(R.string.search_no_results_tips));
                    SearchTipsHelper.setTips(
                            getString(R.string.search_no_results_tips));
                }

                emptyComponent.setActionLabel(0);
                recyclerView.setVisibility(View.GONE);
                emptyComponent.updateState(true, searchBar);

            }
        } else {
            emptyTipsComponent.setMessage(getString(R.string.new_permission_no_search));
            emptyComponent.setActionLabel(R.string.permission_single_turn_on);
            // Clicks on the action button come back to onEmptyViewActionButtonClicked.
            emptyComponent.getEmptyContentView().setActionClickedListener(this);
            emptyComponent.updateState(true, searchBar);
        }
    }

    private void saveQuery(String query) {
        // Empty queries are not stored; non-empty ones go to SaveQueryTask off the main thread.
        if (!TextUtils.isEmpty(query)) {
            new SaveQueryTask(requireContext(), query).execute();
        }
    }

    @Override
    public void setSearchText(String query) {
        // setText fires SearchTextWatcher, so this also runs a search. A null query throws at
        // query.length(), and the exception is caught and printed.
        searchEditText.setText(query);
        try {
            searchEditText.setSelection(query.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Receives IME height changes. */
    interface ImeHeightListener {
        void onHeightChanged(int height);
    }

    /** Save a history query asynchronously, removing old matches first. */
    @SuppressLint("StaticFieldLeak")
    private static final class SaveQueryTask extends BackgroundTask<Void, Void, Void> {
        /**
         * Weak reference to the context; doInBackground returns early once the context is gone.
         */
        private final WeakReference<Context> contextRef;
        private final String queryText;

        SaveQueryTask(Context context, String query) {
            contextRef = new WeakReference<>(context);
            queryText = query;
        }

        @Override
        public Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }

            // Remove previous matches to avoid duplicates
            try {
                // Every matched row has the same text as queryText, so each delete uses the same
                // selection.
                try (Cursor cursor = context.getContentResolver()
                        .query(SearchHistoryContract.CONTENT_URI,
                                null,
                                "query_detial = ?",
                                new String[]{queryText},
                                null,
                                null)) {

                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String queryDetail = cursor.getString(
                                    cursor.getColumnIndex("query_detial"));
                            context.getContentResolver().delete(SearchHistoryContract.CONTENT_URI,
                                    "query_detial = ?",
                                    new String[]{queryDetail});
                        }
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Prepare record for history query
            ContentValues values = new ContentValues();
            values.put("query_detial", queryText);
            values.put("query_ime", System.currentTimeMillis());

            // Insert a single record for history query
            try {
                // Insert errors are printed and ignored. onPostExecute does nothing, so the
                // history list refreshes only on a later reload.
                context.getContentResolver().insert(SearchHistoryContract.CONTENT_URI, values);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

        }
    }

    /** Delete all history records, or a single query match, then refresh history. */
    @SuppressLint("StaticFieldLeak")
    private final class ClearHistoryTask extends BackgroundTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final String historyQuery;

        ClearHistoryTask(Context context, String query) {
            contextRef = new WeakReference<>(context);
            historyQuery = query;
        }

        @Override
        public Void doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }

            // A null or empty query clears everything. Each row is deleted by its own text, and
            // each delete count is logged.
            if (TextUtils.isEmpty(historyQuery)) {
                // Clear all records for history query
                try {
                    try (Cursor cursor = context.getContentResolver().query(
                            SearchHistoryContract.CONTENT_URI, null, null, null, null, null)) {
                        if (cursor != null && cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                String queryDetail = cursor.getString(
                                        cursor.getColumnIndex("query_detial"));
                                int i = context.getContentResolver().delete(
                                        SearchHistoryContract.CONTENT_URI,
                                        "query_detial = ?",
                                        new String[]{queryDetail});
                                AppLogger.debug(TAG, "history delete = " + i);
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                try {
                    // Otherwise only rows equal to that text are removed.
                    context.getContentResolver().delete(SearchHistoryContract.CONTENT_URI,
                            "query_detial = ?",
                            new String[]{historyQuery});
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // Hides the empty view and queues a history reload on the main thread, using the
            // enclosing fragment's fields.
            HandlerProvider.runOnMainThread(new Runnable() {
                public void run() {

                    emptyComponent.show(false);
                    scheduleHistoryReload();
                }
            });
        }
    }

    /** Forwards IME height changes during insets animations to the listener. */
    public class ImeInsetsCallback extends WindowInsetsAnimationCompat.Callback {

        /**
         * The listener given at construction. ensureImeListener updates only the fragment's field,
         * not this one.
         */
        private ImeHeightListener imeListener;
        /**
         * True between onPrepare and onEnd of an animation that involves the IME; other insets
         * animations pass through untouched.
         */
        private boolean imeAnimating = false;

        public ImeInsetsCallback(
                int dispatchMode,
                ImeHeightListener listener) {
            super(dispatchMode);
            imeListener = listener;
        }

        @Override
        public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                imeAnimating = true;
            }
        }

        @NonNull
        @Override
        public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
            if (!imeAnimating) {
                return insets;
            }

            initImeListenerFromInsets(ContactSearchFragment.this);
            if (imeListener != null) {
                // Keyboard height above the system bars, clamped at zero. Example: an IME bottom
                // of 900 and system bars of 120 give 780. While the IME is closed, 0 - 120 is
                // clamped to 0.
                int height = Insets.max(Insets.subtract(insets.getInsets(WindowInsetsCompat.Type.ime()),
                        insets.getInsets(WindowInsetsCompat.Type.systemBars())), Insets.NONE).bottom;
                imeListener.onHeightChanged(height);
            }
            // Insets are returned unchanged, so the subtree still receives them.
            return insets;
        }

        @Override
        public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
            if (imeAnimating && (animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                imeAnimating = false;
            }
        }
    }

    /** Notified when the search exit transition ends. */
    public interface SearchTransitionListener {

        /**
         * Does nothing by default. handleBackClick calls it on a parent found through
         * PresenterFactory.
         */
        default void onSearchTransitionEnd() {
        }
    }

    private class InputMethodReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After an IME switch, and 75 ms later, the keyboard is shown again and the field is
            // told its window has focus, provided the fragment is still added.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_INPUT_METHOD_CHANGED)) {
                if (searchEditText != null) {
                    searchEditText.postDelayed(new Runnable() {
                        public void run() {
                            if (searchEditText == null || !isAdded()) {
                                return;
                            }
                            KeyboardUtils.showKeyboard(searchEditText);
                            searchEditText.onWindowFocusChanged(true);
                        }
                    }, 75);
                }
            }
        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            setQuery(s.toString());
            // Clearing the text finishes a ContactDetailActivity shown as the secondary top
            // activity. The cast expects a TransactionSafeActivity host.
            if (TextUtils.isEmpty(s)) {
                if (getActivity() != null) {
                    Activity secondaryActivity = ((TransactionSafeActivity) getActivity()).getSecondaryTopActivity();
                    if (secondaryActivity instanceof ContactDetailActivity) {
                        secondaryActivity.finish();
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Static accessors let the nested and sibling classes reach private state through an explicit
     * fragment argument.
     */
    private static boolean isAttached(ContactSearchFragment searchContactFragment) {
        return searchContactFragment.isViewAttached();
    }

    private static int setEmptyTop(ContactSearchFragment searchContactFragment, int newTop) {
        // Returns the stored value so callers can use it inline.
        searchContactFragment.emptyTop = newTop;
        return newTop;
    }

    static boolean isRestoring(
            ContactSearchFragment searchContactFragment) {
        return searchContactFragment.isRestoring;
    }

    static MainViewModel getViewModel(
            ContactSearchFragment searchContactFragment) {
        return searchContactFragment.viewModel;
    }

    private static boolean isKeyboardVisible(
            ContactSearchFragment searchContactFragment) {
        return searchContactFragment.keyboardVisible;
    }

    private static boolean setKeyboardVisible(ContactSearchFragment searchContactFragment,
            boolean newVisible) {
        searchContactFragment.keyboardVisible = newVisible;
        return newVisible;
    }

    private static ImeHeightListener getImeListener(
            ContactSearchFragment searchContactFragment) {
        return searchContactFragment.imeListener;
    }

    private static LottieEmptyComponent getEmptyComponent(
            ContactSearchFragment searchContactFragment) {
        return searchContactFragment.emptyComponent;
    }

    static DialerSearchBar getSearchBar(
            ContactSearchFragment searchContactFragment) {
        return searchContactFragment.searchBar;
    }

    private static void initImeListenerFromInsets(ContactSearchFragment searchContactFragment) {
        // Makes sure the fragment's listener exists on each IME animation frame.
        searchContactFragment.ensureImeListener();
    }

    static View getSearchContainer(ContactSearchFragment searchContactFragment) {
        return searchContactFragment.searchContainer;
    }

    private static View getSearchContent(ContactSearchFragment searchContactFragment) {
        return searchContactFragment.searchContent;
    }

}
