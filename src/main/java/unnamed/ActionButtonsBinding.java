/*
 * Abstract data-binding holder that passes the binding component, root view and local field count
 * to ViewDataBinding, and exposes two buttons and a RecyclerView from the inflated layout as final
 * fields that the constructor assigns once.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionButtonsBinding extends ViewDataBinding {
   @NonNull
   public final Button firstButton;
   @NonNull
   public final Button secondButton;
   @NonNull
   public final RecyclerView recyclerView;

   public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
         Button firstButton, Button secondButton, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.recyclerView = recyclerView;
   }
}
