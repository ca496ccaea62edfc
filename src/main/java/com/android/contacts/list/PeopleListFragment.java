/*
 * Runs the main contacts list screen: a list of contacts with a profile header and a count footer,
 * a search bar and a selection mode, an alphabet letter selector, pull-to-refresh account sync, a
 * sync notice banner, and sharing or deleting of the selected contacts. onCreate sets the starting
 * filter, createContentView and onViewCreated bind the views, onActivityCreated builds the
 * PeopleActionBarAdapter and restores saved state, and onStart loads the list and starts the cloud
 * status check. The adapter reports mode changes through searchListener, while onLoadFinished
 * feeds the count footer, empty view, letter selector and notice thresholds. The banner is shown
 * and hidden through messages on uiHandler. Background work (PalmStatusTask, VoiceCheckTask, the
 * share tasks) returns to the main thread through onPostExecute or uiHandler posts.
 */
package com.android.contacts.list;

import android.accounts.Account;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.contacts.ContactsApplication;
import com.android.contacts.R;
import com.android.contacts.activities.PeopleActivity;
import com.android.contacts.model.ContactsAccountTypeManager;
import com.android.contacts.model.account.AccountWithDataSet;
import com.android.contacts.preference.ContactsPreferenceActivity;
import com.android.contacts.util.ThemeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.transsion.contacts.myprofile.MyProfileActivity;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.view.followsoft.InsetsAnimationHelper;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.Future;

import tech.palm.cloudsdk.CloudManager;

import unnamed.AccountEntry;
import unnamed.ActivityStarter;
import unnamed.ContactsAnalytics;
import unnamed.AnimationController;
import unnamed.AvatarDrawable;
import unnamed.ClickGuard;
import unnamed.CloudServiceNames;
import unnamed.ContactBrowserActionListener;
import unnamed.ContactListFilterController;
import unnamed.ContactListFilterUtils;
import unnamed.ContactTextFormatter;
import unnamed.ContactsCursorLoader;
import unnamed.ContactsLogger;
import unnamed.ContactsRequest;
import unnamed.DensityUtil;
import unnamed.GroupHelper;
import unnamed.LetterIndexUtils;
import unnamed.MultiDeleteDialog;
import unnamed.PeopleActionBarAdapter;
import unnamed.PhoneBookState;
import unnamed.RoundAvatarDrawable;
import unnamed.SyncSettings;
import unnamed.SyncUtils;
import com.syteno.baselib.utils.ToastUtil;
import unnamed.VoiceAssistantUtils;

/**
 * Also receives SyncAccountsDialogFragment's choice through onFilterSelected, which turns on
 * automatic sync for the chosen accounts and hides the banner.
 */
public class PeopleListFragment extends ContactBrowseListFragment
        implements SyncAccountsDialogFragment.Listener {
    private static final String TAG = "DefaultListFragment";
    /**
     * Keys for the deletion flag, the search-click flag and the selected ids; onSaveInstanceState
     * writes them and onActivityCreated reads them back after recreation.
     */
    private static final String KEY_DELETION_IN_PROGRESS = "deletionInProgress";
    private static final String KEY_SEARCH_RESULT_CLICKED = "search_result_clicked";
    private static final String KEY_SELECTED_CONTACT_IDS = "selectedContactIds";
    /**
     * Values for msg.arg1 in banner messages; the handler shows the banner only for SHOW_FLAG and
     * treats any other value, including HIDE_FLAG, as hide.
     */
    private static int SHOW_FLAG = 1;
    private static int HIDE_FLAG = 2;
    private CoordinatorLayout coordinatorLayout;
    private View accountFilterHeader;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView alertTextView;
    private LinearLayout voicePopLayout;
    private ContactsRequest dataProvider;
    private PeopleActionBarAdapter searchController;
    private ContactListFilterController filterManager;
    /**
     * Set from setDataProvider's reuse argument; while true, onStartLoad runs again and re-applies
     * the request's filter state, and restoreSearchState re-attaches searchListener.
     */
    private boolean pendingRefresh;
    /**
     * True when onCreate received a saved bundle; the first onStartLoad then skips
     * applyFilterState unless pendingRefresh is also set.
     */
    private boolean savedStateRestored;
    /**
     * Marks that onStartLoad has already run once, so later starts reload only when pendingRefresh
     * asks for it.
     */
    private boolean initialLoadDone;
    /**
     * Blocks a second delete dialog while one is open; it is saved across recreation so
     * onActivityCreated can reopen the dialog.
     */
    private boolean deletionInProgress;
    /**
     * Tracks whether profileView is currently a list header, so setProfileHeader adds or removes
     * it at most once per change.
     */
    private boolean profileHeaderShown;
    private View searchHeaderView;
    private View searchProgressView;
    private View alertContainerView;
    private TextView totalContactsText;
    private TextView contactCountText;
    /**
     * True only while the search query is exactly "debug debug!"; onPrepareOptionsMenu uses it to
     * show the database export item.
     */
    private boolean searchEnabled;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View contactSearchView;
    private View searchContentView;
    private ViewStub searchContentStub;
    private Toolbar toolbar;
    private GroupHelper layoutHelper;
    /**
     * Pixel margin resolved in onCreate from a theme attribute; it must be set before
     * createContentView and getProfileView use it for the app bar and the profile row.
     */
    private int horizontalMargin;
    private LetterSelectorLayout.LetterSelectorConfig letterSelectorConfig;
    /**
     * Created at the end of initLetterSelector; the selector listener only uses it at touch time,
     * so it exists by the time touches arrive.
     */
    private Handler letterHandler;
    /**
     * False while the user is picking a letter on the selector, so SectionScrollListener does not
     * overwrite the picked letter; an empty handler message turns it back on.
     */
    private boolean sectionScrollEnabled = true;
    private EditText searchEditText;
    private ImageView searchBackIcon;
    /**
     * Set in onSaveInstanceState and cleared in onStart; while true, onOptionsItemSelected ignores
     * menu clicks.
     */
    private boolean viewDestroyed;
    /**
     * Assigned on every onStart; requestSyncNow and onFilterSelected read the accounts from it, so
     * they depend on onStart having run.
     */
    private Future<List<AccountEntry>> accountFuture;
    private LetterSelectorLayout letterSelectorLayout;
    /**
     * Section titles copied from the adapter in updateSectionSelector; the letter handler and
     * SectionScrollListener index into them.
     */
    private String[] sectionLetters;
    private LayoutChangeListener layoutChangeListener;
    private PalmStatusTask palmStatusTask;
    private AsyncTask<Void, Void, Void> shareTextTask;
    private AsyncTask<Void, Void, Void> shareVcardTask;
    /**
     * Fallback for the first notice threshold and the count below which checkSyncThreshold always
     * hides the banner.
     */
    private final int listThreshold = 10;
    /**
     * Main-thread handler that receives the show and hide messages for the sync banner and runs UI
     * callbacks posted from background share work; onDestroyView clears all of its messages and
     * callbacks.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {

        // Makes the banner visible once the fade-in value is within 1e-8 of full opacity, so it
        // counts as shown only at the end of the animation.
        private void setVisibleOnFullAlpha(ValueAnimator animator) {
            float alpha = (float) animator.getAnimatedValue();
            if (Math.abs(alpha - 1F) < 0.00000001) {
                alertContainerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Ignores stray messages and does nothing when the banner was never inflated or the
            // fragment is detached.
            if (msg.what == MESSAGE_WHAT && alertContainerView != null && isAdded()) {
                if (msg.arg1 == SHOW_FLAG) {
                    // An already opaque banner is made visible at once with no animation; the
                    // letter selector padding follows the new visibility.
                    if (alertContainerView.getAlpha() == 1F) {
                        alertContainerView.setVisibility(View.VISIBLE);
                        updateSelectorPadding();
                    } else {
                        // The fade runs only while the host activity is alive, so no animator
                        // starts on a finishing screen.
                        if (peopleActivity != null && !peopleActivity.isFinishing()) {
                            AnimationController.getInstance()
                                    .animateAlpha(alertContainerView, true)
                                    .addUpdateListener(animator -> setVisibleOnFullAlpha(animator));
                            updateSelectorPadding();
                        }
                    }
                } else {
                    // Hide path: a fully transparent banner is removed from layout at once,
                    // otherwise it fades out first.
                    if (alertContainerView.getAlpha() == 0F) {
                        alertContainerView.setVisibility(View.GONE);
                        updateSelectorPadding();
                    } else {
                        if (peopleActivity != null && !peopleActivity.isFinishing()) {
                            AnimationController.getInstance().animateAlpha(alertContainerView, false).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = (float) animation.getAnimatedValue();
                                    // Sets GONE when the fade reaches zero so the hidden banner
                                    // stops taking space, then shrinks the selector's top padding
                                    // to match.
                                    if (value <= 0F) {
                                        alertContainerView.setVisibility(View.GONE);
                                        updateSelectorPadding();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    };
    /**
     * Only read in this class, so it keeps Java's default of 0; it tags banner messages so
     * sendVisibilityMessage can drop a pending one before queuing a new one.
     */
    private static int MESSAGE_WHAT;
    /**
     * Stops the pull-to-refresh spinner; onRefresh posts it with no delay, so the spinner ends on
     * the next loop pass rather than when the sync finishes.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };
    /**
     * Result of SyncUtils.getSyncState, stored in refreshSyncState; values 1 and 2 pick the banner
     * text, the dismiss action and the settings action, and 0 is the starting value.
     */
    private int syncMode = 0;
    private PeopleActivity peopleActivity;
    private boolean searchResultClicked;
    private VoiceCheckTask voiceTask;
    /**
     * Banner visibility captured by prepareSearchMode before search hides it; the collapse
     * animation end restores the banner when this is true.
     */
    private boolean wasAlertVisible;
    private ContactListItemView profileView;
    /**
     * Set to true at the end of onActivityCreated and read through isListLoaded.
     */
    private boolean listLoaded = false;
    /**
     * Written together with accountLogged from PalmStatusTask's background thread through
     * setPalmStatus; when both are true, the cloud sync prompt in the banner and the empty view is
     * not shown.
     */
    private boolean cloudSyncOn = false;
    private boolean accountLogged = false;
    /**
     * Read once in onCreate; without it, no remote thresholds are applied, no notice thresholds
     * are checked and no cloud prompt is shown.
     */
    private boolean havePalmId = false;
    /**
     * Set when action 1 leaves the list for search; the next action 0 clears it instead of hiding
     * the count footer, so one query update after that switch keeps the footer.
     */
    private boolean syncUpdating = false;
    /**
     * Receives the action bar's up button and mode actions and moves the list, toolbar, search
     * stub and banner between normal, search and selection modes.
     */
    private final PeopleActionBarAdapter.Listener searchListener = new PeopleActionBarAdapter.Listener() {

        @Override
        public void onUpButtonPressed() {
            // Clears the search text and restores the profile header, then gives the list back its
            // scroll behavior before deciding between collapsing search and plain back navigation.
            resetListView();
            if (AnimationController.getInstance().getBehavior() != null) {
                AnimationController.getInstance().setViewBehavior(getListView(), AnimationController.getInstance().getBehavior());
            }
            if (searchController != null && searchController.isSearching()) {
                searchController.setSearching(false);

                // With no collapse animator the method ends here; search has already been turned
                // off, but the back press and banner restore in the listener below do not run.
                Animator animator = AnimationController.getInstance().createCollapseAnimation();
                if (animator == null)
                    return;
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Checked again at animation end because the mode can change while the
                        // collapse plays; if still selecting or searching, the activity handles
                        // back and the selection is cleared.
                        if (searchController != null && (searchController.isSelecting() || searchController.isSearching())) {
                            peopleActivity.onBackPressed();
                            clearSelection();
                        }
                        if (searchContentStub != null) {
                            searchContentStub.setVisibility(View.VISIBLE);
                            searchEditText.setEnabled(true);
                            refreshEmptyState();
                        }
                        if (wasAlertVisible) {
                            setAlertContainerVisible(true);
                        }
                    }
                });
            } else {
                handleBackNavigation();
            }
        }

        @Override
        public void onAction(int action) {
            ContactsLogger.logDebug(TAG, "onAction " + action);
            switch (action) {
                case 0:
                    ContactsLogger.logInfo(TAG, "isSyncUpdateContactTextView:" + syncUpdating);
                    String queryString = searchController.getQueryText();
                    // A pending syncUpdating flag is used up here so the footer stays visible for
                    // this one update; otherwise the footer is hidden while a query is shown.
                    if (syncUpdating) {
                        syncUpdating = false;
                    } else {
                        setContactCountTextVisible(false);
                    }
                    refreshQuery(queryString);
                    // Only the exact query "debug debug!" turns the flag on and any other text
                    // turns it off; the menu is rebuilt only when the flag actually changes.
                    updateSearchEnabled("debug debug!".equals(queryString));
                    updateVoiceView();
                    break;
                case 1:
                    exitSearch();
                    setContactCountTextVisible(true);
                    syncUpdating = true;
                    updateVoiceView();
                    break;
                case 2:
                    peopleActivity.setSelectionModeActive(true);
                    setCheckboxesVisible(true);
                    exitSearch();
                    updateVoiceView();
                    break;
                case 3:
                    refreshQuery("");
                    peopleActivity.setSelectionModeActive(false);
                    // Hides checkboxes unless the action bar is still selecting, then rebuilds the
                    // menu for the normal list.
                    refreshLoadingState();
                    peopleActivity.invalidateOptionsMenu();
                    peopleActivity.setBottomBarVisible(true);
                    refreshSwipeState(getCurrentFilter());
                    setProfileHeader(true);
                    if (searchContentStub != null) {
                        searchContentStub.setVisibility(View.VISIBLE);
                        // The banner returns only if the stored notice flag is still enabled.
                        setAlertContainerVisible(SyncSettings.isSyncNoticeEnabled(peopleActivity));
                        searchEditText.setEnabled(true);
                        searchController.setSearching(false);
                        refreshEmptyState();
                    }
                    setContactCountTextVisible(true);
                    updateVoiceView();
                    break;
                case 4:
                    peopleActivity.setBottomBarVisible(true);
                    updateVoiceView();
                    break;
                default:
                    throw new IllegalStateException("Unknown PeopleActionbarAdapter action: " + action);
            }
        }

        // Applies the query to the list and then sets search mode from isSearchModeActive, so the
        // loader runs the query in the matching mode.
        private void refreshQuery(String query) {

            setQueryString(query, true);

            setSearchMode(isSearchModeActive());
        }

        // Removes the profile header, reloads the list with the current filter, hides checkboxes
        // unless selecting and hides the bottom bar.
        private void exitSearch() {
            setProfileHeader(false);
            refreshAll();
            refreshLoadingState();
            peopleActivity.invalidateOptionsMenu();
            peopleActivity.setBottomBarVisible(false);
        }

        // Rebuilds the options menu only when the flag changes, which shows or hides the export
        // item.
        private void updateSearchEnabled(boolean newValue) {
            if (searchEnabled != newValue) {
                searchEnabled = newValue;
                peopleActivity.invalidateOptionsMenu();
            }
        }
    };
    /**
     * Opens the profile screen from the profile header row; if no activity handles it, a toast is
     * shown instead of a crash.
     */
    private final View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Intent intent = new Intent(getContext(), MyProfileActivity.class);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(R.string.missing_app);
            }

        }
    };

    /**
     * Configures the base list before any view exists; setHasOptionsMenu makes the system call
     * onCreateOptionsMenu for this fragment.
     */
    public PeopleListFragment() {
        setQuickContactEnabled(true);
        setPhotoLoaderEnabled(false);
        setSectionHeaderDisplayEnabled(true);
        setSearchMode(false);
        setShowEmptyListForNullCursor(false);
        setHasOptionsMenu(true);
    }

    /**
     * Click handler for the empty view set in setupEmptyClick; each click is tracked, and the
     * cloud service screen opens only while cloud sync is not both on and logged in. A missing
     * handler is only logged.
     */
    private void onProfileClick(View view) {
        ContactsAnalytics.getInstance().track("con_start_syn_cl");
        if (!(cloudSyncOn && accountLogged)) {
            Intent intent = new Intent();
            try {
                intent.setAction("com.palm.id.action.CLOUD_SERVICE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                ContactsLogger.logInfo(TAG, "not find activity");
            }
        }
    }
    /**
     * Close icon in the cloud prompt banner; the hide message also clears the stored notice flag,
     * so the banner stays off on later refreshes.
     */
    private void onSyncRetryClick(View view) {
        sendVisibilityMessage(false);
    }

    /**
     * Tapping the account sync text either turns on sync for the account at once or asks which
     * accounts to sync.
     */
    private void onAlertSettingsClick(View view) {
        enableAutoSync();
    }

    private static void showShareErrorToast() {
        ToastUtil.showToast(R.string.share_error);
    }

    /**
     * Close icon in the account sync banner; stores the dismissal for the current sync mode.
     */
    private void onAlertDismissClick(View view) {
        dismiss();
    }

    /**
     * Builds the letter selector: registers the touch listener, sets padding and font sizes, lays
     * it out, then creates letterHandler, which maps a touched letter to a list position and
     * scrolls there.
     */
    private void initLetterSelector() {
        letterSelectorConfig = letterSelectorLayout.getLetterSelectorConfig(true, false);
        letterSelectorConfig.initConfig(getContext());
        LetterSelectorLayout.LetterSelectorConfig.LetterSelectorListener letterListener =
                new LetterSelectorLayout.LetterSelectorConfig.LetterSelectorListener() {
            @Override
            public void onTouchLetter(String letter, int position, int action, boolean touching) {
                // Actions 1 and 3 carry a letter: manual selection starts, the letter is
                // highlighted and queued with it. Any other action queues an empty message after
                // 10 ms, which re-enables scroll tracking; removing the earlier one first means a
                // burst of these leaves a single message.
                if (action != 1 && action != 3) {
                    letterHandler.removeMessages(action);
                    letterHandler.sendEmptyMessageDelayed(action, 10L);
                } else {
                    sectionScrollEnabled = false;
                    letterSelectorConfig.setSelectorSelectedLetter(letter);
                    letterHandler.obtainMessage(action, letter).sendToTarget();
                }
            }

            @Override
            public boolean enabledDrawLetters() {
                return true;
            }
        };
        letterSelectorConfig.registerLetterSelectorListener(letterListener);
        updateSelectorPadding();
        letterSelectorConfig.setSelectorFontSize(getResources().getDimensionPixelSize(R.dimen.letter_selector_text_size),
                getResources().getDimensionPixelSize(R.dimen.letter_selector_max_text_size),
                getResources().getDimensionPixelSize(R.dimen.letter_selector_indicator_text_size));
        letterSelectorConfig.requestSelectorLayout();
        letterHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                Object obj = msg.obj;
                if (obj != null) {
                    String letter = (String) obj;
                    // Letters not found in the current sections give a negative index and are
                    // ignored.
                    int sectionIndex = LetterIndexUtils.indexOf(sectionLetters, letter);
                    if (sectionIndex < 0) {
                        return;
                    }
                    // The adapter turns the section index into the first list position of that
                    // section; the selector is laid out again only while manual selection is
                    // active.
                    int position = getContactAdapter().getPositionForSection(sectionIndex);
                    scrollToPosition(position);
                    if (letterSelectorLayout != null && !sectionScrollEnabled) {
                        letterSelectorConfig.requestSelectorLayout();
                    }
                } else {
                    // a touch without a letter ends the manual selection
                    sectionScrollEnabled = true;
                }
            }
        };
    }

    /**
     * Reads notice thresholds from a remote config provider. The first row's columns are read in
     * turn; each value has its braces removed, is split on commas, and the text after each colon
     * is parsed into the first, second and third threshold. For "{a:20, b:200, c:800}" the
     * thresholds become 20, 200 and 800. Pieces past the third are ignored, and any failure, such
     * as a non-numeric value, is logged and stops the parsing.
     */
    public void applyRemoteConfig(Context context) {
        new ArrayList<>();
        Uri mUri = Uri.parse("content://com.hoffnung.cloudControl.RemoteConfigProvider/config/os_contacts_notify_threshold");
        ContentResolver mResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = mResolver.query(mUri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String[] mColumns = cursor.getColumnNames();
                for (String mColumn : mColumns) {
                    String personQuotaConfigs = cursor.getString(cursor.getColumnIndex(mColumn));
                    String copyContentConfigs = personQuotaConfigs.replace("{", "").replace("}", "").trim();
                    String[] configs = copyContentConfigs.split(",");
                    for (int i = 0; i < configs.length; i++) {
                        int index = configs[i].indexOf(":");
                        if (i == 0) {
                            SyncSettings.setFirstThreshold(peopleActivity, Integer.parseInt((configs[i].substring(index + 1, configs[i].length())).trim()));
                        } else if (i == 1) {
                            SyncSettings.setSecondThreshold(peopleActivity, Integer.parseInt((configs[i].substring(index + 1, configs[i].length())).trim()));
                        } else if (i == 2) {
                            SyncSettings.setThirdThreshold(peopleActivity, Integer.parseInt((configs[i].substring(index + 1, configs[i].length())).trim()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception = " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Runs on shareTextTask's background thread: formats the selected contacts as plain text and
     * offers a share chooser. Activity callbacks and toasts are posted to uiHandler, and
     * onShareFinished is posted on every path, including a null selection.
     */
    private void shareSelectedTextContacts() {
        ContactsLogger.logDebug(TAG, "[shareSelectedTextContacts]...");

        uiHandler.post(() -> peopleActivity.onShareStarted());
        AbstractCollection<Long> selectedContactIds = getSelectedContactIds();
        if (selectedContactIds == null) {
            uiHandler.post(() -> peopleActivity.onShareFinished());
            return;
        }
        // Copies the ids into an array once, so formatting works from this snapshot.
        Long[] selectedId = selectedContactIds.toArray(new Long[0]);

        ContactTextFormatter formatter = new ContactTextFormatter(getContext());
        String shareText = formatter.formatContacts(selectedId, "");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            peopleActivity.startActivityForResult(
                    Intent.createChooser(intent, peopleActivity.getResources()
                            .getQuantityString(R.plurals.title_share_via, 1)),
                    0);
        } catch (ActivityNotFoundException e) {
            uiHandler.post(PeopleListFragment::showShareErrorToast);
        }
        uiHandler.post(() -> peopleActivity.onShareFinished());
    }

    /**
     * Runs on shareVcardTask's background thread: turns each selected contact into its lookup key,
     * joins the encoded keys with ':', and appends the encoded list to the multi-vCard URI. For
     * keys k1 and k2 the list is "k1:k2" before the outer encoding. The vCard data is copied to a
     * cache file and shared through a content URI.
     */
    private void shareSelectedContacts() {
        uiHandler.post(() -> peopleActivity.onShareStarted());
        ContactsLogger.logDebug(TAG, "[shareSelectedContacts]...");
        StringBuilder uriListBuilder = new StringBuilder();
        AbstractCollection<Long> selectedContactIds = getSelectedContactIds();
        if (selectedContactIds == null) {
            uiHandler.post(() -> peopleActivity.onShareFinished());
            return;
        }
        Long[] selectedIds = selectedContactIds.toArray(new Long[0]);
        for (int i = 0; i < selectedIds.length; i++) {
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, selectedIds[i]);
            Uri lookupUri = ContactsContract.Contacts.getLookupUri(getContext().getContentResolver(), contactUri);
            if (lookupUri != null) {
                List<String> pathSegments = lookupUri.getPathSegments();
                if (pathSegments.size() >= 2) {
                    // The lookup key is the second-to-last path segment of the lookup URI, the
                    // last being the contact id; URIs with fewer than two segments are skipped.
                    String lookupKey = pathSegments.get(pathSegments.size() - 2);
                    if (uriListBuilder.length() > 0) {
                        uriListBuilder.append(':');
                    }
                    uriListBuilder.append(Uri.encode(lookupKey));
                }
            }
        }
        // If no selected contact produced a lookup key, the share ends without opening a chooser.
        if (uriListBuilder.length() == 0) {
            uiHandler.post(() -> peopleActivity.onShareFinished());
            return;
        }
        Uri vcardUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_MULTI_VCARD_URI,
                Uri.encode(uriListBuilder.toString()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/x-vcard");
        // The provider data is copied into the app cache because the chooser target reads it
        // through a FileProvider URI; a null result means the copy failed and an error toast is
        // shown.
        Uri streamUri = copyVcardToCache(vcardUri);
        if (streamUri == null) {
            uiHandler.post(PeopleListFragment::showShareErrorToast);
            uiHandler.post(() -> peopleActivity.onShareFinished());
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, streamUri);
        intent.putExtra("CALLING_ACTIVITY", PeopleActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            peopleActivity.startActivityForResult(
                    Intent.createChooser(intent, peopleActivity.getResources()
                            .getQuantityString(R.plurals.title_share_via, getSelectedContactIds().size())),
                    0);
        } catch (ActivityNotFoundException e) {
            uiHandler.post(PeopleListFragment::showShareErrorToast);
        }
        uiHandler.post(() -> peopleActivity.onShareFinished());
    }

    /**
     * Checks cloud sync and account login on a pool thread and stores both flags in the fragment,
     * then refreshSyncState updates the banner on the main thread. The weak reference lets the
     * fragment be collected while the task is still running.
     */
    public static class PalmStatusTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<PeopleListFragment> weakFragment;

        public PalmStatusTask(PeopleListFragment peopleListFragment) {
            weakFragment = new WeakReference<>(peopleListFragment);
        }

        @Override
        protected Void doInBackground(Void... param) {
            if (isCancelled()) {
                ContactsLogger.logInfo(TAG, "PalmStatusTask doInBackground: isCancelled()");
                return null;
            }

            if (weakFragment == null || weakFragment.get() == null) {
                ContactsLogger.logInfo(TAG, "PalmStatusTask doInBackground mFragment is null");
                return null;
            }

            // Both calls run off the main thread; setPalmStatus writes the fragment's fields from
            // this background thread.
            boolean cloudSyncOn = CloudManager.getInstance().isCloudSyncOn(1);
            boolean accountLogged = CloudManager.getInstance().isAccountLogged();
            weakFragment.get().setPalmStatus(cloudSyncOn, accountLogged);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (weakFragment == null || weakFragment.get() == null) {
                ContactsLogger.logInfo(TAG, "onPostExecute mFragment is null or cancel");
                return;
            }
            weakFragment.get().refreshSyncState();
        }
    }
    /**
     * Names the share file "vcards_" plus the current time in yyyyMMdd_HHmmss form, with US digits
     * regardless of locale, and places it in the app's cache directory.
     */
    private File createVcardFile() {
        String fileName = "vcards_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                .format(new Date())
                + ".vcf";

        return new File(getContext().getCacheDir(), fileName);
    }
    // copy vcard to cacheDir for uri cross process sharing
    // return file uri from FileProvider
    public Uri copyVcardToCache(Uri vcardUri) {
        // A null source returns null, which the caller treats as a failed copy.
        if (vcardUri == null)
            return null;

        File target = createVcardFile();

        try (InputStream is = getContext().getContentResolver().openInputStream(vcardUri);
             OutputStream os = new FileOutputStream(target)) {

            // Streams the vCard in 8096-byte chunks until read returns -1; try-with-resources
            // closes both streams, and any failure is logged and gives null.
            byte[] buffer = new byte[8096];
            int read;

            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (Exception e) {
            ContactsLogger.logErrorThrowable(TAG, "exception getVCardFilePathByUri ", e);
            return null;
        }
        return FileProvider.getUriForFile(getContext(), getString(R.string.contacts_file_provider_authority_config), target);
    }

    /**
     * Inflates the progress stub on the first request to show it; hide requests before that are
     * no-ops. After inflation the stub is no longer found, so the stored view is reused.
     */
    private void setSearchProgressVisible(boolean visible) {
        if (visible && searchProgressView == null) {
            ViewStub viewStub = getView().findViewById(R.id.search_progress_bar_viewstub);
            if (viewStub != null) {
                View view = viewStub.inflate();
                searchProgressView = view.findViewById(R.id.search_progress);
            }
        }
        if (searchProgressView != null) {
            searchProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * True when at least one activity answers the database dump action; the export menu item needs
     * this as well as searchEnabled.
     */
    private boolean hasDumpDatabaseActivity() {
        Intent intent = new Intent();
        intent.setAction("com.android.providers.contacts.DUMP_DATABASE");
        PackageManager packageManager = getContext().getPackageManager();
        List<ResolveInfo> mActivityList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return mActivityList != null && mActivityList.size() > 0;
    }

    /**
     * Requests an expedited manual contacts sync for each account the filter covers, using the
     * account list from accountFuture. An account whose sync is already pending or active is
     * skipped unless the second SyncUtils check reports it as not syncable. A null filter does
     * nothing.
     */
    private void requestSyncNow(ContactListFilter filter) {
        if (filter == null)
            return;
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        mBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        List<Account> syncAccounts = filter.getSyncAccounts(
                AccountEntry.getAccounts(com.google.common.util.concurrent.m.f(accountFuture)));
        if (syncAccounts != null && syncAccounts.size() > 0) {
            for (Account syncAccount : syncAccounts) {
                if (SyncUtils.isSyncPendingOrActive(syncAccount)
                        && !SyncUtils.isGoogleAccountNotSyncable(syncAccount)) {
                    continue;
                }
                ContentResolver.requestSync(syncAccount, ContactsContract.AUTHORITY, mBundle);
            }
        }
    }

    /**
     * Inflates the banner stub on the first call only; later calls find no stub and keep the views
     * found the first time.
     */
    public void inflateAlertView() {
        ViewStub viewStub = getView().findViewById(R.id.alert_container_viewstub);
        if (viewStub != null) {
            View view = viewStub.inflate();
            alertContainerView = view.findViewById(R.id.alert_container);
            alertTextView = alertContainerView.findViewById(R.id.alert_text);
        }
    }


    /**
     * For filter type 0 in sync mode 2 it turns on automatic sync for that one account and hides
     * the banner; in every other case it shows the account dialog, which reports back through
     * onFilterSelected.
     */
    private void enableAutoSync() {
        ContactListFilter filter = getCurrentFilter();
        if (filter.filterType == 0 && syncMode == 2) {
            Account account = new Account(filter.accountName, filter.accountType);
            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
            setAlertContainerVisible(false);
        } else {
            new SyncAccountsDialogFragment();
            SyncAccountsDialogFragment.show(this, filter);
        }
    }

    /**
     * Sets up pull-to-refresh: offline, the spinner stops and the activity shows a network error
     * snackbar; online, a sync is requested and the spinner is stopped on the next loop pass. Any
     * earlier pending stop is removed first. The theme's platform color tints the spinner.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                uiHandler.removeCallbacks(refreshRunnable);
                if (!SyncUtils.isNetworkConnected(getContext())) {
                    swipeRefreshLayout.setRefreshing(false);
                    ((PeopleActivity) getActivity()).showNetworkErrorSnackbar(coordinatorLayout);
                } else {
                    requestSyncNow(getCurrentFilter());
                    uiHandler.postDelayed(refreshRunnable, 0);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(ThemeUtils.getResourceIdByAttr(getContext().getTheme(), R.attr.os_platform_basic_color));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background_color);
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) getResources().getDimension(R.dimen.pull_to_refresh_distance));
        // The spinner's end offset and the pull distance needed to trigger a refresh use the same
        // dimension, so the spinner settles where the refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync((int) getResources().getDimension(R.dimen.pull_to_refresh_distance));
    }

    /**
     * Does nothing until addCountFooter has created the footer text.
     */
    private void setContactCountTextVisible(boolean isVisable) {
        if (contactCountText != null) {
            ContactsLogger.logInfo(TAG, "updateContactCountText:" + contactCountText.getVisibility() + " isVisable:" + isVisable);
            contactCountText.setVisibility(isVisable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Restores the action bar state from the saved bundle.
     */
    public void restoreSearchState(Bundle savedState) {
        // Re-attaches searchListener only for a pending refresh, then lets the action bar adapter
        // rebuild its state from the bundle and the current request.
        if (searchController != null) {

            if (pendingRefresh) {
                searchController.setListener(searchListener);
            }

            searchController.initialize(savedState, dataProvider);

        }
    }

    /**
     * Shows or hides the empty state, passing the action bar's search state so the cloud prompt
     * stays hidden during search.
     */
    public void updateEmptyView(boolean isEmpty) {
        boolean isSearch = searchController.isSearching();
        showEmptyState(isEmpty, true, isSearch);
    }

    private boolean isFilterSyncable(ContactListFilter filter) {
        return filter != null && filter.isSyncable();
    }

    /**
     * With an empty list, the empty text shows "no results" when there is a query and the
     * empty-contacts text otherwise. The list is hidden while empty; once it has items, a one-time
     * layout listener shows the count footer after the next layout pass.
     */
    public void showEmptyState(boolean isEmptyState, boolean showProgress, boolean isSearchMode) {
        super.setEmptyListVisible(isEmptyState);

        if (isEmptyState) {
            if (searchController != null && emptyTextView != null) {
                String searchQuery = searchController.getQueryText();
                if (searchQuery != null && searchQuery.length() > 0) {
                    emptyTextView.setText(R.string.search_no_results_tips);
                } else {
                    emptyTextView.setText(R.string.all_contacts_empty);

                }
                if (emptyContainer != null) {
                    // The empty container is made transparent when cloud sync is fully on, when
                    // havePalmId is false, or in search mode; otherwise it replaces the empty text
                    // with the cloud sync prompt and tracks that the prompt was shown.
                    if ((cloudSyncOn && accountLogged) || !havePalmId || isSearchMode) {
                        emptyContainer.setAlpha(0);

                    } else {
                        emptyContainer.setVisibility(View.VISIBLE);
                        emptyContainer.setAlpha(1f);
                        emptyTextView.setText(R.string.os_palm_description);
                        if (isEmptyState) {
                            ContactsAnalytics.getInstance().track("con_start_syn_show");
                        }
                    }
                }
            }
        }
        getListView().setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        if (!isEmptyState) {
            getListView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so the footer is shown once per call and
                    // listeners do not pile up.
                    getListView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setContactCountTextVisible(true);
                }
            });
        }
    }

    private boolean isSearchOrSelectionMode(Bundle savedState) {
        return isSearchMode(savedState) || isSelectionMode(savedState);
    }

    /**
     * The selector's top padding is 160 dp, plus 70 dp while the banner is visible: 230 dp with
     * the banner, 160 dp without. The bottom padding comes from a dimension, and 14 is passed
     * through unchanged.
     */
    private void updateSelectorPadding() {

        // extra top padding while the sync notice is shown
        int paddingTop = alertContainerView != null && alertContainerView.getVisibility() == View.VISIBLE ? DensityUtil.dpToPx(70) : 0;
        if (letterSelectorConfig != null) {

            letterSelectorConfig.setSelectorPadding(DensityUtil.dpToPx(160) + paddingTop,
                    ContactsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.letter_selector_padding_bottom), 14);
        }
    }

    /**
     * Adds or removes the profile row as a list header only when the state changes; removal drops
     * the view so getProfileView builds a new one next time.
     */
    private void setProfileHeader(boolean visible) {
        ContactsLogger.logDebug(TAG, "[updateProfileView] show: " + visible);
        if (visible) {
            if (!profileHeaderShown) {
                profileView = getProfileView();
                getListView().addHeaderView(profileView);
                profileHeaderShown = true;
            }
        } else {
            if (profileHeaderShown) {
                getListView().removeHeaderView(profileView);
                profileView = null; // recreated on next show
                profileHeaderShown = false;
            }
        }
    }

    @Override
    public void onListReady(boolean fromUser) {

        // Scroll and layout listeners and the letter selector are set up once per view, on the
        // first call with false. onLoadFinished passes true for an empty list.
        if (!fromUser && layoutChangeListener == null) {
            // layoutChangeListener is cleared in onDestroyView, so a new view gets its own
            // listeners and selector setup the first time this runs after recreation.
            SectionScrollListener scrollListener = new SectionScrollListener();
            layoutChangeListener = new LayoutChangeListener();
            getListView().setOnScrollChangeListener(scrollListener);
            getListView().addOnLayoutChangeListener(layoutChangeListener);
            initLetterSelector();
        }

        // An empty list (true here) hides the letter selector; a non-empty one refreshes its
        // letters.
        updateSectionSelector(!fromUser);
    }

    /**
     * Keeps the left, top and right padding and sets the bottom to one item height or zero.
     */
    public void setSwipeBottomPadding(boolean enable) {
        if (swipeRefreshLayout != null) {
            int paddingLeft = swipeRefreshLayout.getPaddingLeft();
            int paddingTop = swipeRefreshLayout.getPaddingTop();
            int paddingRight = swipeRefreshLayout.getPaddingRight();
            int paddingBottom = enable ? getResources().getDimensionPixelSize(R.dimen.os_item_height_size) : 0;
            swipeRefreshLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }
    @Override
    public void addCountFooter() {
        if (contactCountText == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.os_contacts_count_item, null, false);
            contactCountText = view.findViewById(R.id.contacts_count);
            view.setEnabled(false);
            getListView().addFooterView(view);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            setContactCountTextVisible(false);
        }
    }

    /**
     * Stores the contact count and shows or hides the sync notice when a threshold is crossed.
     */
    private void checkSyncThreshold(int contactNumber) {
        // Counts as auto sync only when the cloud account is both logged in and syncing; in that
        // case the count is stored but the banner is left alone.
        boolean isAutoSyncOn = accountLogged && cloudSyncOn;
        int oldNumber = SyncSettings.getContactCount(peopleActivity);
        // An unchanged count returns before anything is stored or shown, so repeated loads of the
        // same list do nothing.
        if (oldNumber == contactNumber)
            return;

        // A threshold still at -1 falls back to 10, 100 or 500; any other stored value is used as
        // that condition. With all three at -1 the conditions are 10, 100 and 500.
        int condition1 = SyncSettings.getFirstThreshold(peopleActivity) == -1 ? listThreshold : SyncSettings.getFirstThreshold(peopleActivity);
        int condition2 = SyncSettings.getSecondThreshold(peopleActivity) == -1 ? 100 : SyncSettings.getSecondThreshold(peopleActivity);
        int condition3 = SyncSettings.getThirdThreshold(peopleActivity) == -1 ? 500 : SyncSettings.getThirdThreshold(peopleActivity);
        // The new count is stored before the checks, so the next call compares against this one.
        SyncSettings.setContactCount(peopleActivity, contactNumber);
        if (!isAutoSyncOn) {
            // Every clause needs the count to have grown, and the first clause accepts any growth,
            // so the notice turns on whenever the count rises; with the default thresholds, 5 to
            // 12 and 99 to 100 both enable it.
            if ((oldNumber < contactNumber)
                    || (oldNumber > 0 && oldNumber < condition1 && contactNumber >= condition1)
                    || (oldNumber > listThreshold && oldNumber < condition2 && contactNumber >= condition2)
                    || (oldNumber >= condition2 && oldNumber < condition3 && contactNumber >= condition3)) {
                SyncSettings.setSyncNoticeEnabled(peopleActivity, true);
                sendVisibilityMessage(true);
                // The analytics event is logged only when a growing count lands exactly on the
                // first threshold, such as 9 to 10 with the defaults.
                if (oldNumber < contactNumber && contactNumber == condition1) {
                    logContactsCount("con_syn_contacts_show", contactNumber);
                }
            }
            // Below 10 contacts the banner is always hidden, and the hide message replaces any
            // show queued just above; for example 3 to 5 first enables the notice and then this
            // clears it.
            if (contactNumber < listThreshold) {
                sendVisibilityMessage(false);
            }
        }
    }

    /**
     * Shows the profile header and, in search mode, the search result header.
     */
    @Override
    public void updateListHeader() {
        final ContactEntryListAdapter adapter = getContactAdapter();
        if (adapter == null) {
            return;
        }

        final int count = getContactAdapter().getCount();
        // The profile row does not count as a contact when the adapter lists it first; a count of
        // 5 with one profile row first leaves 4 contacts, so the profile header is shown.
        final boolean hasContacts = count -
                (getContactAdapter().getProfileCount() > 0
                        && getContactAdapter().isProfileFirst()
                        ? getContactAdapter().getProfileCount() : 0) > 0;
        // The profile header is shown only when there are contacts and the action bar is neither
        // searching nor selecting.
        final boolean flag = hasContacts && !searchController.isSelecting() && !searchController.isSearching();
        ContactsLogger.logDebug(TAG, "[setListHeader] shouldShowProfile = " + flag);
        setProfileHeader(flag);
        // Outside search the list padding is reset and the search header is left untouched.
        if (!isSearchModeActive()) {
            if (getListView() != null) {
                getListView().setPadding(0, 0, 0, 0);
            }
            return;
        }
        // The search header is built once, wrapped in a FrameLayout and added as a non-selectable
        // header; later calls only toggle its visibility and text.
        if (!TextUtils.isEmpty(getSearchQuery()) && adapter.hasSearchResults()) {
            if (searchHeaderView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());

                // 搜索筛选结果view
                FrameLayout layout = new FrameLayout(inflater.getContext());
                searchHeaderView = inflater.inflate(R.layout.search_header, null, false);
                totalContactsText = searchHeaderView.findViewById(R.id.totalContactsText);
                layout.addView(searchHeaderView);
                getListView().addHeaderView(layout, null, false);
            }
            searchHeaderView.setVisibility(View.VISIBLE);
            // While results are still loading, the header says so and shows the progress view;
            // when they arrive, the result text is announced to accessibility and the progress
            // view is hidden.
            if (adapter.isSearching()) {
                totalContactsText.setText(R.string.search_results_searching);
                setSearchProgressVisible(true);
            } else {
                totalContactsText.setText(R.string.listFoundAllContactsZero);
                totalContactsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                setSearchProgressVisible(false);
            }
        } else {
            if (searchHeaderView != null) {
                searchHeaderView.setVisibility(View.GONE);
            }
            setSearchProgressVisible(false);
        }

    }

    public boolean isSearchResultClicked() {
        return searchResultClicked;
    }

    @Override
    public CursorLoader createLoader(Context mContext) {
        // The list loads through ContactsCursorLoader instead of a plain CursorLoader.
        return new ContactsCursorLoader(mContext);
    }

    /**
     * Hides the keyboard as soon as the user starts dragging the list; this replaces any scroll
     * listener set earlier and is installed again each time the voice button is shown.
     */
    public void attachScrollListener() {
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideSoftKeyboard();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    @Override
    public void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
        hideAccountHeader();
        if (!isVisible) {
            setSearchProgressVisible(false);
        }
    }

    /**
     * Inflates the account filter header once and makes it visible on every call.
     */
    private void inflateAccountFilter() {
        ViewStub viewStub = getView().findViewById(R.id.account_filter_container_viewstub);
        if (viewStub != null) {
            View view = viewStub.inflate();
            accountFilterHeader = view.findViewById(R.id.account_filter_header_container);
        }
        if (accountFilterHeader != null) {
            accountFilterHeader.setVisibility(View.VISIBLE);
        }
    }
    private void setMenuItemVisible(Menu menu, int menuResId, boolean visible) {
        MenuItem item = menu.findItem(menuResId);
        if (item != null) {
            item.setVisible(visible);
        }
    }


    /**
     * Hides checkboxes unless the action bar is in selection mode.
     */
    private void refreshLoadingState() {
        if (!searchController.isSelecting()) {
            setCheckboxesVisible(false);
        }
    }
    private void hideSoftKeyboard() {
        // Only acts when the search field exists and the input method is active; HIDE_NOT_ALWAYS
        // leaves a keyboard that was opened explicitly.
        final View searchView = searchController.getSearchEditText();
        if (searchView != null) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) getContext().getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Returns {@code true} in selection mode, or when not yet searching, after starting
     * search with the pressed key. Otherwise returns {@code false}.
     */

    public boolean handleSearchKey(int unicodeChar) {
        if (searchController != null && searchController.isSelecting()) {
            return true;
        }
        if (searchController != null && !searchController.isSearching()) {
            // Builds the query from one code point, so characters outside the basic plane survive.
            String query = new String(new int[]{unicodeChar}, 0, 1);
            searchController.setSearching(true);
            searchController.setQueryText(query);
            return true;
        }
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {

        View root = inflater.inflate(R.layout.contact_main_list_content, null);
        voicePopLayout = root.findViewById(R.id.voice_pop);
        letterSelectorLayout = root.findViewById(R.id.letter_select_layout);

        coordinatorLayout = root.findViewById(R.id.root);
        contactSearchView = root.findViewById(R.id.contact_search_view);
        appBarLayout = root.findViewById(R.id.app_bar);
        collapsingToolbar = root.findViewById(R.id.toolbar_frame);
        toolbar = root.findViewById(R.id.contacts_toolbar);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        params.setMarginStart(horizontalMargin);
        params.setMarginEnd(horizontalMargin);
        appBarLayout.setLayoutParams(params);
        InsetsAnimationHelper.bindAnimationWithSoftInputKeyboard(getActivity().getWindow(),
                ((PeopleActivity) getActivity()).getBottomView(), voicePopLayout);
        return root;
    }
    /**
     * The voice popup is wanted only while searching with an empty search field and the search
     * stub hidden. An already visible popup gets its button shown again if it has no drawable and
     * is faded in; otherwise a VoiceCheckTask decides whether to show it. In any other state the
     * popup is removed from layout.
     */
    public void updateVoiceView() {
        if (searchController.isSearching() && searchController.getSearchEditText() != null && TextUtils.isEmpty(searchController.getSearchEditText().getText()) && searchContentStub.getVisibility() != View.VISIBLE) {
            if (voicePopLayout.getVisibility() == View.VISIBLE) {
                ImageView imageView = voicePopLayout.findViewById(R.id.voice_btn);
                if (imageView.getDrawable() == null) {
                    showVoiceButton();
                }
                animateVoiceView();
            } else {
                startVoiceTask();
            }
        } else {
            voicePopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the empty view clickable to open the cloud sync service.
     */
    @Override
    public void setupEmptyClick() {
        super.setupEmptyClick();
        emptyContainer.setVisibility(View.VISIBLE);
        // Clicks on the empty state go to onProfileClick, which opens the cloud service screen.
        emptyContainer.setOnClickListener(view -> onProfileClick(view));
    }

    /**
     * Refreshes the empty state only while the empty view is showing.
     */
    public void refreshEmptyState() {
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            updateEmptyView(true);
        }
    }

    /**
     * Like refreshEmptyState, but with the caller's search mode instead of the action bar's.
     */
    public void refreshSearchView(boolean showProgress, boolean isSearchMode) {
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            showEmptyState(true, showProgress, isSearchMode);
        }
    }

    public void clearSearchClicked() {
        searchResultClicked = false;
    }
    /**
     * An empty list outside search hides the account header for syncable filters. Otherwise filter
     * type -3 gets the all-accounts header, -2 the no-account header, and any other type the
     * header for the filter's own account and data set.
     */
    protected void updateAccountFilter(int count) {
        ContactListFilter filter = getCurrentFilter();
        if (!isSearchModeActive() && count <= 0) {
            if (filter != null && filter.isSyncable()) {
                if (accountFilterHeader != null) {
                    accountFilterHeader.setVisibility(View.GONE);
                }
            }
        } else {
            int filterType = filter.filterType;
            if (filterType == -3) {
                inflateAccountFilter();
                setupAllAccountsHeader(getListView(), accountFilterHeader);
            } else if (filterType != -2) {
                inflateAccountFilter();
                AccountWithDataSet account = new AccountWithDataSet(filter.accountName, filter.accountType, filter.dataSet);
                setupAccountHeader(getContext(), getListView(), accountFilterHeader, account, count);
            } else {
                setupNoAccountHeader(getContext(), getListView(), accountFilterHeader);
            }
        }
    }
    /**
     * Reads the saved search flag under "navBar.searchMode"; a null bundle means not searching.
     */
    private boolean isSearchMode(Bundle savedState) {
        if (savedState != null) {
            return savedState.getBoolean("navBar.searchMode");
        }
        return false;
    }

    public boolean isSearchEnabledFlag() {
        return searchEnabled;
    }

    public boolean isListLoaded() {
        return listLoaded;
    }

    private boolean isSelectionMode(Bundle savedState) {
        if (savedState != null) {
            return savedState.getBoolean("navBar.selectionMode");
        }
        return false;
    }

    /**
     * In sync mode 1 it stores that the auto-sync notice was dismissed, in mode 2 that the notice
     * for the current filter's account was dismissed; the banner is hidden in every mode.
     */
    private void dismiss() {
        if (syncMode == 1) {
            SyncSettings.dismissAutoSyncNotice(getContext());
        } else if (syncMode == 2) {
            ContactListFilter filter = getCurrentFilter();
            SyncSettings.dismissAccountSyncNotice(getContext(), filter.accountName);
        }
        setAlertContainerVisible(false);
    }

    /**
     * Cancels palmStatusTask only while it is running; a task that has not started or has finished
     * is left alone and keeps its field.
     */
    public void cancelVoiceTask() {
        if (palmStatusTask != null && !palmStatusTask.isCancelled() && palmStatusTask.getStatus() == AsyncTask.Status.RUNNING) {
            palmStatusTask.cancel(true);
            palmStatusTask = null;
        }
    }

    public void scrollToTop() {
        if (getListView() != null) {
            getListView().setSelection(0);
        }
    }
    /**
     * Cancels voiceTask only while it is running, under the same rules as cancelVoiceTask.
     */
    private void cancelPalmTask() {
        if (voiceTask != null && !voiceTask.isCancelled() && voiceTask.getStatus() == AsyncTask.Status.RUNNING) {
            voiceTask.cancel(true);
            voiceTask = null;
        }
    }

    /**
     * Inflates the search stub and sets up the search field. The view binding for
     * AnimationController is posted so it runs after the views are attached. The field does not
     * allow long press or text selection, and gaining focus starts the switch into search.
     */
    private void initSearchContent() {
        View view = getView();
        searchContentStub = view.findViewById(R.id.search_content_viewstub);
        if (searchContentStub != null) {
            searchContentView = searchContentStub.inflate();
            searchEditText = searchContentView.findViewById(R.id.text_search);
            searchBackIcon = searchContentView.findViewById(R.id.search_and_section_back);
            ViewGroup.MarginLayoutParams marginLayoutParams = (LinearLayout.LayoutParams) searchBackIcon.getLayoutParams();
            // A negative start margin of 24 dp pulls the back icon toward the edge of the search
            // row.
            marginLayoutParams.setMarginStart(DensityUtil.dpToPx(-24));
            searchBackIcon.setLayoutParams(marginLayoutParams);
            searchEditText.setLongClickable(false);
            searchEditText.setTextIsSelectable(false);
            View searchCancelIcon = searchContentView.findViewById(R.id.img_search_icon);
            searchEditText.post(new Runnable() {
                @Override
                public void run() {
                    AnimationController.getInstance().bindViews(searchEditText, coordinatorLayout, collapsingToolbar, swipeRefreshLayout, getListView(),
                            emptyView, appBarLayout, searchBackIcon, searchCancelIcon, searchContentStub, emptyTextView, alertContainerView);
                    AnimationController.getInstance().setTargetView(contactSearchView);
                }
            });
            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Only gaining focus starts search mode; losing focus is ignored.
                    if (b) {
                        prepareSearchMode();
                        AnimationController.getInstance().createExpandAnimation().addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // When the expand animation ends, the real search view replaces
                                // the inflated search row and the toolbar is redrawn.
                                searchContentView.setVisibility(View.INVISIBLE);
                                contactSearchView.setVisibility(View.VISIBLE);
                                searchContentStub.setVisibility(View.GONE);
                                searchController.refreshToolbar();
                            }
                        });
                        searchController.setSearching(true);
                        searchController.showSearchBar();
                        contactSearchView.setVisibility(View.INVISIBLE);

                        // The search view is made invisible, focused and shown again so the action
                        // bar's search field takes the keyboard focus.
                        contactSearchView.requestFocus();
                        searchController.focusSearchView();
                        contactSearchView.setVisibility(View.VISIBLE);
                        searchContentStub.setVisibility(View.GONE);

                    }
                }
            });

        }

    }

    private void hideAccountHeader() {
        if (searchHeaderView != null) {
            searchHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Subtracts header rows and a leading profile row from the adapter count; with 12 rows, 1
     * header and 1 profile row first, all are selected when 10 ids are selected.
     */
    public boolean isAllSelected() {
        int totalCount = getContactAdapter().getCount();
        if (getContactAdapter().getHeaderCount() > 0) {
            totalCount -= getContactAdapter().getHeaderCount();
        }
        if (getContactAdapter().getProfileCount() > 0 && getContactAdapter().isProfileFirst()) {
            totalCount -= getContactAdapter().getProfileCount();
        }
        return getContactAdapter().getSelectedIds().size() == totalCount;
    }

    /**
     * Re-applies the current filter with a reload, sets the section scroll direction from the
     * locale, turns selection off and rebuilds the menu.
     */
    private void refreshAll() {
        ContactListFilter filter = getCurrentFilter();
        applyFilterAndRefresh(filter);
        setSectionScrollEnabledFlag(getSearchDirection());
        setSelectionEnabled(false);
        peopleActivity.invalidateOptionsMenu();
    }

    /**
     * Hides and disables the search row during search or selection and brings it back otherwise;
     * nothing happens before the stub is inflated.
     */
    public void updateSearchView() {
        if (searchController != null) {
            if (searchController.isSearching() || searchController.isSelecting()) {
                if (searchContentStub != null) {
                    searchEditText.setEnabled(false);
                    searchContentStub.setVisibility(View.GONE);
                }

            } else {
                if (searchContentStub != null) {
                    searchContentStub.setVisibility(View.VISIBLE);
                    searchEditText.setEnabled(true);
                }
            }
        }
    }

    /**
     * Applies the request's contact URI when it has one, then the action bar's query in the
     * current search mode.
     */
    private void reloadData() {
        Uri newDirectoryUri = dataProvider.getContactUri();
        if (newDirectoryUri != null) {
            setDirectoryUri(newDirectoryUri);
        }
        setQueryString(searchController.getQueryText(), true);
        setSearchMode(isSearchModeActive());
    }

    /**
     * Changes the banner at once, without the handler's fade, and updates the selector padding.
     */
    private void setAlertContainerVisible(boolean isVisible) {
        if (alertContainerView != null) {
            alertContainerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            updateSelectorPadding();
        }
    }

    @Override
    public void clearSelection() {
        // Replaces the selection with an empty set instead of clearing the old one.
        getContactAdapter().setSelectedIds(new TreeSet<>());
    }
    /**
     * The first start always loads; later starts reload only with pendingRefresh. The request's
     * filter state is applied on a fresh start or a pending refresh, so after recreation without a
     * pending refresh only refreshAll runs.
     */
    private void onStartLoad() {
        if (initialLoadDone && !pendingRefresh) {
            return;
        }

        initialLoadDone = true;
        if (pendingRefresh || !savedStateRestored) {
            pendingRefresh = false;
            applyFilterState();
        }

        refreshAll();
    }

    /**
     * Queues a show or hide for the banner on uiHandler; a hide also clears the stored notice
     * flag. Any message still pending is removed first, so only the latest request takes effect.
     */
    private void sendVisibilityMessage(boolean visibility) {
        Message msg = Message.obtain();
        msg.what = MESSAGE_WHAT;
        if (!visibility) {
            msg.arg1 = HIDE_FLAG;
            SyncSettings.setSyncNoticeEnabled(peopleActivity, false);
        } else {
            msg.arg1 = SHOW_FLAG;
        }
        if (uiHandler.hasMessages(MESSAGE_WHAT)) {
            uiHandler.removeMessages(MESSAGE_WHAT);
        }
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onFilterSelected(ContactListFilter filter) {
        // Turns on the device-wide sync switch before enabling automatic contacts sync for each
        // account the filter covers.
        ContentResolver.setMasterSyncAutomatically(true);
        List<Account> syncAccounts = filter.getSyncAccounts(
                AccountEntry.getAccounts(com.google.common.util.concurrent.m.f(accountFuture)));
        if (syncAccounts != null && syncAccounts.size() > 0) {
            for (Account account : syncAccounts) {
                Account updatedAccount = new Account(account.name, account.type);
                ContentResolver.setSyncAutomatically(updatedAccount, ContactsContract.AUTHORITY, true);
            }
        }
        setAlertContainerVisible(false);
    }

    /**
     * Request code 15 selects the default filter and 17 a filter of type -5, and either turns
     * search off. Without a contact URI the request's search flag decides search mode; if that
     * leaves search off, the action bar's current state is kept. The data is then reloaded.
     */
    protected void applyFilterState() {
        int type = dataProvider.getActionCode();
        boolean isSearch = dataProvider.isSearchRequest();

        ContactListFilter filter = null;
        switch (type) {
            case 15:
                filter = ContactListFilterUtils.getDefaultFilter(getContext());
                break;
            case 17:
                filter = ContactListFilter.createFilterWithType(-5);
                break;
            default:
                break;
        }

        boolean searchMode = false;
        if (filter != null) {
            applyFilterToManager(filter);
            isSearch = false;
        }
        if (dataProvider.getContactUri() == null) {
            searchMode = isSearch;
        }
        if (searchController != null) {
            if (!searchMode) {
                searchMode = searchController.isSearching();
            }
            searchController.setSearching(searchMode);
        }
        reloadData();
    }

    /**
     * Posted to the text view so its width is known. The prompt text and the settings label are
     * measured at 12 dp; if the label does not fit in the remaining width it moves to a new line.
     * For a 600 px view, a 500 px prompt and a 150 px label, 100 px remain, so the label wraps.
     * The label is bold and opens the cloud service screen when tapped.
     */
    public void showSyncNotice() {
        alertTextView.post(new Runnable() {
            @Override
            public void run() {
                String s1 = getContext().getString(R.string.os_palm_sync).concat(" ");
                String content = CloudServiceNames.getCloudServiceName(getContext());
                if (content != null) {
                    // When CloudServiceNames returns a name, it replaces the fixed service name in
                    // the prompt text.
                    s1 = s1.replace("Palm Cloud", content);
                }
                BidiFormatter bidiFormatter = BidiFormatter.getInstance();
                String s3 = getContext().getString(R.string.dialer_settings_label);
                String language = Locale.getDefault().getLanguage();
                // Chinese and English use a dedicated "go to settings" label; other languages use
                // the generic settings label.
                boolean isSetting = TextUtils.equals(Locale.CHINESE.getLanguage(), language) || TextUtils.equals(Locale.ENGLISH.getLanguage(), language);
                if (isSetting) {
                    s3 = getContext().getString(R.string.os_palm_go_settings);
                }
                Paint s1Paint = new Paint();
                s1Paint.setTextSize(DensityUtil.dpToPx(12));
                Rect bounds = new Rect();
                s1Paint.getTextBounds(s1, 0, s1.length(), bounds);
                int s1Width = bounds.width();
                Rect s3Bounds = new Rect();
                s1Paint.getTextBounds(s3, 0, s3.length(), s3Bounds);
                int s3Width = s3Bounds.width();
                // Left-to-right parts are wrapped with direction marks so they keep their order
                // inside a right-to-left layout.
                if (!bidiFormatter.isRtl(s1)) {
                    s1 = bidiFormatter.unicodeWrap(s1, TextDirectionHeuristics.LTR);
                }
                if (!bidiFormatter.isRtl(s3)) {
                    s3 = bidiFormatter.unicodeWrap(s3, TextDirectionHeuristics.LTR);
                }
                int remain = alertTextView.getWidth() - s1Width;
                // With no width left, or with a zero-width view, the remaining width is not
                // positive, so the label stays on the same line.
                String textShow = (remain < s3Width && remain > 0) ? s1.concat("\n").concat(s3) : s1.concat(s3);
                final int color = layoutHelper.resolveAttribute(R.attr.os_platform_basic_color);
                SpannableString spannableString = new SpannableString(textShow);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        logContactsCount("con_syn_contacts_cl", SyncSettings.getContactCount(peopleActivity));
                        try {
                            Intent intent = new Intent("com.palm.id.action.CLOUD_SERVICE");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            ContactsLogger.logInfo(TAG, "not find activity");
                        }
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(getContext().getColor(color));
                    }
                };
                // The click and bold spans cover exactly the label's characters; the label is
                // searched for in the final text, after wrapping and any line break.
                int clickStartIndex = textShow.indexOf(s3);
                int clickEndIndex = s3.length() + clickStartIndex;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("clickStartIndex ").append(clickStartIndex).append("clickEndIndex ").append(clickEndIndex).append(bidiFormatter.isRtl(s1));
                spannableString.setSpan(clickableSpan, clickStartIndex, clickEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, clickStartIndex, clickEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                alertTextView.setMovementMethod(LinkMovementMethod.getInstance());
                alertTextView.setHighlightColor(Color.TRANSPARENT);
                alertTextView.setText(spannableString);
            }
        });
    }

    @Override
    public ContactListAdapter createAdapter() {
        DefaultContactListAdapter adapter = new DefaultContactListAdapter(getContext());
        adapter.setSectionHeaderEnabled(getSectionHeaderAllowed());
        adapter.setDisplayPhotos(true);
        adapter.setPhotoPosition(ContactListItemView.getDefaultPhotoPosition(false));
        return adapter;
    }

    /**
     * Reports the contact count and the crossed threshold while the sync notice is shown.
     */
    private void logContactsCount(String key, int contactNumber) {
        // Reports only while the banner is visible. The reported threshold is the highest one
        // reached; with the defaults, 150 contacts reports 100, and counts below the first
        // threshold report nothing.
        if (alertContainerView != null && alertContainerView.getVisibility() == View.VISIBLE) {
            int condition1 = SyncSettings.getFirstThreshold(peopleActivity) == -1 ? listThreshold : SyncSettings.getFirstThreshold(peopleActivity);
            int condition2 = SyncSettings.getSecondThreshold(peopleActivity) == -1 ? 100 : SyncSettings.getSecondThreshold(peopleActivity);
            int condition3 = SyncSettings.getThirdThreshold(peopleActivity) == -1 ? 500 : SyncSettings.getThirdThreshold(peopleActivity);
            int value = 0;
            if (contactNumber >= condition3) {
                value = condition3;
            } else if (contactNumber >= condition2) {
                value = condition2;
            } else if (contactNumber >= condition1) {
                value = condition1;
            }
            if (contactNumber >= condition1) {
                ContactsAnalytics.getInstance().trackWithValues(key, "cur_record", contactNumber, "threshold", value);
            }
        }
    }

    private Intent getSettingsIntent() {
        return new Intent(peopleActivity, ContactsPreferenceActivity.class);
    }
    /**
     * The filter controller also receives whether the filter is syncable.
     */
    private void applyFilterToManager(ContactListFilter filter) {
        filterManager.setContactListFilter(filter, isFilterSyncable(filter));
    }

    /**
     * Opens the delete dialog only when contacts are selected and no deletion is in progress;
     * otherwise the request is logged and dropped.
     */
    public void onDeleteRequested() {
        if (getSelectedContactIds().size() > 0 && !deletionInProgress) {
            deleteSelectedContacts();
        } else {
            ContactsLogger.logError(TAG, "ignore delete request due to deletion dialog already shown.");
        }
    }

    /**
     * Shows the number of contacts in the list footer.
     */
    private void updateContactCountText(int totalContacts) {
        // Pluralized count text, with the count as the format argument; nothing happens before the
        // footer exists.
        if (contactCountText != null) {
            String countString = getResources().getQuantityString(R.plurals.contacts_count, totalContacts, totalContacts);
            contactCountText.setText(countString);
        }
    }

    private void deleteSelectedContacts() {
        ContactsLogger.logDebug(TAG, "[deleteSelectedContacts]...");
        // The flag is set after the dialog starts; DeleteListener clears it when the deletion
        // finishes or is cancelled.
        MultiDeleteDialog.start(this, getSelectedContactIds()).setListener(new DeleteListener());
        deletionInProgress = true;
    }

    private void updateSearchMode() {

        // An alternative-order request sets display order 1; any other request, or no request,
        // sets 0.
        if (dataProvider != null && dataProvider.isAlternativeOrder()) {
            setDisplayOrder(1);
        } else {
            setDisplayOrder(0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        peopleActivity = (PeopleActivity) getActivity();
        peopleActivity.setSupportActionBar(toolbar);
        searchController = new PeopleActionBarAdapter(this, peopleActivity.getSupportActionBar(), toolbar, appBarLayout, collapsingToolbar, searchListener, isSearchOrSelectionMode(savedState));

        restoreSearchState(savedState);
        if (isSearchModeActive()) {
            searchController.refreshToolbar();
        }
        setCheckBoxListener(new CheckBoxListener());
        setContactActionListener(new ContactActionListener());

        if (savedState != null) {
            // A deletion that was open when the state was saved is started again, so the dialog
            // returns after recreation.
            if (savedState.getBoolean(KEY_DELETION_IN_PROGRESS)) {
                deleteSelectedContacts();
            }
            searchResultClicked = savedState.getBoolean(KEY_SEARCH_RESULT_CLICKED);
            // Only a non-empty saved selection is put back into the adapter.
            final TreeSet<Long> savedSelection = (TreeSet<Long>) savedState
                    .getSerializable(KEY_SELECTED_CONTACT_IDS);
            if (savedSelection != null && savedSelection.size() > 0) {
                getContactAdapter().setSelectedIds(savedSelection);
            }
        }
        updateSearchMode();

        listLoaded = true;
        if (isSearchMode(savedState)) {
            searchController.showSearchBar();
        }

        if (isSelectionMode(savedState)) {
            searchController.showSelectionBar();
        }
        if (havePalmId) {
            applyRemoteConfig(peopleActivity);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            handleSelectedContact(data);
        }
    }
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        savedStateRestored = savedState != null;
        filterManager = ContactListFilterController.getInstance(getContext());
        filterManager.checkFilterValidity(false);
        ContactListFilter initFilter;
        if (savedStateRestored) {
            initFilter = getCurrentFilter();
        } else {
            initFilter = ContactListFilterUtils.getDefaultFilter(getContext());
        }

        applyFilterToManager(initFilter);
        layoutHelper = new GroupHelper(getContext());
        layoutHelper.resolveAttribute(R.attr.os_letter_selector_padding_start);
        // The theme attribute resolves to a dimension resource, which is then converted to a pixel
        // offset.
        int value = layoutHelper.resolveAttribute(R.attr.os_contact_list_item_view_fit_for_waterfall_cutout);
        horizontalMargin = getContext().getResources().getDimensionPixelOffset(value);
        havePalmId = CloudManager.getInstance().havePalmId();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.people_options, menu);
    }

    @Override
    public void onDestroy() {
        if (searchController != null) {
            searchController.setListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelVoiceTask();
        cancelPalmTask();
        layoutChangeListener = null;
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (viewDestroyed) {
            return false;
        }
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            if (searchController.isUpShowing()) {
                peopleActivity.onBackPressed();
            }
            return true;
        } else if (id == R.id.menu_settings) {
            startActivity(getSettingsIntent());
        } else if (id == R.id.export_database) {
            final Intent intent = new Intent("com.android.providers.contacts.DUMP_DATABASE");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            ActivityStarter.startActivity(getContext(), intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        optionsMenu = menu;
        if (optionsMenu != null) {
            if (getSelectedContactIds().size() == 0) {
                optionsMenu.close();
            }
        }
        final boolean isSearchMode = searchController.isSearching() || searchController.isSelecting();
        final boolean showContent = !isSearchMode;
        final boolean showDebugTools = searchEnabled && hasDumpDatabaseActivity();
        setMenuItemVisible(menu, R.id.menu_settings, showContent);
        setMenuItemVisible(menu, R.id.export_database, showDebugTools);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVoiceView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (searchController != null) {
            searchController.setListener(null);
            searchController.saveState(outState);
        }

        viewDestroyed = true;
        outState.putBoolean(KEY_DELETION_IN_PROGRESS, deletionInProgress);
        outState.putBoolean(KEY_SEARCH_RESULT_CLICKED, searchResultClicked);
        outState.putSerializable(KEY_SELECTED_CONTACT_IDS,
                getSelectedContactIds());
    }

    @Override
    public void onStart() {
        super.onStart();

        onStartLoad();

        searchController.setListener(searchListener);
        viewDestroyed = false;
        refreshLoadingState();
        accountFuture = ContactsAccountTypeManager.getInstance(getContext()).getAccountsAsync(ContactsAccountTypeManager.allAccountsFilter());
        startPalmStatusTask();
        updateSearchView();
        if (searchController != null && searchController.isSearching()) {
            if (contactSearchView.getVisibility() != View.VISIBLE) {
                contactSearchView.setVisibility(View.VISIBLE);
            }
            // A voice popup that was visible is made transparent here; animateVoiceView fades it
            // back in later.
            if (voicePopLayout.getVisibility() == View.VISIBLE) {
                voicePopLayout.setAlpha(0f);
                searchController.refreshToolbar();
            }
            AnimationController.getInstance().animateHeaderOffset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (optionsMenu != null) {
            optionsMenu.close();
        }
        if (shareTextTask != null) {
            shareTextTask.cancel(false);

        }
        if (shareVcardTask != null) {
            shareVcardTask.cancel(false);
        }
        restoreListState();
    }
    /**
     * Removes the profile header when the list has rows, starts the voice check if the popup is
     * hidden and disables the search row. It also hides the banner, remembering whether it was
     * visible, and makes the floating button transparent.
     */
    public void prepareSearchMode() {
        ListView listView = getListView();
        if (listView.getAdapter().getCount() > 0) {
            setProfileHeader(false);
        }
        searchController.refreshToolbar();
        if (voicePopLayout.getVisibility() != View.VISIBLE) {
            startVoiceTask();

        }
        searchEditText.setEnabled(false);
        refreshSearchView(false, true);
        if (alertContainerView != null) {
            wasAlertVisible = alertContainerView.getVisibility() == View.VISIBLE;
            alertContainerView.setVisibility(View.GONE);
        }
        ((PeopleActivity) getActivity()).floatingButton.setAlpha(0);
    }

    /**
     * Applies the filter and reloads the list.
     */
    public void applyFilterAndRefresh(ContactListFilter filter) {
        applyFilterWithTitle(filter, true);
    }

    @Override
    public void onViewCreated(LayoutInflater inflater, ViewGroup container) {
        super.onViewCreated(inflater, container);
        initSwipeRefresh();
        initSearchContent();
    }

    /**
     * cancelVoiceTask stops a running palmStatusTask first, so only the newest status check
     * updates the banner.
     */
    public void startPalmStatusTask() {
        // remove at first, then do the task
        cancelVoiceTask();

        palmStatusTask = new PalmStatusTask(this);
        palmStatusTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Sends the filter to the controller and the list, sets the activity title from it, re-checks
     * cloud status and resets the swipe state.
     */
    private void applyFilterWithTitle(ContactListFilter filter, boolean refresh) {
        applyFilterToManager(filter);
        setFilter(filter, refresh);
        Activity activity = peopleActivity;
        activity.setTitle(ContactListFilterUtils.getFilterTitle(activity, filter));
        startPalmStatusTask();
        refreshSwipeState(filter);
    }
    @Override
    public void onItemClick(int position, long id) {

        if (PhoneBookState.isBusy()) {
            ToastUtil.showToast(R.string.phone_book_busy);
            return;
        }
        Uri contactUri = getContactAdapter().getContactUri(position);

        if (contactUri == null) {
            ContactsLogger.logError(TAG, "[onItemClick]uri is null!!! position=" + position + ", id=" + id);
            return;
        }
        if (getContactAdapter().isDisplayingCheckBoxes()) {
            super.onItemClick(position, id);
        } else {
            hideSoftKeyboard();
            if (isSearchModeActive()) {
                searchResultClicked = true;
            }
            boolean isProfile = getContactAdapter().isUserProfile(position);
            openContact(position, contactUri, isProfile);
            ContactsLogger.logDebug(TAG, "[onItemClick]position=" + position + ", id=" + id);
        }
    }

    /**
     * cancelPalmTask stops a running voiceTask first, so only the newest check can show the voice
     * button.
     */
    public void startVoiceTask() {
        cancelPalmTask();

        voiceTask = new VoiceCheckTask(this);
        voiceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Checks on a pool thread whether the voice entry is available and, if so, shows the voice
     * button on the main thread. The weak reference lets the fragment be collected while the check
     * runs.
     */
    public static class VoiceCheckTask extends AsyncTask<Void, Void, Boolean> {
        private WeakReference<PeopleListFragment> weakFragment;

        public VoiceCheckTask(PeopleListFragment peopleListFragment) {
            weakFragment = new WeakReference<>(peopleListFragment);
        }

        @Override
        protected Boolean doInBackground(Void... param) {
            if (isCancelled()) {
                ContactsLogger.logInfo(TAG, "VoiceTask doInBackground: isCancelled()");
                return false;
            }

            if (weakFragment == null || weakFragment.get() == null) {
                ContactsLogger.logInfo(TAG, "VoiceTask doInBackground mFragment is null");
                return false;
            }

            boolean isShow = VoiceAssistantUtils.isVoiceEntryAvailable(weakFragment.get().getContext(), "contact");
            ContactsLogger.logInfo(TAG, "VoiceTask doInBackground isShow =" + isShow);
            return isShow;
        }

        @Override
        protected void onPostExecute(Boolean visibility) {
            super.onPostExecute(visibility);
            if (weakFragment == null || weakFragment.get() == null) {
                ContactsLogger.logInfo(TAG, "onPostExecute mFragment is null or cancel");
                return;
            }
            if (visibility) {
                weakFragment.get().showVoiceButton();
            }
        }
    }

    /**
     * Starts the popup transparent and then fades it in; the scroll listener that hides the
     * keyboard on drag is installed again as well.
     */
    public void showVoiceButton() {
        attachScrollListener();
        voicePopLayout.setAlpha(0F);
        voicePopLayout.setVisibility(View.VISIBLE);
        final ImageView imageView = voicePopLayout.findViewById(R.id.voice_btn);
        animateVoiceView();
        imageView.setOnClickListener(voiceClickListener);
    }

    public void animateVoiceView() {
        // Runs after 100 ms so the popup has its position. A popup sitting above the bottom band
        // of its own height becomes opaque at once; otherwise it fades in over the action bar's
        // animation time. With a 2000 px layout and a 200 px popup, a y below 1800 is set at once.
        voicePopLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchController.refreshToolbar();
                if ((int) voicePopLayout.getY() < coordinatorLayout.getHeight() - voicePopLayout.getHeight()) {
                    voicePopLayout.setAlpha(1F);
                } else {
                    voicePopLayout.animate().alpha(1F).setDuration(searchController.getAnimationDuration());
                }
            }
        }, 100L);
    }

    /**
     * The voice button hides the keyboard and starts the voice service with wake-up extras; clicks
     * from other views are ignored.
     */
    private View.OnClickListener voiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.voice_btn) {
                hideSoftKeyboard();
                Intent voiceIntent = new Intent("com.transsion.aivoiceassistant." + "action.AWAKE");
                voiceIntent.putExtra("wakeup_type", "wakeup_by_contact");
                voiceIntent.putExtra("external_version", com.trans.phone.extuitls.util.b.a());
                voiceIntent.setPackage("com.transsion.aivoiceassistant");
                getContext().startService(voiceIntent);
            }
        }
    };

    /**
     * Called from PalmStatusTask's background thread; the main thread reads these flags in
     * refreshSyncState and showEmptyState.
     */
    public void setPalmStatus(boolean cloudSyncOn, boolean accountLogged) {
        this.cloudSyncOn = cloudSyncOn;
        this.accountLogged = accountLogged;
    }

    @Override
    public boolean onItemLongClick(int position, long id) {
        super.onItemLongClick(position, id);
        if (searchContentStub != null) {
            if (peopleActivity.getCurrentTabIndex() == 0) {
                searchEditText.setEnabled(false);
                searchContentStub.setVisibility(View.GONE);
                searchController.setSearching(false);
                setAlertContainerVisible(false);

            }
        }
        return true;
    }

    /**
     * Puts the profile header back and clears the search text, restores the list's scroll
     * behavior, and brings back a remembered banner when the collapse animation ends.
     */
    public void restoreListState() {
        resetListView();
        if (AnimationController.getInstance().getBehavior() != null) {
            AnimationController.getInstance().setViewBehavior(getListView(), AnimationController.getInstance().getBehavior());
        }
        Animator animator = AnimationController.getInstance().createCollapseAnimation();
        if (animator == null)
            return;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (wasAlertVisible) {
                    setAlertContainerVisible(true);
                }
            }
        });
    }

    /**
     * Must be called before onStart uses the request; reuse true forces a reload and re-applies
     * the request on the next start.
     */
    public void setDataProvider(ContactsRequest dataProvider, boolean reuse) {
        this.dataProvider = dataProvider;
        this.pendingRefresh = reuse;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        ContactsLogger.logDebug(TAG, "[onLoadFinished]");
        if (loader.getId() == 0) {
            final int count = cursor == null ? 0 : cursor.getCount();
            updateAccountFilter(count);
        }

        super.onLoadFinished(loader, cursor);

        if (searchController != null) {
            searchController.updateSelectAllMenu();
        }

        final ContactListAdapter adapter = getContactAdapter();
        if (adapter != null) {
            final int count = adapter.getCount() -
                    (adapter.getProfileCount() > 0
                            && adapter.isProfileFirst()
                            ? adapter.getProfileCount() : 0);
            updateContactCountText(count);
            updateEmptyView(count <= 0);
            onListReady(count <= 0);
            if (havePalmId && searchController != null && !searchController.isSearching()) {
                checkSyncThreshold(count);
            }
        }
        if (searchController != null && searchController.isSelecting()) {
            peopleActivity.setAllSelected(isAllSelected());
            searchController.updateSelectionTitle();
        }
    }
    /**
     * Puts the profile header back when the list has rows, makes the floating button opaque again
     * and clears the search text.
     */
    public void resetListView() {
        ListView listView = getListView();
        if (listView.getAdapter().getCount() > 0) {
            setProfileHeader(true);
        }
        ((PeopleActivity) getActivity()).floatingButton.setAlpha(1);
        if (searchEditText != null) {
            searchEditText.setText("");
        }
    }
    /**
     * Gives the profile row a circular avatar with a border and no letter, used only in card
     * style.
     */
    private void setRoundPhoto(ContactListItemView view) {
        ImageView photoView = view.getPhotoView();
        AvatarDrawable drawable = new RoundAvatarDrawable(photoView.getResources());
        drawable.setLetter(null);
        drawable.setAvatarType(1);
        drawable.setScale(1f);
        drawable.setOffset(0f);
        drawable.setCircular(true);
        drawable.setShowBorder(true);
        photoView.setImageDrawable(drawable);
    }

    /**
     * Builds the profile row once and caches it; setProfileHeader clears the cache on removal so
     * the next show builds it again.
     */
    private ContactListItemView getProfileView() {
        if (profileView == null) {
            profileView = new ContactListItemView(peopleActivity, null);
            profileView.setIsProfile(true);
            profileView.setDisplayName(getString(R.string.my_profile));
            if (ThemeUtils.isCardStyle()) {
                setRoundPhoto(profileView);
            }
            profileView.setMarginStart(horizontalMargin);
            profileView.setMarginEnd(horizontalMargin);
            profileView.setOnClickListener(profileClickListener);
            profileView.setBackgroundResource(R.drawable.os_press_primary_bg);
            profileView.updateLayoutStyle();
        }
        return profileView;
    }

    /**
     * During search or selection the activity handles back, the selection is cleared and the
     * banner follows the stored notice flag. The search row is then always brought back and search
     * turned off.
     */
    public void handleBackNavigation() {

        if (searchController != null && (searchController.isSelecting() || searchController.isSearching())) {
            peopleActivity.onBackPressed();
            clearSelection();
            setAlertContainerVisible(SyncSettings.isSyncNoticeEnabled(peopleActivity));
        }
        if (searchContentStub != null && searchController != null) {
            searchContentStub.setVisibility(View.VISIBLE);
            searchEditText.setEnabled(true);
            searchController.setSearching(false);
            refreshEmptyState();
        }
    }

    /**
     * Always stops and disables the pull-to-refresh spinner; with no swipe layout it only logs at
     * debug level.
     */
    private void refreshSwipeState(ContactListFilter filter) {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeLayout();
        if (swipeRefreshLayout == null) {
            if (ContactsLogger.isLoggable(TAG, Log.DEBUG)) {
                ContactsLogger.logDebug(TAG, "Can not load swipeRefreshLayout, swipeRefreshLayout is null");
            }
            return;
        }

        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        if (filter != null) {
            if (!searchController.isSearching() && !searchController.isSelecting()
                    && !filter.isLocalOnly() && filter.isAccountBased()) {
                SyncUtils.hasAccountTypes(ContactsAccountTypeManager.getInstance(getContext()));
            }
        }
    }
    public PeopleActionBarAdapter getSearchControllerPublic() {
        return searchController;
    }

    public SwipeRefreshLayout getSwipeLayout() {
        return swipeRefreshLayout;
    }

    public ContactListFilter getCurrentFilter() {
        return filterManager.getFilter();
    }

    /**
     * Returns 1 for right-to-left locales and 2 otherwise, for setSectionScrollEnabledFlag.
     */
    private int getSearchDirection() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? 1 : 2;
    }

    /**
     * An account is used only for filter type 0 with a syncable account. Without full cloud sync
     * and with havePalmId, the banner shows the cloud prompt; otherwise, for a syncable account or
     * filter, it shows the account sync state, and in any other case it is hidden.
     */
    private void refreshSyncState() {
        ContactListFilter filter = getCurrentFilter();
        Account account;
        if (filter.filterType == 0 && filter.isSyncableAccount()) {
            account = new Account(filter.accountName, filter.accountType);
        } else {
            account = null;
        }
        if(!(cloudSyncOn && accountLogged) && havePalmId) {
            inflateAlertView();
            showSyncNotice();
            // The banner follows the stored notice flag but is forced hidden during search or
            // selection.
            setAlertContainerVisible(SyncSettings.isSyncNoticeEnabled(peopleActivity));
            if (searchController.isSearching() || searchController.isSelecting()) {
                setAlertContainerVisible(false);
            } else {
                setAlertContainerVisible(SyncSettings.isSyncNoticeEnabled(peopleActivity));
            }
            ((ImageView) alertContainerView.findViewById(R.id.alert_dismiss_icon)).setOnClickListener(view -> onSyncRetryClick(view));
            // The cloud prompt is reported with the stored contact count only when the banner
            // ended up visible.
            if (alertContainerView.getVisibility() == View.VISIBLE) {
                logContactsCount("con_syn_contacts_show", SyncSettings.getContactCount(peopleActivity));
            }

        } else if (account != null || filter.isSyncable()) {
            // syncMode is only assigned here and decides the banner text and what its dismiss and
            // settings actions do.
            syncMode = SyncUtils.getSyncState(getContext(), account);
            boolean showAlertView = SyncUtils.isSyncEnabledFor(getContext(), account, syncMode);
            // Inflates the banner and attaches the settings and dismiss handlers only when it is
            // first needed in this branch; an existing banner keeps its handlers.
            if (showAlertView && alertContainerView == null) {
                inflateAlertView();
                alertTextView.setOnClickListener(view -> onAlertSettingsClick(view));
                ((ImageView) alertContainerView.findViewById(R.id.alert_dismiss_icon)).setOnClickListener(view -> onAlertDismissClick(view));
            }

            updateSyncText(syncMode);
            setAlertContainerVisible(showAlertView);
        } else {
            setAlertContainerVisible(false);
        }

    }

    /**
     * Sync state 1 shows the auto-sync-off text and 2 the account-sync-off text; without full
     * cloud sync and with havePalmId, the cloud prompt then replaces it.
     */
    private void updateSyncText(int syncState) {
        if (alertTextView == null) {
            return;
        }
        Resources resources = getResources();
        if (syncState == 1) {
            alertTextView.setText(resources.getString(R.string.auto_sync_off));
        } else if (syncState == 2) {
            alertTextView.setText(resources.getString(R.string.account_sync_off));
        }
        if ((!cloudSyncOn || !accountLogged) && havePalmId) {
            showSyncNotice();
        }
    }

    /**
     * Ignores rapid repeat taps and empty selections, and refuses more than 1000 selected contacts
     * with a toast. Choice 0 shares the contacts as text and any other choice as vCards, each on a
     * pool thread.
     */
    public void showShareDialog() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (getSelectedContactIds().size() <= 0) {
            return;
        }
        if (getContactAdapter().getSelectedIds().size() > 1000) {
            ToastUtil.showToast(getResources().getString(R.string.multichoice_contacts_limit, 1000));
            return;
        }
        String[] choices = getResources().getStringArray(R.array.share_contact_choices);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.call_subject_history_list_item, choices);
        new PromptDialog.Builder(getContext()).setNegativeButton(null, null).setTitle(R.string.menu_share).setPositiveButton(null, null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            shareTextTask = new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    shareSelectedTextContacts();
                                    return null;
                                }
                            };
                            shareTextTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            shareVcardTask = new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    shareSelectedContacts();
                                    return null;
                                }
                            };
                            shareVcardTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }).create().show();
    }

    @Override
    public void updateSectionSelector(boolean isEnable) {
        if (letterSelectorConfig == null || getContactAdapter() == null)
            return;
        sectionLetters = (String[]) getContactAdapter().getSections();
        if (!isEnable || sectionLetters == null || sectionLetters.length <= 0) {
            letterSelectorConfig.showSelector(false);
            return;
        }
        // An empty first section title is shown as a star on the selector.
        if ("".equals(sectionLetters[0])) {
            sectionLetters[0] = "☆";
        }
        letterSelectorConfig.setSelectorLettersAll(sectionLetters);
        if (getListView() != null) {
            int position = getListView().getFirstVisiblePosition();
            int sectionPosition = getContactAdapter().getSectionForPosition(position);
            // A first visible row outside any section returns before padding and layout are
            // refreshed.
            if (sectionPosition < 0) return;
            String letter = sectionLetters[sectionPosition];
        }
        updateSelectorPadding();
        letterSelectorConfig.requestSelectorLayout();
    }
    /**
     * Keeps the action bar in step with checkbox mode and refreshes the title, menu and select-all
     * state whenever the selection changes.
     */
    private class CheckBoxListener implements MultiSelectContactListAdapter.SelectionListener {

        @Override
        public void onStartCheckBoxes() {
            ContactsLogger.logDebug(TAG, "[onStartDisplayingCheckBoxes] selectedAll = " + isAllSelected());
            searchController.setSelecting(true);
        }

        @Override
        public void onStopCheckBoxes() {
            ContactsLogger.logDebug(TAG, "[onStopDisplayingCheckBoxes]");
            searchController.setSelecting(false);
        }

        @Override
        public void onSelectAllChanged(boolean isSelectedAll) {
            peopleActivity.setAllSelected(isSelectedAll);
        }

        @Override
        public void onSelectedIdsChanged() {
            ContactsLogger.logDebug(TAG, "[onSelectedContactIdsChanged] selectedAll = " + isAllSelected());
            searchController.updateSelectionTitle();
            peopleActivity.invalidateOptionsMenu();
            searchController.updateSelectAllMenu();
        }
    }

    private final class ContactActionListener implements ContactBrowserActionListener {

        /**
         * Quick contact mode opens the platform quick contact with mode 4. Otherwise the flag is 1
         * in search, 3 for a profile row in a syncable filter, 4 for other rows in a syncable
         * filter and 8 for a non-syncable filter.
         */
        @Override
        public void onViewContact(int position, Uri contactLookupUri, boolean isQuickContact) {
            int openedFlag = 4;
            if (isQuickContact) {
                ContactsContract.QuickContact.showQuickContact(getContext(), new Rect(), contactLookupUri, 4, (String[]) null);
            } else {
                if (isSearchModeActive()) {
                    openedFlag = 1;
                } else if (isFilterSyncable(getCurrentFilter())) {
                    if (position < getContactAdapter().getProfileCount()) {
                        openedFlag = 3;
                    }
                } else {
                    openedFlag = 8;
                }

                ActivityStarter.startQuickContact(getActivity(), contactLookupUri, openedFlag);
            }
        }

        @Override
        public void onFilterToggle() {
            ContactListFilter filter = getCurrentFilter();
            if (filter != null && filter.filterType == -6) {
                filter = ContactListFilterUtils.getDefaultFilter(getContext());
                applyFilterAndRefresh(filter);
            } else {
                filter = ContactListFilter.createFilterWithType(-6);
                applyFilterWithTitle(filter, false);
            }
            applyFilterToManager(filter);
        }

        @Override
        public void onInvalidSelection() {
        }
    }

    /**
     * Clears deletionInProgress when the dialog ends either way; a finished deletion also leaves
     * selection mode and notifies CloudManager when cloud sync is on.
     */
    private final class DeleteListener implements MultiDeleteDialog.Listener {
        @Override
        public void onDeletionFinished() {
            boolean isCloudSync = CloudManager.getInstance().isCloudSyncOn(1);
            ContactsLogger.logInfo(TAG, "isCloudSyncOn = " + isCloudSync);
            if (isCloudSync) {
                CloudManager.getInstance().onContactsChanged();
            }
            ContactsLogger.logDebug(TAG, "[MultiDeleteListener] onDeletionFinished:" + deletionInProgress);
            searchController.setSelecting(false);
            deletionInProgress = false;
        }

        @Override
        public void onDeletionCancelled() {
            deletionInProgress = false;
            ContactsLogger.logDebug(TAG, "[MultiDeleteListener]onDeletionCancelled:" + deletionInProgress);
        }
    }

    /**
     * Highlights the letter of the section at the top of the list, or at the bottom once the last
     * row is visible, so the final letter can be reached. A negative section falls back to the
     * first letter, and any exception is only printed.
     */
    private class SectionScrollListener implements View.OnScrollChangeListener {

        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            try {
                if (!sectionScrollEnabled) {
                    return;
                }
                int firstItemPosition = getListView().getFirstVisiblePosition();
                int lastItemPosition = getListView().getLastVisiblePosition();
                int letterIndex;
                // At the end of the list the last visible position is shifted by the header and
                // footer counts before the section lookup.
                if (lastItemPosition == getListView().getCount() - 1) {
                    letterIndex = getContactAdapter().getSectionForPosition(lastItemPosition - getListView().getHeaderViewsCount() - getListView().getFooterViewsCount());
                } else {
                    letterIndex = getContactAdapter().getSectionForPosition(firstItemPosition - getListView().getHeaderViewsCount());
                }
                if (sectionLetters.length > 0) {
                    String letter = sectionLetters[letterIndex < 0 ? 0 : letterIndex];
                    letterSelectorConfig.setSelectorSelectedLetter(letter);
                    letterSelectorLayout.invalidate();
                    letterSelectorConfig.requestSelectorLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On every layout the letter selector is shown only when the adapter has more than 8 rows and
     * the list is neither searching nor selecting; an index error is only printed.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            try {
                int lastItemPosition = getListView().getLastVisiblePosition();
                int firstItemPosition = getListView().getFirstVisiblePosition();
                boolean searchOrSelectionMode = searchController.isSearching() | searchController.isSelecting();
                if (getContactAdapter().getCount() > 8) {
                    if (searchOrSelectionMode) {
                        letterSelectorConfig.showSelector(false);
                    } else {
                        letterSelectorConfig.showSelector(true);
                    }
                } else {
                    letterSelectorConfig.showSelector(false);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

}
