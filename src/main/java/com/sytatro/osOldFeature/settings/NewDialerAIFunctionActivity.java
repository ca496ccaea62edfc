/*
 * Shows a settings screen for three AI call features (auto answer, call summary, translation),
 * each opening its own settings page. The fragment loads the entries from XML and picks a row
 * layout by ROM type. It removes any feature the device does not support, and on HiOS it then
 * styles the remaining rows as one grouped card. Each row carries a badge driven by a flag in
 * ModelManager: clicking a row sets that flag, and refreshBadges hides the badge on the next
 * resume or first layout. The activity sets up the toolbar, adds the fragment once and, on HiOS,
 * gives the content area a bottom margin.
 */
package com.sytatro.osOldFeature.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.android.incallui.autoanswer.AutoAnswerManager;
import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.preference.TwoLineBadgePreference;
import com.sytatro.widget.TranPreference;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.livecaption.models.ModelManager;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import unnamed.DensityUtil;
import unnamed.IntentFactory;
import unnamed.AppLogger;
import unnamed.ToolbarStyler;
import unnamed.ClickGuard;
import unnamed.RomInfo;
import unnamed.Analytics;
import unnamed.StartActivityUtils;
import unnamed.DpConverter;
import unnamed.SwitchableLogger;
import unnamed.AppInfo;

/**
 * Hosts NewDialerAIFunctionFragment inside R.id.base_content, below a toolbar with up navigation.
 */
public class NewDialerAIFunctionActivity extends TransactionSafeActivity {
    public Toolbar toolbar;
    public SharedPreferences preferences;

    /**
     * Of the callbacks it implements, only onPreferenceClick does real work; the switch and
     * item-action callbacks are empty and shared-preference changes are only logged.
     */
    public static class NewDialerAIFunctionFragment extends PreferenceFragmentCompat implements
            SharedPreferences.OnSharedPreferenceChangeListener, TranPreference.OnItemActionListener, Preference.OnPreferenceClickListener {
        /**
         * The keys and Preference fields are filled in onCreatePreferences and stay null before it
         * runs; refreshBadges and hideDisabledPrefs read the Preference fields afterwards.
         */
        public String autoAnswerKey;
        public String translationKey;
        public String summaryKey;
        public Preference autoAnswerPref;
        public Preference translationPref;
        public Preference summaryPref;

        /**
         * Removing an entry from the root screen lowers the count that setItemBackgrounds reads
         * later.
         */
        private void removePref(Preference pref) {
            getPreferenceScreen().removePreference(pref);
        }

        @Override
        public void onSwitchChanged(boolean checked, Preference preference) {
        }

        /**
         * The entry is removed only when condition is false; a null pref is skipped through
         * Optional instead of being passed on.
         */
        public final void hidePrefIfDisabled(boolean condition, Preference pref) {
            if (!condition) {
                Optional.ofNullable(pref).ifPresent(this::removePref);
            }
        }

        /**
         * Each entry is checked against its own support flag, so any mix of the three can remain.
         */
        public final void hideDisabledPrefs() {
            hidePrefIfDisabled(AutoAnswerManager.getInstance().isAutoAnswerSupported(), autoAnswerPref);
            hidePrefIfDisabled(AppInfo.isSupportSummary(), summaryPref);
            hidePrefIfDisabled(AppInfo.isSupportTranslator(), translationPref);
        }

        @RequiresApi(api = Build.VERSION_CODES.S)
        public final void applyHiosBackgrounds() {
            // Non-HiOS ROMs keep the layouts set in onCreatePreferences; the null checks also stop
            // styling when there is no screen or the fragment has no context.
            if (!RomInfo.isHios()) return;
            PreferenceScreen prefs = getPreferenceScreen();
            if (prefs == null) {
                return;
            } else if (getContext() == null) {
                return;
            }
            setItemBackgrounds(prefs);
        }

        // First item keeps its own look; the rest are drawn as one rounded card.
        public final void setItemBackgrounds(PreferenceScreen prefs) {
            int count = prefs.getPreferenceCount();
            // With zero or one entries there is nothing after index 0 to group.
            if (count <= 1) {
                return;
            } else if (count == 2) {
                Preference pref = getPreferenceScreen().getPreference(1);
                if (pref instanceof TwoLineBadgePreference) {
                    ((TwoLineBadgePreference) pref).setBackgroundRes(R.drawable.bkg_14dp_corner);
                }
                return;
            }

            // Index 0 is skipped. For count 4, index 1 gets the top-corner drawable, index 2 the
            // middle one and index 3 the bottom-corner one. Entries that are not
            // TwoLineBadgePreference keep their own background but still take up their index.
            for (int i = 1; i < count; i++) {
                Preference pref = prefs.getPreference(i);
                if (pref instanceof TwoLineBadgePreference) {
                    TwoLineBadgePreference badgePref = (TwoLineBadgePreference) pref;
                    if (i == 1) {
                        badgePref.setBackgroundRes(R.drawable.bkg_14dp_top_corner);
                    } else if (i == count - 1) {
                        badgePref.setBackgroundRes(R.drawable.bkg_14dp_bottom_corner);
                    } else {
                        badgePref.setBackgroundRes(R.drawable.bkg_middle);
                    }
                }
            }
        }

        public final void refreshBadges() {
            ModelManager modelManager = ModelManager.Companion.getInstance();

            // A flag of true means the entry has been opened, so the badge is GONE; false shows
            // it. The instanceof checks also skip a null field.
            if (autoAnswerPref instanceof TwoLineBadgePreference) {
                TwoLineBadgePreference autoAnswerBadgePref = (TwoLineBadgePreference) autoAnswerPref;
                autoAnswerBadgePref.updateBadge(modelManager.getAIAutoAnswerBadge() ? View.GONE : View.VISIBLE);
            }

            if (summaryPref instanceof TwoLineBadgePreference) {
                TwoLineBadgePreference summaryBadgePref = (TwoLineBadgePreference) summaryPref;
                summaryBadgePref.updateBadge(modelManager.getAICallSummaryBadge() ? View.GONE : View.VISIBLE);
            }

            if (translationPref instanceof TwoLineBadgePreference) {
                TwoLineBadgePreference translationBadgePref = (TwoLineBadgePreference) translationPref;
                translationBadgePref.updateBadge(modelManager.getAITranslationBadge() ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The XML must be added before findPreference. The calls below dereference all three
            // entries directly, so the resource has to contain all three keys.
            addPreferencesFromResource(R.xml.os_settings_ai_function_preference);
            autoAnswerKey = getString(R.string.ai_function_auto_answer_key);
            autoAnswerPref = findPreference(autoAnswerKey);

            translationKey = getString(R.string.ai_function_translation_key);
            translationPref = findPreference(translationKey);

            summaryKey = getString(R.string.ai_function_summary_key);
            summaryPref = findPreference(summaryKey);

            autoAnswerPref.setOnPreferenceClickListener(this);
            translationPref.setOnPreferenceClickListener(this);
            summaryPref.setOnPreferenceClickListener(this);

            // HiOS rows use the bottom-corner layout variant; applyHiosBackgrounds then adjusts
            // their backgrounds by position.
            if (RomInfo.isHios()) {
                autoAnswerPref.setLayoutResource(R.layout.os_single_preference_item_with_badge_arraw_bottom_corner);
                summaryPref.setLayoutResource(R.layout.os_single_preference_item_with_badge_arraw_bottom_corner);
                translationPref.setLayoutResource(R.layout.os_single_preference_item_with_badge_arraw_bottom_corner);
            } else {
                autoAnswerPref.setLayoutResource(R.layout.os_single_preference_item_with_badge_arraw);
                summaryPref.setLayoutResource(R.layout.os_single_preference_item_with_badge_arraw);
                translationPref.setLayoutResource(R.layout.os_single_preference_item_with_badge_arraw);
            }

            // Unsupported entries are removed first, so that corner positions are worked out only
            // from the rows that remain.
            hideDisabledPrefs();
            applyHiosBackgrounds();
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = super.onCreateView(inflater, container, savedInstanceState);
            RecyclerView mRecyclerView = root.findViewById(R.id.recycler_view);
            // Adds 5dp of bottom padding, converted to pixels for the current density.
            mRecyclerView.setPadding(0, 0, 0, (int) DpConverter.dpToPx(getContext(), 5.0f));
            OverScrollDecorHelper.setUpOverScroll(mRecyclerView, 0);
            mRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mRecyclerView.setVerticalScrollBarEnabled(false);
            // Refreshes the badges once, after the first layout pass, then removes itself so later
            // layout passes do not repeat the work.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    refreshBadges();
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Registered in onStart and unregistered in onStop, so the listener is attached only
            // while the fragment is started.
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void setDivider(Drawable divider) {
            // The argument is ignored; the divider is always os8_6_list_divider, whatever drawable
            // the caller passes.
            super.setDivider(getContext().getDrawable(R.drawable.os8_6_list_divider));
        }

        @Override
        public void onPrimaryClick(Preference preference) {
        }

        @Override
        public void onSecondaryClick(Preference preference) {

        }

        @Override
        public boolean onPreferenceClick(@NonNull Preference preference) {
            // A tap that ClickGuard treats as a fast repeat is consumed without launching
            // anything.
            if (ClickGuard.isFastDoubleClick()) {
                return true;
            }
            String key = preference.getKey();
            // The key is compared with literal strings, so the string resources read in
            // onCreatePreferences must hold these same values; any other key falls to default and
            // does nothing.
            switch (key) {
                case "ai_function_auto_answer_key":
                    Intent intent = new Intent(getActivity(), AIAnswerSettingActivity.class);
                    startActivity(intent);
                    // The flag is set once the page is launched, so the badge is hidden by
                    // refreshBadges in onResume when the user returns.
                    ModelManager.Companion.getInstance().setAIAutoAnswerBadge(true);
                    break;
                case "ai_function_summary_key":
                    Intent intentS = IntentFactory.getInstance().aiSummarySettingsIntent(getContext());
                    // Pages built by IntentFactory are launched through startActivitySafely, while
                    // auto answer starts its own activity directly.
                    StartActivityUtils.startActivitySafely(getContext(), intentS);
                    ModelManager.Companion.getInstance().setAICallSummaryBadge(true);
                    // Only the summary entry reports a click event.
                    Analytics.sendEvent(AppInfo.baseEventId, "seting_summary_entrance_click", null);
                    break;
                case "ai_function_translation_key":
                    Intent intentTran = IntentFactory.getInstance().syteNoSettingsIntent(getContext());
                    StartActivityUtils.startActivitySafely(getContext(), intentTran);
                    ModelManager.Companion.getInstance().setAITranslationBadge(true);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean onPreferenceTreeClick(@NonNull @NotNull Preference preference) {
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Picks up any badge flag that onPreferenceClick set while another page was in front.
            refreshBadges();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            SwitchableLogger.error("DialerSetting", "SP key: " + key);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the layout is inflated.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_dialer_aifunction);
        toolbar = findViewById(R.id.base_toolbar);
        TextView title = (TextView) findViewById(R.id.tv_setting_title);
        title.setText(R.string.ai_assistant);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            NewDialerAIFunctionFragment dialerAIFunctionFragment = new NewDialerAIFunctionFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.base_content, dialerAIFunctionFragment).commit();
        }
        // Runs after setContentView so that base_content can be found.
        applyHiosMargin();

        Analytics.sendEvent(101460000097L, "advance_show", null);
    }

    public final void applyHiosMargin() {
        AppLogger.e("initHiosMargin", " isHIOSType " + RomInfo.isHios());
        if (RomInfo.isHios()) {
            FrameLayout container = findViewById(R.id.base_content);
            if (container == null) return;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // Only a zero bottom margin is replaced, so a margin set in the layout is kept and
            // repeated calls leave 20dp instead of adding more.
            if (layoutParams != null && layoutParams.bottomMargin == 0) {
                layoutParams.bottomMargin = DensityUtil.dpToPx(20.0f);
                container.setLayoutParams(layoutParams);
            }
        }
    }
}
