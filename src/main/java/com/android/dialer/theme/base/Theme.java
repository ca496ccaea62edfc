package com.android.dialer.theme.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.sh.smart.caller.R;

import unnamed.ThemeResolver;


/** The dialer theme served by AppSubcomponent.getTheme(). */
public final class Theme {
  public final Context context;

  public Theme(Context context) {
    this.context = context;
  }

  /** The app theme with an action bar, for screens that use the support action bar. */
  public int getStyleRes() {
    return R.style.Dialer_ThemeBase_ActionBar;
  }

  /** colorPrimary of the current OS skin's theme. */
  public int getColorPrimary() {
    return resolveColor(androidx.appcompat.R.attr.colorPrimary);
  }

  /** colorAccent of the current OS skin's theme. */
  public int getAccentColor() {
    return resolveColor(androidx.appcompat.R.attr.colorAccent);
  }

  /** The resource an attribute of the current OS skin's theme points at (0 if it is unset). */
  public int resolveAttr(int attr) {
    TypedValue value = new TypedValue();
    new ContextThemeWrapper(context, ThemeResolver.getTheme()).getTheme().resolveAttribute(attr, value, true);
    return value.resourceId;
  }

  private int resolveColor(int attr) {
    TypedArray a = new ContextThemeWrapper(context, ThemeResolver.getTheme()).obtainStyledAttributes(new int[] {attr});
    try {
      return a.getColor(0, 0);
    } finally {
      a.recycle();
    }
  }
}
