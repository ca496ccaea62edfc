/*
 * Holds group-selection state for the contacts UI and publishes it through LiveData: the group
 * list, the checked count, whether the selection differs from the initial one, and an edit-mode
 * flag. setSelectedIds stores the initial selection and seeds checkedIds, so it should run before
 * setGroups. setGroups merges those ids with each item's own selected flag, counts the result,
 * sorts selected groups first and publishes the list. As the user toggles, setChecked,
 * updateCheckedCount and updateAllSelected keep the state current. removeFromGroups then turns the
 * difference between the list's flags and selectedIds into one GroupUpdateTask per affected group.
 * LiveData.setValue requires the main thread, so these methods must be called from it.
 */
package unnamed;

import com.syteno.baselib.utils.ToastUtil;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.contacts.ContactSaveService;
import com.android.contacts.R;
import com.transsion.contacts.group.ContactGroupDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Group ids here are the values of getGroupId(). checkedIds is the live selection, and
 * selectedIds is the initial selection it is compared against.
 */
public class GroupViewModel extends ViewModel {

    /**
     * 编辑模式状态
     */
    public final MutableLiveData<Integer> editModeLiveData = new MutableLiveData<>();

    /**
     * 群组数据
     */
    public final MutableLiveData<List<GroupListItem>> groupsLiveData = new MutableLiveData<>();

    /**
     * 当前选中的群组数量
     */
    public final MutableLiveData<Integer> checkedCountLiveData = new MutableLiveData<>();

    /**
     * 选中状态是否与初始状态不同
     */
    public final MutableLiveData<Boolean> allSelectedLiveData = new MutableLiveData<>();

    /**
     * 当前选中的群组ID
     */
    public final Set<Long> checkedIds = new HashSet<>();

    /**
     * 初始选中的群组ID
     */
    public long[] selectedIds;

    /**
     * 创建新群组
     */
    public boolean createGroup(@NonNull Context context, @NonNull String title) {

        // The duplicate check uses the currently published list with an exact, case-sensitive
        // title match; if no list has been published yet, any title passes.
        List<GroupListItem> groups = groupsLiveData.getValue();
        if (groups != null && !groups.isEmpty()) {
            // 判断群组名称是否已经存在
            for (GroupListItem info : groups) {
                String groupTitle = info.getTitle();
                if (TextUtils.equals(groupTitle, title)) {
                    ToastUtil.showToast(R.string.group_name_already_exists);
                    return false;
                }
            }
        }

        // Creation happens asynchronously in ContactSaveService, so true means the request was
        // started, not that the group exists yet.
        Intent intent = ContactSaveService.createNewGroupIntent(context,
                title, null, ContactGroupDialog.class,
                "create_new_label", false);

        ContactSaveService.startService(context, intent);

        return true;
    }

    /**
     * allGroups must be non-null. Each item whose id is already checked gets marked selected, and
     * each item selected on its own gets its id added, so the result is the union of both.
     * List.sort is stable, so compareGroups moves selected groups first and keeps the incoming
     * order within each half.
     */
    public void setGroups(List<GroupListItem> allGroups) {
        int checkedCount = 0;
        if (!allGroups.isEmpty()) {

            for (GroupListItem info : allGroups) {
                if (!checkedIds.contains(info.getGroupId())) {
                    // 默认选中
                    if (info.isSelected()) {
                        checkedIds.add(info.getGroupId());
                    }
                } else {
                    // 已经选中
                    info.setSelected(true);
                }
                // 记录已经选中的数据
                if (info.isSelected()) {
                    // Only items present in this list are counted, so ids in checkedIds without a
                    // matching group make this count lower than checkedIds.size().
                    checkedCount++;
                }
            }

            // 排序选中
            allGroups.sort(GroupViewModel::compareGroups);
        }

        // 更新选中状态是否有变化
        updateAllSelected();
        // 更新选中的个数
        checkedCountLiveData.setValue(checkedCount);
        // 刷新群组列表
        groupsLiveData.setValue(allGroups);
    }

    /**
     * The array reference becomes the baseline for updateAllSelected and removeFromGroups; ids are
     * added to checkedIds, but ids already there are not cleared.
     */
    public void setSelectedIds(long[] ids) {
        selectedIds = ids;
        if (ids != null && ids.length > 0) {
            for (long id : ids) {
                setChecked(id, true);
            }
        }
    }

    public MutableLiveData<List<GroupListItem>> getGroupsLiveData() {
        return groupsLiveData;
    }

    public MutableLiveData<Integer> getEditModeLiveData() {
        return editModeLiveData;
    }

    public MutableLiveData<Boolean> getAllSelectedLiveData() {
        return allSelectedLiveData;
    }

    public MutableLiveData<Integer> getCheckedCountLiveData() {
        return checkedCountLiveData;
    }

    /**
     * Edit mode is published as 1 and normal mode as 0 through editModeLiveData.
     */
    public void enterEditMode() {
        editModeLiveData.setValue(1);
    }

    public void exitEditMode() {
        editModeLiveData.setValue(0);
    }

    /**
     * Only the set changes here, and adding an id twice has no effect; observers see nothing until
     * updateCheckedCount or updateAllSelected is called.
     */
    public void setChecked(long groupId, boolean checked) {
        if (checked) {
            checkedIds.add(groupId);
        } else {
            checkedIds.remove(groupId);
        }
    }

    /**
     * Publishes whether the selection differs from the baseline. With baseline {3,5}, a checked
     * set {5,3} has the same size and contains both, so it gives false, while {3,7} lacks 5 and
     * gives true.
     */
    public void updateAllSelected() {
        boolean changed;

        if (selectedIds != null && selectedIds.length > 0) {
            changed = checkedIds.size() != selectedIds.length;
            if (!changed) {
                // 判断初始的群组是否都仍被选中
                for (long id : selectedIds) {
                    if (!checkedIds.contains(id)) {
                        changed = true;
                        break;
                    }
                }
            }
        } else {
            // Without a baseline, any checked group counts as a change.
            changed = !checkedIds.isEmpty();
        }

        allSelectedLiveData.setValue(changed);
    }

    /**
     * Steps the published count by one without consulting checkedIds; a missing value counts as 0,
     * and decrements stop at 0.
     */
    public void updateCheckedCount(boolean checked) {
        Integer checkedCount = checkedCountLiveData.getValue();
        if (checkedCount == null) {
            checkedCount = 0;
        }

        if (checked) {
            checkedCountLiveData.setValue(checkedCount + 1);
        } else if (checkedCount > 0) {
            checkedCountLiveData.setValue(checkedCount - 1);
        }
    }

    /**
     * Reads the items' selected flags in the published, sorted list, not checkedIds, and returns
     * each id as a decimal string.
     */
    public ArrayList<String> getCheckedIds() {
        ArrayList<String> res = new ArrayList<>();

        List<GroupListItem> allGroups = groupsLiveData.getValue();
        if (allGroups != null && !allGroups.isEmpty()) {
            for (GroupListItem info : allGroups) {
                if (info.isSelected()) {
                    res.add(String.valueOf(info.getGroupId()));
                }
            }
        }

        return res;
    }

    public ArrayList<String> getCheckedNames() {
        ArrayList<String> res = new ArrayList<>();

        List<GroupListItem> allGroups = groupsLiveData.getValue();
        if (allGroups != null && !allGroups.isEmpty()) {
            for (GroupListItem info : allGroups) {
                if (info.isSelected()) {
                    res.add(info.getTitle());
                }
            }
        }

        return res;
    }

    /***
     * 按选中状态更新联系人所属的群组
     */
    public void removeFromGroups(Context context, long rawContactId) {
        // Integer.MIN_VALUE is treated as having no contact, and nothing is started.
        if (rawContactId == Integer.MIN_VALUE) {
            return;
        }

        List<GroupListItem> groups = groupsLiveData.getValue();
        if (groups != null && !groups.isEmpty()) {
            for (GroupListItem info : groups) {
                // 选中的群组
                if (info.isSelected()) {
                    // Every selected group gets a task with first argument 0, even one the contact
                    // was already in; continue skips the baseline check for it.
                    new GroupUpdateTask(0, context, new long[]{rawContactId},
                            info.getGroupId(), info.getAccountName(), info.getAccountType(), info.getDataSet()).execute();
                    continue;
                }

                // 初始在该群组中但未选中的
                boolean contain = false;
                // An unselected group gets a task with first argument 1 only if its id is in the
                // baseline, so groups never selected are left alone.
                if (selectedIds != null && selectedIds.length > 0) {
                    for (long id : selectedIds) {
                        if (id == info.getGroupId()) {
                            contain = true;
                            break;
                        }
                    }
                }

                if (contain) {
                    new GroupUpdateTask(1, context, new long[]{rawContactId},
                            info.getGroupId(), info.getAccountName(), info.getAccountType(), info.getDataSet()).execute();
                }
            }
        }
    }

    /**
     * 选中的群组排最前面
     */
    public static int compareGroups(GroupListItem lhs, GroupListItem rhs) {
        // Selected items sort before unselected ones, and items with the same flag compare equal:
        // (selected, unselected) gives -1 and (unselected, selected) gives 1.
        if (lhs.isSelected() == rhs.isSelected()) {
            return 0;
        } else if (rhs.isSelected()) {
            return 1;
        } else if (lhs.isSelected()) {
            return -1;
        }
        return 0;
    }
}
