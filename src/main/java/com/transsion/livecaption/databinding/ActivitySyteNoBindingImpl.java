/*
 * Concrete binding for activity_live_caption that wires up view references once and then does no
 * expression work. The static table gives each of 37 view ids a slot from 1 to 37. The public
 * constructor has mapBindings fill a 38-slot array from the inflated tree, and the private
 * constructor hands each slot, cast to its type, to the superclass in parameter order. With no
 * layout variables or observed fields, the dirty flag only records whether a requested rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.transsion.livecaption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;

public class ActivitySyteNoBindingImpl extends ActivitySyteNoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills only the root and id slots.
        sIncludes = null;
        // Slot numbers are array indexes in the private constructor, so renumbering an entry here
        // requires changing the matching bindings[...] cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_bkg, 1);
        sViewsWithIds.put(R.id.phone_message_lin, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.ll_tv, 4);
        sViewsWithIds.put(R.id.phone_tv, 5);
        sViewsWithIds.put(R.id.phone_time, 6);
        sViewsWithIds.put(R.id.ll_call, 7);
        sViewsWithIds.put(R.id.change_number, 8);
        sViewsWithIds.put(R.id.call_cancal, 9);
        sViewsWithIds.put(R.id.call_answer, 10);
        sViewsWithIds.put(R.id.content_title_relative, 11);
        sViewsWithIds.put(R.id.rv_result_uplink, 12);
        sViewsWithIds.put(R.id.change_root, 13);
        sViewsWithIds.put(R.id.change_lin, 14);
        sViewsWithIds.put(R.id.other_language_home, 15);
        sViewsWithIds.put(R.id.other_person, 16);
        sViewsWithIds.put(R.id.other_language_home_tv, 17);
        sViewsWithIds.put(R.id.iv_arrow_1, 18);
        sViewsWithIds.put(R.id.language_home_space, 19);
        sViewsWithIds.put(R.id.my_language_home, 20);
        sViewsWithIds.put(R.id.my_language, 21);
        sViewsWithIds.put(R.id.my_language_home_tv, 22);
        sViewsWithIds.put(R.id.iv_arrow_2, 23);
        sViewsWithIds.put(R.id.division_line, 24);
        sViewsWithIds.put(R.id.controller_ll, 25);
        sViewsWithIds.put(R.id.start_btn, 26);
        sViewsWithIds.put(R.id.speaker_img_relative, 27);
        sViewsWithIds.put(R.id.speaker_img, 28);
        sViewsWithIds.put(R.id.none_view, 29);
        sViewsWithIds.put(R.id.test_view, 30);
        sViewsWithIds.put(R.id.cl_view, 31);
        sViewsWithIds.put(R.id.cl, 32);
        sViewsWithIds.put(R.id.bottom_sheet, 33);
        sViewsWithIds.put(R.id.widget_drag_bar, 34);
        sViewsWithIds.put(R.id.tv_title, 35);
        sViewsWithIds.put(R.id.tv_tips, 36);
        sViewsWithIds.put(R.id.bottom_sheet_rv, 37);
    }

    public ActivitySyteNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length: slot 0 for the root plus the 37 ids in the table. A new id in
        // the table needs this raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivitySyteNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order, not slot order: bottomSheet comes from slot
        // 33 and bottomSheetRv from slot 37. A wrong index binds the wrong view, or throws
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[33]
            , (com.transsion.livecaption.app.views.UseLanguageView) bindings[37]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[32]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Space) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Space) bindings[2]
            , (com.transsion.livecaption.app.views.NoPaddingTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[34]
            );
        // The root is also a superclass field here (liveRoot from slot 0), so its tag is cleared
        // through that field before setRootTag associates this binding with root.
        this.liveRoot.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables needing separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value before the
            // constructor calls invalidateAll.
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
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate or views to update, so clearing the flag is the
            // whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
