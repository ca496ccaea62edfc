/*
 * Exposes the views of R.layout.activity_live_caption as final typed fields, and provides static
 * factories that either inflate the layout or attach to an already inflated view. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass R.layout.activity_live_caption to
 * ViewDataBinding.inflateInternal or to bind. Each field is assigned once in the constructor, so
 * the view references stay fixed for the binding's lifetime.
 */
package com.transsion.livecaption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.livecaption.R;
import com.transsion.livecaption.app.views.NoPaddingTextView;
import com.transsion.livecaption.app.views.UseLanguageView;

/**
 * Typed handles to the views of R.layout.activity_live_caption, one final field per view with an
 * id. The concrete class is ActivitySyteNoBindingImpl, and instances come from inflate or
 * bind.
 */
public abstract class ActivitySyteNoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * A custom view type from app.views; the Impl casts slot 37 to it, so a different class declared
   * for bottom_sheet_rv in the layout throws ClassCastException at construction.
   */
  @NonNull
  public final UseLanguageView bottomSheetRv;

  @NonNull
  public final ImageView callAnswer;

  @NonNull
  public final ImageView callCancal;

  @NonNull
  public final LinearLayout changeLin;

  @NonNull
  public final ImageView changeNumber;

  @NonNull
  public final RelativeLayout changeRoot;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final View clView;

  @NonNull
  public final TextView contentTitleRelative;

  @NonNull
  public final LinearLayout controllerLl;

  @NonNull
  public final TextView divisionLine;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  /**
   * Typed as Space, which reserves room in the layout and draws nothing.
   */
  @NonNull
  public final Space languageHomeSpace;

  /**
   * The layout's root view: the Impl fills it from slot 0, the root passed to mapBindings, rather
   * than from an id in its table.
   */
  @NonNull
  public final ConstraintLayout liveRoot;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final TextView myLanguage;

  @NonNull
  public final LinearLayout myLanguageHome;

  @NonNull
  public final TextView myLanguageHomeTv;

  @NonNull
  public final View noneView;

  @NonNull
  public final LinearLayout otherLanguageHome;

  @NonNull
  public final TextView otherLanguageHomeTv;

  @NonNull
  public final TextView otherPerson;

  @NonNull
  public final Space phoneMessageLin;

  /**
   * A custom TextView subclass from app.views, cast from slot 6 in the Impl.
   */
  @NonNull
  public final NoPaddingTextView phoneTime;

  @NonNull
  public final TextView phoneTv;

  /**
   * A RecyclerView shows nothing until an adapter and layout manager are set on it, and nothing in
   * this binding sets them.
   */
  @NonNull
  public final RecyclerView rvResultUplink;

  @NonNull
  public final ImageView speakerImg;

  @NonNull
  public final RelativeLayout speakerImgRelative;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final View testView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView voiceBkg;

  @NonNull
  public final ImageView widgetDragBar;

  /**
   * Arguments are matched by position only. ActivitySyteNoBindingImpl passes them in exactly
   * this order, so reordering one silently swaps views of the same type, such as the many
   * ImageView and TextView arguments.
   */
  public ActivitySyteNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, UseLanguageView bottomSheetRv, ImageView callAnswer,
      ImageView callCancal, LinearLayout changeLin, ImageView changeNumber,
      RelativeLayout changeRoot, CoordinatorLayout cl, View clView, TextView contentTitleRelative,
      LinearLayout controllerLl, TextView divisionLine, ImageView imgBack, ImageView ivArrow1,
      ImageView ivArrow2, Space languageHomeSpace, ConstraintLayout liveRoot, LinearLayout llCall,
      LinearLayout llTv, TextView myLanguage, LinearLayout myLanguageHome, TextView myLanguageHomeTv,
      View noneView, LinearLayout otherLanguageHome, TextView otherLanguageHomeTv,
      TextView otherPerson, Space phoneMessageLin, NoPaddingTextView phoneTime, TextView phoneTv,
      RecyclerView rvResultUplink, ImageView speakerImg, RelativeLayout speakerImgRelative,
      Button startBtn, View testView, TextView tvTips, TextView tvTitle, ImageView voiceBkg,
      ImageView widgetDragBar) {
    // Forwards the component, root and observed-field count to ViewDataBinding; the Impl passes a
    // count of 0 because this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetRv = bottomSheetRv;
    this.callAnswer = callAnswer;
    this.callCancal = callCancal;
    this.changeLin = changeLin;
    this.changeNumber = changeNumber;
    this.changeRoot = changeRoot;
    this.cl = cl;
    this.clView = clView;
    this.contentTitleRelative = contentTitleRelative;
    this.controllerLl = controllerLl;
    this.divisionLine = divisionLine;
    this.imgBack = imgBack;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.languageHomeSpace = languageHomeSpace;
    this.liveRoot = liveRoot;
    this.llCall = llCall;
    this.llTv = llTv;
    this.myLanguage = myLanguage;
    this.myLanguageHome = myLanguageHome;
    this.myLanguageHomeTv = myLanguageHomeTv;
    this.noneView = noneView;
    this.otherLanguageHome = otherLanguageHome;
    this.otherLanguageHomeTv = otherLanguageHomeTv;
    this.otherPerson = otherPerson;
    this.phoneMessageLin = phoneMessageLin;
    this.phoneTime = phoneTime;
    this.phoneTv = phoneTv;
    this.rvResultUplink = rvResultUplink;
    this.speakerImg = speakerImg;
    this.speakerImgRelative = speakerImgRelative;
    this.startBtn = startBtn;
    this.testView = testView;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.voiceBkg = voiceBkg;
    this.widgetDragBar = widgetDragBar;
  }

  @NonNull
  public static ActivitySyteNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySyteNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the caller attaches getRoot() later.
    return ViewDataBinding.<ActivitySyteNoBinding>inflateInternal(inflater, R.layout.activity_live_caption, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySyteNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument path but with no parent: the result is detached and gets no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySyteNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated tree has no parent until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<ActivitySyteNoBinding>inflateInternal(inflater, R.layout.activity_live_caption, null, false, component);
  }

  public static ActivitySyteNoBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as an activity content view, whose tree is then
    // mapped without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySyteNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated activity_live_caption layout.
    return (ActivitySyteNoBinding)bind(component, view, R.layout.activity_live_caption);
  }
}
