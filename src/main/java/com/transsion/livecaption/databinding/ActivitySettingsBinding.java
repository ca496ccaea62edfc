/*
 * Holds typed references to the views of R.layout.activity_settings, along with the static entry
 * points that produce a binding for that layout. The inflate overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding.inflateInternal. bind(View) forwards the same way to
 * bind(View, Object). Every field is final and assigned once in the constructor, so a binding's
 * view references never change after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.transsion.livecaption.R;
import com.transsion.livecaption.app.views.DialerOSListItemView;

/**
 * Each field holds a view with an id in activity_settings, handed in already inflated.
 * ActivitySettingsBindingImpl is the concrete subclass that supplies them.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final DialerOSListItemView automaticallyUpdateData;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final View divideView1;

  @NonNull
  public final View divideView2;

  @NonNull
  public final View divideView3;

  @NonNull
  public final DialerOSListItemView languageOfOther;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final DialerOSListItemView myLanguage;

  @NonNull
  public final DialerOSListItemView myVoice;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DialerOSListItemView switchMuteVoice;

  @NonNull
  public final DialerOSListItemView switchRealTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvYou;

  @NonNull
  public final DialerOSListItemView voiceOfOther;

  /**
   * Arguments are matched by position only, and ActivitySettingsBindingImpl passes them in exactly
   * this order. Swapping two of the same type, such as the seven DialerOSListItemView, four
   * TextView or three View parameters, compiles but silently binds the wrong views.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialerOSListItemView automaticallyUpdateData, Toolbar baseToolbar, View divideView1,
      View divideView2, View divideView3, DialerOSListItemView languageOfOther,
      LottieAnimationView lottieView, DialerOSListItemView myLanguage, DialerOSListItemView myVoice,
      LinearLayout rootLl, ScrollView scrollView, DialerOSListItemView switchMuteVoice,
      DialerOSListItemView switchRealTime, TextView tvDesc, TextView tvMy, TextView tvSettingTitle,
      TextView tvYou, DialerOSListItemView voiceOfOther) {
    // The base class receives the count of observed local fields; the shown subclass always passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.automaticallyUpdateData = automaticallyUpdateData;
    this.baseToolbar = baseToolbar;
    this.divideView1 = divideView1;
    this.divideView2 = divideView2;
    this.divideView3 = divideView3;
    this.languageOfOther = languageOfOther;
    this.lottieView = lottieView;
    this.myLanguage = myLanguage;
    this.myVoice = myVoice;
    this.rootLl = rootLl;
    this.scrollView = scrollView;
    this.switchMuteVoice = switchMuteVoice;
    this.switchRealTime = switchRealTime;
    this.tvDesc = tvDesc;
    this.tvMy = tvMy;
    this.tvSettingTitle = tvSettingTitle;
    this.tvYou = tvYou;
    this.voiceOfOther = voiceOfOther;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no default component has been set through DataBindingUtil, the component passed on is
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
    // with false root only supplies layout params.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree gets no parent; the caller must attach
    // getRoot() itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated activity_settings layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
