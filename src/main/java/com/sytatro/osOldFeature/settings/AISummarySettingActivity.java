/*
 * Settings screen for AI call summaries: a switch row stores the on/off choice through AppInfo, a
 * language row opens an external picker by deep link and takes the answer as an activity result or
 * a broadcast, and two rows open policy links. A consent dialog appears on first layout and when
 * the switch turns on while the MmkvStore value Summary_GDPR is still 1, its default; accepting
 * writes 0. onResume, a settings ContentObserver and EventBus tags disable the switch and language
 * row during calls or ultra power saving. Whether the dialog is open survives recreation, and the
 * dialog is reshown on restore.
 */
package com.sytatro.osOldFeature.settings;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.android.contacts.util.ThemeUtils;
import com.torsario.base.BaseApplication;
import com.syteno.baselib.utils.LogUtils;
import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.sytatro.widget.DialerOSListItemView;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.transsion_gdpr.GdprDialogConfig;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.SwitchableLogger;
import unnamed.MmkvStore;
import unnamed.PrivacyDialogCallback;
import unnamed.ToolbarStyler;

public class AISummarySettingActivity extends TransactionSafeActivity {
    private static final String TAG = "AISummarySettingActivity";
    public DialerOSListItemView mFunctionSwitch;
    public DialerOSListItemView mLanguageItem;
    public Toolbar mToolbar;
    public LottieAnimationView lottieAnimationView;
    public DialerOSListItemView mPrivacyPolicy;
    public DialerOSListItemView mUserAgreement;
    /**
     * Set once the automatic first-layout dialog has been shown; saved and restored so a recreated
     * screen does not auto-show it a second time.
     */
    public boolean hasGDPRDialogShowed = false;
    /**
     * True from showGDPRDialog until either dialog button is pressed; it decides whether
     * onRestoreInstanceState reshows the dialog and whether onDestroy forces the stored switch
     * state off.
     */
    public boolean isShowGDPRDialog = false;
    /**
     * Bundle key under which isShowGDPRDialog is saved and restored.
     */
    public final String getGdprStateKey = "key_show_gdpr_state";
    /**
     * MmkvStore key for the switch state written by the dialog buttons and onDestroy, and read by
     * initView for the initial check.
     */
    public final String getSummarySwitchStateKey = "key_summary_switch_state";
    public InCallObserver mInCallObserver;
    public BroadcastReceiver mReceiver;
    /**
     * Broadcast action registered in onCreate; the picker can report a choice this way as well as
     * through onActivityResult.
     */
    public String mSelectLanguageAction = "com.transsion.aicore.main.action.LANGUAGE_SELECTED";

    public AISummarySettingActivity() {
        // The observer's Handler takes the looper of the constructing thread; activities are
        // constructed on the main thread, so onChange runs there and may touch views.
        mInCallObserver = new InCallObserver(new Handler(Looper.myLooper()));
        mReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    // A missing or empty extra becomes "", and new Locale("").getDisplayName() is
                    // then also empty, so both the stored code and the stored name end up empty.
                    String language = TextUtils.isEmpty(intent.getStringExtra("selected_language")) ? "" : intent.getStringExtra("selected_language");
                    LogUtils.i("selectLanguageReceive", language);
                    // The display name is rendered in the device's default locale, e.g. code "fr"
                    // is stored as "French" under an English locale; refreshSwitchState then shows
                    // it on the language row.
                    AppInfo.setAiSummaryLanguage(BaseApplication.instance, new Locale(language).getDisplayName());
                    AppInfo.setAiSummaryLanguageCode(BaseApplication.instance, language);
                    Analytics.sendPairMessage("seting_summary_language_exposure", Pair.create("language", language));
                    AISummarySettingActivity.this.refreshSwitchState();
                }

            }
        };
    }

    /**
     * Row tap handler: it inverts the switch itself, e.g. switch off, tap, true is stored,
     * refreshSwitchState re-checks the switch from AppInfo, and the consent dialog follows if
     * Summary_GDPR is still 1.
     */
    private void onFunctionSwitchClick(View view) {
        // Returning before any write leaves the summary setting unchanged while ultra power saving
        // is on; the row can still receive taps in that mode because setFunctionSwitchEnabled does
        // not change the row's enabled state then.
        if (AppInfo.isSuperPowerSavingModeOn(this)) {
            Toast.makeText(this, R.string.disable_ultra_power_saving, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.mFunctionSwitch.getSwitch() != null) {
            AppInfo.setAiSummaryCall(BaseApplication.instance,
                    !this.mFunctionSwitch.getSwitch().isChecked());
            // The event value is computed before refreshSwitchState, so negating the old checked
            // state reports the new state just stored.
            Analytics.sendEvent(AppInfo.baseEventId, "seting_summary_switch_statu",
                    Pair.create("type",
                            String.valueOf(!this.mFunctionSwitch.getSwitch().isChecked())));
            refreshSwitchState();
            boolean shouldShowGDPRDialog = 1 == MmkvStore.getInstance().getInt("Summary_GDPR", 1);
            AppLogger.info(TAG, "mFunctionSwitch onClick showGDPRDialog. shouldShowGdprDialog "
                    + shouldShowGDPRDialog + " isChecked " + mFunctionSwitch.getSwitch().isChecked());
            // Read after refreshSwitchState, so it tests the state actually applied rather than
            // the requested one.
            if (this.mFunctionSwitch.getSwitch().isChecked() && shouldShowGDPRDialog) {
                showGDPRDialog();
            }
        }
    }

    private void onUserAgreementClick(View view) {
        openUrl(R.string.call_assistant_user_protocol_link);
    }

    /**
     * The X theme selects a separate layout; both layouts must provide the ids that onCreate and
     * initView dereference without null checks.
     */
    public final int getLayoutRes() {
        if (ThemeUtils.isXTheme()) {
            return R.layout.activity_ai_summary_setting_xos;
        } else {
            return R.layout.activity_ai_summary_setting;
        }
    }

    /**
     * Dims and enables only the language row: when disabled its title drops to 25% opacity and its
     * subtitle and right image to 35%, and enabled restores full opacity; without the language row
     * nothing happens.
     */
    public final void setPrivacyItemEnabled(boolean enable) {
        if (this.mLanguageItem == null) {
            return;
        }
        setViewAlpha(this.mLanguageItem.getViewTitle(), enable ? 1.0F : 0.25F);
        setViewAlpha(this.mLanguageItem.getViewDescribeTitle(), enable ? 1.0F : 0.35F);
        setViewAlpha(this.mLanguageItem.getRightImageView(), enable ? 1.0F : 0.35F);
        this.mLanguageItem.setEnabled(enable);
    }

    public final void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * The switch widget always follows enable, but the row itself is updated only when ultra power
     * saving is off, and only the title is dimmed, to 25%.
     */
    public final void setFunctionSwitchEnabled(boolean enable) {
        if (this.mFunctionSwitch == null) {
            return;
        }
        if (this.mFunctionSwitch.getSwitch() != null) {
            this.mFunctionSwitch.getSwitch().setEnabled(enable);
        }
        if (!AppInfo.isSuperPowerSavingModeOn(BaseApplication.instance)) {
            this.mFunctionSwitch.setEnabled(enable);
        }
        setViewAlpha(this.mFunctionSwitch.getViewTitle(), enable ? 1.0F : 0.25F);
    }

    /**
     * isShowGDPRDialog is set before building the dialog and stays true until a button callback
     * clears it; GdprDialogConfig.dismiss() is called before the new callback is set and the
     * dialog shown.
     */
    public final void showGDPRDialog() {
        AppLogger.info(TAG, " showGDPRDialog start. isShowGDPRDialog " + isShowGDPRDialog);
        isShowGDPRDialog = true;
        GdprDialogConfig.TextConfig textConfig = new GdprDialogConfig.TextConfig();
        textConfig.setTitle( getString(R.string.summary_history_content));
        textConfig.setMessage( getString(R.string.call_assistant_dialog_agree));
        String privacy = getString(R.string.aegis_setting_privacy_policy);
        String userAgreementPolicy = getString(R.string.aegis_setting_user_agreement);
        // The click-text resource is a format string taking the privacy and user agreement labels
        // as its two arguments, in that order.
        String popPrivacyText = String.format(getString(R.string.call_assistant_dialog_click), privacy, userAgreementPolicy);
        String tvPositive = getString(R.string.notification_action_accept);
        String negativeButton = getString(R.string.cancel);
        textConfig.setPrivacyText(privacy);
        textConfig.setUserAgreementText(userAgreementPolicy);
        textConfig.setClickText(popPrivacyText);
        textConfig.setPositiveText(tvPositive);
        textConfig.setNegativeText(negativeButton);
        GdprDialogConfig.dismiss();
        GdprDialogCallback callback = new GdprDialogCallback();
        callback.setNetworkLink();
        callback.setPrivacyLinkRes(R.string.call_assistant_privacy_policy_link);
        callback.setUserAgreementLinkRes(R.string.call_assistant_user_protocol_link);
        GdprDialogConfig.setCallback(callback);
        // Uses the framework FragmentManager from getFragmentManager(), not the support one.
        GdprDialogConfig.show(this.getFragmentManager(), textConfig);
    }

    /**
     * Takes a string resource id holding the URL; any failure to start the VIEW intent, such as no
     * app handling the link, is logged and swallowed.
     */
    public final void openUrl(int url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(getString(url)));
            this.startActivity(intent);
        } catch (Exception e) {
            AppLogger.error(TAG, "startGDPRActivity Exception is " + e);
        }

    }

    /**
     * Launches the language manager by its deep link, passing this package name and the stored
     * code; request code 100 is what onActivityResult matches, and initView's click listener
     * catches launch failures.
     */
    public void openLanguagePicker() {
        String languageCode = AppInfo.getAiSummaryLanguageCode(BaseApplication.instance);
        String path = "tran://ai.core.main/language/manager";
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //current app package name
        intent.putExtra("package_name", "com.sh.smart.caller");
        //which language is currently selected
        intent.putExtra("current_language", languageCode);
        startActivityForResult(intent, 100);
    }

    /**
     * Applies stored state in a fixed order: switch checked only if the summary is on and ultra
     * power saving is off, language row enabled and dimmed to match the switch, then its subtitle
     * set to the stored language name. Missing views are skipped, and with no switch the language
     * row is disabled.
     */
    public final void refreshSwitchState() {

        if (mFunctionSwitch != null) {
            if (mFunctionSwitch.getSwitch() != null) {
                mFunctionSwitch.getSwitch().setChecked(AppInfo.isAiSummaryCall(BaseApplication.instance) && !AppInfo.isSuperPowerSavingModeOn(this));
            }
        }

        if (mLanguageItem != null) {
            if (mFunctionSwitch != null && mFunctionSwitch.getSwitch() != null) {
                mLanguageItem.setEnabled(mFunctionSwitch.getSwitch().isChecked());
            }
        }

        setPrivacyItemEnabled((mFunctionSwitch == null || mFunctionSwitch.getSwitch() == null) ? false : mFunctionSwitch.getSwitch().isChecked());

        if (mLanguageItem != null && mLanguageItem.getViewDescribeTitle() != null) {
            mLanguageItem.getViewDescribeTitle().setText(AppInfo.getAiSummaryLanguageName(BaseApplication.instance));
        }
    }

    /**
     * EventBus delivers plain String tags on the main thread; "enable_summary_setting_page"
     * re-enables the rows unless ultra power saving is on, "disable_summary_setting_page" disables
     * them, and any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String tag) {
        AppLogger.info(TAG, "[AISummarySettingActivity] getEventBus: eventTag == " + tag);
        if (TextUtils.equals("enable_summary_setting_page", tag)) {
            boolean isSuperPowerSave = AppInfo.isSuperPowerSavingModeOn(this);
            setFunctionSwitchEnabled(!isSuperPowerSave);
            setPrivacyItemEnabled(!isSuperPowerSave);
        } else if (TextUtils.equals("disable_summary_setting_page", tag)) {
            setFunctionSwitchEnabled(false);
            setPrivacyItemEnabled(false);
        }
    }

    public final void initView() {
        mFunctionSwitch = findViewById(R.id.summary_function_switch);
        mLanguageItem = findViewById(R.id.my_language);

        // The name is recomputed from the stored code on every view build, so it follows the
        // current device locale.
        String languageCode = AppInfo.getAiSummaryLanguageCode(BaseApplication.instance);
        String languageName = new Locale(languageCode).getDisplayName();
        AppInfo.setAiSummaryLanguage(BaseApplication.instance, languageName);

        mFunctionSwitch.setOnClickListener(v -> onFunctionSwitchClick(v));

        if (mFunctionSwitch.getSwitch() != null) {
            // Starts from the state persisted by the consent dialog; onResume then calls
            // refreshSwitchState, which overrides it with the AppInfo value.
            mFunctionSwitch.getSwitch().setChecked(MmkvStore.getInstance().getBoolean(getSummarySwitchStateKey));
            // Unlike the row tap, this reads isChecked as the new state, since a compound button
            // toggles itself before calling its click listener.
            mFunctionSwitch.getSwitch().setOnClickListener(v -> {
                boolean isChecked = mFunctionSwitch.getSwitch().isChecked();
                AppInfo.setAiSummaryCall(BaseApplication.instance, isChecked);
                refreshSwitchState();
                boolean shouldShowGDPRDialog = 1 == MmkvStore.getInstance().getInt("Summary_GDPR", 1);
                AppLogger.info(TAG, "mFunctionSwitch getSwitch onClick showGDPRDialog. shouldShowGdprDialog " + shouldShowGDPRDialog + " isChecked " + isChecked);
                if (isChecked && shouldShowGDPRDialog) {
                    showGDPRDialog();
                }
            });
        } else {
            AppLogger.error(TAG, "initView: mFunctionSwitch is null!");
        }

        mLanguageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openLanguagePicker();
                } catch (Exception e) {
                    AppLogger.error(TAG, "startLanguageActivity error");
                    e.printStackTrace();
                }
            }
        });
        // The guide animation is optional in the layout; setGuideAnim runs only when the view
        // exists.
        lottieAnimationView = findViewById(R.id.lottie_view);
        if (lottieAnimationView != null) {
            setGuideAnim();
        }


        mPrivacyPolicy = findViewById(R.id.call_assistant_privacy_policy);
        mPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(R.string.call_assistant_privacy_policy_link);
            }
        });
        mUserAgreement = findViewById(R.id.call_assistant_user_agreement);
        mUserAgreement.setOnClickListener(v -> onUserAgreementClick(v));
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, @Nullable Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);
        // Only the picker's result for request 100 with RESULT_OK is handled; the code is
        // converted to a display name exactly as the broadcast receiver does.
        if (resCode == Activity.RESULT_OK && reqCode == 100) {
            String languageCode = intent.getStringExtra("selected_language");
            String languageName = new Locale(languageCode).getDisplayName();
            AppInfo.setAiSummaryLanguage(BaseApplication.instance, languageName);
            AppInfo.setAiSummaryLanguageCode(BaseApplication.instance, languageCode);
            Analytics.sendPairMessage("seting_summary_language_exposure", Pair.create("language", languageCode));
            refreshSwitchState();
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getLayoutRes());
        mToolbar = findViewById(R.id.base_toolbar);
        TextView titleView = findViewById(R.id.tv_setting_title);
        titleView.setText(R.string.summary_history_content);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(mToolbar);

        IntentFilter filter = new IntentFilter();
        filter.addAction(mSelectLanguageAction);
        // Registered before initView and unregistered in onDestroy; RECEIVER_EXPORTED lets another
        // app deliver the language broadcast.
        this.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        initView();
        // Watches the dialer's calling flag in Settings.System, including descendant URIs, so
        // InCallObserver can toggle the rows while the screen is open.
        this.getContentResolver().registerContentObserver(Settings.System.getUriFor("tran_os_dialer_is_calling"), true, mInCallObserver);
        OverScrollDecorHelper.setUpOverScroll((ScrollView) findViewById(tech.palm.cloudsdk.R.id.scrollView));
        // Registration requires the @Subscribe method getEventBus; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Read once here and captured by the layout listener, so a change made before the first
        // layout does not affect the automatic show.
        boolean shouldShowGDPRDialog = 1 == MmkvStore.getInstance().getInt("Summary_GDPR", 1);
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            // Waits for the first layout pass; onRestoreInstanceState has run by then, so a
            // restored hasGDPRDialogShowed suppresses a second automatic show after recreation.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    SwitchableLogger.error(TAG, "onGlobalLayout: excute.");
                    // Removed on its first call so the check runs once per instance.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //是否展示过
                    AppLogger.info(TAG, " onCreate showGDPRDialog hasGDPRDialogShowed " + hasGDPRDialogShowed + " shouldShow " + shouldShowGDPRDialog);
                    if (!hasGDPRDialogShowed && shouldShowGDPRDialog) {
                        // The dialog is posted 10 ms later on the main looper instead of being
                        // shown inside the layout callback.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            showGDPRDialog();
                            hasGDPRDialogShowed = true;
                        }, 10);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        this.getContentResolver().unregisterContentObserver(mInCallObserver);
        GdprDialogConfig.dismiss();
        AppLogger.info(TAG, " onDestroy showGDPRDialog isShowGDPRDialog " + isShowGDPRDialog);
        // Destroying while the dialog is open, with neither button pressed, persists the switch
        // state as off; after recreation onRestoreInstanceState shows the dialog again.
        if (isShowGDPRDialog) {
            MmkvStore.getInstance().putBoolean(getSummarySwitchStateKey, false);
        }

    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Both flags default to false when the bundle lacks them.
        hasGDPRDialogShowed = savedInstanceState.getBoolean("key_gdpr_dialog_showed", false);
        isShowGDPRDialog = savedInstanceState.getBoolean(getGdprStateKey, false);
        AppLogger.info(TAG, " onRestoreInstanceState showGDPRDialog isShowGDPRDialog " + isShowGDPRDialog);
        if (isShowGDPRDialog) {
            showGDPRDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh runs first because it re-enables the language row from the switch state; the
        // disabling below must follow it for the rows to stay disabled during a call, ultra power
        // saving or child mode.
        refreshSwitchState();
        if (AppInfo.isCalling() || AppInfo.isSuperPowerSavingModeOn(BaseApplication.instance) || AppInfo.isChildModeOpen()) {
            if (mFunctionSwitch != null
                    && mFunctionSwitch.getSwitch() != null
                    && mFunctionSwitch.getSwitch().isEnabled()) {
                setFunctionSwitchEnabled(false);
            }
            if (mLanguageItem != null && mLanguageItem.isEnabled()) {
                setPrivacyItemEnabled(false);
            }

        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(getGdprStateKey, isShowGDPRDialog);
        outState.putBoolean("key_gdpr_dialog_showed", hasGDPRDialogShowed);
    }

    /**
     * Reacts to changes of the calling flag: disables both rows while a call is active or ultra
     * power saving is on, otherwise enables both, whatever the switch state.
     */
    public class InCallObserver extends ContentObserver {
        public InCallObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            super.onChange(selfChange, uri);
            try {
                if (AppInfo.isCalling() || AppInfo.isSuperPowerSavingModeOn(BaseApplication.instance)) {
                    setFunctionSwitchEnabled(false);
                    setPrivacyItemEnabled(false);
                } else {
                    setFunctionSwitchEnabled(true);
                    setPrivacyItemEnabled(true);
                }
            } catch (Exception e) {
                AppLogger.error(TAG, "isInCallingObserver error");
                e.printStackTrace();
            }
        }
    }

    /**
     * The theme picks one of two JSON files; their images are loaded from the call_summary asset
     * folder.
     */
    public final void setGuideAnim() {
        String resPath = ThemeUtils.isXTheme() ? "call_summary/call_summary_settings_x.json" : "call_summary/call_summary_settings_h.json";
        lottieAnimationView.setImageAssetsFolder("call_summary");
        lottieAnimationView.setAnimation(resPath);
        lottieAnimationView.playAnimation();
    }

    /**
     * Consent dialog button handlers; both dismiss the dialog, clear isShowGDPRDialog and persist
     * the switch state under key_summary_switch_state.
     */
    public class GdprDialogCallback extends PrivacyDialogCallback {

        public GdprDialogCallback() {
        }

        @Override
        public void onNegativeCallback(Activity activity) {
            AppInfo.setAiSummaryCall(BaseApplication.instance, false);
            // Reports the negation of the switch as it is before refreshSwitchState updates it.
            Analytics.sendEvent(AppInfo.baseEventId, "seting_summary_switch_statu",
                    Pair.create("type",
                            String.valueOf(!mFunctionSwitch.getSwitch().isChecked())));
            refreshSwitchState();
            GdprDialogConfig.dismiss();
            isShowGDPRDialog = false;
            AppLogger.info(TAG, " onNegativeCallback showGDPRDialog saveMMKVData false. ");
            MmkvStore.getInstance().putBoolean(getSummarySwitchStateKey, false);
        }

        @Override
        public void onPositiveCallback(Activity activity) {
            MmkvStore.getInstance().putInt("Summary_GDPR", 0);
            AppInfo.setAiSummaryCall(BaseApplication.instance, true);
            refreshSwitchState();
            GdprDialogConfig.dismiss();
            isShowGDPRDialog = false;
            AppLogger.info(TAG, " onPositiveCallback showGDPRDialog saveMMKVData true.");
            MmkvStore.getInstance().putBoolean(getSummarySwitchStateKey, true);

        }
    }


}
