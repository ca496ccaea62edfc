/*
 * Lists groups of duplicate contacts with a checkbox per group so the user can pick which groups
 * to merge. DupContactsViewModel owns the data: its group list LiveData feeds showGroups, and its
 * selected-count LiveData drives the title, the select-all box and the merge button. On the first
 * load every group is selected. Selections survive recreation: onSaveInstanceState records the
 * lookup key of the first contact in each checked group, restoreState reads them back in onCreate,
 * and rebuildListState applies them when groups next arrive. The screen closes on a FinishEvent,
 * on an OK result from the merge result screen, or on a list-changed broadcast when the debug flag
 * allows it.
 */
package com.transsion.contacts.settings.dupcontacts;

import unnamed.ThemeResolver;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.torsario.base.utils.ViewUtils;
import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;
import com.transsion.contacts.widget.ThemeItemDecorator;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionBarBinding;
import unnamed.DensityUtil;
import unnamed.DimenUtils;
import unnamed.DrawableDividerDecoration;
import unnamed.DebugFlags;
import unnamed.DupContactsAdapter;
import unnamed.DupContactsViewModel;
import unnamed.FeatureManager;
import unnamed.FinishEvent;
import unnamed.ResourceImageLoader;
import unnamed.ListContentBinding;
import unnamed.AppLogger;
import unnamed.OsSkinUtils;
import unnamed.ScreenUtils;

/**
 * Activity responsible for prompting the user to merge duplicate contacts.
 */
public class MergeDupContactsActivity extends BaseActivity<ListContentBinding> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Bundle key for the map of saved selections.
     */
    private static final String CHECKBOX_LIST = "checkbox_list";
    /**
     * Bundle key for isFirstLoad.
     */
    private static final String CHECKBOX_STATE = "checkbox_state";

    public DupContactsAdapter adapter;
    public DupContactsViewModel viewModel;
    public ActionBarBinding actionBarBinding;
    /**
     * Maps the lookup key of a checked group's first contact to true. It is filled only while
     * saving or restoring state, and it is emptied once rebuildListState applies it or the user
     * toggles select-all.
     */
    public HashMap<String, Boolean> checkedStates = new HashMap<>();
    /**
     * Stays true until the first rebuildListState call, so only the initial load selects every
     * group and later reloads keep the user's choices.
     */
    public boolean isFirstLoad = true;

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DupContactsViewModel.class);

        adapter = new DupContactsAdapter(this, viewModel, true);
        adapter.setShowCheckbox(true);
        viewBinding.recyclerView.setAdapter(adapter);

        viewModel.getSelectedCount().observe(this, count -> {
            // A count of zero or below shows the first merge_contact_choices entry as the title.
            // Any other count shows the "N selected" plural.
            if (count <= 0) {
                String[] choices = getResources().getStringArray(R.array.merge_contact_choices);
                actionBarBinding.titleView.setText(choices[0]);
            } else {
                actionBarBinding.titleView.setText(
                        getResources().getQuantityString(R.plurals.selected_items_count_os, count, count));
            }
            List<DupContactGroup> list = viewModel.getDupGroups().getValue();
            if (list != null) {
                AppLogger.log("MergeDupContactsActivity", "initViewModel: " + (list.size() == count));
                // The box is checked only when every group is selected. With 3 groups, a count of
                // 3 checks it and marks any unchecked group. A count of 2 leaves it unchecked, and
                // selectAllGroups(false) then changes nothing.
                actionBarBinding.selectAllCheckBox.setChecked(list.size() == count);
                selectAllGroups(list.size() == count);
            } else {
                actionBarBinding.selectAllCheckBox.setChecked(false);
            }
            // Merging needs at least one selected group.
            viewBinding.button.setEnabled(count > 0);
        });

        viewModel.getDupGroups().observe(this, this::showGroups);
    }

    private void showGroups(List<DupContactGroup> groups) {
        hideProgress();
        if (groups == null || groups.isEmpty()) {
            showEmptyView();
            return;
        }
        // Hides the empty-state stub and shows the merge button and select-all box.
        setContentVisibility(View.GONE);
        // Restored check flags are written into the groups before the adapter receives them, so
        // the first bind shows the saved selection.
        rebuildListState(groups);
        if(adapter!=null){
            adapter.setGroups(groups);
        }
    }

    @Override
    public void loadData() {
        if (viewModel != null) {
            String prompt = getResources().getString(R.string.inquiring);
            // The progress indicator stays up until showGroups receives the result.
            showProgress(prompt, false, null);
            viewModel.loadDupContacts();
        }
    }

    /**
     * Only ever sets flags to checked. A false argument leaves every group as it is. The adapter
     * is refreshed only when at least one flag actually changed.
     */
    public final void selectAllGroups(boolean isChecked) {
        List<DupContactGroup> groups = viewModel.getDupGroups().getValue();
        if (groups == null || groups.isEmpty())
            return;
        boolean shouldNotify = false;
        if (isChecked) {
            for (DupContactGroup group : groups) {
                if (!group.checked) {
                    group.checked = true;
                    shouldNotify = true;
                }
            }
        }

        if (shouldNotify && adapter != null) {
            adapter.setGroups(groups);
        }
    }

    public final void rebuildListState(List<DupContactGroup> groups) {
        AppLogger.log("MergeDupContactsActivity", isFirstLoad + "rebuildListState: " + checkedStates.size());
        // Restoring: every group is cleared first, then each group whose first contact's lookup
        // key was saved takes the saved flag and reports it through updateSelection(true).
        // Example: saved {A}, groups led by A and B, so only A ends up checked.
        if (checkedStates.size() > 0) {
            viewModel.setAllChecked(false);
            for (DupContactGroup group : groups) {
                if (group != null && group.contacts.size() > 0) {
                    SimpleContact contact = group.contacts.get(0);
                    if (checkedStates.containsKey(contact.lookUp)) {
                        group.checked = checkedStates.get(contact.lookUp);
                        viewModel.updateSelection(true);
                    }
                }
            }
            // Clearing the map keeps a later reload from reapplying an old selection.
            checkedStates.clear();
        } else if (isFirstLoad) {
            viewModel.setAllChecked(true);
        }
        isFirstLoad = false;
    }

    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            HashMap<String, Boolean> savedStates = (HashMap<String, Boolean>) savedInstanceState.getSerializable(CHECKBOX_LIST);
            if (savedStates != null)
                checkedStates = savedStates;
            isFirstLoad = savedInstanceState.getBoolean(CHECKBOX_STATE);
            AppLogger.log("MergeDupContactsActivity", "restoreInstanceState: " + isFirstLoad);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.merge_dup_contacts_activity;
    }

    @Override
    public void initView() {
        Toolbar toolbar = viewBinding.divider.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBarBinding = ActionBarBinding.inflate(LayoutInflater.from(this));
            actionBar.setCustomView(actionBarBinding.getRoot(), new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
            actionBarBinding.selectAllCheckBox.setOnClickListener(this);
            // Save is disabled because the box's checked state is recomputed from the selected
            // count, not restored by the framework.
            actionBarBinding.selectAllCheckBox.setSaveEnabled(false);
        }

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OverScrollDecorHelper.setUpOverScroll(viewBinding.recyclerView, 0);
        Drawable itemDecorator = ThemeItemDecorator.getDividerDrawable(this);
        if (itemDecorator != null) {
            DrawableDividerDecoration itemDecoration = new DrawableDividerDecoration();
            itemDecoration.setDrawable(itemDecorator);
            itemDecoration.setHeaderCount(1);
            viewBinding.recyclerView.addItemDecoration(itemDecoration);
        }
        viewBinding.button.setOnClickListener(this);
    }

    public final void toggleSelectAll() {
        // Pending saved selections are dropped so a later rebuild cannot override the user's
        // explicit choice.
        checkedStates.clear();
        if (viewModel != null) {
            // By the time onClick runs, the CompoundButton has already toggled, so isChecked() is
            // the new state the user asked for.
            viewModel.setAllChecked(actionBarBinding.selectAllCheckBox.isChecked());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.button) {
            if (viewModel != null)
                viewModel.mergeSelected(this);
        } else if (v == actionBarBinding.selectAllCheckBox) {
            toggleSelectAll();
        }
    }

    public final void setContentVisibility(int visibility) {
        View stubView = viewBinding.stubProxy.getRoot();
        if (stubView != null) {
            stubView.setVisibility(visibility);
            // VISIBLE means the empty state is on screen, so the merge button and select-all box
            // are hidden. GONE shows them again.
            boolean hasEmptyState = visibility == View.VISIBLE;
            viewBinding.button.setVisibility(hasEmptyState ? View.GONE : View.VISIBLE);
            actionBarBinding.selectAllCheckBox.setVisibility(hasEmptyState ? View.GONE : View.VISIBLE);
        }
    }

    public final void showEmptyView() {
        // The stub is non-null only before it has been inflated, so the icon and text are set up
        // once.
        if (viewBinding.stubProxy.getViewStub() != null) {
            viewBinding.stubProxy.getViewStub().setVisibility(View.VISIBLE);
            TextView emptyTv = (TextView) viewBinding.stubProxy.getRoot().findViewById(R.id.empty_tv);
            emptyTv.setText(R.string.empty_dup_contacts);
            ImageView emptyIv = (ImageView) viewBinding.stubProxy.getRoot().findViewById(R.id.empty_iv);
            final String brand = ThemeResolver.osType;
            final String expected = ThemeResolver.OS_HIOS;
            // Non-HiOS skins take the empty icon from the current theme attribute. HiOS uses the
            // icon that FeatureManager provides.
            if (!brand.equals(expected)) {
                int icon = ThemeUtils.getResourceId(getTheme(), R.attr.os_contacts_no_people_drawable);
                ResourceImageLoader.INSTANCE.showImage(Glide.with(this), icon, emptyIv);
            } else {
                ResourceImageLoader.INSTANCE.showImage(Glide.with(this), FeatureManager.getInstance().getEmptyIconRes(), emptyIv);
            }
            int statusBarHeight = DimenUtils.getStatusBarHeight();
            int iconSize = DensityUtil.dpToPx(161.0F);
            int navigationBarHeight = DimenUtils.getNavigationBarHeight();
            ViewUtils.setViewMargins(emptyIv, 0, (ScreenUtils.getScreenWidth(this) - iconSize) / 2 - statusBarHeight
                    - navigationBarHeight, 0, 0);
        }
        setContentVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one MergeDupContactsResultActivity.start uses. An OK result from
        // it closes this screen as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OsSkinUtils.applyTheme(this,
                R.style.ContactPickerTheme_Hios,
                R.style.ContactPickerTheme_Xos,
                R.style.ContactPickerTheme_Itel);
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);

        // Launches the permission request screen when the helper finds it is needed.
        RequestPermissionsActivity.startPermissionActivityIfNeeded(this);

        // The restored map and flag wait here until rebuildListState consumes them when the group
        // list is delivered.
        restoreState(savedInstanceState);

        // Registered for the activity's whole lifetime and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent finishEvent) {
        // Skips finish when the activity is already closing, for example if several events arrive
        // together.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String actionCode) {
        String action = "contacts_fragment_list_changed";
        // Only the "contacts_fragment_list_changed" string closes the screen, and only when
        // DebugFlags allows it for this context.
        if (action.equals(actionCode) && DebugFlags.isEnabledFor(this)) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map is rebuilt from the current flags, so it also drops any restore that has not
        // been applied yet.
        checkedStates.clear();
        List<DupContactGroup> groups = viewModel.getDupGroups().getValue();
        // With no groups, only isFirstLoad is written to outState, and no selection is carried
        // over.
        outState.putBoolean(CHECKBOX_STATE, isFirstLoad);
        if (groups == null)
            return;
        for (DupContactGroup group : groups) {
            if (group != null && group.contacts.size() > 0 && group.checked) {
                SimpleContact contact = group.contacts.get(0);
                checkedStates.put(contact.lookUp, true);
            }
        }
        // Only checked groups are stored. Unchecked ones are simply absent, and rebuildListState
        // leaves them cleared.
        outState.putSerializable(CHECKBOX_LIST, checkedStates);
    }
}
