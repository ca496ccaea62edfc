package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.dialer.searchfragment.list.SearchListController;
import com.torsario.base.main.SimStateReceive;
import com.transsion.widgetslib.widget.FootOperationBar;
import com.transsion.widgetslib.widget.shadow.SpringFloatingOvalButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom navigation state: whether the call-log search is open and its query,
 * kept across recreation, and the listeners (the activity's peer) that own the bar. A SIM change
 * is handed to them, and they rebuild the bar (the USSD tab depends on the SIMs).
 */
public class BottomNavPresenter {
    /** What the presenter needs from the screen that hosts the bottom bar. */
    public interface BottomNavListener {
        void onSimStateChanged();

        /** Rebuilds the bar's items and selects the current tab again. */
        void refreshBottomNav(int changeIndex);

        void hideBottomNavBar();

        void onRequestSecondNavBar();

        boolean isDialpadVisible();

        void onSelectContactId(long contactId);

        FootOperationBar getBottomNavBar();

        SpringFloatingOvalButton getFloatingButton();

        void detachPresenter();

        void onPresenterReady();

        int getCurrentTab();
    }

    private final Activity activity;
    private final List<BottomNavListener> listeners = new ArrayList<>();
    private final SearchListController searchListController = new SearchListController();
    private boolean searchOpen;
    private String query;
    private final SimStateReceive.SimStateListener simStateListener = status -> {
        for (BottomNavListener listener : new ArrayList<>(listeners)) {
            listener.onSimStateChanged();
        }
    };

    public BottomNavPresenter(Activity activity) {
        this.activity = activity;
    }

    /** The SIM listener is registered while someone listens, so the presenter is not kept alive. */
    public void addListener(BottomNavListener listener) {
        if (listeners.isEmpty()) {
            SimStateReceive.addSubListener(simStateListener);
        }
        listeners.add(listener);
        listener.onPresenterReady();
    }

    public void removeListener(BottomNavListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            SimStateReceive.removeSubListener(simStateListener);
        }
    }

    public SearchListController getSearchListController() {
        return searchListController;
    }

    public void openSearch() {
        searchOpen = true;
    }

    public void closeSearch() {
        searchOpen = false;
        query = null;
        searchListController.setQuery(activity, null);
    }

    /** Leaving the call log tab drops its search. */
    public void resetSearch() {
        closeSearch();
    }

    /** Typed digits open the search and list their matches; clearing them closes it. */
    public void onQueryChanged(String query, boolean isDefaultDialer) {
        this.query = query;
        searchOpen = isDefaultDialer && !TextUtils.isEmpty(query);
        searchListController.setQuery(activity, searchOpen ? query : null);
    }

    public void saveState(Bundle outState) {
        outState.putBoolean("bottom_nav_search_open", searchOpen);
        outState.putString("bottom_nav_search_query", query);
    }

    public void restoreState(Bundle savedState) {
        searchOpen = savedState.getBoolean("bottom_nav_search_open");
        query = savedState.getString("bottom_nav_search_query");
    }

    public void onStop() {
        if (activity.isFinishing()) {
            closeSearch();
        }
    }

    public void detach() {
        listeners.clear();
        SimStateReceive.removeSubListener(simStateListener);
    }
}
