package com.android.dialer.searchfragment.list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;
import com.torsario.base.utils.BackgroundTask;

import unnamed.ActivityPeer;
import unnamed.SearchCursor;

/**
 * The dialpad search list on the main screen: the digits typed on the dialpad show the matching
 * contacts and calls over the call log, and no digits hide it. It also keeps which editor page,
 * if any, stands beside the contact search in split mode (0 none or editing, 1 viewing, 2
 * selecting).
 */
public class SearchListController {
    /** What the search list asks of its host. */
    public interface Listener {
        void onSearchStart();

        void onSearchEnd();

        void onSearchExpanded(ViewGroup container);

        void onSearchDismissed();

        void onSearchPrimaryAction();

        void onSearchSecondaryAction();

        void onSearchTabSelected();

        void onSearchListTouch();
    }

    private int editorMode;
    private RecyclerView list;
    private SearchAdapter adapter;
    private String query;

    public void setEditorMode(int editorMode) {
        this.editorMode = editorMode;
    }

    /** Looks the digits up off the main thread and shows the results of the latest digits. */
    public void setQuery(Activity activity, String query) {
        this.query = query;
        if (TextUtils.isEmpty(query)) {
            if (list != null) {
                list.setVisibility(View.GONE);
            }
            return;
        }
        if (list == null) {
            createList(activity);
        }
        list.setVisibility(View.VISIBLE);
        new BackgroundTask<Void, Void, SearchCursor>() {
            @Override
            public SearchCursor doInBackground(Void... params) {
                return SearchCursor.load(activity.getApplicationContext(), query);
            }

            @Override
            public void onPostExecute(SearchCursor cursor) {
                if (query.equals(SearchListController.this.query)) {
                    adapter.setCursor(cursor, query);
                } else {
                    cursor.close();
                }
            }
        }.execute();
    }

    /** The list lies over the call log in the tabs' container; dragging it tells the host. */
    private void createList(Activity activity) {
        adapter = new SearchAdapter(activity);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.setBackgroundResource(R.color.caller_window_background);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                Listener listener = activity instanceof ActivityPeer.Supplier
                        ? ((ActivityPeer.Supplier) activity).getPeer().getExtension(Listener.class) : null;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && listener != null) {
                    listener.onSearchListTouch();
                }
            }
        });
        ((ViewGroup) activity.findViewById(R.id.fragment_container)).addView(list);
    }
}
