package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base of the merge result screen (layout contact_merge_dup_result_activity): the done
 * button, the list and the toolbar's parent.
 */
public abstract class GeneratedViewBinding extends ViewDataBinding {
    @NonNull
    public final Button doneButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;

    public GeneratedViewBinding(Object bindingComponent, View root, int localFieldCount,
            Button doneButton, RecyclerView recyclerView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
}
