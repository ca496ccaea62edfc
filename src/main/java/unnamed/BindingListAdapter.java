package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list adapter whose rows are data-bound view holders; each row binds its item. */
public abstract class BindingListAdapter<T, B extends ViewDataBinding, VH extends BindingViewHolder<T, B>>
        extends RecyclerView.Adapter<VH> {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<T> dataList;

    public BindingListAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
