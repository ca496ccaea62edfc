/*
 * Data-binding holder for a layout that keeps a confirm button, a RecyclerView list, an empty view
 * and a progress stub as final fields. Its constructor passes component, root view and i straight
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DupContactsMergeBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RecyclerView groupList;

    @NonNull
    public final View emptyView;

    /**
     * ViewStubProxy wraps a ViewStub, so the progress view exists only once the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy progressStub;


    public DupContactsMergeBinding(Object component, View view, int i, Button confirmButton, RecyclerView groupList, View emptyView, ViewStubProxy progressStub) {
        super(component, view, i);
        this.confirmButton = confirmButton;
        this.groupList = groupList;
        this.emptyView = emptyView;
        this.progressStub = progressStub;
    }
}
