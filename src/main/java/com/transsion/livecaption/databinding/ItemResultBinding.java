package com.transsion.livecaption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;

/** Typed handles to the views of R.layout.item_result, one caption row. */
public class ItemResultBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lin_result_left, 1);
        sViewsWithIds.put(R.id.tv_result_left_asr, 2);
        sViewsWithIds.put(R.id.tv_result_left_translate, 3);
        sViewsWithIds.put(R.id.lin_result_right, 4);
        sViewsWithIds.put(R.id.tv_result_right_asr, 5);
        sViewsWithIds.put(R.id.tv_result_right_translate, 6);
    }

    @NonNull public final LinearLayout linResultLeft;
    @NonNull public final TextView tvResultLeftAsr;
    @NonNull public final TextView tvResultLeftTranslate;
    @NonNull public final LinearLayout linResultRight;
    @NonNull public final TextView tvResultRightAsr;
    @NonNull public final TextView tvResultRightTranslate;

    public ItemResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        linResultLeft = (LinearLayout) bindings[1];
        tvResultLeftAsr = (TextView) bindings[2];
        tvResultLeftTranslate = (TextView) bindings[3];
        linResultRight = (LinearLayout) bindings[4];
        tvResultRightAsr = (TextView) bindings[5];
        tvResultRightTranslate = (TextView) bindings[6];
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
