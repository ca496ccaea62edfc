// Stand-in for the vendor bottom-sheet library's
// com.transsion.widgetsbottomsheet.bottomsheet.OSBaseBottomSheetDialog: an activity shown as a
// sheet at the bottom of the screen. Subclasses give the layout and fill it in initView().
package com.transsion.widgetsbottomsheet.bottomsheet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public abstract class OSBaseBottomSheetDialog extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    /** A full-height sheet fills the screen; otherwise it wraps its content. */
    public boolean isFullHeight() {
        return false;
    }

    /** Whether the sheet can be dragged down to close it. */
    public boolean isDraggable() {
        return true;
    }

    /** Closes the sheet. */
    public void dismissDialog() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                isFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }
}
