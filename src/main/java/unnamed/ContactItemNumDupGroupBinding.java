/*
 * Data binding for the contact_item_num_dup_contact_group layout that holds the layout's radio
 * button and recycler view. Both inflate overloads end in ViewDataBinding.inflateInternal, and the
 * three-argument one passes DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

public abstract class ContactItemNumDupGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ContactItemNumDupGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ContactItemNumDupGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemNumDupGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ContactItemNumDupGroupBinding>inflateInternal(inflater, R.layout.contact_item_num_dup_contact_group, root, attachToRoot, component);
  }
}
