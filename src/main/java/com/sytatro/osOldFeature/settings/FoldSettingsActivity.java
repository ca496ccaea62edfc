/*
 * Shows a settings screen with three call-behaviour switches and keeps them in step with values
 * read from and written through AppInfo. The activity sets up the toolbar and title, then places
 * FoldSettingsFragment in the base content container. The fragment loads the switches from XML
 * and, on each resume, pulls the current values from AppInfo into them. While the fragment is
 * started it listens to its shared preferences, reads each changed boolean and routes the three
 * keys it knows to the matching apply method. Each apply method enables or disables its switch by
 * system-settings write permission and pushes changed values to AppInfo.
 */
package com.sytatro.osOldFeature.settings;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import unnamed.Analytics;
import unnamed.DpConverter;
import unnamed.AppInfo;
import unnamed.SwitchableLogger;
import unnamed.ThemeResolver;
import unnamed.ToolbarStyler;

public class FoldSettingsActivity extends TransactionSafeActivity {
    public Toolbar toolbar;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // settings_base_layout must supply base_toolbar, tv_setting_title and base_content, since
        // findViewById returns null for a missing id and the calls below would then throw.
        setContentView(R.layout.settings_base_layout);
        toolbar = findViewById(R.id.base_toolbar);
        final TextView toolbarSettingTitle = findViewById(R.id.tv_setting_title);
        toolbarSettingTitle.setText(getResources().getString(R.string.fold_settings_title));
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Set the Activity's toolbar
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar has run, so these two
        // lines must keep this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);
        // replace removes any fragment already in base_content, such as one restored from
        // savedInstanceState, so only one settings fragment is shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.base_content, new FoldSettingsFragment());
        transaction.commit();

        //call analytics
        Analytics.sendEvent(101460000099L, "about_show", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated like the back key;
        // every other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public static class FoldSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        public String openAnswerPrefKey;
        public String openCloseSpeakerPrefKey;
        public String closeEndPrefKey;

        public SwitchPreference openAnswerSwitch;
        public SwitchPreference openCloseSpeakerSwitch;
        public SwitchPreference closeEndSwitch;

        /**
         * These flags hold the last values pushed to AppInfo. Being static, they are shared by
         * every fragment instance in the process and start false. The apply methods write to
         * AppInfo only when the incoming value differs from them, so a repeated value causes no
         * write.
         */
        public static boolean openListenState = false;
        public static boolean offSpeakerState = false;
        public static boolean screenCloseHangUpState = false;

        @Override
        public void onCreatePreferences(@Nullable Bundle bundle, @Nullable String s) {
            // The XML must contain SwitchPreference entries under these three resource keys;
            // otherwise findPreference yields null or a wrong type and the apply methods fail.
            addPreferencesFromResource(R.xml.os_fold_settings_preference);

            openAnswerPrefKey = getString(R.string.open_answer_pref_key);
            openAnswerSwitch = findPreference(openAnswerPrefKey);

            openCloseSpeakerPrefKey = getString(R.string.open_close_speaker_pref_key);
            openCloseSpeakerSwitch = findPreference(openCloseSpeakerPrefKey);

            closeEndPrefKey = getString(R.string.close_end_pref_key);
            closeEndSwitch = findPreference(closeEndPrefKey);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The superclass builds the list; its RecyclerView has id recycler_view and gets
            // padding converted from dp to pixels, with the int cast truncating any fraction.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            RecyclerView rv = view.findViewById(R.id.recycler_view);
            // When osType equals "hios" a 10 dp top inset is added; both branches keep the 5 dp
            // bottom inset.
            if (ThemeResolver.osType.equals("hios")) {
                rv.setPadding(0, (int) DpConverter.dpToPx(getContext(), 10.0F), 0, (int) DpConverter.dpToPx(getContext(), 5.0F));
            } else {
                rv.setPadding(0, 0, 0, (int) DpConverter.dpToPx(getContext(), 5.0F));
            }
            OverScrollDecorHelper.setUpOverScroll(rv, 0);
            //Hardware acceleration.
            rv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            rv.setVerticalScrollBarEnabled(false);

            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Runs on every return to the screen so the switches reflect values changed elsewhere.
            // For example, if AppInfo reports true on the first resume, openListenState goes from
            // false to true and that same true is written back to AppInfo once.
            applyOpenAnswerSetting(AppInfo.isFlipOpenAnswer(getContext()));
            applyCloseSpeakerSetting(AppInfo.isFlipOpenCloseSpeaker(getContext()));
            applyCloseEndSetting(AppInfo.isFlipOpenEnd(getContext()));
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            SwitchableLogger.error("DialerSetting", "SP key: " + key);
            boolean isOn = false;
            // getBoolean throws when the key holds a non-boolean value; such a change is logged
            // and dropped without touching any switch. A key that was removed reads as the default
            // false.
            try {
                isOn = sharedPreferences.getBoolean(key, false);
            } catch (Exception e) {
                e.printStackTrace();
                SwitchableLogger.error("DialerSetting", "this key might case SharePreferencesImpl cast Exception");
                return;
            }
            // Only these three literal key strings reach an apply method; any other key is
            // ignored.
            switch (key) {
                case "open_answer_category":
                    applyOpenAnswerSetting(isOn);
                    break;
                case "open_close_speaker_category":
                    applyCloseSpeakerSetting(isOn);
                    break;
                case "close_end_category":
                    applyCloseEndSetting(isOn);
                    break;
                default:
                    break;
            }
        }

        /**
         * Without permission to write system settings, the switch is only disabled: its checked
         * state is left as it was and nothing is written. The analytics event below is sent in
         * both branches.
         */
        public final void applyOpenAnswerSetting(boolean isOn) {
            if (!Settings.System.canWrite(getContext())) {
                openAnswerSwitch.setEnabled(false);
            } else {
                openAnswerSwitch.setEnabled(true);
                // setChecked persists a changed value, which fires onSharedPreferenceChanged and
                // calls back into this method with the same value. The openListenState check then
                // finds no difference and skips a second AppInfo write.
                openAnswerSwitch.setChecked(isOn);
                if (openListenState != isOn) {
                    openListenState = isOn;
                    AppInfo.setFlipOpenAnswer(getContext(), isOn);
                }
            }

            //Add analytics code for Open Answer Switch.
            Analytics.sendEvent(101460000192L, "switch_status", Pair.create("screen_open_listen", isOn ? "on" : "off"));
        }

        /**
         * Follows the same steps as applyOpenAnswerSetting, with offSpeakerState as its
         * last-written flag.
         */
        public final void applyCloseSpeakerSetting(boolean isOn) {
            if (!Settings.System.canWrite(getContext())) {
                openCloseSpeakerSwitch.setEnabled(false);
            } else {
                openCloseSpeakerSwitch.setEnabled(true);
                openCloseSpeakerSwitch.setChecked(isOn);
                if (offSpeakerState != isOn) {
                    offSpeakerState = isOn;
                    AppInfo.setFlipOpenCloseSpeaker(getContext(), isOn);
                }
            }
            //Add analytics code for Close Speaker Switch.
            Analytics.sendEvent(101460000192L, "switch_status", Pair.create("off_speaker", isOn ? "on" : "off"));
        }

        /**
         * Follows the same steps as applyOpenAnswerSetting, with screenCloseHangUpState as its
         * last-written flag.
         */
        public final void applyCloseEndSetting(boolean isOn) {
            if (!Settings.System.canWrite(getContext())) {
                closeEndSwitch.setEnabled(false);
            } else {
                closeEndSwitch.setEnabled(true);
                closeEndSwitch.setChecked(isOn);
                if (screenCloseHangUpState != isOn) {
                    screenCloseHangUpState = isOn;
                    AppInfo.setFlipOpenEnd(getContext(), isOn);
                }
            }

            //Add analytics code for Close End Switch.
            Analytics.sendEvent(101460000192L, "switch_status", Pair.create("screen_close_HangUp", isOn ? "on" : "off"));
        }

        @Override
        public void onStart() {
            super.onStart();
            // The listener is registered in onStart and removed in onStop, so preference changes
            // are handled only between those calls; the two calls must stay paired.
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void setDivider(Drawable divider) {
            // The divider passed in is ignored; the list always uses os8_6_list_divider.
            super.setDivider(getContext().getDrawable(R.drawable.os8_6_list_divider));
        }
    }
}
