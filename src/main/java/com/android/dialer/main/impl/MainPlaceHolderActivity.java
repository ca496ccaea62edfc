/*
 * Placeholder screen for the secondary pane when the dialer runs embedded in split mode: it hosts
 * a DialpadFragment or a Lottie contacts empty page, chosen by a "show_type" extra or by
 * OldMainActivityPeer.currentTab. Numbers arrive as a sticky DialpadEvent and UI commands arrive
 * as EventBus string tags, both on the main thread. SIM changes refresh the dialpad, and the
 * activity finishes once the split ends. onCreate must run addDialpadFragment before
 * handleShowType, because dialpadContainer is only looked up there.
 */
package com.android.dialer.main.impl;

import unnamed.EmptyViewConfigs;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.window.embedding.SplitInfo;

import com.android.dialer.dialpadview.DialpadFragment;
import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;
import com.torsario.base.main.SimStateReceive;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.fullorlite.utils.LottieEmptyComponent;
import com.trans.phone.extuitls.util.IntentLauncher;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialpadEvent;
import unnamed.EmptyPageController;
import unnamed.EmptyPageListeners;
import unnamed.EmptyViewConfig;
import unnamed.EmptyViewHost;
import unnamed.DebugFlags;
import unnamed.AppInfo;
import unnamed.FragmentTransactions;
import unnamed.AppLogger;
import unnamed.SwitchableLogger;
import unnamed.OldMainActivityPeer;
import unnamed.ThemeResolver;

/**
 * 分屏模式下的占位页面：显示拨号盘或联系人空状态页。
 */
public class MainPlaceHolderActivity extends TransactionSafeActivity
        implements DialpadFragment.DialpadStateListener {
    /**
     * Current dialpad; addDialpadFragment replaces it in onCreate and again on each landscape or
     * portrait configuration change while embedded.
     */
    public DialpadFragment dialpadFragment;
    /**
     * Last emptiness reported through the EmptyPageController callback. It starts true, so the
     * contacts side shows the empty page until told otherwise; hideDialpadContainer reads it.
     */
    public boolean contactEmpty = true;
    /**
     * Set by addDialpadFragment; every visibility toggle below relies on it having run first.
     */
    public View dialpadContainer;

    public LottieEmptyComponent emptyComponent;

    /**
     * Kept so onDestroy can remove the same listener instance it added.
     */
    public SimStateReceive.SimStateListener simStateListener;

    /**
     * Starts a new placeholder only when the caller is embedded and the stack is non-empty, and
     * only if the first MainPlaceHolderActivity found on the stack has its view attached. The
     * extra then reaches handleShowType through onCreate or onNewIntent.
     */
    public static void startPlaceHolderActivity(Activity activity, int showType) {
        //判断一下是否需要分屏
        if (!DebugFlags.isActivityEmbedded(activity)) {
            return;
        }
        //判断一下activity stack是否有activiy
        if (BaseApplication.activityStack.isEmpty()) {
            return;
        }
        //当开启分屏模式的时候
        SwitchableLogger.error("MainPlaceHolderActivity", "ActivityTaskManager: START start ");
        for (Activity stackedActivity : BaseApplication.activityStack) {
            if (!(stackedActivity instanceof MainPlaceHolderActivity)) {
                continue;
            }
            if (((MainPlaceHolderActivity) stackedActivity).isViewAttached()) {
                Intent intent = new Intent(activity, MainPlaceHolderActivity.class);
                //标记实在第几个tab上弹出这个页面的。
                intent.putExtra("show_type", showType);
                SwitchableLogger.error("MainPlaceHolderActivity", "ActivityTaskManager: START start " + stackedActivity);
                IntentLauncher.startActivity(intent);
            }
            // Stops at the first placeholder whether or not it was attached, so later instances
            // are never checked and nothing starts when none is attached.
            break;
        }

    }

    @Override
    public boolean needSplitListener() {
        return true;
    }

    //拨号盘可见且有输入时清空输入，返回是否已处理
    public boolean clearDialpadInput() {
        if (dialpadContainer.getVisibility() == View.VISIBLE) {
            DialpadFragment fragment = dialpadFragment;
            if (fragment != null && !TextUtils.isEmpty(fragment.getInputText())) {
                dialpadFragment.getInputView().getText().clear();
                return true;
            }
        }
        return false;
    }

    //将传入的号码设置到拨号盘输入框中。
    public final void setDialpadText(final String dialpadText) {
        if (dialpadContainer != null && dialpadFragment != null && !TextUtils.isEmpty(dialpadText)) {
            dialpadContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(dialpadText)) {
                        EditText dialpadTextEdtLand = dialpadFragment.getInputView();

                        if (dialpadTextEdtLand != null) {
                            AppLogger.e("dialpadTextChange", "dialpadText four = " + dialpadText);
                            dialpadTextEdtLand.setText(dialpadText);
                            // Moves the caret to the end only if setText left it at 0, so setting
                            // "12345" puts the cursor at 5 for further typing.
                            if (!TextUtils.isEmpty(dialpadText) && dialpadTextEdtLand.getSelectionStart() == 0) {
                                dialpadTextEdtLand.setSelection(dialpadTextEdtLand.getText().toString().length());
                            }
                        }

                        // Reveals the dialpad only while the main side is on tab 0; otherwise the
                        // text is set but the current view stays.
                        if (OldMainActivityPeer.currentTab == 0) {
                            revealDialpad();
                        }
                    }
                }
            });
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the window's input field interact with the input
            // method again, which handleShowType disables for the contacts view.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    @Override
    public void onDialpadShown() {

    }

    @Override
    public void onDialpadHidden() {

    }

    @Override
    public void onCallButtonClicked() {

    }

    @Override
    public void onNumberChanged(String number) {

    }

    @Override
    public void onDialpadCleared() {

    }

    /**
     * Removes any previous fragment, then replaces the container's content with a fresh animated
     * one. commitAllowingStateLoss lets this also run from onConfigurationChanged after state may
     * have been saved.
     */
    public final void addDialpadFragment() {
        if (dialpadFragment != null) {
            FragmentTransactions.remove(dialpadFragment);
        }
        dialpadFragment = new DialpadFragment();
        dialpadFragment.setAnimate(true);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.dialpad_fragment_container, dialpadFragment)
                .commitAllowingStateLoss();
        dialpadContainer = findViewById(R.id.dialpad_fragment_container);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-reads the embedding state, because a configuration change can move the activity in or
        // out of a split.
        isActivityEmbedded = DebugFlags.isActivityEmbedded(this);
        if (isActivityEmbedded) {
            int orientation = newConfig.orientation;
            // Only landscape or portrait rebuilds the dialpad; an undefined orientation keeps the
            // existing fragment.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
                addDialpadFragment();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwitchableLogger.error("MainPlaceHolderActivity", "onCreate: ");
        setContentView(R.layout.activity_main_place_holder);
        addDialpadFragment();
        //用户处理contacts页面数据是否为null的情况。
        EmptyViewConfig emptyConfig = null;
        // The empty-page configuration depends on the OS theme type. Its message then depends on
        // the language: English gets contact_empty_select_tips, and every other language gets
        // unselect.
        if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
            emptyConfig = EmptyViewConfigs.get("contactEmptyConfig_xos");
        } else {
            emptyConfig = EmptyViewConfigs.get("contactEmptyConfig_hios");
        }
        if ("en".equals(Locale.getDefault().getLanguage())) {
            emptyConfig.setMessage(getString(R.string.contact_empty_select_tips));
        } else {
            emptyConfig.setMessage(getString(R.string.unselect));
        }
        // The component binds to views in the decor view. Adding it as a lifecycle observer lets
        // it follow this activity's lifecycle.
        emptyComponent = new LottieEmptyComponent(emptyConfig,
                new EmptyViewHost(getWindow().getDecorView(), R.id.empty_contact_view_stub,
                        R.id.lottie_day, R.id.lottie_night, R.id.empty_list_view_message));
        //注解LifecycleOwner.getLifecycle().注册回调
        getLifecycle().addObserver(emptyComponent);
        // Applies the launch intent's show type; later intents go through onNewIntent.
        handleShowType(this.getIntent());
        //注册监听事件~~~~~~~~~~~~~~~~~~~~~~~~~
        EventBus.getDefault().register(this);
        //注册监听事件~~~~~~~~~~~~~~~~~~~~~~~~~
        SimStateReceive.addSubListener(simStateListener = new SimStateReceive.SimStateListener() {
            @Override
            public void onSimStatusChanged(int state) {
                if (dialpadFragment != null) {
                    dialpadFragment.refreshSimState();
                }
            }
        });
        // Runs only on a fresh start, not on recreation from saved state, and is posted so it runs
        // after the current frame.
        if (savedInstanceState == null) {
            dialpadContainer.post(() -> clearActivityStack(this));
        }
        // Effectively final copy so the anonymous callback can capture it.
        EmptyViewConfig finalEmptyConfig = emptyConfig;
        EmptyPageController.register(new EmptyPageListeners.Callback() {
            @Override
            public void onEmptyChanged(Boolean empty) {
                contactEmpty = empty;
            }

            // A non-empty text replaces the message, and an empty one restores the language
            // default. Calling show with the current showing state redraws without changing
            // visibility.
            @Override
            public void onTextChanged(final String text) {
                if (!TextUtils.isEmpty(text)) {
                    finalEmptyConfig.setMessage(text);
                } else {
                    if ("en".equals(Locale.getDefault().getLanguage())) {
                        finalEmptyConfig.setMessage(getString(R.string.contact_empty_select_tips));
                    } else {
                        finalEmptyConfig.setMessage(getString(R.string.unselect));
                    }
                }
                emptyComponent.show(emptyComponent.isShowing());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SwitchableLogger.error("MainPlaceHolderActivity", "onDestroy: ");
        // Undoes each registration made in onCreate: empty-page callback, SIM listener, EventBus
        // and lifecycle observer.
        EmptyPageController.unregister();
        SimStateReceive.removeSubListener(simStateListener);
        EventBus.getDefault().unregister(this);
        if (emptyComponent != null) {
            getLifecycle().removeObserver(emptyComponent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SwitchableLogger.error("MainPlaceHolderActivity", "onNewIntent: ");
        handleShowType(intent);
    }

    @Override
    public void onResume() {
        SwitchableLogger.error("MainPlaceHolderActivity", "onResume: ");
        super.onResume();
        AppLogger.e("onWindowFocusChanged", "MainPlaceHolderActivity = onResume ");
    }

    /**
     * With the extra present its value is used, defaulting to 0. Without it, tab 0 maps to 0 and
     * any other tab maps to 1. Only 1 selects the contacts view; 0, 2 or any other value shows the
     * dialpad.
     */
    public final void handleShowType(Intent intent) {
        int showType = -1;
        if (intent.hasExtra("show_type")) {
            showType = intent.getIntExtra("show_type", 0);
        } else {
            showType = OldMainActivityPeer.currentTab == 0 ? 0 : 1;
        }
        if (showType == 1) {
            //联系人页：隐藏拨号盘
            hideDialpadContainer();
            // Sets FLAG_ALT_FOCUSABLE_IM while the contacts side is shown, changing how this
            // window interacts with the input method; the dialpad branch clears it again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } else {
            //拨号页：显示拨号盘
            revealDialpad();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public final void hideDialpadContainer() {
        dialpadContainer.setVisibility(View.GONE);
        setEmptyPageVisible(contactEmpty);
    }

    public final void revealDialpad() {
        setEmptyPageVisible(false);
        dialpadContainer.setVisibility(View.VISIBLE);
    }

    public final void setEmptyPageVisible(boolean visible) {
        emptyComponent.show(visible);
    }

    /**
     * Sticky delivery hands over a number posted before onCreate registered. Removing it
     * afterwards stops later registrations from receiving the same number again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dialpadEventBus(DialpadEvent event) {
        String readbleNumber = event.getNumber();
        //印度地区以91开头且超过10位数字的号码补上+号
        if (!AppInfo.isNotIndia
                && !TextUtils.isEmpty(readbleNumber)
                && readbleNumber.startsWith("91")
                && readbleNumber.replaceAll("[^0-9]", "").length() > 10) {
            readbleNumber = "+" + readbleNumber;
        }
        setDialpadText(readbleNumber);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Two independent tag checks: the first chain handles dialpad slide commands, and the second
     * handles empty-page commands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String tag) {
        AppLogger.e("MainPlaceHolderActivity", "eventTag:" + tag);
        if (TextUtils.equals(tag, "hide_dialpad")) {
            dialpadFragment.setAnimate(true);
            dialpadFragment.slideDown(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (TextUtils.equals(tag, "show_dialpad")) {
            // show_dialpad acts only while the main side is on tab 0, undoing the contacts-view
            // state before sliding up.
            if (OldMainActivityPeer.currentTab == 0) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                setEmptyPageVisible(false);
                dialpadContainer.setVisibility(View.VISIBLE);
                dialpadFragment.setAnimate(true);
                dialpadFragment.playSlideUpAnimation();
            }
        }

        // The page is hidden only when it is marked empty and the contacts tab is current. The
        // controller is notified in every case.
        if (TextUtils.equals(tag, "not_show_empty_page")) {
            if (contactEmpty) {
                if (OldMainActivityPeer.currentTab == 1) {
                    setEmptyPageVisible(false);
                }
            }
            EmptyPageController.notifyEmptyChanged(false);
        } else if (TextUtils.equals(tag, "show_empty_page")) {
            if (!contactEmpty) {
                if (OldMainActivityPeer.currentTab == 1) {
                    setEmptyPageVisible(true);
                }
            }
            EmptyPageController.notifyEmptyChanged(true);
        } else if (TextUtils.equals(tag, "show_search_empty_page")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialpadContainer.setVisibility(View.GONE);
            setEmptyPageVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is forwarded to the top activity of the primary pane when there is one, so the
        // split behaves as a single screen.
        Activity contactsActivity = getPrimaryTopActivity();
        if (contactsActivity != null) {
            contactsActivity.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSplitInfoChange(boolean isDivider, List<SplitInfo> splits) {
        super.onSplitInfoChange(isDivider, splits);
        // When no divider remains the split has ended, and this placeholder closes itself.
        if (!isDivider) {//关闭非分屏模式
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppLogger.e("onWindowFocusChanged", "MainPlaceHolderActivity = hasFocus  =" + hasFocus);
    }
}
