/*
 * Row holder that keeps the data binding whose root view becomes the item view, so binding code
 * can reach the row's views through getDataBinding.
 */
package com.transsion.syteno.views.recyclerview;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class CommonViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    @NotNull
    private final VDB dataBinding;

    public CommonViewHolder(@NotNull VDB dataBinding) {
        // The binding's root is the view that RecyclerView recycles.
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }

    @NotNull
    public final VDB getDataBinding() {
        return this.dataBinding;
    }
}
