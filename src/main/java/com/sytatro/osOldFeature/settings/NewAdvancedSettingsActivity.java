/*
 * Builds an "advanced settings" screen for calls: the activity sets up a toolbar and places one
 * preference fragment that holds every setting. The fragment reads its layout from XML, removes
 * entries the device or user cannot use, and on the "hios" theme gives the rounded-corner layouts
 * to the items at the edges of each group. Switch states are loaded from AppInfo in onResume. When
 * a switch is toggled and its value lands in SharedPreferences, the change listener (registered
 * only between onStart and onStop) pushes the new value back to AppInfo. The call-time reminder
 * uses a listener interface on its custom preference and a single-choice dialog that stores the
 * chosen index.
 */
package com.sytatro.osOldFeature.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.binary.common.DialerApplication;
import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.sytatro.OSV8.OS8_6.setting.OS86StatePreference;
import com.sytatro.widget.TranPreference;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;

import org.jetbrains.annotations.NotNull;

import unnamed.IntentFactory;
import unnamed.AppLogger;
import unnamed.PopTipUtils;
import unnamed.IntentExtras;
import unnamed.ToolbarStyler;
import unnamed.ClickGuard;
import unnamed.ThemeResolver;
import unnamed.Analytics;
import unnamed.AccessibilityUtils;
import unnamed.DpConverter;
import unnamed.SwitchableLogger;
import unnamed.AppInfo;
import unnamed.DensityUtil;

/**
 * Hosts the advanced settings fragment under a toolbar whose up arrow acts as back. The
 * preferences field holds the app-wide default SharedPreferences, the same store the fragment's
 * switches persist to.
 */
public class NewAdvancedSettingsActivity extends TransactionSafeActivity {
    public Toolbar toolbar;
    public SharedPreferences preferences;

    /**
     * Sets the layout and title, makes the toolbar the action bar with an up arrow, puts a fresh
     * SettingsFragment into base_content and sends a "show" analytics event. All of this runs on
     * every creation, including after a configuration change, so replace swaps any restored
     * fragment for a new one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_base_layout);

        toolbar = findViewById(R.id.base_toolbar);
        ((TextView) findViewById(R.id.tv_setting_title)).setText(getResources().getString(R.string.voicemail_advanced_settings_title));
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);

        // replace, unlike add, keeps one settings fragment in the container even if a restored one
        // is already there.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.base_content, new SettingsFragment());
        fragmentTransaction.commit();
        Analytics.sendEvent(101460000097L, "advance_show", null);
    }

    /**
     * Returning true lets the (empty) options menu be shown; no items are inflated here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Only the toolbar's up arrow (android.R.id.home) is handled, and it is routed to
     * onBackPressed. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds every advanced call setting. It listens to SharedPreferences changes to write switch
     * values through to AppInfo, and it receives the reminder preference's switch and click
     * callbacks.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener, TranPreference.CallTimeReminderListener {

        /**
         * Each key is read from a string resource and each preference is looked up before any
         * removal. A field therefore stays non-null even when its entry was taken off the screen,
         * and later code such as onPreferenceTreeClick and the update methods relies on that.
         */
        public String fingerprintAnswerKey;
        public String fingerprintRecordKey;
        public String powerEndCallsKey;
        public String vibratorKey;
        public String remindCallTimeKey;
        public String accessibilityKey;
        public String quickDialerKey;
        public SwitchPreference fingerprintAnswerPref;
        public SwitchPreference fingerprintRecordPref;
        public SwitchPreference powerEndCallsPref;
        public SwitchPreference vibratorPref;
        public TranPreference remindCallTimePref;
        public Preference accessibilityPref;
        public Preference quickDialerPref;
        public OS86StatePreference flipMutePref;
        public OS86StatePreference raiseToEarPref;
        public OS86StatePreference gestureAnswerPref;

        /**
         * The reminder dialog while it exists; it is set back to null on dismiss or in onDestroy,
         * so null means no dialog is open.
         */
        public PromptDialog promptDialog;
        /**
         * Index last chosen in the reminder dialog; -1 until the dialog is first opened.
         */
        public int selectedReminderIndex = -1;

        /**
         * Static, so the last value written to AppInfo is shared by all fragment instances in the
         * process. They start false, which means a first update with false writes nothing and a
         * first update with true writes through.
         */
        public static boolean cachedFingerprintAnswer;
        public static boolean cachedFingerprintRecord;
        public static boolean cachedPowerEndCalls;
        public static boolean cachedVibrator;

        /**
         * Inflates the XML, then drops entries by feature flags. Fingerprint answer needs extra
         * features on, support, and the primary user. Fingerprint record has the same needs, plus
         * no all-call recording and no special country. Power and vibration need only extra
         * features on. It then wires intents and click analytics, and on the hios theme fixes
         * corner layouts from the final item order.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.os_advanced_settings_preference);

            fingerprintAnswerKey = getString(R.string.fingerprint_answer_pref_key);
            fingerprintAnswerPref = (SwitchPreference) findPreference(fingerprintAnswerKey);
            if (AppInfo.isExtraFeatureDisabled() || !AppInfo.fingerprintAnswerCallSupport || !PopTipUtils.isPrimaryUser(getContext())) {
                getPreferenceScreen().removePreference(fingerprintAnswerPref);
            }

            fingerprintRecordKey = getString(R.string.fingerprint_record_pref_key);
            fingerprintRecordPref = (SwitchPreference) findPreference(fingerprintRecordKey);
            if (AppInfo.isExtraFeatureDisabled() || !AppInfo.fingerprintIncallRecordSupport
                    || !PopTipUtils.isPrimaryUser(getContext())
                    || AppInfo.isDialerAllCallRecordSupport() || AppInfo.isSpecialCountry()) {
                getPreferenceScreen().removePreference(fingerprintRecordPref);
            }

            powerEndCallsKey = getString(R.string.power_end_calls_pref_key);
            powerEndCallsPref = (SwitchPreference) findPreference(powerEndCallsKey);
            if (AppInfo.isExtraFeatureDisabled()) {
                getPreferenceScreen().removePreference(powerEndCallsPref);
            }

            vibratorKey = getString(R.string.vibrator_pref_key);
            vibratorPref = (SwitchPreference) findPreference(vibratorKey);
            if (AppInfo.isExtraFeatureDisabled()) {
                getPreferenceScreen().removePreference(vibratorPref);
            }

            remindCallTimeKey = getString(R.string.remind_call_time_pref_key);
            remindCallTimePref = (TranPreference) findPreference(remindCallTimeKey);
            // The fragment is the reminder's listener, so switch changes and clicks reach
            // onCallTimeReminderChanged and onRemindPreferenceClicked.
            remindCallTimePref.setCallTimeReminderListener(this);

            accessibilityKey = getString(R.string.accessibility_settings_pref_key);
            accessibilityPref = findPreference(accessibilityKey);
            // Without a resolvable intent, or for a secondary user, the entry is hidden. Otherwise
            // extras are added and the intent is attached so a click launches it.
            Intent intent = IntentFactory.getInstance().accessibilitySettingsIntent(getContext());
            if (intent == null || !PopTipUtils.isPrimaryUser(getContext())) {
                getPreferenceScreen().removePreference(accessibilityPref);
            } else {
                IntentExtras.addExtras(intent);
                accessibilityPref.setIntent(intent);
            }
            // The click listener returns false, so the attached intent still starts after the
            // analytics event.
            accessibilityPref.setOnPreferenceClickListener(NewAdvancedSettingsActivity.SettingsFragment::onFreeCallClick);

            Preference moreOptionsPref = findPreference(getString(R.string.title_settings_pref_key));
            moreOptionsPref.setTitle(getString(R.string.settings_incall_intelligence_gesture_title));

            quickDialerKey = getString(R.string.quick_dialer_pref_key);
            quickDialerPref = findPreference(quickDialerKey);
            // The quick dial entry is shown only when an intent is available.
            Intent quickDialerIntent = IntentFactory.getInstance().quickDialIntent(getContext());
            if (quickDialerIntent == null) {
                getPreferenceScreen().removePreference(quickDialerPref);
            } else {
                quickDialerPref.setIntent(quickDialerIntent);
            }
            quickDialerPref.setOnPreferenceClickListener(NewAdvancedSettingsActivity.SettingsFragment::onSpeedDialClick);

            flipMutePref = (OS86StatePreference) findPreference(getString(R.string.flip_mute_key));
            raiseToEarPref = (OS86StatePreference) findPreference(getString(R.string.raise_to_ear_key));
            gestureAnswerPref = (OS86StatePreference) findPreference(getString(R.string.gesture_answer_key));
            Preference divider = findPreference(getString(R.string.advanced_divider_key));

            // Without micro intelligence support the whole gesture group goes, including its
            // divider and title. With it, each gesture is dropped on its own flag. Gesture answer
            // is also dropped while touch exploration is on.
            if (!AppInfo.microIntelligenceSupport) {
                getPreferenceScreen().removePreference(divider);
                getPreferenceScreen().removePreference(moreOptionsPref);
                getPreferenceScreen().removePreference(flipMutePref);
                getPreferenceScreen().removePreference(raiseToEarPref);
                getPreferenceScreen().removePreference(gestureAnswerPref);
            } else {
                if (!AppInfo.multiGsensorSupport) {
                    AppLogger.e("FlipMuteSupport", "FlipMuteSupport is false");
                    getPreferenceScreen().removePreference(flipMutePref);
                }
                if (!AppInfo.raiseForCallSupport) {
                    AppLogger.e("RaiseCallSupport", "RaiseCallSupport is false");
                    getPreferenceScreen().removePreference(raiseToEarPref);
                }
                if (!AppInfo.gestureAnswerSupport || AccessibilityUtils.isTouchExplorationEnabled(DialerApplication.dialerInstance)) {
                    AppLogger.e("GesAnswerSupport", "GesAnswerSupport is false: "
                            + AccessibilityUtils.isTouchExplorationEnabled(DialerApplication.dialerInstance)
                            + " " + AppInfo.gestureAnswerSupport);
                    getPreferenceScreen().removePreference(gestureAnswerPref);
                }
            }

            // Everything below only adjusts corner layouts for the hios theme.
            if (!ThemeResolver.osType.equals("hios")) {
                return;
            }

            // Finds the current position of the gesture group title. If that title was removed,
            // nothing matches and the index stays 0, which skips the block below.
            int count = getPreferenceScreen().getPreferenceCount();
            int moreOptionsIndex = 0;
            for (int i = 0; i < count; i++) {
                Preference item = getPreferenceScreen().getPreference(i);
                if (TextUtils.equals(item.getKey(), moreOptionsPref.getKey())) {
                    moreOptionsIndex = i;
                    break;
                }
            }

            // With the title at index i > 2, item i-2 gets the bottom-corner layout, as it ends
            // the group above. If exactly one item follows the title, that item gets the
            // custom-corner layout. Example: count 6 and title at 4 gives item 2 a bottom corner,
            // and 6-4-1 = 1 gives item 5 the custom corner; with count 7 only item 2 changes.
            if (moreOptionsIndex > 2) {
                getPreferenceScreen().getPreference(moreOptionsIndex - 2)
                        .setLayoutResource(R.layout.os_single_preference_item_with_arraw_bottom_corner);
                if (count - moreOptionsIndex - 1 == 1) {
                    getPreferenceScreen().getPreference(moreOptionsIndex + 1)
                            .setLayoutResource(R.layout.os_preference_item_custom_corner);
                }
            }

            // Which entry comes first depends on the removals above, so its key picks the matching
            // top-corner layout. A first entry with any other key keeps its default layout.
            Preference firstPref = getPreferenceScreen().getPreference(0);
            String firstKey = firstPref.getKey();
            if (TextUtils.equals(firstKey, fingerprintRecordKey) || TextUtils.equals(firstKey, powerEndCallsKey)
                    || TextUtils.equals(firstKey, vibratorKey)) {
                firstPref.setLayoutResource(R.layout.os_single_preference_item_with_switch_top_corner);
            } else if (TextUtils.equals(firstKey, remindCallTimeKey)) {
                firstPref.setLayoutResource(R.layout.os_preference_layout_custom_top_corner_hios);
            }

            // When gesture answer is still shown it ends the group, so nothing changes. Otherwise
            // raise-to-ear is the last gesture entry and gets the bottom-corner layout, using the
            // same removal test as above.
            if (AppInfo.gestureAnswerSupport && !AccessibilityUtils.isTouchExplorationEnabled(getContext())) {
                return;
            }
            raiseToEarPref.setLayoutResource(R.layout.os_preference_item_custom_bottom_corner);
        }

        /**
         * Click analytics for the accessibility settings entry.
         *
         * @param preference preference
         * @return always false, the click is not consumed.
         */
        public static boolean onFreeCallClick(Preference preference) {
            Analytics.sendEvent(101460000151L, "free_cl", null);
            return false;
        }

        /**
         * Click analytics for the quick dialer entry.
         *
         * @param preference preference
         * @return always false, the click is not consumed.
         */
        public static boolean onSpeedDialClick(Preference preference) {
            Analytics.sendEvent(101460000152L, "speed_dial_cl", null);
            return false;
        }

        /**
         * Gives the list padding: 10dp top and 20dp bottom on hios, else only 5dp bottom. It then
         * adds over-scroll bounce, a hardware layer and no scrollbar.
         */
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            if (ThemeResolver.osType.equals("hios")) {
                recyclerView.setPadding(0, DensityUtil.dpToPx(10f), 0, DensityUtil.dpToPx(20f));
            } else {
                recyclerView.setPadding(0, 0, 0, (int) DpConverter.dpToPx(getContext(), 5f));
            }

            OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
            recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            recyclerView.setVerticalScrollBarEnabled(false);

            return view;
        }

        /**
         * Sends analytics for the record, power and vibration switches. By the time this runs the
         * switch has already flipped itself, so the reported status is the new state. Removed
         * entries cannot be clicked, and their fields are still non-null, so the key comparisons
         * stay safe. The superclass call keeps default click handling such as launching an
         * attached intent.
         */
        @Override
        public boolean onPreferenceTreeClick(@NonNull @NotNull Preference preference) {
            String on = "on";
            String off = "off";
            if (TextUtils.equals(fingerprintRecordPref.getKey(), preference.getKey())) {
                Analytics.sendEvent(101460000173L, "fingerprint_cl", Pair.create("status",
                        fingerprintRecordPref.isChecked() ? on : off
                ));
            } else if (TextUtils.equals(powerEndCallsPref.getKey(), preference.getKey())) {
                Analytics.sendEvent(101460000174L, "power_cl", Pair.create("status",
                        powerEndCallsPref.isChecked() ? on : off
                ));
            } else if (TextUtils.equals(vibratorPref.getKey(), preference.getKey())) {
                Analytics.sendEvent(101460000175L, "vibration_cl", Pair.create("status",
                        vibratorPref.isChecked() ? on : off
                ));
            }

            return super.onPreferenceTreeClick(preference);
        }

        /**
         * Reloads each switch from AppInfo so changes made elsewhere show up. Each update call
         * also writes to AppInfo when the value differs from its static cache. It then refreshes
         * the reminder summary, the gesture states and the reminder switch.
         */
        @Override
        public void onResume() {
            super.onResume();
            updateFingerprintAnswer(AppInfo.isFingerprintListenCall(getContext()));
            updateFingerprintRecord(AppInfo.isFingerprintRecordIncall(getContext()));
            updatePowerEndCalls(AppInfo.isIncallPowerButtonBehavior(getContext()));
            updateVibrator(AppInfo.isIncallVibration(getContext()));
            updateRemindTimeSummary();
            updateOs86States();
            refreshRemindState();
        }

        /**
         * Fires when a toggled switch persists its value. Reading as boolean fails for keys that
         * hold other types; those are logged and ignored. Only the four literal keys below are
         * handled, and each is passed to its update method, which writes through to AppInfo.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            SwitchableLogger.error("DialerSetting", "SP key: " + key);
            boolean value = false;
            try {
                value = sharedPreferences.getBoolean(key, value);
            } catch (Exception e) {
                e.printStackTrace();
                SwitchableLogger.error("DialerSetting", "this key might case " +
                        "SharePreferencesImpl cast Exception");
                return;
            }
            switch (key) {
                case "fingerprint_answer_category":
                    updateFingerprintAnswer(value);
                    break;
                case "fingerprint_record_category":
                    updateFingerprintRecord(value);
                    break;
                case "power_end_calls_category":
                    updatePowerEndCalls(value);
                    break;
                case "vibrator_category":
                    updateVibrator(value);
                    break;
                default:
                    break;
            }
        }

        /**
         * Registering here and unregistering in onStop means changes are only handled while the
         * fragment is visible. onResume reloads state after that gap.
         */
        @Override
        public void onStart() {
            super.onStart();
            getPreferenceScreen().getSharedPreferences()
                    .registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            getPreferenceScreen().getSharedPreferences()
                    .unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Dismisses an open reminder dialog so it does not outlive the fragment.
         */
        @Override
        public void onDestroy() {
            if (promptDialog != null) {
                promptDialog.dismiss();
                promptDialog = null;
            }
            super.onDestroy();
        }

        /**
         * Whatever drawable is passed in, the fixed list divider drawable is used instead.
         */
        @Override
        public void setDivider(Drawable divider) {
            super.setDivider(getContext().getDrawable(R.drawable.os8_6_list_divider));
        }

        /**
         * Shows the chosen reminder entry in the summary, clamping a negative stored index to 0.
         * For example, a stored -1 shows entry 0. The preference is enabled only while the app may
         * write system settings.
         */
        public final void updateRemindTimeSummary() {
            String[] items = getResources().getStringArray(R.array.call_time_reminder_entries);
            int selectedCallTimeReminder = AppInfo.getCallTimeRemindering(requireContext());
            if (selectedCallTimeReminder < 0) {
                selectedCallTimeReminder = 0;
            }
            String summary = getString(R.string.call_time_remaining_time_summary,
                    items[selectedCallTimeReminder]);
            remindCallTimePref.setSummary(summary);
            remindCallTimePref.setEnabled(Settings.System.canWrite(getContext()));
        }

        public final void updateOs86States() {
            flipMutePref.update();
            raiseToEarPref.update();
            gestureAnswerPref.update();
        }

        /**
         * All four update methods follow one pattern. Without system-write permission the switch
         * is only disabled, and its checked state and AppInfo are left alone. With permission it
         * is enabled and set to the value, and AppInfo is written only when the value differs from
         * the static cache, so repeated calls with the same value do not write again.
         */
        public final void updateFingerprintAnswer(boolean checked) {
            if (!Settings.System.canWrite(getContext())) {
                fingerprintAnswerPref.setEnabled(false);
            } else {
                fingerprintAnswerPref.setEnabled(true);
                fingerprintAnswerPref.setChecked(checked);
                if (cachedFingerprintAnswer != checked) {
                    cachedFingerprintAnswer = checked;
                    AppInfo.setFingerprintListenCall(getContext(), checked);
                }
            }
        }

        public final void updateFingerprintRecord(boolean checked) {
            if (!Settings.System.canWrite(getContext())) {
                fingerprintRecordPref.setEnabled(false);
            } else {
                fingerprintRecordPref.setEnabled(true);
                fingerprintRecordPref.setChecked(checked);
                if (cachedFingerprintRecord != checked) {
                    cachedFingerprintRecord = checked;
                    AppInfo.setFingerprintRecordIncall(getContext(), checked);
                }
            }
        }

        public final void updatePowerEndCalls(boolean checked) {
            if (!Settings.System.canWrite(getContext())) {
                powerEndCallsPref.setEnabled(false);
            } else {
                powerEndCallsPref.setEnabled(true);
                powerEndCallsPref.setChecked(checked);
                if (cachedPowerEndCalls != checked) {
                    cachedPowerEndCalls = checked;
                    AppInfo.setIncallPowerButtonBehavior(checked);
                }
            }
        }

        public final void updateVibrator(boolean checked) {
            if (!Settings.System.canWrite(getContext())) {
                vibratorPref.setEnabled(false);
            } else {
                vibratorPref.setEnabled(true);
                vibratorPref.setChecked(checked);
                if (cachedVibrator != checked) {
                    cachedVibrator = checked;
                    AppInfo.setIncallVibration(getContext(), checked);
                }
            }
        }

        /**
         * Stores the reminder switch as 1 or 0 and mirrors it onto the switch. Callbacks from
         * preferences with other keys are ignored.
         */
        @Override
        public void onCallTimeReminderChanged(boolean enabled, Preference preference) {
            if ("remind_call_time_category".equals(preference.getKey())) {
                AppInfo.setCallTimeReminder(requireContext(), enabled ? 1 : 0);
                setRemindEnabled(enabled);
            }
        }

        /**
         * ClickGuard drops fast repeat clicks so the dialog is not toggled twice in a row.
         */
        @Override
        public void onRemindPreferenceClicked(Preference preference) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if ("remind_call_time_category".equals(preference.getKey())) {
                showCallTimeReminderDialog();
            }
        }

        /**
         * Resyncs the switch from stored state; stored 1 means on.
         */
        @Override
        public void onRemindPreferenceRefresh(Preference preference) {
            if ("remind_call_time_category".equals(preference.getKey())) {
                setRemindEnabled(AppInfo.getCallTimeReminder(requireContext()) == 1);
            }
        }

        /**
         * Same check as onRemindPreferenceRefresh, used from onResume without a preference
         * argument.
         */
        public final void refreshRemindState() {
            boolean visibility = AppInfo.getCallTimeReminder(requireContext()) == 1;
            setRemindEnabled(visibility);
        }

        public final void setRemindEnabled(boolean enabled) {
            remindCallTimePref.setSwitchChecked(enabled);
        }

        /**
         * Acts as a toggle. With no dialog, it builds one preselected at the stored index
         * (negative becomes 0). With an open dialog, it dismisses it, and with a hidden one it
         * shows it again. The dismiss listener sets the field back to null, so the next call
         * builds a fresh dialog.
         */
        public final void showCallTimeReminderDialog() {
            if (promptDialog == null) {
                int items_index = AppInfo.getCallTimeRemindering(getContext());
                if (items_index < 0) {
                    items_index = 0;
                }
                selectedReminderIndex = items_index;
                PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
                builder.setTitle(R.string.call_time_remaining_time);
                // A choice stores the index, refreshes the summary and closes the dialog. A which
                // of -1 is ignored and leaves the dialog open.
                builder.setSingleChoiceItems(R.array.call_time_reminder_entries, items_index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedReminderIndex = which;
                        if (selectedReminderIndex == -1) {
                            return;
                        }
                        AppInfo.setCallTimeRemindering(getContext(), selectedReminderIndex);
                        updateRemindTimeSummary();
                        dialog.dismiss();

                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                promptDialog = builder.show();
                // Clears the field on any dismissal (choice, cancel or outside touch), keeping
                // "null means closed" true.
                promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        promptDialog = null;
                    }
                });

            } else {
                if (promptDialog.isShowing()) {
                    promptDialog.dismiss();
                    promptDialog = null;
                } else {
                    promptDialog.show();
                }
            }
        }
    }
}
