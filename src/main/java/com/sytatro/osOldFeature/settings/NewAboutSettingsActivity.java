/*
 * Shows an about screen with a build version entry and a license entry. The activity sets up and
 * titles the toolbar, then places AboutSettingsFragment in base_content. The fragment inflates its
 * preferences from XML, fills in a fixed version summary, and attaches intents from IntentFactory
 * along with click handlers that send analytics events. A terms-of-service entry is configured the
 * same way and then taken off the screen.
 */
package com.sytatro.osOldFeature.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import unnamed.Analytics;
import unnamed.DpConverter;
import unnamed.IntentFactory;
import unnamed.ToolbarStyler;

public class NewAboutSettingsActivity extends TransactionSafeActivity {
    public Toolbar toolbar;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_base_layout);
        toolbar = findViewById(R.id.base_toolbar);
        final TextView tv = findViewById(R.id.tv_setting_title);
        tv.setText(getResources().getString(R.string.about_phone_label));
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        setSupportActionBar(toolbar);
        // This call must come after setSupportActionBar, which is what makes getSupportActionBar
        // non-null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.base_content, new AboutSettingsFragment());
        transaction.commit();


        //call analytics

        Analytics.sendEvent(101460000099L, "about_show", null);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow maps to back; any other item is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class AboutSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        public String buildVersionPrefKey;
        public String licensePrefKey;
        public String termsOfServicePrefKey;

        public Preference buildVersionPref;
        public Preference licensePref;
        public Preference termsOfServicePref;


        /**
         * Returning false leaves the click unconsumed, so after the analytics event the preference
         * still launches the intent set on it. onTermsOfServiceClick works the same way.
         */
        public static boolean onLicenseClick(Preference preference) {
            Analytics.sendEvent(101460000154L, "code_cl", null);
            return false;
        }

        public static boolean onTermsOfServiceClick(Preference preference) {
            Analytics.sendEvent(101460000155L, "service_cl", null);
            return false;
        }


        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.os_about_preference);

            buildVersionPrefKey = getString(R.string.build_version_pref_key);
            buildVersionPref = findPreference(buildVersionPrefKey);
            // The summary is a fixed string; it is not read from the installed package.
            buildVersionPref.setSummary("V6.6.1.018");
            licensePrefKey = getString(R.string.license_pref_key);
            licensePref = findPreference(licensePrefKey);
            // The license entry opens whatever intent IntentFactory builds for this context when
            // it is tapped.
            licensePref.setIntent(IntentFactory.getInstance().licenseIntent(getContext()));
            licensePref.setOnPreferenceClickListener(preference -> onLicenseClick(preference));
            termsOfServicePrefKey = getString(R.string.terms_of_service_pref_key);
            termsOfServicePref = findPreference(termsOfServicePrefKey);
            termsOfServicePref.setIntent(IntentFactory.getInstance()
                    .privacySettingsIntent(getContext()));

            termsOfServicePref.setOnPreferenceClickListener(preference -> onTermsOfServiceClick(preference));

            // The entry is removed only after its intent and listener are set, so it is not listed
            // on the screen.
            getPreferenceScreen().removePreference(termsOfServicePref);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            RecyclerView rv = view.findViewById(R.id.recycler_view);
            // Only a 5 dp bottom inset is applied here, with no theme check; the int cast
            // truncates the pixel value.
            rv.setPadding(0, 0, 0, (int) DpConverter.dpToPx(getContext(), 5.0F));
            OverScrollDecorHelper.setUpOverScroll(rv, 0);
            return view;
        }
    }
}
