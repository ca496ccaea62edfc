// Stand-in for the vendor bottom-sheet library's
// com.transsion.widgetsbottomsheet.bottomsheet.OSBaseBottomSheetDialog: an activity shown as a
// sheet at the bottom of the screen. Subclasses give the layout and fill it in initView(), or show
// pages (a title bar over a content view) with showPage() and go back with popPage().
// Callers' shrunk names (ContactGroupDialog.kt): b1 -> isFullHeight, S0 -> isDraggable,
// i1 -> isCanceledOnTouchOutside, m1 -> setShowDragBar, n1 -> setExpandable, G0 -> showPage,
// Page.h -> setOnCloseClickListener, Page.g -> setOnBackClickListener, Page.k -> setShowTitleBar,
// Page.i -> setTitle, Page.j -> setTitle(CharSequence), I0 -> dismissDialog, g1 -> popPage, Z0 -> getContainer.
package com.transsion.widgetsbottomsheet.bottomsheet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class OSBaseBottomSheetDialog extends AppCompatActivity {
    private FrameLayout container;
    private final Deque<Page> pages = new ArrayDeque<>();
    private boolean showDragBar;
    private boolean expandable = true;

    /** The sheet's layout; 0 when the sheet shows pages instead. */
    public int getLayoutId() {
        return 0;
    }

    public abstract void initView();

    /** A full-height sheet fills the screen; otherwise it wraps its content. */
    public boolean isFullHeight() {
        return false;
    }

    /** Whether the sheet can be dragged down to close it. */
    public boolean isDraggable() {
        return true;
    }

    /** Whether a tap outside the sheet closes it. */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /** Shows the handle at the sheet's top edge. */
    public void setShowDragBar(boolean show) {
        showDragBar = show;
    }

    /** Whether dragging up expands the sheet to full height. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** Closes the sheet. */
    public void dismissDialog() {
        finish();
    }

    /** The view the sheet's pages are shown in. */
    public ViewGroup getContainer() {
        return container;
    }

    /** Shows content as a new page on top of the current one and returns its title bar. */
    public Page showPage(View content) {
        Page page = new Page(content);
        if (!pages.isEmpty()) {
            pages.peek().root.setVisibility(View.GONE);
        }
        pages.push(page);
        if (page.root.getParent() == null) {
            container.addView(page.root);
        }
        page.root.setVisibility(View.VISIBLE);
        return page;
    }

    /** Goes back to the previous page; the sheet closes when there is none. */
    public void popPage() {
        if (pages.size() <= 1) {
            dismissDialog();
            return;
        }
        Page top = pages.pop();
        top.root.setVisibility(View.GONE);
        pages.peek().root.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        if (getLayoutId() != 0) {
            getLayoutInflater().inflate(getLayoutId(), container, true);
        }
        setFinishOnTouchOutside(isCanceledOnTouchOutside());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                isFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    /** A page of the sheet: a title bar (back, title, close) over the content. */
    public class Page {
        final LinearLayout root;
        final LinearLayout titleBar;
        final Button backButton;
        final TextView titleView;
        final Button closeButton;

        Page(View content) {
            root = new LinearLayout(OSBaseBottomSheetDialog.this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new LinearLayout(OSBaseBottomSheetDialog.this);
            backButton = new Button(OSBaseBottomSheetDialog.this);
            backButton.setText("<");
            backButton.setVisibility(View.GONE);
            titleView = new TextView(OSBaseBottomSheetDialog.this);
            closeButton = new Button(OSBaseBottomSheetDialog.this);
            closeButton.setText("X");
            closeButton.setVisibility(View.GONE);
            titleBar.addView(backButton);
            titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            titleBar.addView(closeButton);
            root.addView(titleBar);
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            root.addView(content);
        }

        public Page setOnCloseClickListener(View.OnClickListener listener) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(listener);
            return this;
        }

        public Page setOnBackClickListener(View.OnClickListener listener) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(listener);
            return this;
        }

        public Page setShowTitleBar(boolean show) {
            titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Page setTitle(int titleRes) {
            titleView.setText(titleRes);
            return this;
        }

        public Page setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }
    }
}
