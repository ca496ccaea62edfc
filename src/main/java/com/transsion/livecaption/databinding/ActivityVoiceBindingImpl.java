/*
 * Concrete binding for activity_voice that finds the layout's views once, during construction, and
 * hands them to the abstract parent. The binding declares no variables or observable fields, so a
 * binding pass has nothing to write and only the dirty-flag bookkeeping runs. Construction marks
 * the binding dirty and requests a rebind, and executeBindings clears the flag again.
 */
package com.transsion.livecaption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.livecaption.R;
import com.transsion.livecaption.app.views.DialerOSListItemView;
import com.transsion.widgetslib.widget.seekbar.OSSeekbar;

public class ActivityVoiceBindingImpl extends ActivityVoiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 11
   * ids fill slots 1 to 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.base_toolbar, 1);
    sViewsWithIds.put(R.id.tv_setting_title, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.rScroll_layout, 4);
    sViewsWithIds.put(R.id.tv_tips, 5);
    sViewsWithIds.put(R.id.item_male, 6);
    sViewsWithIds.put(R.id.item_female, 7);
    sViewsWithIds.put(R.id.divide_view, 8);
    sViewsWithIds.put(R.id.tv_tips_other, 9);
    sViewsWithIds.put(R.id.list_item_speed, 10);
    sViewsWithIds.put(R.id.item_speech_speed, 11);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public ActivityVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 12 must stay one more than the highest slot in sViewsWithIds, or mapBindings
    // has no room for slot 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by index, not by name, following sViewsWithIds: slot 7 goes to itemFemale
    // and slot 6 to itemMale, and slot 0, the root, becomes voiceRoot.
    super(bindingComponent, root, 0
        , (Toolbar) bindings[1]
        , (View) bindings[8]
        , (DialerOSListItemView) bindings[7]
        , (DialerOSListItemView) bindings[6]
        , (OSSeekbar) bindings[11]
        , (DialerOSListItemView) bindings[10]
        , (LinearLayout) bindings[4]
        , (ScrollView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[0]
        );
    this.voiceRoot.setTag(null);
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
    // Example: right after construction mDirtyFlags is 1, so this returns true; after
    // executeBindings it is 0 and this returns false.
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
