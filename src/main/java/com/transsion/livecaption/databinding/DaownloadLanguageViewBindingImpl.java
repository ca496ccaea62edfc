/*
 * Concrete binding for daownload_language_view. On construction it collects the root
 * RelativeLayout and four views with ids from the inflated tree, stores them, and marks itself for
 * one rebind. With no variables or observable fields, each binding pass only clears the dirty
 * flag.
 */
package com.transsion.livecaption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;
import com.transsion.widgetslib.view.OSLoadingView;

public class DaownloadLanguageViewBindingImpl extends DaownloadLanguageViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 go to the views and slot 0 is left for the root, so the 5 passed to mapBindings
    // counts all five.
    sViewsWithIds.put(R.id.download_language_title, 1);
    sViewsWithIds.put(R.id.download_language_message, 2);
    sViewsWithIds.put(R.id.os_loading_view, 3);
    sViewsWithIds.put(R.id.download_img, 4);
  }

  /**
   * The root view gets its own field here because the parent class has no field for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public DaownloadLanguageViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DaownloadLanguageViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (OSLoadingView) bindings[3]
        );
    // The root's plain tag is cleared after mapBindings has read it. setRootTag then stores this
    // binding on the root, so DataBindingUtil can look it up from the view.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
