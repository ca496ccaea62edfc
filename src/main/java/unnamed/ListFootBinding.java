/*
 * Data-binding class for a list layout with a RecyclerView, a footer view and a foot operation
 * bar. The constructor only stores the views handed to it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.widgetslib.widget.FootOperationBar;

public abstract class ListFootBinding extends ViewDataBinding {
    @NonNull
    public final FootOperationBar footBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View footerView;

    /**
     * The base constructor receives the binding component, the root view and the count of observed
     * fields.
     */
    public ListFootBinding(Object _bindingComponent, View _root, int _localFieldCount, FootOperationBar footBar, RecyclerView recyclerView, View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footBar = footBar;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
