/*
 * Holds typed references to four named views of the daownload_language_view layout: an image, a
 * title and a message text, and an OSLoadingView. Static bind and inflate entry points are keyed
 * to that layout id. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which ask the data binding library to build the concrete binding and cast
 * its result to this type.
 */
package com.transsion.livecaption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;
import com.transsion.widgetslib.view.OSLoadingView;

public abstract class DaownloadLanguageViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final TextView downloadLanguageMessage;

  @NonNull
  public final TextView downloadLanguageTitle;

  @NonNull
  public final OSLoadingView osLoadingView;

  /**
   * Views are taken in field order. The title and message are both TextViews, so a caller must
   * pass each in its own slot, because the compiler cannot tell them apart.
   */
  public DaownloadLanguageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadImg, TextView downloadLanguageMessage, TextView downloadLanguageTitle,
      OSLoadingView osLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadImg = downloadImg;
    this.downloadLanguageMessage = downloadLanguageMessage;
    this.downloadLanguageTitle = downloadLanguageTitle;
    this.osLoadingView = osLoadingView;
  }

  public static DaownloadLanguageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static DaownloadLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaownloadLanguageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DaownloadLanguageViewBinding)bind(component, view, R.layout.daownload_language_view);
  }

  @Deprecated
  @NonNull
  public static DaownloadLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DaownloadLanguageViewBinding)inflateInternal(inflater, R.layout.daownload_language_view, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static DaownloadLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaownloadLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DaownloadLanguageViewBinding)inflateInternal(inflater, R.layout.daownload_language_view, null, false, component);
  }
}
