/*
 * Extends EditText to keep its own list of the text watchers added to it, so that all of them can
 * be removed in one call. It also merges two focus listeners, one set by callers and one marked
 * "self", behind a single registration of the view itself as the platform focus listener. That
 * registration is made when either listener becomes non-null and dropped only when both are null.
 * The flag hasSelfFocusListener records whether it is in place.
 */
package com.transsion.widgetslib.widget.editext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class ExtendedEditText extends EditText implements View.OnFocusChangeListener {
    /**
     * Mirrors the watchers passed through addTextChangedListener. It is null until the first add
     * and set back to null by clearTextChangedListeners.
     */
    public ArrayList<TextWatcher> textWatchers = null;

    public View.OnFocusChangeListener focusChangeListener = null;
    public View.OnFocusChangeListener selfFocusChangeListener = null;
    public boolean hasSelfFocusListener;

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (textWatchers == null) {
            textWatchers = new ArrayList<>();
        }
        textWatchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    /**
     * Removes only the watchers recorded by this class. A watcher added twice is removed once for
     * each stored entry.
     */
    public void clearTextChangedListeners() {
        if (textWatchers != null) {
            for (TextWatcher watcher : textWatchers) {
                super.removeTextChangedListener(watcher);
            }
            textWatchers.clear();
            textWatchers = null;
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (selfFocusChangeListener != null) {
            selfFocusChangeListener.onFocusChange(v, hasFocus);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * Drops only the first matching entry, matching one removal by the superclass, so a watcher
     * added twice keeps one registration.
     */
    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (textWatchers != null) {
            int index = textWatchers.indexOf(watcher);
            if (index >= 0) {
                textWatchers.remove(index);
            }
        }
        super.removeTextChangedListener(watcher);
    }

    /**
     * Stores the caller's listener in place of registering it. onFocusChange then calls the self
     * listener first and this one second.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        if (!hasSelfFocusListener && l != null) {
            hasSelfFocusListener = true;
            super.setOnFocusChangeListener(this);
        } else if (l == null && selfFocusChangeListener == null && hasSelfFocusListener) {
            hasSelfFocusListener = false;
            super.setOnFocusChangeListener(null);
        }
        focusChangeListener = l;
    }


    public void setSelfOnFocusChangeListener(OnFocusChangeListener l) {
        if (!hasSelfFocusListener && l != null) {
            hasSelfFocusListener = true;
            super.setOnFocusChangeListener(this);
        } else if (l == null && focusChangeListener == null && hasSelfFocusListener) {
            hasSelfFocusListener = false;
            super.setOnFocusChangeListener(null);
        }
        selfFocusChangeListener = l;
    }
}
