package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.transsion.contacts.settings.dupcontacts.SelectMergeContactsActivity;
import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds the groups of contacts that share a phone number, for the merge-by-number list.
 */
public class NumberDupViewModel extends AndroidViewModel {
    private final MutableLiveData<List<DupContactGroup>> numberList = new MutableLiveData<>();

    public NumberDupViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<DupContactGroup>> getNumberList() {
        return numberList;
    }

    /** Finds the groups in the background; they (null when none) arrive in getNumberList(). */
    public void loadData() {
        new ContactsDupDetector(getApplication().getContentResolver(), numberList::postValue)
                .loadDupPhoneContacts(getApplication());
    }

    /** Opens the merge page with the chosen group; nothing starts when none is chosen. */
    public void mergeSelected(Activity activity) {
        List<DupContactGroup> groups = numberList.getValue();
        if (groups == null) {
            return;
        }
        ArrayList<DupContactGroup> selected = groups.stream().filter(group -> group.checked)
                .collect(Collectors.toCollection(ArrayList::new));
        if (!selected.isEmpty()) {
            SelectMergeContactsActivity.startMergeActivity(activity, selected);
        }
    }
}
