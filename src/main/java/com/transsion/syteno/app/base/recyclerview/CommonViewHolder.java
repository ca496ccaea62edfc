/*
 * Row holder that keeps a row's data binding and uses the binding's root as the item view, so
 * convert can reach the bound views through getDataBinding.
 */
package com.transsion.syteno.app.base.recyclerview;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class CommonViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    @NotNull
    private final VDB dataBinding;

    public CommonViewHolder(@NotNull VDB dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }

    @NotNull
    public final VDB getDataBinding() {
        return this.dataBinding;
    }
}
