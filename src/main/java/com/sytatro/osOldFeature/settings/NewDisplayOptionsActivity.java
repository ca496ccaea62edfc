/*
 * Lets the user choose how contacts are sorted (sort order) and how names are shown (display
 * order). Each choice is made in a single-choice PromptDialog. The fragment opens a dialog when
 * its preference asks for one, remembers the tapped item, and on OK writes the choice to the
 * ContactDisplayPreferences returned by ContactPrefsHelper. It also updates the row summary and
 * reports the choice to analytics. Summaries are read again on each resume. Any change to the
 * screen's shared preferences posts a "contact_display_sort_change" EventBus event.
 */
package com.sytatro.osOldFeature.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences.DisplayOrder;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences.SortOrder;
import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.ContactPrefsHelper;
import unnamed.Analytics;

public class NewDisplayOptionsActivity extends TransactionSafeActivity {

    /**
     * Static, so it is shared by every instance and reassigned in each onCreate.
     */
    public static SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_base_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        TextView title = (TextView) findViewById(R.id.tv_setting_title);
        title.setText(getResources().getString(R.string.display_options_title));
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A new fragment replaces the content on every onCreate, including recreation.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.base_content, new NewDisplayOptionsFragment());
        transaction.commit();

    }

    public static class NewDisplayOptionsFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {

        public String sortKey;
        public Preference sortPref;

        public PromptDialog sortDialog;
        /**
         * -1 means no item has been tapped since the dialog was built or last cancelled; 0 and 1
         * are indexes into the entry array.
         */
        public int sortChoice = -1;

        public String displayOrderKey;
        public Preference displayOrderPref;
        public PromptDialog displayOrderDialog;
        public int displayOrderChoice = -1;

        /**
         * which is ignored; the value from the single-choice listener is used instead. If OK is
         * pressed without tapping an item, the method returns early and the stored order stays as
         * it is.
         */
        private void applySortOrder(DialogInterface dialog, int which) {
            if (sortChoice == -1) {
                return;
            }
            // Index 0 maps to BY_PRIMARY and 1 to BY_ALTERNATIVE; analytics reports these as
            // "name" and "surname".
            ContactPrefsHelper.get(getContext()).getContactDisplayPreferences()
                    .setSortOrder(sortChoice == 0 ? SortOrder.BY_PRIMARY : SortOrder.BY_ALTERNATIVE);
            // The summary is set here directly because onResume does not run while the dialog is
            // on top.
            updateSortSummary(sortChoice == 0 ? SortOrder.BY_PRIMARY : SortOrder.BY_ALTERNATIVE);

            Analytics.sendEvent(101460000170L, "order_cl", Pair.create("way"
                            , sortChoice == 0 ? "name" : "surname"));

        }

        /**
         * Works like applySortOrder, but for display order: index 0 maps to PRIMARY and 1 to
         * ALTERNATIVE.
         */
        private void applyDisplayOrder(DialogInterface dialog, int which) {
            if (displayOrderChoice == -1) {
                return;
            }
            ContactPrefsHelper.get(getContext()).getContactDisplayPreferences()
                    .setDisplayOrder(displayOrderChoice == 0 ? ContactDisplayPreferences.DisplayOrder.PRIMARY : ContactDisplayPreferences.DisplayOrder.ALTERNATIVE);
            updateDisplayOrderSummary(displayOrderChoice == 0 ? DisplayOrder.PRIMARY : DisplayOrder.ALTERNATIVE);

            Analytics.sendEvent(101460000171L, "form_cl", Pair.create("form"
                            , displayOrderChoice == 0 ? "name" : "surname"));
        }

        /**
         * Has three cases: build and show a new dialog, dismiss and drop one that is showing, or
         * re-show one that was kept but hidden.
         */
        public final void showDisplayOrderDialog () {
            if (displayOrderDialog == null) {
                // The stored order is read only when the dialog is built, to pick the checked item
                // (0 for PRIMARY, otherwise 1).
                final DisplayOrder order = ContactPrefsHelper.get(getContext()).getContactDisplayPreferences().getDisplayOrder();
                PromptDialog.Builder promptDialogBuilder = new PromptDialog.Builder(getContext());
                promptDialogBuilder.setTitle(R.string.display_options_view_names_as);
                promptDialogBuilder.setCanceledOnTouchOutside(false);
                promptDialogBuilder.setCancelable(false);
                // Both dialogs use the same contact_sort_order_entries array for their items.
                promptDialogBuilder.setSingleChoiceItems(R.array.contact_sort_order_entries, order == DisplayOrder.PRIMARY ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        displayOrderChoice = which;
                    }
                });
                // The OK path does not clear displayOrderDialog, so a later call reuses that same
                // instance and its last choice instead of rebuilding.
                promptDialogBuilder.setPositiveButton(R.string.change_pin_ok_label, this::applyDisplayOrder);

                promptDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel resets the choice and drops the reference, so the next call
                        // rebuilds the dialog from the stored order.
                        displayOrderChoice = -1;
                        if (displayOrderDialog.isShowing()) {
                            displayOrderDialog.dismiss();
                            displayOrderDialog = null;
                        }
                    }
                });
                displayOrderDialog = promptDialogBuilder.show();
            } else if (displayOrderDialog.isShowing()){
                displayOrderDialog.dismiss();
                displayOrderDialog = null;
            } else {
                displayOrderDialog.show();
            }
        }

        public final void showSortOrderDialog() {
            if (sortDialog == null) {
                final SortOrder order = ContactPrefsHelper.get(getContext()).getContactDisplayPreferences().getSortOrder();
                PromptDialog.Builder promptDialogBuilder = new PromptDialog.Builder(getContext());
                promptDialogBuilder.setTitle(R.string.display_options_sort_list_by);
                promptDialogBuilder.setCanceledOnTouchOutside(false);
                promptDialogBuilder.setCancelable(false);
                promptDialogBuilder.setSingleChoiceItems(R.array.contact_sort_order_entries, order == SortOrder.BY_PRIMARY ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sortChoice = which;
                    }
                });
                // As in the display-order dialog, OK keeps sortDialog set, so a later call
                // re-shows that instance.
                promptDialogBuilder.setPositiveButton(R.string.change_pin_ok_label, this::applySortOrder);

                promptDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sortChoice = -1;
                        if (sortDialog.isShowing()) {
                            sortDialog.dismiss();
                            sortDialog = null;
                        }
                    }
                });
                sortDialog = promptDialogBuilder.show();
            } else if (sortDialog.isShowing()){
                sortDialog.dismiss();
                sortDialog = null;
            } else {
                sortDialog.show();
            }
        }

        public final void updateSortSummary(SortOrder sortOrder) {
            // BY_PRIMARY shows the given-name summary; any other order shows the family-name one.
            sortPref.setSummary(sortOrder == SortOrder.BY_PRIMARY ? R.string.name_given : R.string.name_family
            );
        }

        public final void updateDisplayOrderSummary(DisplayOrder sortOrder) {
            displayOrderPref.setSummary(sortOrder == DisplayOrder.PRIMARY ? R.string.display_options_view_given_name_first : R.string.display_options_view_family_name_first
            );
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Both fields are dereferenced later by the summary updates, so the XML must contain
            // both keys.
            addPreferencesFromResource(R.xml.os_adisplay_options_preference);
            sortKey = getString(R.string.display_options_sort_list_by_key);
            sortPref = findPreference(sortKey);

            displayOrderKey = getString(R.string.display_options_view_names_as_key);
            displayOrderPref = findPreference(displayOrderKey);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = super.onCreateView(inflater, container, savedInstanceState);
            RecyclerView mRecyclerView = root.findViewById(R.id.recycler_view);
            OverScrollDecorHelper.setUpOverScroll(mRecyclerView, 0);
            return root;
        }

        @Override
        public void onDisplayPreferenceDialog(Preference pref) {
            // Only these two literal keys open a dialog. Other keys do nothing, because super is
            // not called, so no default dialog is shown.
            switch (pref.getKey()) {
                case "android.contacts.SORT_ORDER":
                    showSortOrderDialog();
                    break;
                case "android.contacts.DISPLAY_ORDER":
                    showDisplayOrderDialog();
                    break;
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Stored orders are read again on each resume, so the summaries match changes made
            // elsewhere.
            updateSortSummary(ContactPrefsHelper.get(getContext()).getContactDisplayPreferences().getSortOrder());
            updateDisplayOrderSummary(ContactPrefsHelper.get(getContext()).getContactDisplayPreferences().getDisplayOrder());
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // The same event string is posted for every key, whatever changed.
            EventBus.getDefault().post("contact_display_sort_change");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
