/*
 * Typed access to the two RecyclerViews of the dialog_lang layout, recyclerExsit and
 * recyclerSupport, plus static bind and inflate factories for that layout. The factories without a
 * component pass DataBindingUtil's default component on to the deprecated overloads. Those call
 * into ViewDataBinding with the layout id and cast the result to this type.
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

public abstract class DialogLangBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerExsit;

  @NonNull
  public final RecyclerView recyclerSupport;

  /**
   * Both lists share the RecyclerView type, so swapping the two arguments would still compile and
   * would bind each field to the other list.
   */
  public DialogLangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerExsit, RecyclerView recyclerSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerExsit = recyclerExsit;
    this.recyclerSupport = recyclerSupport;
  }

  public static DialogLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLangBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLangBinding)bind(component, view, R.layout.dialog_lang);
  }

  @Deprecated
  @NonNull
  public static DialogLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLangBinding)inflateInternal(inflater, R.layout.dialog_lang, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add the root
   * to a container itself.
   */
  @NonNull
  public static DialogLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLangBinding)inflateInternal(inflater, R.layout.dialog_lang, null, false, component);
  }
}
