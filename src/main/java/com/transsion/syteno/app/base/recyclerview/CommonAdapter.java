/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and hands each
 * row's item to a subclass. onCreateViewHolder inflates layoutId with the inflater cached from the
 * context and wraps the binding in a CommonViewHolder. onBindViewHolder looks up the item at the
 * row's position and passes holder, item and position to convert, which subclasses implement to
 * fill the binding.
 */
package com.transsion.syteno.app.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class CommonAdapter<T, VDB extends ViewDataBinding> extends RecyclerView.Adapter<CommonViewHolder<VDB>> {
    @NotNull
    private final Context context;
    @NotNull
    private final List<T> list;
    private final int layoutId;
    private final LayoutInflater layoutInflater;

    public CommonAdapter(@NotNull Context context, @NotNull List<? extends T> list, int layoutId) {
        super();
        this.context = context;
        // The list is stored without copying, so the row count reflects later changes to the
        // caller's list.
        this.list = (List<T>)list;
        this.layoutId = layoutId;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public abstract void convert(@NotNull CommonViewHolder<VDB> holder, T item, int position);

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(@NotNull CommonViewHolder<VDB> holder, int position) {
        convert(holder, this.list.get(position), position);
    }

    @Override
    @NotNull
    public CommonViewHolder<VDB> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(this.layoutInflater, this.layoutId, parent, false);
        return new CommonViewHolder<VDB>((VDB) binding);
    }
}
