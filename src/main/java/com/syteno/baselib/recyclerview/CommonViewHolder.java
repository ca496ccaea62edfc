/*
 * Wraps an item binding so a RecyclerView row keeps its generated binding next to the root view it
 * displays.
 */
package com.syteno.baselib.recyclerview;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * view holder
 */
public class CommonViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
  @NotNull
  private final VDB dataBinding;

  @NotNull
  public final VDB getDataBinding() {
    return this.dataBinding;
  }

  public CommonViewHolder(@NotNull VDB dataBinding) {
    // The row view is the binding's root, so the holder and the binding refer to the same view.
    super(dataBinding.getRoot());
    this.dataBinding = dataBinding;
  }
}
