package unnamed;

import android.content.Context;

import com.syteno.baselib.utils.ToastUtil;

/**
 * State of merging duplicate contacts: merging is offered once there are two contacts or more,
 * and is blocked while a merge runs.
 */
public final class DuplicateMergeManager {
    private static final DuplicateMergeManager INSTANCE = new DuplicateMergeManager();

    public int contactsCount;
    public boolean inProgress;

    public static DuplicateMergeManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return contactsCount > 1;
    }

    public void setContactsCount(int count) {
        contactsCount = count;
    }

    public boolean isMergeBlocked(Context context, int groupCount, boolean fromResult) {
        return inProgress;
    }

    public void notifyMergeBlocked() {
        ToastUtil.showToast(com.android.contacts.R.string.merge_in_progress);
    }

    public void release() {
        inProgress = false;
    }
}
