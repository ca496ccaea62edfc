/*
 * Turns finger drags into vertical translation of an OSBottomSheetPanel, then on release either
 * animates the panel back to its resting offset or dismisses it. onTouchEvent feeds every event to
 * a VelocityTracker and anchors the drag on DOWN or on the first MOVE. Each later MOVE shifts the
 * panel, and UP or CANCEL decides the outcome from velocity and how far below rest the panel sits.
 * Movement past rest is damped through rubberBand unless OsSkinUtils.overScrollDisabled is set.
 * The tracker is created lazily and recycled after each gesture.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.transsion.widgetsbottomsheet.bottomsheet.OSBottomSheetPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
* 手指滑动的时候的触摸处理器
*/
public final class BottomSheetDragHandler {
  public static final @NotNull Companion Companion = new Companion((DefaultConstructorMarker)null);
  public final @NotNull OSBottomSheetPanel panel;
    public final int maxFlingVelocity;
    public @Nullable VelocityTracker velocityTracker;
  public boolean dragging;
  public boolean enabled;
    public  float downRawY;
    public  float upRawY;
    public  float currentRawY;
    public  float lastRawY;
    public  float deltaY;
    public  float rubberBandOffset;
    public  float totalDrag;
    public  float baseTranslationY;
    public  int visibleHeight;
    public  float dragRatio;

  public BottomSheetDragHandler(@NotNull Activity mDialog, @NotNull OSBottomSheetPanel mPanel) {
    Intrinsics.checkParameterIsNotNull(mDialog, "mDialog");
    Intrinsics.checkParameterIsNotNull(mPanel, "mPanel");
    this.panel = mPanel;
    // Resting offset, read once here; every MOVE and release compares against it, so later changes
    // to the panel's rest position are not picked up.
    this.baseTranslationY = this.panel.getTranslationY();
    this.enabled = true;
    ViewConfiguration conf = ViewConfiguration.get(mDialog);
    this.maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
  }

  public final boolean onTouchEvent(@NotNull MotionEvent event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    if (!this.enabled) {
      // While disabled, events are consumed without tracking or moving the panel.
      return true;
    } else {
      this.trackVelocity(event);
      switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.startDrag(event);
        break;
      case MotionEvent.ACTION_MOVE: {
        // A MOVE with no prior DOWN only anchors the drag; movement begins with the next event.
        if (!this.dragging) {
          this.startDrag(event);
          return true;
        }

        this.currentRawY = event.getRawY();
        this.deltaY = this.currentRawY - this.lastRawY;


        float newOffset;
        if (this.deltaY == 0.0F) {
          return true;
        }

        this.totalDrag += this.deltaY;
        float currentTranslation = this.panel.getTranslationY();
        newOffset = currentTranslation + this.deltaY;
        // With overscroll off, the panel cannot rise above the resting offset, and drags below it
        // follow the finger one to one.
        if (OsSkinUtils.overScrollDisabled) {

          if (newOffset < this.baseTranslationY) {
            newOffset = this.baseTranslationY;
          }
        } else if (this.deltaY < 0.0F) {
          // An upward move crossing the resting offset is split: the part down to rest applies
          // fully and the part past it is damped. For example, base 0, current 10 and deltaY -30
          // give leftover 10 and diff 20, ending at 0 minus rubberBand(totalDrag, 20).
          if (currentTranslation > this.baseTranslationY && newOffset < this.baseTranslationY) {
            float diff = Math.abs(newOffset - this.baseTranslationY);
            float leftover = Math.abs(this.deltaY + diff);
            this.rubberBandOffset = this.rubberBand(this.totalDrag, diff);
            newOffset = currentTranslation - leftover - this.rubberBandOffset;
          } else if (currentTranslation < this.baseTranslationY) {
            this.rubberBandOffset = this.rubberBand(this.totalDrag, this.deltaY);
            newOffset = currentTranslation + this.rubberBandOffset;
          }
        } else if (currentTranslation < this.baseTranslationY && newOffset > this.baseTranslationY) {
          float diff = Math.abs(newOffset - this.baseTranslationY);
          float leftover = Math.abs(this.deltaY - diff);
          this.rubberBandOffset = this.rubberBand(this.totalDrag, leftover);
          newOffset = currentTranslation + diff + this.rubberBandOffset;
        } else if (currentTranslation < this.baseTranslationY) {
          this.rubberBandOffset = this.rubberBand(this.totalDrag, this.deltaY);
          newOffset = currentTranslation + this.rubberBandOffset;
        }

        this.panel.setTranslationY(newOffset);
        this.panel.onTranslationChanged(newOffset);
        this.lastRawY = this.currentRawY;
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        this.dragging = false;
        this.upRawY = event.getRawY();
        float currentTranslation = this.panel.getTranslationY();

        float velo = this.computeYVelocity();
        float vAbs = Math.abs(velo);
        // vAbs takes its sign from the last MOVE delta rather than from the tracker, so a positive
        // value means the finger was last moving down.
        if (this.deltaY < 0.0F) {
          vAbs *= -1;
        }

        // A downward release faster than 200 px/s dismisses and an upward one snaps back. Slower
        // releases below rest dismiss only at half the visible height or more, e.g. 300 of 500.
        if (vAbs > 200f) {
          this.panel.animateDismiss(vAbs);
        } else if (vAbs < -200F) {
          this.panel.animateToTranslation(this.clampForMode(vAbs), this.baseTranslationY);
        } else if (currentTranslation > this.baseTranslationY) {
          if (currentTranslation - this.baseTranslationY < (float)this.visibleHeight / 2.0F) {
            this.panel.animateToTranslation(this.clampForMode(vAbs), this.baseTranslationY);
          } else {
            this.panel.animateDismiss(vAbs);
          }
        } else {
          this.panel.animateToTranslation(this.clampForMode(vAbs), this.baseTranslationY);
        }

        // trackVelocity obtains a fresh tracker on the next event.
        this.recycleVelocityTracker();
      }
      }

      return true;
    }
  }




  public final void startDrag(MotionEvent event) {
    this.downRawY = event.getRawY();
    this.lastRawY = this.downRawY;
    this.deltaY = 0.0F;
    this.rubberBandOffset = 0.0F;
    this.totalDrag = 0.0F;
    // Sampled per gesture for the half-height dismiss test on release.
    this.visibleHeight = this.panel.getMPanelVisibleHeight();


    this.dragRatio = 0.2F;
    this.dragging = true;

  }


  /**
   * The factor 0.4 × (1 − |totalDrag|/1600)^4 shrinks as the total drag grows. For example,
   * totalDrag 400 gives about 0.127, so a 10 px move becomes about 1.3 px.
   */
  public final float rubberBand(float totalDrag, float dragAmount) {

    float progress = Math.abs(totalDrag) / (float)1600;
    double ratio = Math.pow((double)(1.0F - progress), 4.0D) * 0.4;


    return (float) (dragAmount * ratio);
  }

  /**
   * Release animations start from zero velocity when overscroll is disabled.
   */
  public final float clampForMode(float velocity) {
    return OsSkinUtils.overScrollDisabled ? 0.0F : velocity;
  }




  /**
   * Needs trackVelocity to have run in this gesture; onTouchEvent calls it before every action, so
   * the tracker exists on release. Units of 1000 give pixels per second, capped at
   * maxFlingVelocity.
   */
  public final float computeYVelocity() {
    VelocityTracker tracker = velocityTracker;
    Intrinsics.checkNotNull(tracker);

    tracker.computeCurrentVelocity(1000, maxFlingVelocity);



    VelocityTracker velocityTracker1 = velocityTracker;
    Intrinsics.checkNotNull(velocityTracker1);
    return velocityTracker1.getYVelocity();
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final void trackVelocity(MotionEvent event) {
    if (velocityTracker == null) {

      velocityTracker = VelocityTracker.obtain();

      VelocityTracker velocityTracker1 = velocityTracker;
      if (velocityTracker1 != null) {
        velocityTracker1.clear();
      }
    }
    VelocityTracker velocityTracker2 = velocityTracker;
    Intrinsics.checkNotNull(velocityTracker2);
    velocityTracker2.addMovement(event);
  }

  public final void recycleVelocityTracker() {
    if (velocityTracker != null) {
      velocityTracker.clear();
      velocityTracker.recycle();
    }

    velocityTracker = null;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

}
