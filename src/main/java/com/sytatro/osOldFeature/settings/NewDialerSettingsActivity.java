/*
 * Builds and runs the dialer's settings screen. The activity sets up the toolbar and hosts one
 * preference fragment, and the fragment builds its rows in code, adding each one only when its
 * feature, package, device type or user allows it. Switch rows are kept in sync two ways: onResume
 * pulls current system values into them, and a shared-preference listener pushes the user's
 * toggles back out through AppInfo or Settings.System, with static flags holding the last value
 * written. The order of the add calls fixes the divider positions that updateItemCorners uses to
 * round each group's first and last rows. SIM, call-state and window-focus callbacks later refresh
 * single rows, and the AI report row drives a choice dialog that can run a timed progress dialog
 * before reopening itself.
 */
package com.sytatro.osOldFeature.settings;

import unnamed.ThemeResolver;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.SplitInfo;

import com.android.dialer.binary.common.DialerApplication;
import com.android.dialer.main.impl.MainActivity;
import com.android.incallui.InCallPresenter;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvavo.platform.PlatformSelector;
import com.syteno.baselib.utils.Executors;
import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;
import com.torsario.base.main.BaseFlipBackService;
import com.torsario.base.main.SimStateReceive;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.preference.TwoLineBadgePreference;
import com.torsario.base.widget.preference.TwoLineClickableSingleSwitchPreference;
import com.torsario.base.widget.preference.TwoLineClickableSwitchPreference;
import com.torsario.base.widget.preference.TwoLinePreference;
import com.torsario.base.widget.preference.TwoLineSwitchPreference;
import com.sytatro.OSV8.OS8_6.setting.OS15StatePreference;
import com.trans.phone.extuitls.util.PermissionUtils;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.livecaption.models.ModelManager;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.dialog.ProgressDialogBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.IntentFactory;
import unnamed.AegisSettings;
import unnamed.BoomColorHelper;
import unnamed.AppLogger;
import com.syteno.baselib.utils.ToastUtil;
import unnamed.AppContextHolder;
import unnamed.CallIntentStarter;
import unnamed.PopTipUtils;
import unnamed.MmkvStore;
import unnamed.ToolbarStyler;
import unnamed.ClickGuard;
import unnamed.AutoRecordNumberStore;
import unnamed.DebugFlags;
import unnamed.RomInfo;
import unnamed.VoicePrintManager;
import unnamed.SimStateHandler;
import unnamed.DefaultDialerUtils;
import unnamed.ActivityHelper;
import unnamed.UnfoldRelayLauncher;
import unnamed.AiReportTts;
import unnamed.Analytics;
import unnamed.PackageUtils;
import unnamed.PermissionHelper;
import unnamed.WhatsAppPackages;
import unnamed.AccessibilityUtils;
import unnamed.StartActivityUtils;
import unnamed.SwitchableLogger;
import unnamed.AppInfo;
import unnamed.DensityUtil;

/**
 * Activity shell around SettingsFragment: it owns the toolbar and its up-arrow rules, forwards
 * window focus changes to the fragment, and on request hands itself off to another display and
 * closes.
 */
public class NewDialerSettingsActivity extends TransactionSafeActivity{

    /**
     * Log tag, also used by the nested fragment's log calls.
     */
    private static final String TAG = "NewDialerSettingsActivity";
    public Toolbar toolbar;
    public SettingsFragment settingsFragment;
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ActivityHelper.init runs before super.onCreate, so its setup is in place before the base
        // class restores any state.
        ActivityHelper.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_base_layout);
        TextView title = findViewById(R.id.tv_setting_title);
        title.setText(getResources().getString(R.string.dialer_settings_label));
        toolbar = findViewById(R.id.base_toolbar);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        setSupportActionBar(toolbar);
        // When DebugFlags.hideHomeAsUp is set, no up arrow, description or styling is applied
        // here; onSplitInfoChange can still turn the arrow on later.
        if (!DebugFlags.hideHomeAsUp) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationContentDescription(getString(R.string.back_description));
            ToolbarStyler.apply(toolbar);
        }
        // After a configuration change the fragment manager has already restored the fragment into
        // base_content, so it is reused rather than replaced, which keeps its restored state such
        // as the AI report dialog flag.
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.base_content);
        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.base_content, settingsFragment);
            transaction.commit();
        }
        Analytics.sendEvent(101460000088L, "setting_show", null);
        // Runs only on a fresh launch, not on recreation; posting to the toolbar delays
        // clearActivityStack until the view is attached and this setup pass has returned.
        if (savedInstanceState == null && toolbar != null) {
            toolbar.post(() -> clearActivityStack(this));
        }
        if (DebugFlags.shouldRelaunch(this)) {
            AppLogger.info(TAG, "onCreate: NewDialerSettingsActivity");
            // Relaunch this screen through the relay on display 1 and close the current instance.
            Intent intent = new Intent(this, BaseFlipBackService.class);
            // The service PendingIntent becomes the relay's back action, so the relaunched screen
            // has a way back through BaseFlipBackService.
            PendingIntent action = PendingIntent.getService(AppContextHolder.get(), 0, intent, 167772160);
            Intent relayIntent = new UnfoldRelayLauncher.RelayIntentBuilder().setTargetAction("android.intent.action.MAIN").setTargetPackage("com.sh.smart.caller").setTargetClass("com.sytatro.osOldFeature.settings.NewDialerSettingsActivity").setBackPendingIntent(action).build().setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            UnfoldRelayLauncher.launchOnDisplay(AppContextHolder.get(), relayIntent, 1);
            // finish() does not end onCreate, so the auto-answer refresh below still runs for the
            // instance being closed.
            finish();
        }
        AutoAnswerManager.getInstance().refreshCountryNotSupport();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as a plain back press, not as navigation to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean needSplitListener() {
        return true;
    }

    @Override
    public void onSplitInfoChange(boolean isInSplit, List<SplitInfo> splitInfoList) {
        super.onSplitInfoChange(isInSplit, splitInfoList);
        if (getSupportActionBar() != null) {
            // Scans the whole activity stack without stopping early, so the last MainActivity
            // found wins. The up arrow is hidden only when such an activity exists, shares this
            // task and the window is split; with no MainActivity, or one in another task, the
            // arrow is always shown.
            Activity activity = null;
            Iterator<Activity> it = BaseApplication.activityStack.iterator();
            while (it.hasNext()) {
                Activity next = it.next();
                if (next.getClass().getName().equals(MainActivity.class.getName())) {
                    activity = next;
                }
            }
            if (activity == null || activity.getTaskId() != getTaskId()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(!isInSplit);
            }
            // Description and styling are applied again after each change to the up arrow.
            toolbar.setNavigationContentDescription(getString(R.string.back_description));
            ToolbarStyler.apply(toolbar);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The fragment only reacts when focus is regained, re-reading the flashlight setting so a
        // change made while another window had focus shows up.
        if (settingsFragment != null) {
            settingsFragment.onHostFocusChanged(hasFocus);
        }
    }

    /**
     * Preference screen built entirely in code. Its listeners live in three lifecycle pairs: the
     * SIM listener from onCreatePreferences to onDestroy, the call-state listener from
     * onCreateView to onDestroy, and the shared-preference listener from onStart to onStop. Row
     * fields stay null when their feature is unavailable, and every update method checks for that
     * first.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, InCallPresenter.InCallStateListener {
        /**
         * Last values each update method pushed out; static, so they outlive any one fragment for
         * the life of the process. Each starts false, so the first true value seen after process
         * start is written once even if the system already holds it.
         */
        public static boolean autoAcceptEnabled;
        public static boolean autoRecordEnabled;
        public static boolean redNoiseEnabled;
        public static boolean whatsAppEnabled;
        public PromptDialog aiReportDialog;
        public OS15StatePreference aiReportPref;
        public String aiReportKey;
        public String advancedKey;
        public Preference advancedPref;
        public String aboutKey;
        public Preference aboutPref;
        /**
         * Cached result of Settings.System.canWrite, refreshed in each onResume; without it the
         * switch rows are disabled instead of updated.
         */
        public boolean writeSettingsAllowed;
        public String displayKey;
        public Preference displayPref;
        public String soundKey;
        public Preference soundPref;
        /**
         * Stays -1 until the AI report dialog is first built, when it takes the stored mode
         * clamped to at least 0.
         */
        public int aiReportSelection = -1;
        public String foldKey;
        public Preference foldPref;
        public String reduceNoiseKey;
        public TwoLineClickableSwitchPreference reduceNoisePref;
        public String videoShowKey;
        public Preference videoShowPref;
        public Preference dividerZeroPref;
        public String dividerZeroKey;
        public String flashCallKey;
        public TwoLineBadgePreference flashCallPref;
        public Context prefContext;
        public String whatsAppKey;
        public SwitchPreference whatsAppPref;
        /**
         * Set from saved state in onViewStateRestored and consumed by the next onResume, which
         * reopens the dialog and clears the flag.
         */
        public boolean restoreAiReportDialog;
        public Preference blockedNumbersPref;
        public String blockedNumbersKey;
        public SwitchPreference autoRecordPref;
        public String autoRecordKey;
        public Preference simCarrierPref;
        public String simSettingsKey;
        public Preference simSettingsPref;
        public String autoAcceptKey;
        public SwitchPreference autoAcceptPref;
        public TwoLineBadgePreference aiAssistantPref;
        public String aiFunctionKey;
        public TwoLineClickableSwitchPreference flashlightPref;
        public String flashlightKey;
        public String clearNoiseKey;
        public Preference voicePrintPref;
        public PromptDialog progressDialog;
        public ProgressDialogBuilder progressDialogBuilder;
        /**
         * Main-thread handler that schedules every tick of progressRunnable.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Simulates download progress: each tick adds 5 or 6, since nextInt(2) yields 0 or 1, and
         * reschedules itself 500 ms later. Starting at 0 it reaches 100 after 17 to 20 ticks; with
         * the first tick at 200 ms that is about 8.2 to 9.7 seconds. The chain stops as soon as
         * the dialog is not showing, so Cancel or onStop ends it at the next tick.
         */
        public Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progress += new Random().nextInt(2) + 5;
                    progressDialogBuilder.setProgress(progress);
                    // The last step can overshoot, for example 96 + 6 = 102, and that value is
                    // what goes to the progress bar.
                    if (progress >= 100) {
                        progressDialog.dismiss();
                        // On completion the current locale's language is appended to the stored
                        // JSON list; an empty stored string parses to null with Gson, which the
                        // check below turns into an empty list.
                        String languages = MmkvStore.getInstance().getString("ai_report_list_lang", "");
                        Type listType = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        ArrayList<String> list = new Gson().fromJson(languages, listType);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(Locale.getDefault().getLanguage());
                        MmkvStore.getInstance().putString("ai_report_list_lang", new Gson().toJson(list));
                        // The choice dialog was dismissed before the progress began and its
                        // dismiss listener cleared the field, so this builds a fresh dialog that
                        // re-reads the list and now accepts this language's entries directly.
                        toggleAiReportDialog();
                        // Reset here for the next download as well; showProgressDialog also sets
                        // this field when it shows the dialog.
                        progress = 0;
                    } else if (handler != null) {
                        handler.postDelayed(progressRunnable, 500L);
                    }
                }
            }
        };
        /**
         * Current simulated percentage; only the main thread reads or advances it, through the
         * handler and showProgressDialog.
         */
        public int progress = 0;
        public SimStateReceive.SimStateListener simStateReceiver;
        /**
         * SIM count the SIM listener last acted on; starting at -1 means the first event with any
         * non-negative count is processed.
         */
        public int simCount = -1;
        public PromptDialog permissionDialog;
        /**
         * Set true once the media permissions are found granted; nothing in this class sets it
         * back to false.
         */
        public boolean permissionGranted;
        /**
         * Whether the video show row is on screen; updateThemeItem compares the old and new value
         * to decide whether corners need recalculating.
         */
        public boolean themeShown;

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            addPreferencesFromResource(R.xml.os_settings_preferences);
            prefContext = getContext();
            registerSimStateReceiver();
            addFoldPref();
            addDividerZeroPref();
            addFlashlightPref();
            addAutoRecordPref();
            addReduceNoisePref();
            addVoicePrintPref();
            addWhatsAppPref();
            addAutoAcceptPref();
            addAiPref();
            addFlashCallPref();
            addDividerPref(getString(R.string.divider_one_key));
            addBlockedNumbersPref();
            addAegisPref();
            addSimSettingsPref();
            addSoundPref();
            addAiReportPref();
            addDisplayPref();
            addVideoShowPref();
            addDividerPref(getString(R.string.divider_two_key));
            addAdvancedPref();
            addSimCarrierPref();
            addAboutPref();
            updateItemCorners();
        }

        /**
         * Untitled row drawn as a divider; updateItemCorners finds group boundaries by its key.
         */
        public final void addDividerPref(String key) {
            Preference preference = new Preference(prefContext);
            preference.setKey(key);
            preference.setLayoutResource(R.layout.divider_preference_layout);
            getPreferenceScreen().addPreference(preference);
        }

        public final void addAegisPref() {
            // Added only while AegisSettings reports enabled. The click opens the settings action
            // limited to this app's own package and returns true, so no further click handling
            // runs.
            if (AegisSettings.getInstance().isEnabled()) {
                Preference preference = new TwoLinePreference(prefContext);
                preference.setKey(getString(R.string.aegis_pref_key));
                preference.setTitle(getString(R.string.aegis_setting_entry));
                preference.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_middle_with_arrow, prefContext));
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(@NonNull Preference preference) {
                        startActivity(new Intent("com.transsion.action.aegis_setting").setPackage(getContext().getPackageName()));
                        return true;
                    }
                });
                getPreferenceScreen().addPreference(preference);
            }
        }

        /**
         * Chooses the badge row layout for the AI report entry by RomInfo.isXos(), logging the
         * result each time.
         */
        public final int getAiReportLayout() {
            AppLogger.info(TAG, "isXOSType:" + RomInfo.isXos());
            if (RomInfo.isXos()) {
                return R.layout.os_preference_item_custom_badge_middle_xos;
            }
            return R.layout.os_preference_item_custom_badge_middle;
        }

        public final void addAiReportPref() {
            // Unsupported devices get no row, leaving aiReportKey and aiReportPref null;
            // updateAiReportState and updateBadges both check for that.
            if (!AppInfo.isSupportReport(DialerApplication.dialerInstance)) {
                return;
            }
            aiReportKey = getString(R.string.caller_ai_report);
            aiReportPref = new OS15StatePreference(prefContext);
            aiReportPref.setKey(aiReportKey);
            aiReportPref.setTitle(getString(R.string.setting_ai_report_title));
            aiReportPref.setLayoutResource(getAiReportLayout());
            getPreferenceScreen().addPreference(aiReportPref);
            // A click records the badge as seen, hides it at once and toggles the choice dialog;
            // returning false lets the click continue on to the fragment's onPreferenceTreeClick.
            aiReportPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    ModelManager.Companion.getInstance().setAIReportBadge(true);
                    if (aiReportPref != null) {
                        aiReportPref.updateBadge(View.GONE);
                    }
                    Analytics.sendEvent(AppInfo.settingsEventId, "setting_voice_click", null);
                    toggleAiReportDialog();
                    return false;
                }
            });
        }


        public final void addDisplayPref() {
            // Not added while touch exploration is on. The click opens the display settings itself
            // unless ultra power saving is on, in which case it only shows a toast; no intent is
            // attached, so nothing else launches.
            if (!AccessibilityUtils.isTouchExplorationEnabled(getContext())) {
                displayKey = getString(R.string.display_settings_pref_key);
                displayPref = new TwoLinePreference(prefContext);
                displayPref.setKey(displayKey);
                displayPref.setTitle(getString(R.string.caller_display));
                displayPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_middle_with_arrow, prefContext));
                displayPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(@NonNull Preference preference) {
                        Analytics.sendEvent(101460000144L, "display_cl", null);
                        if (AppInfo.isSuperPowerSavingModeOn(getContext())) {
                            ToastUtil.showToast(getResources().getString(R.string.disable_ultra_power_saving));
                        } else {
                            startActivity(IntentFactory.getInstance().callDisplaySettingsIntent(getContext()));
                        }
                        return false;
                    }
                });
                getPreferenceScreen().addPreference(displayPref);
            }
        }

        /**
         * Always added. The listener only logs analytics and returns false, so the preference
         * framework then starts the attached sound settings intent; the advanced, about, blocked
         * numbers, fold and AI rows work the same way.
         */
        public final void addSoundPref() {
            soundKey = getString(R.string.sound_vibrate_pref_key);
            soundPref = new TwoLinePreference(prefContext);
            soundPref.setKey(soundKey);
            soundPref.setTitle(getString(R.string.sound_and_vibration));
            soundPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_middle_with_arrow, prefContext));
            soundPref.setIntent(IntentFactory.getInstance().soundSettingsIntent(getContext()));
            soundPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    Analytics.sendEvent(101460000146L, "alarm_mode_cl", null);
                    return false;
                }
            });
            getPreferenceScreen().addPreference(soundPref);
        }

        /**
         * The row is added first, then removed again when no phone-accounts intent exists or when
         * no SIM is present. The field keeps the object either way, so the SIM listener can add it
         * back later with a fresh intent.
         */
        public final void addSimCarrierPref() {
            simCarrierPref = new TwoLinePreference(prefContext);
            simCarrierPref.setKey(getString(R.string.sim_carrier_pref_key));
            simCarrierPref.setTitle(getString(R.string.settings_simcard_operator));
            simCarrierPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_middle_with_arrow, prefContext));
            getPreferenceScreen().addPreference(simCarrierPref);
            if (IntentFactory.getInstance().phoneAccountsIntent(getContext()) != null) {
                simCarrierPref.setIntent(IntentFactory.getInstance().phoneAccountsIntent(getContext()));
            } else {
                getPreferenceScreen().removePreference(simCarrierPref);
            }
            updateSimCarrierVisibility();
        }

        public final void addVoicePrintPref() {
            // An exception from the support check or the intent lookup is printed and the row
            // skipped; if it comes after the row was added, the row stays without an intent.
            try {
                if (VoicePrintManager.getInstance().isSupported()) {
                    clearNoiseKey = getString(R.string.clear_noise_category_pref_key);
                    voicePrintPref = new TwoLinePreference(prefContext);
                    voicePrintPref.setKey(clearNoiseKey);
                    voicePrintPref.setTitle(getString(R.string.vp_voice_print_title));
                    voicePrintPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_middle_with_arrow, prefContext));
                    getPreferenceScreen().addPreference(voicePrintPref);
                    voicePrintPref.setIntent(IntentFactory.getInstance().voicePrintSettingsIntent(getContext()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void addAutoRecordPref() {
            AppLogger.info("Dialer", "isDialerAllCallRecordSupport = " + AppInfo.isDialerAllCallRecordSupport());
            // Hidden when the dialer already records every call, for secondary users, or when
            // AppInfo hides it; autoRecordPref then stays null and updateAutoRecord returns at
            // once.
            if (AppInfo.isDialerAllCallRecordSupport() || !PopTipUtils.isPrimaryUser(getContext()) || AppInfo.isAutoRecordHidden()) {
                return;
            }
            autoRecordKey = getString(R.string.autorecord_category_pref_key);
            autoRecordPref = new TwoLineClickableSingleSwitchPreference(prefContext);
            autoRecordPref.setKey(autoRecordKey);
            autoRecordPref.setTitle(getString(R.string.auto_call_record));
            autoRecordPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_with_switch_middle_corner, prefContext));
            getPreferenceScreen().addPreference(autoRecordPref);
        }

        /**
         * First row of the last group, hence the top-corner layout; updateItemCorners only adjusts
         * the first two groups, so this group's corners come from the layouts set here and in
         * addAboutPref.
         */
        public final void addAdvancedPref() {
            advancedKey = getString(R.string.advanced_settings_pref_key);
            advancedPref = new TwoLinePreference(prefContext);
            advancedPref.setKey(advancedKey);
            advancedPref.setTitle(getString(R.string.voicemail_advanced_settings_title));
            advancedPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_top_with_arrow, prefContext));
            advancedPref.setIntent(IntentFactory.getInstance().advancedSettingsIntent(getContext()));
            advancedPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    Analytics.sendEvent(101460000149L, "advance_cl", null);
                    return false;
                }
            });
            getPreferenceScreen().addPreference(advancedPref);
        }

        /**
         * Last row of the final group, so it uses the bottom-corner layout.
         */
        public final void addAboutPref() {
            aboutKey = getString(R.string.about_pref_key);
            aboutPref = new TwoLinePreference(prefContext);
            aboutPref.setKey(aboutKey);
            aboutPref.setTitle(getString(R.string.about_phone_label));
            aboutPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_bottom_witch_arrow, prefContext));
            aboutPref.setIntent(IntentFactory.getInstance().aboutSettingsIntent(getContext()));
            aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    Analytics.sendEvent(101460000153L, "about_cl", null);
                    return false;
                }
            });
            getPreferenceScreen().addPreference(aboutPref);
        }

        public final void addBlockedNumbersPref() {
            // Needs a TelecomManager that returns a blocked-numbers management intent; the row
            // itself launches the intent from IntentFactory, not the one checked here.
            TelecomManager telecomManager = getContext().getSystemService(TelecomManager.class);
            if (telecomManager == null || telecomManager.createManageBlockedNumbersIntent() == null) {
                return;
            }
            blockedNumbersKey = getString(R.string.blockednumbers_pref_key);
            blockedNumbersPref = new Preference(prefContext);
            blockedNumbersPref.setKey(blockedNumbersKey);
            blockedNumbersPref.setTitle(getString(R.string.harass_setting_title));
            blockedNumbersPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_top_with_arrow, prefContext));
            blockedNumbersPref.setIntent(IntentFactory.getInstance().blockedNumbersIntent(getContext()));
            blockedNumbersPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    Analytics.sendEvent(101460000435L, "block_cl", null);
                    return false;
                }
            });
            getPreferenceScreen().addPreference(blockedNumbersPref);
        }

        public final void addFlashCallPref() {
            // Only for primary users on devices where flash call is supported; its badge is set
            // later by updateBadges from a stored flag.
            if (DebugFlags.isFlashCallSupported() && PopTipUtils.isPrimaryUser(getContext())) {
                flashCallKey = getString(R.string.flash_call_key);
                flashCallPref = new TwoLineBadgePreference(prefContext);
                flashCallPref.setKey(flashCallKey);
                flashCallPref.setTitle(getString(R.string.flash_call_title));
                flashCallPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_with_arrow_badge_bottom_corner, prefContext));
                getPreferenceScreen().addPreference(flashCallPref);
                flashCallPref.setIntent(IntentFactory.getInstance().flashCallSettingsIntent(getContext()));
                getPreferenceScreen().addPreference(flashCallPref);
            }
        }

        public final void addDividerZeroPref() {
            // Only on fold devices, where it separates the fold row from the rest;
            // updateItemCorners starts the first group just after it.
            if (DebugFlags.isFoldDevice(getContext())) {
                dividerZeroKey = getString(R.string.divider_zero_key);
                dividerZeroPref = new Preference(prefContext);
                dividerZeroPref.setKey(dividerZeroKey);
                dividerZeroPref.setLayoutResource(R.layout.divider_preference_layout);
                getPreferenceScreen().addPreference(dividerZeroPref);
            }
        }

        @Override
        public void setDivider(Drawable drawable) {
            super.setDivider(getContext().getDrawable(R.drawable.os8_6_list_divider));
        }

        public final void addFoldPref() {
            // Fold devices only, and placed first in the list; the listener returns false so the
            // fold settings intent is started by the framework.
            if (DebugFlags.isFoldDevice(getContext())) {
                foldPref = new Preference(prefContext);
                foldKey = getString(R.string.fold_category_pref_key);
                foldPref.setKey(foldKey);
                foldPref.setTitle(getString(R.string.fold_settings_title));
                foldPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_with_arraw_corner, prefContext));
                foldPref.setIntent(IntentFactory.getInstance().foldSettingsIntent(getContext()));
                foldPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(@NonNull Preference preference) {
                        return false;
                    }
                });
                getPreferenceScreen().addPreference(foldPref);
            }
        }

        public final void addReduceNoisePref() {
            // Shown when noise reduction is supported and not hidden; its enabled state and
            // checked value are set later by updateRedNoise.
            if (AppInfo.isReduceNoiseSupport(prefContext) && !AppInfo.isReduceNoiseHidden()) {
                reduceNoiseKey = getString(R.string.reduce_noise_category_pref_key);
                reduceNoisePref = new TwoLineClickableSwitchPreference(prefContext);
                reduceNoisePref.setKey(reduceNoiseKey);
                reduceNoisePref.setTitle(getString(R.string.reduce_button));
                reduceNoisePref.setSummary(getString(R.string.settings_reduce_noise_summary));
                reduceNoisePref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_preference_item_middle_with_switch, prefContext));

                getPreferenceScreen().addPreference(reduceNoisePref);
            }
        }

        public final void addVideoShowPref() {
            // Shown when BoomColor is in use, or when video show is supported for the primary
            // user. No intent is attached; onPreferenceTreeClick handles this key. updateThemeItem
            // may remove the row at once when the theme package is missing, without a corner
            // refresh, since onCreatePreferences recalculates corners at the end.
            if (AppInfo.useBoomColor() || (AppInfo.isVideoShowSupport() && PopTipUtils.isPrimaryUser(getContext()))) {
                videoShowKey = getString(R.string.videoshow_category_pref_key);
                videoShowPref = new TwoLinePreference(prefContext);
                videoShowPref.setKey(videoShowKey);
                videoShowPref.setTitle(getString(R.string.my_video_show_settings_title));
                videoShowPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_bottom_witch_arrow, prefContext));
                videoShowPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(@NonNull Preference preference) {
                        Analytics.sendEvent(101460000143L, "show_cl", null);
                        return false;
                    }
                });
                getPreferenceScreen().addPreference(videoShowPref);
                updateThemeItem(false);
            }
        }

        public final void addSimSettingsPref() {
            // Primary user only. The click starts the SIM settings intent itself through
            // startActivitySafely; no intent is attached, so returning false launches nothing
            // more.
            if (PopTipUtils.isPrimaryUser(getContext())) {
                simSettingsKey = getString(R.string.sim_settings_pref_key);
                simSettingsPref = new TwoLinePreference(prefContext);
                simSettingsPref.setKey(simSettingsKey);
                simSettingsPref.setTitle(getString(R.string.sim_and_net_set));
                simSettingsPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_middle_with_arrow, prefContext));
                simSettingsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(@NonNull Preference preference) {
                        StartActivityUtils.startActivitySafely(getContext(), IntentFactory.getInstance().simSettingsIntent(getContext()));
                        Analytics.sendEvent(101460000147L, "sim_cl", null);
                        return false;
                    }
                });
                getPreferenceScreen().addPreference(simSettingsPref);
            }
        }

        public final void addWhatsAppPref() {
            // Shown when either package named in WhatsAppPackages is installed; updateWhatsApp
            // then fills in its state.
            if (PackageUtils.isPackageInstalled(WhatsAppPackages.mainPackage, getContext()) || PackageUtils.isPackageInstalled(WhatsAppPackages.otherPackage, getContext())) {
                whatsAppKey = getString(R.string.whats_app_pref_key);
                whatsAppPref = new TwoLineClickableSwitchPreference(prefContext);
                whatsAppPref.setKey(whatsAppKey);
                whatsAppPref.setTitle(getString(R.string.whats_app_title));
                whatsAppPref.setSummary(getString(R.string.settings_whats_app_summary));
                whatsAppPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_preference_item_middle_with_switch, prefContext));
                getPreferenceScreen().addPreference(whatsAppPref);
            }
        }

        public final void addAutoAcceptPref() {
            // Gated by the static AppInfo.autoAcceptCallSupport flag; the value is filled in by
            // updateAutoAccept.
            if (AppInfo.autoAcceptCallSupport) {
                autoAcceptKey = getString(R.string.auto_accept);
                autoAcceptPref = new TwoLineSwitchPreference(prefContext);
                autoAcceptPref.setKey(autoAcceptKey);
                autoAcceptPref.setTitle(getString(R.string.settings_auto_accept_call));
                autoAcceptPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_with_switch_middle_corner, prefContext));
                getPreferenceScreen().addPreference(autoAcceptPref);
            }
        }

        public final void addAiPref() {
            // Needs at least one of auto answer, call summary or translation to be supported, and
            // the primary user; the badge it shows is computed from those same three features in
            // updateBadges.
            if (!(AutoAnswerManager.getInstance().isAutoAnswerSupported() || AppInfo.isSupportSummary() || AppInfo.isSupportTranslator())) {
                return;
            }
            if (!PopTipUtils.isPrimaryUser(getContext())) {
                return;
            }
            aiFunctionKey = getString(R.string.ai_function_key);
            aiAssistantPref = new TwoLineBadgePreference(prefContext);
            aiAssistantPref.setKey(aiFunctionKey);

            aiAssistantPref.setTitle(getString(R.string.ai_assistant));
            aiAssistantPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_single_preference_item_with_arrow_badge_middle_corner, prefContext));
            getPreferenceScreen().addPreference(aiAssistantPref);
            aiAssistantPref.setIntent(IntentFactory.getInstance().aiFunctionSettingsIntent(getContext()));
            aiAssistantPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    Analytics.sendPairMessage("phone_settings_assistant_click", null);
                    return false;
                }
            });
        }

        public final void addFlashlightPref() {
            // Skipped when incoming-call flashlight is unsupported or hidden.
            if (!AppInfo.incomingFlashlightSupport || AppInfo.flashlightHidden) {
                return;
            }
            flashlightKey = getString(R.string.flishlight_category_pref_key);
            flashlightPref = new TwoLineClickableSwitchPreference(prefContext);
            flashlightPref.setKey(flashlightKey);
            flashlightPref.setTitle(getString(R.string.flashlight_on_ring_title));
            flashlightPref.setSummary(getString(R.string.settings_flash_for_call_summary));
            flashlightPref.setLayoutResource(ThemeResolver.resolveAttr(R.attr.os_preference_item_top_with_switch, prefContext));
            // The listener only explains why the switch cannot change. Modes are checked in order:
            // ultra power saving, then long-battery and power saving together, then each one
            // alone. With none on it shows nothing, and returning false leaves the click to normal
            // handling.
            flashlightPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    if (AppInfo.isSuperPowerSavingModeOn(getContext())) {
                        ToastUtil.showToast(getResources().getString(R.string.disable_ultra_power_saving));
                    } else if (AppInfo.isLongBatteryMode(getContext()) && AppInfo.isPowerSaveMode(getContext())) {
                        ToastUtil.showToast(getResources().getString(R.string.disable_power_boost_battery_saver));
                    } else if (AppInfo.isLongBatteryMode(getContext())) {
                        ToastUtil.showToast(getResources().getString(R.string.disable_power_boost));
                    } else if (AppInfo.isPowerSaveMode(getContext())) {
                        ToastUtil.showToast(getResources().getString(R.string.disable_battery_saver));
                    }
                    return false;
                }
            });
            getPreferenceScreen().addPreference(flashlightPref);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Refreshed first because every switch update below reads it; without write access the
            // switches are disabled instead of updated.
            writeSettingsAllowed = Settings.System.canWrite(getContext());
            DebugFlags.refresh();

            // Each switch is refreshed from the current system value, which also writes that value
            // back out through its setter when it differs from the static flag.
            updateFlashlight(AppInfo.isIncomingCallFlashLight(getContext()));
            // Auto record counts as on when any of the three stores reports it.
            updateAutoRecord(AppInfo.isAllAutoRecord(getContext()) || AppInfo.isItelAutoRecord(getContext()) || AutoRecordNumberStore.isAutoRecordForAll(AppContextHolder.get()));
            updateAutoAccept(AppInfo.isAutoAcceptCall(getContext()));
            updateThemeItem(true);
            updateSimCarrierVisibility();
            updateRedNoise(AppInfo.isAiVoiceReductionOn(getContext()));
            updateWhatsApp(AppInfo.isWhatsAppSettingOn());
            // Reopens the AI report dialog once after recreation, then clears the request so later
            // resumes do not reopen it.
            if (restoreAiReportDialog) {
                toggleAiReportDialog();
                restoreAiReportDialog = false;
            }
            updateAiReportState(AppInfo.getAiReportMode(getContext()));
            updateBadges();
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            // Item animations are turned off, the list draws on a hardware layer, and the scroll
            // bar is hidden; the extra padding below applies only for the osType value checked
            // there.
            recyclerView.setItemAnimator(null);
            recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            recyclerView.setVerticalScrollBarEnabled(false);
            OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
            if (ThemeResolver.osType.equals("hios")) {
                recyclerView.setPadding(0, DensityUtil.dpToPx(10.0F), 0, DensityUtil.dpToPx(20.0F));
            }
            // Added on each view creation and removed only in onDestroy.
            InCallPresenter.getInstance().addListener(this);

            // Posted so the badges are applied once the view is attached, not during inflation.
            view.post(() -> updateBadges());

            return view;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Releases the SIM and call-state listeners registered earlier and closes any open AI
            // report dialog along with the fragment.
            SimStateReceive.removeSubListener(simStateReceiver);
            InCallPresenter.getInstance().removeListener(this);
            if (aiReportDialog != null) {
                aiReportDialog.dismiss();
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // Records only whether the AI report dialog was open; onViewStateRestored reads it
            // back and onResume acts on it.
            if (aiReportDialog != null && aiReportDialog.isShowing()) {
                outState.putBoolean("isAIReportDialogShowing", true);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // The permission prompt is dismissed on pause but kept, so the next denial shows the
            // same instance again.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        }

        @Override
        public void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState, CallManager callManager) {
            Context context = getContext();
            if (context != null) {
                updateRedNoise(AppInfo.isAiVoiceReductionOn(context));
            }
        }

        public final void updateAutoRecord(boolean enabled) {
            // Without write access the row is disabled and nothing is written. Otherwise the
            // switch shows the value, and the system is written only when the value differs from
            // the static flag; failures are logged, not thrown.
            if (autoRecordPref == null) {
                return;
            }
            if (!writeSettingsAllowed) {
                autoRecordPref.setEnabled(false);
                return;
            }
            autoRecordPref.setEnabled(true);
            autoRecordPref.setChecked(enabled);
            if (autoRecordEnabled != enabled) {
                autoRecordEnabled = enabled;
                try {
                    AppInfo.setAllAutoRecord(AppContextHolder.get(), enabled);
                } catch (Exception e) {
                    SwitchableLogger.info("DialerSettings auto_record", "Exception: " + e);
                }
                // The per-number store is also written, but only when getPlatformForMtk() is true
                // and the SDK is 33 (TIRAMISU) or lower.
                if (PlatformSelector.getPlatformForMtk() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                    AutoRecordNumberStore.setAutoRecordForAll(AppContextHolder.get(), enabled);
                }
            }
        }

        public final void updateRedNoise(boolean enabled) {
            Preference preference = reduceNoisePref;
            if (preference == null) {
                return;
            }
            // Without write access both the row and its switch are disabled and the value is
            // neither shown nor written.
            if (!writeSettingsAllowed) {
                preference.setEnabled(false);
                reduceNoisePref.setClickEnabled(false);
            } else {
                if (!PlatformSelector.getPlatformForMtk()) {
                    // Reduce noise can only be toggled while no call is active.
                    DialerCall call = CallManager.getInstance().getActiveCall();
                    reduceNoisePref.setEnabled(call == null);
                    reduceNoisePref.setClickEnabled(call == null);
                } else {
                    // When getPlatformForMtk() is true the switch stays usable even during a call.
                    reduceNoisePref.setEnabled(true);
                    reduceNoisePref.setClickEnabled(true);
                }
                reduceNoisePref.setChecked(enabled);
                // The value is written only when it differs from the static flag, so setChecked
                // calling back through onSharedPreferenceChanged does not write it a second time.
                if (redNoiseEnabled != enabled) {
                    redNoiseEnabled = enabled;
                    AppInfo.setAiVoiceReduction(getContext(), enabled);
                }
            }
            // Sent on every call, whichever branch ran, including each resume and each call-state
            // change.
            Analytics.sendEvent(101460000192L, "switch_status", Pair.create("red_noise", enabled ? "on" : "off"));
        }

        public final void updateAutoAccept(boolean enabled) {
            // Same pattern as updateAutoRecord: disabled without write access, otherwise the
            // switch shows the value and AppInfo is written only when the static flag differs.
            Preference preference = autoAcceptPref;
            if (preference == null) {
                return;
            }
            if (!writeSettingsAllowed) {
                preference.setEnabled(false);
                return;
            }
            preference.setEnabled(true);
            autoAcceptPref.setChecked(enabled);
            if (autoAcceptEnabled != enabled) {
                autoAcceptEnabled = enabled;
                AppInfo.setAutoAcceptCall(getContext(), enabled);
            }
        }

        public final void updateSimCarrierVisibility() {
            // Only ever removes the row; adding it back is left to the SIM listener. It does not
            // update simCount.
            if (simCarrierPref != null && SimStateHandler.getSimCount() <= 0) {
                getPreferenceScreen().removePreference(simCarrierPref);
            }
        }

        @SuppressLint("WrongConstant")
        public final void requestMediaPermissions() {
            // When the permissions are already held it only sets permissionGranted, and the caller
            // opens the theme screen. Otherwise the request is asynchronous: the caller still sees
            // false and returns, and onGranted later sets the flag and opens the theme screen
            // itself.
            if (getActivity() == null) {
                return;
            }
            if (PermissionHelper.hasPermissions(getActivity(), getMediaPermissions())) {
                permissionGranted = true;
            } else {
                PermissionUtils
                        .permission(getMediaPermissions())
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onDenied(List<String> deniedList, List<String> granted) {
                                if (!deniedList.isEmpty()) {
                                    // The prompt is built once and reused; its positive button
                                    // opens this app's details settings, and the negative button
                                    // only closes it.
                                    if (permissionDialog == null && getContext() != null) {
                                        permissionDialog = new PromptDialog.Builder(getContext())
                                                .setMessage(R.string.permission_always_dined)
                                                .setPositiveButton(R.string.change_pin_ok_label, (dialog, which) -> {
                                                    PermissionUtils.launchAppDetailsSettings();
                                                })
                                                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                                                })
                                                .create();
                                    }
                                    if (permissionDialog != null && !permissionDialog.isShowing()) {
                                        permissionDialog.show();
                                    }
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                permissionGranted = true;
                                StartActivityUtils.startActivitySafely(getContext(), IntentFactory.getInstance().themeIntent(getContext()));
                            }
                        })
                        .request();
            }
        }

        /**
         * Example: on SDK 34 and up the request covers READ_MEDIA_VIDEO and
         * READ_MEDIA_VISUAL_USER_SELECTED, on SDK 33 only READ_MEDIA_VIDEO, and below that
         * external storage and phone state.
         */
        public static String[] getMediaPermissions() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{Manifest.permission.READ_MEDIA_VIDEO};
            } else {
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            }
        }

        public final void updateWhatsApp(boolean enabled) {
            Preference preference = whatsAppPref;
            if (preference == null) {
                return;
            }
            // Without write access the row is disabled; otherwise the switch shows the value, and
            // AppInfo is written only when the static flag differs.
            if (!writeSettingsAllowed) {
                preference.setEnabled(false);
            } else {
                preference.setEnabled(true);
                whatsAppPref.setChecked(enabled);
                if (whatsAppEnabled != enabled) {
                    whatsAppEnabled = enabled;
                    AppInfo.setWhatsAppSetting(enabled);
                }
            }
            // Sent on every call, whichever branch ran.
            Analytics.sendEvent(101460000192L, "switch_status", Pair.create("whatsapp", enabled ? "on" : "off"));
        }

        public final void registerSimStateReceiver() {
            // Work happens only when the SIM count has changed since the last handled event. For
            // example, 2 to 0 removes the row, and 0 to 1 adds it back with a fresh intent if
            // phone accounts are available, or removes it otherwise. Events after the fragment is
            // detached are ignored.
            this.simStateReceiver = new SimStateReceive.SimStateListener() {
                @Override
                public void onSimStatusChanged(int i) {
                    if (simCarrierPref == null) {
                        return;
                    }
                    if (!isAdded() || getContext() == null || simCount == SimStateHandler.getSimCount()) {
                        return;
                    }
                    simCount = SimStateHandler.getSimCount();
                    if (SimStateHandler.getSimCount() <= 0) {
                        getPreferenceScreen().removePreference(simCarrierPref);
                    } else if (IntentFactory.getInstance().phoneAccountsIntent(getContext()) != null) {
                        simCarrierPref.setIntent(IntentFactory.getInstance().phoneAccountsIntent(getContext()));
                        getPreferenceScreen().addPreference(simCarrierPref);
                    } else {
                        getPreferenceScreen().removePreference(simCarrierPref);
                    }
                }
            };
            SimStateReceive.addSubListener(simStateReceiver);
        }


        public void onHostFocusChanged(boolean hasFocus) {
            // Ignores focus loss and calls that arrive before the fragment is attached.
            if (isAdded() && hasFocus) {
                updateFlashlight(AppInfo.isIncomingCallFlashLight(getContext()));
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the five switch keys are handled, compared as literal strings, so they must
            // equal the string resources the rows are keyed with. A missing value reads as true.
            // Auto record also needs the record permission: without it a toast is shown and
            // nothing is pushed out.
            if (TextUtils.equals(key, "flishlight_category") || TextUtils.equals(key, "auto_record_category") || TextUtils.equals(key, "auto_accept_call") || TextUtils.equals(key, "reduce_noise_category") || TextUtils.equals(key, "whats_app_category")) {
                boolean enabled = sharedPreferences.getBoolean(key, true);
                switch (key) {
                    case "reduce_noise_category":
                        updateRedNoise(enabled);
                        break;
                    case "auto_record_category":
                        if (!PermissionHelper.hasRecordPermission(getContext())) {
                            Toast.makeText(getContext(), R.string.permission_always_dined, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        updateAutoRecord(enabled);
                        break;
                    case "flishlight_category":
                        updateFlashlight(enabled);
                        break;
                    case "whats_app_category":
                        updateWhatsApp(enabled);
                        break;
                    case "auto_accept_call":
                        updateAutoAccept(enabled);
                        break;
                    default:
                        break;
                }
            }
        }

        public final void updateFlashlight(boolean enabled) {
            // Power-mode checks run on a pool thread, then the result is applied on the main
            // executor; the context is captured first so both steps use the same one.
            Context appContext = getContext();
            if (appContext == null || flashlightPref == null) {
                return;
            }
            Executors.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    boolean super1 = AppInfo.isSuperPowerSavingModeOn(appContext);
                    boolean power = AppInfo.isLongBatteryMode(appContext);
                    boolean battery = AppInfo.isPowerSaveMode(appContext);
                    Executors.MAIN_EXECUTOR.execute(() -> applyFlashlight(super1, power, battery, appContext, enabled));
                }

                private void applyFlashlight(boolean super1, boolean power, boolean battery, Context context, boolean on) {
                    if (super1 || power || battery) {
                        // Only the switch is made unclickable; the row's enabled state is left as
                        // it was, so a still-enabled row keeps running the click listener that
                        // names the mode to turn off.
                        flashlightPref.setClickEnabled(false);
                        flashlightPref.setChecked(false);
                        return;
                    }
                    // The switch is usable only when this app is the default dialer and system
                    // settings can be written; the setting is written as 1 for on and 0 for off,
                    // and only when the stored value differs.
                    if (DefaultDialerUtils.isDefaultDialer(context) && writeSettingsAllowed) {
                        flashlightPref.setEnabled(true);
                        flashlightPref.setClickEnabled(true);
                        flashlightPref.setChecked(on);
                        if (AppInfo.isIncomingCallFlashLight(context) != on) {
                            try {
                                Settings.System.putInt(context.getContentResolver(), "INCOMING_CALL_FLASH_LIGHT", !on ? 0 : 1);
                            } catch (Exception e) {
                                AppLogger.error(TAG, "doFlashlight Exception:" + e);
                            }
                        }
                    } else {
                        flashlightPref.setEnabled(false);
                        flashlightPref.setClickEnabled(false);
                    }
                }
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            // Listener registration is tied to the visible lifetime, so changes made while stopped
            // are picked up by onResume instead.
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            // Dismissing the progress dialog here also ends the progress chain at its next tick,
            // since the runnable checks isShowing; leaving the screen abandons a running simulated
            // download.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            if (savedInstanceState == null) {
                return;
            }
            // A missing key reads as false, so the dialog is reopened only when it was saved as
            // showing.
            restoreAiReportDialog = savedInstanceState.getBoolean("isAIReportDialogShowing", false);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // Only the video show row gets special handling; fast repeated clicks are swallowed.
            // Without BoomColor the media permissions come first: if already held, the theme
            // screen opens and false is returned; if not, true marks the click handled while the
            // request runs. With BoomColor the theme screen, when supported, and BoomColor both
            // start, then the click falls through.
            if (preference.getKey() == videoShowKey) {
                if (ClickGuard.isFastClick()) {
                    return true;
                }
                if (!AppInfo.useBoomColor()) {
                    requestMediaPermissions();
                    if (permissionGranted) {
                        startVideoShow();
                    }
                    return !permissionGranted;
                }
                startVideoShow();
                BoomColorHelper.getInstance().lunchBoomColor(requireContext());
            }
            return super.onPreferenceTreeClick(preference);
        }

        private void startVideoShow() {
            // Opens the theme screen only when video show is supported and the user is primary.
            if (AppInfo.isVideoShowSupport() && PopTipUtils.isPrimaryUser(getContext())) {
                StartActivityUtils.startActivitySafely(getContext(), IntentFactory.getInstance().themeIntent(getContext()));
            }
        }

        public final void toggleAiReportDialog() {
            // Three states: no dialog builds and shows a new one, a showing dialog is dismissed
            // and dropped, and a built but hidden one is shown again. A stored mode below 0 is
            // clamped to 0, so the first entry is preselected. The language list and current
            // language are read once per build; each dismissal clears the field, so the next
            // toggle builds afresh.
            if (aiReportDialog == null) {
                int aIReportSelection = AppInfo.getAiReportMode(DialerApplication.dialerInstance);
                if (aIReportSelection < 0) {
                    aIReportSelection = 0;
                }
                aiReportSelection = aIReportSelection;
                String json = MmkvStore.getInstance().getString("ai_report_list_lang", "");
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List languageList = new Gson().fromJson(json, type);
                String language = Locale.getDefault().getLanguage();
                PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
                builder.setTitle(R.string.setting_ai_report_title);
                // Entry 0 is always saved without a download. For another entry in a language not
                // yet downloaded, being offline shows a toast, while being online starts a TTS
                // test and the progress dialog; in both cases the stored mode is unchanged, so
                // updateAiReportState redraws the old value, for example still the text for mode 2
                // after tapping entry 1 offline.
                builder.setSingleChoiceItems(R.array.call_ai_report_entries, aiReportSelection, (dialog, which) -> {
                            // Languages without a downloaded voice need the network to fetch one first.
                            if ((languageList != null && languageList.contains(language)) || which == 0) {
                                aiReportSelection = which;
                                AppInfo.setAiReportMode(DialerApplication.dialerInstance, aiReportSelection);
                                dialog.dismiss();
                            } else if (!CallIntentStarter.isNetworkAvailable(DialerApplication.dialerInstance)) {
                                Analytics.sendEvent(AppInfo.settingsEventId, "setting_voice_network", null);
                                dialog.dismiss();
                                Toast.makeText(DialerApplication.dialerInstance, R.string.setting_ai_repoet_network_toast, Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                AiReportTts.getInstance().testTts();
                                showProgressDialog(0);
                            }
                            updateAiReportState(aiReportSelection);
                        }
                );
                builder.setNegativeButton(R.string.cancel, null);
                aiReportDialog = builder.show();
                aiReportDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the field on every dismissal makes the next toggle rebuild the
                        // dialog with fresh data.
                        aiReportDialog = null;
                    }
                });
            } else if (aiReportDialog.isShowing()) {
                aiReportDialog.dismiss();
                aiReportDialog = null;
            } else {
                aiReportDialog.show();
            }
        }

        public final void updateAiReportState(int mode) {
            if (aiReportPref == null) {
                return;
            }
            // Checks write access afresh instead of using writeSettingsAllowed, so it also works
            // before the first onResume.
            if (!Settings.System.canWrite(DialerApplication.dialerInstance)) {
                aiReportPref.setEnabled(false);
            } else {
                aiReportPref.setEnabled(true);
            }
            aiReportPref.setState(getAiReportEntry(mode));
        }

        public final String getAiReportEntry(int type) {
            // Maps mode 1 to the earphones text, 2 to the always text, and every other value,
            // including 0 and negatives, to the never text; returns an empty string when there is
            // no context.
            Context context = getContext();
            if (context == null || context.getResources() == null) {
                return "";
            }
            if (type != 1) {
                if (type != 2) {
                    return context.getResources().getString(R.string.call_ai_report_entries_never);
                }
                return context.getResources().getString(R.string.call_ai_report_entries_always);
            }
            return context.getResources().getString(R.string.call_ai_report_entries_earphones);
        }

        public final void showProgressDialog(int progress) {
            // The builder and dialog are created once and reused. Cancel only dismisses the
            // dialog, and the runnable then stops at its next tick.
            if (progressDialog == null || progressDialogBuilder == null) {
                progressDialogBuilder = new ProgressDialogBuilder(getContext())
                        .setTitle(R.string.tip_download_ing)
                        .setShowPercent(true)
                        .setIndeterminate(false)
                        .setProgress(progress)
                        .setCancelable(false)
                        .setMax(100)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        });

                if (progressDialogBuilder != null) {
                    progressDialog = progressDialogBuilder.create();
                }
            }

            if (progressDialog != null) {
                progressDialogBuilder.setProgress(progress);

                // Called while already showing, it only moves the bar; the counter reset, the
                // analytics event and the first tick at 200 ms happen only when the dialog is
                // newly shown, so only one tick chain runs at a time.
                if (!progressDialog.isShowing()) {
                    this.progress = progress;
                    progressDialog.show();
                    Analytics.sendEvent(AppInfo.settingsEventId, "setting_voice_tts_renew", null);
                    handler.postDelayed(progressRunnable, 200);
                }
            }
        }

        public final void updateThemeItem(boolean refreshCorners) {
            // Adds or removes the video show row depending on whether the theme package is
            // installed. Corners are refreshed only when asked and only when the row's visibility
            // actually changed, since adding or removing it shifts where a group ends. Exceptions
            // are printed and ignored.
            if (videoShowPref == null) {
                return;
            }
            try {
                boolean wasShown = themeShown;
                if (!PackageUtils.isPackageInstalled("com.transsion.theme", prefContext)) {
                    getPreferenceScreen().removePreference(videoShowPref);
                    this.themeShown = false;
                } else {
                    getPreferenceScreen().addPreference(videoShowPref);
                    this.themeShown = true;
                }
                if (refreshCorners && wasShown != this.themeShown) {
                    updateItemCorners();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void updateItemCorners() {
            // Only applies for the osType value checked below. The screen is scanned for the
            // divider rows: firstGroupStart is the index just after divider zero, or 0 without it.
            // Rows inside a group keep the layouts their add methods set; only the first and last
            // rows of the first two groups are changed.
            Preference dividerZero = findPreference(getString(R.string.divider_zero_key));
            Preference dividerOne = findPreference(getString(R.string.divider_one_key));
            Preference dividerTwo = findPreference(getString(R.string.divider_two_key));
            if (ThemeResolver.osType.equals("hios")) {
                int dividerOneIndex = 0;
                int firstGroupStart = 0;
                int dividerTwoIndex = 0;
                try {
                    for (int index = 0; index < getPreferenceScreen().getPreferenceCount(); index++) {
                        Preference preference = getPreferenceScreen().getPreference(index);
                        if (dividerZero != null && TextUtils.equals(preference.getKey(), dividerZero.getKey())) {
                            firstGroupStart = index + 1;
                        }
                        if (TextUtils.equals(preference.getKey(), dividerOne.getKey())) {
                            dividerOneIndex = index;
                        }
                        if (TextUtils.equals(preference.getKey(), dividerTwo.getKey())) {
                            dividerTwoIndex = index;
                        }
                    }
                    // Divider one at index 1 means a single row at index 0, which gets the layout
                    // rounded on all corners.
                    if (dividerOneIndex == 1) {
                        Preference onlyRow = getPreferenceScreen().getPreference(0);
                        if (onlyRow instanceof TwoLineClickableSwitchPreference) {
                            onlyRow.setLayoutResource(R.layout.os_preference_item_with_icon_switch_no_margin_cornor);
                        } else if (onlyRow instanceof SwitchPreference) {
                            onlyRow.setLayoutResource(R.layout.os_single_preference_item_with_switch_corner);
                        } else {
                            onlyRow.setLayoutResource(R.layout.os_single_preference_item_with_arraw_corner);
                        }
                    } else if (dividerOneIndex - firstGroupStart > 1) {
                        Preference firstRow = getPreferenceScreen().getPreference(firstGroupStart);
                        if (firstRow instanceof TwoLineClickableSwitchPreference) {
                            firstRow.setLayoutResource(R.layout.os_preference_item_with_icon_switch_top_no_margin_top_cornor);
                        } else if (firstRow instanceof SwitchPreference) {
                            firstRow.setLayoutResource(R.layout.os_single_preference_item_with_switch_top_corner);
                        } else {
                            firstRow.setLayoutResource(R.layout.os_single_preference_item_with_arraw_top_corner);
                        }
                        Preference lastRow = getPreferenceScreen().getPreference(dividerOneIndex - 1);
                        if (lastRow instanceof TwoLineBadgePreference) {
                            lastRow.setLayoutResource(R.layout.os_single_preference_item_with_badge_arraw_bottom_corner);
                        } else if (lastRow instanceof SwitchPreference) {
                            lastRow.setLayoutResource(R.layout.os_single_preference_item_with_switch_bottom_corner);
                        } else {
                            lastRow.setLayoutResource(R.layout.os_single_preference_item_with_arraw_bottom_corner);
                        }
                    }
                    if (dividerTwoIndex - dividerOneIndex == 1) {
                        Preference onlyRow = getPreferenceScreen().getPreference(dividerOneIndex + 1);
                        if (onlyRow instanceof SwitchPreference) {
                            onlyRow.setLayoutResource(R.layout.os_single_preference_item_with_switch_corner);
                        } else {
                            onlyRow.setLayoutResource(R.layout.os_single_preference_item_with_arraw_corner);
                        }
                    } else if (dividerTwoIndex - dividerOneIndex > 1) {
                        Preference firstRow = getPreferenceScreen().getPreference(dividerOneIndex + 1);
                        if (firstRow instanceof SwitchPreference) {
                            firstRow.setLayoutResource(R.layout.os_single_preference_item_with_switch_top_corner);
                        } else {
                            firstRow.setLayoutResource(R.layout.os_single_preference_item_with_arraw_top_corner);
                        }
                        Preference lastRow = getPreferenceScreen().getPreference(dividerTwoIndex - 1);
                        if (lastRow instanceof SwitchPreference) {
                            lastRow.setLayoutResource(R.layout.os_single_preference_item_with_switch_bottom_corner);
                        } else {
                            lastRow.setLayoutResource(R.layout.os_single_preference_item_with_arraw_bottom_corner);
                        }
                    }
                } catch (Exception e) {
                    // A failure here leaves the remaining rows with their earlier layouts.
                    e.printStackTrace();
                }
            }
        }

        public final void updateBadges() {
            boolean showBadge;
            // The AI badge is hidden only when each supported feature has its badge flag set;
            // unsupported features are skipped. For example, with auto answer supported and its
            // flag unset, the first test fails and control falls through to showBadge = true. When
            // hidden, the overall AI badge flag is also set.
            if (aiAssistantPref != null) {
                ModelManager instance = ModelManager.Companion.getInstance();
                leftAiAssistant:
                {
                    if (!AutoAnswerManager.getInstance().isAutoAnswerSupported() || instance.getAIAutoAnswerBadge()) {

                        if (!AppInfo.isSupportSummary() || instance.getAICallSummaryBadge()) {

                            if (!AppInfo.isSupportTranslator() || instance.getAITranslationBadge()) {
                                showBadge = false;
                                break leftAiAssistant;
                            }
                        }
                    }
                    showBadge = true;
                }
                aiAssistantPref.updateBadge(showBadge ? View.VISIBLE : View.GONE);
                if (!showBadge) {
                    instance.setAIBadge(true);
                }
            }
            if (flashCallPref != null) {
                // The flash call badge shows until the flag stored under
                // FlashCallSettingActivity's badge key becomes true.
                flashCallPref.updateBadge(MmkvStore.getInstance().getBoolean(FlashCallSettingActivity.flashCallBadgeKey) ? View.GONE : View.VISIBLE);
            }
            if (aiReportPref != null) {
                // The AI report badge shows until its flag is set, which the row's click listener
                // does.
                aiReportPref.updateBadge(ModelManager.Companion.getInstance().getAIReportBadge() ? View.GONE : View.VISIBLE);
            }
        }
    }
}
