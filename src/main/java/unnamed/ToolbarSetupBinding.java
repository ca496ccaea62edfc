/*
 * Data binding for a layout whose RelativeLayout root holds a toolbar parent, a RecyclerView, a
 * next button and a view stub. mapBindings fills a five-slot array whose indices come from
 * viewsWithIds, with the root at slot 0, and the constructors pass those views to the superclass.
 * There are no variables or observed fields, so a rebind only clears the dirty flag and runs the
 * binding of the stub once it has been inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

public class ToolbarSetupBinding extends DupContactsMergeBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;
   @NonNull
   public final RelativeLayout rootLayout;

   static {
      includedLayouts = null;
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(R.id.toolbar_parent, 1);
      viewsWithIds.put(R.id.recyclerview, 2);
      viewsWithIds.put(R.id.next_btn, 3);
      viewsWithIds.put(R.id.view_stub, 4);
   }

   public ToolbarSetupBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 5, includedLayouts, viewsWithIds));
   }

   public ToolbarSetupBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (Button)bindings[3], (RecyclerView)bindings[2], (View)bindings[1], new ViewStubProxy((ViewStub)bindings[4]));
      // All bits stay set until invalidateAll, called at the end of the constructor, narrows the
      // flag to 1 and requests a rebind.
      this.dirtyFlags = -1L;
      RelativeLayout root = (RelativeLayout)bindings[0];
      this.rootLayout = root;
      root.setTag(null);
      // Ties the binding created when the stub inflates to this one.
      this.progressStub.setContainingBinding(this);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      if (this.progressStub.getBinding() != null) {
         executeBindingsOn(this.progressStub.getBinding());
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      // Accepts any id without storing anything.
      return true;
   }
}
