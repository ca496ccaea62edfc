/*
 * Data binding for a layout whose root ConstraintLayout holds a toolbar parent view, a
 * RecyclerView and a FootOperationBar. The single-argument constructor collects the four views
 * into an array by slot index, and the second constructor hands slots 1 to 3 to the superclass and
 * keeps slot 0 as the root. The layout declares no variables, so the binding cycle only sets and
 * clears a dirty flag: invalidateAll marks it, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.transsion.widgetslib.widget.FootOperationBar;

public class FootOperationBarBinding extends ListFootBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets the array slot its view is stored in; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.toolbar_parent, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.bottomOptions, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FootOperationBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FootOperationBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices cast here must match the slots registered in sViewsWithIds, or the casts
        // fail.
        super(bindingComponent, root, 0, (FootOperationBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (View) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 is the only flag used, meaning a rebind is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing the bindings only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
