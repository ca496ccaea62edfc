/*
 * Shows the device's contacts in a RecyclerView fed by three cursor loaders: id 0 loads starred
 * contacts for the list header, id 1 loads the main phone contact list, and id 2 loads the user's
 * profile row. onLoadFinished hands each result to ContactsAdapter, the letter selector and the
 * empty view. Around the list it runs a collapsing app bar with a search bar, a multi-select mode
 * shared through MainViewModel, and delete and share flows whose results arrive through
 * MultiDeleteTask and VCardExporter callbacks. Sticky EventBus events that arrive before the view
 * exists are parked and replayed in onResume. Bits in loadFlags hold back tryShowGuide until the
 * list has loaded and the feature check has run.
 */
package com.transsion.contactslib.contactsfragment;

import unnamed.EmptyViewConfigs;
import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Profile;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;
import com.torsario.base.common.list.ContactListFilter;
import com.torsario.base.contacts.displaypreference.ContactDisplayPreferencesImpl;
import com.torsario.base.main.SimStateReceive;
import com.torsario.base.utils.Assert;
import com.torsario.base.utils.TimedAsyncTask;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.CheckBoxLayout;
import com.torsario.base.widget.EmptyContentView;
import com.torsario.fullorlite.utils.LottieEmptyComponent;
import com.trans.phone.extuitls.util.PermissionUtils;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.common.OSFeature;
import com.transsion.common.SMCPublicApiHelper;
import com.transsion.effectengine.bounceeffect.IOverScrollDecor;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.kolun.oxygenbus.common.KolunOxygenBusRegister;
import com.transsion.widgetslib.dialog.LoadingDialog;
import com.transsion.widgetslib.dialog.ProgressBarDialog;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.util.search.SearchAnimManager;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;
import com.transsion.widgetslib.widget.SearchBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.Analytics;
import unnamed.AppBarStateHelper;
import unnamed.ProjectionUtils;
import unnamed.CallDetailListener;
import unnamed.CallLogPermissions;
import unnamed.CallLogUpdater;
import unnamed.CallTriggerLogger;
import unnamed.ClickUtil;
import unnamed.CollapsingToolbarHelper;
import unnamed.ContactActivityHelper;
import unnamed.ContactFilterManager;
import unnamed.ContactQueries;
import unnamed.ContactTextFormatter;
import unnamed.CubicBezierInterpolator;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DpConverter;
import unnamed.DupCheckResultEvent;
import unnamed.DupContactsManager;
import unnamed.DuplicateMergeManager;
import unnamed.EmptyViewConfig;
import unnamed.EmptyViewHost;
import unnamed.GuideHelper;
import unnamed.HandlerProvider;
import unnamed.JankMonitorHelper;
import unnamed.LayoutOverrides;
import unnamed.LetterSelectorHelper;
import unnamed.SwitchableLogger;
import unnamed.AppLogger;
import unnamed.MainViewModel;
import unnamed.MultiDeleteTask;
import unnamed.PackageUtils;
import unnamed.PalmIdFeature;
import unnamed.PhoneContactLoader;
import unnamed.PhotoLoader;
import unnamed.PresenterFactory;
import unnamed.ThemeResolver;
import com.syteno.baselib.utils.ToastUtil;
import unnamed.TypefaceHolder;
import unnamed.VCardExporter;

/**
 * One instance serves as loader callback, adapter listener, photo-click handler, empty-view action
 * listener, export callback and delete callback. Results from the export and delete callbacks can
 * arrive after the view is gone, so those callbacks check isViewAttached before they touch
 * dialogs.
 */
public class ContactsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        View.OnScrollChangeListener, PhotoLoader, EmptyContentView.OnEmptyViewActionButtonClickedListener, VCardExporter.Callback,
        CallDetailListener, View.OnClickListener, ContactsAdapter.ContactsAdapterListener,
        MultiDeleteTask.Callback {

    private static final String TAG = "ContactsFragment";
    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back when the fragment is
     * recreated.
     */
    private static final String KEY_SELECTED_ID = "selected_id";
    private static final String KEY_SELECTED_SHOW = "selected_show";
    private static final String KEY_PALM_TIP_SHOW = "palm_show";
    /**
     * Argument keys read in onCreate. newInstance writes only EXTRA_HEADER, so the boolean read
     * with EXTRA_HAS_PHONE_NUMBERS falls back to Bundle's default of false unless another caller
     * supplies it.
     */
    private static final String EXTRA_HEADER = "extra_header";
    private static final String EXTRA_HAS_PHONE_NUMBERS = "extra_has_phone_numbers";
    private static final String EVENT_CONTACT_LIST_CLICK = "con_list_cl";
    private static final String EVENT_CONTACT_DISPLAY_SORT_CHANGE = "contact_display_sort_change";
    /**
     * Id passed to JankMonitorHelper. The scroll listener in onCreateView begins tracking when
     * scrolling starts and ends it when the list goes idle.
     */
    private static final int CUJ_CONTACT_LIST_SCROLL = 10901;

    /**
     * Created in onCreateView and set to null in onLoaderReset. Because it can be null between
     * those points, most callers check it before use.
     */
    public ContactsAdapter contactsAdapter;

    public EmptyContentView emptyContentView;
    /**
     * Static, so every instance shares it. setEmptyState writes it, and onHiddenChanged reapplies
     * the empty state when it is set.
     */
    public static volatile boolean emptyShown;

    public LottieEmptyComponent emptyComponent;
    public EmptyViewConfig emptyConfig;
    public TextView contactsCountView;
    public ViewGroup palmTipsView;
    public RecyclerView recyclerView;
    /**
     * Static flag set by initKolunClient. Once it is true, later onCreate calls skip the
     * background client init.
     */
    public static volatile boolean kolunInitialized;
    /**
     * Static and not written in this class. When it is set, checkProfileAndRefresh hides the
     * footer and tryShowGuide skips the guide.
     */
    public static volatile boolean guideShown;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public IOverScrollDecor overScrollDecor;
    public MainViewModel mainViewModel;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public LetterSelectorHelper letterController;
    public LetterSelectorLayout letterSelectorLayout;
    public View enterSettingView;
    public SearchBar searchBar;
    /**
     * Taken from the EXTRA_HEADER argument in onCreate and passed to the adapter constructor.
     */
    @Header
    public int headerType = Header.NONE;
    /**
     * Restored from saved state and passed to the adapter constructor. Long.MIN_VALUE means no
     * contact is highlighted, and the same value is the fallback when the saved bundle lacks the
     * key.
     */
    public boolean selectedShow = false;
    public long selectedId = Long.MIN_VALUE;
    /**
     * Last app bar offset seen by the offset listener. 0 means fully expanded, and updateUI uses
     * that to choose between a toolbar cross-fade and a plain title change.
     */
    public int lastOffset;
    /**
     * Lets the first offset callback through even when its offset equals the initial lastOffset of
     * 0. Later repeats of the same offset are skipped.
     */
    public boolean offsetChanged;
    /**
     * Full height of the count view, measured once on the first offset callback. It is the base
     * height that applyHeightFraction scales down and applyHeight restores.
     */
    public int contactsCountHeight;
    public CheckBoxLayout chooseAllCheckBox;
    public ImageView chooseCancelView;
    public SimStateReceive.SimStateListener simStateListener;
    public View rootView;
    public boolean hasPhoneNumbers;
    /**
     * Starts at 0. Any report that differs from the stored value leaves multi-select.
     */
    public int lastSimState;
    /**
     * Registered in onStart for the READ_CONTACTS permission broadcast and unregistered in onStop.
     * On receipt it calls initLoader for all three ids. That creates loaders that don't exist yet
     * and reuses any that already do.
     */
    public final BroadcastReceiver contactsChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initContactsLoader();
            initPhoneLoader();
            initProfileLoader();
        }
    };

    /**
     * Non-null while a multi-delete runs. onSaveInstanceState cancels its running task, and each
     * delete result callback sets it back to null.
     */
    public MultiDeleteTask deleteTask;
    /**
     * The delayed runnable in onDeleteConfirmed shows the progress dialog only if this is still
     * true after 300 ms. onConfigurationChanged leaves multi-select while it is set.
     */
    public boolean deleteInProgress;
    /**
     * An executeAction event received while getView() was null. onResume replays it.
     */
    public String pendingEventAction;
    /**
     * A duplicate-check tip that arrived with no view, or was restored from saved state. onResume
     * passes it to showDupContactTip.
     */
    public DupCheckResultEvent pendingDupTip;
    /**
     * True until the first updateUI call in multi-select plays the header animation. It is reset
     * when multi-select ends, so the animation plays once per entry. applySelectionCount also
     * reads it to decide whether the title is set after a delay.
     */
    public boolean canAnimateHeader = true;
    /**
     * Holds whichever wait dialog is on screen, from showProgressDialog for exports or
     * showLoadingDialog for deletes. The result callbacks and onDestroy dismiss it.
     */
    public PromptDialog progressDialog;
    /**
     * Percentage dialog for deletes. onProgress updates it, and onDeleteSuccess sets it to 100.
     */
    public ProgressBarDialog loadingDialog;
    public PromptDialog permissionDialog;
    public PromptDialog deleteDialog;
    public PromptDialog shareChoiceDialog;
    /**
     * Created in onCreate only outside simple mode. While it is null, checkProfileAndRefresh does
     * nothing and showDupContactTip never builds the footer.
     */
    public OSFeature palmFeature;
    public boolean multiSelectMode = false;
    /**
     * True while the list is pulled down past its top. During that time onLoadFinished drops
     * results and sets pendingRestartLoader instead. onOverScroll restarts all loaders once the
     * pull ends.
     */
    public boolean overScrollingTop;
    public boolean pendingRestartLoader;
    /**
     * Created lazily by rescheduleLoader. It carries message 1, the delayed loader retry.
     */
    public Handler pollHandler;
    // Bit 0x1: contacts list loaded, bit 0x10: palm feature checked.
    public final AtomicInteger loadFlags = new AtomicInteger(0);

    /**
     * Queries ContactsContract.Contacts for starred contacts with a non-null display name, sorted
     * ascending by the sort key from ContactQueries. The starred test binds its ? to "1". When the
     * current filter's type is -3, only contacts in a visible group are kept. With that filter the
     * selection reads starred=? AND in_visible_group=1 AND display_name is not null.
     */
    public static CursorLoader createContactsLoader(Context context) {
        StringBuilder selection = new StringBuilder();
        selection.append(ContactsContract.Contacts.STARRED + "=?");
        ContactListFilter filter = ContactFilterManager.getInstance(context).getContactListFilter();
        if (filter != null && filter.filterType == -3) {
            selection.append(" AND ").append("in_visible_group=1");
        }
        selection.append(" AND ").append(ContactsContract.Contacts.DISPLAY_NAME + " is not null");
        String sortKey = ContactQueries.getSortKey(context);
        String sortOrder = sortKey + " ASC";
        return new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI,
                ProjectionUtils.adjustProjection(ContactQueries.PROJECTION_WITH_ALT_NAME),
                selection.toString(), new String[]{"1"}, sortOrder);
    }

    /**
     * Queries the profile row. The projection follows the display-order preference, so column 1
     * holds either the primary or the alternative name.
     */
    public static CursorLoader createProfileLoader(Context context) {
        return new CursorLoader(context, ContactsContract.Profile.CONTENT_URI,
                getProjectionForOrder(context), null, null, null);
    }

    /**
     * Maps the display-order preference to one of the two profile projections. Any other value
     * throws AssertionError, so a new order value needs a case here.
     */
    public static String[] getProjectionForOrder(Context context) {
        final ContactDisplayPreferencesImpl
                contactDisplayPreferencesManager = new ContactDisplayPreferencesImpl(context);
        switch (contactDisplayPreferencesManager.getDisplayOrder()) {
            case PRIMARY:
                return PROFILE_PROJECTION_PRIMARY;
            case ALTERNATIVE:
                return PROFILE_PROJECTION_ALTERNATIVE;
            default:
                throw new AssertionError("exhaustive switch");
        }
    }

    /**
     * Both profile projections share the same column order so readers can use one set of indexes.
     * Only column 1 differs.
     */
    public static final String[] PROFILE_PROJECTION_PRIMARY = new String[]{
            Profile._ID,                    //0
            Profile.DISPLAY_NAME_PRIMARY,   //1
            Profile.IS_USER_PROFILE,        //2
            Phone.DISPLAY_NAME_SOURCE,            //3
            Profile.PHOTO_THUMBNAIL_URI,    //4
            Profile.PHOTO_FILE_ID,          //5
    };

    public static final String[] PROFILE_PROJECTION_ALTERNATIVE =
            new String[]{
                    Profile._ID,                            //0
                    Profile.DISPLAY_NAME_ALTERNATIVE,       //1
                    Profile.IS_USER_PROFILE,                //2
                    Phone.DISPLAY_NAME_SOURCE,                    //3
                    Profile.PHOTO_THUMBNAIL_URI,            //4
                    Profile.PHOTO_FILE_ID,                  //5
            };

    /**
     * Returns true for every item, so the toolbar treats each click as handled. Only enter_setting
     * does anything, and it returns false when the fragment has no activity.
     */
    private boolean onMenuItemSelected(MenuItem item) {

        if (R.id.enter_setting == item.getItemId()) {
            if (getActivity() == null) {
                return false;
            }
            Intent settingIntent = new Intent();
            settingIntent.setAction("contact.intent.action.SETTING");
            startActivity(settingIntent);
        }

        return true;
    }

    /**
     * Only a change from the stored state leaves multi-select. Because lastSimState starts at 0,
     * the first nonzero state also triggers it.
     */
    private void onSimStateChanged(int status) {
        if (lastSimState != status) {
            lastSimState = status;
            exitMultiSelectMode();
        }
    }

    /**
     * Run on a background executor from onCreate. It uses the application context so the client
     * does not hold this fragment's activity.
     */
    private void initKolunClient() {
        KolunOxygenBusRegister.initClient(getContext().getApplicationContext());
        kolunInitialized = true;
    }

    /**
     * Sends the numeric contact id as a string. showShareDialogForId and exportSingleContact carry
     * it on under the name lookup.
     */
    private void shareContact(long id) {
        String lookup = String.valueOf(id);
        showShareDialogForId(lookup);
    }

    /**
     * Starts deleting the adapter's selected ids and marks the delete as running. The progress
     * dialog is posted 300 ms later and appears only if the fragment is still added and the delete
     * has not finished. A quick delete therefore completes without the dialog appearing.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
            deleteTask = MultiDeleteTask.start(
                    contactsAdapter.getSelectedIds(),
                    this,
                    SubscriptionManager.from(getContext()));
            deleteInProgress = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && deleteInProgress) {
                        showLoadingDialog();
                    }
                }
            }, 300);
    }

    /**
     * Hands the selected ids and the chosen share index to VCardExporter, with this fragment as
     * the callback. onSuccess, onFailed or onCancelled then closes the wait dialog.
     */
    private void exportSelected(int selectedIndex) {
        if (contactsAdapter == null || getContext() == null) {
            return;
        }
        VCardExporter.getInstance(requireContext(), selectedIndex, contactsAdapter.getSelectedIds(), this);
    }

    /**
     * Shows the wait dialog first, then starts the export 250 ms later on the main looper. The
     * export callbacks dismiss that same dialog.
     */
    private void onShareChoice(DialogInterface dialog, int selectedIndex) {
        String msg = requireContext().getString(R.string.please_wait);
        showProgressDialog(msg);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> exportSelected(selectedIndex), 250);
    }

    /**
     * Wraps the one id in a list so the same exporter entry point as multi-selection can be used.
     * Returns before exporting if the fragment has lost its context.
     */
    private void exportSingleContact(String lookup, int selectedIndex) {
        final ArrayList<String> contactUri = new ArrayList<>();
        contactUri.add(lookup);
        if (getContext() == null) {
            return;
        }
        VCardExporter.getInstance(requireContext(), selectedIndex, contactUri, this);
    }

    /**
     * Single-contact variant of onShareChoice. It shows the wait dialog, then starts
     * exportSingleContact after 250 ms.
     */
    private void onShareSingleChoice(String lookup, DialogInterface dialog, int selectedIndex) {
        String msg = requireContext().getString(R.string.please_wait);
        showProgressDialog(msg);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> exportSingleContact(lookup, selectedIndex), 250);
    }

    /**
     * Implemented by a parent found through PresenterFactory.getParent. It is told of each
     * onHiddenChanged call.
     */
    public interface SearchStateListener {
        void onFragmentHiddenChanged(boolean hidden);
    }

    /**
     * Parent callback. onScrollChange tells it whether the list is currently being dragged.
     */
    public interface ScrollStateListener {
        void onScrollDragging(boolean isDragging);
    }

    /**
     * Parent callback with default no-op methods. showSearch obtains one through requireParent and
     * calls onSearchBarClicked.
     */
    public interface SearchBarCallback {

        default void onSearchBarClicked() {
        }

        default void onSearchViewAttached(ViewGroup view) {
        }
    }

    /**
     * Called on a background executor from onResume, and does nothing without palmFeature. On the
     * UI thread it sets bit 0x10 of loadFlags, then tries the guide if the fragment is resumed and
     * visible. The guide can therefore appear after either this check or the list load, whichever
     * finishes last.
     */
    private void checkProfileAndRefresh() {
        if (palmFeature == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (guideShown) {
                    hideFooter();
                }
                // OR-ing keeps bit 0x1 if the list has already loaded.
                loadFlags.set(loadFlags.get() | 16);
                if (isResumed() && isVisible()) {
                    tryShowGuide();
                }
            }
        });
    }

    /**
     * Update listener for the hide animation. It applies the animated alpha, going from 1 to 0, to
     * the footer when the footer exists.
     */
    private void onOverScrollFraction(ValueAnimator valueAnimator) {
        Float value = (Float) valueAnimator.getAnimatedValue();
        if (palmTipsView != null) {
            palmTipsView.setAlpha(value);
        }
    }

    /**
     * Receives the pull distance from the overscroll decoration. A positive delta marks an active
     * pull. When delta drops to zero or below, any loader restart deferred by onLoadFinished runs.
     * For a positive delta, for example 40, the app bar, empty view and letter selector move down
     * 40. The toolbar's first child, the cancel icon and the select-all box move by -40.
     */
    private void onOverScroll(CollapsingTextHelper ap, Field clint, float delta) {
        overScrollingTop = Float.compare(delta, 0f) > 0;
        if (!overScrollingTop && pendingRestartLoader) {
            AppLogger.info(TAG, "overScrollTopRestartLoaderContactInfo");
            pendingRestartLoader = false;
            restartLoaders();
        }
        if (Float.compare(delta, 0f) < 0) {
            return;
        }
        // The text helper and field come from updateOverScrollState, which reads them when it
        // installs this listener.
        AppBarStateHelper.applyScrollOffset(delta, ap, clint);
        appBarLayout.setTranslationY(delta);
        View collapsingToolbarLayoutChild = collapsingToolbarLayout.getChildAt(0);
        collapsingToolbarLayoutChild.setTranslationY(-delta);
        chooseCancelView.setTranslationY(-delta);
        chooseAllCheckBox.setTranslationY(-delta);
        if (emptyContentView != null) {
            emptyContentView.setTranslationY(delta);
        }
        letterSelectorLayout.setTranslationY(delta);
    }

    /**
     * Used by the 100 ms delayed title update in applySelectionCount. The fragment may be detached
     * by the time it runs.
     */
    private void setTitleIfAdded(int selectedCount) {
        if (isAdded()) {
            setTitleForCount(selectedCount);
        }
    }

    /**
     * Update listener for the 1 to 0.07 toolbar fade-out when entering multi-select while
     * expanded.
     */
    private void setToolbarAlpha(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        collapsingToolbarLayout.setAlpha(alpha);
    }

    /**
     * Update listener for the 0.07 to 1 fade-in that follows the entry fade-out.
     */
    private void setToolbarAlphaIn(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        collapsingToolbarLayout.setAlpha(alpha);
    }

    /**
     * Posted 100 ms after the entry header fade starts. It returns if multi-select was left in the
     * meantime. Otherwise it shows the cancel icon and fades it and the select-all box from 0 to 1
     * over 200 ms.
     */
    private void animateSearchIconsIn(PathInterpolator interpolator) {

        if (!multiSelectMode) {
            return;
        }
        chooseCancelView.setVisibility(View.VISIBLE);
        ObjectAnimator fadeInCancel = ObjectAnimator.ofFloat(chooseCancelView, "alpha", 0f, 1f);
        fadeInCancel.setDuration(200);
        fadeInCancel.setInterpolator(interpolator);
        fadeInCancel.start();
        ObjectAnimator fadeInCheckbox = ObjectAnimator.ofFloat(chooseAllCheckBox, "alpha", 0f, 1f);
        fadeInCheckbox.setDuration(200);
        fadeInCheckbox.setInterpolator(interpolator);
        fadeInCheckbox.start();
    }

    /**
     * Update listener for the exit fade-out while expanded. The select-all box fades with the
     * toolbar until the end listener in updateUI hides it.
     */
    private void setToolbarAndCheckAlpha(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        collapsingToolbarLayout.setAlpha(alpha);
        chooseAllCheckBox.setAlpha(alpha);
    }

    /**
     * Update listener for the 0.07 to 1 fade-in when leaving multi-select while expanded.
     */
    private void setToolbarAlphaOut(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        collapsingToolbarLayout.setAlpha(alpha);
    }

    /**
     * Posted 100 ms into the exit animation, the length of its fade-out. The isAdded check covers
     * a detach during the delay.
     */
    private void restoreTitle() {
        if (isAdded()) {
            collapsingToolbarLayout.setTitle(getString(R.string.tab_title_contacts));
        }
    }

    /**
     * Only the header type goes into the arguments. hasPhoneNumbers is therefore read back as
     * false.
     */
    public static ContactsFragment newInstance(@Header int headerType) {
        ContactsFragment mf = new ContactsFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_HEADER, headerType);
        mf.setArguments(args);

        return mf;
    }

    /**
     * Count changes reported by the adapter go through updateSelectionCount, which also publishes
     * the count to MainViewModel.
     */
    @Override
    public void onSelectionCountChanged(int selectedItemCount) {
        updateSelectionCount(selectedItemCount);
    }

    /**
     * Source-only marker for the int values allowed in headerType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Header {

        int NONE = 0;

        int ADD_CONTACT = 1;
    }

    /**
     * Drops a pending retry, message 1, so a non-null load result stops a restart that was already
     * scheduled.
     */
    public final void cancelScheduledLoad() {
        AppLogger.info(TAG, "cancelScheduleLoader");
        if (pollHandler != null && pollHandler.hasMessages(1)) {
            pollHandler.removeMessages(1);
        }
    }

    /**
     * Starts a duplicate check only when merging is enabled and the footer has been inflated but
     * is not on screen. Before the footer exists nothing starts here; onCreate starts the first
     * check on a fresh start.
     */
    public final void scheduleDupCheckIfNeeded() {
        if (DuplicateMergeManager.getInstance().isEnabled() && palmTipsView != null && !palmTipsView.isShown()) {
            DupContactsManager manager = DupContactsManager.getInstance();
            manager.startCheck();
        }
    }

    /**
     * Does nothing unless multi-select is on, the fragment is attached and simple mode is off. It
     * clears the selection, redraws every row, drops the flag, and publishes the new mode to
     * MainViewModel through notifySelectionChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void exitMultiSelectMode() {
        if (!multiSelectMode || !isAdded() || getActivity() == null) {
            return;
        }
        if (DebugFlags.isSimpleMode(getActivity())) {
            return;
        }
        getActivity().invalidateOptionsMenu();
        contactsAdapter.clearSelection();
        contactsAdapter.notifyDataSetChanged();
        multiSelectMode = false;
        SwitchableLogger.debug(TAG, " isContactMultipleDeleteMode is false");
        letterController.setMultiSelectMode(false);
        notifySelectionChanged();
    }

    /**
     * The export ended with an error. Only the wait dialog is closed; the selection and mode stay
     * as they are.
     */
    @Override
    public void onFailed(Throwable throwable) {
        if (isViewAttached() && progressDialog != null && progressDialog.isShowing()) {
            AppLogger.info(TAG, "onShareFail: dismiss");
            progressDialog.dismiss();
        }
    }

    /**
     * The export was cancelled. Same handling as onFailed.
     */
    @Override
    public void onCancelled() {
        if (isViewAttached() && progressDialog != null && progressDialog.isShowing()) {
            AppLogger.info(TAG, "onShareCancel: dismiss");
            progressDialog.dismiss();
        }
    }

    /**
     * Dispatches adapter item actions by their string. Favorite and unfavorite both call
     * starContact, which flips the stored starred value rather than setting a given one. Share
     * opens the chooser dialog after 300 ms. Multi-select clears any earlier selection, selects
     * only this position, and enters the mode with the adapter's selected count.
     */
    @Override
    public void onItemAction(long id, String action, int position) {
        if (TextUtils.equals(action, "action_favorite")
                || TextUtils.equals(action, "action_un_favorite")) {
            String lookup = String.valueOf(id);
            starContact(lookup);
        } else if (TextUtils.equals(action, "action_share")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> shareContact(id), 300);
        } else if (TextUtils.equals(action, "action_multi_select")) {
            contactsAdapter.clearSelection();
            if (contactsAdapter != null) {
                contactsAdapter.toggleSelection(position);
            }
            onMultiSelect(position);
        }
    }

    /**
     * Turns selectedShow on, which reaches the adapter through setShowMyProfile on the first
     * change. It also records and highlights the contact id.
     */
    @Override
    public void onContactSelected(long id) {
        setSelectionEnabled(true);
        selectedId = id;
        if (contactsAdapter != null) {
            contactsAdapter.setHighlightedId(id);
        }
    }

    /**
     * Toggles the row under holder. The adapter selection flips, the new count is published, the
     * checkbox is set to the opposite of its old state, and every row redraws. Returns early
     * without an adapter, a holder, or a checkbox in the row.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onMenuRequested(ContactViewHolder holder) {
        if (contactsAdapter == null || holder == null) {
            return;
        }
        CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
        if (checkBox == null) {
            return;
        }
        boolean isChecked = checkBox.isChecked();
        contactsAdapter.toggleSelection(holder.getAdapterPosition());
        updateSelectionCount(contactsAdapter.getSelectedIdCount());
        checkBox.setChecked(!isChecked);
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * initLoader with id 1 reuses an existing loader and its data instead of querying again. Use
     * restartLoaders for a fresh query. Exceptions are printed, not rethrown.
     */
    public final void initPhoneLoader() {
        try {
            LoaderManager.getInstance(this).initLoader(1, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts all three loaders, posts refresh events for the call log and other subscribers,
     * leaves multi-select, and updates the call log. Clearing deleteInProgress keeps the delayed
     * dialog in onDeleteConfirmed from appearing if it has not shown yet. An open progress bar is
     * set to 100 before the dialog is dismissed.
     */
    @Override
    public void onDeleteSuccess() {
        if (!isViewAttached()) {
            return;
        }
        restartLoaders();
        EventBus.getDefault().post("call_log_refresh");
        EventBus.getDefault().post("contacts_fragment_list_changed");
        exitMultiSelectMode();
        CallLogUpdater.getInstance().update(getContext());
        deleteInProgress = false;
        if (loadingDialog != null) {
            loadingDialog.setProgress(100);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            AppLogger.info(TAG, "onDeleteSuccess: dismiss");
            progressDialog.dismiss();
        }
        deleteTask = null;
    }

    /**
     * Id 0, the starred-contact header. Like initPhoneLoader, this reuses an existing loader and
     * prints any exception.
     */
    public final void initContactsLoader() {
        try {
            LoaderManager.getInstance(this).initLoader(0, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Id 2, the profile row. onCreateView does not start it; it first starts through the receiver,
     * starContact, or a restart.
     */
    public final void initProfileLoader() {
        try {
            LoaderManager.getInstance(this).initLoader(2, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the running state and closes the wait dialog. The selection and multi-select mode are
     * kept, so the user can retry.
     */
    @Override
    public void onDeleteFail() {
        if (isViewAttached()) {
            deleteInProgress = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                AppLogger.info(TAG, "onDeleteFail: dismiss");
                progressDialog.dismiss();
            }
            deleteTask = null;
        }
    }

    /**
     * Wires the app bar, search bar, toolbar and multi-select controls after inflation. In simple
     * mode only overscroll is installed, and its decoration is not kept. overScrollDecor and the
     * header views therefore stay null in that mode.
     */
    public final void setupViews() {
        if (DebugFlags.isSimpleMode(getContext())) {
            OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
            return;
        }
        searchBar = rootView.findViewById(R.id.search_view);
        // The decoration is kept so the offset listener can report edge changes and
        // updateOverScrollState can attach the pull listener.
        overScrollDecor = OverScrollDecorHelper.setUpOverScroll(recyclerView, 0, true);
        contactsCountView = rootView.findViewById(R.id.contacts_count);
        searchBar = rootView.findViewById(R.id.search_view);
        toolbar = rootView.findViewById(R.id.contacts_toolbar);
        appBarLayout = rootView.findViewById(R.id.contacts_app_bar_layout);
        // Applies the shared expanded state without animation, so every instance opens the bar the
        // way it was last left.
        appBarLayout.setExpanded(AppBarStateHelper.expanded, false);
        // The offset is 0 when the bar is fully expanded and grows negative as it collapses. Its
        // absolute value reaches getTotalScrollRange at full collapse.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Set only while the bar is partly collapsed and a decoration exists. It stays 0 until
            // then, and while it is 0 the count view does not shrink.
            int totalScrollRange;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Skips repeated callbacks with an unchanged offset after the first one.
                if (lastOffset == offset && offsetChanged) {
                    return;
                }
                SwitchableLogger.info(TAG, "onOffsetChanged: " + offset);
                lastOffset = offset;
                offsetChanged = true;
                if (contactsCountHeight == 0) {
                    contactsCountHeight = contactsCountView.getMeasuredHeight();
                }
                // Fully expanded: the decoration learns the list is at its near edge so a
                // pull-down can bounce. The count view is restored to its full measured height
                // once layout allows.
                if (offset == 0) {
                    AppBarStateHelper.expanded = true;
                    if (overScrollDecor != null) {
                        overScrollDecor.notifyNestedScrollEdgeReached(true);
                        overScrollDecor.notifyNestedScrollFarEdgeReached(false);
                    }
                    if (contactsCountHeight != 0) {
                        contactsCountView.post(() -> applyHeight());
                    }
                } else {
                    if (overScrollDecor != null) {
                        overScrollDecor.notifyNestedScrollEdgeReached(false);
                        // Once the offset reaches the full scroll range the bar counts as
                        // collapsed, and the shared flag records it for onHiddenChanged and the
                        // next setupViews.
                        if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                            AppBarStateHelper.expanded = false;
                            overScrollDecor.notifyNestedScrollFarEdgeReached(true);
                        } else {
                            overScrollDecor.notifyNestedScrollFarEdgeReached(false);
                            totalScrollRange = appBarLayout.getTotalScrollRange();
                        }
                    } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                        AppBarStateHelper.expanded = false;
                    }
                }
                // The fraction is 1 when expanded and 0 at full collapse. For a range of 200 and
                // an offset of -20, it is 1 - 20/200 = 0.9.
                if (totalScrollRange > 0) {
                    float fraction = 1.0f - (float) Math.abs(offset) / ((float) Math.abs(totalScrollRange));
                    contactsCountView.post(() -> applyHeightFraction(fraction));
                }
            }

            private void applyHeight() {
                if (isAdded()) {
                    ViewGroup.LayoutParams params = contactsCountView.getLayoutParams();
                    params.height = contactsCountHeight;
                    contactsCountView.setLayoutParams(params);
                }
            }

            // The height scales with the fraction. Alpha is fraction*5-4, which maps 0.8..1 onto
            // 0..1, so 0.9 gives 0.5. Below 0.8 the view is invisible. At 0.8 or above it is
            // visible only while the adapter has items.
            private void applyHeightFraction(float fraction) {
                ViewGroup.LayoutParams params = contactsCountView.getLayoutParams();
                params.height = (int) (contactsCountHeight
                        * fraction);
                contactsCountView.setLayoutParams(params);
                if (fraction >= 0.8) {
                    contactsCountView.setAlpha((fraction * 5) - 4);
                    if (contactsAdapter != null && contactsAdapter.getItemCount() > 0) {
                        contactsCountView.setVisibility(View.VISIBLE);
                    } else {
                        contactsCountView.setVisibility(View.GONE);
                    }
                } else {
                    contactsCountView.setVisibility(View.INVISIBLE);
                }
            }
        });
        enterSettingView = rootView.findViewById(R.id.enter_setting);
        enterSettingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setAction("contact.intent.action.SETTING");
                    startActivity(intent);
                }
            }
        });
        toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        collapsingToolbarLayout = rootView.findViewById(R.id.contact_collapsingtoolbarlayout);
        collapsingToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            // Applies the typeface to the layout's private text helper through reflection.
            @SuppressLint("RestrictedApi")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the typeface is applied once, on the first
                // layout pass.
                collapsingToolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Class clazz = collapsingToolbarLayout.getClass();
                Field field = null;
                try {
                    // Reads a private field by name. A missing field throws NoSuchFieldException,
                    // which is caught and printed, leaving the default typefaces.
                    field = clazz.getDeclaredField("collapsingTextHelper");
                    field.setAccessible(true);
                    CollapsingTextHelper tx = (CollapsingTextHelper) field.get(collapsingToolbarLayout);
                    if (tx != null) {
                        tx.setTypefaces(TypefaceHolder.typeface);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Must run after collapsingToolbarLayout is assigned, because it reads that layout's text
        // helper for the pull listener.
        updateOverScrollState();
        CollapsingToolbarHelper.applyStyle(getContext(), collapsingToolbarLayout, true);
        searchBar = rootView.findViewById(R.id.search_bar);
        searchBar.setHint(getString(R.string.searchHint));
        // Language code "my" gets a fixed 16dp text size for both of the search bar's text views.
        if (TextUtils.equals(Locale.getDefault().getLanguage(), "my")) {
            searchBar.getClickTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            searchBar.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        searchBar.setTextHeightElegant(true);
        searchBar.setIsIDLE(true);
        searchBar.setSearchBarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks within 500 ms of the previous one are ignored, so a double tap opens
                // search once.
                if (!ClickUtil.isFastClick(500)) {
                    showSearch();
                }
            }
        });
        searchBar.getLinearRootView().setBackgroundResource(R.color.caller_window_background);
        chooseAllCheckBox = rootView.findViewById(R.id.choose_all_checkbox);
        // Both the select-all layout and its inner checkbox route to onClick, which tells them
        // apart by view id.
        chooseAllCheckBox.setOnClickListener(this);
        chooseAllCheckBox.getCheckBox().setOnClickListener(this);
        chooseCancelView = rootView.findViewById(R.id.choose_cancel);
        chooseCancelView.setOnClickListener(this);
    }

    /**
     * Enters multi-select with the adapter's current selected count, or 0 when there is no
     * adapter.
     */
    public void onMultiSelect(int posion) {
        enterMultiSelectMode(contactsAdapter == null ? 0 : contactsAdapter.getSelectedCount());
    }

    /**
     * Sticky String events. EventBus also delivers every posted String to getEventBus. The sticky
     * copy is removed at once so the action runs only once. Without a view, the action is saved
     * and onResume calls this again with it. A null action returns at once. ACTION_SEARCH opens
     * search, refresh_contacts restarts the loaders, and other strings are dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeAction(String action) {
        if (action == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(action);
        if (getView() == null) {
            pendingEventAction = action;
            return;
        }
        pendingEventAction = null;
        if (Intent.ACTION_SEARCH.equals(action)) {
            showSearch();
        } else if ("refresh_contacts".equals(action)) {
            restartLoaders();
        }
    }

    /**
     * Read by the adapter and by the footer's feature callback to know whether rows are being
     * chosen.
     */
    @Override
    public boolean isSelectionEnabled() {
        return multiSelectMode;
    }

    /**
     * The main screen's new-contact button: opens the contact editor that handles ACTION_INSERT.
     * False when no app can add a contact.
     */
    public boolean canAddContact() {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Flips the starred flag of the contact whose numeric id arrives as a string. It reads the
     * current value in the background and writes 1 if it was 0, otherwise 0. A null cursor or
     * missing row throws inside the try and is logged. The loaders are re-initialised on the main
     * thread either way.
     */
    @SuppressLint("StaticFieldLeak")
    public final void starContact(String lookup) {
        new TimedAsyncTask<Void, Void, String>() {
            @Override
            public String doInBackgroundTimed(Void... v) {
                Uri selectedUri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        Long.parseLong(lookup));
                String[] PROJECTION = {ContactsContract.Contacts.STARRED};
                try {
                    try (Cursor cursor = requireContext().getContentResolver().query(
                            selectedUri,
                            PROJECTION,
                            null,
                            null
                    )) {
                        cursor.moveToFirst();
                        int store = ((cursor.getInt(cursor.getColumnIndex(ContactsContract
                                .Contacts.STARRED))) == 0) ? 1 : 0;
                        ContentValues values = new ContentValues(1);
                        values.put(ContactsContract.Contacts.STARRED, store);
                        requireContext().getContentResolver().update(
                                selectedUri,
                                values,
                                null,
                                null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.error("doInBackgroundTimed", "error" + e);
                }
                return lookup;
            }

            @Override
            public void onPostExecute(String contactInfo) {
                // initLoader does not query again for existing loaders. The CursorLoaders already
                // running pick up the update through their own content observers.
                HandlerProvider.runOnMainThread(() -> {
                    initContactsLoader();
                    initPhoneLoader();
                    initProfileLoader();
                });
            }
        }.start();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {

        // A null cursor schedules a retry unless seven retries have already been made. Each retry
        // posts message 1 to pollHandler one second later, and that message restarts all
        // three loaders. Any non-null cursor cancels a pending retry. The retry decision is made
        // before the overscroll check below, so it still happens while a pull-down is in progress.
        if (cursor == null && loaderRetryCount < 7) {
            rescheduleLoader();
            if (pollHandler != null) {
                pollHandler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            cancelScheduledLoad();
        }

        AppLogger.debug("ContactsFragment.onLoadFinished" + " "
                + loader.getId() + " cursor:" + cursor);
        // During a pull-down the result is not applied at all. pendingRestartLoader makes
        // onOverScroll restart every loader when the pull ends, so fresh data is fetched then.
        if (overScrollingTop) {
            pendingRestartLoader = true;
            AppLogger.info(TAG, "onLoadFinished: overScrollTop");
            return;
        }
        // Id 0 fills the starred header, id 1 the main list, and id 2 the profile row. Any other
        // id is ignored.
        switch (loader.getId()) {
            case 0:
                if (contactsAdapter != null) {
                    contactsAdapter.swapHeaderCursor((cursor));
                }
                if (cursor != null) {
                    // Shortcuts and the letter index are rebuilt from the starred cursor only when
                    // one arrived.
                    SMCPublicApiHelper.getInstance().refreshShortCut(requireContext(), cursor);
                    letterController.refresh();
                }
                return;
            case 1:
                // A null cursor, or an open cursor with zero rows, shows the empty state. It also
                // hides the count, posts not_show_empty_page, leaves multi-select and reports zero
                // contacts to both duplicate managers.
                if (cursor == null || (!cursor.isClosed() && cursor.getCount() == 0)) {
                    AppLogger.info(TAG, "onLoadFinished: cursor is null or cursor is closed");
                    setEmptyState(true);
                    if (contactsCountView != null) {
                        contactsCountView.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post("not_show_empty_page");
                    exitMultiSelectMode();
                    DupContactsManager manager = DupContactsManager.getInstance();
                    manager.setContactsCount(0);
                    DuplicateMergeManager dm = DuplicateMergeManager.getInstance();
                    dm.setContactsCount(0);
                } else {
                    AppLogger.info(TAG, "onLoadFinished: cursor is not null");
                    setEmptyState(false);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (contactsCountView != null) {
                        contactsCountView.setVisibility(View.VISIBLE);
                        // The plural form is chosen by the row count and filled with the same
                        // count. For example, 1 picks the singular form and 25 the plural.
                        contactsCountView.setText(getResources().getQuantityString(R.plurals.contacts_count,
                                cursor.getCount(),
                                cursor.getCount()));
                        searchBar.setVisibility(View.VISIBLE);
                    }
                    EventBus.getDefault().post("show_empty_page");
                    DupContactsManager manager = DupContactsManager.getInstance();
                    manager.setContactsCount(cursor.getCount());
                    DuplicateMergeManager dm = DuplicateMergeManager.getInstance();
                    dm.setContactsCount(cursor.getCount());
                }
                if (cursor != null) {
                    contactsAdapter.swapContactsCursor((cursor));
                }
                letterController.refresh();
                // Bit 0x1 records that the list has loaded. tryShowGuide also needs bit 0x10 from
                // checkProfileAndRefresh.
                if (!DebugFlags.isSimpleMode(getContext())) {
                    loadFlags.set(loadFlags.get() | 1);
                    if (isResumed() && isVisible()) {
                        tryShowGuide();
                    }
                }

                return;
            case 2:
                if (contactsAdapter != null) {
                    contactsAdapter.swapProfileCursor((cursor));
                }
                return;
            default:
        }
    }

    /**
     * Non-sticky String events. A sort-order change re-inits the phone and starred loaders only
     * when the fragment has an activity, is added, and holds the contacts permission.
     * close_popupwindow dismisses the adapter's popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        if (EVENT_CONTACT_DISPLAY_SORT_CHANGE.equals(event)) {
            if (getActivity() == null) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            if (!PermissionUtils.isGranted("android.permission-group.CONTACTS")) {
                return;
            }
            initPhoneLoader();
            initContactsLoader();
        } else if (TextUtils.equals("close_popupwindow", event)) {
            if (contactsAdapter != null) {
                contactsAdapter.dismissDialog();
            }
        }
    }

    /**
     * More than 1000 selected ids are refused with a toast. The message is a plural of the
     * selected count. For exactly one contact under language "my", a dedicated single-contact
     * message replaces it. Button -1 is DialogInterface.BUTTON_POSITIVE, which is tinted red after
     * show().
     */
    @SuppressLint("StringFormatMatches")
    public void showDeleteDialog() {
        if (contactsAdapter.getSelectedIds().size() > 1000) {
            ToastUtil.showToast(getString(R.string.multichoice_contacts_limit, 1000));
            return;
        }
        deleteDialog = new PromptDialog.Builder(requireContext())
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage(ContactTextFormatter.formatCount(getContext(),
                        contactsAdapter.getSelectedCount(), R.plurals.delete_multi_dialog_msg))
                .setPositiveButton(R.string.delete, (dialog1, which) -> onDeleteConfirmed(dialog1, which))
                .setNegativeButton(R.string.cancel, null)
                .create();
        if (contactsAdapter.getSelectedCount() == 1) {
            if (Locale.getDefault().getLanguage().equals("my")) {
                deleteDialog.setMessage(getString(R.string.delete_multi_dialog_msg_one));
            }
        }
        deleteDialog.show();
        deleteDialog.getButton(-1)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.dialer_red_basic_color));
    }

    /**
     * Same cleanup as onDeleteFail. Only the running state, the dialog and the task reference are
     * cleared.
     */
    @Override
    public void onDeleteCancel() {
        if (isViewAttached()) {
            deleteInProgress = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                AppLogger.info(TAG, "onDeleteCancel: dismiss");
                progressDialog.dismiss();
            }
            deleteTask = null;
        }
    }

    /**
     * Applies the same 1000-id limit as delete. The chosen item's index from share_contact_choices
     * goes to onShareChoice, which passes it to the exporter.
     */
    @SuppressLint("StringFormatMatches")
    public void showShareDialog() {
        if (getContext() == null) {
            return;
        }
        if (contactsAdapter.getSelectedIds().size() > 1000) {
            ToastUtil.showToast(getString(R.string.multichoice_contacts_limit, 1000));
            return;
        }
        shareChoiceDialog = new PromptDialog.Builder(getContext())
                .setTitle(R.string.menu_share)
                .setItems(R.array.share_contact_choices,
                        (dialog, which) -> {
                            onShareChoice(dialog, which);
                        })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Host, context and added state must all hold. Async callbacks use it before touching dialogs.
     */
    public final boolean isViewAttached() {
        return getHost() != null && getContext() != null && isAdded();
    }

    /**
     * Single-contact share chooser. The chosen index and the id go to onShareSingleChoice.
     */
    public final void showShareDialogForId(String lookup) {
        if (getContext() == null) {
            return;
        }
        shareChoiceDialog = new PromptDialog.Builder(getContext())
                .setTitle(R.string.menu_share)
                .setItems(R.array.share_contact_choices,
                        ((final DialogInterface dialog, int which) -> onShareSingleChoice(lookup, dialog, which)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Only a real change is stored and forwarded to the adapter.
     */
    public void setSelectionEnabled(boolean selectionEnabled) {
        if (selectedShow != selectionEnabled) {
            selectedShow = selectionEnabled;
            if (contactsAdapter != null) {
                contactsAdapter.setShowMyProfile(selectionEnabled);
            }
        }
    }

    /**
     * Acts only when the footer is visible. After hiding it, the pull listener is reinstalled and
     * the letter selector is told the tips are gone.
     */
    public final void hideFooter() {
        if (palmTipsView != null && palmTipsView.getVisibility() == View.VISIBLE) {
            palmTipsView.setVisibility(View.GONE);
            updateOverScrollState();
            letterController.setTipsVisible(false);
        }
    }

    /**
     * Counts null-cursor retries over the fragment's whole life. It is never reset, so after seven
     * nulls no further retry is scheduled.
     */
    public int loaderRetryCount = 0;

    /**
     * Each call counts one retry. pollHandler is created lazily, only once, and runs on the main
     * looper. Its message 1 restarts the loaders, but only while the fragment is still added
     * and not detached.
     */
    public final void rescheduleLoader() {
        AppLogger.info(TAG, "cursor is error null.rescheduleLoader:"
                + isAdded() + " isDetached():" + isDetached());
        loaderRetryCount++;
        if (pollHandler == null) {
            pollHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    if (isAdded() && !isDetached()) {
                        if (msg.what == 1) {
                            restartLoaders();
                        }
                    }
                }
            };
        }
    }

    /**
     * Forces a new query for ids 0, 1 and 2 in that order. All three share one try, so an
     * exception in one skips those after it.
     */
    public final void restartLoaders() {
        try {
            LoaderManager.getInstance(this).restartLoader(0, null, this);
            LoaderManager.getInstance(this).restartLoader(1, null, this);
            LoaderManager.getInstance(this).restartLoader(2, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes the current mode to the activity-scoped view model. Failures are printed.
     */
    public final void notifySelectionChanged() {
        try {
            mainViewModel.setMultiSelectMode(multiSelectMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The select-all layout reads its state, selects or clears all rows with the opposite state,
     * and sets the box to that state 10 ms later. The check_box id uses the box's current state as
     * the target. Cancel leaves multi-select directly; unlike exitMultiSelectMode, it does not
     * check attachment or simple mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.choose_all_checkbox) {
            boolean isChecked = chooseAllCheckBox.isChecked();
            chooseAllCheckBox.getCheckBox().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chooseAllCheckBox.getCheckBox().removeCallbacks(this);
                    chooseAllCheckBox.setChecked(!isChecked);
                }
            }, 10);
            SwitchableLogger.debug(TAG, "current all checkbox is " + !isChecked);
            if (contactsAdapter != null) {
                contactsAdapter.setSelectAll(!isChecked);
            }
            updateUI();
        } else if (id == R.id.check_box) {
            if (contactsAdapter != null) {
                contactsAdapter.setSelectAll(chooseAllCheckBox.isChecked());
            }
            updateUI();
        } else if (id == R.id.choose_cancel) {
            multiSelectMode = false;
            letterController.setMultiSelectMode(false);
            getActivity().invalidateOptionsMenu();
            contactsAdapter.clearSelection();
            contactsAdapter.notifyDataSetChanged();
            notifySelectionChanged();
        }
    }

    /**
     * Leaves multi-select if a delete is running. Open delete and share dialogs are dismissed and
     * built again for the new configuration. The permission dialog is only dismissed; its instance
     * is kept for the next forever-denied result.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (multiSelectMode && deleteInProgress) {
            exitMultiSelectMode();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            showDeleteDialog();
        }
        if (shareChoiceDialog != null && shareChoiceDialog.isShowing()) {
            shareChoiceDialog.dismiss();
            showShareDialog();
        }
        if (contactsAdapter != null) {
            contactsAdapter.dismissDialog();
        }
    }

    /**
     * Reads the arguments. On a fresh start it begins a duplicate check; after recreation it
     * restores selection values and a pending tip instead. MainViewModel is scoped to the
     * activity, so the mode and count are shared with it. The SIM listener and EventBus
     * registration made here are undone in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            @Header int headerType = getArguments().getInt(EXTRA_HEADER);
            this.headerType = headerType;
            this.hasPhoneNumbers = getArguments().getBoolean(EXTRA_HAS_PHONE_NUMBERS);
        }
        if (savedInstanceState == null) {
            // On first creation this notifies the parent and sends the show event. appBarLayout is
            // still null and the fragment is not resumed, so the view-dependent parts are skipped.
            onHiddenChanged(false);
            DupContactsManager manager = DupContactsManager.getInstance();
            manager.startCheck();
        } else {
            this.selectedShow = savedInstanceState.getBoolean(KEY_SELECTED_SHOW);
            this.selectedId = savedInstanceState.getLong(KEY_SELECTED_ID, Long.MIN_VALUE);
            boolean palmShown = savedInstanceState.getBoolean(KEY_PALM_TIP_SHOW, false);
            if (palmShown) {
                // showDupContactTip replays this in onResume, so a footer that was visible before
                // recreation comes back.
                pendingDupTip = new DupCheckResultEvent(true);
            }
        }
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        if (DebugFlags.isSimpleMode(getContext())) {
            mainViewModel.setMultiSelectMode(false);
        }
        if (!DebugFlags.isSimpleMode(getContext())) {
            palmFeature = new PalmIdFeature();
            setHasOptionsMenu(true);
        }
        // SIM state callbacks go to onSimStateChanged, which leaves multi-select on any change.
        simStateListener = state -> onSimStateChanged(state);
        SimStateReceive.addSubListener(simStateListener);
        EventBus.getDefault().register(this);
        if (DebugFlags.palmSupported) {
            if (!kolunInitialized && getContext() != null) {
                ThreadUtils.getExecutor().execute(() -> initKolunClient());
            }
        }
    }

    /**
     * Id 0 gives the starred header loader, 1 the phone contact list with an empty query, and 2
     * the profile loader. Any other id yields null.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                return createContactsLoader(getContext());
            case 1:
                PhoneContactLoader cl = new PhoneContactLoader(getContext(), hasPhoneNumbers);
                cl.setQueryString("");
                return cl;
            case 2:
                return createProfileLoader(requireContext());
            default:
                return null;
        }
    }

    /**
     * Inflates one of two layouts chosen by LayoutOverrides. It builds the adapter from the
     * restored selection values, starts ids 0 and 1 when permission is held, and observes
     * MainViewModel for the mode and count.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutOverrides.getInstance().selectLayout(getContext(), R.layout.fragment_contacts,
                R.layout.fragment_contacts_flip), container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Without an item animator, swapped cursors and notifyDataSetChanged redraw rows with no
        // change animation.
        recyclerView.setItemAnimator(null);
        contactsAdapter = new ContactsAdapter(getContext(), headerType, this, this,
                selectedId, selectedShow, this);

        recyclerView.setAdapter(contactsAdapter);
        ContactsLayoutManager layoutManager = new ContactsLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView,
                    int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                contactsAdapter.onScrollStateChange(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    JankMonitorHelper.getInstance().end(CUJ_CONTACT_LIST_SCROLL);
                } else {
                    JankMonitorHelper.getInstance().begin(getView(), CUJ_CONTACT_LIST_SCROLL);
                }
            }
        });
        letterSelectorLayout = rootView.findViewById(R.id.contacts_letter_select_layout);
        letterSelectorLayout.setSlideOutside(true);
        letterController = new LetterSelectorHelper(letterSelectorLayout, recyclerView);
        if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
            emptyConfig = EmptyViewConfigs.get("contactEmptyConfig_xos");
        } else {
            emptyConfig = EmptyViewConfigs.get("contactEmptyConfig_hios");
        }
        EmptyViewHost emptyViewHost = new EmptyViewHost(rootView, R.id.viewstub_empty_contacts_view,
                R.id.lottie_day, R.id.lottie_night,
                R.id.empty_list_view_message);
        emptyComponent = new LottieEmptyComponent(emptyConfig, emptyViewHost);
        getLifecycle().addObserver(emptyComponent);
        // Must come after emptyComponent and letterController are created, because setEmptyState
        // uses both.
        setEmptyState(false);
        if (CallLogPermissions.hasContactsPermission(getContext())) {
            initContactsLoader();
            initPhoneLoader();
        }
        setupViews();
        // In simple mode the mode is forced off and the selection cleared. Otherwise the fragment
        // takes the shared mode, passes it to the letter selector and rebuilds the header through
        // updateUI.
        mainViewModel.getContactMultiSelectMode().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSelectionEnabled) {
                if (DebugFlags.isSimpleMode(getContext())) {
                    multiSelectMode = false;
                    if (contactsAdapter != null) {
                        contactsAdapter.clearSelection();
                    }
                    return;
                }
                multiSelectMode = isSelectionEnabled;
                letterController.setMultiSelectMode(multiSelectMode);
                updateUI();
            }
        });
            mainViewModel.getContactSelectedCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer selectedCount) {
                    if (DebugFlags.isSimpleMode(getContext())) {
                        return;
                    }
                    // The count came from the view model, so fromAdapter is true and it is not
                    // written back there.
                    applySelectionCount(selectedCount, true);
                }
            });
        return rootView;
    }

    /**
     * Dismisses any wait dialog and undoes the listener, EventBus and lifecycle observer
     * registrations from onCreate and onCreateView. Resetting tipEnabled allows the guide again on
     * this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteInProgress = false;
        if (progressDialog != null) {
            AppLogger.info(TAG, "onDestroy: dismiss");
            progressDialog.dismiss();
        }
        SimStateReceive.removeSubListener(simStateListener);
        EventBus.getDefault().unregister(this);
        if (emptyComponent != null) {
            getLifecycle().removeObserver(emptyComponent);
        }
        tipEnabled = true;
    }

    /**
     * Only the permission label is expected, and any other label throws. If the contacts
     * permission is already granted, it returns. Otherwise it requests the contacts group. A
     * forever-denied result shows a dialog leading to app settings, created once and reused. A
     * grant refreshes the activity when it is attached.
     */
    @Override
    public void onEmptyViewActionButtonClicked() {
        if (emptyContentView.getActionLabel() != R.string.permission_single_turn_on) {
            throw Assert.createFailException("Invalid empty content view action label.");
        }
        if (PermissionUtils.isGranted("android.permission-group.CONTACTS")) {
            return;
        }
        PermissionUtils.permission("android.permission-group.CONTACTS")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                            List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            if (permissionDialog == null && isAdded()) {
                                permissionDialog = new PromptDialog.Builder(getContext())
                                        .setMessage(R.string.permission_always_dined)
                                        .setPositiveButton(android.R.string.ok, (dialog1, which) ->
                                                onPositiveClick(dialog1, which))
                                        .setNegativeButton(android.R.string.cancel, (dialog1, which) ->
                                                onNegativeClick(dialog1, which))
                                        .setCancelable(false)
                                        .create();
                            }
                            if (permissionDialog != null) {
                                if (!permissionDialog.isShowing()) {
                                    permissionDialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof TransactionSafeActivity) {
                            if (((TransactionSafeActivity) activity).isViewAttached()) {
                                new ContactActivityHelper()
                                        .refresh(getActivity());
                            }
                        }
                    }

                    private void onPositiveClick(DialogInterface dialog, int which) {
                        PermissionUtils.launchAppDetailsSettings();
                    }

                    private void onNegativeClick(DialogInterface dialog, int which) {
                    }
                })
                .request();
    }

    /**
     * Tells the parent about the change. When shown, it restores the shared expanded state and
     * sends the show event. It also reapplies the empty view if the shared flag is set, and tries
     * the guide if the fragment is resumed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SearchStateListener listener = PresenterFactory.getParent(this, SearchStateListener.class);
        if (listener != null) {
            listener.onFragmentHiddenChanged(hidden);
        }
        if (!hidden && appBarLayout != null) {
            appBarLayout.setExpanded(AppBarStateHelper.expanded, false);
        }
        if (!hidden) {
            Analytics.sendEvent(101460000085L, "con_show", null);
        }
        if (emptyShown && emptyComponent != null) {
            setEmptyState(true);
        }
        if (isResumed() && !hidden) {
            tryShowGuide();
        }
    }

    /**
     * A reset of any of the three loaders detaches the adapter from the list, releases the letter
     * helper and nulls the adapter.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        recyclerView.setAdapter(null);
        letterController.release();
        contactsAdapter = null;
    }

    /**
     * Clearing loadFlags means the guide needs both a fresh list load and a fresh feature check
     * after the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (contactsAdapter != null) {
            contactsAdapter.closeDialog();
        }
        loadFlags.set(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Request code 1. The first permission is reported only when the first result is granted.
        if (requestCode == 1) {
            if (grantResults.length >= 1 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                CallLogPermissions.notifyPermissionGranted(getContext(), permissions[0]);
            }
        }
    }

    /**
     * Runs the feature check on a background executor and restarts all loaders when permission is
     * held; without permission it shows the empty state. It then replays events parked while there
     * was no view and may start a duplicate check.
     */
    @Override
    public void onResume() {
        super.onResume();
        ContactsFragment parent = this;
        ThreadUtils.getExecutor().execute(() -> parent.checkProfileAndRefresh());
        if (getActivity() != null) {
            if (isAdded() && CallLogPermissions.hasContactsPermission(getContext())) {
                restartLoaders();
            }
        }
        if (!CallLogPermissions.hasContactsPermission(getContext())) {
            setEmptyState(true);
        }
        executeAction(pendingEventAction);
        showDupContactTip(pendingDupTip);
        scheduleDupCheckIfNeeded();
        Analytics.sendEvent(384260000001L, "con_list_show", null);
        SwitchableLogger.info(TAG, "onResume finished");
    }

    /**
     * A running delete is cancelled and multi-select left before the adapter saves its selection
     * into the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SELECTED_SHOW, selectedShow);
        outState.putLong(KEY_SELECTED_ID, selectedId);
        if (deleteTask != null && deleteTask.getRunningTask() != null) {
            deleteTask.getRunningTask().cancel();
            exitMultiSelectMode();
        }
        if (contactsAdapter != null) {
            contactsAdapter.saveSelectionState(outState);
        }
        // && binds before ||, so the flag is set when the footer is on screen, or when a pending
        // tip has shouldShow.
        if (palmTipsView != null && palmTipsView.isShown()
                || (pendingDupTip != null && pendingDupTip.shouldShow)
        ) {
            outState.putBoolean(KEY_PALM_TIP_SHOW, true);
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ScrollStateListener listener = PresenterFactory.getParent(this, ScrollStateListener.class);
        if (listener != null) {
            listener
                    .onScrollDragging(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING);
        }
    }

    /**
     * Paired with onStop, so loaders re-init on permission changes only while the fragment is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        CallLogPermissions.registerPermissionReceiver(getActivity(), contactsChangeReceiver,
                "android.permission.READ_CONTACTS");
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring the registration in onStart. Open dialogs are
        // then dismissed and the merge manager released.
        CallLogPermissions.unregisterPermissionReceiver(getActivity(), contactsChangeReceiver);
        super.onStop();
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (shareChoiceDialog != null && shareChoiceDialog.isShowing()) {
            shareChoiceDialog.dismiss();
        }
        DuplicateMergeManager manager = DuplicateMergeManager.getInstance();
        manager.release();
    }

    /**
     * The adapter was created in onCreateView, so its saved selection can be restored here and the
     * rows redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            if (contactsAdapter != null) {
                contactsAdapter.restoreSelectionState(savedInstanceState);
                contactsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * posion carries the selected count, which goes to updateSelectionCount for the title.
     * Attachment and simple mode are checked first.
     */
    public final void enterMultiSelectMode(int posion) {
        if (!isAdded() || getContext() == null) {
            return;
        }
        if (DebugFlags.isSimpleMode(getContext())) {
            return;
        }
        multiSelectMode = true;
        letterController.setMultiSelectMode(true);
        getActivity().invalidateOptionsMenu();
        notifySelectionChanged();
        updateSelectionCount(posion);
    }

    /**
     * Fades the footer from 1 to 0 over 300 ms and returns the running set, so the caller can hide
     * the footer when it ends.
     */
    public final AnimatorSet animatePalmTipsHide() {
        ValueAnimator alpha = ValueAnimator.ofFloat(1, 0);
        alpha.setInterpolator(new CubicBezierInterpolator(0.25f, 0.0f, 0.00f, 1.00f));
        alpha.setDuration(300);
        alpha.addUpdateListener(animation -> onOverScrollFraction(animation));
        ValueAnimator offset = ValueAnimator.ofFloat(0, palmTipsView != null ? palmTipsView.getMeasuredHeight() : 0);
        offset.setInterpolator(new CubicBezierInterpolator(0.25f, 0.0f, 0.00f, 1.00f));
        AnimatorSet alphaAndOffset = new AnimatorSet();
        alphaAndOffset.playTogether(alpha, offset);
        alphaAndOffset.start();
        return alphaAndOffset;
    }

    /**
     * The type decides what data holds. 0 carries a String sent as plain text; 1 carries a Uri
     * sent as a text/x-vcard stream. Any other type only dismisses the wait dialog. A missing
     * share target is caught and printed.
     */
    @Override
    public void onSuccess(int type, Object data) {
        if (!isViewAttached()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            AppLogger.info(TAG, "onShareSuccess: dismiss");
            progressDialog.dismiss();
        }

        if (type == 0) {
            String path = (String) data;
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_TEXT, path);
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                requireActivity().startActivity(Intent.createChooser(emailIntent, "share"));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        } else if (type == 1) {
            Uri uri = (Uri) data;
            Intent vCardIntent = new Intent(Intent.ACTION_SEND);
            vCardIntent.setType("text/x-vcard");
            vCardIntent.putExtra(Intent.EXTRA_STREAM, uri);
            vCardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                requireActivity().startActivity(Intent.createChooser(vCardIntent, "share"));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The title text comes from ContactTextFormatter for the given count. collapsingToolbarLayout
     * must already be set.
     */
    public final void setTitleForCount(int selectedCount) {
        String title =
                ContactTextFormatter.formatSelectedTitle(getContext(), selectedCount);
        collapsingToolbarLayout.setTitle(title);
    }

    /**
     * May be called off the main thread, so the update is posted to the main handler and skipped
     * once the view is detached.
     */
    @Override
    public void onProgress(final int progress) {
        HandlerProvider.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isViewAttached() && loadingDialog != null) {
                    loadingDialog.setProgress(progress);
                }
            }
        });
    }

    /**
     * Set false once the guide has shown and back to true in onDestroy, so one fragment instance
     * shows the guide at most once.
     */
    public boolean tipEnabled = true;

    /**
     * Needs context, non-simple mode, tipEnabled, a particular installed package, both loadFlags
     * bits, feature support, guide not yet shown, at least 5 selectable contacts, and
     * GuideHelper.isGuideDue. Showing the guide sets loadFlags to 0x10, which clears the list bit.
     */
    public void tryShowGuide() {
        if (getContext() == null || DebugFlags.isSimpleMode(getContext()) || !tipEnabled) {
            return;
        }
        if (getContext() != null
                && !PackageUtils.isPackageInstalled("com.transsion.cloudserver", getContext())) {
            return;
        }
        if ((loadFlags.get() & 1) == 1) {
            if ((loadFlags.get() & 16) == 16) {
                if (DebugFlags.palmSupported
                        && !guideShown
                        && contactsAdapter != null
                        && contactsAdapter.getSelectableCount() >= 5
                ) {
                    boolean shouldShowGuide = GuideHelper.isGuideDue();
                    if (shouldShowGuide) {
                        tipEnabled = false;
                        GuideHelper.showGuideIfNeeded(getContext());
                        loadFlags.set(16);
                    }
                }
            }
        }
    }

    /**
     * Sticky event, removed on arrival and skipped in simple mode. Without a view it is parked for
     * onResume. shouldShow false hides the footer. Otherwise the footer ViewStub is inflated once,
     * with 20dp side margins on XOS, and nothing more happens if it is already shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showDupContactTip(DupCheckResultEvent tl) {
        if (tl == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(tl);
        if (DebugFlags.isSimpleMode(getContext())) {
            return;
        }
        if (getView() == null) {
            pendingDupTip = tl;
            return;
        }
        pendingDupTip = null;
        if (!tl.shouldShow) {
            hideFooter();
            return;
        }
        Log.e(TAG, "" + (palmFeature != null) + " start show dup: " + (rootView != null));
        if (palmFeature != null && rootView != null) {
            if (palmTipsView == null) {
                Log.e(TAG, "merge view init: ");
                ViewStub stub = rootView.findViewById(R.id.palmid_guide_viewstub);
                palmTipsView = (ViewGroup) stub.inflate();
                if (palmTipsView != null && palmTipsView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
                        int padding = (int) DpConverter.dpToPx(getContext(), 20);
                        ((ViewGroup.MarginLayoutParams) palmTipsView
                                .getLayoutParams()).setMarginStart(padding);
                        ((ViewGroup.MarginLayoutParams) palmTipsView
                                .getLayoutParams()).setMarginEnd(padding);
                    }
                }
                palmTipsView.setVisibility(View.GONE);
            }
            if (palmTipsView.isShown()) {
                Log.e(TAG, "merge view shown ");
                return;
            }
            Log.e(TAG, "add merge view: ");
            palmFeature.getPalmTipsLayoutView(requireContext(), palmTipsView, 0);
            palmTipsView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Keeps listening until the footer has a height. Once the guide text
                            // exists, the pull listener is reinstalled after that view's next
                            // layout.
                            if (palmTipsView.getMeasuredHeight() != 0) {
                                palmTipsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                            final TextView textView = palmTipsView.findViewById(R.id.palmid_guide_text);
                            if (textView == null) {
                                return;
                            }

                            textView.post(() -> refreshOverScroll());
                        }

                        private void refreshOverScroll() {
                            updateOverScrollState();
                        }
                    });
            palmTipsView.setVisibility(View.VISIBLE);
            // The 0.6 alpha in multi-select matches the dimmed value that updateUI animates to.
            palmTipsView.setAlpha(isSelectionEnabled() ? 0.6f : 1);
            updateOverScrollState();
            palmFeature.addCallBack(new OSFeature.FeatureCallBack() {
                @Override
                public boolean isFeatureMultipleSelectMode() {
                    return isSelectionEnabled();
                }

                @Override
                public void onPalmTipsClose() {
                    // Closing is ignored during multi-select. Otherwise the footer fades out, then
                    // is hidden with its alpha reset to 1 for the next show.
                    if (multiSelectMode) {
                        return;
                    }
                    AnimatorSet hideAnimation = animatePalmTipsHide();
                    hideAnimation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (palmTipsView != null) {
                                palmTipsView.setVisibility(View.GONE);
                                palmTipsView.setAlpha(1);
                            }
                            updateOverScrollState();
                            hideAnimation.cancel();
                        }
                    });
                }
            });
        }
    }

    /**
     * The field keeps the dialog returned by show(), which the result callbacks dismiss.
     */
    public final void showProgressDialog(String msg) {
        LoadingDialog progressDialog = new LoadingDialog(requireActivity());
        progressDialog.setMessage(msg);
        this.progressDialog = progressDialog.show();
    }

    /**
     * The shown dialog is also stored in progressDialog, so the delete callbacks dismiss it.
     * loadingDialog keeps the builder for progress updates.
     */
    public final void showLoadingDialog() {
        if (getContext() == null) {
            return;
        }
        loadingDialog = new ProgressBarDialog(getContext());
        loadingDialog.setMessage(getContext().getString(R.string.please_wait));
        loadingDialog.setProgress(0);
        loadingDialog.setMax(100);
        loadingDialog.setCancelable(true);
        loadingDialog.setPercentVisible(true);
        this.progressDialog = loadingDialog.show();
    }

    /**
     * Set while in multi-select, so the exit animation in updateUI runs only once after leaving.
     */
    public boolean wasMultiSelect = false;

    /**
     * Switches the header between its normal and multi-select looks. Entering dims the footer to
     * 0.6 and the search bar to 0.4, hides the settings icon, and fades in the cancel and
     * select-all controls 100 ms later. Leaving reverses these once. Both paths end by refreshing
     * the letter selector and redrawing the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateUI() {
        if (getActivity() == null) {
            return;
        }
        if (DebugFlags.isSimpleMode(getActivity())) {
            return;
        }
        PathInterpolator interpolator = new PathInterpolator(0.33f, 0, 0.66f, 1.0f);
        if (multiSelectMode) {
            wasMultiSelect = true;
            searchBar.setClickable(false);

            // The header animation runs only on the first updateUI after entering. Later calls in
            // multi-select only adjust the toolbar insets and mask.
            if (canAnimateHeader) {
                canAnimateHeader = false;
                if (palmTipsView != null) {
                    ObjectAnimator palmTipsViewFade = ObjectAnimator.ofFloat(palmTipsView, "alpha", 1.0f, 0.6f);
                    palmTipsViewFade.setDuration(100);
                    palmTipsViewFade.setInterpolator(interpolator);
                    palmTipsViewFade.start();
                }
                ObjectAnimator collapsingToolbarLayoutFade = ObjectAnimator.ofFloat(searchBar, "alpha", 1.0f, 0.4f);
                collapsingToolbarLayoutFade.setDuration(100);
                collapsingToolbarLayoutFade.setInterpolator(interpolator);
                collapsingToolbarLayoutFade.start();
                // Expanded bar: the toolbar cross-fades. Collapsed: the title is cleared at once
                // instead.
                if (lastOffset == 0) {
                    enterSettingView.setVisibility(View.GONE);

                    // Fades from 1 to 0.07 over 100 ms, then back to 1 over 200 ms, played in
                    // sequence for 300 ms in total.
                    ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1f, 0.07f);
                    fadeOutAnimator.setDuration(100);
                    fadeOutAnimator.setInterpolator(interpolator);
                    fadeOutAnimator.addUpdateListener(this::setToolbarAlpha);

                    ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.07f, 1f);
                    fadeInAnimator.setDuration(200);
                    fadeInAnimator.setInterpolator(interpolator);
                    fadeInAnimator.addUpdateListener(this::setToolbarAlphaIn);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(fadeOutAnimator, fadeInAnimator);
                    animatorSet.start();

                } else {
                    enterSettingView.setVisibility(View.GONE);
                    collapsingToolbarLayout.setTitle("");
                }

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    animateSearchIconsIn(interpolator);
                }, 100);

                chooseAllCheckBox.setVisibility(View.VISIBLE);
            }

            // Insets move the toolbar content clear of the cancel icon while selecting.
            toolbar.setContentInsetsRelative(
                    getResources().getDimensionPixelSize(R.dimen.toolbar_icon_width),
                    getResources().getDimensionPixelSize(R.dimen.toolbar_height));
            toolbar.requestLayout();
            TransactionSafeActivity activity = (TransactionSafeActivity) getActivity();
            // The activity mask is added once per entry. secondMaskAdded is reset when the mode
            // ends.
            if (isAdded() && !secondMaskAdded && activity != null) {
                activity.setAddSecondMask(true);
                activity.addSecondMaskMsg();
                secondMaskAdded = true;
            }
        } else {
            canAnimateHeader = true;
            secondMaskAdded = false;

            if (wasMultiSelect) {
                wasMultiSelect = false;
                if (palmTipsView != null) {
                    ObjectAnimator palmTipsViewFade = ObjectAnimator.ofFloat(palmTipsView, "alpha", 0.6f, 1.0f);
                    palmTipsViewFade.setDuration(100);
                    palmTipsViewFade.setInterpolator(interpolator);
                    palmTipsViewFade.start();
                }
                ObjectAnimator collapsingToolbarLayoutFade = ObjectAnimator.ofFloat(searchBar, "alpha", 0.4f, 1.0f);
                collapsingToolbarLayoutFade.setDuration(100);
                collapsingToolbarLayoutFade.setInterpolator(interpolator);
                collapsingToolbarLayoutFade.start();
                if (lastOffset == 0) {
                    enterSettingView.setVisibility(View.GONE);

                    ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1f, 0.07f);
                    fadeOutAnimator.setDuration(100);
                    fadeOutAnimator.setInterpolator(interpolator);
                    fadeOutAnimator.addUpdateListener(this::setToolbarAndCheckAlpha);
                    // Once the toolbar has faded out, the settings icon returns and the selection
                    // controls are hidden before the fade-in.
                    fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator, boolean isReverse) {
                            enterSettingView.setVisibility(View.VISIBLE);
                            chooseAllCheckBox.setVisibility(View.GONE);
                            chooseCancelView.setVisibility(View.GONE);
                        }
                    });

                    ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.07f, 1f);
                    fadeInAnimator.setDuration(200);
                    fadeInAnimator.setInterpolator(interpolator);
                    fadeInAnimator.addUpdateListener(this::setToolbarAlphaOut);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(fadeOutAnimator, fadeInAnimator);
                    animatorSet.start();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        restoreTitle();
                    }, 100);
                } else {
                    enterSettingView.setVisibility(View.VISIBLE);
                    collapsingToolbarLayout.setTitle(getString(R.string.tab_title_contacts));
                }
                toolbar.requestLayout();
                // Restores the normal 24dp start inset after the multi-select insets.
                toolbar.setContentInsetsRelative(DensityUtil.dpToPx(24), 0);
            }

            // These resets run on every updateUI call outside multi-select, not only right after
            // leaving it.
            searchBar.setClickable(true);
            chooseAllCheckBox.setChecked(false);
            chooseAllCheckBox.setVisibility(View.GONE);
            chooseCancelView.setVisibility(View.GONE);
            contactsCountView.setTranslationX(0.0f);
            TransactionSafeActivity activity = (TransactionSafeActivity) getActivity();
            activity.setAddSecondMask(false);
            activity.removeSecondMask();
        }
        letterController.refresh();
        contactsAdapter.notifyDataSetChanged();
    }

    public boolean secondMaskAdded;


    /**
     * A photo tap opens the platform QuickContact window for the uri at large size, then marks the
     * contact selected. Failures are logged, and the click event is sent either way.
     */
    @Override
    public void loadImage(ImageView imageView, Uri uri, long contactId) {
        try {
            ContactsContract.QuickContact.showQuickContact(requireContext(),
                    imageView,
                    uri,
                    ContactsContract.QuickContact.MODE_LARGE,
                    null);
            onContactSelected(contactId);
        } catch (Exception e) {

            AppLogger.error("EventHost", "onContactSelected ex" + e);
        }
        Analytics.sendEvent(101460000129L, EVENT_CONTACT_LIST_CLICK, null);
    }

    /**
     * Ignored during multi-select. The search animation is bound to the views it moves before the
     * parent is told the bar was clicked.
     */
    public final void showSearch() {
        if (multiSelectMode) {
            return;
        }
        CallTriggerLogger.triggered = false;
        SearchAnimManager.getInstance().setActionPolicy(0);
        SearchAnimManager.getInstance().bindFirstPage(searchBar,
                (ViewGroup) rootView, letterSelectorLayout, collapsingToolbarLayout,
                palmTipsView, recyclerView, contactsCountView);
        PresenterFactory.requireParent(this, SearchBarCallback.class).onSearchBarClicked();
        Analytics.sendEvent(101460000103L, "search_cl", Pair.create("source", "1"));
    }

    /**
     * true shows the empty view and hides the search bar and letter selector. With permission, it
     * shows the empty-group text with no action button (label 0). Without permission, it shows a
     * turn-on action handled by onEmptyViewActionButtonClicked. emptyContentView is refreshed at
     * the end either way.
     */
    public final void setEmptyState(boolean isEmptyStateChanged) {
        emptyShown = isEmptyStateChanged;
        if (isEmptyStateChanged) {
            if (searchBar != null) {
                searchBar.setVisibility(View.GONE);
            }
            if (letterController.getSelector() != null) {
                letterController.getSelector().showSelector(false);
            }
            if (CallLogPermissions.hasContactsPermission(getContext())) {
                emptyConfig.setMessage(getString(R.string.emptyGroup));
                emptyComponent.setActionLabel(0);
            } else {
                emptyConfig.setMessage(getString(R.string.permission_no_contacts));
                emptyComponent.setActionLabel(R.string.permission_single_turn_on);
            }
            emptyComponent.updateState(true, appBarLayout);
            emptyComponent.getEmptyContentView()
                    .setActionClickedListener(this);
        } else {
            if (searchBar != null) {
                searchBar.setVisibility(View.VISIBLE);
            }
            letterController.refresh();
            if (letterController.getSelector() != null) {
                letterController.getSelector().showSelector(true);
            }
            emptyComponent.show(false);
        }
        emptyContentView = emptyComponent.getEmptyContentView();
    }

    /**
     * Reads the text helper and field again on each call and installs a new pull listener that
     * forwards deltas to onOverScroll. Does nothing without a decoration.
     */
    public final void updateOverScrollState() {
        AppLogger.info(TAG, "updateOverScrollState");
        CollapsingTextHelper ctbHelper = AppBarStateHelper.getTextHelper(collapsingToolbarLayout);
        Field mScrim = AppBarStateHelper.getCollapsingField(collapsingToolbarLayout);
        if (overScrollDecor != null) {
            overScrollDecor.setDoubleFriction(true);
            overScrollDecor.setOverScrollListener(delta ->
                    onOverScroll(ctbHelper, mScrim, delta)
            );
        }
    }

    /**
     * Counts that start here are also published to MainViewModel.
     */
    public void updateSelectionCount(int selectedCount) {
        applySelectionCount(selectedCount, false);
    }

    /**
     * Returns when detached, hidden or in simple mode. Unless the count came from the view model,
     * it is pushed there. In multi-select the title becomes the unselect string for 0, follows
     * after 100 ms while canAnimateHeader is true, and is set at once otherwise. The select-all
     * box is then updated 10 ms later.
     */
    public void applySelectionCount(int selectedCount, boolean fromAdapter) {
        if (!isAdded() || isHidden() || getContext() == null) {
            return;
        }
        if (DebugFlags.isSimpleMode(getContext())) {
            return;
        }
        if (!fromAdapter) {
            try {
                mainViewModel.setSelectedCount(selectedCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (multiSelectMode) {
            if (selectedCount == 0) {
                collapsingToolbarLayout.setTitle(getString(R.string.unselect));
            } else if (canAnimateHeader) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    setTitleIfAdded(selectedCount);
                }, 100);
            } else {
                setTitleForCount(selectedCount);
            }
            Runnable checkRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    chooseAllCheckBox.getCheckBox().removeCallbacks(this);
                    int total = contactsAdapter.getSelectableCount();
                    // A count above the adapter's selectable count means the adapter has not
                    // caught up yet, so the check runs again every 10 ms.
                    if (selectedCount > total) {
                        chooseAllCheckBox.getCheckBox().postDelayed(this, 10);
                    } else {
                        // All selected checks the box: 5 of 5 checks it, while 0 of 0 leaves it
                        // unchecked and hides it.
                        chooseAllCheckBox.setChecked(selectedCount == total && selectedCount > 0);
                        chooseAllCheckBox.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            };
            chooseAllCheckBox.getCheckBox().postDelayed(checkRunnable, 10);
        }
    }

    /**
     * A linear layout manager that lays out extra rows and keeps layout errors from propagating.
     */
    public static class ContactsLayoutManager extends LinearLayoutManager {
        public ContactsLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state,
                @NonNull int[] extraLayoutSpace) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
            // Lays out 200 px beyond each end of the viewport, so rows are bound before they
            // scroll in.
            extraLayoutSpace[0] = 200;
            extraLayoutSpace[1] = 200;
        }

        /**
         * Exceptions thrown by the default layout pass are printed and not rethrown.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler,
                RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

}
