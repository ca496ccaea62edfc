/*
 * Shows the user's contact groups in sections and lets them tick groups and delete them after a
 * confirmation. onCreate picks the starting selection: the clicked group id from the arguments, or
 * the ids saved by onSaveInstanceState. onCreateView wires the list and the action bar's
 * select-all box and count text, then onViewCreated starts a GroupLoader that calls back
 * onGroupsLoaded. That callback sorts groups into reserved, per-Google-account and other sections,
 * marks the starting selection, and hands the adapter one flat list with header and divider rows.
 * The checkbox, count text and delete button are shared by every handler, so they must be found
 * before groups load.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.transsion.contacts.group.ContactGroupUtils;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupMultiSelectFragment extends Fragment implements GroupListCallback, View.OnClickListener {
    private static final String KEY_SAVE_SELECT_IDS = "KEY_SAVE_SELECT_IDS";
    public MultiSelectGroupAdapter adapter;
    public CheckBox checkBox;
    public Button deleteButton;
    /**
     * Group ids restored from saved state, matched by isSelectedId when groups load.
     */
    public long[] initialSelectedIds;
    public GroupLoader presenter;
    public TextView selectCountView;
    /**
     * Group id given to newInstance; -1 when none was read.
     */
    public long clickedGroupId = -1;
    /**
     * Read-only groups of the phone account with a reserved title; cleared and refilled on each
     * onGroupsLoaded and placed first in the list.
     */
    public List<GroupListItem> customGroups = new ArrayList();
    public RecyclerView recyclerView;
    public TextView selectionCountText;

    /**
     * Flattens the sections into settingsGroups in place. Header and divider rows are
     * GroupListItems with id Integer.MIN_VALUE and only a title, and dividers are titled
     * "divider". With reserved groups r1..rn and other groups s1, s2 the list becomes [reserved
     * header, r1..rn, divider, custom header, s1, s2]. The custom header is left out when there
     * are no other groups. Each Google account then adds a divider, a header and its groups.
     */
    public final void appendGroupSections(List<GroupListItem> settingsGroups, SparseArray<List<GroupListItem>> googleGroupMap) {
        boolean isNeedUserCustomGroup = true;
        if (!this.customGroups.isEmpty()) {
            if (settingsGroups.size() <= 0) {
                isNeedUserCustomGroup = false;
            }
            settingsGroups.add(0, new GroupListItem(null, null, null, -2147483648L, getResources().getString(R.string.reserve_groups), false, 0, false, null));
            settingsGroups.addAll(1, this.customGroups);
            settingsGroups.add(this.customGroups.size() + 1, new GroupListItem(null, null, null, -2147483648L, "divider", false, 0, false, null));
            if (isNeedUserCustomGroup) {
                settingsGroups.add(this.customGroups.size() + 2, new GroupListItem(null, null, null, -2147483648L, getResources().getString(R.string.custom_groups), false, 0, false, null));
            }
        } else if (settingsGroups.size() > 0) {
            settingsGroups.add(0, new GroupListItem(null, null, null, -2147483648L, getResources().getString(R.string.custom_groups), false, 0, false, null));
        }
        // Tested after the reserved and other sections were added, so it is true only when both
        // are empty; only then is the first account's divider dropped.
        boolean showCustomTitle = settingsGroups.isEmpty() && googleGroupMap.size() > 0;
        // SparseArray keeps its keys sorted, so accounts appear in ascending order of their name's
        // hashCode, not in load order.
        for (int i = 0; i < googleGroupMap.size(); i++) {
            if (!showCustomTitle || i != 0) {
                settingsGroups.add(new GroupListItem(null, null, null, -2147483648L, "divider", false, 0, false, null));
            }
            boolean isNeedGoogleCustomGroup = false;
            for (GroupListItem googleGroup : googleGroupMap.valueAt(i)) {
                if (!isNeedGoogleCustomGroup) {
                    isNeedGoogleCustomGroup = true;
                    // The section title is the first group's account name, the same name used as
                    // the section key.
                    settingsGroups.add(new GroupListItem(null, null, null, -2147483648L, googleGroup.getAccountName(), false, 0, false, null));
                }
                settingsGroups.add(googleGroup);
            }
        }
    }

    /**
     * Needs an action bar whose custom view holds the count text and the select-all box; without
     * an action bar these fields stay unset. Select-all starts disabled and faded to 0.4 alpha
     * until onGroupsLoaded finds selectable groups.
     */
    public final void setupActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        this.selectionCountText = actionBar.getCustomView().findViewById(R.id.selection_count_text);
        CheckBox selectAllBox = actionBar.getCustomView().findViewById(R.id.group_select_all);
        this.checkBox = selectAllBox;
        selectAllBox.setOnClickListener(this);
        this.checkBox.setEnabled(false);
        this.checkBox.setAlpha(0.4f);
        updateSelectionText(0);
    }

    /**
     * onCreate reads the id back under the same "click_group_id" key, but only on a fresh start.
     */
    public static ContactGroupMultiSelectFragment newInstance(long groupId) {
        Bundle args = new Bundle();
        args.putLong("click_group_id", groupId);
        ContactGroupMultiSelectFragment fragment = new ContactGroupMultiSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void setupRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MultiSelectGroupAdapter multiSelectGroupAdapter = new MultiSelectGroupAdapter();
        this.adapter = multiSelectGroupAdapter;
        this.recyclerView.setAdapter(multiSelectGroupAdapter);
        // Recomputes the count after each tap. Select-all is checked only when at least one group
        // is selected and the count equals the adapter's getCheckedCount(), so 3 of 3 checks it
        // and 2 of 3 clears it. Delete is enabled for any count above 0.
        this.adapter.setItemClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                List<GroupListItem> checkedGroups = ContactGroupMultiSelectFragment.this.adapter.collectSelectableGroups();
                int selectedCount = checkedGroups.size();
                ContactGroupMultiSelectFragment.this.checkBox.setChecked(selectedCount > 0 && selectedCount == ContactGroupMultiSelectFragment.this.adapter.getCheckedCount());
                ContactGroupMultiSelectFragment.this.updateSelectionText(selectedCount);
                ContactGroupMultiSelectFragment.this.deleteButton.setEnabled(selectedCount > 0);
            }
        });
        OverScrollDecorHelper.setUpOverScroll(this.recyclerView, 0, false);
    }

    /**
     * True for the clicked group id or for any restored id.
     */
    public final boolean isSelectedId(long groupId) {
        if (this.clickedGroupId == groupId) {
            return true;
        }
        long[] ids = this.initialSelectedIds;
        if (ids != null && ids.length > 0) {
            for (long savedId : ids) {
                if (savedId == groupId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores each item's place in its section as a priority code: 1 for a lone item, 2 for the
     * first, 3 for the last and 0 for the middle. Three items get 2, 0, 3; a null or empty list is
     * left alone.
     */
    public final void updateItemPositions(List<GroupListItem> groups) {
        if (groups == null) {
            return;
        }
        int i = 0;
        while (i < groups.size()) {
            int position = groups.size() == 1 ? 1 : i == 0 ? 2 : i == groups.size() - 1 ? 3 : 0;
            groups.get(i).setPriority(position);
            i++;
        }
    }

    /**
     * On confirm, the selected groups are collected and passed to startGroupSaves before
     * removeSelectedItems runs, because the removal would leave nothing to collect. The controls
     * are then reset and the host activity is finished. Cancel has no listener.
     */
    public final void showDeleteDialog() {
        PromptDialog.Builder builder = new PromptDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete_selected_group)).setMessage(getString(R.string.only_delete_group)).setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                ContactGroupMultiSelectFragment.this.presenter.startGroupSaves(ContactGroupMultiSelectFragment.this.adapter.collectSelectableGroups());
                ContactGroupMultiSelectFragment.this.adapter.removeSelectedItems();
                ContactGroupMultiSelectFragment contactGroupMultiSelectFragment = ContactGroupMultiSelectFragment.this;
                contactGroupMultiSelectFragment.updateSelectAllEnabled(contactGroupMultiSelectFragment.adapter.getCheckedCount());
                ContactGroupMultiSelectFragment.this.checkBox.setChecked(false);
                ContactGroupMultiSelectFragment.this.updateSelectionText(0);
                ContactGroupMultiSelectFragment.this.deleteButton.setEnabled(false);
                if (ContactGroupMultiSelectFragment.this.getActivity() != null) {
                    ContactGroupMultiSelectFragment.this.getActivity().finish();
                }
            }
        }).setNegativeButton(getString(R.string.cancel), null);
        PromptDialog dialog = builder.create();
        dialog.show();
        // The positive button is the delete action.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.os_red_basic_color, null));
    }

    /**
     * Called with the number of selectable groups after loading and with getCheckedCount() after a
     * delete; a count of 0 or less disables and fades the box.
     */
    public final void updateSelectAllEnabled(int selectedCount) {
        this.checkBox.setEnabled(selectedCount > 0);
        this.checkBox.setAlpha(selectedCount > 0 ? 1.0f : 0.4f);
    }

    /**
     * A count of 0 or less shows the unselect string; otherwise the plural form follows the count,
     * so 3 uses the quantity string for 3 with 3 filled in.
     */
    public final void updateSelectionText(int selectCount) {
        if (selectCount <= 0) {
            this.selectionCountText.setText(R.string.unselect);
            return;
        }
        this.selectionCountText.setText(getResources().getQuantityString(R.plurals.selected_items_count_os, selectCount, Integer.valueOf(selectCount)));
    }

    /**
     * Runs when the GroupLoader delivers groups and needs the fields set by onCreateView. Google
     * groups without an account name are dropped and are not counted.
     */
    @Override
    public void onGroupsLoaded(List<GroupListItem> groups) {
        this.customGroups.clear();
        List<GroupListItem> settingsGroups = new ArrayList<>();
        SparseArray<List<GroupListItem>> googleGroupMap = new SparseArray<>();
        int selectCount = 0;
        int selectAllEnableCount = 0;
        for (GroupListItem groupItem : groups) {
            // Reserved groups are read-only groups of the default account type with a reserved
            // title. They get a localised display name.
            boolean isCustomGroup = groupItem.isReadOnly() && AccountConstants.PHONE_ACCOUNT_TYPE.equals(groupItem.getAccountType()) && ContactGroupUtils.isFamilyFriendsColleagues(groupItem.getTitle());
            if (isCustomGroup) {
                groupItem.setDisplayName(ContactGroupUtils.getLocalizedGroupName(getResources(), groupItem.getTitle()));
                // The test above requires read-only, so reserved groups never enter the selectable
                // or selected counts below.
                this.customGroups.add(groupItem);
            } else if ("com.google".equals(groupItem.getAccountType())) {
                if (groupItem.getAccountName() == null) {
                    continue;
                }
                // Groups are bucketed by the hashCode of the account name, giving one list per
                // name.
                List<GroupListItem> googleAccountExistGroup = googleGroupMap.get(groupItem.getAccountName().hashCode());
                if (googleAccountExistGroup == null) {
                    googleAccountExistGroup = new ArrayList<>();
                    googleGroupMap.put(groupItem.getAccountName().hashCode(), googleAccountExistGroup);
                }
                // Display names that isFamilyFriendsCoworkers matches get a "Google - " prefix.
                if (ContactGroupUtils.isFamilyFriendsCoworkers(groupItem.getDisplayName())) {
                    groupItem.setDisplayName("Google - " + groupItem.getDisplayName());
                }
                googleAccountExistGroup.add(groupItem);
            } else {
                settingsGroups.add(groupItem);
            }
            // Only groups that are not read-only are selectable. This count decides whether
            // select-all is enabled.
            if (!groupItem.isReadOnly()) {
                selectAllEnableCount++;
            }
            // The group id is also what onSaveInstanceState saves.
            if (!groupItem.isReadOnly() && isSelectedId(groupItem.getGroupId())) {
                selectCount++;
                groupItem.setSelected(true);
            }
        }
        updateSelectionText(selectCount);
        updateSelectAllEnabled(selectAllEnableCount);
        this.deleteButton.setEnabled(selectCount > 0);
        CheckBox checkBox = this.checkBox;
        boolean isSelected = true;
        // Checked only when every selectable group starts selected and there is at least one: 4 of
        // 4 checks it, while 3 of 4 or 0 of 0 does not.
        if (selectAllEnableCount != selectCount || selectCount <= 0) {
            isSelected = false;
        }
        checkBox.setChecked(isSelected);
        // Codes are set per section before appendGroupSections inserts header and divider rows, so
        // those rows never shift the first or last positions.
        updateItemPositions(this.customGroups);
        updateItemPositions(settingsGroups);
        for (int i = 0; i < googleGroupMap.size(); i++) {
            updateItemPositions(googleGroupMap.valueAt(i));
        }
        appendGroupSections(settingsGroups, googleGroupMap);
        // settingsGroups now holds every section in display order.
        this.adapter.setItems(settingsGroups);
    }

    public final void initView(View view) {
        this.selectCountView = view.findViewById(R.id.select_count_tv);
        this.recyclerView = view.findViewById(R.id.recyclerview);
        Button deleteBtn = view.findViewById(R.id.delete_btn);
        this.deleteButton = deleteBtn;
        deleteBtn.setOnClickListener(this);
        // The adapter created here is the one onGroupsLoaded and onSaveInstanceState use.
        setupRecyclerView();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.delete_btn) {
            if (ContactsUiUtils.isDoubleClick()) {
                return;
            }
            showDeleteDialog();
        } else if (view.getId() == R.id.group_select_all) {
            // The box has already toggled when this runs, so its new state selects or clears all.
            // Delete is enabled only when the box is checked and the recount is above 0.
            this.adapter.selectAll(this.checkBox.isChecked());
            int selectCount = this.adapter.collectSelectableGroups().size();
            updateSelectionText(selectCount);
            this.deleteButton.setEnabled(selectCount > 0 && this.checkBox.isChecked());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start takes the clicked id from the arguments; a restore takes only the saved
        // ids, so the clicked id is not reused.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                this.clickedGroupId = getArguments().getLong("click_group_id");
                return;
            }
            return;
        }
        // Null when nothing was selected at save time, because onSaveInstanceState then writes no
        // key.
        this.initialSelectedIds = savedInstanceState.getLongArray(KEY_SAVE_SELECT_IDS);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before setupActionBar, and both finish before onViewCreated starts
        // loading, because onGroupsLoaded uses their fields.
        View view = inflater.inflate(R.layout.contact_group_multi_select_layout, container, false);
        initView(view);
        setupActionBar();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the ids of the selected groups so onCreate can restore them; an empty selection
        // writes nothing.
        List<GroupListItem> selectedGroups = this.adapter.collectSelectableGroups();
        if (selectedGroups != null && !selectedGroups.isEmpty()) {
            long[] ids = new long[selectedGroups.size()];
            for (int i = 0; i < selectedGroups.size(); i++) {
                ids[i] = selectedGroups.get(i).getGroupId();
            }
            outState.putLongArray(KEY_SAVE_SELECT_IDS, ids);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader gets this fragment as its callback and reports back through onGroupsLoaded.
        this.presenter = new GroupLoader(getActivity(), this);
        this.presenter.startLoading();
    }
}
