/*
 * Data binding base that exposes a list layout's button, recycler view, divider and view stub
 * proxy as final fields. A subclass passes these views to the constructor along with the root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewStubProxy stubProxy;

    public ListContentBinding(Object bindingComponent, View root, int localFieldCount, Button button, RecyclerView recyclerView, View divider, ViewStubProxy stubProxy) {
        // The superclass receives the binding component, root and local field count before the
        // view fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.stubProxy = stubProxy;
    }
}
