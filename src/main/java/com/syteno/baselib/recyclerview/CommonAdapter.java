/*
 * RecyclerView adapter over a fixed list and one item layout. onCreateViewHolder inflates that
 * layout into a binding wrapped in CommonViewHolder, and onBindViewHolder passes each position's
 * item to the subclass's convert to fill the binding.
 */
package com.syteno.baselib.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter
 */
public abstract class CommonAdapter<T, VDB extends ViewDataBinding> extends RecyclerView.Adapter<CommonViewHolder<VDB>> {
  @NotNull
  private final Context context;

  @NotNull
  private final List<T> list;

  private final int layoutId;

  @NotNull
  private final LayoutInflater  layoutInflater;

  @Override
  public int getItemCount() {
    // Reads the list the caller passed in, so changes to it show only after the adapter is
    // notified.
    return this.list.size();
  }

  @Override
  public void onBindViewHolder(@NotNull CommonViewHolder<VDB> holder, int position) {
    // For position 3, convert receives the holder, list.get(3) and 3.
    this.convert(holder, list.get(position), position);
  }

  public abstract void convert(@NotNull CommonViewHolder<VDB> holder, T t, int position);

  @NotNull
  @Override
  public CommonViewHolder<VDB> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // attachToParent is false because RecyclerView attaches item views itself.
    VDB viewDataBinding = DataBindingUtil.inflate(this.layoutInflater, this.layoutId, parent, false);
    return new CommonViewHolder<>(viewDataBinding);
  }

  public CommonAdapter(@NotNull Context context, @NotNull List<? extends T> list, int layoutId) {
    super();
    this.context = context;
    // Keeps the caller's list as given; the unchecked cast holds because the list is only read
    // here.
    this.list = (List<T>) list;
    this.layoutId = layoutId;
    this.layoutInflater = LayoutInflater.from(context);
  }
}
