package com.transsion.livecaption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.transsion.livecaption.R;
import com.transsion.widgetslib.view.OSRadioButton;

/** Binds R.layout.dialog_use_language_view: slot 0 is the root, the three views follow. */
public class DialogUseLanguageViewBindingImpl extends DialogUseLanguageViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.os_radio_btn, 1);
        sViewsWithIds.put(R.id.use_language_message, 2);
        sViewsWithIds.put(R.id.use_language_title, 3);
    }

    public DialogUseLanguageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogUseLanguageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OSRadioButton) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
