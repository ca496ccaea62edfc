/*
 * Lists a group's members with checkboxes and removes the checked ones from the group. Loading
 * runs in two stages: a group metadata loader (id 100) runs only when metadata is missing or
 * invalid, then a member loader (id 101) queries by the group id and hands its cursor to the view
 * model. The view model's contacts list drives the adapter, and its selected count drives the
 * title, the select-all box and the remove button. Checked contact ids survive recreation through
 * the saved-state bundle and are reapplied to the first list loaded afterwards.
 */
package com.transsion.contacts.multiselect;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.contacts.R;
import com.android.contacts.activities.RequestPermissionsActivity;
import com.android.contacts.base.activity.BaseActivity;
import com.android.contacts.group.GroupMetaData;
import com.android.contacts.util.ThemeUtils;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.widget.FootOperationBar;

import java.util.HashSet;
import java.util.List;

import unnamed.OsSkinUtils;
import unnamed.ContactMultiSelectAdapter;
import unnamed.ContactMultiSelectViewModel;
import unnamed.ContactsLogger;
import unnamed.ClickGuard;
import unnamed.GroupMemberLoader;
import unnamed.GroupMetaDataLoader;
import unnamed.ListFootBinding;
import unnamed.ActionBarBinding;

public class ContactMultiSelectActivity extends BaseActivity<ListFootBinding> implements CompoundButton.OnCheckedChangeListener, FootOperationBar.OnFootOptBarClickListener {

    public ContactMultiSelectAdapter adapter;
    /**
     * Ids restored from saved state that wait for the next loaded list; the set is emptied once
     * applied, when select-all is tapped, and on every save.
     */
    public HashSet<Integer> checkedIds = new HashSet<>();
    public ContactMultiSelectViewModel viewModel;
    public ActionBarBinding headerBinding;
    /**
     * Read from the "group_uri" extra; when it is null, loadData starts no loader.
     */
    public Uri groupUri;
    /**
     * Filled from the group loader's cursor; the member loader reads its groupId, so it must be
     * set before loader 101 is created.
     */
    public GroupMetaData groupMetaData;

    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(context, ContactMultiSelectActivity.class);
        // Stored under "group_uri", the same key initExtras reads back.
        intent.putExtra("group_uri", uri);
        context.startActivity(intent);
    }

    @Override
    public void initExtras(@Nullable Bundle extras) {
        if (extras != null) {
            groupUri = extras.getParcelable("group_uri");
        }
    }

    public boolean needSetMask() {
        return true;
    }

    public boolean needSplitListener() {
        return true;
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ContactMultiSelectViewModel.class);
        viewModel.getSelectedCount().observe(this, selectCount -> {
            // A count of zero or less shows the unselected title, and anything above shows the
            // plural form.
            if (selectCount <= 0) {
                headerBinding.titleView.setText(R.string.unselect);
            } else {
                headerBinding.titleView.setText(getResources().getQuantityString(R.plurals.selected_items_count_os, selectCount, selectCount));
            }
            List<SimpleContact> list = (List<SimpleContact>) viewModel.getContacts().getValue();
            if (list != null) {
                // The select-all box is checked only when every contact is selected, e.g. 3 of 3
                // checks it and 2 of 3 clears it; this programmatic change reaches
                // onCheckedChanged but is ignored there because the box is not pressed.
                headerBinding.selectAllCheckBox.setChecked(list.size() == selectCount);
            }
            // The remove item is enabled only while at least one contact is selected.
            viewBinding.footBar.setItemEnabled(0, selectCount > 0);
        });
        viewModel.getContacts().observe(this, simpleContacts -> {
            updateAdapter(simpleContacts);
        });
    }

    /**
     * Pending ids are applied before the adapter is created, so the first bind already shows the
     * restored checks. The adapter is built once, and later lists refresh all of its rows.
     */
    private void updateAdapter(List<SimpleContact> simpleContacts) {
        applyPendingCheckedState(simpleContacts);
        if (adapter == null) {
            adapter = new ContactMultiSelectAdapter(this, simpleContacts, viewModel);
            viewBinding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        if (groupUri != null) {
            ContactsLogger.logDebug("ContactMultiSelectActivity", "[startLoading] mGroupMetaData = " + groupMetaData);
            // Metadata that is already held and valid skips the group query and goes straight to
            // the member loader.
            if (groupMetaData == null || !groupMetaData.isValid()) {
                // restartLoader drops any earlier loader under this id, so a fresh query always
                // runs.
                LoaderManager.getInstance(this).restartLoader(100, null, groupLoaderCallbacks);
            } else {
                loadContacts();
            }
        }
    }

    /**
     * Callers must set groupMetaData first, because creating loader 101 reads its groupId.
     */
    public final void loadContacts() {
        if (ContactsLogger.isLoggable("ContactMultiSelectActivity", 2)) {
            ContactsLogger.logVerbose("ContactMultiSelectActivity", "Loaded " + groupMetaData);
        }
        LoaderManager.getInstance(this).restartLoader(101, null, contactsLoaderCallbacks);
    }

    public final LoaderManager.LoaderCallbacks<Cursor> groupLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        public CursorLoader onCreateLoader(int id, Bundle args) {
            return new GroupMetaDataLoader(ContactMultiSelectActivity.this, groupUri);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // A null, closed or empty cursor means the group could not be read, so the screen
            // shows a toast and closes.
            if (cursor == null || cursor.isClosed() || cursor.getCount() == 0) {
                ContactsLogger.logError("ContactMultiSelectActivity", "Failed to load group metadata for " + groupUri);
                showToast(R.string.groupLoadErrorToast);
                finish();
                return;
            }
            // moveToNext steps onto the next row; if no row is left while metadata is already
            // held, the earlier metadata is kept and the member load is not restarted.
            if (!cursor.moveToNext() && groupMetaData != null && groupUri != null) {
                ContactsLogger.logError("ContactMultiSelectActivity", "group data has been loaded,do not reload again");
                return;
            }
            // Metadata is read from the cursor's current row and then chains straight into loading
            // the members.
            groupMetaData = new GroupMetaData(ContactMultiSelectActivity.this, cursor);
            loadContacts();
        }


        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };


    public final LoaderManager.LoaderCallbacks<Cursor> contactsLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
            // A null cursor is ignored, so the list shown before stays in place.
            if (cursor != null) {
                viewModel.onContactsLoaded(cursor);
            }
        }

        @NonNull
        public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
            return new GroupMemberLoader(ContactMultiSelectActivity.this, groupMetaData.groupId);
        }

        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    };

    /**
     * Re-applies the selection saved before the activity was recreated.
     */
    public final void applyPendingCheckedState(List<SimpleContact> contacts) {
        // Selection is cleared first, then each listed contact whose id was saved is marked and
        // counted one at a time; e.g. saved ids {4, 9} against contacts 4, 7 and 9 leave a count
        // of 2. Saved ids missing from the list are dropped.
        if (checkedIds.size() > 0) {
            viewModel.selectAll(false);
            for (SimpleContact contact : contacts) {
                if (contact != null && checkedIds.contains(contact.contactId)) {
                    contact.selected = true;
                    viewModel.updateSelectedCount(true);
                }
            }
            // Emptying the set makes the restore happen only once, so later list loads keep the
            // user's own checks.
            checkedIds.clear();
        }
    }


    public void restoreCheckedState(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A null bundle or a missing key leaves the set empty; a stored set replaces the field
            // as a whole.
            HashSet<Integer> ids = (HashSet<Integer>) bundle.getSerializable("checkbox_list");
            if (ids != null) {
                checkedIds = ids;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_multi_select_layout;
    }

    @Override
    public void onItemClick(int index) {
        if (ClickGuard.isFastDoubleClick()) {
            ContactsLogger.logError("ContactMultiSelectActivity", "onItemClick: isFastDoubleClick, return!");
            return;
        }
        // The only foot bar item handled is index 0, the same item the count observer enables and
        // disables.
        if (index == 0) {
            if (viewModel == null) {
                return;
            }

            PromptDialog dialog = new PromptDialog.Builder(this)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.remove_contact_from_group)
                    .setMessage(R.string.selected_contact_will_removed_from_group)
                    .setPositiveButton(R.string.remove_contact, (dialog1, which) -> onRemoveConfirmed(dialog1, which)).setNegativeButton(R.string.cancel, null)
                    .create();

            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.os_red_basic_color));
        }
    }

    private void onRemoveConfirmed(DialogInterface d, int i) {
        // Removal runs first, then the dialog is dismissed and the screen closes.
        viewModel.removeFromGroup(this, groupMetaData);
        d.dismiss();
        finish();
    }

    @Override
    public void initView() {

        // The toolbar lives inside the footer view and is found there rather than in the main
        // layout.
        Toolbar vToolbar = (Toolbar) viewBinding.footerView.findViewById(R.id.toolbar);
        setSupportActionBar(vToolbar);
        vToolbar.setNavigationOnClickListener(v -> onBackPressed());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 16 is DISPLAY_SHOW_CUSTOM, and the mask covers home, title and custom, so of those
            // three only the custom view is shown.
            actionBar.setDisplayOptions(16, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The header exists only when an action bar does, and both observers and
            // onCheckedChanged use it.
            headerBinding = ActionBarBinding.inflate(LayoutInflater.from(this));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the bar's width.
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(-1, -2);
            actionBar.setCustomView(headerBinding.getRoot(), lp);
            headerBinding.selectAllCheckBox.setOnCheckedChangeListener(this);
        }


        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OverScrollDecorHelper.setUpOverScroll(viewBinding.recyclerView, 0);
        viewBinding.footBar.initItems();
        viewBinding.footBar.setItemSelectState(0);
        viewBinding.footBar.setOnFootOptBarClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user tap passes the isPressed check; pending ids are dropped so a later list load
        // cannot override the user's choice.
        if (buttonView == headerBinding.selectAllCheckBox && buttonView.isPressed()) {
            checkedIds.clear();
            if (viewModel != null) {
                viewModel.selectAll(isChecked);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the views are inflated with it.
        OsSkinUtils.applyTheme(this, R.style.ContactPickerTheme_Hios, R.style.ContactPickerTheme_Xos, R.style.ContactPickerTheme_Itel);
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);
        RequestPermissionsActivity.startPermissionActivityIfNeeded(this);
        // Restored ids are only held here and take effect when the first contacts list arrives.
        restoreCheckedState(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both loader ids are destroyed so neither delivers results after the activity is gone.
        LoaderManager.getInstance(this).destroyLoader(100);
        LoaderManager.getInstance(this).destroyLoader(101);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved set is built from the current checks on every save. If no list has loaded yet,
        // nothing is written under "checkbox_list" and the next instance starts with no selection.
        checkedIds.clear();
        HashSet<Integer> savedIds = new HashSet<>();
        List<SimpleContact> contacts = (List<SimpleContact>) viewModel.getContacts().getValue();
        if (contacts == null) {
            return;
        }
        // Only non-null selected contacts are saved, e.g. three contacts with only the second
        // checked save just that contact's id.
        for (SimpleContact contact : contacts) {
            if (contact != null && contact.selected) {
                savedIds.add(contact.contactId);
            }
        }
        outState.putSerializable("checkbox_list", savedIds);
    }
}
