/*
 * Data binding for a layout whose views have the ids tv_lang, tv_download and
 * rv_tts_voices_support. VIEW_IDS maps those ids to slots 1 to 3 of a four-slot bindings array,
 * with slot 0 for the root RelativeLayout. The short constructor fills that array with mapBindings
 * and passes it to the long one, which hands the child views to the superclass. No variables are
 * bound: pendingFlags only records whether a rebind is pending, and executeBindings just clears
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syteno.livecaptionlib.R;

public class TtsVoicesBinding extends ListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    public final RelativeLayout root;
    public long pendingFlags;

    static {
        VIEW_IDS.put(R.id.tv_lang, 1);
        VIEW_IDS.put(R.id.tv_download, 2);
        VIEW_IDS.put(R.id.rv_tts_voices_support, 3);
    }

    public TtsVoicesBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids in VIEW_IDS.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock as hasPendingBindings and invalidateAll keeps the flag
        // reads consistent.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TtsVoicesBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 3, 2 and 1 go to the superclass as a RecyclerView and two TextViews; the casts
        // fail if the inflated views have other types.
        super(component, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Starting at -1, with all bits set, marks the binding as pending; invalidateAll below
        // then sets it to 1 and requests a rebind.
        this.pendingFlags = -1L;
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag tags the view passed in for this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
