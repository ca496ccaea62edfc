/*
 * Drives the main dialer screen on behalf of its host activity, which forwards its lifecycle,
 * intent, back and focus callbacks to this peer. There are three tabs: call log (0), contacts (1)
 * and ULife (2), plus a slide-up dialpad fragment, a floating button, the bottom navigation bar
 * and a second bar used during multi-select. onActivityCreate must run first: it sets
 * fragmentManager, restores fragment references, starts observing MainViewModel and builds the
 * layout, and most later methods depend on that state. A tab switch goes through selectTab into
 * showFragment and hideOthersAndShow, which hide every tab fragment and show or add the chosen one
 * in one transaction. State shared across the methods includes the static currentTab and
 * hasWindowFocus, the multi-select flags fed by the view model, showDialpadOnResume, and weak
 * references to fragments that the getters otherwise look up by tag.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.contacts.activities.ContactEditorActivity;
import com.android.contacts.activities.ContactEditorSpringBoardActivity;
import com.android.contacts.activities.ContactSelectionActivity;
import com.android.contacts.quickcontact.callrecord.QuickRecordingFileListActivity;
import com.android.dialer.app.calllog.CallLogFragment;
import com.android.dialer.app.calllog.PhoneCallDetailsHelper;
import com.android.dialer.binary.common.DialerApplication;
import com.android.dialer.dialpadview.DialpadFragment;
import com.android.dialer.dialpadview.DialpadTextChangeManager;
import com.android.dialer.logging.DialerImpression;
import com.android.dialer.main.impl.MainActivity;
import com.android.dialer.main.impl.MainPlaceHolderActivity;
import com.android.dialer.searchfragment.list.SearchListController;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.sh.smart.caller.R;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.ULife.ULifeFragment;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.base.BaseApplication;
import com.torsario.base.main.SimStateReceive;
import com.torsario.base.utils.TransactionSafeActivity;
import com.syteno.baselib.utils.ToastUtil;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.contacts.detail.ContactDetailActivity;
import com.transsion.contacts.group.ContactGroupListActivity;
import com.transsion.contacts.group.GroupMembersActivity;
import com.transsion.contacts.multiselect.ContactMultiSelectActivity;
import com.transsion.contacts.myprofile.MyProfileActivity;
import com.transsion.contactslib.contactsfragment.ContactsFragment;
import com.transsion.widgetslib.util.search.SearchAnimManager;
import com.transsion.widgetslib.widget.FootOperationBar;
import com.transsion.widgetslib.widget.shadow.SpringFloatingOvalButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements ActivityPeer so the host activity can delegate to it, and also receives search-state
 * and bottom-nav callbacks from PresenterFactory and BottomNavPresenter; initLayout registers it
 * with the presenter and onDestroy removes it.
 */
public class OldMainActivityPeer implements
        ActivityPeer,
        PresenterFactory.SearchStateListener,
        BottomNavPresenter.BottomNavListener {
    /**
     * Static, so every peer in the process shares it; onWindowFocusChanged writes it and
     * MainActionListener.onSearchListTouch hides the dialpad only while it is true.
     */
    public static boolean hasWindowFocus;
    /**
     * Selected tab: 0 is call log, 1 contacts, 2 ULife. It is static, so its value outlives a
     * peer; it is also saved under "current_tab" and read back in initLayout, and handleIntent
     * keeps the old value when an intent names no tab.
     */
    public static int currentTab;
    /**
     * Both multi-select flags are copied from the view model's LiveData and forced to false on
     * large screens; while either is set, the FAB stays hidden, the dialpad is closed and back
     * presses only leave the mode.
     */
    public boolean isMultipleSelected;
    public boolean isContactMultipleSelected;
    public boolean isDefaultDialer;
    /**
     * Starts true in onActivityCreate and may be replaced by the saved "SHOW_DIALPAD" value. In
     * split mode it records whether "show_dialpad" was last posted, so updateFab posts each of
     * "show_dialpad" and "hide_dialpad" only once per change; animateDialpadShow reads it to keep
     * the call log FAB untouched on phones.
     */
    public boolean showDialpadOnResume;
    /**
     * Stays false while the app is not the default dialer; the first resume as default dialer
     * rebuilds the tabs in onceResume and sets it. Until then, updateFab in split mode keeps the
     * contacts FAB hidden.
     */
    public boolean isOnceResumed = false;
    public FootOperationBar bottomNavBar;
    public FootOperationBar navBar2;
    /**
     * Bottom system-bar inset in pixels, stored by applyWindowInsets so that showSecondNavBar can
     * pad a bar inflated later by the same amount.
     */
    public int bottomInset;

    public final TransactionSafeActivity activity;
    public final SubscriptionChangeListener subscriptionListener = new SubscriptionChangeListener();
    /**
     * Holds only the fade-out created by hideFab; animateDialpadShow and onDestroy cancel it, and
     * its cancel callback leaves the button GONE at full alpha.
     */
    public ValueAnimator dialpadAnimator;
    /**
     * Non-null once the second bar has been inflated; a ViewStub inflates only once, so
     * showSecondNavBar uses this to choose between inflating and re-menuing.
     */
    public ViewStub navBar2Stub;
    public String expandDialpadDesc;
    public String newContactDesc;
    public int dialpadIconRes;
    /**
     * Null until getFloatingButton inflates it. Code that reads the field directly checks for null
     * and so never forces the inflation.
     */
    public SpringFloatingOvalButton fab;
    public BottomNavPresenter bottomNavPresenter;
    /**
     * Assigned in observeViewModel. applyWindowInsets dereferences it, so the insets listener
     * installed by initLayout relies on observeViewModel having run first, as onActivityCreate
     * does.
     */
    public MainViewModel viewModel;
    public FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks;
    /**
     * Set in onActivityCreate before anything else uses it; every tag-based getter and every
     * transaction here goes through it.
     */
    public FragmentManager fragmentManager;
    public View emptyView;
    /**
     * Weak references to the tab fragments. A fragment that has been added is also held by the
     * fragment manager. One that is created but not yet added can be collected, which is why each
     * use re-checks get() and recreates it when it is gone.
     */
    public WeakReference<CallLogFragment> callLogFragmentRef;
    public WeakReference<ContactsFragment> contactsFragmentRef;
    public WeakReference<Fragment> setDefaultCallRef;
    public WeakReference<ULifeFragment> uLifeFragmentRef;
    public WeakReference<Fragment> setDefaultContactRef;
    public WeakReference<DialpadFragment> dialpadFragmentRef;
    public MainActionListener tabListener;
    public SubscriptionManager subscriptionManager;
    /**
     * Both handlers post to the main looper. delayHandler carries only the deferred sync tasks
     * from onWindowFocusChanged, so it can be cleared on its own; onDestroy clears both.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first window focus gain, activated on every gain and deactivated in
     * onDestroy.
     */
    public FocusTimer focusTimer;

    public OldMainActivityPeer(TransactionSafeActivity activity) {
        this.activity = activity;
    }

    /**
     * Both the action and the extra must be present; getTabFromIntent then reads that extra as the
     * tab index.
     */
    public static boolean isShowTabIntent(Intent intent) {
        return "ACTION_SHOW_TAB".equals(intent.getAction())
                && intent.hasExtra("EXTRA_SHOW_TAB");
    }

    /**
     * The contacts tab only shows a toast when ContactsFragment reports that adding is unavailable
     * and sends an analytics event either way. In split mode, the other tabs clear the activity
     * stack and open the call-log placeholder (index 0). Otherwise the dialpad slides up with
     * animation.
     */
    private void onFabClicked(View view) {
        // The click can arrive before initLayout has set the bar, and in that case nothing
        // happens.
        if (bottomNavBar == null) {
            return;
        }

        if (currentTab == 1) {
            if (getContactsFragment() != null && !getContactsFragment().canAddContact()) {
                ToastUtil.showToast(this.activity, this.activity.getString(R.string.add_contact_not_available));
            }
            Analytics.sendEvent(101460000128L, "creat_cl", null);
        } else if (DebugFlags.isSplitMode(this.activity)) {
            this.activity.clearActivityStack(this.activity);
            MainPlaceHolderActivity.startPlaceHolderActivity(this.activity, 0);
        } else {
            showDialpadAnimated(true, false);
        }
    }

    /**
     * Receives system-bar insets from the decor-view listener. The top inset becomes the spacer's
     * height, the bottom inset goes to both nav bars as padding, and the sides become padding on
     * the decor view. It returns the insets unchanged so children still receive them.
     */
    private WindowInsetsCompat applyWindowInsets(View spaceTop, View view, WindowInsetsCompat insets) {
        Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        bottomInset = inset.bottom;
        view.setPadding(inset.left, 0, inset.right, 0);
        spaceTop.getLayoutParams().height = inset.top;
        if (bottomNavBar != null) {
            if (DebugFlags.isRoundedNavStyle(this.activity)) {
                // The rounded style grows the bar by the inset, so the 56dp of content stays above
                // the system bar; if dpToPx(56) gives 168 and the inset is 48, the height becomes
                // 216 px.
                bottomNavBar.getLayoutParams().height = DensityUtil.dpToPx(56.0F) + bottomInset;
            }
            bottomNavBar.setPadding(0, 0, 0, bottomInset);
        }
        if (navBar2 != null) {
            navBar2.setPadding(0, 0, 0, bottomInset);
        }
        // The view model gets the same four values, in top, bottom, left, right order, so that
        // fragments can read them.
        viewModel.setWindowInsets(new WindowInsetsInfo(inset.top, inset.bottom, inset.left, inset.right));
        return insets;
    }

    // 显示指定Tab对应的Fragment
    public final void selectTab(int index, boolean meetAnim) {
        // Runs on every call, including the two not-default-dialer paths that return early below;
        // indexes other than 0, 1 and 2 do nothing more.
        this.activity.clearActivityStack(this.activity);
        switch (index) {
            case 0:
                // Without the default dialer role, the tab shows CallLogEmptyFragment(0) under
                // "set_default_call" and returns, which skips the analytics, the dialpad and the
                // FAB.
                if (!DefaultDialerUtils.isDefaultDialer(this.activity.getApplicationContext())) {
                    LogUtil.warn(OldMainActivityPeer.class.getSimpleName(), "not default dialer app");
                    // The reference is recreated when it was never set or when its fragment was
                    // collected before it was added.
                    if (setDefaultCallRef == null || setDefaultCallRef != null && setDefaultCallRef.get() == null) {
                        setDefaultCallRef = new WeakReference<>(CallLogEmptyFragment.newInstance(0));
                    }
                    showFragment(setDefaultCallRef.get(), "set_default_call");
                    return;
                }
                Analytics.sendEvent(101460000100L, "call_cl", null);
                if (callLogFragmentRef == null || callLogFragmentRef != null && callLogFragmentRef.get() == null) {
                    callLogFragmentRef = new WeakReference<>(new CallLogFragment());
                }
                // On phones outside multi-select, the dialpad is shown without the slide
                // animation, and meetAnim is passed on as its fromNewIntent flag.
                if (!isMultipleSelected && !DebugFlags.isLargeScreen(this.activity)) {
                    showDialpadAnimated(false, meetAnim);
                }
                // Large screens never keep the dialpad over the call log; they close it and fade
                // the FAB in instead.
                if (DebugFlags.isLargeScreen(this.activity)) {
                    if (isDialpadShown()) {
                        hideDialpad(false);
                    }
                    updateFab(index, true, true);
                }
                // With hideCallLog true the tag is "NO_SHOW". If the fragment was already added as
                // "call_log", the tags differ, so hideOthersAndShow hides it and nothing shows it
                // again. If it was not yet added, it is added as "NO_SHOW", which
                // getCallLogFragment does not find.
                if (viewModel != null && Boolean.TRUE.equals(viewModel.getHideCallLog().getValue())) {
                    showFragment(callLogFragmentRef.get(), "NO_SHOW");
                } else {
                    showFragment(callLogFragmentRef.get(), "call_log");
                }
                // A placeholder activity in the secondary pane takes the FAB's role, so the FAB is
                // hidden.
                if (this.activity.getSecondaryTopActivity() instanceof MainPlaceHolderActivity) {
                    updateFab(index, false, false);
                }
                DialpadTextChangeManager.getInstance().refresh();
                break;
            case 1:
                if (!DefaultDialerUtils.isDefaultDialer(this.activity.getApplicationContext())) {
                    LogUtil.warn(OldMainActivityPeer.class.getSimpleName(), "not default dialer app");
                    if (setDefaultContactRef == null || setDefaultContactRef != null && setDefaultContactRef.get() == null) {
                        setDefaultContactRef = new WeakReference<>(CallLogEmptyFragment.newInstance(1));
                    }
                    showFragment(setDefaultContactRef.get(), "set_default_contact");
                    return;
                }
                Analytics.sendEvent(101460000101L, "con_cl", null);
                // Before the contacts tab is shown, any search is reset and the dialpad is dropped
                // without animation.
                bottomNavPresenter.resetSearch();
                hideDialpad(false);
                if (contactsFragmentRef == null || contactsFragmentRef != null && contactsFragmentRef.get() == null) {
                    contactsFragmentRef = new WeakReference<>(ContactsFragment.newInstance(1));
                }
                showFragment(contactsFragmentRef.get(), "contacts");
                // The FAB is shown on contacts with a fade only on large screens; updateFab still
                // hides it there, because on a large screen the contacts tab always hides it.
                updateFab(index, true, DebugFlags.isLargeScreen(this.activity));
                break;
            case 2:
                // The ULife tab opens only when the local "ussd_config_debug" preference or the
                // remote flag is set; otherwise the visible fragments stay as they are.
                Boolean ussdDebugEnabled = UnencryptedSPUtils.getInstance().getBoolean("ussd_config_debug", false);
                Boolean ulifeRemoteEnabled = ULifeRemoteConfig.getUlifeRemoteEnable();

                if (ussdDebugEnabled || ulifeRemoteEnabled) {
                    Analytics.sendEvent(101460000077L, "ph_ul_show", null);
                    Analytics.sendEvent(101460000298L, "ulife_cl", null);
                    bottomNavPresenter.resetSearch();
                    LogUtil.info("hideDialpadbyAnimate", "SIMBOARD_INDEX");
                    hideDialpad(false);
                    if (uLifeFragmentRef == null || uLifeFragmentRef != null && uLifeFragmentRef.get() == null) {
                        uLifeFragmentRef = new WeakReference<>(new ULifeFragment());
                    }
                    showFragment(uLifeFragmentRef.get(), "u_life");
                }
                // On tab 2 the FAB is always hidden, whether or not the ULife fragment was shown.
                updateFab(index, false, false);
                new StringBuilder().append("updateFab finished + index = ").append(index);
                break;
        }

    }

    /**
     * Decides the FAB's visibility per layout mode. In split mode, the contacts tab shows it
     * unless an editor is on top, contacts multi-select is active or the first resume has not
     * happened. The call log tab also toggles the dialpad through EventBus, depending on the
     * secondary top activity. Otherwise tabs 0 and 1 show it outside multi-select, and every other
     * case hides it.
     */
    @SuppressLint("RestrictedApi")
    public final void updateFab(int index, boolean isShow, boolean needAnim) {
        DebugLogger.debug("OldMainActivityPeer", "updateFab :" + "isShow:" + isShow + "," + "animate:" + needAnim);
        if (DebugFlags.isSplitMode(activity)) {
            if (isShow && index == 1) {
                showDialpadOnResume = true;

                // Either condition hides the FAB: a ContactEditorActivity in the secondary pane or
                // contacts multi-select. It also stays hidden until onceResume has set
                // isOnceResumed.
                if ((activity.getSecondaryTopActivity() instanceof ContactEditorActivity) || isContactMultipleSelected || !isOnceResumed) {

                    if (getFloatingButton() != null) {
                        hideFab();
                    }

                } else {
                    // The FAB fades in when it is GONE even if needAnim is false, so a reappearing
                    // button never pops in.
                    animateDialpadShow(index, getFloatingButton().getVisibility() == View.GONE || needAnim);
                }

            } else if (index == 0) {

                // The index 0 branch is taken for call log whether isShow is true or false.
                Activity topActivity = activity.getSecondaryTopActivity();
                if (topActivity == null) {
                    if (getFloatingButton() != null) {
                        hideFab();
                    }
                    return;
                }

                // Placeholder on top, call log multi-select, or a PermissionActivity or
                // CallLogNotificationsActivity at the top of the app stack (matched by simple
                // class name) all hide the FAB and ask for the dialpad instead.
                if ((topActivity instanceof MainPlaceHolderActivity) || isMultipleSelected ||
                        (BaseApplication.getTopActivity() != null && BaseApplication.getTopActivity().getClass().getSimpleName().equals("PermissionActivity"))
                        || (BaseApplication.getTopActivity() != null && BaseApplication.getTopActivity().getClass().getSimpleName().equals("CallLogNotificationsActivity"))) {
                    if (getFloatingButton() != null) {
                        hideFab();
                    }
                    // "show_dialpad" is posted only when the flag was clear and no search fragment
                    // is open; the flag then blocks repeats until the else branch below clears it.
                    if (!(showDialpadOnResume || getNewSearchFragment() != null)) {
                        showDialpadOnResume = true;
                        EventBus.getDefault().post("show_dialpad");
                    }

                } else {

                    // Mirrors the branch above: "hide_dialpad" is posted once, and only after a
                    // "show_dialpad" set the flag.
                    if (showDialpadOnResume) {
                        showDialpadOnResume = false;
                        EventBus.getDefault().post("hide_dialpad");
                    }
                    animateDialpadShow(index, getFloatingButton().getVisibility() == View.GONE || needAnim);
                }

            } else if (getFloatingButton() != null) {
                hideFab();
            }

        } else if (isShow && (index == 0 || index == 1)) {
            // Large-screen contacts is grouped with multi-select here, so on large screens the FAB
            // never appears on tab 1.
            if (isMultipleSelected || isContactMultipleSelected || (DebugFlags.isLargeScreen(activity) && index == 1)) {
                if (getFloatingButton() != null) {
                    hideFab();
                }
            } else {

                animateDialpadShow(index, needAnim);
            }
        } else {
            if (getFloatingButton() != null) {
                hideFab();
            }
        }
    }

    // Opens the placeholder page for the call log or contacts tab.
    public final void openPlaceholderForTab(int index) {
        // Only tabs 0 and 1 have a placeholder page; tab 2 and other values open nothing.
        switch (index) {
            case 0:
                MainPlaceHolderActivity.startPlaceHolderActivity(activity, 0);
                break;
            case 1:
                MainPlaceHolderActivity.startPlaceHolderActivity(activity, 1);
                break;
        }
    }

    /**
     * Each getter finds its fragment by tag, so it returns null until that fragment is added under
     * exactly that tag; a call log added under "NO_SHOW" is not found.
     */
    public final CallLogFragment getCallLogFragment() {
        return (CallLogFragment) fragmentManager.findFragmentByTag("call_log");
    }

    public final ULifeFragment getULifeFragment() {
        return (ULifeFragment) fragmentManager.findFragmentByTag("u_life");
    }

    public final ContactsFragment getContactsFragment() {
        return (ContactsFragment) fragmentManager.findFragmentByTag("contacts");
    }

    public DialpadFragment getDialpadFragment() {
        return (DialpadFragment) fragmentManager.findFragmentByTag("dialpad_fragment_tag");
    }

    public final ContactSearchFragment getNewSearchFragment() {
        return (ContactSearchFragment) fragmentManager.findFragmentByTag("new_search_contact");
    }

    /**
     * Returns -1 when the extra is missing or is not an int; selectTab then matches no case and
     * only clears the activity stack.
     */
    public int getTabFromIntent(Intent intent) {
        return intent.getIntExtra("EXTRA_SHOW_TAB", -1);
    }

    /**
     * Only a VISIBLE button is faded out. Alpha goes from 1 to 0 over 150 ms. Both the end and
     * cancel callbacks set GONE and restore alpha 1, so the next fade-in in animateDialpadShow
     * starts from a fully opaque button that is hidden.
     */
    @SuppressLint("RestrictedApi")
    public final void hideFab() {
        if (getFloatingButton().getVisibility() == View.VISIBLE) {
            if (dialpadAnimator != null) dialpadAnimator.cancel();
            // Cancelling first fires the previous animator's cancel callback, so the button is
            // GONE for an instant before this fade sets its alpha.
            dialpadAnimator = ValueAnimator.ofFloat(1f, 0f);
            dialpadAnimator.setInterpolator(new CubicBezierInterpolator(0.33f, 0.00f, 0.66f, 1.00f));
            dialpadAnimator.setDuration(150);
            dialpadAnimator.addUpdateListener(animator -> {
                float values = (float) animator.getAnimatedValue();
                getFloatingButton().setAlpha(values);
            });
            dialpadAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @SuppressLint("RestrictedApi")
                @Override
                public void onAnimationEnd(Animator animation) {
                    getFloatingButton().setVisibility(View.GONE);
                    getFloatingButton().setAlpha(1);

                }

                @SuppressLint("RestrictedApi")
                @Override
                public void onAnimationCancel(Animator animation) {
                    getFloatingButton().setVisibility(View.GONE);
                    getFloatingButton().setAlpha(1);

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            dialpadAnimator.start();
        }
    }

    /**
     * Slides the dialpad down when it is shown. The slide's start handles the call log FAB and its
     * end hides the fragment in a transaction. "show_empty_view" is posted right after the slide
     * starts, without waiting for it to finish.
     */
    public final void hideDialpad(boolean byAnimate) {
        LogUtil.info("OldMainActivityPeer", "hideDialpadbyAnimate:" + byAnimate);
        DialpadFragment dialpadFragment = getDialpadFragment();
        // isDialpadShown requires the fragment to be added, not hidden and slid up, so the
        // dialpadFragment dereferenced below has been found in this case.
        if (!isDialpadShown()) {
            LogUtil.info("OldMainActivityPeer", "Dialpad fragment is already slide down.");
            return;
        }
        dialpadFragment.setAnimate(byAnimate);

        dialpadFragment.slideDown(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                JankMonitorHelper.getInstance().begin(dialpadFragment.getView(), 10904);
                // On the call log tab the FAB is removed at once and brought back with a fade 250
                // ms later. The delayed call reads the tab again when it runs, so a tab switch in
                // between is respected.
                if (getCurrentTab() == 0) {
                    if (fab != null) {
                        fab.setVisibility(View.GONE);
                    }
                    // This Handler uses the current thread's looper and not mainHandler, so
                    // onDestroy does not remove this delayed callback.
                    new Handler().postDelayed(() -> updateFab(getCurrentTab(), true, true), 250);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                JankMonitorHelper.getInstance().end(10904);
                // The hide transaction is skipped when the activity can no longer commit or is
                // finishing or destroyed, because the animation can end after the activity has
                // stopped.
                if (activity == null || !activity.isSafeToCommitTransactions() || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                fragmentManager.beginTransaction().hide(dialpadFragment).commitAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        LogUtil.logMethod("MainSearchController..post SHOW_EMPTY_VIEW");
        // Subscribers to "show_empty_view" get it synchronously, while the slide is still running.
        EventBus.getDefault().post("show_empty_view");
    }

    @Override
    public void onSimStateChanged() {
        SimStateReceive.setLastSimStateTime(0L);
        if (activity != null) {
            SimStateHandler.updateSimCount(SimStateHandler.getActiveSimCount());
        }
        DialpadFragment dialpadFragment = getDialpadFragment();
        if (dialpadFragment != null) {
            dialpadFragment.refreshSimState();
        }
        refreshBottomNav(0);
        ULifeFragment uLifeFragment = getULifeFragment();
        if (uLifeFragment != null) {
            uLifeFragment.onSimStateChange();
        }
        DebugLogger.info("Dialer", "onSubscriptionsChanged() invoked");
    }

    /**
     * After recreation, the fragment manager re-adds the old fragments under their tags.
     * Re-binding the references to those instances matters, because hideOthersAndShow only shows
     * the instance it is given. A fresh copy would never be added, since showFragment refuses a
     * tag that is already taken, and so would never be shown. Any reference still empty after that
     * gets a new, not-yet-added instance.
     */
    public final void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CallLogFragment callLogFragment = getCallLogFragment();
            if (callLogFragment != null && callLogFragment.isAdded()) {
                callLogFragmentRef = new WeakReference<>(callLogFragment);
            }

            ContactsFragment contactsFragment = getContactsFragment();
            if (contactsFragment != null && contactsFragment.isAdded()) {
                contactsFragmentRef = new WeakReference<>(contactsFragment);
            }

            ULifeFragment uLifeFragment = getULifeFragment();
            if (uLifeFragment != null && uLifeFragment.isAdded()) {
                uLifeFragmentRef = new WeakReference<>(uLifeFragment);
            }

            Fragment setDefaultCall = fragmentManager.findFragmentByTag("set_default_call");
            if (setDefaultCall != null && setDefaultCall.isAdded()) {
                setDefaultCallRef = new WeakReference<>(setDefaultCall);
            }

            Fragment setDefaultContact = fragmentManager.findFragmentByTag("set_default_contact");
            if (setDefaultContact != null && setDefaultContact.isAdded()) {
                setDefaultContactRef = new WeakReference<>(setDefaultContact);
            }

            // The dialpad is bound only when it is already added; it is not created here, but
            // lazily by showDialpadAnimated.
            DialpadFragment dialpadFragment = getDialpadFragment();
            if (dialpadFragment != null && dialpadFragment.isAdded()) {
                dialpadFragmentRef = new WeakReference<>(dialpadFragment);
            }
        }
        // 如果没有保存就创建
        if (callLogFragmentRef == null || (callLogFragmentRef != null && callLogFragmentRef.get() == null)) {
            // Instances created here are held only weakly until showFragment adds them, so the
            // later call sites still check get() for null and recreate them when needed.
            callLogFragmentRef = new WeakReference<>(new CallLogFragment());
        }
        if (contactsFragmentRef == null || (contactsFragmentRef != null && contactsFragmentRef.get() == null)) {
            contactsFragmentRef = new WeakReference<>(ContactsFragment.newInstance(1));
        }
        if (uLifeFragmentRef == null || (uLifeFragmentRef != null && uLifeFragmentRef.get() == null)) {
            uLifeFragmentRef = new WeakReference<>(new ULifeFragment());
        }
        if (setDefaultContactRef == null || (setDefaultContactRef != null && setDefaultContactRef.get() == null)) {
            setDefaultContactRef = new WeakReference<>(CallLogEmptyFragment.newInstance(1));
        }
        if (setDefaultCallRef == null || (setDefaultCallRef != null && setDefaultCallRef.get() == null)) {
            setDefaultCallRef = new WeakReference<>(CallLogEmptyFragment.newInstance(0));
        }
        // The tag lookup may return null, which leaves a reference that wraps null;
        // showDialpadAnimated treats that like a missing fragment and creates one.
        if (dialpadFragmentRef == null || (dialpadFragmentRef != null && dialpadFragmentRef.get() == null)) {
            dialpadFragmentRef = new WeakReference<>((DialpadFragment) fragmentManager.findFragmentByTag("dialpad_fragment_tag"));
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        outState.putString("saved_language_code", ContextLocale.getLocale(this.activity).getISO3Language());
        LogUtil.logMethod("OldMainActivityPeer.onSaveInstanceState" + currentTab);
        outState.putInt("current_tab", currentTab);
        outState.putBoolean("isMultipleSelected", isMultipleSelected);
        outState.putBoolean("isContactMultipleSelected", isContactMultipleSelected);
        outState.putBoolean("SHOW_DIALPAD", showDialpadOnResume);
        bottomNavPresenter.saveState(outState);
    }

    /**
     * Looks up the views and installs the menu and styling before creating the presenter and the
     * tab click listener. It then either restores the saved tab or handles the launch intent. The
     * host activity must be a MainActivity, because it is cast to one when MainActionListener is
     * built.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initLayout(Bundle savedInstanceState) {
        emptyView = activity.findViewById(R.id.empty_view);
        bottomNavBar = activity.findViewById(R.id.bottom_nav_bar);
        View spaceTop = activity.findViewById(R.id.space_top);

        // The menu must be set and the items built before setupBottomNavStyle sizes the bar and
        // installs the insets listener.
        bottomNavBar.setMenu(R.menu.os_bottom_nav_menu);
        bottomNavBar.updateItems();
        setupBottomNavStyle(spaceTop);
        bottomNavPresenter = new BottomNavPresenter(activity);
        bottomNavPresenter.addListener(this);
        bottomNavBar.setOnFootOptBarClickListener(new TabSelectListener());
        // Items are activated only for the default dialer; otherwise they stay as they are until
        // onceResume activates them.
        if (DefaultDialerUtils.isDefaultDialer(activity.getApplicationContext())) {
            bottomNavBar.setItemsActive(true);
        } else {
            LogUtil.warn("OldMainActivityPeer", "initLayout: no isDefaultDialerApp");
        }
        tabListener = new MainActionListener(activity, bottomNavPresenter, (MainActivity) activity);
        // On restore the fragment manager has already put back the visible fragments, so only the
        // tab highlight and the FAB are set here; selectTab is not called.
        if (savedInstanceState != null) {
            bottomNavPresenter.restoreState(savedInstanceState);
            currentTab = savedInstanceState.getInt("current_tab");
            bottomNavBar.setItemSelectState(currentTab);
            // In split mode every tab other than 0, including 2, gets the contacts FAB treatment;
            // on phones tab 2 gets no FAB call, and tab 0 gets one only when the dialpad is not
            // covering the list.
            if (DebugFlags.isSplitMode(activity)) {
                if (currentTab == 0) {
                    updateFab(0, true, false);
                } else {
                    updateFab(1, true, false);
                }
            } else {
                if (!(isDialpadShown()) && currentTab == 0) {
                    updateFab(0, true, false);
                } else if (currentTab == 1) {
                    updateFab(1, true, false);
                }
            }
        } else {
            handleIntent(activity.getIntent());
        }
    }

    /**
     * Hands out MainActionListener to fragments that ask for one of the listener interfaces it
     * implements, such as DialpadFragment.DialpadListener; any other type, or a null tabListener,
     * yields null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T> T getExtension(Class<T> type) {
        if (type.isInstance(tabListener)) {
            return (T) tabListener;
        }
        return null;
    }

    // 观察ViewModel数据改变。
    // 多选模式（通话记录、联系人）、搜索模式。
    public final void observeViewModel() {
        // The ViewModelProvider is scoped to the activity, so fragments that use the same activity
        // owner share this MainViewModel. Observers bound to the activity lifecycle are not called
        // until it starts, even though this runs during onCreate.
        viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        // Entering call log multi-select closes the dialpad, fades the FAB out and shows the
        // second bar with the delete menu. Leaving it brings the FAB back and hides the second bar
        // on the next main-loop pass.
        viewModel.getCallLogMultiSelectMode().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCallLogMultiSelected) {
                if (DebugFlags.isLargeScreen(activity)) {
                    isMultipleSelected = false;
                    return;
                }
                isMultipleSelected = isCallLogMultiSelected;
                if (isMultipleSelected) {
                    hideDialpad(false);
                    updateFab(getCurrentTab(), false, true);
                    showSecondNavBar(R.menu.os_calllog_multi_delete_menu);
                } else {
                    updateFab(getCurrentTab(), true, true);
                    if (navBar2 != null) {
                        // The hide is posted rather than run inline, so it runs after the current
                        // event has been handled; updateSecondNavBar is called with true before
                        // the bar is hidden.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateSecondNavBar(true);
                                navBar2.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
        // With one selected call log the single flag becomes true and the delete item is enabled;
        // a count of 0 disables it again. Counts arriving outside multi-select are ignored.
        viewModel.getCallLogSelectedCount().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer callLogSelectCount) {
                if (DebugFlags.isLargeScreen(activity)) {
                    return;
                }
                if (isMultipleSelected) {
                    if (callLogSelectCount > 0) {
                        if (navBar2 != null) navBar2.setItemsEnabled(new boolean[]{true});
                    } else {
                        if (navBar2 != null) navBar2.setItemsEnabled(new boolean[]{false});
                    }
                }
            }
        });
        // Same pattern as call log multi-select, with the share and delete menu, except that
        // leaving the mode restores the FAB and hides the second bar only while the contacts tab
        // is current.
        viewModel.getContactMultiSelectMode().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isContactMultiSelected) {
                if (DebugFlags.isLargeScreen(activity)) {
                    isContactMultipleSelected = false;
                    return;
                }
                isContactMultipleSelected = isContactMultiSelected;
                LogUtil.info("MainCallLogHost.onContactMultipleSelectModeChange", "isMultipleSelected: " + isContactMultiSelected + " bottomNav.getItemCount():");
                if (isContactMultiSelected) {
                    hideDialpad(false);
                    updateFab(getCurrentTab(), false, true);
                    showSecondNavBar(R.menu.os_multi_delete_menu);
                } else if (currentTab == 1) {
                    updateFab(getCurrentTab(), true, true);
                    if (navBar2 != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateSecondNavBar(true);
                                navBar2.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
        // The two flags match the second bar's share item (index 0) and delete item in
        // showSecondNavBar, and both follow whether the count is above zero.
        viewModel.getContactSelectedCount().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectCount) {
                if (DebugFlags.isLargeScreen(activity)) {
                    return;
                }
                if (isContactMultipleSelected) {
                    if (selectCount > 0) {
                        if (navBar2 != null) navBar2.setItemsEnabled(new boolean[]{true, true});
                    } else {
                        // When a zero count arrives before the bar exists, one retry is posted to
                        // the main looper; if the bar is still missing then, the retry does
                        // nothing.
                        if (navBar2 == null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (navBar2 != null) navBar2.setItemsEnabled(new boolean[]{false, false});
                                }
                            });
                        } else {
                            navBar2.setItemsEnabled(new boolean[]{false, false});
                        }
                    }
                }
            }
        });
        // Only affects tab 0, and uses the fab field directly, so the button is never inflated
        // here. INVISIBLE keeps the button's layout space, and it is made visible again only
        // outside call log multi-select.
        viewModel.getDialpadState().observe(activity, new Observer<ContactsStatus>() {
            @Override
            public void onChanged(ContactsStatus contactsStatus) {
                if (getCurrentTab() != 0) {
                    return;
                }
                // The view model's ContactsStatus decides this through shouldHideFab.
                if (contactsStatus.shouldHideFab()) {
                    if (fab != null) {
                        fab.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (fab != null && !isMultipleSelected) {
                        fab.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        viewModel.getIsNewSearchContactOpen().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (getCurrentTab() != 0) {
                    return;
                }
                LogUtil.info("OldMainActivityPeer", "getIsNewSearchContactOpen aBoolean = " + b);
                if (b) {
                    if (fab != null) {
                        fab.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (fab != null && !isMultipleSelected) {
                        fab.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Hides or shows only a call log found under "call_log"; any exception from the
        // transaction helper is printed and ignored.
        viewModel.getHideCallLog().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                CallLogFragment callLogFragment = getCallLogFragment();
                if (callLogFragment == null) {
                    return;
                }
                try {
                    if (aBoolean) {
                        FragmentTransactions.hide(callLogFragment);
                    } else {
                        FragmentTransactions.show(callLogFragment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Scans the whole static activity stack, not just its top, and is true if any entry is a
     * ContactDetailActivity; an empty stack yields false.
     */
    public final boolean isContactDetailShown() {
        ArrayList<Activity> activityStack = BaseApplication.activityStack;
        if (activityStack.isEmpty()) {
            return false;
        }

        for (Activity activity : activityStack) {
            if (activity instanceof ContactDetailActivity) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        LogUtil.logMethod("OldMainActivityPeer.onActivityCreate");
        activity.setContentView(LayoutOverrides
                .getInstance().selectLayout(activity, R.layout.main_activity, R.layout.main_activity_flip));
        // Every tag lookup and transaction in this peer uses this support fragment manager.
        fragmentManager = activity.getSupportFragmentManager();
        restoreFragments(savedInstanceState);
        showDialpadOnResume = true;
        observeViewModel();
        // Large screens always keep showDialpadOnResume true. When the key is missing, the
        // fallback is the current isMultipleSelected, which is false on a fresh peer.
        if (savedInstanceState != null && !DebugFlags.isLargeScreen(activity)) {
            showDialpadOnResume = savedInstanceState.getBoolean("SHOW_DIALPAD", isMultipleSelected);
        }
        initLayout(savedInstanceState);
        registerFragmentCallbacks();
        // The service comes from the application context, not the activity.
        subscriptionManager = (SubscriptionManager) BaseApplication.instance.
                getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        subscriptionManager.addOnSubscriptionsChangedListener(subscriptionListener);
        SqlUtils.init(activity);
        AegisSettings.getInstance().observeIdentify(activity);
    }

    /**
     * Has no body, so configuration changes routed to the peer change no state here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * True when the intent targets, by explicit component, a class whose name ends with
     * "ContactMainActivity". Only when setHandled is true and the action is ACTION_SEARCH is that
     * action posted as a sticky EventBus event, so a subscriber that registers later still
     * receives it. handleIntent passes true and onNewIntent passes false.
     */
    public final boolean isContactMainIntent(Intent intent, boolean setHandled) {
        if (intent == null) return false;
        ComponentName componentName = intent.getComponent();
        if (componentName == null) return false;

        String className = componentName.getClassName();
        if (className != null && className.endsWith("ContactMainActivity")) {
            if (Intent.ACTION_SEARCH.equals(intent.getAction()) && setHandled) {
                EventBus.getDefault().postSticky(Intent.ACTION_SEARCH);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.logMethod("OldMainActivityPeer.onNewIntent");
        if (this.activity == null) {
            return;
        }
        ContactSearchFragment fragment = getNewSearchFragment();
        // On large screens the search fragment is removed even for contacts intents; on phones, a
        // contacts intent keeps it open.
        if (fragment != null && (!isContactMainIntent(intent, false) || DebugFlags.isLargeScreen(this.activity))) {
            FragmentTransactions.remove(fragment);
            SearchAnimManager.getInstance().cancelSearchAnim();
            TransactionSafeActivity transactionSafeActivity = this.activity;
            transactionSafeActivity.clearActivityStack(transactionSafeActivity);
        }
        // Each fragment's exit call is expected to reach the view-model observers, which restore
        // the FAB and the bar.
        if (isContactMultipleSelected) {
            ContactsFragment contactsFragment = getContactsFragment();
            if (contactsFragment != null) {
                contactsFragment.exitMultiSelectMode();
            }
        }
        if (isMultipleSelected) {
            CallLogFragment callLogFragment = getCallLogFragment();
            if (callLogFragment != null) {
                callLogFragment.exitSelectMode();
            }
        }

        // Posted, so it runs after the multi-select exits above have dispatched their view-model
        // updates.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (navBar2 != null) {
                    updateSecondNavBar(true);
                    navBar2.setVisibility(View.GONE);
                }

            }
        });
        handleIntent(intent);
    }


    /**
     * ACTION_DIAL always counts. ACTION_VIEW counts only with a tel: URI, so tel:123 matches and a
     * content: URI falls through to DialpadFragment's own check. A null intent is false.
     */
    public final boolean isDialIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (Intent.ACTION_DIAL.equals(intent.getAction())) {
            return true;
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null && "tel".equals(data.getScheme())) {
                return true;
            }
        }
        return DialpadFragment.isDialpadIntent(intent);
    }

    // 重建底部导航栏并选中当前Tab
    @Override
    public void refreshBottomNav(int changeIndex) {
        // Java binds && before ||, so ULife is enabled when IS_DEBUG is set, or when the remote
        // flag is on and isNotLiteOsBuild is false. Large screens still get the plain menu.
        boolean uLifeHidden = true;
        AppInfo.uLifeEnabled = ULifeOption.IS_DEBUG || ULifeRemoteConfig.getUlifeRemoteEnable()
                && !AppInfo.isNotLiteOsBuild;
        if (AppInfo.uLifeEnabled && !DebugFlags.isLargeScreen(activity)) {
            ULifeUtil.initULife(DialerApplication.dialerInstance);
            // Removing item 2 before adding it keeps repeated refreshes from stacking duplicate
            // ULife items.
            bottomNavBar.removeItem(2);
            bottomNavBar.addItem(R.drawable.os_ic_tab_ulife_hios, R.string.tab_title_ulife, 2);
            uLifeHidden = false;
        } else {
            bottomNavBar.setMenu(R.menu.os_bottom_nav_menu);
        }
        bottomNavBar.updateItems();

        // When tab 2 is selected but ULife is now hidden, the selection falls back to the call log
        // and that tab is shown; in every other case the current selection is only re-highlighted.
        if (currentTab != 2) {
            bottomNavBar.setItemSelectState(currentTab);
        } else {
            if (uLifeHidden) {
                bottomNavBar.setItemSelectState(0);
                showTab(0);
            } else {
                bottomNavBar.setItemSelectState(currentTab);
                showTab(currentTab);
            }
        }
    }

    public final boolean consumeSettingIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        final String action = intent.getAction();
        // The action is cleared to "" on the intent itself, so a later resume with the same intent
        // does not open settings again; the return value uses the action read before clearing.
        if (TextUtils.equals(action, "SHOW_DIALER_SETTING")) {
            // consume action
            intent.setAction("");
        }
        return TextUtils.equals(action, "SHOW_DIALER_SETTING");
    }

    /**
     * onceResume runs first so the default-dialer state is current before anything else. The
     * 24-hour setting is pushed to PhoneCallDetailsHelper on every resume, so call times follow a
     * change made while the app was away.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResume() {
        LogUtil.logMethod("MainBottomNavBarBottomNavTabListener.onActivityResume");
        onceResume();
        PhoneCallDetailsHelper.setLocaleChanged(DateFormat.is24HourFormat(activity));
        if (consumeSettingIntent(activity.getIntent())) {
            IntentFactory.getInstance().openDialerSettings(activity);
        }
    }

    /**
     * Requires all of: added, not hidden and slid up. A hidden but added dialpad, or one that is
     * added but slid down, counts as not shown.
     */
    public final boolean isDialpadShown() {
        return isAdded(dialpadFragmentRef) && !dialpadFragmentRef.get().isHidden() &&
                dialpadFragmentRef.get().isSlideUp();
    }

    /**
     * One get() only: a fragment that is not added is held by nothing else and may be collected
     * between two calls. Once added, the fragment manager holds it.
     */
    private static boolean isAdded(WeakReference<? extends Fragment> ref) {
        Fragment fragment = ref != null ? ref.get() : null;
        return fragment != null && fragment.isAdded();
    }

    /**
     * When the split pane opens and a dialpad is added, the dialpad is hidden and its view set
     * GONE. With the pane closed on tab 0, outside multi-select and as default dialer, the dialpad
     * comes back without animation. The FAB is shown only for the default dialer. Each list
     * fragment and the search controller are then told which secondary activity is in front.
     */
    @Override
    public void onSplitInfoChange(boolean isShow) {
        LogUtil.info("OldMainActivityPeer", "onSplitInfoChange = " + isShow);
        Fragment dialpadFragment = getDialpadFragment();
        boolean isDefaultDialerApp = DefaultDialerUtils.isDefaultDialer(activity.getApplicationContext());
        // The check uses the fragment found by tag, not the weak reference.
        if (dialpadFragment != null && dialpadFragment.isAdded() && isShow) {
            hideDialpad(false);
            if (dialpadFragment.getView() != null) {
                dialpadFragment.getView().setVisibility(View.GONE);
            }
        } else if (currentTab == 0 && !isMultipleSelected &&
                isDefaultDialerApp) {
            showDialpadAnimated(false, false);
        } else {
            hideDialpad(false);
        }
        // Passing the default-dialer state as isShow means a non-default dialer always ends up
        // with the FAB hidden.
        updateFab(getCurrentTab(), isDefaultDialerApp, false);
        if (isShow) {
            EventBus.getDefault().post("show_empty_view");
        }
        CallLogFragment callLogFragment = getCallLogFragment();
        ContactsFragment contactsFragment = getContactsFragment();
        ContactSearchFragment searchFragment = getNewSearchFragment();
        Activity topActivity = activity.getSecondaryTopActivity();
        SearchListController controller = null;
        if (bottomNavPresenter != null) {
            controller = bottomNavPresenter.getSearchListController();
        }

        // With nothing in the secondary pane every fragment is reset: no dialpad flag, no
        // selection, no selected row and editor mode 0.
        if (topActivity == null) {
            if (callLogFragment != null) {
                callLogFragment.setDialpadVisible(false);
            }
            if (contactsFragment != null) {
                contactsFragment.setSelectionEnabled(false);
            }
            if (searchFragment != null) {
                searchFragment.setSelectedShow(false);
            }
            if (controller != null) {
                controller.setEditorMode(0);
            }
        } else {
            // set callLogFragment is top activity
            if (callLogFragment != null) {
                // The call log flag needs both conditions: one of these five activities in front
                // and a ContactDetailActivity somewhere in the stack. For example, an editor in
                // front with no detail activity in the stack gives false.
                boolean isFrontActivity = topActivity instanceof ContactDetailActivity ||
                        topActivity instanceof QuickRecordingFileListActivity ||
                        topActivity instanceof ContactEditorActivity ||
                        topActivity instanceof ContactEditorSpringBoardActivity ||
                        topActivity instanceof ContactSelectionActivity;

                if (isFrontActivity) {
                    if (isContactDetailShown()) {
                        isFrontActivity = true;
                    } else {
                        isFrontActivity = false;
                    }
                }
                callLogFragment.setDialpadVisible(isFrontActivity);
            }
            // set contactFragment is top activity
            if (contactsFragment != null) {

                // Detail screens and edit screens both count as in front. An intent extra
                // "newLocalProfile" can set the flag when neither kind matched.
                boolean isDetailActivity = topActivity instanceof ContactDetailActivity ||
                        topActivity instanceof ContactGroupListActivity ||
                        topActivity instanceof GroupMembersActivity ||
                        topActivity instanceof MyProfileActivity;

                boolean isEditActivity = topActivity instanceof ContactEditorActivity ||
                        topActivity instanceof ContactEditorSpringBoardActivity ||
                        topActivity instanceof QuickRecordingFileListActivity ||
                        topActivity instanceof ContactSelectionActivity ||
                        topActivity instanceof ContactMultiSelectActivity;

                boolean isFrontActivity;
                if (!isDetailActivity && !isEditActivity) {
                    isFrontActivity = false;
                } else {
                    isFrontActivity = true;
                }

                if (!isFrontActivity) {

                    Intent intent = topActivity.getIntent();
                    if (intent != null && intent.hasExtra("newLocalProfile")) {

                        isFrontActivity = intent.getBooleanExtra("newLocalProfile", false);

                    }
                }

                // When a detail or edit activity is in front, setSelectionEnabled is not called.
                // Group screens also push the selection to the fixed id below.
                if (isFrontActivity) {

                    if (topActivity instanceof ContactGroupListActivity
                            || topActivity instanceof GroupMembersActivity) {
                        contactsFragment.onContactSelected(-9223372036854775806L);
                    }
                } else {
                    contactsFragment.setSelectionEnabled(isFrontActivity);
                }
            }
            // Search marks a selected row only while a contact detail is in front.
            if (searchFragment != null) {
                boolean isFrontActivity = (topActivity instanceof ContactDetailActivity);
                searchFragment.setSelectedShow(isFrontActivity);
            }
            // Editor mode: an editor in edit mode gives 2 with selection and 0 without; an editor
            // not in edit mode gives 1; a selection activity gives 2; the springboard leaves the
            // mode unchanged; anything else gives 0.
            if (controller != null) {
                if (topActivity instanceof ContactEditorActivity) {
                    ContactEditorActivity editorActivity = (ContactEditorActivity) topActivity;
                    if (editorActivity.isEditMode()) {
                        if (editorActivity.isSelectionMode()) {
                            controller.setEditorMode(2);
                        } else {
                            controller.setEditorMode(0);
                        }
                    } else {
                        controller.setEditorMode(1);
                    }
                } else if (topActivity instanceof ContactSelectionActivity) {
                    controller.setEditorMode(2);
                } else if (topActivity instanceof ContactEditorSpringBoardActivity) {
                    // do nothing
                } else {
                    controller.setEditorMode(0);
                }
            }
        }
    }

    /**
     * Matches only an explicit component whose class is exactly
     * com.android.dialer.main.impl.MainActivity.
     */
    public final boolean isMainActivityIntent(Intent intent) {
        if (intent == null) return false;

        ComponentName componentName = intent.getComponent();
        return componentName != null && TextUtils.equals(componentName.getClassName(),
                "com.android.dialer.main.impl.MainActivity");
    }

    /**
     * Undoes what onActivityCreate and onWindowFocusChanged set up. Clearing both handlers drops
     * any posted bar updates, search transactions and the pending sync tasks.
     */
    @Override
    public void onDestroy() {
        subscriptionManager.removeOnSubscriptionsChangedListener(subscriptionListener);
        if (focusTimer != null) focusTimer.setActive(false);
        bottomNavPresenter.removeListener(this);
        if (navBar2 != null) navBar2.setVisibility(View.GONE);
        if (dialpadAnimator != null) {
            dialpadAnimator.cancel();
            dialpadAnimator = null;
        }
        // A null token removes all pending callbacks and messages on each handler.
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);

        if (fragmentManager != null && fragmentCallbacks != null) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        }
    }

    /**
     * Consumes back presses in a fixed priority: call log multi-select, contacts multi-select,
     * open search, then the secondary pane. A placeholder in that pane consumes it only when it
     * had dialpad input to clear, and any other activity there receives it unless it is finishing.
     * Last of all, the dialpad gets it. Returning false leaves the press to the host.
     */
    @Override
    public boolean onBackPressed(Activity secondaryTopActivity) {
        LogUtil.logMethod("OldMainActivityPeer.onBackPressed");
        if (isMultipleSelected) {
            CallLogFragment callLogFragment = getCallLogFragment();
            if (callLogFragment != null) {
                callLogFragment.exitSelectMode();
            }
            return true;
        }
        if (isContactMultipleSelected) {
            ContactsFragment contactsFragment = getContactsFragment();
            if (contactsFragment != null) {
                contactsFragment.exitMultiSelectMode();
            }
            return true;
        }

        ContactSearchFragment searchFragment = getNewSearchFragment();
        if (searchFragment != null) {
            searchFragment.handleBackClick();
            return true;
        }

        if (secondaryTopActivity != null) {
            if (secondaryTopActivity instanceof MainPlaceHolderActivity) {
                MainPlaceHolderActivity main = (MainPlaceHolderActivity) secondaryTopActivity;
                if (main.clearDialpadInput()) return true;
            } else {
                LogUtil.info("onBackPressed",
                        "secondaryTopActivity:" + secondaryTopActivity.isFinishing());
                if (!secondaryTopActivity.isFinishing()) {
                    secondaryTopActivity.onBackPressed();
                    return true;
                }
            }
        }

        DialpadFragment dialpadFragment = this.getDialpadFragment();
        return dialpadFragment != null && dialpadFragment.onBackPressed();
    }

    /**
     * Sets the state of bar item 2 to 0; onRequestSecondNavBar sets the same item to 1.
     */
    @Override
    public void hideBottomNavBar() {
        if (bottomNavBar != null) {
            bottomNavBar.setItemState(2, 0);
        }

    }

    /**
     * Gaining focus activates the focus timer and, on the first focus in the process, schedules
     * the background syncs. It then applies the consent setting to analytics and may open the
     * privacy dialog. The search fragment is told about every gain and loss.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtil.info("onWindowFocusChanged", "hasFocus = " + hasFocus);
        hasWindowFocus = hasFocus;
        if (hasFocus) {

            if (focusTimer == null) focusTimer = new FocusTimer(new Handler());
            focusTimer.setActive(true);
            // DialerApplication.enabled is static, so the call log and contact syncs are scheduled
            // once per process, 10 s after the first focus, and run on the shared executor.
            if (!DialerApplication.enabled) {
                DialerApplication.enabled = true;
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> {
                    ThreadUtils.getExecutor().execute(new CallLogSyncTask());
                    ThreadUtils.getExecutor().execute(new ContactSyncTask());
                }, 10000);
            }

            boolean reportEnabled = FocusTimer.isReportEnabled();
            int newSateGdpr = PreferenceHolder.get(activity).getPreferences().getInt("app_gdpr", 0);

            // Values of the "app_gdpr" preference: 0 follows FocusTimer.isReportEnabled, -1 turns
            // reporting off and 1 turns it on. Any other value leaves the current setting
            // unchanged.
            if (newSateGdpr == 0) {
                Analytics.setIsEnableAthena(reportEnabled);
            }
            if (newSateGdpr == -1) {
                Analytics.setIsEnableAthena(false);
            }
            if (newSateGdpr == 1) {
                Analytics.setIsEnableAthena(true);
            }

            // The privacy dialog check runs only when DialerGdprChecker says consent has not been
            // handled.
            if (!DialerGdprChecker.isConsentHandled(reportEnabled, activity)) {
                AegisSettings.getInstance().checkPrivacyDialog(activity);
            }
        }
        ContactSearchFragment searchFragment = getNewSearchFragment();
        if (searchFragment != null) {
            searchFragment.scheduleKeyboardRestore(hasFocus);
        }

    }

    /**
     * Only logs the request and result codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.info("OldMainActivityPeer.onActivityResult", "requestCode:%d, resultCode:%d", requestCode, resultCode);
    }

    /**
     * With no call log fragment, it only attaches a DefaultCallback to the lookup update future.
     * Otherwise, it needs both CALL_PHONE and WRITE_CALL_LOG to run CallLogMarkReadTask and then
     * TelecomUtil.cancelMissedCalls.
     */
    public final void markCallLogsRead() {
        if (getCallLogFragment() == null) {
            Futures.addCallback(LookupComponent.get(activity).getLookup().getUpdateFuture(),
                    new DefaultCallback<>(),
                    MoreExecutors.directExecutor());
        } else if (CallLogPermissions.hasPermission(activity, Manifest.permission.CALL_PHONE)
                && CallLogPermissions.hasPermission(activity, Manifest.permission.WRITE_CALL_LOG)) {
            new TaskExecutor.Factory()
                    .createTaskBuilder(new CallLogMarkReadTask(activity)).build()
                    .execute(null);
            TelecomUtil.cancelMissedCalls(activity);
        }
    }

    /**
     * Calls are marked read only on the call log tab, and not during a configuration change or
     * while the keyguard is locked. Leaving to the home screen from the call log marks them;
     * locking the screen does not.
     */
    @Override
    public void onStop() {
        bottomNavPresenter.onStop();
        boolean isChangingConfigurations = activity.isChangingConfigurations();
        boolean isScreenLocked = activity.getSystemService(KeyguardManager.class).isKeyguardLocked();

        if (currentTab == 0 && !isChangingConfigurations && !isScreenLocked) {
            markCallLogsRead();
        }
    }

    @Override
    public boolean isDialpadVisible() {
        return isDialpadShown();
    }


    /**
     * The intent must not be null, because isShowTabIntent reads its action first. A show-tab
     * intent takes the tab from its extra, a contacts-main intent picks 1 and a dial or
     * main-activity intent picks 0. Any other intent keeps the static currentTab. The tab is then
     * highlighted and shown.
     */
    @SuppressLint("WrongConstant")
    public final void handleIntent(Intent intent) {
        if (isShowTabIntent(intent)) {
            LogUtil.info("OldMainActivityPeer.onHandleIntent", "Show tab intent");
            currentTab = getTabFromIntent(intent);
            Analytics.sendEvent(101460000084L, "rec_show", Pair.create("source", "notice"));
        } else if (isContactMainIntent(intent, true)) {
            currentTab = 1;
        } else if (isDialIntent(intent) || isMainActivityIntent(intent)) {
            showDialpadOnResume = true;
            currentTab = 0;
        }
        bottomNavBar.setItemSelectState(currentTab);
        showTab(currentTab);
        // The placeholder is opened for every action except ACTION_DIAL and ACTION_SHOW_TAB, so a
        // VIEW tel: intent still opens it.
        if (!Intent.ACTION_DIAL.equals(intent.getAction()) && !"ACTION_SHOW_TAB".equals(intent.getAction())) {
            openPlaceholderForTab(currentTab);
        }
        // Dial intents show the dialpad with fromNewIntent true and no slide animation.
        if (isDialIntent(intent)) {
            LogUtil.info("OldMainActivityPeer.onHandleIntent", "Dial or add call intent");
            LogUtil.info("showDialpadByAnimate", "onHandleIntent");
            showDialpadAnimated(false, true);
            ImpressionLogger.get(activity).logImpression(DialerImpression.Type.MAIN_OPEN_WITH_DIALPAD);
            Analytics.sendEvent(101460000084L, "rec_show", Pair.create("source", "other"));
        } else {
            LogUtil.info("OldMainActivityPeer.onHandleIntent", "launcher");
            Analytics.sendEvent(101460000084L, "rec_show", Pair.create("source", "launcher"));
        }
    }

    /**
     * Forwards a selected contact id to ContactsFragment; nothing happens when that fragment is
     * not added under "contacts".
     */
    @Override
    public void onSelectContactId(long contactId) {
        ContactsFragment contactsFragment = getContactsFragment();
        if (contactsFragment == null) {
            return;
        }
        contactsFragment.onContactSelected(contactId);
    }

    /**
     * Swaps between the regular tabs and the set-default screens whenever the default-dialer role
     * changes between resumes. The restore branch runs only on the first resume after gaining the
     * role, because isOnceResumed is cleared whenever the role is missing.
     */
    public void onceResume() {
        Log.e("OldMainActivityPeer", "onceResume: ");
        isDefaultDialer = DefaultDialerUtils.isDefaultDialer(activity.getApplicationContext());
        if (!isDefaultDialer) {
            // Each fragment is hidden in its own transaction; isAdded makes sure a collected or
            // never-added fragment is skipped.
            if (isAdded(callLogFragmentRef)) {
                fragmentManager.beginTransaction().hide(callLogFragmentRef.get()).commitAllowingStateLoss();
            }
            if (isAdded(contactsFragmentRef)) {
                fragmentManager.beginTransaction().hide(contactsFragmentRef.get()).commitAllowingStateLoss();
            }
            if (isAdded(uLifeFragmentRef)) {
                fragmentManager.beginTransaction().hide(uLifeFragmentRef.get()).commitAllowingStateLoss();
            }
            if (isAdded(dialpadFragmentRef)) {
                fragmentManager.beginTransaction().hide(dialpadFragmentRef.get()).commitAllowingStateLoss();
            }
            if (bottomNavBar != null) {
                bottomNavBar.setItemsActive(false);
            }
            // The contacts tab gets its own set-default screen; tabs 0 and 2 both get the call log
            // one.
            if (currentTab == 1) {
                if (setDefaultContactRef == null || setDefaultContactRef != null && setDefaultContactRef.get() == null) {
                    setDefaultContactRef = new WeakReference<>(CallLogEmptyFragment.newInstance(1));
                }
                showFragment(setDefaultContactRef.get(), "set_default_contact");
            } else {
                if (setDefaultCallRef == null || setDefaultCallRef != null && setDefaultCallRef.get() == null) {
                    setDefaultCallRef = new WeakReference<>(CallLogEmptyFragment.newInstance(0));
                }
                showFragment(setDefaultCallRef.get(), "set_default_call");
            }
            isOnceResumed = false;
        } else {
            if (!isOnceResumed) {
                if (isAdded(setDefaultCallRef)) {
                    fragmentManager.beginTransaction().hide(setDefaultCallRef.get()).commitAllowingStateLoss();
                }
                if (isAdded(setDefaultContactRef)) {
                    fragmentManager.beginTransaction().hide(setDefaultContactRef.get()).commitAllowingStateLoss();
                }
                if (bottomNavBar != null) {
                    bottomNavBar.setItemsActive(true);
                    bottomNavBar.setVisibility(View.VISIBLE);
                    bottomNavBar.invalidate();
                    // The dialpad's fromNewIntent flag becomes selectTab's meetAnim, so an earlier
                    // dial intent is passed on to the dialpad again here.
                    selectTab(currentTab, getDialpadFragment() != null && getDialpadFragment().isFromNewIntent());
                }
                // The flag is set before updateFab, because in split mode updateFab keeps the
                // contacts FAB hidden while it is false.
                isOnceResumed = true;
                updateFab(getCurrentTab(), true, false);
            }

        }
    }

    @Override
    public FootOperationBar getBottomNavBar() {
        return bottomNavBar;
    }

    /**
     * Moves accessibility focus to the call log's collapsing toolbar, only when touch exploration
     * is enabled and the fragment has a view.
     */
    public final void focusCallLogToolbar() {
        Fragment callLogFragment = getCallLogFragment();
        if (AccessibilityUtils.isTouchExplorationEnabled(activity) && callLogFragment != null && callLogFragment.getView() != null) {
            View toolbar = callLogFragment.getView().findViewById(R.id.calllog_collapsingtoolbarlayout);
            if (toolbar != null) {
                toolbar.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }
        }
    }

    @Override
    public void detachPresenter() {
        bottomNavPresenter.detach();
    }

    /**
     * Shows the FAB for a tab and always refreshes its icon and description.
     */
    @SuppressLint("RestrictedApi")
    public final void animateDialpadShow(int tabIndex, boolean animate) {
        // Cancelling a running hideFab first lets its cancel callback set GONE and alpha 1 before
        // the code below decides visibility.
        if (dialpadAnimator != null) dialpadAnimator.cancel();

        // The animated path fades alpha from 0 to 1 and scales from 0.8 to 1, both over 350 ms and
        // started together.
        if (animate) {
            getFloatingButton().setVisibility(View.VISIBLE);
            ValueAnimator step1 = ValueAnimator.ofFloat(0f, 1f);
            step1.setInterpolator(new CubicBezierInterpolator(0.33f, 0.00f, 0.66f, 1.00f));
            step1.setDuration(350);
            step1.addUpdateListener(animator -> {
                float values = (float) animator.getAnimatedValue();
                getFloatingButton().setAlpha(values);
            });

            ValueAnimator step2 = ValueAnimator.ofFloat(0.8f, 1f);
            step2.setDuration(350);
            step2.setInterpolator(new CubicBezierInterpolator(0.25f, 0.00f, 0.00f, 1.00f));

            step2.addUpdateListener(animation -> {
                float values = (float) animation.getAnimatedValue();
                getFloatingButton().setScaleX(values);
                getFloatingButton().setScaleY(values);
            });
            step1.start();
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(step1, step2);
            animatorSet.start();
        } else {
            // Without animation the FAB becomes visible, except on the call log tab of a normal
            // phone layout while showDialpadOnResume is true; there, visibility is left as it is.
            if (tabIndex != 0 || !showDialpadOnResume ||
                    DebugFlags.isSplitMode(activity) ||
                    DebugFlags.isLargeScreen(activity)) {
                getFloatingButton().setVisibility(View.VISIBLE);
            }
        }

        updateFabIcon(getFloatingButton(), tabIndex);
    }

    @Override
    public void onRequestSecondNavBar() {
        if (bottomNavBar != null) {
            bottomNavBar.setItemState(2, 1);
        }
    }

    /**
     * Registered non-recursively, so only fragments held directly by this manager trigger these
     * callbacks. While ContactSearchFragment's view exists, the call log, contacts, dialpad,
     * bottom bar and FAB are removed from accessibility; when that view is destroyed they come
     * back.
     */
    public final void registerFragmentCallbacks() {
        fragmentCallbacks =
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(
                            @NonNull FragmentManager fm,
                            @NonNull Fragment fragment,
                            @NonNull View view,
                            @Nullable Bundle savedInstanceState) {
                        super.onFragmentViewCreated(fm, fragment, view, savedInstanceState);
                        // Any view created during state restore while a search fragment exists
                        // brings back the empty view and asks, through EventBus, for the search
                        // empty page.
                        if (savedInstanceState != null && getNewSearchFragment() != null) {
                            emptyView.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post("show_search_empty_page");
                        }
                        // Only the search fragment's view toggles accessibility of the underlying
                        // screens; focusCallLogToolbar is posted to the next loop pass so that it
                        // runs after the view is attached.
                        if (fragment instanceof ContactSearchFragment) {
                            CallLogFragment callLog = getCallLogFragment();
                            if (callLog != null && callLog.getView() != null) {
                                callLog.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        focusCallLogToolbar();
                                    }
                                });
                            }

                            ContactsFragment contactsFragment = getContactsFragment();
                            if (contactsFragment != null && contactsFragment.getView() != null) {
                                contactsFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            }

                            Fragment dial = getDialpadFragment();
                            if (dial != null && dial.getView() != null) {
                                dial.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            }

                            bottomNavBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            if (fab != null) {
                                fab.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            }
                        }

                        // In flip mode the dialpad's view is made GONE as soon as it exists; any
                        // exception is printed and ignored.
                        try {
                            if (fragment instanceof DialpadFragment
                                    && DebugFlags.isFlipMode(activity)) {
                                fragment.getView().setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.info("OldMainActivityPeer", "onFragmentViewCreated  ::" + fragment);

                    }

                    @Override
                    public void onFragmentViewDestroyed(
                            @NonNull FragmentManager fm, @NonNull Fragment fragment) {
                        super.onFragmentViewDestroyed(fm, fragment);
                        if (fragment instanceof ContactSearchFragment) {
                            emptyView.setVisibility(View.GONE);
                            CallLogFragment callLog = getCallLogFragment();
                            if (callLog != null && callLog.getView() != null) {
                                callLog.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                // Only a fragment that is added, not hidden and already resumed
                                // gets its onResume called again after the search view closes.
                                if (callLog.isAdded() && !callLog.isHidden() && callLog.isResumed()) {
                                    callLog.onResume();
                                }
                            }

                            ContactsFragment contactsFragment = getContactsFragment();
                            if (contactsFragment != null && contactsFragment.getView() != null) {
                                contactsFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                if (contactsFragment.isAdded() && !contactsFragment.isHidden() && contactsFragment.isResumed()) {
                                    contactsFragment.onResume();
                                }
                            }

                            DialpadFragment dialFragment = getDialpadFragment();
                            if (dialFragment != null && dialFragment.getView() != null) {
                                dialFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                if (dialFragment.isAdded() && !dialFragment.isHidden() && dialFragment.isResumed()) {
                                    dialFragment.onResume();
                                }
                            }

                            bottomNavBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            if (fab != null) {
                                fab.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            }
                        }
                        LogUtil.info("OldMainActivityPeer", "onFragmentViewDestroyed  ::" + fragment);
                    }
                };

        // The callbacks object is kept in a field so that onDestroy can unregister it.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
    }

    /**
     * Turns contact selection on or off in ContactsFragment, if it is added.
     */
    @Override
    public void setContactsSearchMode(boolean open) {
        ContactsFragment contactsFragment = getContactsFragment();
        if (contactsFragment == null) {
            return;
        }
        contactsFragment.setSelectionEnabled(open);
    }

    public final void updateSecondNavBar(boolean isSelect) {

    }

    // 设置底部导航栏的高度和背景，并监听窗口边距
    @SuppressLint("ResourceType")
    public final void setupBottomNavStyle(View spaceTop) {
        // Rounded style fixes the bar at 56dp; applyWindowInsets later adds the bottom inset. A
        // drawable whose intrinsic width is -1 has no intrinsic size, so the themed background
        // color is used instead of the drawable.
        if (DebugFlags.isRoundedNavStyle(activity)) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.caller_bottom_nav_bg);
            this.bottomNavBar.getLayoutParams().height = DensityUtil.dpToPx(56.0F);
            int width = drawable.getIntrinsicWidth();
            if (width != -1) {
                bottomNavBar.setBackgroundResource(R.drawable.caller_bottom_nav_bg);
            } else {
                bottomNavBar.setContainerBackgroundColor(activity.getColor(ThemeResolver.resolveAttr(R.attr.dialpad_background_color_light, activity)));
            }
        } else {
            bottomNavBar.setContainerBackgroundColor(activity.getColor(ThemeResolver.resolveAttr(R.attr.dialpad_background_color_light, activity)));
        }
        // The listener is set on the decor view, so it receives the full window insets; each
        // dispatch recomputes the bar heights and padding through applyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(),
                (view, windowInsets) -> applyWindowInsets(spaceTop, view, windowInsets));
    }

    public final void showSecondNavBar(int menuId) {

        // The first call inflates the stub, pads by the last known inset, wires the click handler
        // and shows the bar. Later calls only swap the menu and show the bar again.
        if (navBar2Stub == null) {
            navBar2Stub = activity.findViewById(R.id.nav_bar2);
            navBar2 = (FootOperationBar) navBar2Stub.inflate();
            navBar2.setPadding(0, 0, 0, bottomInset);
            // Posted so the bar has been measured; its measured height is then fixed as its layout
            // height before the background is applied.
            navBar2.post(new Runnable() {
                @Override
                public void run() {
                    navBar2.getLayoutParams().height = navBar2.getMeasuredHeight();
                    if (DebugFlags.isRoundedNavStyle(activity)) {
                        navBar2.setContainerBackground(R.color.caller_window_background);
                        navBar2.setBackgroundResource(R.drawable.caller_bottom_nav_bg);
                    } else {
                        navBar2.setContainerBackgroundColor(activity.getColor(ThemeResolver.resolveAttr(R.attr.dialpad_background_color_light, activity)));
                    }

                }
            });
            navBar2.clearItems();
            navBar2.setMenu(menuId);
            navBar2.updateItems();
            navBar2.setItemsActive(true);
            navBar2.setOnFootOptBarClickListener(new FootOperationBar.OnFootOptBarClickListener() {
                @Override
                public void onItemClick(int index) {
                    // Taps within 1000 ms of the previous one are ignored, so a double tap cannot
                    // open two delete or share dialogs.
                    if (ClickUtil.isFastClick(1000L)) {
                        return;
                    }
                    // Call log multi-select has priority. For contacts, item 0 shares the
                    // selection and any other index asks to delete it.
                    if (isMultipleSelected) {
                        CallLogFragment callLogFragment = getCallLogFragment();
                        if (callLogFragment != null)
                            callLogFragment.deleteSelectedCalls();

                    } else if (isContactMultipleSelected) {
                        ContactsFragment contactsFragment = getContactsFragment();
                        if (index == 0) {
                            if (contactsFragment != null)
                                contactsFragment.showShareDialog();
                        } else {
                            if (contactsFragment != null)
                                contactsFragment.showDeleteDialog();
                        }

                    }
                }
            });
            navBar2.setVisibility(View.VISIBLE);
            updateSecondNavBar(false);
        } else {
            // A bar that is already inflated keeps its padding and click handler; only the menu
            // and items change.
            navBar2.setMenu(menuId);
            navBar2.clearItems();
            navBar2.updateItems();
            navBar2.setItemsActive(true);

            navBar2.setVisibility(View.VISIBLE);
            updateSecondNavBar(false);
        }
    }

    /**
     * Inflates the FAB from its stub on first use, so this getter never returns null after that.
     * It also loads the two content descriptions that updateFabIcon uses and starts the button
     * GONE, so the first show goes through a fade.
     */
    @Override
    public SpringFloatingOvalButton getFloatingButton() {
        if (fab == null) {
            View fabRoot = ((ViewStub) activity.findViewById(R.id.fab_view_stub)).inflate();
            expandDialpadDesc = activity.getString(R.string.expand_dial_pad);
            newContactDesc = activity.getString(R.string.contact_editor_title_new_contact);
            fab = fabRoot.findViewById(R.id.fab);
            fab.setOnClickListener(this::onFabClicked);
            // When accessibility builds this button's node, the button's visibility is reset: GONE
            // while the dialpad is shown, VISIBLE otherwise.
            fab.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    if (isDialpadShown()) {
                        host.setVisibility(View.GONE);
                    } else {
                        host.setVisibility(View.VISIBLE);
                    }
                }
            });
            fab.setVisibility(View.GONE);
        }

        return fab;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void updateFabIcon(SpringFloatingOvalButton fab, int tabIndex) {
        // A value of 0 means the themed dialpad icon has not been resolved yet, so the attribute
        // is resolved only once.
        if (dialpadIconRes == 0) {
            dialpadIconRes = ThemeResolver.resolveAttr(R.attr.dialpad_icon, this.activity);
        }

        // Tab 0 gets the dialpad icon and "expand dial pad", tab 1 the add icon and "new contact";
        // other tabs leave the button unchanged.
        switch (tabIndex) {
            case 0:
                fab.setContentDescription(expandDialpadDesc);
                fab.setImageDrawable(activity.getDrawable(dialpadIconRes));
                break;
            case 1:
                fab.setContentDescription(newContactDesc);
                fab.setImageDrawable(activity.getDrawable(R.drawable.os_ic_add_no_press));
                break;
            default:
                break;
        }
    }

    /**
     * Makes the dialpad visible. When it is already shown, only its fromNewIntent flag is updated.
     */
    public final void showDialpadAnimated(boolean byAnimate, boolean fromNewIntent) {
        if (isDialpadShown()) {
            dialpadFragmentRef.get().setFromNewIntent(fromNewIntent);
            LogUtil.info("OldMainActivityPeer", "Dialpad is already visible.");
            return;
        }

        LogUtil.info("OldMainActivityPeer", "showDialpadByAnimate:" + byAnimate + " fromNewIntent" + fromNewIntent);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no usable instance, a new DialpadFragment is added to its container under
        // "dialpad_fragment_tag" with both flags set before the commit.
        if (dialpadFragmentRef == null || dialpadFragmentRef != null && dialpadFragmentRef.get() == null) {
            dialpadFragmentRef = new WeakReference<>(new DialpadFragment());
            dialpadFragmentRef.get().setFromNewIntent(fromNewIntent);
            dialpadFragmentRef.get().setAnimate(byAnimate);
            transaction.add(R.id.dialpad_fragment_container,
                    dialpadFragmentRef.get(), "dialpad_fragment_tag");
            transaction.commitAllowingStateLoss();
        } else {
            // An existing dialpad is shown only outside split mode; its view is made VISIBLE again
            // because onSplitInfoChange and flip mode can leave it GONE.
            if (!DebugFlags.isSplitMode(activity)) {
                if (dialpadFragmentRef.get() != null) {
                    if (dialpadFragmentRef.get().getView() != null) {
                        dialpadFragmentRef.get().getView().setVisibility(View.VISIBLE);
                    }
                    dialpadFragmentRef.get().setFromNewIntent(fromNewIntent);
                    dialpadFragmentRef.get().setAnimate(byAnimate);
                    // The slide-up animation plays only when animation is asked for; otherwise the
                    // show transaction alone makes the dialpad appear.
                    if (byAnimate) {
                        dialpadFragmentRef.get().playSlideUpAnimation();
                    }
                    transaction.show(dialpadFragmentRef.get());
                    transaction.commitAllowingStateLoss();
                }
                // "hide_empty_view" is posted only on this path, where an existing dialpad is
                // shown again.
                EventBus.getDefault().post("hide_empty_view");
            } else {
                // In split mode the request ends up hiding the dialpad instead.
                hideDialpad(false);
            }
        }
    }

    @Override
    public void onPresenterReady() {
    }

    @Override
    public int getCurrentTab() {
        return currentTab;
    }

    // 添加/显示Fragment
    public final void showFragment(@Nullable Fragment mNewFragment, String tag) {
        LogUtil.logMethod("MainBottomNavBarBottomNavTabListener.showFragment");
        // Everything happens in one transaction, so hiding the old tab and showing the new one
        // appear together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hide Others.
        boolean handled = hideOthersAndShow(transaction, mNewFragment, tag);

        // A fragment is added only when hideOthersAndShow did not show it, it is not added yet and
        // no fragment already uses the tag. This keeps a second fragment from being added under a
        // tag that is taken.
        if (!handled && mNewFragment != null && !mNewFragment.isAdded() && fragmentManager.findFragmentByTag(tag) == null) {
            LogUtil.info("MainBottomNavBarBottomNavTabListener.showFragment", "Not added yet: " + mNewFragment);
            transaction.add(R.id.fragment_container, mNewFragment, tag);
        }

        // When the activity cannot commit, the transaction is dropped. Otherwise it runs right
        // away, so tag lookups made next, for example by updateFab, already see the new fragment.
        if (activity.isSafeToCommitTransactions()) {
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Hides all five tab and set-default fragments, the target included, and then shows the target
     * if it is added under the same tag; the show comes later in the same transaction, so it takes
     * effect. The dialpad is not touched. Returns whether the target was shown.
     */
    @SuppressLint("RestrictedApi")
    public final boolean hideOthersAndShow(FragmentTransaction transaction,
                                           Fragment newFragment, String tag) {

        // isAdded reads each reference once, so a fragment that was never added is neither hidden
        // nor dereferenced after collection.
        if (isAdded(callLogFragmentRef)) {
            transaction.hide(callLogFragmentRef.get());
        }
        if (isAdded(contactsFragmentRef)) {
            transaction.hide(contactsFragmentRef.get());
        }
        if (isAdded(uLifeFragmentRef)) {
            transaction.hide(uLifeFragmentRef.get());
        }

        if (isAdded(setDefaultCallRef)) {
            transaction.hide(setDefaultCallRef.get());
        }

        if (isAdded(setDefaultContactRef)) {
            transaction.hide(setDefaultContactRef.get());
        }

        // Show newFragment.
        boolean found = false;

        // A fragment added under another tag, such as a call log added as "call_log" when
        // "NO_SHOW" is requested, is not shown and stays hidden.
        if (newFragment != null && newFragment.isAdded() &&
                TextUtils.equals(newFragment.getTag(), tag)) {
            transaction.show(newFragment);
            found = true;
        }
        return found;
    }

    /**
     * Switches tabs with meetAnim false; taps and intents arrive here.
     */
    public final void showTab(int index) {
        selectTab(index, false);
    }

    /**
     * Handles taps on the bottom bar.
     */
    public class TabSelectListener implements FootOperationBar.OnFootOptBarClickListener {

        public TabSelectListener() {

        }

        @Override
        public void onItemClick(int index) {
            // A tap on the current tab is ignored. currentTab is written before showTab, so code
            // that runs inside the switch reads the new tab; the placeholder then opens and
            // "update_dialpad_show" is posted.
            if (currentTab != index) {
                currentTab = index;
                showTab(index);
                openPlaceholderForTab(index);
                EventBus.getDefault().post("update_dialpad_show");
            }
        }

    }

    /**
     * Runs off the main thread through TaskExecutor and marks missed calls as read in the system
     * call log.
     */
    public static class CallLogMarkReadTask implements TaskExecutor.Worker<Void, Void> {
        public final Context appContext;

        public CallLogMarkReadTask(Context context) {
            appContext = new WeakReference<>(context).get();
        }

        @Nullable
        @Override
        public Void doInBackground(@Nullable Void input) throws Throwable {
            // Type 3 is CallLog.Calls.MISSED_TYPE, and a row counts as unread when is_read is 0 or
            // NULL, so only unread missed calls are updated.
            ContentValues values = new ContentValues(1);
            values.put("is_read", "1");
            try {
                appContext
                        .getContentResolver()
                        .update(
                                CallLog.Calls.CONTENT_URI,
                                values,
                                "(is_read = 0 OR is_read IS NULL) AND type = 3",
                                null);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from the provider is logged; the task still returns
                // null.
                LogUtil.error("OldMainActivityPeer", "calllog provider update command failed", e);
            }
            return null;
        }
    }

    /**
     * Posts a sticky "ulife_check_sub" event on every subscription change, so a subscriber that
     * registers later still receives the latest one.
     */
    public static class SubscriptionChangeListener extends
            SubscriptionManager.OnSubscriptionsChangedListener {

        public SubscriptionChangeListener() {
        }

        @Override
        public void onSubscriptionsChanged() {
            EventBus.getDefault().postSticky("ulife_check_sub");
        }
    }

    /**
     * One object implements the dialpad, search, call log and contacts callbacks, and getExtension
     * hands it out; each callback routes back into the outer peer.
     */
    public class MainActionListener implements
            DialpadFragment.DialpadListener,
            DialpadFragment.SearchListener,
            SearchListController.Listener,
            CallLogFragment.DialpadVisibility,
            ContactsFragment.SearchBarCallback,
            ContactSearchFragment.SearchTransitionListener {

        public final BottomNavPresenter bottomNavPresenter;

        /**
         * Only the presenter is stored; the context and activity arguments are not kept.
         */
        public MainActionListener(Context context, BottomNavPresenter presenter, MainActivity activity) {
            bottomNavPresenter = presenter;
        }

        @Override
        public void onSearchStart() {

        }

        @Override
        public void onSearchEnd() {

        }

        @Override
        public void onSearchExpanded(ViewGroup container) {
            // The search animation is bound to the first-page container and to the dialpad view,
            // which may be null when no dialpad is added.
            Fragment dialpadFragment = getDialpadFragment();
            View dialpadView = dialpadFragment != null ? dialpadFragment.getView() : null;
            SearchAnimManager.getInstance().bindFirstPageGroup(container, dialpadView);

            TransactionSafeActivity safeActivity = activity;
            if (safeActivity != null) {
                safeActivity.clearActivityStack(safeActivity);
            }
            // The search fragment replace is posted to the main looper so that it runs after this
            // callback returns; any exception is printed and ignored.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        FragmentTransactions.replace(fragmentManager, ContactSearchFragment.newInstance(), R.id.contact_search_fragment, "new_search_contact");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onSearchTransitionEnd() {
            bottomNavPresenter.closeSearch();
        }

        @Override
        public void onSearchQueryChanged(String query) {
            // Queries count only on the call log tab. There they update the view model's has-query
            // flag, the presenter (which also receives the default-dialer state) and the call
            // log's accessibility.
            if (currentTab == 0) {
                if (viewModel != null) {
                    viewModel.setHasSearchQuery(!TextUtils.isEmpty(query));
                }
                bottomNavPresenter.onQueryChanged(query, isDefaultDialer);
                CallLogFragment callLogFragment = getCallLogFragment();
                if (callLogFragment != null) {
                    callLogFragment.updateAccessibilityForQuery(query);
                }
            }
        }

        @Override
        public void onSearchDismissed() {
            // The "new_search_contact" fragment is looked up by tag and removed.
            FragmentTransactions.remove(
                    FragmentTransactions.findByTag(fragmentManager, "new_search_contact"));
            activity.clearActivityStack(activity);
        }

        @Override
        public void onSearchPrimaryAction() {
            bottomNavPresenter.openSearch();
        }

        @Override
        public void onSearchSecondaryAction() {
            bottomNavPresenter.closeSearch();
        }

        @Override
        public void onSearchTabSelected() {
            // currentTab is written after showTab here, while TabSelectListener writes it before.
            showTab(2);
            bottomNavBar.setItemSelectState(2);
            currentTab = 2;
        }

        @Override
        public void onDialpadClosed() {
            // Dialpad closes from these callbacks use the slide animation.
            hideDialpad(true);
        }

        @Override
        public void hide() {
            hideDialpad(true);
        }

        @Override
        public void show() {
            LogUtil.info("showDialpadByAnimate", "showDialpad");
            // A request from the call log to show the dialpad slides it up with animation.
            showDialpadAnimated(true, false);
        }

        @Override
        public void onSearchBarClicked() {

            if (activity != null) {
                activity.clearActivityStack(activity);
            }
            // Opens search the same way as onSearchExpanded, without binding the search animation.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        FragmentTransactions.replace(fragmentManager, ContactSearchFragment.newInstance(), R.id.contact_search_fragment, "new_search_contact");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onSearchListTouch() {
            LogUtil.info("OldMainActivityPeer", "onSearchListTouch:" + hasWindowFocus);
            // A touch on the search list closes the dialpad only while the window has focus.
            if (hasWindowFocus) {
                hideDialpad(true);
            }
        }
    }

}
