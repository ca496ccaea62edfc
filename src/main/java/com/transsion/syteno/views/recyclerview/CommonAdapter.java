/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and passes each
 * new holder to a subclass, together with its item and position, through convert. The item count
 * and each item are read from the list given at construction on every call.
 */
package com.transsion.syteno.views.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class CommonAdapter<T, VDB extends ViewDataBinding> extends
        RecyclerView.Adapter<com.syteno.baselib.recyclerview.CommonViewHolder<VDB>> {
    @NotNull
    private final Context context;
    private final LayoutInflater layoutInflater;
    private final int layoutId;
    @NotNull
    private final List<T> list;

    public CommonAdapter(@NotNull Context context, @NotNull List<? extends T> list,
            int layoutId) {
        super();
        this.context = context;
        // The caller's list object is kept, not copied, and the cast only narrows the element type
        // for reading.
        this.list = (List<T>) list;
        this.layoutId = layoutId;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Subclasses bind one item's data into the holder's binding here.
     */
    public abstract void convert(@NotNull com.syteno.baselib.recyclerview.CommonViewHolder<VDB> holder, T t,
            int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NotNull com.syteno.baselib.recyclerview.CommonViewHolder<VDB> holder,
            int pos) {
        convert(holder, list.get(pos), pos);
    }

    @NotNull
    @Override
    public com.syteno.baselib.recyclerview.CommonViewHolder<VDB> onCreateViewHolder(@NotNull ViewGroup parent,
            int viewType) {
        VDB inflate =
                DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
        return new com.syteno.baselib.recyclerview.CommonViewHolder<>(inflate);
    }
}
