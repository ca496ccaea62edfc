/*
 * Holds typed references to the views of the activity_voice layout, with static bind and inflate
 * entry points that hand that layout id to the data binding library, which builds the concrete
 * binding and fills these fields. Callers use inflate to create the view tree, or bind to wrap a
 * tree that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones. Every field is final and set once in the constructor, so a
 * binding points at the same views for its whole lifetime.
 */
package com.transsion.livecaption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;
import com.transsion.livecaption.app.views.DialerOSListItemView;
import com.transsion.widgetslib.widget.seekbar.OSSeekbar;

public abstract class ActivityVoiceBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final View divideView;

  @NonNull
  public final DialerOSListItemView itemFemale;

  @NonNull
  public final DialerOSListItemView itemMale;

  @NonNull
  public final OSSeekbar itemSpeechSpeed;

  @NonNull
  public final DialerOSListItemView listItemSpeed;

  @NonNull
  public final LinearLayout rScrollLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsOther;

  @NonNull
  public final LinearLayout voiceRoot;

  /**
   * Views arrive in field order, not layout order, so a subclass must pass each view in its
   * matching slot. Only the types are checked, so two DialerOSListItemView or TextView arguments
   * could trade places and still compile.
   */
  public ActivityVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar baseToolbar, View divideView, DialerOSListItemView itemFemale,
      DialerOSListItemView itemMale, OSSeekbar itemSpeechSpeed,
      DialerOSListItemView listItemSpeed, LinearLayout rScrollLayout, ScrollView scrollView,
      TextView tvSettingTitle, TextView tvTips, TextView tvTipsOther, LinearLayout voiceRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.divideView = divideView;
    this.itemFemale = itemFemale;
    this.itemMale = itemMale;
    this.itemSpeechSpeed = itemSpeechSpeed;
    this.listItemSpeed = listItemSpeed;
    this.rScrollLayout = rScrollLayout;
    this.scrollView = scrollView;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTips = tvTips;
    this.tvTipsOther = tvTipsOther;
    this.voiceRoot = voiceRoot;
  }

  /**
   * Wraps a view that is already inflated; the result is cast to this type, so the view must come
   * from activity_voice.
   */
  public static ActivityVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoiceBinding)bind(component, view, R.layout.activity_voice);
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVoiceBinding)inflateInternal(inflater, R.layout.activity_voice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVoiceBinding)inflateInternal(inflater, R.layout.activity_voice, null, false, component);
  }
}
