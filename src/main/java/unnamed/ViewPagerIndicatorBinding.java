/*
 * Data binding class for a dialog layout with a ViewPager2, a page indicator and save and share
 * buttons, mapped by id into the fields of its parent binding. There are no bound variables or
 * observed fields, so the binding's only state is mDirtyFlags. invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings clears
 * it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.contacts.R;

public class ViewPagerIndicatorBinding extends ContactBusinessCardDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewpager2, 1);
        sViewsWithIds.put(R.id.vp2_indicator_view, 2);
        sViewsWithIds.put(R.id.save_btn, 3);
        sViewsWithIds.put(R.id.share_btn, 4);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to 1, so bindings
     * stay pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ViewPagerIndicatorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: the root at slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewPagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.transsion.contacts.widget.Vp2IndicatorView) bindings[2]
            );
        // Clears the root layout's tag before setRootTag attaches this binding to the root.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag changes are synchronized on this binding, so all three flag methods see a
        // consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, although nothing is stored.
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
            // With nothing to evaluate, executing only clears the flags, so hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
