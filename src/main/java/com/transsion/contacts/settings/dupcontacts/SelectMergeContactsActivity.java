/*
 * Shows the first group of a duplicate-contact list that is handed over through a static field,
 * lets the user pick which of its contacts to merge, and opens the merge result page.
 * startMergeActivity stores the list before launching, and initViewModel loads group 0 into the
 * view model and two adapters. View model observers keep the selected count and the merge button
 * in step. On recreation, restoreState rebuilds the adapters from the saved bundle if none exist
 * and sets hasRestoredState, so saved selections are kept rather than everything being reselected.
 * A FinishEvent, or a successful result for request code 1, closes the page.
 */
package com.transsion.contacts.settings.dupcontacts;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.contacts.R;
import com.android.contacts.activities.RequestPermissionsActivity;
import com.android.contacts.base.activity.BaseActivity;
import com.android.contacts.util.ThemeUtils;
import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionBarBinding;
import unnamed.ContactsListBinding;
import unnamed.DupContactsViewModel;
import unnamed.FinishEvent;
import unnamed.ListItemStyle;
import unnamed.SwitchableLogger;
import unnamed.NameListAdapter;
import unnamed.OsSkinUtils;
import unnamed.SelectedContactAdapter;

/**
 * 合并联系人页面
 */
public class SelectMergeContactsActivity extends BaseActivity<ContactsListBinding>
        implements View.OnClickListener {

    private static final String SIMPLE_CONTACTS = "simpleContacts";
    private final static String TAG = "SelectMergeContacts";

    /**
     * Written by startMergeActivity and read by initViewModel of the new instance, so it must be
     * set before the activity starts; only the group at index 0 is shown.
     */
    public static ArrayList<DupContactGroup> dupContactGroupList;
    public NameListAdapter contactAdapter;
    public SelectedContactAdapter selectedAdapter;
    public List<String> displayNames;
    public DupContactsViewModel viewModel;
    public ActionBarBinding actionBarBinding;

    /**
     * Decides how updateSelectedState counts. When false, every contact is marked selected. When
     * true, only contacts already flagged selected are counted.
     */
    public boolean hasRestoredState = false;

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DupContactsViewModel.class);

        // The count observer drives the merge button, and the contacts observer recomputes that
        // count, so a change to the contacts also updates the button.
        viewModel.getSelectedCount().observe(this, this::updateMergeButton);

        viewModel.getContacts().observe(this, this::onSelectionChanged);
        SwitchableLogger.info(TAG, "initViewModel: mDupContactGroupList is " + dupContactGroupList);
        // With a null or empty list, no adapters are built here; onClick then does nothing, and
        // restoreState may build them from the bundle.
        if (dupContactGroupList != null && dupContactGroupList.size() > 0) {
            List<SimpleContact> simpleContacts = dupContactGroupList.get(0).contacts;
            viewModel.setContacts(simpleContacts);

            // Names are added in list order, so displayNames index i matches simpleContacts index
            // i for the adapter.
            displayNames = new LinkedList<>();
            for (int i = 0; i < simpleContacts.size(); i++) {
                SimpleContact simpleContact = simpleContacts.get(i);
                displayNames.add(simpleContact.displayName);
            }
            contactAdapter = new NameListAdapter(this, displayNames, simpleContacts);
            // Both adapters and the view model are given the same list, so a selected flag changed
            // through one is seen by the others.
            selectedAdapter = new SelectedContactAdapter(simpleContacts, viewModel);

            viewBinding.contactsList.setAdapter(contactAdapter);
            viewBinding.suggestionsList.setAdapter(selectedAdapter);

        }
    }

    /**
     * Runs on every change to the contacts LiveData. The count is rebuilt before the list is
     * pushed to the selected adapter, which stays null when no group was supplied.
     */
    private void onSelectionChanged(List<SimpleContact> contacts) {
        updateSelectedState(contacts);

        if (selectedAdapter != null) {
            selectedAdapter.setData(contacts);
        }
    }

    /**
     * Resets the count to zero, then adds one for each counted contact and skips null entries.
     * Example: three contacts on a fresh start are all flagged selected, giving a count of 3 and
     * an enabled button. After a restore with one flagged contact, the count is 1 and the button
     * stays disabled.
     */
    public final void updateSelectedState(List<SimpleContact> simpleContacts) {
        viewModel.setSelectedCount(0);
        for (SimpleContact contact : simpleContacts) {
            if (contact != null) {
                if (hasRestoredState) {
                    if (contact.selected) {
                        viewModel.updateSelectedCount(true);
                    }
                } else {
                    contact.selected = true;
                    viewModel.updateSelectedCount(true);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_merge_contacts_activity;
    }

    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // An adapter built by initViewModel restores its own state here, but the saved contact
            // list is only applied when no adapter exists yet.
            if (contactAdapter != null) {
                contactAdapter.restoreState(savedInstanceState);
            }
            List<SimpleContact> list =
                    savedInstanceState.getParcelableArrayList(SIMPLE_CONTACTS);
            if (list != null && list.size() > 0) {
                // Set only when the bundle holds a non-empty list, so an empty saved list falls
                // back to selecting everything.
                hasRestoredState = true;
                if (contactAdapter == null) {
                    displayNames = new LinkedList<>();
                    for (SimpleContact simpleContact : list) {
                        displayNames.add(simpleContact.displayName);
                    }
                    contactAdapter = new NameListAdapter(this, displayNames, list);
                    contactAdapter.restoreState(savedInstanceState);
                    selectedAdapter = new SelectedContactAdapter(list, viewModel);
                    viewBinding.contactsList.setAdapter(contactAdapter);
                    viewBinding.suggestionsList.setAdapter(selectedAdapter);
                    // Called after hasRestoredState is true, so the observer's updateSelectedState
                    // keeps the saved flags instead of selecting all contacts.
                    viewModel.setContacts(list);
                }
            }
        }
    }

    /**
     * Activity间跳转方法
     *
     * @param startActivity
     *         跳转的源Activity
     * @param list
     *         重复的联系人列表
     */
    public static void startMergeActivity(Activity startActivity,
            ArrayList<DupContactGroup> list) {
        // A null list is logged and no page is started.
        if (list == null) {
            SwitchableLogger.error(TAG, "startMergeDupContactsResultActivity: list is null");
            return;
        }
        dupContactGroupList = list;
        // 2: request code checked by the caller when this page finishes
        startActivity.startActivityForResult(
                new Intent(startActivity, SelectMergeContactsActivity.class), 2);
    }

    @Override
    public void initView() {
        Toolbar toolbar = viewBinding.divider.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The mask turns the title and home display off and the custom view on; the next call
            // adds back the up arrow.
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE
                            | ActionBar.DISPLAY_SHOW_HOME);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            actionBarBinding = ActionBarBinding.inflate(LayoutInflater.from(this));
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            supportActionBar.setCustomView(actionBarBinding.getRoot(), layoutParams);
            actionBarBinding.selectAllCheckBox.setVisibility(View.GONE);
            actionBarBinding.titleView.setText(getResources().getString(R.string.merge_dup_num));
        }
        viewBinding.contactsList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.suggestionsList.setLayoutManager(new LinearLayoutManager(this));
        OverScrollDecorHelper
                .setUpOverScroll(viewBinding.contactsList, 0);
        viewBinding.actionButton.setOnClickListener(this);
        // The root view is hidden when ListItemStyle reports the new theme and shown otherwise.
        viewBinding.rootView
                .setVisibility(ListItemStyle.getInstance().isNewTheme() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Themes are applied before super.onCreate so that views inflated afterwards use them.
        OsSkinUtils.applyTheme(this, R.style.ContactPickerTheme_Hios,
                R.style.ContactPickerTheme_Xos, R.style.ContactPickerTheme_Itel);
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);
        RequestPermissionsActivity.startPermissionActivityIfNeeded(this);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        // Pairs with the unregister in onDestroy; finishActivity receives FinishEvent only while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event) {
        // An event that arrives while the page is already closing is ignored, so finish is not
        // called twice.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != contactAdapter) {
            contactAdapter.saveState(outState);
        }
        // The contacts, with their selected flags, are stored under SIMPLE_CONTACTS for
        // restoreState. The cast assumes the held list is an ArrayList.
        List<SimpleContact> simpleContacts = viewModel.getContacts().getValue();
        if (simpleContacts == null) {
            return;
        }
        outState.putParcelableArrayList(SIMPLE_CONTACTS, (ArrayList<SimpleContact>) simpleContacts);
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.actionButton) {
            if (viewModel != null && contactAdapter != null) {
                // The name, id and contact chosen in contactAdapter are passed on to build the
                // merge result page.
                viewModel.openMergeResult(this, contactAdapter.getSelectedName(),
                        contactAdapter.getSelectedId(), contactAdapter.getSelectedContact());
            }
        }
    }

    private void updateMergeButton(Integer count) {
        // A merge needs at least two contacts: a count of 1 disables the button and a count of 2
        // enables it.
        viewBinding.actionButton.setEnabled(count >= 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: merge result page finished successfully
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // This result goes back to the page that started this one with request code 2, so it
            // can close as well.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onNavigationClick(View view) {
        // The toolbar arrow behaves like the back key.
        onBackPressed();
    }

}
