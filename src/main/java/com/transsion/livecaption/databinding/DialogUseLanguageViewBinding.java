/*
 * Typed access to three views of the dialog_use_language_view layout, an OSRadioButton and the
 * title and message TextViews, together with static bind and inflate factories keyed to that
 * layout id. Overloads without a component resolve DataBindingUtil's default component and forward
 * to the deprecated ones. Those let ViewDataBinding inflate or wrap the view tree and cast the
 * result to this type.
 */
package com.transsion.livecaption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;
import com.transsion.widgetslib.view.OSRadioButton;

public abstract class DialogUseLanguageViewBinding extends ViewDataBinding {
  @NonNull
  public final OSRadioButton osRadioBtn;

  @NonNull
  public final TextView useLanguageMessage;

  @NonNull
  public final TextView useLanguageTitle;

  /**
   * Fields follow parameter order, not layout order. The two TextViews share a type, so the
   * message and title arguments must stay in this order.
   */
  public DialogUseLanguageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OSRadioButton osRadioBtn, TextView useLanguageMessage, TextView useLanguageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.osRadioBtn = osRadioBtn;
    this.useLanguageMessage = useLanguageMessage;
    this.useLanguageTitle = useLanguageTitle;
  }

  public static DialogUseLanguageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUseLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to ViewDataBinding ahead of the view, the reverse of this method's own
   * parameter order.
   */
  @Deprecated
  public static DialogUseLanguageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogUseLanguageViewBinding)bind(component, view, R.layout.dialog_use_language_view);
  }

  @Deprecated
  @NonNull
  public static DialogUseLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogUseLanguageViewBinding)inflateInternal(inflater, R.layout.dialog_use_language_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params apply until the caller attaches the
   * root.
   */
  @NonNull
  public static DialogUseLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUseLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogUseLanguageViewBinding)inflateInternal(inflater, R.layout.dialog_use_language_view, null, false, component);
  }
}
