/*
 * Passes all touches on to the list as usual and tells a listener when a finger moves sideways
 * farther than the system touch slop. The X position of the down event is saved, and each later
 * move event is measured against that saved point.
 */
package com.torsario.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class TouchRecyclerView extends RecyclerView {

  public final int touchSlop;
  public float lastTouchX;
  public OnRecyclerScrollListener scrollListener;

  public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Raw screen coordinates are used, so scrolling content does not change the distance
        // measured.
        lastTouchX = ev.getRawX();
        break;
      case MotionEvent.ACTION_MOVE:
        // lastTouchX is not updated on moves, so the listener is called on every move event once
        // past the slop, not just once.
        if (Math.abs(ev.getRawX() - lastTouchX) > touchSlop && scrollListener != null) {
          scrollListener.onRecyclerScroll();
        }
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  public void setRecyclerScrollListener(OnRecyclerScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  public interface OnRecyclerScrollListener {

    void onRecyclerScroll();
  }
}
