package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state the main screen's host and its tab fragments share: multi-select modes and counts,
 * the dialpad state, search and the window insets. Values are set on the main thread.
 */
public class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> callLogMultiSelectMode = new MutableLiveData<>();
    public final MutableLiveData<Integer> callLogSelectedCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contactMultiSelectMode = new MutableLiveData<>();
    public final MutableLiveData<Integer> contactSelectedCount = new MutableLiveData<>();
    public final MutableLiveData<ContactsStatus> dialpadState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideCallLog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> newSearchContactOpen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasSearchQuery = new MutableLiveData<>();
    public final MutableLiveData<WindowInsetsInfo> insets = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCallLogMultiSelectMode() {
        return callLogMultiSelectMode;
    }

    public void setSelectionMode(boolean callLogMultiSelect) {
        callLogMultiSelectMode.setValue(callLogMultiSelect);
    }

    public MutableLiveData<Integer> getCallLogSelectedCount() {
        return callLogSelectedCount;
    }

    public void setSelectCount(int count) {
        callLogSelectedCount.setValue(count);
    }

    public MutableLiveData<Boolean> getContactMultiSelectMode() {
        return contactMultiSelectMode;
    }

    public void setMultiSelectMode(boolean contactMultiSelect) {
        contactMultiSelectMode.setValue(contactMultiSelect);
    }

    public MutableLiveData<Integer> getContactSelectedCount() {
        return contactSelectedCount;
    }

    public void setSelectedCount(int count) {
        contactSelectedCount.setValue(count);
    }

    public MutableLiveData<ContactsStatus> getDialpadState() {
        return dialpadState;
    }

    public MutableLiveData<Boolean> getHideCallLog() {
        return hideCallLog;
    }

    public MutableLiveData<Boolean> getIsNewSearchContactOpen() {
        return newSearchContactOpen;
    }

    public void setSearchActive(boolean open) {
        newSearchContactOpen.setValue(open);
    }

    public void setHasSearchQuery(boolean hasQuery) {
        hasSearchQuery.setValue(hasQuery);
    }

    public MutableLiveData<WindowInsetsInfo> getInsetsLiveData() {
        return insets;
    }

    public void setWindowInsets(WindowInsetsInfo windowInsets) {
        insets.setValue(windowInsets);
    }
}
