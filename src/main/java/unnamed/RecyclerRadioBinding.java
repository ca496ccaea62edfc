/*
 * Data binding for a layout with a ThemeLinearLayout root, a RecyclerView and a radio button; the
 * last two go to the parent binding class. It declares no variables, so setVariable returns true
 * for any id and executeBindings only clears the dirty flag. invalidateAll sets the flag and
 * requests a rebind, and hasPendingBindings reports true until the next executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.torsario.base.widget.theme.ThemeLinearLayout;

public class RecyclerRadioBinding extends ContactItemNumDupGroupBinding {
  @Nullable
  
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  
  @NonNull
  
  public final ThemeLinearLayout rootLayout;
  
  /**
   * Starts at -1, then the constructor's invalidateAll sets it to 1; any nonzero value means a
   * rebind is pending.
   */
  public long dirtyFlags = -1L;
  
  static {
    // Index 0 of the bindings array is the root, and these ids fill indexes 1 and 2, which the
    // second constructor casts to RecyclerView and AppCompatRadioButton.
    viewIdMap.put(R.id.recyclerview, 1);
    viewIdMap.put(R.id.radio_btn, 2);
  }
  
  public RecyclerRadioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  
  public RecyclerRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatRadioButton)bindings[2], (RecyclerView)bindings[1]);
    this.rootLayout = (ThemeLinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    // dirtyFlags is read and written only under this object's lock, here, in hasPendingBindings
    // and in executeBindings.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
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
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
}
