/*
 * Concrete binding for activity_settings. A static table maps each view id to a slot in a bindings
 * array. The public constructor has mapBindings fill that array from the inflated tree, and the
 * private constructor casts each slot to its superclass field. The layout declares no variables or
 * observed fields, so the dirty flag only records whether a requested rebind is still pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.transsion.livecaption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, which has no entry here.
        // mapBindings uses this table to place each view found by id into its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_setting_title, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.root_ll, 4);
        sViewsWithIds.put(R.id.lottie_view, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.switch_Real_time, 7);
        sViewsWithIds.put(R.id.divide_view3, 8);
        sViewsWithIds.put(R.id.tv_my, 9);
        sViewsWithIds.put(R.id.my_language, 10);
        sViewsWithIds.put(R.id.my_voice, 11);
        sViewsWithIds.put(R.id.switch_mute_voice, 12);
        sViewsWithIds.put(R.id.divide_view2, 13);
        sViewsWithIds.put(R.id.tv_you, 14);
        sViewsWithIds.put(R.id.language_of_other, 15);
        sViewsWithIds.put(R.id.voice_of_other, 16);
        sViewsWithIds.put(R.id.divide_view1, 17);
        sViewsWithIds.put(R.id.automatically_update_data, 18);
    }
    /**
     * The root LinearLayout from slot 0. It is absent from sViewsWithIds, so the superclass has no
     * field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slot 0 for the root plus the 18 ids in the table. Adding an id
        // to the table without raising this leaves the array too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: automaticallyUpdateData
        // comes from slot 18 and baseToolbar from slot 1.
        super(bindingComponent, root, 0
            , (com.transsion.livecaption.app.views.DialerOSListItemView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (com.transsion.livecaption.app.views.DialerOSListItemView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.transsion.livecaption.app.views.DialerOSListItemView) bindings[10]
            , (com.transsion.livecaption.app.views.DialerOSListItemView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.transsion.livecaption.app.views.DialerOSListItemView) bindings[12]
            , (com.transsion.livecaption.app.views.DialerOSListItemView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.transsion.livecaption.app.views.DialerOSListItemView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then associates this binding with root so
        // later lookups by view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables whose changes need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value and 0x1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
