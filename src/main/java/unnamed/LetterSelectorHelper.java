package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.contactslib.contactsfragment.ContactsAdapter;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

/**
 * Joins the A-Z letter bar to the contact list: the bar shows the list's section titles, and
 * touching a letter scrolls the list to that section. The bar hides during multi-select.
 */
public class LetterSelectorHelper implements LetterSelectorLayout.LetterSelectorConfig.LetterSelectorListener {
    private final LetterSelectorLayout layout;
    private final RecyclerView recyclerView;
    private LetterSelectorLayout.LetterSelectorConfig config;
    private boolean multiSelectMode;

    public LetterSelectorHelper(LetterSelectorLayout layout, RecyclerView recyclerView) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        config = layout.getLetterSelectorConfig(true, true);
        config.registerLetterSelectorListener(this);
    }

    public LetterSelectorLayout.LetterSelectorConfig getSelector() {
        return config;
    }

    public void refresh() {
        if (config == null || !(recyclerView.getAdapter() instanceof ContactsAdapter)) {
            return;
        }
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        String[] titles = adapter.getSectionTitles();
        config.setSelectorLetters(titles != null ? titles : new String[0]);
        config.showSelector(!multiSelectMode && titles != null && titles.length > 0);
        config.requestSelectorLayout();
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        refresh();
    }

    /** The tips card above the list moves it down; the bar is laid out again. */
    public void setTipsVisible(boolean visible) {
        if (config != null) {
            config.requestSelectorLayout();
        }
    }

    public void release() {
        if (config != null) {
            config.registerLetterSelectorListener(null);
            config = null;
        }
    }

    @Override
    public void onTouchLetter(String letter, int index, int action, boolean touchAble) {
        if (!touchAble || !(recyclerView.getAdapter() instanceof ContactsAdapter)) {
            return;
        }
        int position = ((ContactsAdapter) recyclerView.getAdapter()).getSectionPosition(index);
        if (position >= 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public boolean enabledDrawLetters() {
        return !multiSelectMode;
    }
}
