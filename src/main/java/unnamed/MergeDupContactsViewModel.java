/*
 * Drives the merging of duplicate contact groups and the preview of the result.
 * mergeDuplicateGroups stores the groups and publishes, through mergedGroups, groups built from
 * each contact's clone() and collapsed into their first contact. startMerging then walks dupGroups
 * by currentIndex. processGroup hands each group to a shared DuplicateContactMerger, whose
 * onMergeDone callback records the outcome and calls moveToNextGroup. That method bumps the index,
 * updates DuplicateMergeManager progress and processes the next group, until the end posts
 * finishedState.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.contacts.base.activity.BaseActivity;
import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class MergeDupContactsViewModel extends ViewModel
        implements DuplicateContactMerger.MergeCallback {

    /**
     * Set with setValue, so mergeDuplicateGroups must run on the main thread.
     */
    public final MutableLiveData<List<DupContactGroup>> mergedGroups =
            new MutableLiveData<>();
    /**
     * Posted with postValue when the walk ends. It is true when no merge failed, and false
     * otherwise or when processGroup gets a negative index.
     */
    public final MutableLiveData<Boolean> finishedState =
            new MutableLiveData<>();

    public ArrayList<DupContactGroup> dupGroups;
    public String displayName;
    public SimpleContact primaryContact;

    public int currentIndex = 0;
    public boolean skipped;
    /**
     * Indexes whose merge succeeded. startMerging doesn't clear this list, so a restart steps over
     * groups already merged.
     */
    public final List<Integer> keptIndexes = new ArrayList<>();

    public DuplicateContactMerger mergeHelper;

    public MutableLiveData<List<DupContactGroup>> getMergedGroups() {
        return mergedGroups;
    }

    public MutableLiveData<Boolean> getFinishedState() {
        return finishedState;
    }

    @Override
    public void onMergeDone(BaseActivity<?> activity, boolean success) {
        // A failed merge marks the run as skipped but still moves on, so one failure doesn't stop
        // later groups.
        if (success) {
            keptIndexes.add(currentIndex);
        } else {
            skipped = true;
        }
        moveToNextGroup(activity);
    }

    public void startMerging(BaseActivity<?> activity) {
        if (dupGroups == null || dupGroups.isEmpty()) {
            activity.finish();
            return;
        }

        // While the manager reports work in progress, only the progress UI is reshown and
        // restored, and no new merge starts.
        if (DuplicateMergeManager.getInstance().isInProgress()) {
            DuplicateMergeManager.getInstance().showProgress(activity, dupGroups.size(), true);
            DuplicateMergeManager.getInstance().restoreProgress();
            return;
        }
        DuplicateMergeManager.getInstance().showProgress(activity, dupGroups.size(), true);
        DuplicateMergeManager.getInstance().updateProgress(0);
        skipped = false;
        currentIndex = 0;
        processGroup(currentIndex, activity);
    }

    public final void processGroup(int index, BaseActivity<?> activity) {
        if (index < 0) {
            finishedState.postValue(false);
            DuplicateMergeManager.getInstance().finishProgress(activity);
            return;
        }

        if (index >= dupGroups.size()) {
            finishedState.postValue(!skipped);
            DuplicateMergeManager.getInstance().finishProgress(activity);
            return;
        }

        // Already merged groups are stepped over through moveToNextGroup, which still advances the
        // progress count.
        if (keptIndexes.contains(index)) {
            moveToNextGroup(activity);
            return;
        }

        DupContactGroup group = dupGroups.get(index);

        // One merger is created lazily and reused for every group, with this view model as its
        // callback and the same primaryContact each time.
        if (mergeHelper == null) {
            mergeHelper = new DuplicateContactMerger(activity, this);
        }
        mergeHelper.merge(group, primaryContact);
    }

    public final void moveToNextGroup(BaseActivity<?> activity) {
        // The progress count equals the new index, e.g. after group 0 it reports 1 and group 1 is
        // processed next.
        currentIndex++;
        DuplicateMergeManager.getInstance().updateProgress(currentIndex);
        processGroup(currentIndex, activity);
    }

    public void mergeDuplicateGroups(@NonNull ArrayList<DupContactGroup> dupGroups) {
        this.dupGroups = dupGroups;
        if (this.dupGroups.isEmpty()) {
            return;
        }
        List<DupContactGroup> cloneGroups = new ArrayList<>();
        for (DupContactGroup group : dupGroups) {
            DupContactGroup newGroup = null;
            // The try spans a whole group, so a CloneNotSupportedException from any contact leaves
            // that entire group out of the preview.
            try {
                newGroup = new DupContactGroup();
                for (SimpleContact contact : group.contacts) {
                    newGroup.contacts.add(contact.clone());
                }
                cloneGroups.add(newGroup);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        if (cloneGroups.isEmpty()) {
            return;
        }
        for (DupContactGroup group : cloneGroups) {

            if (group.contacts.isEmpty() || group.contacts.size() == 1) {
                continue;
            }
            SimpleContact first = group.contacts.get(0);
            if (!TextUtils.isEmpty(displayName)) {
                first.displayName = displayName;
            }
            // Later contacts are folded into the first one and removed through the iterator.
            // Groups of zero or one contact were skipped above and stay unchanged. E.g. A with
            // numbers 1 and 2 and no photo, plus B with 2 and 3 and photoId 7, leaves only A, with
            // 1, 2, 3 after distinct and photoId 7.
            for (Iterator<SimpleContact> it = group.contacts.iterator(); it.hasNext(); ) {
                SimpleContact contact = it.next();
                if (contact == first) {
                    continue;
                }
                first.numbers.addAll(contact.numbers);
                // The first non-empty photoUri and the first non-zero photoId among later contacts
                // only fill gaps; the first contact's own values win.
                if (TextUtils.isEmpty(first.photoUri) && !TextUtils.isEmpty(contact.photoUri)) {
                    first.photoUri = contact.photoUri;
                }

                if (first.photoId == 0 && contact.photoId != 0) {
                    first.photoId = contact.photoId;
                }
                it.remove();
            }
            ContactsLogger.logDebug("MergeDupContactsResultViewModel",
                    "processDupContactGroupList: photoUri == " + first.photoUri + " photoId == " + first.photoId);
            // Repeated numbers are dropped.
            first.numbers = first.numbers.stream().distinct().collect(Collectors.toList());
        }
        mergedGroups.setValue(cloneGroups);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPrimaryContact(SimpleContact primaryContact) {
        this.primaryContact = primaryContact;
    }

    @Override
    public void onCleared() {
        // The merger's onQueryFailed is called and the reference dropped, so any later
        // processGroup builds a new merger.
        if (mergeHelper != null) {
            mergeHelper.onQueryFailed();
            mergeHelper = null;
        }
    }
}
