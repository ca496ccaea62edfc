/*
 * Data-binding class for a layout with a ThemeLinearLayout root, a RecyclerView and a CheckBox. It
 * exposes those views and tracks whether a rebind is pending, but it binds no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.torsario.base.widget.theme.ThemeLinearLayout;

public class RecyclerCheckBinding extends BindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap= new SparseIntArray();

    static {
        // These slots tell mapBindings where to put each view in the array that the second
        // constructor reads. Slot 0 holds the root, which is cast to ThemeLinearLayout.
        viewIdMap.put(R.id.recyclerview, 1);
        viewIdMap.put(R.id.checkbox, 2);
    }

    @NonNull
    public final ThemeLinearLayout rootLayout;

    /**
     * A nonzero value means a rebind is pending. The field starts at -1, invalidateAll sets it to
     * 1, executeBindings resets it to 0, and hasPendingBindings checks it for nonzero.
     */
    public long dirtyFlags = -1;

    public RecyclerCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
        }

    public RecyclerCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[2] , (RecyclerView) bindings[1]);
        this.rootLayout = (ThemeLinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        dirtyFlags = 1;
        }
        requestRebind();
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted but stores nothing.
        return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so a field change never marks the binding dirty.
        return false;
        }

    @Override
    public void executeBindings() {
        synchronized(this) {
        // Only clears the pending flag; no view is updated.
        this.dirtyFlags = 0;
        }
        }
        }
