/*
 * Abstract data-binding base that holds a list item's CheckBox and TextView, and passes the
 * binding component, root view and local field count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView textView;

    public CheckableItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.textView = textView;
    }
}
