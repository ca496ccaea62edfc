package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torsario.base.flashcall.FlashMessage;

import java.util.List;

/** Keeps the delete page's list, with its ticks, across a configuration change. */
public class FlashMessageViewModel extends ViewModel {
    private final MutableLiveData<List<FlashMessage>> messages = new MutableLiveData<>();

    public LiveData<List<FlashMessage>> getMessages() {
        return messages;
    }

    public void saveMessages(List<FlashMessage> list) {
        messages.setValue(list);
    }
}
