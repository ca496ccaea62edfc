/*
 * Shows a preview of the duplicate groups chosen for merging and performs the merge when the user
 * taps done. The caller hands the groups, display name and primary contact over through static
 * fields set in start() rather than intent extras. loadData gives the groups to
 * MergeDupContactsViewModel, whose merged-groups LiveData fills the list. Its finished-state
 * LiveData shows a success or failure toast. onDestroy releases the DuplicateMergeManager instance
 * and clears pendingGroups and pendingName.
 */
package com.transsion.contacts.settings.dupcontacts;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.contacts.R;
import com.android.contacts.base.activity.BaseActivity;
import com.android.contacts.util.ThemeUtils;
import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;
import com.transsion.contacts.widget.ThemeItemDecorator;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.OsSkinUtils;
import unnamed.DuplicateMergeManager;
import unnamed.DupContactsAdapter;
import unnamed.FinishEvent;
import unnamed.GeneratedViewBinding;
import unnamed.MergeDupContactsViewModel;
import unnamed.ContactsAnalytics;
import unnamed.ToolbarStyler;

/**
 * Activity that shows the result of merging duplicate contacts.
 *
 * Displays merged results using a RecyclerView.
 */
public class MergeDupContactsResultActivity extends BaseActivity<GeneratedViewBinding> implements View.OnClickListener {
    public MergeDupContactsViewModel viewModel;
    public DupContactsAdapter adapter;

    /**
     * Set by start() just before launch and read by the new instance in initViewModel and
     * loadData. Cleared in onDestroy.
     */
    public static ArrayList<DupContactGroup> pendingGroups;
    public static String pendingName;
    public static SimpleContact pendingContact;

    private void showResult(Boolean success) {
        if (success) {
            showToast(R.string.merge_result_success);
        } else {
            showToast(R.string.merge_result_failed);
        }
    }

    /**
     * The static fields are written before the intent is sent, so the new instance finds them when
     * it initializes. Request code 1 is what MergeDupContactsActivity.onActivityResult checks for.
     */
    public static void start(Activity activity, ArrayList<DupContactGroup> groups, String name, SimpleContact primaryContact) {
        pendingGroups = groups;
        pendingName = name;
        pendingContact = primaryContact;
        Intent intent = new Intent(activity, MergeDupContactsResultActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initExtras(@Nullable Bundle extras) {
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MergeDupContactsViewModel.class);

        // The name and primary contact are passed to the view model only when present.
        if (!TextUtils.isEmpty(pendingName)) {
            viewModel.setDisplayName(pendingName);
        }
        if (pendingContact != null) {
            viewModel.setPrimaryContact(pendingContact);
        }

        adapter = new DupContactsAdapter(this, null, false);
        viewBinding.recyclerView.setAdapter(adapter);

        viewModel.getMergedGroups().observe(this, new Observer<List<DupContactGroup>>() {
            @Override
            public void onChanged(List<DupContactGroup> mergedGroups) {
                adapter.setGroups(mergedGroups);
                // Refreshes all rows for the new list.
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getFinishedState().observe(this, this::showResult);
    }

    @Override
    public void loadData() {
        if (viewModel != null) {
            List<DupContactGroup> groups = viewModel.getMergedGroups().getValue();
            // If nothing is merged yet and no pending groups exist, the screen has nothing to show
            // and closes.
            if (groups == null || groups.isEmpty()) {
                if (pendingGroups == null) {
                    finish();
                }
            }
        }

        // Pending groups are merged into the preview whenever loadData runs with them set.
        if (viewModel != null && pendingGroups != null) {
            viewModel.mergeDuplicateGroups(pendingGroups);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent finishEvent) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_merge_dup_result_activity;
    }

    @Override
    public void initView() {
        Toolbar toolbar = viewBinding.divider.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.merge_result);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationContentDescription(getString(R.string.back_description));
            ToolbarStyler.apply(toolbar);
        }

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OverScrollDecorHelper.setUpOverScroll(viewBinding.recyclerView, 0);
        Drawable itemDecorator = ThemeItemDecorator.getDividerDrawable(this);
        if (itemDecorator != null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(itemDecorator);
            viewBinding.recyclerView.addItemDecoration(itemDecoration);
        }
        viewBinding.doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.doneButton) {
            // The analytics event depends on whether a primary contact was supplied: the
            // number-based or the name-based duplicate flow.
            if (pendingContact != null) {
                ContactsAnalytics.getInstance().track("con_settings_duplicate_num_done", 101460000445L);
            } else {
                ContactsAnalytics.getInstance().track("con_settings_duplicate_name_done", 101460000444L);
            }
            if (viewModel != null) {
                // The done button is disabled before merging starts so a second tap cannot start a
                // second merge.
                viewBinding.doneButton.setEnabled(false);
                viewModel.startMerging(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the layout inflates with the skin's
        // styles.
        OsSkinUtils.applyTheme(this,
                R.style.ContactPickerTheme_Hios,
                R.style.ContactPickerTheme_Xos,
                R.style.ContactPickerTheme_Itel);
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DuplicateMergeManager.getInstance().release();
        pendingGroups = null;
        pendingName = null;
    }
}
