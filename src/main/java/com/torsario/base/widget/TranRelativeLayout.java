/*
 * Reports, when a finger lifts, whether it lifted inside a content child found by ID. The child's
 * rectangle is captured once, after the first layout, and then compared with each up event that
 * reaches this layout's own touch handling.
 */
package com.torsario.base.widget;

import android.content.Context;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torsario.base.R;

public class TranRelativeLayout extends RelativeLayout {

  public LinearLayout contentLayout;
  public Region touchRegion;
  public OnRegionClickListener clickListener;

  public TranRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    contentLayout = findViewById(R.id.os_preference_custom_content);
    if (contentLayout == null) {
      return;
    }
    // Posted so it runs after layout. Before that, the child's edges are still zero. Later layout
    // changes are not picked up.
    contentLayout.post(new Runnable() {
      @Override
      public void run() {
        touchRegion = new Region(contentLayout.getLeft(), contentLayout.getTop(),
            contentLayout.getRight(), contentLayout.getBottom());
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // touchRegion stays null until the posted task runs, so earlier up events report nothing.
    // Event coordinates are relative to this layout, the same frame as the child's edges.
    if (event.getAction() == MotionEvent.ACTION_UP && touchRegion != null) {
      boolean containsTouch = touchRegion.contains((int) event.getX(), (int) event.getY());
      if (clickListener != null) {
        clickListener.onRegionTouched(containsTouch);
      }
    }

    return super.onTouchEvent(event);
  }

  public void setOnTranRelativeLayoutClickListener(OnRegionClickListener listener) {
    clickListener = listener;
  }

  public interface OnRegionClickListener {

    void onRegionTouched(boolean touched);
  }
}
