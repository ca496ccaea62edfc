package com.android.dialer.searchfragment.list;

import android.view.ViewGroup;

/**
 * The contact search list's state on the main screen: which editor page, if any, stands beside
 * it in split mode (0 none or editing, 1 viewing, 2 selecting).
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

    public void setEditorMode(int editorMode) {
        this.editorMode = editorMode;
    }
}
