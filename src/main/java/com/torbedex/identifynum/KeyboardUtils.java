/*
 * Wraps the system input method service, fetched each time from AppContextHolder.context, to hide,
 * show and toggle the soft keyboard. Hiding needs a view's window token, so the window variant
 * first finds or creates a focused view. Showing focuses the view, requests the keyboard and also
 * forces a toggle, and a callback toggles once more if the system reports the keyboard hidden.
 */
package com.torbedex.identifynum;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import unnamed.AppContextHolder;

/**
 * 软键盘工具
 */

public class KeyboardUtils {
    //隐藏软键盘
    public static void hideKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) AppContextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    // 无焦点时借助一个隐藏的占位输入框来隐藏软键盘
    public static void hideKeyboardForWindow(Window window) {
        if (window == null) return;
        View view = window.getCurrentFocus();
        if (view == null) {
            View decorView = window.getDecorView();
            view = decorView.findViewWithTag("keyboardTagView");
            if (view == null) {
                // The placeholder is created once per decor view, and the tag lets later calls
                // reuse it. addView with 0, 0 gives it zero width and height, so it can take focus
                // without taking space.
                view = new EditText(window.getContext());
                view.setTag("keyboardTagView");
                ((ViewGroup) decorView).addView(view, 0, 0);
            }
            view.requestFocus();
        }
        hideKeyboard(view);
    }


    public static void showKeyboard(View v) {
        showKeyboardWithFlags(v, 0);
    }

    public static void showKeyboardWithFlags(View v, int flag) {
        InputMethodManager imm =
                (InputMethodManager) AppContextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // When the result code says the keyboard stayed hidden or was just hidden, the receiver
        // calls toggleKeyboard to toggle it once more.
        imm.showSoftInput(v, flag, new ResultReceiver(new Handler()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                    toggleKeyboard();
                }
            }
        });
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void toggleKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) AppContextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.toggleSoftInput(0, 0);
    }
}
