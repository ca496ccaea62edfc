/*
 * Typed access to the single RecyclerView, rvLangLists, in the dialog_target_lan layout, along
 * with static bind and inflate factories for that layout id. Calls without a component resolve
 * DataBindingUtil's default component and forward to the deprecated overloads. There
 * ViewDataBinding does the inflating or binding, and the result is cast to this type.
 */
package com.transsion.livecaption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.livecaption.R;

public abstract class DialogTargetLanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLangLists;

  /**
   * The local field count goes straight to ViewDataBinding; rvLangLists is set once here and never
   * reassigned.
   */
  public DialogTargetLanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLangLists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLangLists = rvLangLists;
  }

  /**
   * Wraps a view already inflated from dialog_target_lan instead of inflating a new one.
   */
  public static DialogTargetLanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the deprecated overload with the default component; root and attachToRoot keep
   * their LayoutInflater meaning.
   */
  @NonNull
  public static DialogTargetLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetLanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTargetLanBinding)bind(component, view, R.layout.dialog_target_lan);
  }

  @Deprecated
  @NonNull
  public static DialogTargetLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogTargetLanBinding)inflateInternal(inflater, R.layout.dialog_target_lan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTargetLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTargetLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogTargetLanBinding)inflateInternal(inflater, R.layout.dialog_target_lan, null, false, component);
  }
}
